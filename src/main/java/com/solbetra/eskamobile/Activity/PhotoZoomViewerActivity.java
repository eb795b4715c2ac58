/*
 * Shows one image full screen with pinch zoom. It tries a local copy in the image folder first,
 * then the media folder, then loads from the remote path, and otherwise shows a profile
 * placeholder. The "filename" and "path" extras select the image. The back key is consumed, so the
 * app-bar icon is the way to close the screen.
 */
package com.solbetra.eskamobile.Activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.R;

import java.io.File;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class PhotoZoomViewerActivity extends AppCompatActivity implements ActivityCore {
    private SkyAppBar skyAppBar;

    private SubsamplingScaleImageView imgzoom;
    private String fileName;
    private String path;
    private Bundle bundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_photozoomviewer);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        bundle = getIntent().getExtras();

        // Both extras are required, since trim() on a missing one throws a NullPointerException.
        // The lowercase "filename" key matches what PhotoViewerActivity sends.
        fileName = getIntent().getStringExtra("filename").trim();
        path = getIntent().getStringExtra("path").trim();
    }

    @Override
    public void onComponent() {

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        imgzoom = (SubsamplingScaleImageView) findViewById(R.id.imgzoom);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setOnLeftIconClick( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClose();
            }
        });

        // The order sets priority: an image-folder copy wins over a media-folder copy of the same
        // name, and any local copy wins over the network even when path is a URL.
        File file = new File(App.getImageFolder() + fileName);
        File file2 = new File(App.getMediaFolder() + fileName);
        if (file.exists()) {
            Bitmap bitmap = ImageHelper.readFromFile(App.getImageFolder() + fileName);
            imgzoom.setImage( ImageSource.bitmap(bitmap));
        } else if (file2.exists()) {
            Bitmap bitmap = ImageHelper.readFromFile(App.getMediaFolder() + fileName);
            imgzoom.setImage( ImageSource.bitmap(bitmap));
        } else if (path.startsWith("https://") || path.startsWith("http://")) {
            ImageHelper.loadImageZoom(this, path, fileName, imgzoom);
        } else {
            // Used for a non-URL path with no local file.
            imgzoom.setImage( ImageSource.resource(R.drawable.ic_profile_276px));
        }
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * An overload that takes a View, for use as a click handler.
     */
    public void onClose(View view) {

        onClose();
    }

    @Override
    public void onClose() {

        finish();
    }

    /**
     * Camera, call, back and home presses are consumed and nothing more happens for them; any
     * other key returns false without calling the superclass.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {

            case KeyEvent.KEYCODE_CAMERA:
                return true;

            case KeyEvent.KEYCODE_CALL:
                return true;

            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        return false;
    }
}
