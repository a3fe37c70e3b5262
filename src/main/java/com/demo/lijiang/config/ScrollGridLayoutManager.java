/*
 * Grid layout manager whose vertical scrolling stays off until setScrollEnable(true) is called.
 */
package com.demo.lijiang.config;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class ScrollGridLayoutManager extends GridLayoutManager {

	// true=可滚动，false=禁止滚动. Default value is false.
	private boolean isScrollEnable = false;

	public ScrollGridLayoutManager(Context context, int spanCount) {
		super(context, spanCount);
	}

	public ScrollGridLayoutManager(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		super(context, attrs, defStyleAttr, defStyleRes);
	}

	/**
	 * Children that come with no params get ones that match the parent in both width and height.
	 */
	@Override
	public RecyclerView.LayoutParams generateDefaultLayoutParams() {
		return new GridLayoutManager.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT);
	}

	/**
	 * Scrolls only when both hold: the switch is on and the superclass orientation allows vertical
	 * scrolling.
	 */
	@Override
	public boolean canScrollVertically() {
		return isScrollEnable && super.canScrollVertically();
	}

	public void setScrollEnable(boolean b) {
		isScrollEnable = b;
	}
}
