// Stand-in for wuhenzhizao's CommonTitleBar (titlebar library, not served by any registry): a title bar
// with a left text or image button, a centre title and a right text or image button, built in code.
// Its XML attributes (declared in stubs/res/values/attrs.xml, declare-styleable CommonTitleBar) are
// read by name, so no R class of this package is needed:
//   titleBarColor, titleBarHeight, showBottomLine, bottomLineColor,
//   leftType (none|textView|imageButton), leftText, leftTextColor, leftTextSize, leftDrawable, leftImageResource,
//   centerType (none|textView), centerText, centerTextColor, centerTextSize,
//   rightType (none|textView|imageButton), rightText, rightTextColor, rightTextSize, rightImageResource.
// Without a type, the title shows (it may be set later from code), a side shows its text if it has
// a text or drawable, else its image if it has one.
// Clicks reach the OnTitleBarListener with the ACTION_* constant of the part that was clicked.
package com.wuhenzhizao.titlebar.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class CommonTitleBar extends RelativeLayout implements View.OnClickListener {
    public static final int ACTION_LEFT_TEXT = 1;
    public static final int ACTION_LEFT_BUTTON = 2;
    public static final int ACTION_RIGHT_TEXT = 3;
    public static final int ACTION_RIGHT_BUTTON = 4;

    private static final int TYPE_NONE = 0;
    private static final int TYPE_TEXT = 1;
    private static final int TYPE_BUTTON = 2;

    private final TextView leftTextView;
    private final ImageButton leftImageButton;
    private final TextView centerTextView;
    private final TextView rightTextView;
    private final ImageButton rightImageButton;
    private OnTitleBarListener listener;

    public CommonTitleBar(Context context) {
        this(context, null);
    }

    public CommonTitleBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CommonTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = attr(attrs, "titleBarColor");
        if (a != null) {
            setBackgroundColor(a.getColor(0, Color.WHITE));
            a.recycle();
        }
        setMinimumHeight(dimension(attrs, "titleBarHeight", dp(48)));
        int padding = dp(12);

        leftTextView = text(attrs, "left", 15, padding, ALIGN_PARENT_LEFT);
        leftImageButton = button(attrs, "left", padding, ALIGN_PARENT_LEFT);
        rightTextView = text(attrs, "right", 15, padding, ALIGN_PARENT_RIGHT);
        rightImageButton = button(attrs, "right", padding, ALIGN_PARENT_RIGHT);
        centerTextView = text(attrs, "center", 18, 0, CENTER_IN_PARENT);
        centerTextView.setMaxWidth(getResources().getDisplayMetrics().widthPixels * 3 / 5);
        centerTextView.getPaint().setFakeBoldText(true);
        a = attr(attrs, "leftDrawable");
        if (a != null) {
            leftTextView.setCompoundDrawablesWithIntrinsicBounds(a.getDrawable(0), null, null, null);
            leftTextView.setCompoundDrawablePadding(dp(4));
            a.recycle();
        }
        show(attrs, "left", leftTextView, leftImageButton);
        show(attrs, "right", rightTextView, rightImageButton);
        show(attrs, "center", centerTextView, null);

        a = attr(attrs, "showBottomLine");
        boolean bottomLine = a != null && a.getBoolean(0, false);
        if (a != null) {
            a.recycle();
        }
        if (bottomLine) {
            View line = new View(context);
            a = attr(attrs, "bottomLineColor");
            line.setBackgroundColor(a != null ? a.getColor(0, 0xFFDDDDDD) : 0xFFDDDDDD);
            if (a != null) {
                a.recycle();
            }
            LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT, Math.max(1, dp(0.5f)));
            lp.addRule(ALIGN_PARENT_BOTTOM);
            addView(line, lp);
        }
    }

    /**
     * The bar is titleBarHeight tall unless its parent fixes the height (its parts fill the bar's
     * height, so a wrap_content bar would otherwise take all the room it is offered).
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(getMinimumHeight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private TextView text(AttributeSet attrs, String side, int defSp, int padding, int rule) {
        TextView view = new TextView(getContext());
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setPadding(padding, 0, padding, 0);
        TypedArray a = attr(attrs, side + "Text");
        if (a != null) {
            view.setText(a.getText(0));
            a.recycle();
        }
        a = attr(attrs, side + "TextColor");
        view.setTextColor(a != null ? a.getColor(0, 0xFF333333) : 0xFF333333);
        if (a != null) {
            a.recycle();
        }
        view.setTextSize(TypedValue.COMPLEX_UNIT_PX, dimension(attrs, side + "TextSize",
                (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defSp, getResources().getDisplayMetrics())));
        view.setOnClickListener(this);
        addView(view, params(rule));
        return view;
    }

    private ImageButton button(AttributeSet attrs, String side, int padding, int rule) {
        ImageButton view = new ImageButton(getContext());
        view.setBackgroundColor(Color.TRANSPARENT);
        view.setPadding(padding, 0, padding, 0);
        TypedArray a = attr(attrs, side + "ImageResource");
        if (a != null) {
            view.setImageDrawable(a.getDrawable(0));
            a.recycle();
        }
        view.setOnClickListener(this);
        addView(view, params(rule));
        return view;
    }

    private static LayoutParams params(int rule) {
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        lp.addRule(rule);
        lp.addRule(CENTER_VERTICAL);
        return lp;
    }

    /**
     * Shows the part the side's type names. Without a type: the title always; a side its text if it has
     * a text or a drawable, else its image if it has one.
     */
    private void show(AttributeSet attrs, String side, TextView text, ImageButton button) {
        TypedArray a = attr(attrs, side + "Type");
        int type;
        if (a != null) {
            type = a.getInt(0, TYPE_NONE);
            a.recycle();
        } else if (button == null || !TextUtils.isEmpty(text.getText()) || text.getCompoundDrawables()[0] != null) {
            type = TYPE_TEXT;
        } else {
            type = button != null && button.getDrawable() != null ? TYPE_BUTTON : TYPE_NONE;
        }
        text.setVisibility(type == TYPE_TEXT ? VISIBLE : GONE);
        if (button != null) {
            button.setVisibility(type == TYPE_BUTTON ? VISIBLE : GONE);
        }
    }

    /** The attribute of that name (res-auto), resolved through the theme; null when the layout has none. */
    private TypedArray attr(AttributeSet attrs, String name) {
        if (attrs == null) {
            return null;
        }
        for (int i = 0; i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeNameResource(i);
            if (id != 0 && name.equals(attrs.getAttributeName(i))) {
                return getContext().obtainStyledAttributes(attrs, new int[]{id});
            }
        }
        return null;
    }

    private int dimension(AttributeSet attrs, String name, int def) {
        TypedArray a = attr(attrs, name);
        if (a == null) {
            return def;
        }
        int value = a.getDimensionPixelSize(0, def);
        a.recycle();
        return value;
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void onClick(View v) {
        if (listener == null) {
            return;
        }
        if (v == leftTextView) {
            listener.onClicked(v, ACTION_LEFT_TEXT, null);
        } else if (v == leftImageButton) {
            listener.onClicked(v, ACTION_LEFT_BUTTON, null);
        } else if (v == rightTextView) {
            listener.onClicked(v, ACTION_RIGHT_TEXT, null);
        } else if (v == rightImageButton) {
            listener.onClicked(v, ACTION_RIGHT_BUTTON, null);
        }
    }

    public void setListener(OnTitleBarListener listener) {
        this.listener = listener;
    }

    public TextView getCenterTextView() {
        return centerTextView;
    }

    public interface OnTitleBarListener {
        /**
         * @param v      the clicked view
         * @param action ACTION_LEFT_TEXT, ACTION_LEFT_BUTTON, ACTION_RIGHT_TEXT or ACTION_RIGHT_BUTTON
         * @param extra  null for these actions
         */
        void onClicked(View v, int action, String extra);
    }
}
