package me.pete.ocarinalibrary.listener;

import me.pete.ocarinalibrary.helper.CoordinateHelper;

/**
 * Called on the main thread.
 */
public interface OnGetCoordinateListener {
    void onLocation(CoordinateHelper.Coordinate coordinate);
}
