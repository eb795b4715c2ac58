/*
 * Generic callback handing a filter value of type T to the listener.
 */
package com.solbetra.eskamobile.Listener;

public interface OnSetFilterListerner<T> {
    void onSetFilter(T param);
}
