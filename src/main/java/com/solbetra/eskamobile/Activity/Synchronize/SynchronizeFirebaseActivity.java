/*
 * Screen that asks the user to confirm a fresh download of the sales data and then replaces the
 * local database with it, over an HTTP API or over FTP depending on the "server" extra. onSync
 * picks the path, reads the stored address and credentials, and shows a server-settings warning
 * when any needed value is blank. Both paths download ESKA.zip into the root folder, remove the
 * old ESKA.db, lock DatabaseHelper while unzipping into the database folder, move a bundled
 * lang.json to the config folder, back up, and unlock. onDialogSuccess then resets the database
 * references, deletes the log and images, stores the Firebase token and returns RESULT_OK. The
 * camera, call, back and home keys are consumed, so the screen is left only through its dialogs or
 * the cancel handler.
 */
package com.solbetra.eskamobile.Activity.Synchronize;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Connector.FTPConnector;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Enum.FTPRequestEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Json.GetDataJson;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Object.FTPObject;
import com.solbetra.eskamobile.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import java.io.File;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SynchronizeFirebaseActivity extends BaseActivity {
    /**
     * Filled from the intent extras and trimmed in onInstance; server selects the sync path in
     * onSync, and the other three are shown in onFillLayout and sent in the API request.
     */
    private String server, slsno, distid, clientid;
    /**
     * Start as empty strings so the contentEquals("") checks in onSync work before anything is
     * loaded; onSync fills them from stored settings and keeps them across repeated taps.
     */
    private String apiAddress, ftpAddress, ftpUsername, ftpPassword;
    /**
     * Created on the UI thread in onInstance, so posting to it runs dialog and file work back on
     * the main thread.
     */
    private Handler handler;
    /**
     * Shared between the background download and the follow-up in initiateJob, which reads its
     * request state and reply message after the worker thread ends.
     */
    private FTPConnector ftpConnector;
    private SkyTextView txtSales, txtBranch, txtServer, txtTitle, txtSynchronizeNewData;
    private SkyButton btnYes, btnNo;
    private FTPModel ftpModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_synchronizefirebase);

        // Order matters: onInstance sets the fields used by onFillLayout, and onComponent must
        // find the views before onComponentController and onFillLayout set their text.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getStringExtra returns null for an absent extra, so trim() throws unless the caller
        // supplies all four of server, slsno, distid and clientid.
        server = getIntent().getStringExtra("server").trim();
        slsno = getIntent().getStringExtra("slsno").trim();
        distid = getIntent().getStringExtra("distid").trim();
        clientid = getIntent().getStringExtra("clientid").trim();

        apiAddress = "";
        ftpAddress = "";
        ftpUsername = "";
        ftpPassword = "";

        handler = new Handler();
        ftpConnector = new FTPConnector();
    }

    @Override
    public void onComponent() {
        txtSales = (SkyTextView) findViewById(R.id.txtSales);
        txtBranch = (SkyTextView) findViewById(R.id.txtBranch);
        txtServer = (SkyTextView) findViewById(R.id.txtServer);
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtSynchronizeNewData = (SkyTextView) findViewById(R.id.txtSynchronizeNewData);
        btnYes = (SkyButton) findViewById(R.id.btnYes);
        btnNo = (SkyButton) findViewById(R.id.btnNo);
    }

    @Override
    public void onComponentController() {
        txtTitle.setText(getTranslation(R.string.synchronize_firebase));
        txtSynchronizeNewData.setText(getTranslation(R.string.message_synchronizenewdata));
        btnYes.setText(getTranslation(R.string.yes));
        btnNo.setText(getTranslation(R.string.no));
    }

    @Override
    public void onFillLayout() {

        txtSales.setText(getTranslation(R.string.sales_code)+" : "+slsno);
        txtBranch.setText(getTranslation(R.string.branch)+" : "+distid);
        txtServer.setText(getTranslation(R.string.server)+" : "+server);
    }

    /**
     * The View parameter matches the signature Android uses for click handlers named in a layout.
     */
    public void onSync(View view) {

        // Only the exact text "API Server" selects the API path; every other value falls through
        // to FTP.
        if (server.contentEquals("API Server")) { //API
            RegistryDAOImpl registryDAO = new RegistryDAOImpl(SynchronizeFirebaseActivity.this);
            // The registry value under "WEBADD" becomes the base URL; an empty value counts as not
            // configured and triggers the warning.
            apiAddress = registryDAO.read("WEBADD").getVALUE();
            if (apiAddress.contentEquals("")) {
                onWarning();
            } else {
                onAPISync();
            }
        } else { //FTP
            FTPDAOImpl ftpDAO = new FTPDAOImpl(SynchronizeFirebaseActivity.this);
            ftpModel = ftpDAO.read();

            // Username and password are copied only when non-empty, so a blank stored value leaves
            // the field as it was (initially ""), which then fails the check below.
            if (!ftpModel.getUSERNAME().contentEquals("")) {
                ftpUsername = ftpModel.getUSERNAME();
            }
            if (!ftpModel.getPASSWORD().contentEquals("")) {
                ftpPassword = ftpModel.getPASSWORD();
            }
            // A server value that is neither "Public Server" nor "Local Server" leaves ftpAddress
            // unchanged, which is "" on a first tap and leads to the warning.
            if (server.contentEquals("Public Server")) {
                ftpAddress = ftpModel.getIP_PUBLIC();
            } else if (server.contentEquals("Local Server")) {
                ftpAddress = ftpModel.getIP_LOCAL();
            }

            if (ftpAddress.contentEquals("") || ftpUsername.contentEquals("") || ftpPassword.contentEquals("")) {
                onWarning();
            } else {
                onSyncFTP();
            }
        }
    }

    private void onAPISync() {
        // Request body carries the device IMEI, app version, distributor, sales and client ids,
        // and type "I", serialized with Gson and posted to apiAddress + "/api/v1/getData"; the
        // response is saved as ESKA.zip in the root folder.
        GetDataJson getDataJson = new GetDataJson();
        getDataJson.setIMEI(PhoneHelper.getIMEI(this));
        getDataJson.setVERSION(ApplicationHelper.getVersion(this));
        getDataJson.setDISTID(distid);
        getDataJson.setSLSNO(slsno);
        getDataJson.setCLIENT_ID(clientid);
        getDataJson.setTIPE("I");

        String jsonSend = new Gson().toJson(getDataJson);
        new HttpHelper.Download(SynchronizeFirebaseActivity.this, apiAddress + "/api/v1/getData", RequestMethodEnum.POST, jsonSend, App.getRootFolder(), "ESKA.zip", true, 1, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                // The current database file is removed first so the copy inside the archive takes
                // its place.
                FileHelper.delete(App.getRootDbFolder(), "ESKA.db");
                // The lock is held through unzip, language move and backup, and released below
                // whether or not the unzip succeeded.
                DatabaseHelper.lock(SynchronizeFirebaseActivity.this);
                boolean unzip = ZipHelper.unzipping(new File(App.getRootFolder() + "ESKA.zip"), App.getRootDbFolder());
                if (unzip) {
                    // The archive may carry a lang.json next to the database; it is moved out of
                    // the database folder into the config folder.
                    if (FileHelper.exists(App.getRootDbFolder(), "lang.json")) {
                        FileHelper.moves(App.getRootDbFolder(), App.getConfigFolder(), "lang");
                    }
                    DatabaseHelper.backup();
                    onDialogSuccess();
                } else {
                    // On a failed unzip the activity closes without setResult, so the caller
                    // receives the default RESULT_CANCELED.
                    new MaterialDialog.Builder(SynchronizeFirebaseActivity.this)
                            .title(getTranslation(R.string.error))
                            .content(getTranslation(R.string.message_failedunzippingdata))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    onClose();
                                }
                            }).show();
                }
                DatabaseHelper.unlock(SynchronizeFirebaseActivity.this);
            }

            @Override
            public void onFailed() {
                new MaterialDialog.Builder(SynchronizeFirebaseActivity.this)
                        .title(getTranslation(R.string.error))
                        .content(getTranslation(R.string.message_faileddownload))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                onClose();
                            }
                        }).show();
            }
        });
    }

    /**
     * Connect and download run on a background thread through initiateJob; nothing is returned,
     * and the outcome is read afterwards from ftpConnector. The remote path is built from
     * App.getfParamModel(): DISTID "D01" and SLSNO "S05" give "/D01/SDF/S05". If connect fails, no
     * download is attempted and the follow-up decides from whatever state the connector reports.
     */
    private void onSyncFTP() {
        initiateJob(new Runnable() {
            @Override
            public void run() {
                FTPObject ftpObject = new FTPObject();
                ftpObject.setHost(ftpAddress);
                ftpObject.setUsername(ftpUsername);
                ftpObject.setPassword(ftpPassword);
                Log.i("OnInitiateTask", "ftpAddress : " + ftpAddress + " ftpUsername : " + ftpUsername);
                boolean connected = ftpConnector.connect(ftpObject);
                if (connected) {
                    Log.i("OnInitiateTask", "Success connect to ftp");
                    ftpConnector.download("/" + App.getfParamModel().getDISTID() + "/SDF/" + App.getfParamModel().getSLSNO(), App.getRootFolder(), "ESKA.zip");
                }
            }
        });
    }

    /**
     * Posts to the handler so the progress dialog is created on the main thread, runs the given
     * job on a new Thread, and in finally dismisses the dialog and posts the result handling back
     * to the main thread, so that handling also runs if the job throws. The follow-up always
     * inspects ftpConnector, so it only fits the FTP job that onSyncFTP passes in.
     */
    private void initiateJob(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                String title = getTranslation(R.string.please_wait);
                String message = getTranslation(R.string.sync_data);
                final ProgressDialog progressDialog = ProgressDialog.show(SynchronizeFirebaseActivity.this, title, message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } finally {
                            progressDialog.dismiss();
                            handler.post(new Runnable() {
                                @Override
                                public void run() {

                                    // DATA_DOWNLOADED is the only state treated as success; any
                                    // other state shows onFailedDialog with the connector's reply
                                    // message.
                                    if (ftpConnector.getFtpRequestEnum() == FTPRequestEnum.DATA_DOWNLOADED) {
                                        // Besides the database, the SQLite write-ahead log and
                                        // shared-memory files are removed so a leftover journal is
                                        // not applied to the new database.
                                        new File(App.getRootDbFolder() + "ESKA.db").delete();
                                        new File(App.getRootDbFolder() + "ESKA.db-wal").delete();
                                        new File(App.getRootDbFolder() + "ESKA.db-shm").delete();

                                        FileHelper.delete(App.getRootDbFolder(), "ESKA.db");

                                        DatabaseHelper.lock(SynchronizeFirebaseActivity.this);
                                        boolean unzip = ZipHelper.unzipping(new File(App.getRootFolder() + "ESKA.zip"), App.getRootDbFolder());

                                        if (unzip) {
                                            if (FileHelper.exists(App.getRootDbFolder(), "lang.json")) {
                                                FileHelper.moves(App.getRootDbFolder(), App.getConfigFolder(), "lang");
                                            }
                                            DatabaseHelper.backup();

                                            onDialogSuccess();
                                        } else {
                                            // Unlike the API path, this failure dialog cannot be
                                            // cancelled, so the user must press OK, which closes
                                            // the activity.
                                            new MaterialDialog.Builder(SynchronizeFirebaseActivity.this)
                                                    .title(getTranslation(R.string.warning))
                                                    .content(getTranslation(R.string.message_errorunzipdata))
                                                    .cancelable(false)
                                                    .positiveText(getTranslation(R.string.ok))
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                                            onClose();
                                                        }
                                                    })
                                                    .show();
                                        }
                                        // Released after either unzip outcome, matching the lock
                                        // taken above.
                                        DatabaseHelper.unlock(SynchronizeFirebaseActivity.this);
                                    } else {
                                        onFailedDialog(ftpConnector.getReplyMessage());
                                    }
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Opens SettingServerActivity with the "logged" and "initiateActivityShow" flags; this screen
     * stays open, so the user can come back and tap sync again once settings are saved.
     */
    private void onWarning() {
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.warning))
                .content(getTranslation(R.string.message_servernotsetting))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        Intent intent = new Intent(SynchronizeFirebaseActivity.this, SettingServerActivity.class);
                        intent.putExtra("logged", true);
                        intent.putExtra("initiateActivityShow", true);
                        startActivity(intent);
                    }
                }).show();
    }

    private void onDialogSuccess() {
        // Both database references are reset to null right after the database file has been
        // replaced.
        VariableConfig.setDatabase(null);
        VariableConfig.setDatabaseBackup(null);
        // Deletes the system log file and everything in the image folder as part of starting over
        // with the new data.
        FileHelper.delete(App.getSystemLogFolder(), "EskaMobile.log");
        FileHelper.deletes(App.getImageFolder());

        // Not cancelable, so the token is stored and RESULT_OK is set only when the user presses
        // OK.
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_downloadsuccess))
                .cancelable(false)
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        SharedPreferences preferences = getSharedPreferences(App.getPref(), MODE_PRIVATE);
                        SharedPreferences.Editor editor = preferences.edit();

                        // getToken can return null before a token exists; putString with null
                        // removes the "firebaseToken" key instead of storing a value.
                        String token = FirebaseInstanceId.getInstance().getToken();
                        editor.putString("firebaseToken", token);
                        editor.putString("firebaseFlag", "A");
                        editor.apply();
                        editor.commit();

                        // RESULT_OK is set only on this path; every other way of closing leaves
                        // the default cancelled result.
                        setResult(RESULT_OK);
                        onClose();
                    }
                })
                .show();
    }

    /**
     * Shows a generic download-failure message; the neutral "show more" button opens a second
     * dialog with the raw message passed in, the FTP reply text when called from initiateJob, and
     * OK closes the activity.
     */
    public void onFailedDialog(final String message) {
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.error))
                .content(getTranslation(R.string.message_faileddownload))
                .cancelable(false)
                .neutralText(getTranslation(R.string.show_more))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        onClose();
                    }
                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                new MaterialDialog.Builder(SynchronizeFirebaseActivity.this)
                        .title(getTranslation(R.string.information))
                        .content(message)
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        })
                        .show();
            }
        }).show();
    }

    /**
     * Layout click handler for the cancel button; it closes without setting a result.
     */
    public void onCancel(View v) {
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Returning true consumes the key, so back does not finish the activity and these keys do
     * nothing on this screen; all other keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
