/*
 * Generic callback passing the clicked view, its item of type T, and its position.
 */
package com.solbetra.eskamobile.Listener;

import android.view.View;

public interface OnItemClickListener<T> {
    void onItemClick(View view, T param, int position);
}
