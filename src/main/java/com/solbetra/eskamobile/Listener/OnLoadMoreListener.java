/*
 * Callback with one argument-free method asking for more items.
 */
package com.solbetra.eskamobile.Listener;

public interface OnLoadMoreListener {
    void onLoadMore();
}
