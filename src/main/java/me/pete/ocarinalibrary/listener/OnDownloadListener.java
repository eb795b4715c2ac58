package me.pete.ocarinalibrary.listener;

/**
 * Called on the main thread.
 */
public interface OnDownloadListener {
    void onSuccess();

    void onFailed();
}
