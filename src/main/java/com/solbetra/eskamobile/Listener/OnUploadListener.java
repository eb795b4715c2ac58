/*
 * Callback reporting upload progress as one int named tipe.
 */
package com.solbetra.eskamobile.Listener;

public interface OnUploadListener {
    void onProgress(int tipe);
}
