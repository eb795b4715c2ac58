/*
 * Wraps each click listener so a click within 2000 ms of the last accepted one is dropped.
 */
package me.pete.skywardlibrary.palette;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SkyFloatingActionButton extends FloatingActionButton{

    // Preventing Button Spamming
    private long lastClickTime = 0;

    public SkyFloatingActionButton(Context context) {
        super(context);
    }

    public SkyFloatingActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void setOnClickListener(final OnClickListener l) {
        // A null listener clears the handler directly instead of wrapping it.
        if (l == null) {
            super.setOnClickListener(null);
            return;
        }
        // Ignore clicks that come within 2 seconds of the last accepted one
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // An accepted click at 10000 ms blocks one at 11500 but not one at 12000, since a
                // gap of exactly 2000 passes.
                if (SystemClock.elapsedRealtime() - lastClickTime < 2000){
                    return;
                }

                // Stamped before the listener runs, so a slow listener still starts the window.
                lastClickTime = SystemClock.elapsedRealtime();
                l.onClick(view);
            }
        });
    }

}
