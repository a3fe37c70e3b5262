/*
 * Search box built entirely in code: a rounded input field that takes the free width, followed by
 * a 清除 button. Each text change runs one watcher, which shows the button only while there is text
 * and passes the whole text to the listener. Clearing goes through the same watcher, so the
 * listener also receives the empty string.
 */
package com.demo.lijiang.view.company.ToexamineActivity.Utils;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 描述: 选择对话框里的搜索框（SerachSelectDialog 的 archView）。
 * An input line and a 清除 button; every change of the text is reported to the listener, so the
 * dialog filters its list while typing and shows the whole list again when the text is cleared.
 * The views are built in code so the box needs no layout of its own.
 */
public class SearchView extends LinearLayout {

    private EditText input;
    private TextView clear;
    private onSearchViewListener searchViewListener;

    public SearchView(Context context) {
        this(context, null);
    }

    public SearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = dp(8);
        // Vertical padding is half the horizontal one: for example dp(8) on a density of 2.0 gives
        // 16 px at the sides and 8 px above and below.
        setPadding(pad, pad / 2, pad, pad / 2);

        input = new EditText(context);
        input.setHint("请输入名称搜索");
        input.setSingleLine(true);
        input.setInputType(InputType.TYPE_CLASS_TEXT);
        input.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        input.setTextColor(Color.parseColor("#333333"));
        input.setHintTextColor(Color.parseColor("#999999"));
        input.setPadding(dp(10), dp(6), dp(10), dp(6));
        GradientDrawable box = new GradientDrawable();
        box.setColor(Color.parseColor("#F5F5F5"));
        box.setCornerRadius(dp(16));
        input.setBackground(box);
        // Width 0 with weight 1 gives the input all the width the button leaves free.
        addView(input, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));

        clear = new TextView(context);
        clear.setText("清除");
        clear.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        clear.setTextColor(Color.parseColor("#1E88E5"));
        clear.setPadding(dp(10), dp(6), 0, dp(6));
        // Starts hidden because the field starts empty.
        clear.setVisibility(GONE);
        clear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged, which hides this button and reports
                // "" to the listener.
                input.setText("");
            }
        });
        addView(clear, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));

        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clear.setVisibility(s.length() > 0 ? VISIBLE : GONE);
                // Changes made before a listener is set are not reported, and the listener's
                // boolean result is ignored.
                if (searchViewListener != null) {
                    searchViewListener.onQueryTextChange(s.toString());
                }
            }
        });
    }

    public void setSearchViewListener(onSearchViewListener searchViewListener) {
        this.searchViewListener = searchViewListener;
    }

    /**
     * The cast truncates toward zero: 16.5 px becomes 16.
     */
    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /**
     * 搜索内容变化的回调
     */
    public interface onSearchViewListener {
        /**
         * The returned value is not read by SearchView.
         */
        boolean onQueryTextChange(String newText);
    }
}
