/*
 * Pairs a travels id with comment content, both strings stored as given.
 */
package com.demo.lijiang.entity.request;

import java.io.Serializable;

public class addTravelsCommentRequest implements Serializable {
    public addTravelsCommentRequest(String travelsId, String commentContent) {
        this.travelsId = travelsId;
        this.commentContent = commentContent;
    }

    public String travelsId;
    public String commentContent;

}
