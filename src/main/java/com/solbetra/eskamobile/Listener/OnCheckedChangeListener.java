/*
 * Callback that reports a new checked state as a boolean.
 */
package com.solbetra.eskamobile.Listener;

public interface OnCheckedChangeListener {
    void onCheckedChanged(boolean isChecked);
}
