/*
 * Defines how loading code reports results back to the large-customer review view: four
 * success/error pairs for business selection, business query, stock type selection and stock
 * verification. Success methods pass a list or a StockVerifyResponse, and error methods pass a
 * message string.
 */
package com.demo.lijiang.view.company.ToexamineActivity.iView;

import com.demo.lijiang.entity.response.StockVerifyResponse;
import com.demo.lijiang.entity.response.queryBusinesResponse;

import java.util.List;

/**
 * 描述: 大客户评审视图接口
 */
public interface IToexamineActivity {

    void BusinessSelectSuccess(List<queryBusinesResponse> BusinessSelectList);

    void BusinessSelectsError(String error);

    void queryBusinessSuccess(List<queryBusinesResponse> BusinessSelectList);

    void queryBusinessError(String error);

    void StockTypeSelectSuccess(List<queryBusinesResponse> StockTypeSelectList);

    void StockTypeSelectError(String error);

    void StockVerifySuccess(StockVerifyResponse StockVerifyResponse);

    void StockVerifyError(String error);
}
