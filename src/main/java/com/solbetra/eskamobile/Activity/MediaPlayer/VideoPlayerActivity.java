/*
 * Plays the video file named by the "filename" and "path" intent extras full screen, with a
 * MediaController. path and filename are joined, and the resulting file is turned into a content
 * Uri through a FileProvider whose authority is the package name plus ".provider". Playback starts
 * straight from onComponentController. A background thread posts a check to the main-thread
 * handler once a second that re-applies SYSTEM_UI_FLAG_FULLSCREEN after the status bar has been
 * seen for about two ticks. onInstance must run before onComponentController because it creates
 * the handler and the controller those steps use.
 */
package com.solbetra.eskamobile.Activity.MediaPlayer;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.R;

import java.io.File;

public class VideoPlayerActivity extends AppCompatActivity implements ActivityCore {
    private VideoView videoView;

    private MediaController mediaController;

    //=========PARAMETER===========================================================================//
    private String filename;
    private String path;
    /**
     * True while the tick is waiting to re-hide a status bar it has found showing.
     */
    private boolean statusBarVisibility;
    private Handler handler;
    private volatile boolean destroyed;
    private Thread mThread;
    /**
     * Ticks counted since the status bar was found showing; the bar is hidden again when this
     * reaches 2.
     */
    private int timeVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_videoplayer);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getStringExtra returns null for an absent extra, so trim() needs both extras. path is
        // joined directly to filename, so it must end with a separator.
        filename = getIntent().getStringExtra("filename").trim();
        path = getIntent().getStringExtra("path").trim();

        statusBarVisibility = false;
        handler = new Handler();
        timeVisible = 1;

        mediaController = new MediaController(this);
    }

    @Override
    public void onComponent() {
        videoView = (VideoView) findViewById(R.id.videoView);
    }

    @Override
    public void onComponentController() {
        // Once a second: hide the status bar again a short while after it has been shown
        mThread = new Thread(){
            @Override
            public void run() {
                while(!destroyed) {
                    try  {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if(destroyed){
                                    return;
                                }
                                try{
                                    // The flags must equal SYSTEM_UI_FLAG_FULLSCREEN exactly; any
                                    // other value counts as a visible bar. Example: tick 1 finds
                                    // the bar showing and sets timeVisible to 1. Tick 2 raises it
                                    // to 2. Tick 3 re-applies fullscreen and clears
                                    // statusBarVisibility.
                                    if(!statusBarVisibility){
                                        if(getWindow().getDecorView().getSystemUiVisibility() != View.SYSTEM_UI_FLAG_FULLSCREEN){
                                            statusBarVisibility = true;
                                            timeVisible = 1;
                                        }
                                    } else {
                                        if(timeVisible >= 2){
                                            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);
                                            statusBarVisibility = false;
                                        } else {
                                            timeVisible = timeVisible + 1;
                                        }
                                    }
                                } catch (Exception e){}
                            }
                        });

                        Thread.sleep(1000L);
                    } catch (Exception e) {

                    }
                }
            }
        };
        mThread.start();
        // The posted checks run on the main thread only after onCreate returns, so the first check
        // already finds the flag set and stays idle.
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_FULLSCREEN);

        // Places the playback controls over videoView.
        mediaController.setAnchorView(videoView);

        // getUriForFile throws IllegalArgumentException when the file lies outside the paths the
        // provider is configured to share.
        Uri video = FileProvider.getUriForFile(VideoPlayerActivity.this, getApplicationContext().getPackageName() + ".provider" ,new File(path+filename));

        videoView.setMediaController(mediaController);

        videoView.setVideoURI(video);
        videoView.requestFocus();
        // Called before the video is prepared; VideoView records the request and begins playing
        // once preparation finishes.
        videoView.start();
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    protected void onDestroy() {
        destroyed = true;
        // The interrupt wakes the worker from sleep so it sees destroyed and exits. Removing
        // queued posts keeps pending checks from touching the window.
        if(mThread != null) mThread.interrupt();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Locks the requested orientation to the one the device has just switched to; any other
        // orientation value leaves the request unchanged.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }
        else if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
    }
}
