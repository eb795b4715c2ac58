/*
 * Runs an in-app photo capture screen on CameraX. Once camera, storage and location permissions
 * are granted in turn, it reads the target file and flags from the launching Intent, wires the
 * shutter, lens-flip, flash and tap-to-focus controls, and binds a 16:9 preview plus still capture
 * to the activity lifecycle. A shutter press writes to a shared temporary JPEG on a background
 * executor. Back on the main thread it then unbinds the camera, compresses the temp image into the
 * destination file's folder under that file's name, deletes the temp file and opens
 * CameraResultActivity. An OK result is handed back to the caller and the screen closes, while a
 * cancel reopens capture and rebinds the camera. The canTake flag lets only one capture run at a
 * time, and orientation changes reload the layout and rerun the whole preparation chain.
 */
package com.solbetra.eskamobile.Activity.Camera;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.util.TypedValue;
import android.view.Display;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Dimension;
import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.Camera;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.FocusMeteringAction;
import androidx.camera.core.ImageAnalysis;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.MeteringPoint;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.triforcelibrary.Triforce;

/**
 * BaseActivity supplies the permission requests, result callbacks and the onInstance/onComponent
 * hooks overridden below; this class keeps the camera state shared between the click handlers and
 * the bind steps.
 */
@SuppressLint("RestrictedApi")
public class CameraActivity extends BaseActivity {

    private PreviewView previewView;
    private ImageView imgTakePicture;
    private ImageView imgFlipCamera;
    private ImageView imgFlashMode;
    private ImageView imgFocusArea;

    /**
     * The main thread calls get() on this future in several places. Once the provider has
     * resolved, get() returns at once.
     */
    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    /**
     * Replaced on every bind; the current flashMode and display rotation are copied into each new
     * instance when it is built.
     */
    private ImageCapture imageCapture;
    /**
     * ImageCapture runs its save callbacks on this executor, which is why onImageSaved posts its
     * work to the main looper.
     */
    private Executor executor;
    /**
     * Result of the last bindToLifecycle. Tap-to-focus reads its CameraControl, and bindPreview
     * treats a non-null value as a sign that it must unbind first.
     */
    private Camera camera;

    /**
     * Lens that bindPreview requires; the flip button toggles it and it survives rebinds and
     * configuration changes on the same instance.
     */
    private int cameraLens = CameraSelector.LENS_FACING_BACK;
    /**
     * Cycled 0 → 1 → 2 → 0 by the flash button and passed straight to ImageCapture, where 0, 1 and
     * 2 are FLASH_MODE_AUTO, ON and OFF; the icons set in the listener match that order.
     */
    private int flashMode = 0;
    /**
     * Capture gate. It is set true only after a successful bind, when the result screen is
     * cancelled, or when a capture fails to save, and cleared as soon as a capture starts.
     */
    private boolean canTake;

    /**
     * Fixed path photoTemp.jpg in the app image folder; every capture overwrites it, and it is
     * deleted after compression.
     */
    private File fileTemp;
    /**
     * Destination from the "file" extra. After compression it is reassigned to the File that
     * Triforce returns, and that File is what gets forwarded and reused on the next shot.
     */
    private File file;
    private LatLng latLng;
    private boolean isGetCoordinate;
    /**
     * This flag and the next are read from the launching Intent and only forwarded to
     * CameraResultActivity.
     */
    private boolean isAccurateLoc;
    private boolean isWatermarkSf;

    // Google Map
    private GoogleMap googleMap;
    private Bitmap bitmap;

    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The portrait layout is loaded first; onConfigurationChanged swaps in the landscape
        // layouts when an orientation change is delivered.
        setContentView(R.layout.new_activity_camera_portrait);

