/*
 * Implemented by NewtopcontactsModule, which reports each result to its presenter.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface INewtopcontactsModule {
    void PersonalData();
    /**
     * In NewtopcontactsModule, value through value3 are named email, officePhone, contact and
     * moblePhone, in that order.
     */
    void addBusiness(String id, String value, String value1, String value2, String value3);
}
