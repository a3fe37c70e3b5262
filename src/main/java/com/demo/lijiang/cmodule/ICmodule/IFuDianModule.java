/*
 * Declares one void call taking four strings, the total fee among them.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface IFuDianModule {
    void payOrderss(String calculateOrderNo, String schedule, String authorizationCode, String totalFee);
}
