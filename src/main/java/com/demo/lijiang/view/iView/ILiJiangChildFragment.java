/*
 * Item-list callbacks: success receives a List of IntoLijiangItemResponse, and failure a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.IntoLijiangItemResponse;

import java.util.List;

public interface ILiJiangChildFragment {
    void getIntoLijiangItemSuccess(List<IntoLijiangItemResponse> introductionResponses);
    void getIntoLijiangItemError(String meg);
}
