/*
 * Runs a camera preview through a barcode detector and returns the first non-empty decoded value
 * as the "result" extra with RESULT_OK. The detector, camera source and surface callback are
 * rebuilt on every onResume and released in onPause. The callback starts the camera when the
 * surface exists and camera permission is granted, and asks for that permission otherwise.
 * Detections arrive off the UI thread and are posted back to it before the activity finishes. An
 * animated bar plays once over the preview while scanning.
 */
package com.solbetra.eskamobile.Activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;

import com.solbetra.eskamobile.R;
import com.google.android.gms.vision.CameraSource;
import com.google.android.gms.vision.Detector;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;

import java.io.IOException;

import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ScanQRCodeActivity extends AppCompatActivity {
    SurfaceView surfaceView;
    TextView txtBarcodeValue;
    private BarcodeDetector barcodeDetector;
    private CameraSource cameraSource;
    private SurfaceHolder.Callback surfaceCallback;
    /**
     * The request code sent with the camera permission request.
     */
    private static final int REQUEST_CAMERA_PERMISSION = 201;
    /**
     * The last decoded value; it stays empty until a barcode is read, and both the button and the
     * detector processor read it.
     */
    String intentData = "";
    boolean isEmail = false;
    Button btnAction;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scanqrcode);
        initViews();
    }

    private void initViews() {
        txtBarcodeValue = findViewById(R.id.txtBarcodeValue);
        surfaceView = findViewById(R.id.surfaceView);
        btnAction = findViewById(R.id.btnAction);
        btnAction.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button accepts only a non-empty decoded value; otherwise it shows a toast
                // and scanning continues.
                if (intentData.length() > 0) {
                    Intent intent = new Intent();
                    intent.putExtra("result", intentData);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    SkyToast.info(ScanQRCodeActivity.this, "QR Code not accepted.", Toast.LENGTH_LONG).show();
                }
            }
        });

        final View bar = findViewById(R.id.bar);

        //Load animation
        Animation animation = AnimationUtils.loadAnimation(this, R.anim.anim_scan);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {

                // The bar is hidden once the animation ends.
                bar.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });

        bar.setVisibility(View.VISIBLE);
        bar.startAnimation(animation);
    }

    /**
     * Runs on every onResume, so fresh objects replace the ones onPause released, and the toast
     * shows on each resume.
     */
    private void initialiseDetectorsAndSources() {
        Toast.makeText(getApplicationContext(), "Barcode scanner started", Toast.LENGTH_SHORT)
                .show();
        barcodeDetector = new BarcodeDetector.Builder(this)
                .setBarcodeFormats(Barcode.ALL_FORMATS)
                .build();
        cameraSource = new CameraSource.Builder(this, barcodeDetector)
                .setRequestedPreviewSize(1920, 1080)
                .setAutoFocusEnabled(true)
                .build();
        surfaceCallback = new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                try {
                    // Without permission, the camera is not started in this pass; when the
                    // permission dialog closes, the activity resumes and this setup runs again.
                    if (ActivityCompat.checkSelfPermission(ScanQRCodeActivity.this,
                            android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(surfaceView.getHolder());
                    } else {
                        ActivityCompat.requestPermissions(ScanQRCodeActivity.this, new String[]{
                                android.Manifest.permission.CAMERA
                        }, REQUEST_CAMERA_PERMISSION);
                    }
                } catch (IOException e) {
                    // A camera that fails to start ends the screen after the toast, with no result
                    // set.
                    e.printStackTrace();
                    Toast.makeText(ScanQRCodeActivity.this, "Unable to start the camera.", Toast.LENGTH_LONG).show();
                    finish();
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Stops the preview when the surface goes away; the objects are kept until onPause
                // releases them.
                cameraSource.stop();
            }
        };
        surfaceView.getHolder().addCallback(surfaceCallback);
        // A surface that is already up (after a pause, such as the permission dialog) calls no
        // surfaceCreated, so the camera is started here.
        if (surfaceView.getHolder().getSurface() != null && surfaceView.getHolder().getSurface().isValid()
                && ActivityCompat.checkSelfPermission(this,
                android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            surfaceCallback.surfaceCreated(surfaceView.getHolder());
        }
        barcodeDetector.setProcessor(new Detector.Processor<Barcode>() {
            @Override
            public void release() {
            }

            @Override
            public void receiveDetections(Detector.Detections<Barcode> detections) {
                // This runs on the detector's thread. Only the first item is used when several
                // codes are seen at once.
                final SparseArray<Barcode> barcodes = detections.getDetectedItems();
                if (barcodes.size() != 0) {
                    // Posting to a view moves setResult, finish and the toast onto the UI thread.
                    txtBarcodeValue.post(new Runnable() {
                        @Override
                        public void run() {
                            intentData = barcodes.valueAt(0).displayValue;
                            if (intentData.length() > 0) {
                                Intent intent = new Intent();
                                intent.putExtra("result", intentData);
                                setResult(RESULT_OK, intent);
                                finish();
                            } else {
                                // An empty value leaves the screen open and scanning goes on.
                                SkyToast.info(ScanQRCodeActivity.this, "QR Code not accepted.", Toast.LENGTH_LONG).show();
                            }
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The callback is removed first, so a later surfaceDestroyed does not call stop on the
        // released source.
        surfaceView.getHolder().removeCallback(surfaceCallback);
        // Frees the camera; onResume builds a new one.
        cameraSource.release();
    }

    @Override
    protected void onResume() {
        super.onResume();
        initialiseDetectorsAndSources();
    }

}
