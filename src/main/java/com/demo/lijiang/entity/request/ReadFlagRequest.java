/*
 * Names one document content entry by its id, stored as a string.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class ReadFlagRequest implements Serializable {
    public ReadFlagRequest(String documentContentId) {
        this.documentContentId = documentContentId;
    }

    public String documentContentId;
}
