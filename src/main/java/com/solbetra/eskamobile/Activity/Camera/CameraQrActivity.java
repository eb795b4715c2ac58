/*
 * Setup runs only after the chained permission grants. startCamera then binds a preview and a
 * capture use case and opens the shutter gate. A tap saves a raw shot to fileTemp on the capture
 * executor, and the callback posts onPhotoTaken to the main thread. There the shot is compressed
 * into the requested file, the QR code is read from it, and only then is the location fetched and
 * the result returned. canTake is the shared gate that keeps one shot in flight at a time.
 */
package com.solbetra.eskamobile.Activity.Camera;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.AspectRatio;
import androidx.camera.core.CameraSelector;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.Preview;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.view.PreviewView;
import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.vision.Frame;
import com.google.android.gms.vision.barcode.Barcode;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import com.google.common.util.concurrent.ListenableFuture;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import me.pete.triforcelibrary.Triforce;

/**
 * Takes a photo of a QR code with CameraX into the "file" extra and reads the code from that
 * photo. It returns RESULT_OK with the code's text under "result" and the location under
 * "coordinate" (LatLng). A photo without a readable code, or an inaccurate location when
 * "isAccurateLoc" is set, is refused and the camera opens again.
 */
@SuppressLint("RestrictedApi")
public class CameraQrActivity extends BaseActivity {

    private PreviewView previewView;
    private ImageView imgTakePicture;

    private ListenableFuture<ProcessCameraProvider> cameraProviderFuture;
    private ImageCapture imageCapture;
    private Executor executor;

