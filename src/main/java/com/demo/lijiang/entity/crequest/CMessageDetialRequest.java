/*
 * Holds the same two values updateRead takes, the document content id and then the user id. Both
 * sit in public mutable fields.
 */
package com.demo.lijiang.entity.crequest;

import java.io.Serializable;

// 消息详情
public class CMessageDetialRequest implements Serializable {
    public String documentContentId;
    public String userId;

    public CMessageDetialRequest(String documentContentId, String userId) {
        this.documentContentId = documentContentId;
        this.userId = userId;
    }
}
