/*
 * Runs the whole first-run sign-in through AppDriver against the server held by the JUnit rule,
 * once with the flag true and once with false. Each run must end on MainActivity.
 */
package com.solbetra.eskamobile.Activity.InitiateData;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server settings typed in, the salesman's data downloaded, the salesman logged in. */
@RunWith(RobolectricTestRunner.class)
public class InitiateDataActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void theDataFromFtpLogsTheSalesmanIn() throws Exception {
        Activity main = AppDriver.signIn(server.get(), true);

        assertEquals(MainActivity.class, main.getClass());
        // With the flag true, distributor id D01 must then be loaded into the app-wide parameter
        // model.
        assertEquals("D01", App.getfParamModel().getDISTID());
    }

    @Test
    public void theDataFromTheApiLogsTheSalesmanIn() throws Exception {
        Activity main = AppDriver.signIn(server.get(), false);

        assertEquals(MainActivity.class, main.getClass());
        // Only the first getData request body is checked, and it must carry salesman number S001
        // as a JSON pair.
        assertTrue(server.get().received("/api/v1/getData").get(0).contains("\"SLSNO\":\"S001\""));
    }
}
