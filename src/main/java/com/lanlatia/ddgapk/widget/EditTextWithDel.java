/*
 * Keeps a clear icon in the right compound-drawable slot in step with focus, text length and a
 * visibility switch. init, focus changes, text changes and setDrawableVisibility all call
 * updateIcon, which recomputes the slot from scratch each time. Touch handling clears the text
 * when a finger lifts over the icon's area.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.lanlatia.ddgapk.R;

/**
 * 带删除按钮的输入框: 有焦点且有内容时右侧显示删除图标, 点击清空
 */
public class EditTextWithDel extends EditText implements TextWatcher {
	private Drawable delDrawable;
	private boolean drawableVisible = true;

	public EditTextWithDel(Context context) {
		super(context);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}

	public EditTextWithDel(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init();
	}

	private void init() {
		delDrawable = getResources().getDrawable(R.drawable.icon_del_h);
		// The bounds must be set because setCompoundDrawables, unlike its WithIntrinsicBounds
		// variant, draws with whatever bounds the drawable already has.
		delDrawable.setBounds(0, 0, delDrawable.getIntrinsicWidth(), delDrawable.getIntrinsicHeight());
		addTextChangedListener(this);
		updateIcon();
	}

	/**
	 * false hides the delete icon for good (the field has been locked).
	 */
	public void setDrawableVisibility(boolean visible) {
		drawableVisible = visible;
		updateIcon();
	}

	private void updateIcon() {
		// All three conditions must hold: a focused empty field, or an unfocused field with text,
		// shows no icon.
		boolean show = drawableVisible && hasFocus() && length() > 0;
		Drawable[] d = getCompoundDrawables();
		// The other three slots are read back and passed through, so drawables set in XML stay in
		// place.
		setCompoundDrawables(d[0], d[1], show ? delDrawable : null, d[3]);
	}

	@Override
	protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
		super.onFocusChanged(focused, direction, previouslyFocusedRect);
		updateIcon();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The test is whether the icon is present in slot 2, so while the icon is hidden a tap
		// there clears nothing. With width 400, right padding 10 and icon width 40, a lift to the
		// right of x 350 clears the text.
		if (event.getAction() == MotionEvent.ACTION_UP && getCompoundDrawables()[2] != null
				&& event.getX() > getWidth() - getPaddingRight() - delDrawable.getIntrinsicWidth()) {
			setText("");
		}
		// The event still goes to EditText, so cursor placement and focus keep working.
		return super.onTouchEvent(event);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		updateIcon();
	}
}