    /**
     * False until the camera is bound and during each shot. It is set back on a capture error, a
     * compression failure, an unreadable code or after the accuracy warning, and stays false once
     * a result is returned.
     */
    private boolean canTake;
    /**
     * Starts as the caller's destination and is replaced by the compressor's returned file.
     */
    private File file;
    /**
     * The raw capture, with a fixed name that each shot overwrites.
     */
    private File fileTemp;
    private boolean isAccurateLoc;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_camera_portrait);

        // Setup runs only once camera, storage and location are granted, asked in that order.
        requestPermissionCamera(new OnRequestPermissionsResult() {
            @Override
            public void onGranted() {
                requestPermissionStorage(new OnRequestPermissionsResult() {
                    @Override
                    public void onGranted() {
                        requestPermissionLocation(new OnRequestPermissionsResult() {
                            @Override
                            public void onGranted() {
                                // Reached only when all three permissions are granted.
                                onInstance();
                                onComponent();
                                onComponentController();
                                onFillLayout();
                            }

                            @Override
                            public void onDenied(boolean fromSetting) {
                                // Any denial closes without setting a result, so the caller
                                // receives RESULT_CANCELED.
                                onClose();
                            }
                        });
                    }

                    @Override
                    public void onDenied(boolean fromSetting) {
                        onClose();
                    }
                });
            }

            @Override
            public void onDenied(boolean fromSetting) {
                onClose();
            }
        });
    }

    @Override
    public void onInstance() {
        // The caller must supply this File; its folder and name decide where the compressed photo
        // is written.
        file = (File) getIntent().getSerializableExtra("file");
        isAccurateLoc = getIntent().getBooleanExtra("isAccurateLoc", false);
        // Built by string concatenation, so the folder string must end with a separator for the
        // file to land inside it.
        fileTemp = new File(App.getImageFolder() + "photoTemp.jpg");
        // Receives the capture callbacks; shut down in onDestroy.
        executor = Executors.newSingleThreadExecutor();
        // Resolved asynchronously and consumed in startCamera.
        cameraProviderFuture = ProcessCameraProvider.getInstance(getContext());
    }

    @Override
    public void onComponent() {
        previewView = findViewById(R.id.previewView);
        imgTakePicture = findViewById(R.id.imgTakePicture);
    }

    @Override
    public void onComponentController() {
        imgTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores taps before the camera is bound and while a shot is being processed.
                if (!canTake) {
                    return;
                }
                canTake = false;
                ImageCapture.OutputFileOptions opf = new ImageCapture.OutputFileOptions.Builder(fileTemp).build();
                imageCapture.takePicture(opf, executor, new ImageCapture.OnImageSavedCallback() {
                    @Override
                    public void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
                        // The saved callback runs on the capture executor, so the work that shows
                        // toasts, dialogs and sets the result is moved to the main thread.
                        new Handler(Looper.getMainLooper()).post(new Runnable() {
                            @Override
                            public void run() {
                                onPhotoTaken();
                            }
                        });
                    }

                    @Override
                    public void onError(@NonNull ImageCaptureException exception) {
                        // A failed capture only reopens the gate, with no message.
                        canTake = true;
                    }
                });
            }
        });

        // Started after the tap listener is set, and the tap listener is inert until binding
        // succeeds and sets canTake.
        startCamera();
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Compresses the shot into the requested file, then reads the first barcode in it.
     */
    private void onPhotoTaken() {
        try {
            // Scales the shot to at most 720x1280 as JPEG at the app's quality, writing it beside
            // the requested file under the same name.
            file = new Triforce(getContext())
                    .setMaxWidth(720)
                    .setMaxHeight(1280)
                    .setQuality(App.getCompressImageSize())
                    .setCompressFormat(Bitmap.CompressFormat.JPEG)
                    .setDestinationDirectoryPath(FileHelper.getLocationWithoutFilename(file))
                    .compressToFile(fileTemp, file.getName());
            // The temp file is removed only on success; after a failure the next shot overwrites
            // it.
            FileHelper.delete(App.getImageFolder(), "photoTemp.jpg");
        } catch (Exception e) {
            canTake = true;
            return;
        }

        final String result = readQr(file);
        // An empty string covers an undecodable file, an unavailable detector and a picture
        // without a QR code.
        if (result.contentEquals("")) {
            FileHelper.delete(file);
            SkyToast.warning(getContext(), getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
            canTake = true;
            return;
        }

        // The location is fetched only for a photo that yielded a code.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // The same rule as CameraResultActivity: a positive FPARAM ACCURACY bounds the fix.
                if (isAccurateLoc && coordinate.getAccuracy() > App.getfParamModel().getACCURACY() && App.getfParamModel().getACCURACY() > 0) {
                    // Reached only when the caller asked for accuracy and the fix is worse than a
                    // positive limit. With a limit of 50, a fix of 80 lands here and one of 30
                    // returns the result; a limit of 0 never lands here.
                    new OcarinaDialog(getAppCompatActivity())
                            .setViewType(DialogTypeEnum.BASIC)
                            .cancelable(false)
                            .setTitle(getTranslation(R.string.warning))
                            .setMessage(getTranslation(R.string.message_notaccuratepleasephoto))
                            .setPositiveText(getTranslation(R.string.ok))
                            .setOnPositiveClicked(new OnClickListener() {
                                @Override
                                public void onClick() {
                                    // The dialog cannot be dismissed, so the photo is deleted and
                                    // shooting resumes only after OK.
                                    FileHelper.delete(file);
                                    canTake = true;
                                }
                            })
                            .show();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("result", result);
                    // LatLng is Parcelable, so the caller reads it back with getParcelableExtra.
                    intent.putExtra("coordinate", new LatLng(coordinate.getLatitude(), coordinate.getLongitude()));
                    setResult(RESULT_OK, intent);
                    onClose();
                }
            }
        });
    }

    /**
     * The raw text of the first barcode found in the picture, or "" when none can be read.
     */
    private String readQr(File picture) {
        // Null when the file is missing or is not a decodable image.
        Bitmap bitmap = BitmapFactory.decodeFile(picture.getAbsolutePath());
        if (bitmap == null) {
            return "";
        }
        BarcodeDetector barcodeDetector = new BarcodeDetector.Builder(getContext())
                .setBarcodeFormats(Barcode.QR_CODE)
                .build();
        try {
            if (!barcodeDetector.isOperational()) {
                return "";
            }
            SparseArray<Barcode> barcodes = barcodeDetector.detect(new Frame.Builder().setBitmap(bitmap).build());
            // Only the first detected code is used, and a code without raw text counts as
            // unreadable.
            if (barcodes.size() > 0 && barcodes.valueAt(0).rawValue != null) {
                return barcodes.valueAt(0).rawValue;
            }
            return "";
        } finally {
            // Runs on every return path after the detector is built, releasing its native
            // resources.
            barcodeDetector.release();
        }
    }

    private void startCamera() {
        cameraProviderFuture.addListener(new Runnable() {
            @Override
            public void run() {
                try {
                    // The listener runs once the future is done, so get returns without waiting.
                    ProcessCameraProvider cameraProvider = cameraProviderFuture.get();
                    Preview preview = new Preview.Builder()
                            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                            .build();
                    // The rotation is taken from the display at bind time.
                    imageCapture = new ImageCapture.Builder()
                            .setTargetRotation(getWindowManager().getDefaultDisplay().getRotation())
                            .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                            .build();
                    preview.setSurfaceProvider(previewView.getSurfaceProvider());

                    // Clears any previously bound use cases before binding the preview and capture
                    // together.
                    cameraProvider.unbindAll();
                    // Tied to this activity's lifecycle, so the camera stops and resumes with it.
                    cameraProvider.bindToLifecycle(CameraQrActivity.this, CameraSelector.DEFAULT_BACK_CAMERA, preview, imageCapture);
                    // Opens the shutter only after binding succeeds.
                    canTake = true;
                } catch (Exception e) {
                    // A failure to get the provider or to bind closes the screen without a result.
                    onClose();
                }
            }
        }, ContextCompat.getMainExecutor(this));
    }

    @Override
    protected void onDestroy() {
        // The field is typed Executor, and it stays null when a permission was denied; null fails
        // instanceof and skips the shutdown.
        if (executor instanceof ExecutorService) {
            ((ExecutorService) executor).shutdown();
        }
        super.onDestroy();
    }

    @Override
    public void onClose() {
        // Only finishes; any result is set before this is called.
        finish();
    }
}
