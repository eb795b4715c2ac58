/*
 * Callback with one method per dialog button: positive, neutral and negative.
 */
package com.solbetra.eskamobile.Listener;

public interface OnDialogResponseListener {
    void onPositiveButton();
    void onNeutralButton();
    void onNegativeButton();
}
