/*
 * Generic callback giving the view, its item of type T and the chosen MenuItem.
 */
package com.solbetra.eskamobile.Listener;

import android.view.MenuItem;
import android.view.View;

public interface OnMenuItemClickListener<T> {
    boolean onMenuItemClick(View view, T param, MenuItem item);
}
