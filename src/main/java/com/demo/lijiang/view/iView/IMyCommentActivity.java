/*
 * Comment callbacks: loading yields a MyCommentInfo, and deleting reports no data; failures carry
 * String messages.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.MyCommentInfo;

public interface IMyCommentActivity {
    void getCommentSuccess(MyCommentInfo commentInfo);
    void getCommentError(String meg);

    void deleteCommentSuccess();
    void deleteCommentError(String meg);
}
