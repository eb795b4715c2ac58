/*
 * Two callbacks with no arguments, one for success and one for failure.
 */
package me.pete.ocarinalibrary.listener;

public interface OnStoreFileListener {
    void onSuccessStoreFile();

    void onFailedStoreFile();
}
