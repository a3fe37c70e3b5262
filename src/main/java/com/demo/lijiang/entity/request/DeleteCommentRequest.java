/*
 * Carries one comment id, as a string, set once in the constructor.
 */
package com.demo.lijiang.entity.request;

public class DeleteCommentRequest {

    /**
     * touristDestinationCommentId : 1
     */

    public String touristDestinationCommentId;

    public DeleteCommentRequest(String touristDestinationCommentId) {
        this.touristDestinationCommentId = touristDestinationCommentId;
    }

}
