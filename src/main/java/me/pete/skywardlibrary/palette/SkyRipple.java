package me.pete.skywardlibrary.palette;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import me.pete.skywardlibrary.R;

/**
 * Wraps its content and draws a circle spreading over it: from the touch point when the content
 * is touched, and from the centre when performRipple() is called.
 */
public class SkyRipple extends FrameLayout {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private int rippleColor = Color.GRAY;
    private int rippleDuration = 350;
    private float centerX, centerY, progress;
    private ValueAnimator animator;

    public SkyRipple(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public SkyRipple(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0);
        rippleColor = a.getColor(R.styleable.Skyward_sky_rippleColor, rippleColor);
        rippleDuration = a.getInt(R.styleable.Skyward_sky_rippleDuration, rippleDuration);
        a.recycle();
    }

    /**
     * Applies to the ripples started after this call.
     */
    public void setRippleDuration(int rippleDuration) {
        this.rippleDuration = rippleDuration;
    }

    public void performRipple() {
        startRipple(getWidth() / 2f, getHeight() / 2f);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Only watches: the touch still goes on to the content.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            startRipple(event.getX(), event.getY());
        }
        return super.onInterceptTouchEvent(event);
    }

    private void startRipple(float x, float y) {
        if (animator != null) {
            animator.cancel();
        }
        centerX = x;
        centerY = y;
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(rippleDuration);
        animator.addUpdateListener(animation -> {
            progress = (float) animation.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (progress > 0f && progress < 1f) {
            // The circle grows to reach the farthest corner and fades out as it grows.
            float radius = (float) Math.hypot(Math.max(centerX, getWidth() - centerX), Math.max(centerY, getHeight() - centerY));
            paint.setColor(rippleColor);
            paint.setAlpha((int) (90 * (1f - progress)));
            canvas.drawCircle(centerX, centerY, radius * progress, paint);
        }
    }
}
