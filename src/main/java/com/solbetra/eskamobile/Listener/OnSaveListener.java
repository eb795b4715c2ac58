/*
 * Callback with two outcomes for a save step: saved or discarded.
 */
package com.solbetra.eskamobile.Listener;

public interface OnSaveListener {
    void onSaved();
    void onDiscard();
}
