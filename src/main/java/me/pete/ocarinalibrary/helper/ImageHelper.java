package me.pete.ocarinalibrary.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public final class ImageHelper {

    /**
     * The picture stored at the path, or null when there is none or it cannot be read.
     */
    public static Bitmap readFromFile(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
