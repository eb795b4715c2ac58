/*
 * Three callbacks with no arguments, passing none of the text or its changes.
 */
package me.pete.ocarinalibrary.listener;

public interface OnTextWatcherListener {
    void beforeTextChanged();

    void onTextChanged();

    void afterTextChanged();
}
