/*
 * Callback for an FTP fetch with one success path and three failure paths, each given a version or
 * a url.
 */
package com.solbetra.eskamobile.Listener;

public interface OnFTPResponse {
    void onSuccessDownload(String version);
    void onDirectoryNotFound(String url);
    void onDataNotFound(String version);
    void onConnectionFailed(String url);
}
