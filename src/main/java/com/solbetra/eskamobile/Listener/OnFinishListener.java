/*
 * Callback with a single argument-free method, onFinish, for signalling completion.
 */
package com.solbetra.eskamobile.Listener;

public interface OnFinishListener {
    void onFinish();
}
