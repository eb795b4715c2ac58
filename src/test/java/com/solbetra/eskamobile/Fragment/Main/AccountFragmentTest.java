/*
 * Signs in against the test server, opens the Account tab and taps its Profile, About and Exit
 * rows in turn. Each screen is picked up through AppDriver.follow from the main activity. The
 * expected profile texts are the ones the server returns for salesman S001.
 */
package com.solbetra.eskamobile.Fragment.Main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/** My profile, About and Exit from the Account tab. */
@RunWith(RobolectricTestRunner.class)
public class AccountFragmentTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void profileAndAboutShowTheSalesmanAndTheVersionAndExitEndsTheApp() throws Exception {
        Activity main = AppDriver.signIn(server.get(), true);
        AppDriver.accountTab(main);

        AppDriver.tap(main.findViewById(R.id.linearProfile));
        Activity profile = AppDriver.follow(main);
        assertEquals("Budi Santoso", text(profile, R.id.txtSlsname));
        assertEquals("S001", text(profile, R.id.txtSlsno));
        assertEquals("PT Sumber Rejeki Distribusi", text(profile, R.id.txtBranch));
        assertEquals("Jl. Merdeka 10, Bandung", text(profile, R.id.txtBranchAddress));

        AppDriver.tap(main.findViewById(R.id.linearAbout));
        Activity about = AppDriver.follow(main);
        // The version is compared with ApplicationHelper.getVersion rather than a fixed string, so
        // this check keeps passing when the app's version changes.
        assertEquals(ApplicationHelper.getVersion(main), text(about, R.id.txtVersion));

        AppDriver.tap(main.findViewById(R.id.linearExit));
        assertTrue(main.isFinishing());
        // ShadowProcess records the kill of this pid in place of ending the test's process.
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    /**
     * Throws ClassCastException when the view is not a TextView, and NullPointerException when the
     * id is missing from the activity.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
