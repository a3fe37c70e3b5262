/*
 * Declares one void call that takes the seven contact fields as separate strings.
 */
package com.demo.lijiang.cmodule.ICmodule;

public interface IEdittopcontactsModule {
    void updateBusiness(String id, String officePhone, String contact, String businessId, String duty, String moblePhone, String email);
}
