/*
 * Builds a pill-shaped track, a centred label and a round knob entirely in code, then drives the
 * knob through its own touch listener. Down records where the finger grips the knob, move clamps
 * the knob's translation to the track, and up or cancel decides whether the swipe counts, then
 * animates the knob back. The only state carried between touch events is downX. The listener is
 * read at release, so it may be set or replaced at any time before then.
 */
package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rensatia.core.system.library.skyward.listener.OnActiveListener;

import me.pete.skywardlibrary.Utils;

/**
 * A track with a text and a knob at its start. Dragging the knob to the far end calls the
 * OnActiveListener; the knob then slides back, so the action can be swiped again.
 */
public class SkySwipeButton extends RelativeLayout {

    /** Share of the free track the knob must pass on release to count as a swipe. */
    private static final float ACTIVE_RATIO = 0.85f;

    private final TextView txtCenter;
    private final ImageView imgKnob;
    private OnActiveListener onActiveListener;
    /**
     * The raw pointer x minus the knob's translation at touch-down, so the knob keeps its grip
     * point while moving; for example, down at raw 100 with translation 0 stores 100, and a move
     * to 180 gives translation 80.
     */
    private float downX;

    public SkySwipeButton(Context context) {
        this(context, null);
    }

    public SkySwipeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        int primary = Utils.getColorPrimaryFromThemeIfAvailable(context);
        // 50dp sets the label height and the knob's square side, and half of it as the corner
        // radius gives the track fully rounded ends.
        int height = Utils.toDIP(context, 50);

        GradientDrawable track = new GradientDrawable();
        track.setCornerRadius(height / 2f);
        track.setColor(Color.rgb(238, 238, 238));
        setBackground(track);

        txtCenter = new TextView(context);
        txtCenter.setGravity(Gravity.CENTER);
        txtCenter.setTextColor(primary);
        addView(txtCenter, new LayoutParams(LayoutParams.MATCH_PARENT, height));

        GradientDrawable knob = new GradientDrawable();
        knob.setShape(GradientDrawable.OVAL);
        knob.setColor(primary);
        imgKnob = new ImageView(context);
        imgKnob.setBackground(knob);
        imgKnob.setImageResource(android.R.drawable.ic_media_play);
        imgKnob.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        int padding = Utils.toDIP(context, 12);
        imgKnob.setPadding(padding, padding, padding, padding);
        addView(imgKnob, new LayoutParams(height, height));

        imgKnob.setOnTouchListener((view, event) -> onKnobTouch(event));
    }

    private boolean onKnobTouch(MotionEvent event) {
        // The free track length, recomputed on every event so a resize applies; for example, width
        // 300 and knob 50 give 250. If this is negative, the clamp below still pins the knob at 0.
        float maxX = getWidth() - imgKnob.getWidth();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking the drag.
                requestDisallowInterceptTouchEvent(true);
                downX = event.getRawX() - imgKnob.getTranslationX();
                return true;
            case MotionEvent.ACTION_MOVE:
                imgKnob.setTranslationX(Math.max(0, Math.min(maxX, event.getRawX() - downX)));
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Cancel never counts. The maxX > 0 test stops an unmeasured or too-narrow track
                // from counting, since translation 0 would otherwise pass 0 * 0.85. With maxX 250
                // the knob must reach 212.5.
                boolean active = event.getActionMasked() == MotionEvent.ACTION_UP
                        && maxX > 0 && imgKnob.getTranslationX() >= maxX * ACTIVE_RATIO;
                // The return animation starts before the listener runs, so the knob slides back
                // whether or not the swipe counted.
                imgKnob.animate().translationX(0).setDuration(200).start();
                if (active && onActiveListener != null) {
                    onActiveListener.onActive();
                }
                return true;
            default:
                // Pointer-down of other fingers and any other actions are left unconsumed.
                return false;
        }
    }

    public void setText(String text) {
        txtCenter.setText(text);
    }

    public void setOnActiveListener(OnActiveListener onActiveListener) {
        this.onActiveListener = onActiveListener;
    }
}
