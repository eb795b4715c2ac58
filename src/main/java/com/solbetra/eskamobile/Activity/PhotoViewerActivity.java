/*
 * Shows one photo with an optional delete button. Tapping the photo opens the zoom viewer when the
 * name has a jpg, jpeg or png ending. Delete removes the file and returns RESULT_OK to the caller.
 * The extras "path", "fileName" and "canDelete" drive all three. The displayed image is requested
 * by file name from a folder under the configured web address, whatever the path holds.
 */
package com.solbetra.eskamobile.Activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;

public class PhotoViewerActivity extends AppCompatActivity implements ActivityCore {

    private ImageButton imgBtnDelete;
    private ImageView imgPhoto;

    private Bundle bundle;

    private String path;
    private String fileName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_photoviewer);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        bundle = getIntent().getExtras();
        path = bundle.getString("path", "");
        fileName = bundle.getString("fileName", "");
    }

    @Override
    public void onComponent() {

        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgBtnDelete = (ImageButton) findViewById(R.id.imgBtnDelete);
    }

    @Override
    public void onComponentController() {
        // Both branches come down to the same rule: the delete button shows only when the
        // "canDelete" extra is true. Whether the path is remote does not change that.
        if ( path.startsWith("https://") || path.startsWith("http://")){
            imgBtnDelete.setVisibility(View.GONE);
            if(bundle.getBoolean("canDelete", false)){
                imgBtnDelete.setVisibility(View.VISIBLE);
            } else {
                imgBtnDelete.setVisibility(View.GONE);
            }
        } else {
            if(!bundle.getBoolean("canDelete", false)) {
                imgBtnDelete.setVisibility(View.GONE);
            } else {
                imgBtnDelete.setVisibility(View.VISIBLE);
            }
        }
        // Only fileName is used here; path plays no part in loading the image.
        ImageHelper.load(this, App.getfParamModel().getWEBADD() + "/storage/extra/", fileName, imgPhoto, true);

        imgPhoto.setOnClickListener( new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The check is case-sensitive, so "photo.JPG" does not open the zoom viewer.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(PhotoViewerActivity.this, PhotoZoomViewerActivity.class);
                    // The lowercase "filename" key is the one PhotoZoomViewerActivity reads.
                    intent.putExtra("filename", fileName);
                    intent.putExtra("path", path);
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * For a remote path, the file is removed from the media folder when a copy of that name exists
     * there, and otherwise from the image folder. A local path is deleted in place. RESULT_OK is
     * set whatever the delete call does.
     */
    public void onDelete(View view) {
        if ( path.startsWith("https://") || path.startsWith("http://")){
            // The name is appended directly, so the media folder path must end with a separator.
            File file = new File(App.getMediaFolder() + fileName);
            if (file.exists()){
                FileHelper.delete(App.getMediaFolder(), fileName);
            } else {
                FileHelper.delete(App.getImageFolder(), fileName);
            }
        } else {
            FileHelper.delete(path, fileName);
        }
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * An overload that takes a View, for use as a click handler; it just closes the screen.
     */
    public void onClose(View view) {

        onClose();
    }

    @Override
    public void onClose() {

        finish();
    }
}
