package eskastub.shadows;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.hardware.Camera;
import java.util.List;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the camera sensor behind the old android.hardware.Camera API (a device), which
 * play-services-vision's CameraSource reads: when the preview starts, the sensor sees the picture
 * that the system property eskastub.camera.picture names and hands one preview frame (NV21, the
 * picture scaled to the preview size) to the preview callback, in one of the callback's buffers.
 * The rest is Robolectric's ShadowCamera.
 */
@Implements(Camera.class)
public class ShadowCameraPreview extends ShadowCamera {

    @Override
    @Implementation
    protected void startPreview() {
        super.startPreview();
        String picture = System.getProperty(ShadowImageCapture.PICTURE_PROPERTY);
        List<byte[]> buffers = getAddedCallbackBuffers();
        Bitmap seen = picture == null ? null : BitmapFactory.decodeFile(picture);
        if (seen == null || buffers.isEmpty()) {
            return;
        }
        Camera.Size size = getParameters().getPreviewSize();
        Bitmap frame = Bitmap.createScaledBitmap(seen, size.width, size.height, true);
        byte[] nv21 = buffers.get(0);
        int[] pixels = new int[size.width * size.height];
        frame.getPixels(pixels, 0, size.width, 0, 0, size.width, size.height);
        for (int i = 0; i < pixels.length; i++) {
            int p = pixels[i];
            nv21[i] = (byte) ((299 * Color.red(p) + 587 * Color.green(p) + 114 * Color.blue(p)) / 1000);
        }
        java.util.Arrays.fill(nv21, pixels.length, nv21.length, (byte) 128); // no colour
        invokePreviewCallback(nv21);
    }
}
