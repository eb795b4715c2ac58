/*
 * Checks that the QR screen decodes a code it photographs. The @Before paints a QR code into the
 * camera's scene, and the test opens CameraQrActivity with the same extras the photo screen takes,
 * grants its permissions, taps the shutter and reads the text back from the result.
 * putInFrontOfTheCamera is static and public, so any test can put its own text in view.
 */
package com.solbetra.eskamobile.Activity.Camera;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;

/** The visit's QR scan as the route list starts it: the code in front of the camera comes back as text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraQrActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final CameraStage stage = new CameraStage();

    @Before
    public void aCustomersQrCodeInFrontOfTheCamera() throws Exception {
        putInFrontOfTheCamera("C001-ORBIS");
    }

    /** A photo of a QR code holding this text, where the stand-in camera sees it. */
    public static void putInFrontOfTheCamera(String text) throws Exception {
        // The matrix is 480 by 480 pixels with the margin included, and each true cell is drawn as
        // one black pixel.
        BitMatrix code = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 480, 480);
        Bitmap scene = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.WHITE);
        for (int y = 0; y < 480; y++) {
            for (int x = 0; x < 480; x++) {
                // The offsets centre the code: (1280 − 480) / 2 = 400 across and (720 − 480) / 2 =
                // 120 down.
                if (code.get(x, y)) scene.setPixel(400 + x, 120 + y, Color.BLACK);
            }
        }
        CameraStage.show(scene);
    }

    @Test
    public void theScannedCodeComesBackAsText() throws Exception {
        Intent intent = new Intent(app, CameraQrActivity.class);
        intent.putExtra("file", new File(App.getImageFolder() + "QR_D01-S001-C001-20261217.jpg"));
        intent.putExtra("isAccurateLoc", true);
        CameraQrActivity camera = AppDriver.open(CameraQrActivity.class, intent);
        CameraActivityTest.allowAsked(camera);
        CameraActivityTest.cameraUp();

        AppDriver.tap(camera.findViewById(R.id.imgTakePicture));
        // Finishing serves as the sign that the code has been read; the result code and text are
        // checked after it.
        CameraActivityTest.waitFor("the code is read", camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        assertEquals("C001-ORBIS", shadowOf(camera).getResultIntent().getStringExtra("result"));
    }
}
