/*
 * A Robolectric test checks that the warning screen for automatic date and time stays open, with
 * its running flag and the app guard set, while automatic time zone is off, and that after a pause
 * and resume with both switches on it finishes and clears both flags.
 */
package com.solbetra.eskamobile.Activity.Validation;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.provider.Settings;

import com.solbetra.eskamobile.Application.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class AutoTimeAndTimeZoneNotActiveActivityTest {

    @Test
    public void staysWhileAutomaticTimeIsOffAndClosesOnceItIsOn() {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        // Only the time zone switch is off here, so one switch alone must keep the warning up.
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME, 1);
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME_ZONE, 0);
        // The guard is set beforehand so the test can see the screen clear it when it closes.
        App.setEskaGuardActive(true);

        ActivityController<AutoTimeAndTimeZoneNotActiveActivity> controller =
                Robolectric.buildActivity(AutoTimeAndTimeZoneNotActiveActivity.class).setup();
        AutoTimeAndTimeZoneNotActiveActivity activity = controller.get();

        // The cause is still there: the warning stays up and keeps the guard on.
        assertFalse(activity.isFinishing());
        assertTrue(AutoTimeAndTimeZoneNotActiveActivity.isIsActivityRunning());
        assertTrue(App.isEskaGuardActive());

        // Back from the date settings with both switches on.
        Settings.Global.putInt(resolver, Settings.Global.AUTO_TIME_ZONE, 1);
        // The pause and resume stand in for the return from the settings screen, where the
        // switches are read again.
        controller.pause().resume();

        assertTrue(activity.isFinishing());
        assertFalse(AutoTimeAndTimeZoneNotActiveActivity.isIsActivityRunning());
        assertFalse(App.isEskaGuardActive());
    }
}
