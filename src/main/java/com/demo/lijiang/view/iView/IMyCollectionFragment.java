/*
 * Collection-query callbacks: success delivers a MyCollectionResponse, and failure a String
 * message.
 */
package com.demo.lijiang.view.iView;

import com.demo.lijiang.entity.response.MyCollectionResponse;

public interface IMyCollectionFragment {
    void queryMyCollectionSuccess(MyCollectionResponse myCollectionInfo);
    void queryMyCollectionError(String meg);
}
