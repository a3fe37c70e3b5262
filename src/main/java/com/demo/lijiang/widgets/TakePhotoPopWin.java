/*
 * Shows a month calendar in a popup so the user can pick a date and its price. The constructor
 * finds a start date: the product start date, or the first route price entry, or else today. It
 * then builds the first month grid. Taps, swipes and the arrow buttons each build a new GridView
 * and CalendarAdapter for a month, with jumpMonth as the offset from the start month. A tapped day
 * sets the static lastSingleDate and money, hands both to the static CallBack, and closes the
 * popup. The list mutiChooseDatas decides which cells are ticked again when a month slides in.
 */
package com.demo.lijiang.widgets;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.CheckedTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ViewFlipper;

import com.demo.lijiang.R;
import com.demo.lijiang.adapter.CalendarAdapter;
import com.demo.lijiang.entity.response.CalendarinformationResponse;
import com.demo.lijiang.entity.response.ProductDetailsResponses;
import com.demo.lijiang.entity.response.TouristRouteResponse;
import com.demo.lijiang.utils.DateUtils;
import com.demo.lijiang.utils.ToastUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class TakePhotoPopWin extends PopupWindow implements View.OnClickListener, Animation.AnimationListener {
	private Context mContext;
	private GestureDetector gestureDetector = null;
	private CalendarAdapter mAdapter = null;
	private ViewFlipper flipper = null;
	private GridView gridView = null;
	private int jumpMonth = 0; // 每次滑动，增加或减去一个月,默认为0（即显示当前月）
	private int jumpYear = 0; // 滑动跨越一年，则增加或者减去一年,默认为0(即当前年)
	private int year_c = 0;
	private int month_c = 0;
	private int day_c = 0;
	private String currentDate = "";
	private int gvFlag = 0; // 每次添加gridview到viewflipper中时给的标记
	private Animation mAnimationLeftIn;
	private Animation mAnimationRightIn;
	private Animation mAnimationLeftOut;
	private Animation mAnimationRightOut;
	// 设置日历样式的按钮
	private View view;
	private TextView currentMonth, affirm;
	private ImageView prevMonth, nextMonth, cancel;
	private boolean isShowLunar;
	private boolean isShowPreNextMonthDays;
	/**
	 * Static, so a callback stored through the one-argument constructor is used by every popup
	 * built afterwards.
	 */
	public static CallBack mTransValue;
	/**
	 * Static: once a date is tapped or defaulted it stays set for later popups, so addGridView
	 * picks the default date and price only while this is still null.
	 */
	private static String lastSingleDate;
	private static String lastSingleDate2;

	private TextView mOkBt;

	private TextView mCancelBt;
	private String[] specialDay;
	private Activity context;

	/**
	 * 控制CalendarAdapter里DayOfMonth选中模式控制
	 */
	private int CHOOSE_MODE = AbsListView.CHOICE_MODE_SINGLE;
	/**
	 * 记录MUTI_MODE时用户选择的日期
	 */
	private ArrayList<String> mutiChooseDatas = new ArrayList<String>();

	private List<CalendarinformationResponse.ProductPriceListBean> list_item1;
	private ProductDetailsResponses Productresponses;
	private TouristRouteResponse touristRouteResponse;
	/**
	 * Static like lastSingleDate, and always set together with it as the price of that date.
	 */
	private static String money;
	private List<TouristRouteResponse.ProductPriceListBean> list_item2;

	public interface CallBack {
		public void doSomeThing(String lastSingleDate, String money);
	}

	/**
	 * When touristRouteResponse is null the start date and default price come from the product
	 * response and list_item1; otherwise they come from the route response and list_item2.
	 */
	public TakePhotoPopWin(Activity context, List<CalendarinformationResponse.ProductPriceListBean> list_item1, ProductDetailsResponses responses, List<TouristRouteResponse.ProductPriceListBean> list_item2, TouristRouteResponse touristRouteResponse, View.OnClickListener itemsOnClick) {
		this.view = LayoutInflater.from(context).inflate(R.layout.calendar, null);
		this.context = context;
		this.list_item1 = list_item1;
		this.Productresponses = responses;
		this.list_item2 = list_item2;
		this.touristRouteResponse = touristRouteResponse;
		this.setOutsideTouchable(true);
		if (touristRouteResponse == null) {
			try {
				currentDate = DateUtils.getDateStrs(responses.startDate, 0, "yyyy-MM-dd");
			} catch (Exception e) {
				ToastUtil.shortToast(this.context, "空");
			}
		} else {
			try {
				currentDate = DateUtils.getDateStrs(touristRouteResponse.productPriceList.get(0).date, 0, "yyyy-MM-dd");
			} catch (Exception e) {
				ToastUtil.shortToast(this.context, "空");
			}
		}
		// Without a start date that can be read (the lookup above threw, or DateUtils gave ""), the
		// calendar opens on today, the current month the jumps start from.
		if (TextUtils.isEmpty(currentDate)) {
			currentDate = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
		}
		// Only the "yyyy-MM-dd" layout fits these splits: "2017-09-09" gives year 2017, month 9
		// and day 9.
		year_c = Integer.parseInt(currentDate.split("-")[0]);
		month_c = Integer.parseInt(currentDate.split("-")[1]);
		day_c = Integer.parseInt(currentDate.split("-")[2]);
		InitView();
		// 设置弹出窗体的View
		this.setContentView(view);
		// 设置弹出窗体的高
		this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		// 设置弹出窗体的宽
		this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);

		this.setFocusable(true);
		// 实例化一个ColorDrawable颜色为半透明
		ColorDrawable dw = new ColorDrawable(0xB0000000);
		// 设置弹出窗体的背景
		this.setBackgroundDrawable(dw);
		this.setAnimationStyle(R.style.take_photo_anim);
	}

	// 设置选择日期后的回调
	public TakePhotoPopWin(CallBack trans) {
		// Builds no view; it only registers the callback that later popups read when a day is
		// tapped.
		mTransValue = trans;
	}

	/**
	 * Must run after year_c, month_c and day_c are parsed, because the first adapter is built from
	 * them with jumpMonth 0. The adapter is also created before addGridView, because that method
	 * reads it for the default date.
	 */
	private void InitView() {
		currentMonth = (TextView) view.findViewById(R.id.currentMonth);
		prevMonth = (ImageView) view.findViewById(R.id.prevMonth);
		nextMonth = (ImageView) view.findViewById(R.id.nextMonth);
		affirm = (TextView) view.findViewById(R.id.affirm);
		cancel = (ImageView) view.findViewById(R.id.cancel);
		mOkBt = (TextView) view.findViewById(R.id.tv_okbt);
		mCancelBt = (TextView) view.findViewById(R.id.tv_cancelbt);
		setListener();

		isShowPreNextMonthDays = true;// 显示上个月和下个月的date
		isShowLunar = false;// 设置是否显示农历，默认不显示农历

		specialDay = new String[2];
		specialDay[0] = "20170909,110";
		specialDay[1] = "20170911,220";

		gestureDetector = new GestureDetector(context, new MyGestureListener());
		flipper = (ViewFlipper) view.findViewById(R.id.flipper);
		flipper.removeAllViews();
		mAdapter = new CalendarAdapter(context, list_item1, Productresponses, list_item2, touristRouteResponse, context.getResources(), isShowPreNextMonthDays, isShowLunar, specialDay, jumpMonth, jumpYear, year_c, month_c, day_c);
		addGridView(); // 添加一个gridView
		gridView.setAdapter(mAdapter);// 设置每一天的font
		flipper.addView(gridView, 0);
		addTextToTopTextView(currentMonth); // 添加头部的文字
		// The start date counts as chosen until the selection is cleared, so its cell is ticked
		// when a month slides in.
		mutiChooseDatas.add(currentDate);

		// 动画
		mAnimationRightIn = AnimationUtils.loadAnimation(context, R.anim.push_right_in);
		mAnimationRightOut = AnimationUtils.loadAnimation(context, R.anim.push_right_out);
		mAnimationLeftIn = AnimationUtils.loadAnimation(context, R.anim.push_left_in);
		mAnimationLeftOut = AnimationUtils.loadAnimation(context, R.anim.push_left_out);
		// Only the two outgoing animations report to this listener, so onAnimationStart runs once
		// per month change.
		mAnimationLeftOut.setAnimationListener(this);
		mAnimationRightOut.setAnimationListener(this);

	}

	@Override
	public void onAnimationStart(Animation animation) {
		// Ticks again the cells of the grid now held in gridView whose dates are in
		// mutiChooseDatas.
		checkLastItemS();
	}

	/**
	 * The gvFlag argument is a copy of the field, and the field is never changed, so each new grid
	 * goes in at index 1. It is then shown with showNext, and the old grid at index 0 is removed,
	 * which leaves the flipper with one child.
	 */
	private void enterNextMonth(int gvFlag) {
		addGridView(); // 添加一个gridView
		jumpMonth++; // 下一个月
		mAdapter = new CalendarAdapter(context, list_item1, Productresponses, list_item2, touristRouteResponse, context.getResources(), isShowPreNextMonthDays, isShowLunar, specialDay, jumpMonth, jumpYear, year_c, month_c, day_c);
		// Months reached by moving call setShowToDay(false); the first grid from InitView does
		// not.
		mAdapter.setShowToDay(false);
		gridView.setAdapter(mAdapter);
		addTextToTopTextView(currentMonth); // 移动到下一个月
		gvFlag++;
		flipper.addView(gridView, gvFlag);
		flipper.setInAnimation(mAnimationLeftIn);
		flipper.setOutAnimation(mAnimationLeftOut);
		flipper.showNext();
		flipper.removeViewAt(0);
	}

	/**
	 * Mirror of enterNextMonth with jumpMonth going down and the right-side animations. For
	 * example, from the start month with jumpMonth 0, one step back gives jumpMonth -1 and the
	 * previous month.
	 */
	private void enterPrevMonth(int gvFlag) {
		addGridView(); // 添加一个gridView
		jumpMonth--; // 上一个月
		mAdapter = new CalendarAdapter(context, list_item1, Productresponses, list_item2, touristRouteResponse, context.getResources(), isShowPreNextMonthDays, isShowLunar, specialDay, jumpMonth, jumpYear, year_c, month_c, day_c);
		mAdapter.setShowToDay(false);
		gridView.setAdapter(mAdapter);
		addTextToTopTextView(currentMonth); // 移动到上一个月
		gvFlag++;
		flipper.addView(gridView, gvFlag);
		flipper.setInAnimation(mAnimationRightIn);
		flipper.setOutAnimation(mAnimationRightOut);
		flipper.showPrevious();
		flipper.removeViewAt(0);
	}

	/**
	 * 手势识别，手势识别头部是否滚动
	 */
	private class MyGestureListener extends GestureDetector.SimpleOnGestureListener {
		@Override
		public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
			// A fling can arrive without its start event; without both points there is no distance
			// to measure.
			if (e1 == null || e2 == null)
				return false;
			// 切换条件X轴滑动 触发的距离为20
			if (e1.getX() - e2.getX() > 20) {
				// A finger moving left by more than 20 px, e.g. x from 300 to 250 (difference 50),
				// goes to the next month; the same move to the right goes back.
				enterNextMonth(gvFlag);
				return true;
			} else if (e1.getX() - e2.getX() < -20) {
				enterPrevMonth(gvFlag);
				return true;
			}
			return false;
		}
	}

	public void addTextToTopTextView(TextView view) {
		StringBuffer textDate = new StringBuffer();
		// Heading from the adapter's shown year and month: year 2017 and month 9 give "2017年9月"
		// followed by a tab.
		view.setText(textDate.append(mAdapter.getShowYear()).append("年").append(mAdapter.getShowMonth()).append("月").append("\t"));
	}

	/**
	 * 添加GridView
	 */
	private void addGridView() {
		// Builds a seven-column grid whose touches go to gestureDetector, so swipes change the
		// month, and stores it in gridView. The caller sets its adapter and adds it to the
		// flipper.
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
		Display display = context.getWindowManager().getDefaultDisplay();
		int ScreenSize_x = display.getWidth();
		int ScreenSize_y = display.getHeight();
		gridView = new GridView(context);
		gridView.setGravity(Gravity.CENTER);
		gridView.setNumColumns(7);
		gridView.setColumnWidth(40);// gridview中每个item
		gridView.setStretchMode(GridView.STRETCH_COLUMN_WIDTH);
		if (ScreenSize_x == 720 && ScreenSize_y == 1280) {
			gridView.setColumnWidth(40);
		}
		gridView.setChoiceMode(CHOOSE_MODE);
		gridView.setSelector(new ColorDrawable(Color.TRANSPARENT));// 去除选中框
		gridView.setVerticalSpacing(1);
		gridView.setHorizontalSpacing(1);
		gridView.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return gestureDetector.onTouchEvent(event);
			}
		});
		// 尚未选择日期时，默认取第一条价格信息的日期和价格
		if (lastSingleDate == null) {
			String day = mAdapter.getDateByClickItem(0).split("\\.")[0];
			String year = mAdapter.getShowYear();
			String month = mAdapter.getShowMonth();
			if (touristRouteResponse == null) {
				money = list_item1.get(0).salePrice;
				lastSingleDate = list_item1.get(0).date;
			} else {
				// After the loop, money holds the first child-ticket price of the first entry,
				// and the date also comes from the first entry.
				for (int i = 0; i < list_item2.size(); i++) {
					money = list_item2.get(0).touristTicketChildStrategyList.get(0).price;
					lastSingleDate = list_item2.get(0).date;
				}
			}
		}
		gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// A tap is recorded only if its position lies between startPositon - 7 and
				// endPosition - 7. With start 3 and end 33, positions 0 through 26 count. The
				// callback and dismiss below run for every tap either way.
				int startPositon = mAdapter.getStartPositon();
				int endPosition = mAdapter.getEndPosition();
				if (startPositon <= position + 7 && position <= endPosition - 7) {
					String day = mAdapter.getDateByClickItem(position).split("\\.")[0];
					String year = mAdapter.getShowYear();
					String month = mAdapter.getShowMonth();
					// The price comes from the adapter's list at the same position. The date joins
					// the shown year, the shown month and the part of the cell date before its
					// first dot, with dashes.
					money = (String) mAdapter.getMoney().get(position);
					lastSingleDate = year + "-" + month + "-" + day;
					// In single mode the list is emptied and every cell unticked before the new
					// date is added, so only that one date stays chosen. CHOOSE_MODE sets which
					// branch runs.
					if (CHOOSE_MODE == AbsListView.CHOICE_MODE_SINGLE) {
						unCheckAllItem();
						mutiChooseDatas.add(lastSingleDate);
						((CheckedTextView) ((LinearLayout) view).getChildAt(0)).setChecked(true);
					} else {
						// 多选
						if (mutiChooseDatas.contains(lastSingleDate)) {
							((CheckedTextView) ((LinearLayout) view).getChildAt(0)).setChecked(false);
							mutiChooseDatas.remove(lastSingleDate);
						} else {
							mutiChooseDatas.add(lastSingleDate);
							((CheckedTextView) ((LinearLayout) view).getChildAt(0)).setChecked(true);
						}
					}
				}
				if (mTransValue != null) {
					// When the tapped cell gave no price, the first cell's price is sent instead.
					if (money == null) {
						money = (String) mAdapter.getMoney().get(0);
					}
					mTransValue.doSomeThing(lastSingleDate, money);
				}
				TakePhotoPopWin.this.dismiss();
			}
		});
		gridView.setLayoutParams(params);
	}

	private void setListener() {
		prevMonth.setOnClickListener(this);
		nextMonth.setOnClickListener(this);
		affirm.setOnClickListener(this);
		cancel.setOnClickListener(this);
		mOkBt.setOnClickListener(this);
		mCancelBt.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// An arrow tap moves one month, as a swipe does; tv_cancelbt clears the selection without
		// closing the popup.
		switch (v.getId()) {
			case R.id.cancel:
				TakePhotoPopWin.this.dismiss();
				break;
			case R.id.prevMonth:
				enterPrevMonth(gvFlag);
				break;
			case R.id.nextMonth:
				enterNextMonth(gvFlag);
				break;
			case R.id.tv_okbt:
				showSelecotDates();
				break;
			case R.id.tv_cancelbt:
				unCheckAllItem();
				break;
		}
	}

	@Override
	public void onAnimationEnd(Animation animation) {

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * 弹出已选日期
	 */
	private void showSelecotDates() {
		// Dates are joined one per line and the last line break is dropped, so two dates show as
		// "2017-9-9\n2017-9-11". An empty list shows a prompt instead.
		StringBuilder result = new StringBuilder();
		for (String date : mutiChooseDatas) {
			String finalDate = date + "\n";
			result.append(finalDate);
		}
		String resultDate = result.toString();
		if (!TextUtils.isEmpty(resultDate))
			Toast.makeText(context, resultDate.subSequence(0, resultDate.lastIndexOf("\n")), Toast.LENGTH_SHORT).show();
		else
			Toast.makeText(context, "请选择日期", Toast.LENGTH_SHORT).show();
	}

	private void unCheckAllItem() {
		// Empties the selection and unticks each cell's first child, the CheckedTextView inside
		// the cell layout.
		mutiChooseDatas.clear();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			ViewGroup layout = (ViewGroup) gridView.getChildAt(i);
			CheckedTextView checkedTextView = (CheckedTextView) layout.getChildAt(0);
			checkedTextView.setChecked(false);
		}
	}

	private void checkLastItemS() {
		// Rebuilds each cell's date from the shown year and month plus the cell text, keeping only
		// the part before the last line break. The cell is ticked only when that date is in
		// mutiChooseDatas.
		String year = mAdapter.getShowYear();
		String month = mAdapter.getShowMonth();
		for (int i = 0; i < mAdapter.getCount(); i++) {
			ViewGroup layout = (ViewGroup) gridView.getChildAt(i);
			CheckedTextView checkedTextView = (CheckedTextView) layout.getChildAt(0);
			String day = checkedTextView.getText().toString();
			String lat = year + "-" + month + "-" + day;
			if (mutiChooseDatas.contains(lat.subSequence(0, lat.lastIndexOf("\n")))) {
				checkedTextView.setChecked(true);
			} else {
				checkedTextView.setChecked(false);
			}
		}
	}

}
