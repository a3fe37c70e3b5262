/*
 * Connects MyCollectionFragment to MyCollectionModule for one paged collection query, passing a
 * MyCollectionResponse or an error String back to the fragment.
 */
package com.demo.lijiang.presenter;

import com.demo.lijiang.entity.response.MyCollectionResponse;
import com.demo.lijiang.module.MyCollectionModule;
import com.demo.lijiang.presenter.iPresenter.IMyCollectionPresenter;
import com.demo.lijiang.view.fragment.Home.MyCollectionFragment;

public class MyCollectionPresenter  implements IMyCollectionPresenter {
    MyCollectionFragment fragment;
    MyCollectionModule module;

    public MyCollectionPresenter(MyCollectionFragment fragment) {
        this.fragment = fragment;
        module = new MyCollectionModule(this,fragment);
    }
    /**
     * The paging Strings go in the order pageSize, then currentPage, after folloType; swapping
     * them would silently request a different page.
     */
    @Override
    public void queryMyCollection(String folloType, String pageSize, String currentPage) {
    module.queryMyCollection(folloType,pageSize,currentPage);
    }

    @Override
    public void queryMyCollectionSuccess(MyCollectionResponse response) {
    fragment.queryMyCollectionSuccess(response);
    }

    @Override
    public void queryMyCollectionError(String error) {
    fragment.queryMyCollectionError(error);
    }
}
