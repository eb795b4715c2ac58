package com.solbetra.eskamobile.Listener;

/**
 * Download failure, overall failure and cancellation are separate callbacks to implement.
 */
public interface OnUpdateApplicationListener {
    /**
     * Executed when the current version the same with the new version
     * */
    void onUpToDate();
    void onDownloaded();
    void onFailedDownload();
    /**
     * Executed when your update failed
     * */
    void onFailed();
    void onCanceled();
}
