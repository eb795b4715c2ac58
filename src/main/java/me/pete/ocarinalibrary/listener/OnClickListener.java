/*
 * A callback that takes no arguments and returns nothing.
 */
package me.pete.ocarinalibrary.listener;

public interface OnClickListener {
    void onClick();
}
