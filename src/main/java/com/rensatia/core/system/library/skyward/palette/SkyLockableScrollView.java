/*
 * Makes a ScrollView whose scrolling can be switched off through a flag. While the flag is false,
 * it neither intercepts touches from its children nor claims a new gesture, so the content stays
 * where it is.
 */
package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

public class SkyLockableScrollView extends ScrollView {

  /**
   * Starts as true, so scrolling works until it is disabled.
   */
  private boolean mScrollable = true;

  public SkyLockableScrollView(Context context) {
    super(context);
  }

  public SkyLockableScrollView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public SkyLockableScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public SkyLockableScrollView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  @Override
  public boolean onTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        // Returning false on ACTION_DOWN declines the gesture, so the later move events of that
        // touch do not come back here for scrolling.
        return mScrollable && super.onTouchEvent(ev);
    }

    return super.onTouchEvent(ev);
  }

  // Call this method to turn off scrolling
  public void setScrollingEnabled(boolean enabled) {
    mScrollable = enabled;
  }

  public boolean isScrollable() {
    return mScrollable;
  }

  @Override
  public boolean onInterceptTouchEvent(MotionEvent ev) {
    // Don't do anything with intercepted touch events if
    // we are not scrollable
    return mScrollable && super.onInterceptTouchEvent(ev);
  }

}
