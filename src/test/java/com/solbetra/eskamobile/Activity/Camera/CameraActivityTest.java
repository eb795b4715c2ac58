/*
 * Runs the photo screen from start to finish under Robolectric. CameraStage prepares the salesman,
 * permissions, back camera and fix for each test, and the @Before hands it a plain blue 1280×720
 * scene to photograph. The public helpers are shared with the other camera and attendance tests:
 * allowAsked grants pending permission requests, waitFor polls a condition while advancing the
 * main looper, cameraUp waits for the CameraX provider, and started finds a started screen by its
 * class. The test takes the shot, follows it to CameraResultActivity, confirms there, and then
 * feeds that screen's result back by hand.
 */
package com.solbetra.eskamobile.Activity.Camera;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;

import androidx.camera.lifecycle.ProcessCameraProvider;

import com.google.android.gms.maps.model.LatLng;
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
import java.nio.file.Files;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import eskastub.shadows.StandInMap;

/** The photo screen as the attendance screen starts it: the shot is saved, stamped and handed back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CameraActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Rule
    public final CameraStage stage = new CameraStage();

    @Before
    public void aSceneInFrontOfTheCamera() throws Exception {
        // drawn is shared across tests; it is emptied here so the addMarker check sees only this
        // test's calls.
        StandInMap.drawn.clear();
        Bitmap scene = Bitmap.createBitmap(1280, 720, Bitmap.Config.ARGB_8888);
        scene.eraseColor(Color.rgb(30, 120, 200));
        CameraStage.show(scene);
    }

    /** Answers each permission the screen asks for as a user who allows it, through the system's request screen. */
    public static void allowAsked(Activity activity) {
        // Takes started intents until none is left, so every non-permission intent it meets is
        // dropped for good.
        for (Intent asked; (asked = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (!"android.content.pm.action.REQUEST_PERMISSIONS".equals(asked.getAction())) continue;
            String[] names = asked.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES");
            int[] granted = new int[names.length];
            java.util.Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            shadowOf(activity).receiveResult(asked, Activity.RESULT_OK, new Intent()
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
                    .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", granted));
            // Idling after each answer lets the screen react, possibly with a further request,
            // before the loop reads the next intent.
            AppDriver.idle();
        }
    }

    /** Lets the camera's threads and the main looper work until done holds (20 s at most). */
    public static void waitFor(String what, BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 100 ms of real time so the camera threads can work, then runs the
        // main-looper tasks due within one second of its clock. The 200 rounds bound the wait.
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        }
        // Checked once more after the loop, so a timeout fails with the message in what.
        assertTrue(what, done.getAsBoolean());
    }

    /** The back camera bound to the screen, as CameraX does once its provider is ready. */
    public static void cameraUp() throws InterruptedException {
        waitFor("the camera comes up", () -> ProcessCameraProvider.getInstance(RuntimeEnvironment.getApplication()).isDone());
        AppDriver.idle();
    }

    /** The screen of this type that the activity started (permission requests are started too). */
    static Intent started(Activity activity, Class<? extends Activity> type) {
        // Like allowAsked, it consumes what it reads: intents before the match, such as permission
        // requests with no component, are dropped.
        for (Intent intent; (intent = shadowOf(activity).getNextStartedActivity()) != null; ) {
            if (intent.getComponent() != null && intent.getComponent().getClassName().equals(type.getName())) {
                return intent;
            }
        }
        return null;
    }

    @Test
    public void theAttendancePhotoIsSavedStampedAndReturnedToItsCaller() throws Exception {
        File file = new File(App.getImageFolder() + "ABSENT_D01-S001-20261217.jpg");
        Intent intent = new Intent(app, CameraActivity.class);
        intent.putExtra("file", file);
        intent.putExtra("isAccurateLoc", true);
        CameraActivity camera = AppDriver.open(CameraActivity.class, intent);
        allowAsked(camera);
        cameraUp();

        AppDriver.tap(camera.findViewById(R.id.imgTakePicture));
        // The file appears only once the capture has been written.
        waitFor("the shot is saved", file::exists);
        Intent toResult = started(camera, CameraResultActivity.class);
        assertNotNull("the shot goes on to the result screen", toResult);
        Activity result = AppDriver.open(CameraResultActivity.class, toResult);
        waitFor("the shot is stamped", () -> result.findViewById(R.id.linearAction).getVisibility() == View.VISIBLE);
        assertTrue("the map was drawn on", StandInMap.drawn.stream().anyMatch(call -> ((String) call[0]).endsWith(".addMarker")));
        AppDriver.tap(result.findViewById(R.id.imgDone));
        assertTrue(result.isFinishing());

        // The result screen's intent is delivered by hand, because Robolectric does not pass
        // results between activities by itself.
        shadowOf(camera).receiveResult(toResult, Activity.RESULT_OK, shadowOf(result).getResultIntent());
        AppDriver.idle();
        assertTrue(camera.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        LatLng where = shadowOf(camera).getResultIntent().getParcelableExtra("coordinate");
        // -6.2 is the latitude that CameraStage sets through Visit.standAt.
        assertEquals(-6.2, where.latitude, 1e-6);
        Bitmap saved = BitmapFactory.decodeFile(file.getPath());
        assertNotNull("the photo is in the file its caller named", saved);
        // Bytes 1 to 3 of a PNG file spell PNG in its signature, whereas a JPEG starts with FF D8.
        // This tells the stamped file apart from the camera's JPEG.
        assertEquals("stamped: the watermark rewrites the shot as PNG", "PNG",
                new String(Files.readAllBytes(file.toPath()), 1, 3, java.nio.charset.StandardCharsets.US_ASCII));
    }
}
