/*
 * Lets the user pick a server and upload a zipped backup of the local database to it, either over
 * FTP or as a multipart form post to an HTTP API. onCreate runs the setup: a fresh backup, a
 * timestamped zip name, the stored FTP settings, a server spinner filled from whichever addresses
 * are set, and a watcher thread. onUpload, a View click handler, checks the input and takes one of
 * two paths. The FTP path runs on a worker thread through initiateJob and ends in onUploadResult.
 * The API path hands the post to HttpHelper and shows dialogs from its callbacks. The worker, the
 * watcher and the result dialog share the flags isUpload and isSuccessUploadDb.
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
 * Implements ActivityCore, whose setup hooks onCreate calls in a fixed order, and BaseActivity,
 * which supplies getTranslation for every label and message shown here.
 */
public class HelpUploadDatabaseActivity extends BaseActivity implements ActivityCore
{
    // -- Other
    private Handler handler;
    /**
     * Written on the UI thread in onDestroy and read by the watcher loop on its own thread, so it
     * is volatile and the loop sees the change without other synchronization.
     */
    private volatile boolean destroyed;
    /**
     * Started at the end of onComponentController and interrupted in onDestroy, which wakes it
     * from its sleep so it can see the destroyed flag.
     */
    private Thread threadInterruptUpload;
    /**
     * Used only by the API path; the FTP path shows its own ProgressDialog inside initiateJob.
     */
    private ProgressDialog progressDialog;
    /**
     * Kept as a field so the progress dialog's cancel button can reach the running call through
     * getCallupload.
     */
    private HttpHelper httpHelper;
    /**
     * The zip built from the backup folder on either path; a successful FTP upload deletes it once
     * the user confirms the result.
     */
    private File dbFile;
    /**
     * dbFileName is built once in onInstance, so every upload made during one visit to this screen
     * uses the same file name.
     */
    private String dbFileName, ftpAddress, ftpUsername, ftpPassword, apiAddress;
    /**
     * isUpload is true only while an FTP job runs, and the watcher acts only then; isFtp picks the
     * path in onUpload; the store listener writes isSuccessUploadDb and onUploadResult reads it.
     */
    private boolean canceled, isUpload, isFtp, isSuccessUploadDb;
    // -- FTP
    private FTPConnector ftpConnector;
    /**
     * Filled by updateSetting; supplies the public and local addresses and the credentials for the
     * FTP path.
     */
    private FTPModel ftpModel;
    // -- Component
    private SkySpinner spinnerServer;
    private ImageButton imgBtnClose;
    private SkyButton btnUploadDatabase;
    private SkyTextView txtUploadDatabase, txtTitleServer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // The order below matters: onInstance loads ftpModel and onComponent finds the views, and
        // onComponentController needs both to fill the spinner.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_helpuploaddatabase);
        // The activity is not finished when the user touches outside its window; it can be left
        // only through the close actions or a finished upload.
        setFinishOnTouchOutside(false);
        // -- Process
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Makes a backup first, then names the zip as ESKADB_<DISTID>_<SLSNO>_<TRANSDATE without
     * dashes>_<current date-time without dashes, colons or spaces>.zip. The FTP loop later selects
     * files by the same ESKADB_<DISTID>_<SLSNO> start and .zip end.
     */
    @Override
    public void onInstance()
    {
        // Created on the UI thread, so anything the worker or watcher posts through it runs on the
        // main thread, where dialogs may be shown.
        handler = new Handler();
        isUpload = false;
        isFtp = false;
        canceled = false;
        // Create backup
        DatabaseHelper.backup();
        // Both backups run before any zip is built from the backup folder, so the upload carries
        // the data as it stands when the screen opens.
        new ServiceHelper().onCreateBackup();
        // Create database file name
        dbFileName = "ESKADB_" + App.getfParamModel().getDISTID() + "_" +
                App.getfParamModel().getSLSNO() + "_" +
                App.getfParamModel().getTRANSDATE().replace("-","").trim() + "_" +
                DateTimeHelper.getDateTimeNow().replace("-","").replace(":","").replace(" ","") + ".zip";
        // Update FTP setting
        updateSetting();
        // FTP connection initialization
        ftpConnector = new FTPConnector();
    }

