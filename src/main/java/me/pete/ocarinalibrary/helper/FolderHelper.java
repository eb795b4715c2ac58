package me.pete.ocarinalibrary.helper;

import android.content.Context;
import android.os.Build;
import android.os.Environment;

public final class FolderHelper {

    /**
     * The root the app keeps its folders under, without a trailing separator: the shared
     * external storage before Android 10, and the app's own external files folder from Android 10
     * on, where the shared one can no longer be written.
     */
    public static String getExternalStorageDirectory(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return context.getExternalFilesDir(null).getAbsolutePath();
        }
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
