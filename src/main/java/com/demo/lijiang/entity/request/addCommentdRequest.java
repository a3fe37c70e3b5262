/*
 * Comment payload with two primitive long ids, which can never be null, and the comment text.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class addCommentdRequest implements Serializable {
    public addCommentdRequest(long govInfoId, long wordUserId, String content) {
        this.govInfoId = govInfoId;
        this.wordUserId = wordUserId;
        this.content = content;
    }

    public long govInfoId;
    public long wordUserId;
    public String content;
}
