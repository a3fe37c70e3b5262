/*
 * Handles the comments screen for a travel: it pages through comments by travel id and posts a new
 * comment. Both requests go to CommentBytravelModule, and the module's Success or Error callbacks
 * are relayed to CommentBytravel_Activity. The listing returns a CommentBytravelResponse, while
 * posting returns a String.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.CommentBytravelResponse;
import com.demo.lijiang.module.CommentBytravelModule;
import com.demo.lijiang.presenter.iPresenter.ICommentBytravelPresenter;
import com.demo.lijiang.view.activity.CommentBytravel_Activity;

public class CommentBytravelPresenter implements ICommentBytravelPresenter {

    private CommentBytravel_Activity activity;
    private CommentBytravelModule module;
   public CommentBytravelPresenter(CommentBytravel_Activity commentBytravel_activity){
       this.activity = commentBytravel_activity;
       // The module gets the activity and this presenter, so it can call the callbacks below.
       module = new CommentBytravelModule(commentBytravel_activity,this);
   }

    @Override
    public void  findCommentBytravelId(String id, String pageIndex, String pageSize) {
        // The paging order here is pageIndex, then pageSize, which is the reverse of the column
        // and order-list presenters.
        module.findCommentBytravelId(id, pageIndex, pageSize);
    }

    @Override
    public void findCommentBytravelIdSuccess(CommentBytravelResponse r) {
        activity.findCommentBytravelIdSuccess(r);
    }

    @Override
    public void findCommentBytravelIdError(String a) {
        activity.findCommentBytravelIdError(a);
    }

    @Override
    public void addTravelsComment(String userId, String content) {
        module.addTravelsComment(userId, content);
    }

    @Override
    public void addTravelsCommentSuccess(String a) {
        activity.addTravelsCommentSuccess(a);
    }

    @Override
    public void addTravelsCommentError(String a) {
        activity.addTravelsCommentError(a);
    }
}
