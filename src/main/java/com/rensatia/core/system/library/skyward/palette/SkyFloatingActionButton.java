/*
 * Debounces clicks on a floating action button: each listener is wrapped so that a tap arriving
 * less than 500 ms after the last accepted tap is ignored. A null listener clears the click
 * listener with no wrapper.
 */
package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class SkyFloatingActionButton extends FloatingActionButton {

  private long lastClickTime = 0;

  public SkyFloatingActionButton(Context context) {
    super(context);
  }

  public SkyFloatingActionButton(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void setOnClickListener(final OnClickListener listener) {
    if (listener == null) {
      super.setOnClickListener(null);
      return;
    }

    super.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (SystemClock.elapsedRealtime() - lastClickTime < 500) {
          return;
        }
        // Only accepted taps update the timestamp. For example, taps at 10000 and 10600 ms both
        // run, while a tap at 10300 ms is dropped.
        lastClickTime = SystemClock.elapsedRealtime();
        listener.onClick(v);
      }
    });
  }

}
