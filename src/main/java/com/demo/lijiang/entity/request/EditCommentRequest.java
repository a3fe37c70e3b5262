/*
 * Carries a comment id together with new text and a picture string for that comment.
 */
package com.demo.lijiang.entity.request;

public class EditCommentRequest {

    /**
     * touristDestinationCommentId : 1
     * commenContent : 这个旅游景区我超级喜欢这个旅游景区，我超级喜欢这个旅游景区，我超级喜欢这个旅游景区，我超级喜欢这个旅游景区！
     * commentPicStr ： string
     */

    public String touristDestinationCommentId;
    public String commenContent;
    public String commentPicStr;

    /**
     * Stores all three values unchecked; a null picture string is kept as null.
     */
    public EditCommentRequest(String touristDestinationCommentId, String commenContent, String commentPicStr) {
        this.touristDestinationCommentId = touristDestinationCommentId;
        this.commenContent = commenContent;
        this.commentPicStr = commentPicStr;
    }
}
