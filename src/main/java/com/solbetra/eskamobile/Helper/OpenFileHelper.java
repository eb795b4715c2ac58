package com.solbetra.eskamobile.Helper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import com.solbetra.eskamobile.Activity.PdfViewerActivity;

import java.io.File;
import java.util.Locale;

/**
 * Opens a downloaded file: a PDF in the app's own viewer, any other file in the phone's app for
 * its type, through the app's FileProvider.
 */
public class OpenFileHelper {

    public static void openPDF(Context context, File file) {
        Intent intent = new Intent(context, PdfViewerActivity.class);
        intent.putExtra("filename", file.getName());
        intent.putExtra("path", file.getParent() + File.separator);
        start(context, intent);
    }

    /**
     * With withChooser the phone always asks which app opens the file.
     */
    public static void open(Context context, File file, boolean withChooser) {
        Uri uri = FileProvider.getUriForFile(context, "com.solbetra.eskamobile.provider", file);
        int dot = file.getName().lastIndexOf('.');
        String extension = dot < 0 ? "" : file.getName().substring(dot + 1).toLowerCase(Locale.ROOT);
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(extension);

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type != null ? type : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        start(context, withChooser ? Intent.createChooser(intent, file.getName()) : intent);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
