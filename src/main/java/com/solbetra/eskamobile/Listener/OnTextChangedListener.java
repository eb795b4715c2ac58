/*
 * Three argument-free hooks for before, during and after a text change; no text is passed.
 */
package com.solbetra.eskamobile.Listener;

public interface OnTextChangedListener {
    void beforeTextChanged();
    void onTextChanged();
    void afterTextChanged();
}
