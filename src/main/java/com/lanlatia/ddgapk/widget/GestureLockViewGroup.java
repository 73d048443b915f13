/*
 * Lays out a square grid of FingerprintView cells, tracks a finger across them and, when the
 * finger lifts, judges the drawn sequence against either the pattern being set or the stored
 * answer. Touch events grow the choose list and repaint. dispatchDraw draws the connecting line
 * over the children. checkPattern reports the outcome through PatternListener and locks further
 * input. A listener must be set before the first touch, and reset() must be called to accept a new
 * attempt. The set mode, the first drawing and the retry count live in AppState.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.lanlatia.ddgapk.AppState;
import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.AppHelper;

import java.util.ArrayList;
import java.util.List;

/**
 * 手势密码: count x count 个 FingerprintView, 格子编号从 0 开始按行排列. isTip 为 true 时只做预览,
 * 不接受触摸. 手指抬起后判断结果并通知 PatternListener, 之后忽略触摸直到 reset().
 */
public class GestureLockViewGroup extends ViewGroup {
	private final FingerprintView[] cells;
	private final int count;
	/**
	 * Number of wrong unlock attempts after which onPatternStart is reported instead of
	 * onPatternReset.
	 */
	private final int tryTimes;
	private final boolean isTip;
	private final int colorOn;
	private final int colorWrong;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Path path = new Path();
	/** 当前选中的格子, 按选中顺序 */
	private final List<Integer> choose = new ArrayList<>();
	/** 解锁时的正确答案 (AppState.gestureAnswer 本身) */
	private List<Integer> answer = new ArrayList<>();
	private PatternListener listener;
	/**
	 * Side of one cell in pixels. onMeasure sets it, and layout, drawing and hit testing all use
	 * it.
	 */
	private int cellSize;
	/**
	 * The last touch point; while the finger moves, the line's loose end is drawn to it.
	 */
	private float lastX, lastY;
	private boolean moving;
	/**
	 * Set once a pattern has been judged. Touches are then consumed but ignored until reset().
	 */
	private boolean locked;
	/**
	 * Switches the path to colorWrong; cleared only by reset().
	 */
	private boolean wrong;

	public GestureLockViewGroup(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public GestureLockViewGroup(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.GestureLockViewGroup, defStyle, 0);
		int colorIdle = a.getColor(R.styleable.GestureLockViewGroup_color_no_finger_inner_circle, 0xFF939090);
		colorOn = a.getColor(R.styleable.GestureLockViewGroup_color_finger_on, 0xFF378FC9);
		colorWrong = a.getColor(R.styleable.GestureLockViewGroup_color_finger_up, 0xFFFF0000);
		// A pattern is stored one digit per cell, so count must stay at most 3.
		count = a.getInt(R.styleable.GestureLockViewGroup_count, 3);
		tryTimes = a.getInt(R.styleable.GestureLockViewGroup_tryTimes, 5);
		isTip = a.getBoolean(R.styleable.GestureLockViewGroup_isTip, false);
		a.recycle();

		// There are count times count cells: with the default 3 there are nine, with ids 0 to 8.
		cells = new FingerprintView[count * count];
		for (int i = 0; i < cells.length; i++) {
			cells[i] = new FingerprintView(context, colorIdle, colorOn, colorWrong);
			addView(cells[i]);
		}
		// Round caps and joins keep the line smooth at the turns between cells.
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeCap(Paint.Cap.ROUND);
		paint.setStrokeJoin(Paint.Join.ROUND);
	}

	/**
	 * The list is kept by reference, so later changes to the caller's list change what an unlock
	 * attempt is compared with.
	 */
	public void setAnswer(List<Integer> answer) {
		this.answer = answer;
	}

	/**
	 * 预览: 显示给定的格子
	 */
	public void setTempAnswer(List<Integer> ids) {
		// reset comes first so that no earlier preview or attempt lingers. In tip mode the ids
		// appear lit but not joined, because dispatchDraw skips the path there.
		reset();
		choose.addAll(ids);
		for (int id : choose) {
			cells[id].setMode(FingerStatus.STATUS_FINGER_ON);
		}
	}

	public void setOnGestureLockViewListener(PatternListener listener) {
		this.listener = listener;
	}

