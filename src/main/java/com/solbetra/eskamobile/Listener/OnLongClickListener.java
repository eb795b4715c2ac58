/*
 * Long-press callback that takes the pressed view and returns a boolean result.
 */
package com.solbetra.eskamobile.Listener;

import android.view.View;

public interface OnLongClickListener {
    boolean onLongClick(View view);
}
