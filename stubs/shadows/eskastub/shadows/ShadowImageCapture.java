package eskastub.shadows;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CameraMetadata;
import android.net.Uri;
import android.util.Size;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.concurrent.Executor;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowCameraManager;
import org.robolectric.shadows.StreamConfigurationMapBuilder;

/**
 * Stand-in for the camera sensor behind CameraX's ImageCapture (a device): a still capture saves
 * the picture that the system property eskastub.camera.picture names, as the camera would save
 * its shot. addBackCamera gives Camera2 (through Robolectric's camera shadows) a back camera that
 * CameraX can bind preview, analysis and capture to.
 */
@Implements(value = ImageCapture.class, isInAndroidSdk = false)
public class ShadowImageCapture {

    public static final String PICTURE_PROPERTY = "eskastub.camera.picture";

    /** JPEG, YUV_420_888 and PRIVATE as the camera HAL names them. */
    private static final int[] HAL_FORMATS = {0x21, 0x23, 0x22};

    public static void addBackCamera(Context context) {
        CameraCharacteristics characteristics = ShadowCameraCharacteristics.newCameraCharacteristics();
        ShadowCameraCharacteristics shadow = Shadow.extract(characteristics);
        shadow.set(CameraCharacteristics.LENS_FACING, CameraMetadata.LENS_FACING_BACK);
        shadow.set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraMetadata.INFO_SUPPORTED_HARDWARE_LEVEL_LIMITED);
        shadow.set(CameraCharacteristics.SENSOR_ORIENTATION, 90);
        shadow.set(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES,
                new int[]{CameraMetadata.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE});
        StreamConfigurationMapBuilder streams = StreamConfigurationMapBuilder.newBuilder();
        // Small sizes too: CameraX caps the preview at the screen size (320x470 by default).
        for (Size size : new Size[]{new Size(1920, 1080), new Size(1280, 720), new Size(640, 480), new Size(320, 180)}) {
            for (int format : HAL_FORMATS) {
                streams.addOutputSize(format, size);
            }
        }
        shadow.set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, streams.build());
        ShadowCameraManager cameraManager = Shadow.extract(context.getSystemService(Context.CAMERA_SERVICE));
        cameraManager.addCamera("0", characteristics);
    }

    @Implementation
    protected void takePicture(ImageCapture.OutputFileOptions outputFileOptions, Executor executor,
                               ImageCapture.OnImageSavedCallback callback) {
        executor.execute(() -> {
            String picture = System.getProperty(PICTURE_PROPERTY);
            File file = outputFileOptions.getFile();
            try {
                if (picture == null) {
                    throw new IOException("no picture in front of the camera: set " + PICTURE_PROPERTY);
                }
                Files.copy(new File(picture).toPath(), file.toPath(), StandardCopyOption.REPLACE_EXISTING);
            } catch (IOException e) {
                callback.onError(new ImageCaptureException(ImageCapture.ERROR_FILE_IO, e.toString(), e));
                return;
            }
            callback.onImageSaved(new ImageCapture.OutputFileResults(Uri.fromFile(file)));
        });
    }
}