	public void reset() {
		choose.clear();
		for (FingerprintView cell : cells) {
			cell.setMode(FingerStatus.STATUS_NO_FINGER);
		}
		moving = false;
		locked = false;
		wrong = false;
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int width = MeasureSpec.getSize(widthMeasureSpec);
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// With no height constraint, or a height of zero, the grid takes the width, so it stays
		// square.
		if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.UNSPECIFIED || height == 0) {
			height = width;
		}
		int size = Math.min(width, height);
		// Integer division: a 1000 px square with count 3 gives cells of 333 px, and the spare
		// pixel goes to the centring offset, where (1000 - 999) / 2 is 0.
		cellSize = size / count;
		int spec = MeasureSpec.makeMeasureSpec(cellSize, MeasureSpec.EXACTLY);
		for (FingerprintView cell : cells) {
			cell.measure(spec, spec);
		}
		setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
		// The stroke width scales with the cell size but is never below 2 px: 333 px cells give
		// about 22 px.
		paint.setStrokeWidth(Math.max(2, cellSize / 15f));
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// These offsets centre the grid when the view is larger than count cells in either
		// direction.
		int left = (r - l - cellSize * count) / 2;
		int top = (b - t - cellSize * count) / 2;
		for (int i = 0; i < cells.length; i++) {
			int x = left + (i % count) * cellSize;
			int y = top + (i / count) * cellSize;
			cells[i].layout(x, y, x + cellSize, y + cellSize);
		}
	}

	@Override
	protected void dispatchDraw(Canvas canvas) {
		super.dispatchDraw(canvas);
		// Tip mode and an empty selection draw only the cells, with no line.
		if (isTip || choose.isEmpty()) {
			return;
		}
		path.reset();
		for (int i = 0; i < choose.size(); i++) {
			View cell = cells[choose.get(i)];
			float x = cell.getLeft() + cellSize / 2f;
			float y = cell.getTop() + cellSize / 2f;
			if (i == 0) {
				path.moveTo(x, y);
			} else {
				path.lineTo(x, y);
			}
		}
		// While the finger is down, the line trails from the last chosen cell to the finger.
		if (moving) {
			path.lineTo(lastX, lastY);
		}
		paint.setColor(wrong ? colorWrong : colorOn);
		canvas.drawPath(path, paint);
	}

	/**
	 * Returns the index of the first cell whose centre lies within 35% of cellSize of the point,
	 * and -1 otherwise. With 300 px cells, a point 100 px from a centre hits, because 100 is less
	 * than 105.
	 */
	private int findCell(float x, float y) {
		for (int i = 0; i < cells.length; i++) {
			View cell = cells[i];
			float dx = x - (cell.getLeft() + cellSize / 2f);
			float dy = y - (cell.getTop() + cellSize / 2f);
			// Hit inside the ring, which FingerprintView draws at 70% of the half cell.
			if (dx * dx + dy * dy < (cellSize * 0.35f) * (cellSize * 0.35f)) {
				return i;
			}
		}
		return -1;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Returning false in tip mode leaves the touch to other views.
		if (isTip) {
			return false;
		}
		// After a judged attempt, touches are consumed so nothing behind the grid reacts to them.
		if (locked) {
			return true;
		}
		lastX = event.getX();
		lastY = event.getY();
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
		case MotionEvent.ACTION_MOVE:
			moving = true;
			int id = findCell(lastX, lastY);
			// Each cell joins only once, and passing over it again adds nothing. Cells crossed
			// between two chosen ones are not filled in automatically.
			if (id >= 0 && !choose.contains(id)) {
				choose.add(id);
				cells[id].setMode(FingerStatus.STATUS_FINGER_ON);
				// The listener hears of each new cell as it is added.
				listener.onPatternCellAdded(id);
			}
			break;
		case MotionEvent.ACTION_UP:
		case MotionEvent.ACTION_CANCEL:
			moving = false;
			// A touch that hit no cell is no drawing.
			if (!choose.isEmpty()) {
				locked = true;
				checkPattern();
			}
			break;
		}
		invalidate();
		return true;
	}

	/**
	 * The callbacks are named for what GestureLockActionHandler does with them, not for the
	 * situation: see the cases below. Each gets its own copy of the ids.
	 */
	private void checkPattern() {
		// Set mode: onPatternComplete goes out for every drawing first. The first drawing is then
		// checked for length, and a second drawing is compared with tempGestureAnswer.
		if (AppState.isGestureSetMode) {
			// 设置手势密码
			listener.onPatternComplete(new ArrayList<>(choose));
			// An empty tempGestureAnswer means this is the first drawing. Fewer than 4 cells is an
			// error, so 0,1,2 fails and 0,1,2,5 passes. Nothing in this class stores the drawing
			// into tempGestureAnswer.
			if (AppState.tempGestureAnswer.isEmpty()) {
				if (choose.size() < 4) {
					showWrong();
					listener.onPatternError(new ArrayList<>(choose));
				} else {
					listener.onPatternChecked(new ArrayList<>(choose));
				}
			} else if (choose.equals(AppState.tempGestureAnswer)) {
				// The second drawing must repeat the first in the same order, since List.equals
				// compares order as well as content.
				listener.onPatternAccepted(new ArrayList<>(choose));
			} else {
				showWrong();
				listener.onPatternRejected(new ArrayList<>(choose));
			}
		} else if (choose.equals(answer)) {
			// 解锁成功
			listener.onPatternCleared();
		} else {
			showWrong();
			// Every wrong unlock is counted and saved at once, so the count survives a restart.
			AppState.gestureTryTimes++;
			AppHelper.saveGestureTryTimes(getContext(), AppState.gestureTryTimes);
			// With tryTimes 5, the first four misses report onPatternReset and the fifth reports
			// onPatternStart.
			if (AppState.gestureTryTimes < tryTimes) {
				listener.onPatternReset();
			} else {
				listener.onPatternStart();
			}
		}
	}

	/**
	 * Marks the path and every chosen cell as wrong; this look stays until reset().
	 */
	private void showWrong() {
		wrong = true;
		for (int id : choose) {
			cells[id].setMode(FingerStatus.STATUS_FINGER_UP_WRONG);
		}
	}
}
