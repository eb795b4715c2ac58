/*
 * Prepares each test as if a salesman had just downloaded: folders and config table made, ESKA.db
 * unzipped from the server's FTP backup and migrated, its parameters loaded into App, and FTP and
 * WEBADD settings pointing at the rule's server. The FTP cases open the upload screen, pick the
 * first server and press fullday, then wait for the progress dialog to close. The API cases write
 * the day's text first and start the API upload screen, then wait on stored flags or on the
 * failure dialog. Stored zips are opened to check they hold the day's text.
 */
package com.solbetra.eskamobile.Activity.Synchronize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.os.Looper;

import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Core.Migration;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.R;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;
import java.util.zip.ZipFile;

import eskastub.EskaServer;
import me.pete.ocarinalibrary.helper.ZipHelper;

/**
 * The day-end upload (fullday) of the day's transaction text, over FTP into <DISTID>/fileDevice/
 * and over the API's uploadData, received and stored by the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SynchronizeUploadTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    private Application context;
    private String day;

    @Before
    public void downloadedSalesmanWithServerSettings() throws Exception {
        context = RuntimeEnvironment.getApplication();
        EskaHelper.onCreateFolder(context);
        DatabaseConfigHelper.createTable(context);
        // The zip is unpacked where Android keeps ESKA.db, so the app opens the downloaded
        // database as its own.
        File databases = context.getDatabasePath("ESKA.db").getParentFile();
        databases.mkdirs();
        assertTrue(ZipHelper.unzipping(new File(server.get().dataDir(), "ftp/D01/BackupSDF/S001/ESKA.zip"), databases.getPath() + "/"));
        VariableConfig.setDatabase(null);
        new Migration(context);
        // The parameters are read after the migration, and their TRANSDATE names the day's files.
        App.setfParamModel(new FParamDAOImpl(context).read());
        App.setServerCheckTime(60);
        // The dashes are dropped from TRANSDATE, giving D01_S001_ followed by the date's digits;
        // .txt or .zip is appended where the name is used.
        day = "D01_S001_" + App.getfParamModel().getTRANSDATE().replace("-", "");
        // What the server settings screen stores.
        FTPModel ftp = new FTPModel();
        ftp.setIP_PUBLIC(server.get().ftpAddress());
        ftp.setIP_LOCAL("");
        ftp.setUSERNAME(EskaServer.FTP_USER);
        ftp.setPASSWORD(EskaServer.FTP_PASSWORD);
        new FTPDAOImpl(context).insert(ftp);
        RegistryModel webadd = new RegistryModel();
        webadd.setPARAMETER("WEBADD");
        webadd.setVALUE(server.get().webadd());
        // Deleting before inserting leaves exactly one WEBADD row, whatever the migrated database
        // held.
        new RegistryDAOImpl(context).delete("WEBADD");
        new RegistryDAOImpl(context).insert(webadd);
    }

    /**
     * Polls every 20 ms for at most 20 seconds, idling the main looper each round so posted
     * callbacks run. It also returns on timeout, leaving the caller's asserts to report the
     * failure. The last idle runs work posted just before the condition turned true.
     */
    private static void await(BooleanSupplier done) throws InterruptedException {
        long deadline = System.currentTimeMillis() + 20000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The day's text inside the stored zip, as the app writes it: the salesman's route among its records. */
    private void assertHoldsTheDaysText(File stored) throws Exception {
        try (ZipFile zip = new ZipFile(stored)) {
            // A missing entry makes getEntry return null, and getInputStream then throws, which
            // fails the test.
            String text = new String(zip.getInputStream(zip.getEntry(day + ".txt")).readAllBytes(), StandardCharsets.UTF_8);
            // The record is pipe-separated: FSALESMANTRX, the day's TRANSDATE, salesman S001,
            // distributor D01, then C001.
            assertTrue(text, text.contains("FSALESMANTRX|" + App.getfParamModel().getTRANSDATE() + "|S001|D01|C001|"));
        }
    }

    /** The fullday upload on the first (FTP) server, until the job's progress dialog closes once every file is sent. */
    private SynchronizeUploadActivity fulldayOverFtp() throws Exception {
        SynchronizeUploadActivity activity = Robolectric.buildActivity(SynchronizeUploadActivity.class).setup().get();
        SkySpinner servers = activity.findViewById(R.id.spinnerServer);
        // Picks the first server in the spinner by its label.
        servers.setText(servers.getAdapter().getItem(0).toString());
        AppDriver.tap(activity.findViewById(R.id.btnFullday));

        // The dialog is taken right after the tap, before any later dialog replaces it as the
        // latest.
        Dialog job = ShadowDialog.getLatestDialog();
        await(() -> !job.isShowing());
        return activity;
    }

    @Test
    public void theFulldayOverFtpStoresTheDaysTextInTheDistributorsFileDevice() throws Exception {
        SynchronizeUploadActivity activity = fulldayOverFtp();

        assertHoldsTheDaysText(new File(server.get().dataDir(), "ftp/D01/fileDevice/" + day + ".zip"));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    @Test
    public void theFulldayOverFtpSaysItFailedWhenTheDaysTextCannotBeWritten() throws Exception {
        // A folder holds the name of the day's text file, so the text is not written.
        new File(App.getTmpFolder(), day + ".txt").mkdirs();
        SynchronizeUploadActivity activity = fulldayOverFtp();

        // Failure shows as the upload-failed string in the last dialog, and the screen's result
        // stays RESULT_CANCELED.
        assertEquals(activity.getString(R.string.message_uploadfailed), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void theFulldayOverTheApiStoresTheDaysFilesAndAnswersEachPart() throws Exception {
        // The day's text, as the app rewrites it after each save.
        EskaHelper.createBackupText(context);
        // setup alone starts the API upload; no button is tapped.
        Robolectric.buildActivity(SynchronizeUploadApiActivity.class).setup();

        // The app records each part the server answered SUCCESS.
        ParameterDAOImpl parameters = new ParameterDAOImpl(context);
        // Both UPLOADEDTXT and UPLOADEDESKADB must turn Y before the stored files are checked.
        await(() -> parameters.read("UPLOADEDTXT").getVALUE().equals("Y") && parameters.read("UPLOADEDESKADB").getVALUE().equals("Y"));

        // The API path stores under uploads/D01, not in the FTP fileDevice folder.
        File stored = new File(server.get().dataDir(), "uploads/D01/" + day + ".zip");
        assertHoldsTheDaysText(stored);
        // On failure, the message lists every uploadData body; at least one body must give the
        // stored zip's path under UPLOADEDTXT.
        assertTrue(String.join("\n", server.get().received("/api/v1/uploadData")),
                server.get().received("/api/v1/uploadData").stream().anyMatch(body -> body.contains("\"UPLOADEDTXT\":\"uploads/D01/" + day + ".zip\"")));
    }

    @Test
    public void theFulldayOverTheApiWhileTheServerIsDownAsksToTryAgain() throws Exception {
        EskaHelper.createBackupText(context);
        // The server stops after the text is written and before the screen starts, so every
        // request fails.
        server.get().stop();
        Robolectric.buildActivity(SynchronizeUploadApiActivity.class).setup();

        // Once every part has failed, the app says so and asks to try again.
        await(() -> ShadowDialog.getLatestDialog() != null);
        String summary = ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString();
        // The summary must name all four parts: sales data, photo file, GPS file and Eska DB.
        assertTrue(summary, summary.contains("Sales Data : ") && summary.contains("Photo File : ") && summary.contains("GPS File : ") && summary.contains("Eska DB : "));
    }
}
