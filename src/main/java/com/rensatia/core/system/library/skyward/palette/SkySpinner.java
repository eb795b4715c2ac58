/*
 * An AutoCompleteTextView used as a selector: it has no keyboard, no cursor, no long-press, and a
 * fixed arrow on the right. Gaining focus runs an empty filter, hides the keyboard and removes the
 * key listener so text cannot be typed. Short taps toggle the drop-down, which is tracked by
 * isPopup, and the dismiss listener and focus loss clear that flag. enoughToFilter always
 * returning true lets the list appear with no text entered.
 */
package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;
import androidx.core.content.ContextCompat;

import com.rensatia.core.R;

import java.util.Calendar;

public class SkySpinner extends AppCompatAutoCompleteTextView implements AutoCompleteTextView.OnDismissListener {
    private int mPosition = -1;
    /**
     * Whether the drop-down is treated as open; a tap sets it, and a second tap, onDismiss or
     * focus loss clears it.
     */
    private boolean isPopup;
    private long startClickTime;
    /**
     * Longest press, in milliseconds, that still counts as a tap.
     */
    private static final int MAX_CLICK_DURATION = 200;

    public SkySpinner(Context context) {
        super(context);
        setOnDismissListener(this);
        setLongClickable(false);
        setCursorVisible(false);
    }

    public SkySpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnDismissListener(this);
        setLongClickable(false);
        setCursorVisible(false);
    }

    public SkySpinner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnDismissListener(this);
        setLongClickable(false);
        setCursorVisible(false);
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);

        if (focused) {
            // Filters with an empty constraint, so the list is not narrowed by the current text.
            performFiltering("", 0);
            InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getWindowToken(),0);
            // With no key listener the text cannot be edited from a keyboard.
            setKeyListener(null);
            // Closes any drop-down opened by gaining focus; opening is left to the tap handler.
            dismissDropDown();
        } else {
            isPopup = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event)
    {
        if(!isEnabled())
        {
            return false;
        }
        Log.i("SkySpinner", "Masuk sini3");
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                startClickTime = Calendar.getInstance().getTimeInMillis();
                break;
            case MotionEvent.ACTION_UP:
                // A short tap toggles the drop-down
                long clickDuration = Calendar.getInstance().getTimeInMillis() - startClickTime;
                // For example, a 150 ms press toggles the drop-down and a 250 ms press does not,
                // but in both cases the event still reaches super.
                if(clickDuration < MAX_CLICK_DURATION)
                {
                    if(isPopup) {
                        dismissDropDown();
                        isPopup = false;
                    }
                    else
                    {
                        // Focus is requested first because the focus handler dismisses the
                        // drop-down, so showDropDown must come after it.
                        requestFocus();
                        showDropDown();
                        isPopup = true;
                    }
                }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void setCompoundDrawablesWithIntrinsicBounds(Drawable left, Drawable top, Drawable right, Drawable bottom) {
        // Any right drawable passed in is replaced by the arrow at alpha 128 of 255; mutate keeps
        // that alpha from changing other users of the same drawable. If the arrow cannot be
        // loaded, the caller's right drawable is kept.
        Drawable d = ContextCompat.getDrawable(getContext(), R.drawable.ic_baseline_expand_more_24);
        if (d != null) {
            d.mutate().setAlpha(128);
            right = d;
        }
        super.setCompoundDrawablesWithIntrinsicBounds(left, top, right, bottom);
    }

    @Override
    public boolean enoughToFilter() {
        // Returning true lets filtering and the drop-down run with zero characters typed.
        return true;
    }

    public int getPosition() {
        return mPosition;
    }

    @Override
    public void onDismiss() {
       // Keeps isPopup in step when the list closes by selection or an outside tap, so the next
       // tap opens it again.
       isPopup = false;
    }
}
