/*
 * Callback with one argument-free method, onComplete, for an image-compression step.
 */
package com.solbetra.eskamobile.Listener;

public interface OnCompressingImageListener {
    void onComplete();
}
