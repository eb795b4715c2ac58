/*
 * Drives one Android view's alpha or layout size frame by frame from the interpolated time t of an
 * Animation, choosing the effect from an AnimationType fixed at construction. Size effects write
 * into the view's existing layout params and request a layout on each frame. An animation listener
 * set by both constructors makes the view visible before a fade-in and removes it from layout
 * after a fade-out. SkyAppBar builds a new instance for each run, sets its duration and starts it
 * on the view it was built for.
 */
package me.pete.skywardlibrary.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SkyViewAnimation extends Animation
{

    private View view;
    /**
     * originalWidth is read from the measured width when the animation is built, so it only holds
     * a real size if the view has already been measured; only RESIZE_WIDTH reads it. targetValue
     * is the end size in pixels for RESIZE_WIDTH and the two *_VISIBLE types, and stays 0 with the
     * two-argument constructor.
     */
    private int originalWidth, targetValue;
    private AnimationType animationType;

    /**
     * Suits the types that read no target size: the two fades and the two *_GONE slides.
     */
    public SkyViewAnimation(View view, AnimationType animationType) {
        this.view = view;
        this.originalWidth = view.getMeasuredWidth();
        this.animationType = animationType;
        setListener();
    }

    public SkyViewAnimation(View view, int targetValue, AnimationType animationType){
        this.view = view;
        this.originalWidth = view.getMeasuredWidth();
        this.targetValue = targetValue;
        this.animationType = animationType;
        setListener();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if(animationType == AnimationType.FADE_IN)
        {
            view.setAlpha(interpolatedTime);
            view.requestLayout();
        }
        else if(animationType == AnimationType.FADE_OUT)
        {
            view.setAlpha(1f - interpolatedTime);
            view.requestLayout();
        }
        else if(animationType == AnimationType.RESIZE_WIDTH)
        {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Moves linearly from the starting width to the target: going from 100 to 300 px at t
            // = 0.5 gives 100 + (200 * 0.5) = 200.
            float value = (targetValue - originalWidth) * interpolatedTime;
            layoutParams.width = originalWidth + (int)value;
            view.requestLayout();
        }
        else if(animationType == AnimationType.SLIDE_UP_VISIBLE)
        {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Grows from 0 up to targetValue whatever the height was before, so the view starts
            // fully collapsed.
            layoutParams.height = (int) (targetValue * interpolatedTime);
            view.requestLayout();
        }
        else if(animationType == AnimationType.SLIDE_UP_GONE)
        {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Scales the view's current height, not a stored start, by 1 - t, and reaches 0 at t =
            // 1.
            layoutParams.height = view.getHeight() - (int) (view.getHeight() * interpolatedTime);
            view.requestLayout();
        }
        else if(animationType == AnimationType.SLIDE_HORIZONTAL_VISIBLE)
        {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // Same as the vertical slide but on width, for example from 0 to a measured 60 px,
            // giving 30 px at t = 0.5.
            layoutParams.width = (int) (targetValue * interpolatedTime);
            view.requestLayout();
        }
        else if(animationType == AnimationType.SLIDE_HORIZONTAL_GONE)
        {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            layoutParams.width = view.getWidth() - (int) (view.getWidth() * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        // Returning true tells the animation framework that the view's bounds change during the
        // run, not just its drawing.
        return true;
    }

    private void setListener()
    {
        // An Animation keeps a single listener, so a caller that later sets its own replaces these
        // visibility steps.
        setAnimationListener(new AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if(animationType == AnimationType.FADE_IN)
                {
                    // Alpha is zeroed before the view is made visible so that it does not show at
                    // full opacity before the first frame runs.
                    view.setAlpha(0);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if(animationType == AnimationType.FADE_OUT)
                {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    public enum AnimationType
    {
        FADE_IN,
        FADE_OUT,
        RESIZE_WIDTH,
        SLIDE_UP_VISIBLE,
        SLIDE_UP_GONE,
        SLIDE_HORIZONTAL_VISIBLE,
        SLIDE_HORIZONTAL_GONE
    }

}