    @Override
    public void onComponent()
    {
        // -- Component
        spinnerServer = (SkySpinner)findViewById(R.id.spinnerServer);
        imgBtnClose = (ImageButton)findViewById(R.id.imgBtnClose);
        btnUploadDatabase = (SkyButton)findViewById(R.id.btnUploadDatabase);
        txtUploadDatabase = (SkyTextView)findViewById(R.id.txtUploadDatabase);
        txtTitleServer = (SkyTextView)findViewById(R.id.txtTitleServer);
    }

    @Override
    public void onComponentController()
    {
        // -- Component
        spinnerServer.setHint(getTranslation(R.string.select_server));
        txtUploadDatabase.setText(getTranslation(R.string.upload_database));
        txtTitleServer.setText(getTranslation(R.string.choose_server));
        btnUploadDatabase.setText(getTranslation(R.string.upload));
        if (getSupportActionBar() != null)
        {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        // Only configured targets are offered. These three labels are matched literally in
        // onUpload, so a label changed here must also be changed there.
        List<String> list = new ArrayList<String>();
        // An empty address leaves its entry out. For example, a public IP set, an empty local IP
        // and a non-empty WEBADD registry value give the list Public Server, API Server.
        if (!ftpModel.getIP_PUBLIC().contentEquals(""))
            list.add("Public Server");
        if (!ftpModel.getIP_LOCAL().contentEquals(""))
            list.add("Local Server");
        // Only this registry value decides whether the API entry appears; the post itself goes to
        // the WEBADD of App.getfParamModel().
        if (!new RegistryDAOImpl(this).read("WEBADD").getVALUE().contentEquals(""))
            list.add("API Server");
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, list);
        spinnerServer.setAdapter(adapter);
        // Catch component action
        imgBtnClose.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Finishes without calling setResult, unlike onClose(View), which sets
                // RESULT_CANCELED first.
                onClose();
            }
        });
        //-- Get Thread
        threadInterruptUpload = new Thread()
        {
            // Polls every App.getServerCheckTime() seconds (the value is multiplied by 1000 for
            // sleep) and does its check on the UI thread through handler. It acts only while
            // isUpload is true, aborting and disconnecting the FTP transfer and then reporting the
            // result. Every exception is swallowed so one failed check or an interrupted sleep
            // does not end the loop; it ends once the activity is destroyed.
            @Override
            public void run()
            {
                // -- Initiate thread
                while (!destroyed)
                {
                    try
                    {
                        // -- Abort the upload when the connection is lost
                        handler.post(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // A post queued before onDestroy can still run afterwards, so it
                                // stops here once the activity is gone.
                                if (destroyed)
                                {
                                    return;
                                }
                                try
                                {
                                    // Check connection
                                    if (isUpload && !ConnectionHelper.isConnected(HelpUploadDatabaseActivity.this))
                                    {
                                        // The transfer is aborted before the disconnect so the
                                        // running upload stops. onUploadResult then clears
                                        // isUpload, so later polls do nothing until a new job
                                        // starts; the worker's finally block in initiateJob also
                                        // calls onUploadResult when its runnable returns.
                                        ftpConnector.abort();
                                        ftpConnector.disconnect();
                                        onUploadResult();
                                    }
                                } catch (Exception e) {}
                            }
                        });
                        //-- Wait for thread
                        Thread.sleep(1000 * App.getServerCheckTime());
                    } catch (Exception e) {}
                }
            }
        };
        // Runs for the whole life of the activity, not just during an upload, because it only acts
        // while isUpload is true.
        threadInterruptUpload.start();
    }

    @Override
    public void onFillLayout()
    {

    }

    /**
     * Checks run in this order: network, a chosen server, then the chosen target. Each failed
     * check shows a toast and returns before any zip is built.
     */
    public void onUpload(View v)
    {
        try
        {
            // Check connection
            if (!ConnectionHelper.isConnected(this))
            {
                SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
                return;
            }
            // The spinner text stays empty until the user picks an entry, which is the case the
            // hint covers.
            if (spinnerServer.getText().toString().contentEquals(""))
            {
                SkyToast.info(this, getTranslation(R.string.message_havent_chose_server), Toast.LENGTH_LONG).show();
                return;
            }
            if (spinnerServer.getText().toString().contentEquals("Public Server"))
            {
                // The public and local entries share the FTP path and differ only in the address
                // they use.
                ftpAddress = ftpModel.getIP_PUBLIC();
                isFtp = true;
            }
            else if (spinnerServer.getText().toString().contentEquals("Local Server"))
            {
                ftpAddress = ftpModel.getIP_LOCAL();
                isFtp = true;
            }
            else if (spinnerServer.getText().toString().contentEquals("API Server"))
            {
                // Read again at click time, so a registry change made after the spinner was filled
                // is picked up here.
                apiAddress = new RegistryDAOImpl(this).read("WEBADD").getVALUE();
                isFtp = false;
            }
            if (isFtp)
            {
                // Credentials are copied only when non-empty; otherwise the fields keep whatever
                // an earlier click stored.
                if (!ftpModel.getUSERNAME().contentEquals(""))
                    ftpUsername = ftpModel.getUSERNAME();
                if (!ftpModel.getPASSWORD().contentEquals(""))
                    ftpPassword = ftpModel.getPASSWORD();
                // Validate
                if (ftpAddress.trim().contentEquals("") || ftpUsername.trim().contentEquals("") || ftpPassword.trim().contentEquals(""))
                {
                    // One message covers an empty address, username or password, after trimming.
                    SkyToast.info(this, getTranslation(R.string.message_setting_ftp_server), Toast.LENGTH_LONG).show();
                    return;
                }
                try
                {
                    // Everything in this runnable runs on a background thread started by
                    // initiateJob, so it may block on network I/O.
                    initiateJob(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // -- Create file
                            dbFile = ZipHelper.zipping(new File(App.getBackupFolder()), new File(App.getTmpFolder() + dbFileName));
                            // -- Define object
                            FTPObject ftpObject = new FTPObject();
                            // The host is the address chosen above, and the port is whatever
                            // FTPObject and FTPConnector use by default.
                            ftpObject.setHost(ftpAddress);
                            ftpObject.setUsername(ftpUsername);
                            ftpObject.setPassword(ftpPassword);
                            // -- Define variable
                            isUpload = true;
                            // -- Testing
                            Log.i("OnInitiateTask", "ftpAddress : " + ftpAddress + " ftpUsername : " +
                                    ftpUsername);
                            // -- Connect to ftp
                            if(ftpConnector.connect(ftpObject))
                            {
                                // Uploads happen only when connecting and changing to
                                // <DISTID>/fileDevice/ both succeed. If either fails, the runnable
                                // just returns and onUploadResult reports whatever
                                // isSuccessUploadDb already holds. The loop sends every file
                                // FileHelper.reads returns for the ESKADB_<DISTID>_<SLSNO> name
                                // and the .zip end, not only the zip built above.
                                Log.i("OnInitiateTask", "Success connect to ftp");
                                // -- Move to the device folder of the distributor
                                if (ftpConnector.changeWorkingDirectory(App.getfParamModel().getDISTID() + "/fileDevice/"))
                                {
                                    // -- Loop upload
                                    for (File file : FileHelper.reads(App.getTmpFolder(),
                                            "ESKADB_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(),
                                            ".zip"))
                                    {
                                        // -- Upload the file
                                        ftpConnector.upload(App.getTmpFolder(), file.getName(), new OnStoreFileListener()
                                        {
                                            @Override
                                            public void onSuccessStoreFile()
                                            {
                                                // Each callback overwrites this flag, so with
                                                // several files the last one to report decides the
                                                // result shown.
                                                isSuccessUploadDb = true;
                                            }

                                            @Override
                                            public void onFailedStoreFile()
                                            {
                                                isSuccessUploadDb = false;
                                            }
                                        });
                                    }
                                }
                            }
                        }
                    });
                }
                catch (Exception e)
                {
                    // Only exceptions thrown while posting the job land here; the runnable itself
                    // runs later on another thread.
                    Log.e("Synchronize-Error", e.toString());
                }
            }
            else
            {
                // The API path builds its own zip and progress dialog in onAPIUpload.
                onAPIUpload();
            }
        }
        catch (Exception e)
        {
            // Any exception on the UI-thread part of this method is shown to the user as a toast
            // with the exception text.
            SkyToast.error(this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Posts to the UI thread to show a modal ProgressDialog, then runs the given job on a new
     * thread. The finally block dismisses the dialog and schedules onUploadResult whether the job
     * returns or throws.
     */
    private void initiateJob(final Runnable runnable)
    {
        handler.post(new Runnable()
        {
            @Override
            public void run() {
                String titleProgressBar = getTranslation(R.string.please_wait);
                String messageProgressBar = getTranslation(R.string.synchronize_data) + "...";
                final ProgressDialog dialog = ProgressDialog.show(HelpUploadDatabaseActivity.this, titleProgressBar, messageProgressBar);
                final Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            runnable.run();
                        } finally {
                            dialog.dismiss();
                            // onUploadResult builds dialogs, so it is posted back to the main
                            // thread and not called from the worker.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    onUploadResult();
                                }
                            });
                        }
                    }
                });
                thread.start();
            }
        });
    }

    /**
     * Shows a cancelable horizontal progress dialog, then builds a form-data POST of identity
     * fields plus the zip and passes the dialog to HttpHelper.upload along with the callbacks.
     */
    private void onAPIUpload()
    {
        progressDialog = new ProgressDialog(this);
        progressDialog.setTitle(getTranslation(R.string.please_wait));
        progressDialog.setMessage(getTranslation(R.string.synchronize_data) + "...");
        progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        progressDialog.setCancelable(true);
        // The cancel button dismisses the dialog and cancels the call HttpHelper holds; canceled
        // is only set here.
        progressDialog.setButton(DialogInterface.BUTTON_NEGATIVE, getTranslation(R.string.cancel), new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                canceled = true;
                progressDialog.dismiss();
                httpHelper.getCallupload().cancel();
            }
        });
        progressDialog.show();
        // -- Create call
        httpHelper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/uploadData");
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.FORM_DATA);
        List<HttpFormBodyObject> objects = new ArrayList<HttpFormBodyObject>();
        // These text fields identify the device, app version, transaction date, distributor,
        // salesman and client for the server.
        objects.add(new HttpFormBodyObject("IMEI", PhoneHelper.getIMEI(this)));
        objects.add(new HttpFormBodyObject("VERSION", ApplicationHelper.getVersion(this)));
        objects.add(new HttpFormBodyObject("TRANSDATE", App.getfParamModel().getTRANSDATE()));
        objects.add(new HttpFormBodyObject("DISTID", App.getfParamModel().getDISTID()));
        objects.add(new HttpFormBodyObject("SLSNO", App.getfParamModel().getSLSNO()));
        objects.add(new HttpFormBodyObject("CLIENT_ID", new MobileConfigDAOImpl(this).getClientId()));
        // -- Add file
        dbFile = ZipHelper.zipping(new File(App.getBackupFolder()), new File(App.getTmpFolder() + dbFileName));
        // The file part is added only when the zip exists and is not empty; otherwise the request
        // carries the text fields alone.
        if (dbFile.exists() && dbFile.length() > 0)
        {
            objects.add(new HttpFormBodyObject("UPLOADEDESKADB", dbFileName, dbFile));
        }
        httpHelper.setHttpFormBodyObjects(objects);
        // Both callbacks dismiss the progress dialog first. The failure callback posts its warning
        // through handler, and the response callback posts its result dialog the same way.
        httpHelper.upload(this, progressDialog, new OnCallbackListener()
        {
            @Override
            public void onFailure(String message)
            {
                progressDialog.dismiss();
                handler.post(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The OK button does nothing, so the screen stays open and the user can
                        // try again.
                        new MaterialDialog.Builder(HelpUploadDatabaseActivity.this)
                                .cancelable(false)
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_failed_connect_server))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback()
                                {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which)
                                    {

                                    }
                                })
                                .show();
                    }
                });
            }

            @Override
            public void onResponse(int code, String message)
            {
                // The HTTP code is not checked; only the parsed body decides between success and
                // failure.
                progressDialog.dismiss();
                try
                {
                    // -- Get response
                    final UploadDataResponseJson responseJson = new Gson().fromJson(message, UploadDataResponseJson.class);
                    // An empty body or one without DATA is shown as a failed upload by the catch.
                    if (responseJson == null || responseJson.getDATA() == null)
                    {
                        throw new IllegalStateException("Response without DATA");
                    }
                    // -- Updater
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            // Success needs the exact text SUCCESS in DATA.EDB; any other value
                            // shows the server's MESSAGE and keeps the screen open.
                            if (responseJson.getDATA().getEDB().contentEquals("SUCCESS"))
                            {
                                new MaterialDialog.Builder(HelpUploadDatabaseActivity.this)
                                        .cancelable(false)
                                        .title(getTranslation(R.string.information))
                                        .content(getTranslation(R.string.message_uploadsuccessful))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback()
                                        {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which)
                                            {
                                                onClose();
                                            }
                                        })
                                        .show();
                            }
                            else
                            {
                                new MaterialDialog.Builder(HelpUploadDatabaseActivity.this)
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(responseJson.getMESSAGE())
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback()
                                        {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which)
                                            {

                                            }
                                        })
                                        .show();
                            }
                        }
                    });

                }
                catch (Exception e)
                {
                    // A parse error, an empty body or a body without DATA ends here with the
                    // generic failed-upload message; the screen stays open.
                    new MaterialDialog.Builder(HelpUploadDatabaseActivity.this)
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_failed_uploaddb))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback()
                            {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which)
                                {

                                }
                            }).show();
                }
            }
        });
    }

    /**
     * Reached from initiateJob when the FTP job ends, and from the watcher when the connection
     * drops. It clears isUpload and disconnects before reading isSuccessUploadDb, so the watcher
     * stops acting first.
     */
    private void onUploadResult()
    {
        isUpload = false;
        ftpConnector.disconnect();
        // -- Process result
        if (isSuccessUploadDb)
        {
            // RESULT_OK is set only on this branch. Confirming the dialog deletes the zip, takes
            // fresh backups and closes the screen.
            setResult(RESULT_OK);
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title(getTranslation(R.string.information))
                    .content(getTranslation(R.string.message_uploadsuccessful))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback()
                    {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which)
                        {
                            // Check if dbFile exist, delete it
                            if(dbFile.exists())dbFile.delete();
                            // Create backup database
                            DatabaseHelper.backup();
                            // Create backup database using service
                            new ServiceHelper().onCreateBackup();
                            // Close activity
                            onClose();
                        }
                    })
                    .show();
        }
        else
        {
            // A failure with the zip still on disk opens the dialog that can show the FTP server's
            // reply. Without the zip, a plain failure message closes the screen once confirmed.
            if (!isSuccessUploadDb && dbFile.exists() && dbFile.exists())
                onFailedDialog();
            else
            {
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title(getTranslation(R.string.information))
                        .content(getTranslation(R.string.message_uploadfailed))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback()
                        {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which)
                            {
                                onClose();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Offers OK, which closes the screen, and Show More, which opens a second dialog with the last
     * reply message kept by ftpConnector.
     */
    private void onFailedDialog()
    {
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_uploadfailed))
                .positiveText(getTranslation(R.string.ok))
                .neutralText(getTranslation(R.string.show_more))
                .onPositive(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        onClose();
                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback()
                {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which)
                    {
                        // This nested dialog only displays the reply text; its OK button returns
                        // to the screen without closing it.
                        new MaterialDialog.Builder(HelpUploadDatabaseActivity.this)
                                .cancelable(false)
                                .title(getTranslation(R.string.information))
                                .content(ftpConnector.getReplyMessage())
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback()
                                {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which)
                                    {

                                    }
                                })
                                .show();
                    }
                })
                .show();
    }

    /**
     * Called only from onInstance. onResume does not call it, so FTP settings changed through
     * onSetting apply the next time this activity is created.
     */
    private void updateSetting()
    {
        // Get FTP Model
        ftpModel = new FTPDAOImpl(this).read();
    }

    /**
     * The click handler variant marks the result as canceled before finishing.
     */
    public void onClose(View v)
    {
        setResult(RESULT_CANCELED);
        onClose();
    }

    /**
     * Opens the server settings with the logged extra set to true.
     */
    public void onSetting(View v)
    {
        // Show setting, and check for logged
        startActivity(new Intent(this, SettingServerActivity.class)
                .putExtra("logged", true));
    }

    @Override
    protected void onResume()
    {
        super.onResume();
    }

    @Override
    protected void onDestroy()
    {
        // The flag is set before the interrupt. The interrupt ends the watcher's sleep with an
        // exception the loop swallows, and the next loop check then sees destroyed and exits.
        destroyed = true;
        if (threadInterruptUpload != null) threadInterruptUpload.interrupt();
        super.onDestroy();
    }

    @Override
    public void onClose()
    {
        finish();
    }

    /**
     * Camera, call, back and home key events are consumed by returning true, so back does not
     * close this screen. Every other key returns false without reaching the superclass handler.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Camera press
        if ((keyCode == KeyEvent.KEYCODE_CAMERA))
            return true;
        // Call press
        if ((keyCode == KeyEvent.KEYCODE_CALL))
            return true;
        // Return press
        if ((keyCode == KeyEvent.KEYCODE_BACK))
            return true;
        // Home press
        if ((keyCode == KeyEvent.KEYCODE_HOME))
            return true;
        return false;
    }
}
