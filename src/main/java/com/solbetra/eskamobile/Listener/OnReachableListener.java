/*
 * Callback with two outcomes: internet access available, or access unavailable.
 */
package com.solbetra.eskamobile.Listener;

public interface OnReachableListener {
    void onInternetAccess();
    void onUnavailableAccess();
}
