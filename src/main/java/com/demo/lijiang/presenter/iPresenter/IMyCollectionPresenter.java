/*
 * Declares a collection query by status, type and offset strings, answered with a
 * MyCollectionResponse or a message.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.demo.lijiang.entity.response.MyCollectionResponse;

public interface IMyCollectionPresenter {

    void queryMyCollection(String status,String type,String offset);
    void queryMyCollectionSuccess(MyCollectionResponse data);
    void queryMyCollectionError(String msg);
}
