/*
 * Callback with a single argument-free run method, separate from java.lang.Runnable.
 */
package com.solbetra.eskamobile.Listener;

public interface OnRunnableListener {
    void run();
}
