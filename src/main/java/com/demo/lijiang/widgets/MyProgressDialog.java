/*
 * Provides a loading dialog that cannot be cancelled, showing a frame animation and a caption.
 * Both are given at construction and applied when the dialog is created.
 */
package com.demo.lijiang.widgets;

import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.demo.lijiang.R;

public class MyProgressDialog extends ProgressDialog {

    private String loadingTip;

    private int imageResId;

    private TextView mTextView;

    private ImageView mImageView;

    private AnimationDrawable mAnimation;

    public MyProgressDialog(Context context, String content, int imageResId) {
        // Neither a back press nor a touch outside closes this dialog, so code must call dismiss.
        super(context);
        this.loadingTip = content;
        this.imageResId = imageResId;
        setCanceledOnTouchOutside(false);//设置点击屏幕不可取消弹窗

        setCancelable(false);//设置点击back键不可取消弹窗
        setIndeterminate(true);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.progress_dialog);
        mTextView = (TextView) findViewById(R.id.loadingTv);
        mImageView = (ImageView) findViewById(R.id.loadingIv);

        // imageResId must be an animation-list drawable, otherwise the cast below to
        // AnimationDrawable fails.
        mImageView.setBackgroundResource(imageResId);
        //通过ImageView对象拿到背景显示的AnimationDrawable
        mAnimation = (AnimationDrawable) mImageView.getBackground();
        //在ImageView的消息队列中启动动画
        mImageView.post(new Runnable() {
            @Override
            public void run() {
                mAnimation.start();
            }
        });

        mTextView.setText(loadingTip);
    }
}
