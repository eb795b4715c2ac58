package me.pete.ocarinalibrary.listener;

public interface OnUploadListener {
    /**
     * @param progress percentage of the request body sent so far, 0 to 100
     */
    void onProgress(int progress);
}
