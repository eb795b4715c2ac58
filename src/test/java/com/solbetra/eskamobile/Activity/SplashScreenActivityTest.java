/*
 * Drives the splash screen through AppDriver and the server rule in five situations: a low-storage
 * stop that clears once space is freed, the update check on a normal start, a start with the
 * server stopped, a newer package offered and downloaded, and a deleted database brought back from
 * the backup. Most cases sign in first, so the database, settings and backup exist. Each then
 * starts the splash again behind the legal check and follows the activities it opens.
 */
package com.solbetra.eskamobile.Activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Environment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Activity.Login.LoginActivity;
import com.solbetra.eskamobile.Activity.Restore.RestoreActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Activity.Transaction.Visit;
import com.solbetra.eskamobile.Activity.Validation.StorageAlertActivity;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.DAOImpl.FBalanceStsDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.nio.file.Files;

/** The start-up gate's storage check, the update check and the restore from the backup. */
@RunWith(RobolectricTestRunner.class)
public class SplashScreenActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @Test
    public void shortStorageHoldsTheStartUntilSpaceIsFreed() throws Exception {
        // 5% of the internal storage free.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 50, 50);
        SplashScreenActivity splash = AppDriver.startBehindLegalCheck();
        Activity alert = AppDriver.follow(splash);
        assertEquals(StorageAlertActivity.class, alert.getClass());
        // While space is short, the alert has set no result.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(alert).getResultCode());

        // The user frees space in the settings and comes back.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000, 500, 500);
        // Regaining window focus is when the alert checks the space again, so it finishes here.
        alert.onWindowFocusChanged(true);
        assertTrue(alert.isFinishing());
        // Hands the alert's result back to the splash, which then opens the server settings, since
        // nobody has signed in yet in this test.
        AppDriver.back(alert, splash);
        assertEquals(SettingServerActivity.class, AppDriver.follow(splash).getClass());
    }

    @Test
    public void upToDateGoesOnToLogin() throws Exception {
        AppDriver.signIn(server.get(), true);

        String check = server.get().received("/api/v1/checkUpdate").get(0);
        // The first checkUpdate body must carry the installed version string under VERSION.
        assertTrue(check, check.contains("\"VERSION\":\"" + ApplicationHelper.getVersion(RuntimeEnvironment.getApplication()) + "\""));

        // The start's migration gives the balance statuses their own table, where their DAO reads them.
        VariableConfig.getDatabase(RuntimeEnvironment.getApplication()).getWritableDatabase()
                .execSQL("INSERT INTO FBALANCE_STS (KODE, KET) VALUES ('B1', 'Balanced')");
        // The row goes in through raw SQL and must come back through the DAO, so both must use the
        // same table.
        assertEquals("Balanced", new FBalanceStsDAOImpl(RuntimeEnvironment.getApplication()).read("B1").getKET());
    }

    @Test
    public void withTheServerDownTheStartStillGoesOnToLogin() throws Exception {
        AppDriver.signIn(server.get(), true);
        // Stopping the server after sign-in makes the update check fail, yet the next start must
        // still reach the login.
        server.get().stop();

        assertEquals(LoginActivity.class, AppDriver.follow(AppDriver.startBehindLegalCheck()).getClass());
    }

    @Test
    public void aNewerVersionIsDownloaded() throws Exception {
        File seed = Visit.seed(); // a copy of the seed, so that a newer version can be put on the server
        // restartOn serves from the copied seed, so the package file added below is visible to the
        // server.
        AppDriver.signIn(server.restartOn(seed), true);
        byte[] apk = "not an android package".getBytes();
        new File(seed, "apk").mkdirs();
        // The file name carries version 99.0. Its bytes are plain text, so the download can be
        // compared byte for byte.
        Files.write(new File(seed, "apk/ESKAMOBILE-99.0.apk").toPath(), apk);

        SplashScreenActivity splash = AppDriver.startBehindLegalCheck();
        // Polls up to 100 times, 100 ms apart (about ten seconds), running AppDriver.idle each
        // round, until a MaterialDialog is the latest dialog.
        for (int i = 0; i < 100 && !(ShadowDialog.getLatestDialog() instanceof MaterialDialog); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }
        // Accepting the dialog's positive button starts the download.
        AppDriver.tap(((MaterialDialog) ShadowDialog.getLatestDialog()).getActionButton(DialogAction.POSITIVE));
        // The package lands as ESKAMOBILE.apk in the app's root folder; the same ten-second
        // polling waits for it to appear.
        File downloaded = new File(App.getRootFolder(), "ESKAMOBILE.apk");
        for (int i = 0; i < 100 && !downloaded.exists(); i++) {
            Thread.sleep(100);
            AppDriver.idle();
        }

        assertArrayEquals(apk, Files.readAllBytes(downloaded.toPath()));
        // The download request must name salesman S001.
        assertTrue(server.get().received("/api/v1/download").get(0).contains("\"SLSNO\":\"S001\""));
        // Not signed as this app: nothing is installed and no login opens.
        assertEquals(null, shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void aLostDatabaseIsRestoredFromTheBackup() throws Exception {
        AppDriver.signIn(server.get(), true);
        // Sign-in leaves a backup copy of ESKA.db. Deleting the live copy is what sends the next
        // start to the restore screen.
        assertTrue(new File(App.getBackupFolder(), "ESKA.db").exists());
        new File(App.getRootDbFolder(), "ESKA.db").delete();

        SplashScreenActivity splash = AppDriver.startBehindLegalCheck();
        Activity restore = AppDriver.follow(splash);
        assertEquals(RestoreActivity.class, restore.getClass());
        // Tapping the restore row and confirming copies the backup back into the database folder.
        AppDriver.tap(restore.findViewById(R.id.relativeRestore));
        AppDriver.positive();
        AppDriver.back(restore, splash);

        assertTrue(new File(App.getRootDbFolder(), "ESKA.db").exists());
        // After the restore, the splash starts itself again, and a fresh start must then reach the
        // login.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertEquals(LoginActivity.class, AppDriver.follow(AppDriver.startBehindLegalCheck()).getClass());
    }

    @Test
    public void withOnlyTheApiSetALostDatabaseIsRestoredAndTheAppStartsAgain() throws Exception {
        // Signs in over the API path, then clears the public and local addresses and the user name
        // and password on the settings screen before saving.
        Activity main = AppDriver.signIn(server.get(), false);
        // The salesman keeps only the API server.
        AppDriver.accountTab(main);
        AppDriver.tap(main.findViewById(R.id.linearSetting));
        Activity settings = AppDriver.follow(main);
        AppDriver.tap(AppDriver.rightIcon(settings));
        for (int id : new int[]{R.id.txtInputPublicAddress, R.id.txtInputLocalAddress, R.id.txtInputUsername, R.id.txtInputPassword})
            AppDriver.type(settings, id, "");
        AppDriver.tap(settings.findViewById(R.id.btnSave));
        AppDriver.positive();
        new File(App.getRootDbFolder(), "ESKA.db").delete();

        SplashScreenActivity splash = AppDriver.startBehindLegalCheck();
        Activity restore = AppDriver.follow(splash);
        assertEquals(RestoreActivity.class, restore.getClass());
        // The start waits for the restore's answer.
        assertFalse(splash.isFinishing());
        AppDriver.tap(restore.findViewById(R.id.relativeRestore));
        AppDriver.positive();
        AppDriver.back(restore, splash);
        // As in the case with the full settings, the splash then starts itself again.
        assertEquals(SplashScreenActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }
}
