/*
 * Helpers for local video files: one checks that a file holds a video track using Android's media
 * metadata reader, and one hands a file path to Glide to show a thumbnail in an ImageView.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;

/**
 * Has static methods only, so it is used without an instance.
 */
public abstract class VideoHelper {

    public static boolean isValid(Context context, File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();

        try {
            retriever.setDataSource(context, Uri.fromFile(file));

            // True only when the metadata reports "yes"; an audio-only file or a missing key gives
            // false.
            boolean hasVideo = "yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO));

            return hasVideo;
        } catch (RuntimeException e) {
            // An unreadable or unsupported file makes setDataSource throw, and that is reported as
            // not valid.
            return false;
        } finally {
            // Release runs on every path; its own failure is ignored so that it cannot replace the
            // result.
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    public static void getThumbnail(Context context, String videoFileName, ImageView viewThumbnail) {
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.isMemoryCacheable();

        File videoFile = new File(videoFileName);
        // Glide decodes a still frame from the local video file and loads it into the view
        // asynchronously.
        Glide.with(context)
                .setDefaultRequestOptions(requestOptions)
                .load(videoFile)
                .into(viewThumbnail);
    }
}