        onPrepareActivity();
    }

    private void onPrepareActivity() {

        // Each permission is requested inside the previous grant callback, so setup runs only
        // after camera, storage and location are all granted.
        requestPermissionCamera(new OnRequestPermissionsResult() {
            @Override
            public void onGranted() {
                requestPermissionStorage(new OnRequestPermissionsResult() {
                    @Override
                    public void onGranted() {
                        requestPermissionLocation(new OnRequestPermissionsResult() {
                            @Override
                            public void onGranted() {
                                // Order matters: onInstance creates the provider future and
                                // executor, onComponent finds the views, and onComponentController
                                // attaches listeners to those views and ends by calling
                                // startCamera, which needs both.
                                onInstance();
                                onComponent();
                                onComponentController();
                                onFillLayout();
                            }

                            @Override
                            public void onDenied(boolean fromSetting) {

                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean fromSetting) {

                    }
                });
            }

            @Override
            public void onDenied(boolean fromSetting) {

            }
        });
    }

    @Override
    public void onInstance() {
        // Cast without a null check. The shutter path calls file.getName() and derives its folder,
        // so callers must pass a File under the "file" extra.
        this.file = (File) getIntent().getSerializableExtra("file");

        this.isAccurateLoc = getIntent().getBooleanExtra("isAccurateLoc", false);
        this.isWatermarkSf = getIntent().getBooleanExtra("isWatermarkSf", false);

        // The folder string is concatenated directly with the name, so it must end in a separator
        // for the temp file to land inside that folder.
        this.fileTemp = new File(App.getImageFolder() + "photoTemp.jpg");
        // Guarded because onConfigurationChanged reruns this method on the same instance; a new
        // executor per rotation would leave earlier threads that onDestroy never shuts down.
        if (this.executor == null) {
            this.executor = Executors.newSingleThreadExecutor();
        }
        // ProcessCameraProvider is process-wide, so each fresh future resolves to the same
        // provider as earlier calls.
        this.cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());

        if(cameraLens == CameraSelector.LENS_FACING_BACK) {
            cameraLens = CameraSelector.LENS_FACING_BACK;
        } else {
            cameraLens = CameraSelector.LENS_FACING_FRONT;
        }

    }

    @SuppressLint({"ClickableViewAccessibility", "WrongViewCast"})
    @Override
    public void onComponent() {

        // Views are looked up again on every preparation because onConfigurationChanged replaces
        // the content view, and old references would point into the discarded layout.
        this.previewView = findViewById(R.id.previewView);

        this.imgTakePicture = findViewById(R.id.imgTakePicture);
        this.imgFlipCamera = findViewById(R.id.imgFlipCamera);
        this.imgFlashMode = findViewById(R.id.imgFlashMode);
        this.imgFocusArea = findViewById(R.id.imgFocusArea);

    }

    @SuppressLint({"RestrictedApi", "ClickableViewAccessibility"})
    @Override
    public void onComponentController() {

        this.imgTakePicture.setOnClickListener(new View.OnClickListener() {
            @RequiresApi(api = Build.VERSION_CODES.M)
            @Override
            public void onClick(View v) {

                // Checked and cleared before capture starts, so taps while a capture is still
                // saving are ignored.
                if (canTake) {
                    try {
                        canTake = false;
                        // Output goes to the temp file, not the destination; compression produces
                        // the destination later.
                        ImageCapture.OutputFileOptions opf = new ImageCapture.OutputFileOptions.Builder(fileTemp).build();
                        imageCapture.takePicture(opf, executor, new ImageCapture.OnImageSavedCallback() {
                            @Override
                            public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                                // The save callback runs on the background executor, so provider,
                                // file and activity work is posted to the main looper.
                                new Handler(Looper.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {

                                        try {
                                            // Unbinding before compression leaves the camera idle
                                            // while the result screen is open; restartCamera
                                            // rebinds it on cancel or failure.
                                            cameraProviderFuture.get().unbindAll();

                                            // The size bounds follow screen orientation: 720 wide
                                            // by 1280 high in portrait, 1280 by 720 otherwise. The
                                            // destination folder and name come from the current
                                            // file.
                                            if (getOrientation() == Orientation.PORTRAIT) {
                                                file = new Triforce(getContext())
                                                        .setMaxWidth(720)
                                                        .setMaxHeight(1280)
                                                        .setQuality(App.getCompressImageSize())
                                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                        .setDestinationDirectoryPath(FileHelper.getLocationWithoutFilename(file))
                                                        .compressToFile(fileTemp, file.getName());
                                            } else {
                                                file = new Triforce(getContext())
                                                        .setMaxWidth(1280)
                                                        .setMaxHeight(720)
                                                        .setQuality(App.getCompressImageSize())
                                                        .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                                        .setDestinationDirectoryPath(FileHelper.getLocationWithoutFilename(file))
                                                        .compressToFile(fileTemp, file.getName());
                                            }

                                            // Deletes the temp capture by folder and name,
                                            // matching the path built in onInstance.
                                            FileHelper.delete(App.getImageFolder(), "photoTemp.jpg");

                                            Intent intent = new Intent(getContext(), CameraResultActivity.class);
                                            intent.putExtra("file", file);
                                            intent.putExtra("isAccurateLoc", isAccurateLoc);
                                            intent.putExtra("isWatermarkSf", isWatermarkSf);

                                            // On OK, the result screen's data goes straight back
                                            // to this activity's caller before closing. On cancel,
                                            // the user may shoot again, so the gate reopens and
                                            // the camera is rebound.
                                            startActivityForResult(intent, new OnActivityResult() {
                                                @Override
                                                public void onResultOk(Intent data) {
                                                    setResult(RESULT_OK, data);
                                                    onClose();
                                                }

                                                @Override
                                                public void onResultCancel(Intent data) {
                                                    canTake = true;
                                                    restartCamera();
                                                }
                                            });

                                        } catch (ExecutionException | InterruptedException | IOException e) {
                                            // After a compression or provider failure the camera
                                            // is rebound. canTake stays false until startCamera's
                                            // listener raises it after the bind returns.
                                            e.printStackTrace();
                                            restartCamera();
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(@NonNull ImageCaptureException exception) {
                                // Nothing was saved and the camera is still bound, so only the
                                // gate is reopened.
                                exception.printStackTrace();
                                canTake = true;
                            }
                        });
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });

        // Flipping only changes the field; restartCamera unbinds and rebinds so bindPreview builds
        // a selector for the new lens.
        this.imgFlipCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Flip Lens
                if (cameraLens == CameraSelector.LENS_FACING_BACK) {
                    cameraLens = CameraSelector.LENS_FACING_FRONT;
                } else {
                    cameraLens = CameraSelector.LENS_FACING_BACK;
                }

                // Rebind the camera with the new lens
                restartCamera();
            }
        });

        this.imgFlashMode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (flashMode == 1) {
                    flashMode = 2;
                    imgFlashMode.setImageDrawable(getDrawable(R.drawable.ic_round_flash_off_24));
                } else if (flashMode == 2) {
                    flashMode = 0;
                    imgFlashMode.setImageDrawable(getDrawable(R.drawable.ic_round_flash_auto_24));
                } else {
                    flashMode = 1;
                    imgFlashMode.setImageDrawable(getDrawable(R.drawable.ic_round_flash_on_24));
                }

                // Applied to the live ImageCapture at once. The field also carries the mode into
                // each new instance built by bindPreview.
                imageCapture.setFlashMode(flashMode);
            }
        });

        this.previewView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {

                // Acting only on ACTION_UP gives one focus request per tap. Returning true below
                // claims the gesture from its DOWN event, which is what lets the UP event reach
                // this listener.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The factory converts the touch position in view pixels into a metering point
                    // for the bound camera.
                    MeteringPoint point = previewView.getMeteringPointFactory().createPoint(event.getX(), event.getY());
                    FocusMeteringAction action;
                    try {
                        action = new FocusMeteringAction.Builder(point, FocusMeteringAction.FLAG_AF)
                                .disableAutoCancel() /* will hold focus on a subject until another focus action happens */
                                .build();

                        // camera is null before the first bind. The resulting exception lands in
                        // the catch below, so taps before binding do nothing.
                        camera.getCameraControl().startFocusAndMetering(action);

                        imgFocusArea.setVisibility(View.VISIBLE);
                        // Moves the indicator's top-left corner up and left by 50dp in pixels. At
                        // density 2.0 that is 100px, so a tap at (400, 600) puts the corner at
                        // (300, 500).
                        imgFocusArea.setY(event.getY() - toDIP(getContext(), 50));
                        imgFocusArea.setX(event.getX() - toDIP(getContext(), 50));
                        imgFocusArea.setAlpha(1.0f);
                        imgFocusArea.bringToFront();

                        // new Handler() uses the current thread's looper, the main one since touch
                        // events arrive there. After one second the indicator dims to 70% alpha
                        // and stays visible.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                imgFocusArea.setAlpha(0.7f);
                            }
                        }, 1000);
                    } catch (Exception e) {
                    }
                }
                return true;
            }
        });

        startCamera();
    }

    /**
     * Converts dp to pixels with the display metrics and truncates: 50dp at density 2.75 gives
     * 137.5, returned as 137.
     */
    public static int toDIP(@NonNull Context context, @Dimension(unit = Dimension.DP) int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    /**
     * Blocks on the provider future on the calling thread. Unbinding first lets startCamera bind a
     * fresh set of use cases.
     */
    private void restartCamera() {
        try {
            cameraProviderFuture.get().unbindAll();
            startCamera();
        } catch (ExecutionException | InterruptedException e) {
        }
    }

    private void startCamera() {
        // The listener runs on the main executor when the provider is ready, or right away if it
        // already is. canTake is raised only after bindPreview returns without throwing.
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    bindPreview(cameraProvider);
                    canTake = true;
                } catch (Exception e) {
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    void bindPreview(@NonNull ProcessCameraProvider cameraProvider) {
        // Preview and capture share a 16:9 target ratio so the framed preview matches the saved
        // photo's proportions.
        Preview preview = new Preview.Builder()
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build();

        CameraSelector cameraSelector = new CameraSelector.Builder()
                .requireLensFacing(cameraLens)
                .build();

        ImageAnalysis imageAnalysis = new ImageAnalysis.Builder().build();

        this.imageCapture = new ImageCapture.Builder()
                .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                .setFlashMode(flashMode)
                .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                .build();

        // After a configuration change this is the PreviewView from the newly set layout.
        preview.setSurfaceProvider(previewView.getSurfaceProvider());

        try {
            // Clears any earlier binding so only the use cases built here stay bound to this
            // lifecycle.
            if (camera != null) {
                cameraProvider = cameraProviderFuture.get();
                cameraProvider.unbindAll();
                camera = null;
            }
        } catch (ExecutionException | InterruptedException e) {
        }

        // The binding follows this activity's lifecycle, so CameraX starts and stops the camera
        // with it.
        camera = cameraProvider.bindToLifecycle(this, cameraSelector, preview, imageAnalysis, imageCapture);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        // For either orientation the current binding is torn down before the layout is replaced,
        // because the old PreviewView is about to be discarded.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE || newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            try {
                this.cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
                this.cameraProviderFuture.get().unbindAll();
            } catch (ExecutionException | InterruptedException e) {
            }
        }

        // Portrait reloads the portrait layout. Landscape picks a layout by display rotation, 90
        // or 270, and keeps the current view for any other rotation. The full permission and setup
        // chain then reruns, re-finding views, reattaching listeners and binding again.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            setContentView(R.layout.new_activity_camera_portrait);
            onPrepareActivity();
        } else if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Display screenOrientation = ((WindowManager) getSystemService(WINDOW_SERVICE)).getDefaultDisplay();
            if (screenOrientation.getRotation() == Surface.ROTATION_90) {
                setContentView(R.layout.new_activity_camera_landscape);
            } else if (screenOrientation.getRotation() == Surface.ROTATION_270) {
                setContentView(R.layout.new_activity_camera_reverse_landscape);
            }
            onPrepareActivity();
        } else {
            // Other orientation values are only logged, and the existing binding is kept.
            Log.w("tag", "other: " + newConfig.orientation);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The cast holds because onInstance creates the executor through newSingleThreadExecutor.
        // shutdown lets queued tasks finish but rejects new ones.
        if (executor != null) {
            ((ExecutorService) executor).shutdown();
        }
    }

    @Override
    public void onClose() {
        // Called after an OK result, so the result set just before is delivered to the caller.
        finish();
    }

    @Override
    public void onFillLayout() {

    }
}
