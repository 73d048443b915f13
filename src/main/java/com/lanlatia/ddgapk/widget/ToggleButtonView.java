/*
 * Draws a bitmap toggle switch that the user drags, with an on or off background image and a
 * slider image on top. While pressed, the slider follows the finger; otherwise it snaps to the end
 * that matches the state. onTouchEvent records the finger's x position, and on release it picks
 * the new state from the half of the background where the finger ended. setChecked swaps the
 * background and redraws; the listener is told only of changes made by touch, not of setChecked
 * calls. The measured size is always that of the current background bitmap.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;

public class ToggleButtonView extends View {
	private Bitmap sliderBitmap;
	private Bitmap backgroundBitmap;
	private boolean checked = false;
	private boolean pressed = false;
	private int touchX;
	private OnCheckedChangeListener listener;

	public ToggleButtonView(Context context, AttributeSet attrs) {
		super(context, attrs);
		// Clickable, so the base handler takes the down event and the move and up events follow.
		setClickable(true);
		sliderBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.slider);
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				checked ? R.drawable.toggle_bg_on : R.drawable.toggle_bg_off);
	}

	public boolean isChecked()
	{
		return checked;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		// Stops parents such as scroll containers from taking over the drag once it reaches this
		// view.
		this.getParent().requestDisallowInterceptTouchEvent(true);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		canvas.drawBitmap(backgroundBitmap, 0, 0, null);

		// Draw slider
		int x = 0;
		if (pressed) {
			// Centers the slider on the finger and clamps it inside the background: with a 100 px
			// background and a 40 px slider, touchX 90 gives 70, which is clamped to 60.
			int sliderLeftX = touchX - sliderBitmap.getWidth() / 2;
			if (sliderLeftX < 0)
				x = 0;
			else if (sliderLeftX > backgroundBitmap.getWidth() - sliderBitmap.getWidth())
				x = backgroundBitmap.getWidth() - sliderBitmap.getWidth();
			else
				x = sliderLeftX;
		} else
			x = checked ? backgroundBitmap.getWidth() - sliderBitmap.getWidth() : 0;
		canvas.drawBitmap(sliderBitmap, x, 0, null);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Ignores the parent's constraints and uses the background bitmap's size.
		setMeasuredDimension(backgroundBitmap.getWidth(), backgroundBitmap.getHeight());
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		boolean handled = true;
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				pressed = true;
				touchX = (int) event.getX();
				break;

			case MotionEvent.ACTION_MOVE:
				touchX = (int) event.getX();
				break;

			case MotionEvent.ACTION_UP:
				pressed = false;

				// Right of the midpoint means on: with a 100 px background, touchX 50 stays off
				// and 51 turns it on.
				boolean newChecked = touchX <= backgroundBitmap.getWidth() / 2 ? false : true;
				DdgLog.debug("ToggleButtonView", "newChecked = " + newChecked + " , isChecked = " + checked);
				if (newChecked != checked) {
					setChecked(newChecked);

					if (listener != null)
						listener.onCheckedChanged(this, checked);
					// Returns before the base handler and the invalidate below, so a release that
					// changes the state skips click handling there; setChecked has already
					// redrawn.
					return handled;
				}
				break;

			default:
				break;
		}

		// Redraws so the slider follows the finger, then lets the base handler keep normal press
		// and click behavior.
		invalidate();
		handled = super.onTouchEvent(event);
		return handled;
	}

	public void setChecked(boolean checked) {
		pressed = false;
		// Decodes the matching background again on each call; it also clears pressed so the slider
		// snaps to the new end.
		backgroundBitmap = BitmapFactory.decodeResource(getResources(),
				checked ? R.drawable.toggle_bg_on : R.drawable.toggle_bg_off);
		this.checked = checked;
		invalidate();
	}

	public void setOnCheckedChangeListener(OnCheckedChangeListener l) {
		listener = l;
	}
}
