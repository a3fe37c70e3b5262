package com.demo.lijiang.presenter.iPresenter;

import android.view.View;

/**
 * Click callback for the photo popup window.
 */
public interface TakePhotoPopWinListener {

    /**
     * Click
     *
     * @param v the view
     */
    void onClick(View v);
}
