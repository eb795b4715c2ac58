/*
 * Callback with two outcomes for storing a file: failure or success.
 */
package com.solbetra.eskamobile.Listener;

public interface OnStoreFileListener {
    void onFailedStoreFile();
    void onSuccessStoreFile();
}
