/*
 * Seeds the app database with a single salesman row, then fills the login form and taps submit.
 * Matching credentials must start MainActivity and finish the login screen, while a wrong
 * password, an empty one or an unknown number must leave it open with nothing started. The @Before
 * step runs before every case, so each submission meets the same single FPARAM row.
 */
package com.solbetra.eskamobile.Activity.Login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentValues;
import android.content.Intent;
import android.widget.EditText;

import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LoginActivityTest {

    @Before
    public void salesmanInEskaDb() {
        Application application = RuntimeEnvironment.getApplication();
        // Order matters: the migration runs first, then the config folder and table are made, and
        // the FPARAM insert comes last, once its table exists.
        VariableConfig.setDatabase(null);
        new Migration(application);
        // The config database, as the start-up leaves it (the login keeps its parameter table).
        new java.io.File(application.getExternalFilesDir(null), "config").mkdirs();
        DatabaseConfigHelper.createTable(application);
        ContentValues fparam = new ContentValues();
        fparam.put("SLSNO", "S001");
        fparam.put("SLSNAME", "BUDI");
        // Only this salesman exists: number S001 with the stored password. Each refused case below
        // differs from it in exactly one field.
        fparam.put("SLSPASS", "rahasia");
        VariableConfig.getDatabase(application).getWritableDatabase().insert("FPARAM", null, fparam);
    }

    private LoginActivity submit(String username, String password) {
        // Builds a fresh activity for each call through setup, so its views exist and each
        // submission is judged on its own activity.
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.edUsername)).setText(username);
        ((EditText) activity.findViewById(R.id.edPassword)).setText(password);
        AppDriver.tap(activity.findViewById(R.id.btnSubmit));
        return activity;
    }

    @Test
    public void theStoredSalesmanOpensTheMainScreen() {
        // Surrounding spaces and lower case still match S001, so the username must be compared
        // trimmed and without regard to case.
        LoginActivity activity = submit(" s001 ", "rahasia");

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aWrongPasswordOrAnEmptyEntryIsRefused() {
        LoginActivity wrong = submit("S001", "salah");
        assertNull(shadowOf(wrong).getNextStartedActivity());
        assertFalse(wrong.isFinishing());

        LoginActivity empty = submit("S001", "");
        assertNull(shadowOf(empty).getNextStartedActivity());
        assertFalse(empty.isFinishing());

        // The password is right but the number is unknown, so the username must match as well as
        // the password.
        LoginActivity otherSalesman = submit("S002", "rahasia");
        assertNull(shadowOf(otherSalesman).getNextStartedActivity());
        assertFalse(otherSalesman.isFinishing());
    }
}
