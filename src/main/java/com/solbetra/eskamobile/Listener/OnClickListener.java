/*
 * Callback with a single argument-free method for reporting a click.
 */
package com.solbetra.eskamobile.Listener;

public interface OnClickListener {
    void onClick();
}
