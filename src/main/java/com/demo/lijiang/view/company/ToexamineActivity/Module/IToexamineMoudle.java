/*
 * Declares the review screen's four server requests; each returns void, so results arrive later
 * through callbacks.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Module;

import com.demo.lijiang.view.company.ToexamineActivity.Request.ToexamineRequest;

public interface IToexamineMoudle {
    void StockVerify(ToexamineRequest request);
    void queryBusiness();
    void BusinessSelect(String mark);
    void StockTypeSelect();
}
