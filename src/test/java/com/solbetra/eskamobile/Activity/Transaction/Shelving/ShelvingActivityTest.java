package com.solbetra.eskamobile.Activity.Transaction.Shelving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.AppDriver;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.time.Duration;

/** The shelving screen's planogram picture: its fixed storage address is answered by the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ShelvingActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theAttachmentFromTheFixedStorageAddressArrivesFromTheStandInServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        new File(App.getMediaFolder()).mkdirs();

        // The full screen needs a visit's menus; the request is sent from the screen as it stands.
        ShelvingActivity shelving = Robolectric.buildActivity(ShelvingActivity.class, new Intent(app, ShelvingActivity.class)).get();
        Method download = ShelvingActivity.class.getDeclaredMethod("onDownloadAttachment", String.class, boolean.class);
        download.setAccessible(true);
        download.invoke(shelving, "Backwall_jpg.jpg", false);
        File saved = new File(App.getMediaFolder(), "Backwall_jpg.jpg");
        for (int i = 0; i < 50 && !saved.exists(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }

        assertTrue(saved.exists());
        assertArrayEquals(Files.readAllBytes(new File("stubs/seed/files/storage/extra/Backwall_jpg.jpg").toPath()),
                Files.readAllBytes(saved.toPath()));
    }
}
