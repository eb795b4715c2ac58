/*
 * Callback for copy, paste and cut, where only paste receives text, the clipboard string.
 */
package com.solbetra.eskamobile.Listener;

public interface OnTextContextMenuItem {
    void onCopy();
    void onPaste(String clipboard);
    void onCut();
}
