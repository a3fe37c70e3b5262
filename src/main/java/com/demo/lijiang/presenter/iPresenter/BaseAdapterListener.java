/*
 * Generic callback that fills a BaseViewHolder from one item of type T.
 */
package com.demo.lijiang.presenter.iPresenter;

import com.chad.library.adapter.base.BaseViewHolder;

public interface BaseAdapterListener<T> {
    void convertView(BaseViewHolder holder, T dateInfo);
}
