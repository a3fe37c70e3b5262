// Stand-in for AddSubUtils (com.jmf.addsubutils, not served by any registry): a "-  count  +"
// counter. The buttons step the count by 1 between 1 and the buy maximum (unbounded unless set) and
// each change is reported to the OnChangeValueListener with the new count and that maximum.
package com.jmf.addsubutils;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AddSubUtils extends LinearLayout {

    public interface OnChangeValueListener {
        void onChangeValue(int value, int buyMax);
    }

    private static final int MIN = 1;
    private static final int STEP = 1;

    private final TextView mCountView;
    private int mBuyMax = Integer.MAX_VALUE;
    private int mCount = MIN;
    private OnChangeValueListener mListener;

    public AddSubUtils(Context context) {
        this(context, null);
    }

    public AddSubUtils(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        TextView sub = button("-");
        mCountView = button(String.valueOf(mCount));
        TextView add = button("+");
        sub.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(-STEP);
            }
        });
        add.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                change(STEP);
            }
        });
        addView(sub);
        addView(mCountView);
        addView(add);
    }

    private TextView button(String text) {
        TextView view = new TextView(getContext());
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                getResources().getDisplayMetrics());
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setGravity(Gravity.CENTER);
        view.setText(text);
        return view;
    }

    private void change(int delta) {
        int next = Math.max(MIN, Math.min(mBuyMax, mCount + delta));
        if (next != mCount) {
            mCount = next;
            mCountView.setText(String.valueOf(mCount));
            if (mListener != null) {
                mListener.onChangeValue(mCount, mBuyMax);
            }
        }
    }

    public void setOnChangeValueListener(OnChangeValueListener listener) {
        mListener = listener;
    }
}
