/*
 * Sends the device's zipped system logs to a server chosen from a spinner; the API choice also
 * sends a zipped backup folder. onCreate runs onInstance, onComponent and onComponentController in
 * that order, because the spinner entries depend on the FTP settings loaded first. The FTP path
 * zips the logs and uploads them on a background thread through initiateJob, which then hands
 * control to onUploadResult on the main thread, while a watcher thread aborts the transfer if the
 * connection drops. The API path in onAPIUpload posts a multipart form and reports the JSON reply
 * in dialogs. The zip files, the FTP connector and the upload flags live in fields shared by these
 * methods.
 */
package com.solbetra.eskamobile.Activity.Help;

import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Connector.FTPConnector;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Json.UploadDataResponseJson;
import com.solbetra.eskamobile.Listener.OnStoreFileListener;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Object.FTPObject;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.ocarinalibrary.object.HttpFormBodyObject;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * The screen does not finish on outside touches and swallows the back key, so it closes only
 * through the close actions or the result dialogs.
 */
public class HelpUploadLogActivity extends BaseActivity implements ActivityCore {

    private SkySpinner spinnerServer;
    private SkyTextView txtUploadLog, txtTitleServerLog;
    private SkyButton btnUploadLog;
    private ImageButton imgBtnClose;
    /**
     * Zip files built for upload; logFile also decides in onUploadResult whether the failure
     * dialog is shown.
     */
    private File logFile, dbFile;
    private FTPConnector ftpConnector;
    private FTPModel ftpModel;
    /**
     * Host taken from the FTP settings for the chosen public or local server.
     */
    private String ftpAddress;
    private String apiAddress;
    private String ftpUsername, ftpPassword, logFileName;
    /**
     * isFtp selects the branch in onUpload; isUpload is true while an FTP job runs and is what the
     * watcher thread checks before aborting.
     */
    private boolean isFtp = false, isUpload = false;
    /**
     * Written by the store callbacks of the FTP upload and read by onUploadResult to pick the
     * dialog.
     */
    private boolean isSuccessUploadDb;
    /**
     * Only written in this class: reset in onInstance and set by the cancel button of the API
     * progress dialog.
     */
    private boolean canceled;
    /**
     * Progress dialog of the API path only; initiateJob shows its own local dialog instead.
     */
    private ProgressDialog progressDialog;
    /**
     * path is the fixed log zip location; pathdb is rebuilt on each API upload with a timestamped
     * name.
     */
    private String path, pathdb;
    private String dbFileName;
    private HttpHelper httpHelper;
    private Handler handler;
    /**
     * Volatile because onDestroy writes it on the main thread while the watcher thread reads it in
     * its loops.
     */
    private volatile boolean destroyed;
    private Thread thread;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_helpuploadlog);
        // Keeps a touch outside the window from closing the screen in the middle of an upload.
        setFinishOnTouchOutside(false);

        // onInstance must run first: it loads ftpModel, which onComponentController reads to fill
        // the spinner.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        handler = new Handler();
        isUpload = false;
        isFtp = false;
        canceled = false;
        // Dashes are stripped from TRANSDATE, so a DISTID of D01 and SLSNO of S5 give
        // ESKAMOBILELOG_D01_S5_ followed by the date digits and .zip; the name is the same for
        // every upload on one transaction date.
        logFileName = "ESKAMOBILELOG_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "") + ".zip";
        updateSetting();
        ftpConnector = new FTPConnector();
        // Both branches zip into this same path, so onAPIUpload deletes it first to drop a zip
        // from an earlier attempt.
        path = App.getTmpFolder() + logFileName;
    }

    @Override
    public void onComponent() {
        spinnerServer = (SkySpinner) findViewById(R.id.spinnerServer);
        imgBtnClose = (ImageButton) findViewById(R.id.imgBtnClose);
        btnUploadLog = (SkyButton) findViewById(R.id.btnUploadLog);
        txtUploadLog = (SkyTextView) findViewById(R.id.txtUploadLog);
        txtTitleServerLog = (SkyTextView) findViewById(R.id.txtTitleServerLog);
    }

    @Override
    public void onComponentController() {
        spinnerServer.setHint(getTranslation(R.string.select_server));
        txtUploadLog.setText(getTranslation(R.string.upload_log));
        txtTitleServerLog.setText(getTranslation(R.string.choose_server));
        btnUploadLog.setText(getTranslation(R.string.upload));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Only servers with a configured address are offered, in the order public, local, API; an
        // empty list leaves the spinner without choices.
        List<String> list = new ArrayList<>();
        if (!ftpModel.getIP_PUBLIC().contentEquals("")) {
            list.add("Public Server");
        }

        if (!ftpModel.getIP_LOCAL().contentEquals("")) {
            list.add("Local Server");
        }

        // The API entry depends on the WEBADD registry value rather than on the FTP settings.
        if (!new RegistryDAOImpl(this).read("WEBADD").getVALUE().contentEquals("")) {
            list.add("API Server");
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_multiline, list);

        spinnerServer.setAdapter(adapter);

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Abort the FTP upload when the connection drops
        thread = new Thread() {
            @Override
            public void run() {
                // The outer loop restarts the polling after any exception, such as an interrupted
                // sleep, so the watcher keeps running until the activity is destroyed.
                while (!destroyed) {
                    try {

                        while (!destroyed) {

                            // The check is posted to the main thread so connector calls and the
                            // result dialog run there, not on the watcher thread.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    // A check queued before onDestroy can still run afterwards;
                                    // this return stops it from touching a finished activity.
                                    if (destroyed) {
                                        return;
                                    }
                                    try {

                                        // The connection is tested only while an FTP job is
                                        // running; on loss the transfer is aborted, the connector
                                        // closed and the result shown at once.
                                        if (isUpload) {
                                            if (!ConnectionHelper.isConnected(HelpUploadLogActivity.this)) {
                                                ftpConnector.abort();
                                                ftpConnector.disconnect();
                                                onUploadResult();
                                            }
                                        }

                                    } catch (Exception o) {
                                    }
                                }
                            });

                            // getServerCheckTime is in seconds, so a value of 5 sleeps 5000 ms
                            // between checks; interrupt from onDestroy ends the sleep with an
                            // exception.
                            Thread.sleep(App.getServerCheckTime() * 1000);
                        }

                    } catch (Exception o) {
                    }
                }
            }
        };

        thread.start();
    }

    /**
     * Validates connectivity and the server choice, then starts either the FTP job or the API
     * upload; any exception on the way is shown as an error toast.
     */
    public void onUpload(View v) {
        try {
            if (!ConnectionHelper.isConnected(this)) {
                SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
                return;
            }

            // Empty spinner text means the user has not picked a server yet.
            if (spinnerServer.getText().toString().contentEquals("")) {
                SkyToast.info(this, getTranslation(R.string.message_havent_chose_server), Toast.LENGTH_LONG).show();
                return;
            } else {
                // These labels must match the strings added in onComponentController exactly, or
                // no branch is taken.
                if (spinnerServer.getText().toString().contentEquals("Public Server")) {
                    ftpAddress = ftpModel.getIP_PUBLIC();
                    isFtp = true;
                } else if (spinnerServer.getText().toString().contentEquals("Local Server")) {
                    ftpAddress = ftpModel.getIP_LOCAL();
                    isFtp = true;
                } else if (spinnerServer.getText().toString().contentEquals("API Server")) {
                    apiAddress = new RegistryDAOImpl(this).read("WEBADD").getVALUE();
                    isFtp = false;
                }
            }

            if (isFtp) {
                // Empty settings leave ftpUsername and ftpPassword as they were; the check below
                // then rejects blank or whitespace-only values.
                if (!ftpModel.getUSERNAME().contentEquals("")) {
                    ftpUsername = ftpModel.getUSERNAME();
                }

                if (!ftpModel.getPASSWORD().contentEquals("")) {
                    ftpPassword = ftpModel.getPASSWORD();
                }

                if (ftpAddress.trim().contentEquals("") || ftpUsername.trim().contentEquals("") || ftpPassword.trim().contentEquals("")) {
                    SkyToast.info(this, getTranslation(R.string.message_setting_ftp_server), Toast.LENGTH_LONG).show();
                    return;
                }

                try {

                    // The job body runs on a background thread started by initiateJob, so blocking
                    // zip and network calls stay off the main thread.
                    initiateJob(new Runnable() {
                        @Override
                        public void run() {
                            // Zips the whole system log folder into the temporary folder under
                            // logFileName.
                            logFile = ZipHelper.zipping(new File(App.getSystemLogFolder()), new File(App.getTmpFolder() + logFileName));

                            FTPObject ftpObject = new FTPObject();
                            ftpObject.setHost(ftpAddress);
                            ftpObject.setUsername(ftpUsername);
                            ftpObject.setPassword(ftpPassword);

                            // Set before connecting so the watcher can abort a connect or transfer
                            // that hangs after the network drops.
                            isUpload = true;

                            Log.i("OnInitiateTask", "ftpAddress : " + ftpAddress + " ftpUsername : " + ftpUsername);
                            if (ftpConnector.connect(ftpObject)) {
                                Log.i("OnInitiateTask", "Success connect to ftp");
                                // Files go to DISTID/fileDevice/ on the server; if connect or the
                                // directory change fails, nothing is uploaded and onUploadResult
                                // still runs from initiateJob.
                                if (ftpConnector.changeWorkingDirectory(App.getfParamModel().getDISTID() + "/fileDevice/")) {
                                    // Every zip in the temporary folder whose name starts with the
                                    // DISTID and SLSNO prefix is uploaded, including zips left
                                    // from other transaction dates. Each callback overwrites
                                    // isSuccessUploadDb, so the one that runs last decides the
                                    // result.
                                    for (final File fileTemp : FileHelper.reads(App.getTmpFolder(), "ESKAMOBILELOG_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(), ".zip")) {
                                        ftpConnector.upload(App.getTmpFolder(), fileTemp.getName(), new OnStoreFileListener() {
                                            @Override
                                            public void onSuccessStoreFile() {
                                                isSuccessUploadDb = true;
                                            }

                                            @Override
                                            public void onFailedStoreFile() {
                                                isSuccessUploadDb = false;
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });


                } catch (Exception o) {
                    Log.e("Synchronize-Error", o.toString());
                }
            } else {
                onAPIUpload();
            }
        } catch (Exception o) {
            SkyToast.error(this, o.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Shows a progress dialog on the main thread, runs the job on a new thread, then posts
     * onUploadResult back to the main thread.
     */
    private void initiateJob(final Runnable runnable) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                final ProgressDialog progressDialog;

                String msg1 = getTranslation(R.string.please_wait);
                String msg2 = getTranslation(R.string.synchronize_data) + "...";
                // ProgressDialog.show must run on the main thread, which is why this whole block
                // is posted to the handler.
                progressDialog = ProgressDialog.show(HelpUploadLogActivity.this, msg1, msg2);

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
                                    onUploadResult();
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Builds a form-data POST with device and session fields plus the log and backup zips, shows a
     * cancelable horizontal progress dialog, and turns the reply into one of three dialogs.
     */
    private void onAPIUpload() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getTranslation(R.string.please_wait));
        progressDialog.setMessage(getTranslation(R.string.synchronize_data) + "...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        // Cancel marks the upload canceled and cancels the running call; httpHelper is assigned
        // below, before the dialog can be clicked.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getTranslation(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                canceled = true;
                progressDialog.dismiss();
                httpHelper.getCallupload().cancel();
            }
        });

        progressDialog.show();

        // The endpoint is built from the WEBADD of the param model, not from the apiAddress chosen
        // in onUpload.
        httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/uploadData");
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.FORM_DATA);

        ArrayList<HttpFormBodyObject> httpFormBodyObjects = new ArrayList<>();
        httpFormBodyObjects.add(new HttpFormBodyObject("IMEI", PhoneHelper.getIMEI(this)));
        httpFormBodyObjects.add(new HttpFormBodyObject("VERSION", ApplicationHelper.getVersion(this)));
        httpFormBodyObjects.add(new HttpFormBodyObject("TRANSDATE", App.getfParamModel().getTRANSDATE()));
        httpFormBodyObjects.add(new HttpFormBodyObject("DISTID", App.getfParamModel().getDISTID()));
        httpFormBodyObjects.add(new HttpFormBodyObject("SLSNO", App.getfParamModel().getSLSNO()));
        httpFormBodyObjects.add(new HttpFormBodyObject("CLIENT_ID", new MobileConfigDAOImpl(this).getClientId()));

        // Unlike the log zip, this name ends in the current date-time with dashes, colons and
        // spaces removed, so each attempt gets a new file name.
        dbFileName = "ESKADB_" + App.getfParamModel().getDISTID() + "_"
                + App.getfParamModel().getSLSNO() + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "").trim()
                + "_" + DateTimeHelper.getDateTimeNow().replace("-", "").replace(":", "").replace(" ", "") + ".zip";

        pathdb = App.getTmpFolder() + dbFileName;

        // Stale zips are removed before zipping so an old archive is never sent in place of a
        // fresh one.
        final File file = new File(path);
        if(file.exists()){
            file.delete();
        }

        final File filedb = new File(pathdb);
        if(filedb.exists()){
            filedb.delete();
        }

        // A zip is attached only if it exists and is non-empty; with neither, the form carries
        // only the text fields.
        logFile = ZipHelper.zipping(new File(App.getSystemLogFolder()), new File(App.getTmpFolder() + logFileName));
        if(logFile.exists()){
            if(logFile.length()> 0){
                httpFormBodyObjects.add(new HttpFormBodyObject("ESKAMOBILELOGDEVICE", logFileName, logFile));
            }
        }

        // The backup folder, not the live database, is what gets zipped and sent as
        // UPLOADEDESKADB.
        dbFile = ZipHelper.zipping(new File(App.getBackupFolder()), new File(App.getTmpFolder() + dbFileName));
        if(dbFile.exists()){
            if(dbFile.length()> 0){
                httpFormBodyObjects.add(new HttpFormBodyObject("UPLOADEDESKADB", dbFileName, dbFile));
            }
        }

        httpHelper.setHttpFormBodyObjects(httpFormBodyObjects);

        // The helper drives progressDialog during the transfer and calls one of the two callbacks
        // when it ends.
        httpHelper.upload(this, progressDialog, new OnCallbackListener() {
            @Override
            public void onFailure(String response) {
                // A transport failure shows a warning; both temporary zips are deleted on OK, but
                // the screen stays open for another try.
                progressDialog.dismiss();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialDialog.Builder(HelpUploadLogActivity.this)
                                .cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_failed_connect_server))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        if(file.exists()){
                                            file.delete();
                                        }
                                        if(filedb.exists()){
                                            filedb.delete();
                                        }
                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void onResponse(int statusCode, String response) {
                progressDialog.dismiss();
                try {
                    // An empty body makes Gson return null, and a malformed body throws; both end
                    // up in the catch below.
                    final UploadDataResponseJson responseJson = new Gson().fromJson(response, UploadDataResponseJson.class);
                    // An empty body or one without DATA is shown as a failed upload by the catch.
                    if (responseJson == null || responseJson.getDATA() == null) {
                        throw new IllegalStateException("Response without DATA");
                    }
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The server reports success through the ZIP field of DATA; only the
                            // exact text SUCCESS counts, and only then does the screen close after
                            // OK.
                            if(responseJson.getDATA().getZIP().contentEquals("SUCCESS")){
                                new MaterialDialog.Builder(HelpUploadLogActivity.this)
                                        .cancelable(false)
                                        .title(getTranslation(R.string.information))
                                        .content(getTranslation(R.string.message_uploadsuccessful))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                if(file.exists()){
                                                    file.delete();
                                                }
                                                if(filedb.exists()){
                                                    filedb.delete();
                                                }
                                                onClose();
                                            }
                                        })
                                        .show();
                            } else {
                                // Any other ZIP value shows the server's MESSAGE as the warning
                                // text and keeps the screen open.
                                new MaterialDialog.Builder(HelpUploadLogActivity.this)
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(responseJson.getMESSAGE())
                                        .cancelable(false)
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                                if (file.exists()) {
                                                    file.delete();
                                                }

                                                if (filedb.exists()) {
                                                    filedb.delete();
                                                }
                                            }
                                        })
                                        .show();
                            }
                        }
                    });
                }catch (Exception e){
                    // Parse or content errors show a generic failed-upload warning and delete the
                    // temporary zips on OK.
                    new MaterialDialog.Builder(HelpUploadLogActivity.this)
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_failed_uploaddb))
                            .cancelable(false)
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    if(file.exists()){
                                        file.delete();
                                    }

                                    if(filedb.exists()){
                                        filedb.delete();
                                    }
                                }
                            }).show();
                }

            }
        });
    }


    /**
     * Ends an FTP upload: clears isUpload so the watcher stops checking, closes the connector, and
     * picks the dialog from isSuccessUploadDb and logFile.
     */
    private void onUploadResult() {
        isUpload = false;
        ftpConnector.disconnect();

        if (isSuccessUploadDb) {
            // RESULT_OK is set only here, so the caller can tell a confirmed FTP upload from a
            // plain close.
            setResult(RESULT_OK);
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title(getTranslation(R.string.information))
                    .content(getTranslation(R.string.message_uploadsuccessful))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            if (logFile.exists()) {
                                logFile.delete();
                            }

                            // After a confirmed upload the log zip is deleted and a database
                            // backup plus the backup service are triggered before closing.
                            DatabaseHelper.backup();
                            new ServiceHelper().onCreateBackup();

                            onClose();
                        }
                    })
                    .show();

        } else {
            // A failed store with the log zip still present shows the failure dialog, whose
            // show-more button displays the FTP server's reply.
            if (!isSuccessUploadDb && logFile.exists()) {
                if (logFile.exists()) {
                    onFailedDialog();
                    return;
                }
            }
            // Reached when the store did not succeed and no log zip exists; this dialog only
            // closes the screen on OK.
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title(getTranslation(R.string.information))
                    .content(getTranslation(R.string.message_uploadsuccessful))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onClose();
                        }
                    })
                    .show();
        }
    }

    /**
     * Failure dialog: OK closes the screen, while the neutral button opens a second dialog with
     * the last FTP reply message and keeps the screen open.
     */
    private void onFailedDialog() {
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_uploadfailed))
                .positiveText(getTranslation(R.string.ok))
                .neutralText(getTranslation(R.string.show_more))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        onClose();
                    }
                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                new MaterialDialog.Builder(HelpUploadLogActivity.this)
                        .cancelable(false)
                        .title(getTranslation(R.string.information))
                        .content(ftpConnector.getReplyMessage())
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            }
        }).show();
    }

    private void updateSetting() {
        // Reloads the FTP settings from storage; called once from onInstance.
        ftpModel = new FTPDAOImpl(this).read();
    }

    /**
     * Close action that sets RESULT_CANCELED before finishing.
     */
    public void onClose(View v) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    /**
     * Opens the server settings screen with the logged flag set to true.
     */
    public void onSetting(View v) {
        startActivity(new Intent(this, SettingServerActivity.class).putExtra("logged", true));
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        // Setting destroyed ends both watcher loops, and the interrupt wakes it from its sleep so
        // it exits without waiting a full interval.
        destroyed = true;
        if (thread != null) thread.interrupt();
        super.onDestroy();
    }

    @Override
    public void onClose() {
        this.finish();
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Camera, call, back and home key events are consumed, so none of them leaves the screen
     * during an upload.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false; //pass on to be processed as normal
    }

}
