/*
 * Draws a gauge as two stroked arcs around a point centred horizontally and four fifths of the way
 * down: a fixed 210-degree light track, then a progress arc over it painted with a sweep gradient.
 * setProgress turns a fraction into the progress sweep and setColorState picks the start and end
 * colours written into the gradient array. onDraw reads both on every pass, so their effect
 * appears on the next redraw, which neither setter requests itself. All sizes come from the
 * smaller view dimension at draw time.
 */
package com.netease.ntesci.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

public class CarHalfCircleView extends View{

    //三种状态的渐变色
    private static int colorGreyStart = 0xff62e7ec;
    /**
     * The grey pair holds the same values as the normal pair, so state 1 and the default state
     * draw alike.
     */
    private static int colorGreyEnd = 0xff5af9b4;
    
    private static int colorNormalStart = 0xff62e7ec;
    private static int colorNormalEnd = 0xff5af9b4;
    
    private static int colorWarnStart = 0xfff37b4c;
    private static int colorWarnEnd = 0xfffff280;
    
    private static int colorDangerStart = 0xffff3636;
    private static int colorDangerEnd = 0xffff6e3b;
    
    private static int colorTrack = 0xfff6f6f6;
    
    /**
     * Fractions of a full turn clockwise from three o'clock: 0.458 is about 165 degrees, where
     * both arcs start, 0.7 about 252 and 0.99 about 356 degrees.
     */
    private static float[] gradientPositions = {0.458f, 0.7f ,0.99f};
    
    /**
     * Must keep three entries to match gradientPositions, since SweepGradient requires arrays of
     * equal length; setColorState rewrites it in place.
     */
    private int[] gradientColors = {colorGreyStart, colorGreyEnd, colorGreyEnd};
    
    private float viewWidth;
    
    private float viewHeight;
    
    private float arcDiameter;
    
    private Paint progressPaint = new Paint();
    
    private Paint trackPaint = new Paint();
    
    /**
     * Degrees of the progress arc, from 0 to 210 once setProgress has run with a fraction between
     * 0 and 1.
     */
    private int progressSweep = 0;
    
    public CarHalfCircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public CarHalfCircleView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CarHalfCircleView(Context context) {
        super(context);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(measureSize(widthMeasureSpec), measureSize(heightMeasureSpec));
    }

    
    private static int measureSize(int measureSpec) {
        // Fallback size of 20 px, used as is for UNSPECIFIED and as a cap for AT_MOST; for example
        // AT_MOST 300 gives 20 while EXACTLY 300 gives 300.
        int result = 20;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else if (specMode == MeasureSpec.AT_MOST) {
            result = Math.min(result, specSize);
        }
        return result;
    }
    
    @Override
    protected void onDraw(Canvas canvas) {
        viewWidth = getWidth();
        viewHeight = getHeight();
        // Example: a 400 by 300 view gives a value of 270 here, a stroke of 10.8 and an arc radius
        // of 216 around (200, 240), so the top of the arc sits at y 24.
        arcDiameter = Math.min(viewWidth, viewHeight)*0.90f;
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG|Paint.FILTER_BITMAP_FLAG));
        // Moving the origin to the arc centre lets the bounds below be symmetric about zero.
        canvas.translate(viewWidth/2.0f, viewHeight*4.0f/5.0f);
        float arcThickness = arcDiameter * 0.04f;
        RectF bounds = new RectF(-arcDiameter*0.8f, -arcDiameter*0.8f, arcDiameter*0.8f, arcDiameter*0.8f);
        
        trackPaint.setColor(colorTrack);
        trackPaint.setStrokeWidth(arcThickness);
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setAntiAlias(true);
        // Starts at 165 degrees and sweeps 210 clockwise through the top at 270 to 375, which is
        // 15 degrees below the right horizontal.
        canvas.drawArc(bounds, 165f, 210f, false, trackPaint);

        // 圆弧绘制
        progressPaint.reset();
        // The paint is reset on each pass, so anti-aliasing, stroke width and style must be set
        // again here.
        progressPaint.setAntiAlias(true);
        new StringBuilder("doughnutColors[0]=").append(gradientColors[0]);
        progressPaint.setStrokeWidth(arcThickness);
        progressPaint.setStyle(Paint.Style.STROKE);
        // Gradient centre is given in translated coordinates, so the origin is the arc centre.
        SweepGradient sweepGradient = new SweepGradient(0f, 0f, gradientColors, gradientPositions);
        // Building the gradient on each draw means whatever setColorState last wrote into
        // gradientColors is what gets painted.
        progressPaint.setShader(sweepGradient);
        // 绘制圆弧
        canvas.drawArc(bounds, 165f, progressSweep, false, progressPaint);
    }
    
    /**
     * Maps 1 to the normal colours, 2 to warning, 3 to danger and any other value to grey.
     */
    public final void setColorState(int state){
        int start;
        int end;
        switch (state) {
            case 1:
                start = colorNormalStart;
                end = colorNormalEnd;
                break;
            case 2:
                start = colorWarnStart;
                end = colorWarnEnd;
                break;
            case 3:
                new StringBuilder("setColorState:").append(state);
                start = colorDangerStart;
                end = colorDangerEnd;
                break;
            default:
                start=colorGreyStart;
                end=colorGreyEnd;
                break;    
            
        }
        // Writing end into the last two slots keeps the colour constant from 0.7 to 0.99 of the
        // turn, past roughly 252 degrees.
        gradientColors[0] = start;
        gradientColors[1] = end;
        gradientColors[2] = end;
    }
    
    public final void setProgress(float progress){
        new StringBuilder("setProgress").append(progress);
        // Only values above 1 are capped; the product with 210 is truncated, so 0.5 gives 105
        // degrees and 0.33 gives 69.
        progress = progress>1.0f?1.0f:progress;
        progressSweep = (int) (progress * 210f);
    }
    
}
