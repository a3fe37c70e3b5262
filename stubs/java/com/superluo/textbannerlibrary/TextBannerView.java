// Stand-in for TextBannerView (com.superluo.textbannerlibrary, not served by any registry): shows
// the texts it is given one at a time, sliding up to the next every 3 seconds while it is attached
// to a window (a single text stays still), and reports taps with the shown text and its position.
package com.superluo.textbannerlibrary;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.ViewAnimator;

import java.util.ArrayList;
import java.util.List;

public class TextBannerView extends FrameLayout {

    private static final int INTERVAL = 3000;
    private static final int ANIM_DURATION = 500;

    private final ViewAnimator mViewAnimator;
    private final List<String> mDatas = new ArrayList<>();
    private ITextBannerItemClickListener mItemClickListener;
    private boolean mAttached;

    private final Runnable mFlipRunnable = new Runnable() {
        @Override
        public void run() {
            mViewAnimator.showNext();
            postDelayed(this, INTERVAL);
        }
    };

    public TextBannerView(Context context) {
        this(context, null);
    }

    /**
     * The XML attributes go only to FrameLayout here: TextBannerView's own attributes (interval,
     * animation duration, text size and colour, gravity, direction) are not read, so every banner
     * flips every 3 seconds with 14sp single-line dark grey text sliding upward.
     */
    public TextBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewAnimator = new ViewAnimator(context);
        mViewAnimator.setInAnimation(slide(1f, 0f));
        mViewAnimator.setOutAnimation(slide(0f, -1f));
        mViewAnimator.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = mViewAnimator.getDisplayedChild();
                if (mItemClickListener != null && position >= 0 && position < mDatas.size()) {
                    mItemClickListener.onItemClick(mDatas.get(position), position);
                }
            }
        });
        addView(mViewAnimator, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private static Animation slide(float fromY, float toY) {
        Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(ANIM_DURATION);
        return animation;
    }

    /** Replaces the texts and starts again from the first one. */
    public void setDatas(List<String> datas) {
        removeCallbacks(mFlipRunnable);
        mViewAnimator.removeAllViews();
        mDatas.clear();
        if (datas != null) {
            mDatas.addAll(datas);
        }
        for (String text : mDatas) {
            TextView item = new TextView(getContext());
            item.setText(text);
            item.setSingleLine(true);
            item.setEllipsize(TextUtils.TruncateAt.END);
            item.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            item.setTextColor(Color.parseColor("#333333"));
            item.setGravity(Gravity.CENTER_VERTICAL);
            mViewAnimator.addView(item, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        updateFlipping();
    }

    private void updateFlipping() {
        removeCallbacks(mFlipRunnable);
        if (mAttached && mDatas.size() > 1) {
            postDelayed(mFlipRunnable, INTERVAL);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        mAttached = true;
        updateFlipping();
    }

    @Override
    protected void onDetachedFromWindow() {
        mAttached = false;
        removeCallbacks(mFlipRunnable);
        super.onDetachedFromWindow();
    }

    public void setItemOnClickListener(ITextBannerItemClickListener listener) {
        mItemClickListener = listener;
    }
}
