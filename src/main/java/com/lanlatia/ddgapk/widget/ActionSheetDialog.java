/*
 * Builds a bottom-anchored action sheet: a dialog with an optional title, a list of tappable text
 * rows and a cancel row. Callers construct it and call build() to inflate the layout and create
 * the dialog. They then chain setTitle, addItem, setCancelable and setCanceledOnTouchOutside, and
 * finally call show(). setTitle and the two cancel options touch views or the dialog, so they need
 * build() to have run first. addItem only records items, and show() turns them into rows, each
 * with an ItemClickListener that reports its position and dismisses the dialog.
 */
package com.lanlatia.ddgapk.widget;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlatia.ddgapk.R;

import java.util.ArrayList;
import java.util.List;

public class ActionSheetDialog {
	private Context context;
	/**
	 * Package-private so the click listeners in this package can dismiss it; it stays null until
	 * build() runs.
	 */
	Dialog dialog;
	private TextView titleView;
	private ScrollView scrollView;
	private LinearLayout itemsContainer;
	private TextView cancelView;
	private List<SheetItem> items;
	private Display display;
	/**
	 * Chooses the row backgrounds in addItemViews: with a title, the first row gets a middle shape
	 * instead of a top shape.
	 */
	private boolean hasTitle = false;

	/**
	 * Only looks up the default display here; all views are created in build().
	 */
	public ActionSheetDialog(Context context) {
		this.context = context;
		WindowManager windowManager = (WindowManager) context
				.getSystemService(Context.WINDOW_SERVICE);
		display = windowManager.getDefaultDisplay();
	}

	/**
	 * Needs build() first, because titleView is null before it.
	 */
	public ActionSheetDialog setTitle(String title) {
		hasTitle = true;
		titleView.setVisibility(View.VISIBLE);
		titleView.setText(title);
		return this;
	}

	/**
	 * Items keep their call order, and a null color means blue text. The list is never cleared, so
	 * items added after a show() join the earlier ones on the next show().
	 */
	public ActionSheetDialog addItem(String item, SheetItemColor color,
									 OnItemClickListener listener) {
		if (items == null) {
			items = new ArrayList<>();
		}
		items.add(new SheetItem(this, item, color, listener));
		return this;
	}

	private void addItemViews() {
		if (items == null || items.size() <= 0)
			return;
		int count = items.size();
		// With 7 or more items, limit the list to half the screen height
		if (count >= 7) {
			LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) scrollView
					.getLayoutParams();
			params.height = display.getHeight() / 2;
			scrollView.setLayoutParams(params);
		}
		// i is 1-based and is also the position passed to the listener, so the first added item
		// reports 1, not 0.
		for (int i = 1; i <= count; i++) {
			SheetItem sheetItem = items.get(i - 1);
			String str = sheetItem.text;
			SheetItemColor color = sheetItem.color;
			final OnItemClickListener listener = sheetItem.listener;
			TextView textView = new TextView(context);
			textView.setText(str);
			textView.setTextSize(18);
			textView.setGravity(Gravity.CENTER);
			// A single row is bottom-shaped under a title and fully rounded without one. With a
			// title, rows 1 to count-1 use middle and the last uses bottom. Without a title, row 1
			// is top, the last is bottom and the rest are middle. E.g. three rows, no title: top,
			// middle, bottom.
			if (count == 1) {
				if (hasTitle) {
					textView.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
				} else {
					textView
							.setBackgroundResource(R.drawable.actionsheet_single_selector);
				}
			} else {
				if (hasTitle) {
					if (i >= 1 && i < count) {
						textView
								.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView
								.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				} else {
					if (i == 1) {
						textView
								.setBackgroundResource(R.drawable.actionsheet_top_selector);
					} else if (i < count) {
						textView
								.setBackgroundResource(R.drawable.actionsheet_middle_selector);
					} else {
						textView
								.setBackgroundResource(R.drawable.actionsheet_bottom_selector);
					}
				}
			}
			if (color == null) {
				textView.setTextColor(Color.parseColor(SheetItemColor.Blue
						.getHex()));
			} else {
				textView.setTextColor(Color.parseColor(color.getHex()));
			}
			// Item height in pixels
			float scale = context.getResources().getDisplayMetrics().density;
			// Converts 45 dp to pixels with rounding: at density 2.0 this gives 45*2+0.5 = 90.5,
			// cast to 90 px.
			int height = (int) (45 * scale + 0.5f);
			textView.setLayoutParams(new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height));
			// Click
			textView.setOnClickListener(new ItemClickListener(this, listener, i));
			itemsContainer.addView(textView);
		}
	}

	@SuppressLint("InflateParams")
	public ActionSheetDialog build() {
		// get View
		View view = LayoutInflater.from(context).inflate(
				R.layout.view_actionsheet, null);
		// Set the size of the dialog
		view.setMinimumWidth(display.getWidth());
		// Get scrollview
		scrollView = (ScrollView) view.findViewById(R.id.sContainer);
		// get text container
		itemsContainer = (LinearLayout) view.findViewById(R.id.lyContainer);
		// get title view
		titleView = (TextView) view.findViewById(R.id.txt_title);
		// Cancel
		cancelView = (TextView) view.findViewById(R.id.txt_cancel);
		cancelView.setOnClickListener(new DismissClickListener(this));
		// Define dialog
		dialog = new Dialog(context, R.style.ActionSheetDialogStyle);
		dialog.setContentView(view);
		Window dialogWindow = dialog.getWindow();
		// Pins the window to the bottom-left with zero offsets; together with the display-wide
		// minimum width, this puts the sheet along the bottom edge.
		dialogWindow.setGravity(Gravity.LEFT | Gravity.BOTTOM);
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		lp.x = 0;
		lp.y = 0;
		dialogWindow.setAttributes(lp);
		return this;
	}

	/**
	 * Needs build() first, because dialog is null before it.
	 */
	public ActionSheetDialog setCancelable(boolean cancel) {
		dialog.setCancelable(cancel);
		return this;
	}

	/**
	 * Needs build() first, because dialog is null before it.
	 */
	public ActionSheetDialog setCanceledOnTouchOutside(boolean cancel) {
		dialog.setCanceledOnTouchOutside(cancel);
		return this;
	}

	public void show() {
		// Views are made here, so hasTitle is already set if setTitle ran after build(). Those of
		// an earlier show() are removed first.
		itemsContainer.removeAllViews();
		addItemViews();
		dialog.show();
	}
}
