/*
 * Builds a loading dialog from the web_loading layout with its window at 0.8 alpha. The back key
 * dismisses it while it is showing. onKeyDown returns true, so every key press ends there and none
 * reaches the default handling.
 */
package com.demo.lijiang.widgets;

import android.app.Dialog;
import android.content.Context;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.demo.lijiang.R;

public class WebDialog extends Dialog {

	/**
	 *
	 * @param context
	 *            其他activity的上下文
	 */
	public WebDialog(Context context) {
		super(context, R.style.loading_dialog);
		initView();
	}

	// 弹出dialog后,返回键控制dialog的弹出与隐藏
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		case KeyEvent.KEYCODE_BACK:
			if (this.isShowing()) {
				this.dismiss();
			}
			break;
		}
		return true;
	}

	private void initView() {
		setContentView(R.layout.web_loading);
		setCanceledOnTouchOutside(true);

		Window gettWindow = getWindow();

		WindowManager.LayoutParams params = gettWindow.getAttributes();

		params.alpha = 0.8f;

		gettWindow.setAttributes(params);

		setCancelable(false);
	}

}
