/*
 * Draws a filled white wave band and plays it as a fading horizontal sweep. onMeasure takes width
 * and height only from EXACTLY specs, and onDraw rebuilds the path every frame from the current dx
 * offset. startAnimation runs two animators together: one shifts dx through one wave period over
 * and over and keeps the view visible, the other fades alpha from 1 to 0. When the shift animator
 * ends, the view is hidden and isAnimating turns false.
 */
package com.garvoto.chatroom28.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnticipateInterpolator;
import android.view.animation.LinearInterpolator;

import com.garvoto.chatroom28.R;

/**
 * @description:波浪view
 */
public class WaveView extends View {
    /**
     * width and height stay 0 until an EXACTLY measure spec arrives and keep their last value
     * otherwise.
     */
    private int width;
    private int height;
    private int originY = 0;

    private Paint mPaint;
    private Path mPath;
    //使波浪左右移动的距离
    private int dx = 0;
    //开启动画的时长
    private int duration = 500;
    //波浪一个周期的宽度
    private int waveWidth;
    //波浪的高度
    private int waveHeight;
    private boolean rise;
    //重复播放的次数
    private int repeatCount = 5;
    private boolean isAnimating = false;

    public WaveView(Context context) {
        super(context);
        init();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WaveView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mPaint = new Paint();
        mPaint.setColor(getResources().getColor(R.color.white));
        mPaint.setAntiAlias(true);
        //绘制模式，一般是填充方式，描边，或者先描边，然后从内部填充
        mPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        mPath = new Path();
        // Wave period of 800 px; the shift animator also runs 0 to this value, so each pass moves
        // the wave exactly one period and the loop has no visible jump.
        waveWidth = 800;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //如果制定的是match_perant或者精确的值，那么直接使用
        if (widthMode == MeasureSpec.EXACTLY) {
            width = widthSize;
        }
        if (heightMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        }
        //波浪高度取控件高度的一半
        waveHeight = height / 2;
        // Under a non-EXACTLY spec the view reports its previous size, which starts at 0.
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPath.reset();
        //计算Path
        calculatePath();
        //绘制path
        canvas.drawPath(mPath, mPaint);
    }

    /**
     * Starts one period left of the view, shifted right by dx, at mid-height, and adds a crest and
     * a trough per period. Each control point lies a full height above or below mid-height, so
     * with height 100 the crest touches y 0 and the trough y 100. With width 1080, x takes -800,
     * 0, 800 and 1600, giving four periods.
     */
    private void calculatePath() {
        //path的起始位置
        mPath.moveTo(-waveWidth + dx, height / 2);
        for (int x = -waveWidth; x < width + waveWidth; x += waveWidth) {
            //贝塞尔曲线
            //波峰
            mPath.rQuadTo(waveWidth / 4, -height, waveWidth / 2, 0);
            //波谷
            mPath.rQuadTo(waveWidth / 4, height, waveWidth / 2, 0);
        }
        //把右边和底边围起来
        mPath.lineTo(width, height);
        // The outline then runs along the bottom and up the left edge, and close() joins it to the
        // off-screen start, so the fill covers the visible area under the curve.
        mPath.lineTo(0, height);
        mPath.lineTo(0, height / 2);
        //闭合区域
        mPath.close();
    }

    /**
     * Each call builds and starts a new pair of animators.
     */
    public void startAnimation(){

        //属性动画
        ValueAnimator animator = ValueAnimator.ofInt(0, waveWidth);
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        // Five repeats mean six passes of 500 ms, 3000 ms in all.
        animator.setRepeatCount(repeatCount);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                dx = (Integer) animation.getAnimatedValue();
                // Visibility is set again on every frame because the end listener leaves the view
                // INVISIBLE after a run; postInvalidate has onDraw rebuild the path with the new
                // dx.
                setVisibility(VISIBLE);
                postInvalidate();
            }
        });
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                isAnimating = true;
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the shift animator hides the view and clears the flag; the fade has no end
                // listener.
                setVisibility(INVISIBLE);
                isAnimating = false;
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(1, 0);
        // 500 × 5 = 2500 ms, so the fade reaches 0 before the shift animator's 3000 ms and the
        // last pass stays fully transparent.
        alphaAnimator.setDuration(duration * repeatCount);
        // AnticipateInterpolator makes the value rise a little past 1 before it drops to 0.
        alphaAnimator.setInterpolator(new AnticipateInterpolator());
        alphaAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                Float alpha = (Float) animation.getAnimatedValue();
                setAlpha(alpha);
            }
        });


        animator.start();
        alphaAnimator.start();
    }

    /**
     * True from the start of the shift animator until its end.
     */
    public boolean isAnimating() {
        return isAnimating;
    }
}
