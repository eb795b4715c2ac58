/*
 * Walks the help screen through its actions after a sign-in against the test server. In order it
 * covers registering the token, uploading the database by FTP, the failure when the backup folder
 * is gone, and the failure each upload screen shows when the API answers with an empty body. It
 * then covers a log upload by API and the phone's details. The token comes from a system property
 * that clearToken removes after the test.
 */
package com.solbetra.eskamobile.Activity.Help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.AppDriver;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import eskastub.shadows.ShadowFirebaseInstanceId;
import me.pete.ocarinalibrary.helper.FileHelper;

/** Help: the push token registered, the database and the log uploaded, the phone's details. */
@RunWith(RobolectricTestRunner.class)
public class HelpActivityTest {
    @Rule
    public final AppDriver.Server server = new AppDriver.Server();

    @After
    public void clearToken() {
        System.clearProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY);
    }

    @Test
    public void helpRegistersTheTokenUploadsTheDatabaseAndTheLogAndShowsThePhone() throws Exception {
        Activity main = AppDriver.signIn(server.get(), true);
        ShadowFirebaseInstanceId.addStandInProject(main.getApplication());
        // The value set here is the token the registration request must carry.
        System.setProperty(ShadowFirebaseInstanceId.TOKEN_PROPERTY, "token-of-this-install");
        // Nothing in the app opens help; it runs when started.
        Activity help = AppDriver.open(HelpActivity.class, new Intent(main, HelpActivity.class));

        AppDriver.tap(help.findViewById(R.id.btnUpdateApplicationIdentifier));
        // Confirms the dialog the tap opened.
        AppDriver.positive();
        String token = server.get().received("/api/v1/firebase").get(0);
        assertTrue(token, token.contains("\"SLSNO\":\"S001\"") && token.contains("\"TOKEN\":\"token-of-this-install\""));

        AppDriver.tap(help.findViewById(R.id.btnUploadDatabase));
        Activity database = AppDriver.follow(help);
        AppDriver.type(database, R.id.spinnerServer, "Public Server");
        AppDriver.tap(database.findViewById(R.id.btnUploadDatabase));
        AppDriver.positive();
        assertTrue(server.get().ftpUploads("D01").get(0).getName().startsWith("ESKADB_D01_S001_"));
        // With the backup folder emptied while the screen is open, nothing goes up and the screen says so.
        AppDriver.tap(help.findViewById(R.id.btnUploadDatabase));
        database = AppDriver.follow(help);
        // The backup folder is emptied after the upload screen has opened, so the upload finds
        // nothing to send.
        FileHelper.deletes(App.getBackupFolder());
        AppDriver.type(database, R.id.spinnerServer, "Public Server");
        AppDriver.tap(database.findViewById(R.id.btnUploadDatabase));
        AppDriver.positive();
        assertEquals(database.getString(R.string.message_uploadfailed), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());

        // Sent by API to an address whose answer has an empty body: each screen says the upload failed.
        new FParamDAOImpl(main).updateWedadd(server.get().webadd() + "/storage/empty");
        File empty = new File(server.get().dataDir(), "files/storage/empty/api/v1/uploadData");
        // Both calls must succeed, so a folder left over from another run fails the test here.
        assertTrue(empty.getParentFile().mkdirs() && empty.createNewFile());
        // The same id names both the help button that opens a screen and that screen's own upload
        // button.
        for (int screen : new int[]{R.id.btnUploadDatabase, R.id.btnUploadLog}) {
            AppDriver.tap(help.findViewById(screen));
            Activity upload = AppDriver.follow(help);
            AppDriver.type(upload, R.id.spinnerServer, "API Server");
            AppDriver.tap(upload.findViewById(screen));
            AppDriver.positive();
            assertEquals(upload.getString(R.string.message_failed_uploaddb), ((MaterialDialog) ShadowDialog.getLatestDialog()).getContentView().getText().toString());
        }
        // The address is restored so the log upload below reaches /api/v1/uploadData itself.
        new FParamDAOImpl(main).updateWedadd(server.get().webadd());

        AppDriver.tap(help.findViewById(R.id.btnUploadLog));
        Activity log = AppDriver.follow(help);
        AppDriver.type(log, R.id.spinnerServer, "API Server");
        AppDriver.tap(log.findViewById(R.id.btnUploadLog));
        AppDriver.positive();
        // get(0) is the log's request, since the empty-body uploads went to a path under
        // /storage/empty.
        String upload = server.get().received("/api/v1/uploadData").get(0);
        assertTrue(upload, upload.contains("ESKAMOBILELOG_D01_S001_"));

        AppDriver.tap(help.findViewById(R.id.btnAboutPhone));
        Activity phone = AppDriver.follow(help);
        assertEquals(Build.MODEL, ((TextView) phone.findViewById(R.id.txtModel)).getText().toString());
    }
}
