/*
 * Animates one view's alpha, width or height as an Android Animation. On each frame,
 * applyTransformation branches on the chosen AnimationType, writes the new value into the alpha or
 * layout params, and requests layout. The constructors capture the measured width once and install
 * a listener that shows a fade-in view at zero alpha when the animation starts and hides a
 * fade-out view when it ends.
 */
package com.rensatia.core.system.library.skyward.animation;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public class SkyViewAnimation extends Animation {

    public enum AnimationType {
        FADE_IN,
        FADE_OUT,
        RESIZE_WIDTH,
        SLIDE_UP_VISIBLE,
        SLIDE_UP_GONE,
        SLIDE_HORIZONTAL_VISIBLE,
        SLIDE_HORIZONTAL_GONE
    }

    private View view;
    /**
     * This is the end width or height in pixels for RESIZE_WIDTH and the two _VISIBLE slides; it
     * stays 0 under the two-argument constructor.
     */
    private int targetValue;
    /**
     * This is taken at construction, so RESIZE_WIDTH starts from the width measured before the
     * animation runs.
     */
    private int originalWidth;
    private AnimationType animationType;

    public SkyViewAnimation(View view, AnimationType animationType) {
        this.view = view;
        this.originalWidth = view.getMeasuredWidth();
        this.animationType = animationType;
        setListener();
    }

    public SkyViewAnimation(View view, int targetValue, AnimationType animationType) {
        this.view = view;
        this.originalWidth = view.getMeasuredWidth();
        this.targetValue = targetValue;
        this.animationType = animationType;
        setListener();
    }

    @Override
    protected void applyTransformation(float interpolatedTime, Transformation t) {
        if (animationType == AnimationType.FADE_IN) {
            view.setAlpha(interpolatedTime);
            view.requestLayout();
        } else if (animationType == AnimationType.FADE_OUT) {
            view.setAlpha(1 - interpolatedTime);
            view.requestLayout();
        } else if (animationType == AnimationType.RESIZE_WIDTH) {
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            // The width moves linearly from the captured width to the target; for example, going
            // from 100 to 300 at time 0.5 gives 100 + 200 * 0.5 = 200.
            layoutParams.width = (originalWidth + (int) ((targetValue - originalWidth) * interpolatedTime));
            view.requestLayout();
        } else if (animationType == AnimationType.SLIDE_UP_VISIBLE) {
            // The height grows from 0 to targetValue, whatever height the view started with.
            view.getLayoutParams().height = (int) (targetValue * interpolatedTime);
            view.requestLayout();
        } else if (animationType == AnimationType.SLIDE_UP_GONE) {
            // The current height is read on each frame, so the shrink compounds once layout
            // catches up: a 100-pixel view goes to 50 at time 0.5, then to 50 - 37 = 13 at time
            // 0.75.
            view.getLayoutParams().height = view.getHeight() - (int) (view.getHeight() * interpolatedTime);
            view.requestLayout();
        } else if (animationType == AnimationType.SLIDE_HORIZONTAL_VISIBLE) {
            view.getLayoutParams().width = (int) (targetValue * interpolatedTime);
            view.requestLayout();
        } else if (animationType == AnimationType.SLIDE_HORIZONTAL_GONE) {
            // The width shrinks with the same compounding as the vertical case, using the current
            // laid-out width.
            view.getLayoutParams().width = view.getWidth() - (int) (view.getWidth() * interpolatedTime);
            view.requestLayout();
        }
    }

    @Override
    public void initialize(int width, int height, int parentWidth, int parentHeight) {
        super.initialize(width, height, parentWidth, parentHeight);
    }

    @Override
    public boolean willChangeBounds() {
        return true;
    }

    private void setListener() {
        // Animation holds one listener, so a later setAnimationListener call would drop this
        // visibility handling.
        setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                if (animationType == AnimationType.FADE_IN) {
                    // Alpha is zeroed before the view becomes visible, so it does not flash at its
                    // old opacity.
                    view.setAlpha(0);
                    view.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                if (animationType == AnimationType.FADE_OUT) {
                    view.setVisibility(View.GONE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

}
