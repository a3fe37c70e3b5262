/*
 * Wraps the id of one frequent contact to delete. The constructor sets it into a public, non-final
 * field.
 */
package com.demo.lijiang.entity;

import java.io.Serializable;

public class DeleteContactRequest implements Serializable {
    public String individualFrequentContactsId;

    public DeleteContactRequest(String individualFrequentContactsId) {
        this.individualFrequentContactsId = individualFrequentContactsId;
    }
}
