// Stand-in for hongyang's TagFlowLayout (com.zhy:flowlayout-lib, not served by any registry): a
// FlowLayout of tags from a TagAdapter. A click on a tag of an enabled layout toggles its selection
// (with a limit of 1 the new tag replaces the selected one; at a higher limit, once it is reached,
// further tags are not selected), tells the OnSelectListener the selected positions when they change,
// then the OnTagClickListener. The limit is setMaxSelectCount or the layout attribute max_select
// (stubs/res/values/attrs.xml); -1, the default, is no limit, 0 disables selection.
package com.zhy.view.flowlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.HashSet;
import java.util.Set;

public class TagFlowLayout extends FlowLayout implements TagAdapter.OnDataChangedListener {
    private TagAdapter adapter;
    private int maxSelectCount = -1;
    private final Set<Integer> selected = new HashSet<>();
    private OnSelectListener onSelectListener;
    private OnTagClickListener onTagClickListener;

    public TagFlowLayout(Context context) {
        this(context, null);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            int id = attrs.getAttributeNameResource(i);
            if (id != 0 && "max_select".equals(attrs.getAttributeName(i))) {
                TypedArray a = context.obtainStyledAttributes(attrs, new int[]{id});
                maxSelectCount = a.getInt(0, -1);
                a.recycle();
            }
        }
    }

    public void setAdapter(TagAdapter adapter) {
        this.adapter = adapter;
        adapter.setOnDataChangedListener(this);
        onChanged();
    }

    @Override
    public void onChanged() {
        selected.clear();
        removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            @SuppressWarnings("unchecked")
            View tag = adapter.getView(this, i, adapter.getItem(i));
            final TagView tagView = new TagView(getContext());
            ViewGroup.LayoutParams tagParams = tag.getLayoutParams();
            MarginLayoutParams lp = tagParams instanceof MarginLayoutParams
                    ? new MarginLayoutParams((MarginLayoutParams) tagParams) : new MarginLayoutParams(
                    LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            lp.width = LayoutParams.WRAP_CONTENT;
            lp.height = LayoutParams.WRAP_CONTENT;
            tag.setDuplicateParentStateEnabled(true);
            tagView.addView(tag, new FrameLayout.LayoutParams(
                    tagParams != null ? tagParams.width : LayoutParams.WRAP_CONTENT,
                    tagParams != null ? tagParams.height : LayoutParams.WRAP_CONTENT));
            tagView.setEnabled(isEnabled());
            final int position = i;
            tagView.setOnClickListener(v -> onTagClicked(tagView, position));
            addView(tagView, lp);
        }
    }

    private void onTagClicked(TagView tagView, int position) {
        if (!isEnabled()) {
            return;
        }
        if (maxSelectCount != 0) {
            boolean changed = true;
            if (tagView.isChecked()) {
                tagView.setChecked(false);
                selected.remove(position);
            } else if (maxSelectCount == 1 && selected.size() == 1) {
                ((TagView) getChildAt(selected.iterator().next())).setChecked(false);
                selected.clear();
                tagView.setChecked(true);
                selected.add(position);
            } else if (maxSelectCount < 0 || selected.size() < maxSelectCount) {
                tagView.setChecked(true);
                selected.add(position);
            } else {
                changed = false;
            }
            if (changed && onSelectListener != null) {
                onSelectListener.onSelected(new HashSet<>(selected));
            }
        }
        if (onTagClickListener != null) {
            onTagClickListener.onTagClick(tagView, position, this);
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setEnabled(enabled);
        }
    }

    /** How many tags may be selected: -1 no limit, 0 none. */
    public void setMaxSelectCount(int count) {
        maxSelectCount = count;
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    public void setOnTagClickListener(OnTagClickListener onTagClickListener) {
        this.onTagClickListener = onTagClickListener;
    }

    public interface OnSelectListener {
        /** The positions now selected. */
        void onSelected(Set<Integer> selectPosSet);
    }

    public interface OnTagClickListener {
        /** @return true when the click was handled */
        boolean onTagClick(View view, int position, FlowLayout parent);
    }
}
