/*
 * Draws a circular fingerprint indicator whose look follows the FingerStatus given to setMode.
 * onMeasure takes the smaller of the offered width and height as a square size. From that size it
 * derives the center, the radius and a triangle path. onDraw then paints a ring and an inner dot
 * in the color for the current mode, and each setter stores its value and calls invalidate() to
 * redraw.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.view.View;

public class FingerprintView extends View {
	private int centerX, centerY;
	/**
	 * padding shrinks the radius by half its value and moves the triangle down from the top edge.
	 */
	private int radius, padding = 2;
	private int colorIdle, colorOn, colorWrong;
	private Paint paint;
	private int size, height;
	private float arrowRatio = 0.333f;
	private Path arrowPath;
	private int arrowDegree = -1;
	private float ringRatio = 0.12f;
	private FingerStatus mode = FingerStatus.STATUS_NO_FINGER;

	public FingerprintView(Context context, int colorIdle, int colorOn, int colorWrong)
	{
		super(context);
		this.colorIdle = colorIdle;
		this.colorOn = colorOn;
		this.colorWrong = colorWrong;

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);

		arrowPath = new Path();
	}

	private void drawFilledCircle(Canvas canvas, int color)
	{
		paint.setColor(color);
		paint.setStyle(Paint.Style.FILL);
		// The dot radius is 12% of radius: at size 200 the radius is 99, giving a dot of about
		// 11.9 px.
		canvas.drawCircle(centerX, centerY, radius * ringRatio, paint);
	}

	private void drawRing(Canvas canvas, int color)
	{
		paint.setStyle(Paint.Style.STROKE);
		paint.setColor(color);
		paint.setStrokeWidth(5);
		// The ring sits at 70% of the radius and is stroked 5 px wide.
		canvas.drawCircle(centerX, centerY, radius * 0.7F, paint);
	}

	public int getArrowDegree()
	{
		return arrowDegree;
	}

	@Override
	protected void onDraw(Canvas canvas)
	{
		switch(mode)
		{
			case STATUS_FINGER_ON:
				drawRing(canvas, colorOn);
				drawFilledCircle(canvas, colorOn);
				break;

			case STATUS_FINGER_UP_WRONG:
				drawRing(canvas, colorWrong);
				drawFilledCircle(canvas, colorWrong);
				break;

			case STATUS_NO_FINGER:
				// A transparent dot followed by an idle-colored dot at the same spot leaves only
				// the idle dot visible, with no ring.
				drawFilledCircle(canvas, Color.TRANSPARENT);
				drawFilledCircle(canvas, colorIdle);
				break;
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
	{
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);

		size = MeasureSpec.getSize(widthMeasureSpec);
		height = MeasureSpec.getSize(heightMeasureSpec);

		// E.g. a 300 x 200 space gives size 200, center (100, 100) and radius 100 - 2/2 = 99.
		size = size < height ? size : height;
		centerX = centerY = size / 2;

		radius = size / 2;
		radius -= padding / 2;

		// size / 2 is integer division before the float multiply: at size 200 the half-width is
		// 100 * 0.333 = 33.3, so the apex sits at (100, 4) and the base at y = 37.3.
		float arrowHalfWidth = size / 2 * arrowRatio;
		arrowPath.moveTo(size / 2, 2 + padding);
		arrowPath.lineTo(size / 2 - arrowHalfWidth, 2 + padding +
				arrowHalfWidth);
		arrowPath.lineTo(size / 2 + arrowHalfWidth, 2 + padding +
				arrowHalfWidth);
		arrowPath.close();
		arrowPath.setFillType(Path.FillType.WINDING);
	}

	public void setArrowDegree(int degree)
	{
		arrowDegree = degree;
		invalidate();
	}

	public void setMode(FingerStatus aMode)
	{
		mode = aMode;
		invalidate();
	}
}
