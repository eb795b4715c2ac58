/*
 * Runs the QR scanner activity under Robolectric with native graphics, a granted camera permission
 * and a registered back camera, with a picture of a code placed in front of the camera. It then
 * fires the preview surface's callbacks by hand and polls until the activity finishes with the
 * decoded text as its result. The @After step clears the system property that carries the picture,
 * so later tests see no code.
 */
package com.solbetra.eskamobile.Activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.solbetra.eskamobile.Activity.Camera.CameraActivityTest;
import com.solbetra.eskamobile.Activity.Camera.CameraQrActivityTest;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import eskastub.shadows.ShadowImageCapture;

/** The live scanner as the sales-facility screen starts it: the code the camera sees comes back as text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScanQRCodeActivityTest {

    @After
    public void takeThePictureAway() {
        System.clearProperty(ShadowImageCapture.PICTURE_PROPERTY);
    }

    @Test
    public void theCodeTheCameraSeesComesBackAsText() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        // Registers camera id 0 as back-facing with orientation 90, so the shadow camera has
        // exactly one device to report.
        ShadowCamera.addCameraInfo(0, back);
        CameraQrActivityTest.putInFrontOfTheCamera("SF-0042");

        ScanQRCodeActivity scan = AppDriver.open(ScanQRCodeActivity.class, new Intent(app, ScanQRCodeActivity.class));
        SurfaceView surface = scan.findViewById(R.id.surfaceView);
        SurfaceHolder holder = surface.getHolder();
        // Robolectric's fake holder does not create the surface on its own, so each registered
        // callback is told by hand, as the platform would once the view is laid out.
        for (SurfaceHolder.Callback callback : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(holder); // the preview's surface is up
        }
        CameraActivityTest.waitFor("the code is read", scan::isFinishing);
        // Once the activity is finishing, the result must be RESULT_OK, with the text under the
        // extra named result.
        assertEquals(Activity.RESULT_OK, shadowOf(scan).getResultCode());
        assertEquals("SF-0042", shadowOf(scan).getResultIntent().getStringExtra("result"));
    }
}
