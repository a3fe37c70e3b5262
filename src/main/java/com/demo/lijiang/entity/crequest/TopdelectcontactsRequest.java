/*
 * Wraps the contact id for a delete. Unlike the other request classes here, it does not implement
 * Serializable.
 */
package com.demo.lijiang.entity.crequest;

// 删除联系人
public class TopdelectcontactsRequest {
    public String businessFrequentContactsId;          //       就是我返回的businessFrequentContactsId 联系人id

    public TopdelectcontactsRequest(String businessFrequentContactsId) {
        this.businessFrequentContactsId = businessFrequentContactsId;
    }
}
