/*
 * Draws a ring split into three consecutive colored arcs whose lengths are fractions of the full
 * circle. Colors and stroke width come from layout attributes at construction. setProportions
 * checks and stores the three fractions and schedules a redraw, and onDraw lays the arcs end to
 * end, clockwise from the top.
 */
package com.lanlatia.ddgapk.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.lanlatia.ddgapk.R;

public class RoundProgressBarDistribution extends View {
    private Paint paint = new Paint();
    private int firstColor;
    private int secondColor;
    private int thirdColor;
    private float roundWidth;
    /**
     * All three start at 0, so no arc shows until setProportions accepts a set of values.
     */
    private float firstProportion, secondProportion, thirdProportion;

    public RoundProgressBarDistribution(Context context) {
        this(context, null);
    }

    public RoundProgressBarDistribution(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundProgressBarDistribution(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Reads the same styleable as RoundProgressBar but takes only the three color entries and
        // the width; each color defaults to red.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                R.styleable.RoundProgressBar);
        firstColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor1, 0xFFFF0000);
        secondColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor2, 0xFFFF0000);
        thirdColor = typedArray.getColor(R.styleable.RoundProgressBar_roundColor3, 0xFFFF0000);
        roundWidth = typedArray.getDimension(R.styleable.RoundProgressBar_roundWidth, 5);
        typedArray.recycle();
    }

    public void setProportions(float firstProportion,
                               float secondProportion,
                               float thirdProportion) {
        // Each fraction must lie between 0 and 1 on its own; if any fails, the call is ignored and
        // the old fractions stay. The sum is not checked, so fractions adding up to more than 1
        // draw past the starting point and overlap the first arc.
        if (firstProportion < 0.0 || firstProportion > 1.0 ||
                secondProportion < 0.0 || secondProportion > 1.0 ||
                thirdProportion < 0.0 || thirdProportion > 1.0)
            return;
        this.firstProportion = firstProportion;
        this.secondProportion = secondProportion;
        this.thirdProportion = thirdProportion;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //Circleの中点
        int centre = getWidth() / 2;
        //Circleの半径
        int radius = (int) (centre - roundWidth / 2);
        // transparent base circle
        paint.setColor(Color.TRANSPARENT);
        //Circleをどのように描画
        paint.setStyle(Paint.Style.STROKE);
        //線の幅
        paint.setStrokeWidth(roundWidth);
        // 消除鋸齒
        paint.setAntiAlias(true);
        //ドローCircle
        canvas.drawCircle(centre, centre, radius, paint);
        // 圆弧所在的矩形
        RectF oval = new RectF(centre - radius, centre - radius, centre + radius, centre + radius);

        // 为一 描画
        // 根据进度画圆弧
        paint.setColor(firstColor);
        // Angle -90 is 12 o'clock. For 0.5, 0.3 and 0.2 the arcs run from -90 for 180 degrees,
        // from 90 for 108 and from 198 for 72, ending back at 270, the same point as -90.
        float firstStartAngle = -90;
        canvas.drawArc(oval, firstStartAngle, 360 * firstProportion, false, paint);
        // 为2 描画
        paint.setColor(secondColor);
        canvas.drawArc(oval, firstStartAngle + 360 * firstProportion, 360 * secondProportion, false, paint);
        // 為3 描画
        paint.setColor(thirdColor);
        canvas.drawArc(oval, firstStartAngle + 360 * (secondProportion + firstProportion), 360 * thirdProportion, false, paint);
    }
}
