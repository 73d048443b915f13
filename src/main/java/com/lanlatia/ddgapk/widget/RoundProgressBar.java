/*
 * Draws a circular progress indicator: a ring in the base color, a progress arc over it and, in
 * ring style, the progress as a centred percentage. The constructor reads colors, sizes, max, text
 * visibility and style from layout attributes and falls back to built-in defaults. setProgress
 * stores a clamped value and schedules a redraw, and onDraw reads the fields on each pass. The max
 * and progress accessors are synchronized on the view, while the other setters only change fields,
 * which show on the next draw.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.lanlatia.ddgapk.R;
import com.lanlatia.ddgapk.api.DdgLog;

import java.text.DecimalFormat;

public class RoundProgressBar extends View {
    /**
     * One Paint is reused for every shape and text in onDraw, so each later step inherits whatever
     * an earlier step left set unless it resets it.
     */
    private Paint paint = new Paint();
    private int cricleColor;
    private int cricleProgressColor;
    private int textColor;
    private float textSize;
    private float percentTextSize;
    private float roundWidth;
    private int max;
    /**
     * Kept between 0 and max by setProgress; a fractional part shows in the percentage text, but
     * the arc uses only the whole part.
     */
    private double progress;
    /**
     * Honored only in ring style; sector style never draws text.
     */
    private boolean textVisible;
    // 0: progress drawn as a ring, 1: progress drawn as a filled sector
    private int style;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attribute defaults are a red ring, green arc and text, max 100, text shown and ring style;
     * the size defaults 15, 5 and 5 act as raw pixels because getDimension returns its fallback
     * unchanged.
     */
    public RoundProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);

        cricleColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor, 0xFFFF0000);
        cricleProgressColor = typedArray.getColor(R.styleable.RoundProgressBar_roundProgressColor, 0xFF00FF00);
        textColor = typedArray.getColor(R.styleable.RoundProgressBar_roundTextColor, 0xFF00FF00);
        textSize = typedArray.getDimension(R.styleable.RoundProgressBar_roundTextSize, 15);
        percentTextSize = typedArray.getDimension(R.styleable.RoundProgressBar_roundTextPercentSize, 5);
        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        max = typedArray.getInteger(R.styleable.RoundProgressBar_max, 100);
        textVisible = typedArray.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = typedArray.getInt(R.styleable.RoundProgressBar_style, 0);
        // Recycling releases the TypedArray, so it must come after the last read.
        typedArray.recycle();
    }

    public int getCricleColor() {
        return cricleColor;
    }
    public int getCricleProgressColor() {
        return cricleProgressColor;
    }
    /**
     * Shares the view's lock with setMax, setProgress and getProgress.
     */
    public synchronized int getMax() {
        return max;
    }
    public synchronized double getProgress() {
        return progress;
    }
    public float getRoundWidth() {
        return roundWidth;
    }
    public int getTextColor() {
        return textColor;
    }
    public float getTextSize() {
        return textSize;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both circle coordinates come from the width alone, so the circle fits a square anchored
        // at the top left, and a view taller than it is wide leaves empty space below it.
        int centre = getWidth() / 2; //Circleの中点
        // Subtracting half the stroke keeps the stroke inside the view: width 200 and roundWidth
        // 10 give centre 100 and radius 95, so the outer edge of the stroke lands 100 from the
        // centre, at the view edge.
        int radius = (int) (centre - roundWidth / 2); //Circleの半径
        paint.setColor(cricleColor); //Circleの色
        paint.setStyle(Paint.Style.STROKE); //Circleをどのように描画
        paint.setStrokeWidth(roundWidth); //線の幅
        paint.setAntiAlias(true); // 消除鋸齒
        canvas.drawCircle(centre, centre, radius, paint); //ドローCircle
        DdgLog.error("log", centre + "");

        // Stroke width is dropped for the text passes and restored before the progress arc is
        // drawn.
        paint.setStrokeWidth(0);
        paint.setColor(textColor); //描画文字列の色
        paint.setTextSize(percentTextSize); //文字列のサイズ
        paint.setTypeface(Typeface.DEFAULT_BOLD); //フォント
        // Double division: progress 33.7 of max 100 gives 33.7. setProgress clamps progress to
        // max, so this never exceeds 100. A zero max shows 0.
        double percent = max == 0 ? 0 : progress / max * 100;
        // Measured at the percent size before the number size is set, so each width uses its own
        // text size.
        float percentTextWidth = paint.measureText("%");

        paint.setTextSize(textSize); //文字列のサイズ
        DecimalFormat df = new DecimalFormat("#0.0");
        // Values of 100 or more print as "100" with no decimal; others keep one decimal, e.g. 5
        // prints as "5.0" and 33.7 as "33.7".
        String percentText = (percent >= 100) ? "100" : df.format(percent);
        float textWidth = paint.measureText(percentText);

        if (textVisible && style == 0) {
            // write progress number
            canvas.drawText(percentText, centre - (textWidth + percentTextWidth) / 2, centre + textSize / 2, paint);
            // The sign's x works out to centre + (textWidth - percentTextWidth) / 2 + 2, the
            // number's right edge plus two pixels; with textWidth 40 and percentTextWidth 10
            // around centre 100, the number spans 75 to 115 and the sign starts at 117. Both texts
            // share the baseline centre + textSize / 2, which roughly centres the number
            // vertically.
            paint.setTextSize(percentTextSize);
            // percent string
            canvas.drawText("%", (textWidth + percentTextWidth) / 2 - percentTextWidth + 2 + centre, centre + textSize / 2, paint);
        }

        paint.setStrokeWidth(roundWidth); // 圆弧的宽度
        paint.setColor(cricleProgressColor); // 圆弧的颜色

        // Same bounds as the base circle, so the progress arc sits exactly on the ring.
        RectF oval = new RectF(centre - radius, centre - radius, centre
                + radius, centre + radius); // 圆弧所在的矩形

        // 根据进度画圆弧
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                // Integer arithmetic: progress is truncated first, so 33.7 of 100 gives 360 * 33 /
                // 100 = 118 degrees; a zero max draws no arc. The sweep starts at 3 o'clock and
                // runs clockwise.
                canvas.drawArc(oval, 0, max == 0 ? 0 : 360 * (int) progress / max, false, paint);
                break;
            case 1:
                // Fill style plus the true useCenter flag below turn the arc into a pie wedge from
                // the centre, e.g. progress 25 of 100 gives a 90-degree quarter.
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                // With a zero progress or max nothing is drawn in sector style.
                if (progress != 0 && max != 0) {
                    canvas.drawArc(oval, 0, 360 * (int) progress / max, true,
                            paint); // 根据进度画圆弧
                }
                break;

            // Any other style value draws only the base ring and no progress.
            default:
                break;
        }
    }

    /**
     * The color, width and text setters only store the value and request no redraw; the change
     * shows on the next draw, such as the one setProgress schedules.
     */
    public void setCricleColor(int cricleColor) {
        this.cricleColor = cricleColor;
    }

    public void setCricleProgressColor(int cricleProgressColor) {
        this.cricleProgressColor = cricleProgressColor;
    }

    /**
     * Negative values throw and zero is accepted; the stored progress is neither re-clamped nor
     * redrawn here.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    /**
     * Negative values throw, and values above max are clamped, e.g. 150 with max 100 stores 100.
     * postInvalidate schedules the redraw on the UI thread, so this may be called from a worker
     * thread.
     */
    public synchronized void setProgress(double progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        if (progress > max) {
            progress = max;
        }
        if (progress <= max) {
            this.progress = progress;
            postInvalidate();
        }

    }

    public void setRoundWidth(float roundWidth) {
        this.roundWidth = roundWidth;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

}
