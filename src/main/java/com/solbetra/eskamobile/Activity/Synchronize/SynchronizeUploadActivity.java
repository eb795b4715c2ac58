/*
 * Sends the day's field data to a server the user picks from a spinner: a public FTP host, a local
 * FTP host, or a web API. Before anything is sent it stamps the visit's return time and writes a
 * journey report. On the FTP path, initiateJob runs a worker thread that builds the full-day text
 * file, zips the photos, database, text file and GPS logs into the tmp folder, and stores each
 * archive on the FTP server. The store callbacks set the isSuccessUpload flags, and onUploadResult
 * reads those flags on the main thread to show either the failure dialog or onSuccessDialog, which
 * saves the visit, moves the archives and backs up the database. On the API path, the work is
 * handed to SynchronizeUploadApiActivity. A watcher thread aborts a running FTP transfer when the
 * connection drops, and the app-local "success_upload" broadcast dismisses the progress dialog.
 */
package com.solbetra.eskamobile.Activity.Synchronize;

import androidx.core.content.ContextCompat;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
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
import com.solbetra.eskamobile.DAOImpl.FFotoDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TVisitDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.PhotoHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Json.UploadDataResponseJson;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Listener.OnStoreFileListener;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Model.RegistryModel;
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

public class SynchronizeUploadActivity extends BaseActivity {

    //components
    private SkySpinner spinnerServer;
    private SkyTextView skyTextViewTitle, skyTextViewTitleServer;
    private ImageButton imgBtnClose;
    private SkyButton skyButtonFullday;

    //variable
    private final int SETTING = 1;
    /**
     * Spinner labels in a fixed order: public, local, API. Index i matches syncDefault value i+1
     * in onFillLayout, and onSync matches the spinner text against these same strings.
     */
    private String[] types;
    private Handler handler;
    /**
     * Set only in onDestroy. It is volatile so the watcher thread's loop, which runs off the main
     * thread, sees the change and stops.
     */
    private volatile boolean destroyed;
    private Thread watchThread;
    /**
     * Kept in a field so onInstance can unregister the previous receiver before registering a new
     * one, and so onDestroy can unregister it.
     */
    private BroadcastReceiver uploadReceiver;
    /**
     * True from just before the FTP connect until onUploadResult clears it. The watcher aborts a
     * transfer only inside this window.
     */
    private boolean isUpload;
    private ProgressDialog progressDialog;
    /**
     * Both addresses are reset to empty in onInstance. onSync fills one of them depending on the
     * chosen server, and if both are still empty it asks the user to configure a server.
     */
    private String ftpAddress, apiAddress, webadd;
    private String ftpPassword, ftpUsername;
    /**
     * Built once in onInstance from DISTID, SLSNO and TRANSDATE with its dashes removed. For
     * example, DISTID "D1", SLSNO "S2" and TRANSDATE "X-Y-Z" give "Foto_D1_S2_XYZ.zip",
     * "ESKADB_D1_S2_XYZ.zip", "D1_S2_XYZ.zip" and "GPS_D1_S2_XYZ.zip".
     */
    private String photoFileName, dbFileName, logGpsFileName, txtFulldayFileName;
    /**
     * Assigned by onCreateZip to the archives it writes in the tmp folder. onUploadResult and both
     * success dialogs test whether they exist.
     */
    private File photoFile, dbFile, logGpsFile, txtFulldayFile;
    /**
     * Chooses the branch in onSync: true for either FTP host, false for the API server.
     */
    private boolean isFtp;
    /**
     * Read from mobile config. 1, 2 and 3 preselect the public, local and API server; any other
     * value leaves the spinner empty.
     */
    private int syncDefault;
    private RegistryModel registryModel;
    private FTPModel ftpModel;
    private FVisitModel fVisitModel;
    private FTPConnector ftpConnector;
    private FVisitDAOImpl fVisitDAOImpl;

    //upload success or not
    private boolean isSuccessUploadTxt, isSuccessUploadLog, isSuccessUploadPhoto, isSuccessUploadDb;
    /**
     * Set by onAPIUpload for each archive that is attached to the form. onSuccessDialogApi treats
     * the upload as complete only if all four are true.
     */
    private boolean txtFulldayMessage, dbFileMessage, photoFileMessage, logGpsFileMessage;
    private boolean canceled;
    private HttpHelper httpHelper;
    /**
     * Collects one status line per archive, success or failure, during onAPIUpload. It is shown in
     * the API result dialogs and reset to empty by onInstance.
     */
    private String uploadResult;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The setup order matters. onInstance loads ftpModel, registryModel and the types labels,
        // which onComponentController and onFillLayout both read.
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_synchronizeupload);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        // initiate types
        types = new String[]{
                getTranslation(R.string.public_server),
                getTranslation(R.string.local_server),
                getTranslation(R.string.api_server),
        };
        handler = new Handler();
        isUpload = false;
        ftpAddress = ""; apiAddress = ""; uploadResult = "";
        canceled = false;

        //---------- create file name for zip file and text file -----------------------------------
        photoFileName = "Foto_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        dbFileName = "ESKADB_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        txtFulldayFileName = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";
        logGpsFileName = "GPS_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".zip";

        ftpConnector = new FTPConnector();
        fVisitModel = new FVisitModel();
        fVisitDAOImpl = new FVisitDAOImpl(this);
        // get data from database
        fVisitModel = fVisitDAOImpl.read();
        ftpModel = new FTPDAOImpl(this).read();
        // The WEBADD registry entry is used by onFillLayout to check the API default and by
        // onAPIUpload as its fallback base address.
        registryModel = new RegistryDAOImpl(this).read("WEBADD");

        // onInstance runs again after the server settings, so the earlier receiver is dropped first.
        if(uploadReceiver != null) unregisterReceiver(uploadReceiver);
        // Registered as not exported, so only broadcasts sent from within this app arrive. Both
        // onFailedDialog and the success dialogs send "success_upload", which dismisses
        // progressDialog if one is set.
        ContextCompat.registerReceiver(this, uploadReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if(progressDialog != null) progressDialog.dismiss();
            }
        }, new IntentFilter("success_upload"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onComponent() {
        spinnerServer = (SkySpinner) findViewById(R.id.spinnerServer);
        imgBtnClose = (ImageButton) findViewById(R.id.imgBtnClose);
        skyTextViewTitle = (SkyTextView) findViewById(R.id.txtTitle);
        skyTextViewTitleServer = (SkyTextView) findViewById(R.id.txtTitleServer);

        skyButtonFullday = (SkyButton) findViewById(R.id.btnFullday);
    }

    @Override
    public void onComponentController() {

        spinnerServer.setHint(getTranslation(R.string.message_selectserver));

        //change translation
        skyTextViewTitle.setText(getTranslation(R.string.fullday));
        skyTextViewTitleServer.setText(getTranslation(R.string.choose_server));

        skyButtonFullday.setText(getTranslation(R.string.fullday));

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // other controller
        setFinishOnTouchOutside(false);

        // set adapter for spinner server
        List<String> list = new ArrayList<>();
        // Only servers with a non-empty address are added, so a spinner position need not match an
        // index in types. For example, with an empty public IP the list is [local, API]. This is
        // why the code compares the label text rather than the position.
        if (!ftpModel.getIP_PUBLIC().contentEquals(""))
            list.add(types[0]);
        if (!ftpModel.getIP_LOCAL().contentEquals(""))
            list.add(types[1]);
        // Reads WEBADD again from the registry instead of using registryModel, so the value comes
        // from the database as it is now.
        if (!new RegistryDAOImpl(this).read("WEBADD").getVALUE().contentEquals(""))
            list.add(types[2]);

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, list);
        spinnerServer.setAdapter(arrayAdapter);

        // setOnClickListener for imageButtonClose
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing with the X button reports RESULT_CANCELED to the caller.
                setResult(RESULT_CANCELED);
                onClose();
            }
        });

        // abort the running upload when the connection is lost
        watchThread = new Thread(){
            @Override
            public void run() {
                while(!destroyed) {
                    try {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Checked again inside the posted task, because onDestroy may run
                                // between the post and its execution.
                                if(destroyed) return;
                                try {
                                    if(isUpload) {
                                        if(!ConnectionHelper.isConnected(SynchronizeUploadActivity.this)) {
                                            ftpConnector.abort();
                                            ftpConnector.disconnect();
                                            onUploadResult();
                                        }
                                    }
                                }catch(Exception e) { }
                            }
                        });
                        // The configured value is in seconds. A server check time of 5 sleeps for
                        // 5000 ms. The interrupt sent from onDestroy lands here; it is swallowed,
                        // and the loop then sees destroyed and exits.
                        Thread.sleep(App.getServerCheckTime() * 1000);
                    }catch(Exception e) { }
                }
            }
        };
        watchThread.start();
    }

    @Override
    public void onFillLayout() {
        // A default is applied only when that server has an address. For example, syncDefault 2
        // with a non-empty local IP sets the spinner text to types[1], the local label. If the
        // address is empty, the spinner stays blank.
        syncDefault = new MobileConfigDAOImpl(this).getSyncDefault();
        if(syncDefault > 0) {
            if(syncDefault == 1) {
                if(!ftpModel.getIP_PUBLIC().contentEquals(""))
                    spinnerServer.setText(types[syncDefault-1]);
            }
            if(syncDefault == 2) {
                if(!ftpModel.getIP_LOCAL().contentEquals(""))
                    spinnerServer.setText(types[syncDefault-1]);
            }
            if(syncDefault == 3) {
                if(!registryModel.getVALUE().contentEquals(""))
                    spinnerServer.setText(types[syncDefault-1]);
            }
        }
    }

    // zipping file
    private void onCreateZip() {
        // When photo records exist, PhotoHelper builds the photo archive. Otherwise the image
        // folder is zipped as it is. All four archives are written into the tmp folder under the
        // names built in onInstance.
        if(new FFotoDAOImpl(this).exist())
            photoFile = PhotoHelper.zipping(this, new File(App.getImageFolder()), new File(App.getTmpFolder() + photoFileName));
        else
            photoFile = ZipHelper.zipping(new File(App.getImageFolder()), new File(App.getTmpFolder() + photoFileName));
        dbFile = ZipHelper.zipping(new File(App.getRootDbFolder()), new File(App.getTmpFolder() + dbFileName));
        // Only the single full-day text file named DISTID_SLSNO_TRANSDATE.txt is taken from the
        // tmp folder. It must already be there, which is why onSync creates it before calling this
        // method.
        txtFulldayFile = ZipHelper.zippingSpecifiedFiles(new File(App.getTmpFolder()), new File(App.getTmpFolder() + txtFulldayFileName), new String[] {
                App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" + App.getfParamModel().getTRANSDATE().replace("-", "").trim() + ".txt"
        });
        logGpsFile = ZipHelper.zipping(new File(App.getLogsFolder()), new File(App.getTmpFolder() + logGpsFileName));
    }

    // onSync() action
    public void onSync(View view) {
        try {
            // check connection
            if (!ConnectionHelper.isConnected(SynchronizeUploadActivity.this)) {
                SkyToast.info(SynchronizeUploadActivity.this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
                return;
            }

            // check spinner server
            if (spinnerServer.getText().toString().contentEquals("")) {
                SkyToast.info(SynchronizeUploadActivity.this, getTranslation(R.string.message_notchosenserver), Toast.LENGTH_LONG).show();
                return;
            }

            //check what url is chosen
            if (spinnerServer.getText().toString().contentEquals(types[0])) {
                ftpAddress = ftpModel.getIP_PUBLIC();
                isFtp = true;
            } else if (spinnerServer.getText().toString().contentEquals(types[1])) {
                ftpAddress = ftpModel.getIP_LOCAL();
                isFtp = true;
            } else if (spinnerServer.getText().toString().contentEquals(types[2])) {
                apiAddress = new RegistryDAOImpl(this).read("WEBADD").getVALUE();
                isFtp = false;
            }

            // Credentials are copied only when non-empty. Otherwise the fields keep the value from
            // an earlier call, which is null on the first sync.
            if (!ftpModel.getUSERNAME().contentEquals("")) {
                this.ftpUsername = ftpModel.getUSERNAME();
            }

            if (!ftpModel.getPASSWORD().contentEquals("")) {
                this.ftpPassword = ftpModel.getPASSWORD();
            }


            // Reached only when neither address was set. The dialog opens the server settings with
            // startActivity rather than the SETTING request code, so returning from there does not
            // rerun onInstance.
            if (ftpAddress.contentEquals("") && apiAddress.contentEquals("")) {
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_servernotsetting))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                                Intent intent = new Intent(SynchronizeUploadActivity.this, SettingServerActivity.class);
                                intent.putExtra("logged", true);
                                intent.putExtra("initiateActivityShow", false);
                                startActivity(intent);
                            }
                        }).show();
                return;
            }

            // Sets the return time to now on the shared visit model before the report is written.
            // The success dialogs later save this same value.
            fVisitModel.setTMBCK(DateTimeHelper.getDateTimeNow());
            new VisitHelper().createJourneyTVisitReport(this, fVisitModel, true);

            if(isFtp) {
                try {
                    // The runnable runs on a worker thread started by initiateJob. Whatever
                    // happens inside it, including the text file not being created or the
                    // connection failing, initiateJob then runs onUploadResult on the main thread
                    // using the flags as they stand.
                    initiateJob(new Runnable() {
                        @Override
                        public void run() {
                            EskaHelper.onAppMonitor(getContext());

                            Log.i("Sync-EOD", "create textfullday");
                            // Zipping and uploading happen only if the full-day text file was
                            // written. If it was not, the flags are left unchanged and
                            // onUploadResult decides from them.
                            if(EskaHelper.createTextfullday(SynchronizeUploadActivity.this, fVisitModel)){
                                Log.i("Sync-EOD", "textfullday created");
                                // zipping file
                                onCreateZip();

                                FTPObject ftpObject = new FTPObject();
                                ftpObject.setHost(ftpAddress);
                                ftpObject.setUsername(ftpUsername);
                                ftpObject.setPassword(ftpPassword);
                                // Set before connect so the watcher can also abort a connect that
                                // stalls after the network drops.
                                isUpload = true;
                                Log.i("Sync-EOD", "ftpAddress : " + ftpAddress + " ftpUsername : " + ftpUsername);
                                if(ftpConnector.connect(ftpObject)) {
                                    Log.i("Sync-EOD", "Success connect to ftp");
                                    // Remote target is DISTID + "/fileDevice/". If the directory
                                    // cannot be entered, nothing is uploaded and the flags keep
                                    // their earlier values.
                                    if(ftpConnector.changeWorkingDirectory(App.getfParamModel().getDISTID() + "/fileDevice/")) {
                                        // Uploads every tmp-folder zip whose name matches this
                                        // prefix and the ".zip" suffix, so more than one file can
                                        // be sent. Each callback overwrites the flag, so the last
                                        // file stored decides the group's result.
                                        for(final File file : FileHelper.reads(App.getTmpFolder(), App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(), ".zip")) {
                                            ftpConnector.upload(App.getTmpFolder(), file.getName(), new OnStoreFileListener() {
                                                @Override
                                                public void onSuccessStoreFile() {
                                                    // A stored file is moved to the send folder unless
                                                    // it is today's database archive. That archive stays
                                                    // in tmp until onSuccessDialog moves it.
                                                    if(!file.getName().contentEquals(dbFileName)) FileHelper.move(file.getAbsolutePath(), App.getSendFolder());
                                                    isSuccessUploadTxt = true;
                                                }

                                                @Override
                                                public void onFailedStoreFile() {
                                                    isSuccessUploadTxt = false;
                                                }
                                            });
                                        }

                                        for(final File file : FileHelper.reads(App.getTmpFolder(), "GPS_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(), ".zip")) {
                                            // A listed file that no longer exists counts as a
                                            // success for the GPS group, so a missing log does not
                                            // fail the sync.
                                            if(file.exists()) {
                                                ftpConnector.upload(App.getTmpFolder(), file.getName(), new OnStoreFileListener() {
                                                    @Override
                                                    public void onSuccessStoreFile() {
                                                        if(!file.getName().contentEquals(dbFileName)) FileHelper.move(file.getAbsolutePath(), App.getSendFolder());
                                                        isSuccessUploadLog = true;
                                                    }

                                                    @Override
                                                    public void onFailedStoreFile() {
                                                        isSuccessUploadLog = false;
                                                    }
                                                });
                                            }else isSuccessUploadLog = true;
                                        }

                                        for(final File file : FileHelper.reads(App.getTmpFolder(), "Foto_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(), ".zip")) {
                                            // Same rule as the GPS group: a missing photo archive
                                            // sets isSuccessUploadPhoto to true instead of failing
                                            // the sync.
                                            if(file.exists()) {
                                                ftpConnector.upload(App.getTmpFolder(), file.getName(), new OnStoreFileListener() {
                                                    @Override
                                                    public void onSuccessStoreFile() {
                                                        if(!file.getName().contentEquals(dbFileName)) FileHelper.move(file.getAbsolutePath(), App.getSendFolder());
                                                        isSuccessUploadPhoto = true;
                                                    }

                                                    @Override
                                                    public void onFailedStoreFile() {
                                                        isSuccessUploadPhoto = false;
                                                    }
                                                });
                                            }else isSuccessUploadPhoto = true;
                                        }

                                        for(final File file : FileHelper.reads(App.getTmpFolder(), "ESKADB_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO(), ".zip")) {
                                            ftpConnector.upload(App.getTmpFolder(), file.getName(), new OnStoreFileListener() {
                                                @Override
                                                public void onSuccessStoreFile() {
                                                    if(!file.getName().contentEquals(dbFileName)) FileHelper.move(file.getAbsolutePath(), App.getSendFolder());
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
                        }
                    });
                }catch(Exception e){Log.e("Synchronize-Error", e.toString());}
            } else {
                // The API branch builds the full-day text from a fresh read of the visit, then
                // opens SynchronizeUploadApiActivity. Its OK or cancel result is passed on to this
                // screen's caller, and this screen closes either way after dismissing the progress
                // dialog.
                final ProgressDialog progressDialogFullday = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));
                new EskaHelper.OnCreateTextfullday(getContext(), new FVisitDAOImpl(getContext()).read(), new OnFinishListener() {
                    @Override
                    public void onFinish() {
                        startActivityForResult(new Intent(SynchronizeUploadActivity.this, SynchronizeUploadApiActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                progressDialogFullday.dismiss();
                                setResult(RESULT_OK);
                                onClose();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                progressDialogFullday.dismiss();
                                setResult(RESULT_CANCELED);
                                onClose();
                            }
                        });
                    }
                }).execute();
            }

        }catch(Exception e) {
            // Only exceptions thrown on this thread are shown here. Failures inside the worker
            // started by initiateJob do not reach this catch.
            SkyToast.error(SynchronizeUploadActivity.this, e.toString(), Toast.LENGTH_LONG).show();
        }
    }

    // sync through api
    private void onAPIUpload() {
        //zipping file
        onCreateZip();

        if(!txtFulldayFile.exists() && txtFulldayFile.length() > 0) {
            onFailedDialog(getTranslation(R.string.message_filetxtfulldaydoesntexist));
            return;
        }

        /*-------------------------------data header----------------------------------------------*/
        if(!App.getfParamModel().getWEBADD().contentEquals(""))
            webadd = App.getfParamModel().getWEBADD();
        else
            webadd = registryModel.getVALUE();
        // The base address comes from the session's WEBADD when it is non-empty, otherwise from
        // the registry entry, and "/api/v1/uploadData" is appended to it. The body is sent as form
        // data.
        httpHelper = new HttpHelper(webadd + "/api/v1/uploadData");
        httpHelper.setBodyPostTypeEnum(BodyPostTypeEnum.FORM_DATA);

        /*------------------------------data body--------------------------------------------------*/
        ArrayList<HttpFormBodyObject> objects = new ArrayList<>();
        // Identifying fields are sent with every upload, before any file parts are added.
        objects.add(new HttpFormBodyObject("IMEI", PhoneHelper.getIMEI(this)));
        objects.add(new HttpFormBodyObject("VERSION", ApplicationHelper.getVersion(this)));
        objects.add(new HttpFormBodyObject("TRANSDATE", App.getfParamModel().getTRANSDATE()));
        objects.add(new HttpFormBodyObject("DISTID", App.getfParamModel().getDISTID()));
        objects.add(new HttpFormBodyObject("SLSNO", App.getfParamModel().getSLSNO()));
        objects.add(new HttpFormBodyObject("CLIENT_ID", new MobileConfigDAOImpl(this).getClientId()));


        // 1. file text
        if(txtFulldayFile.exists() && txtFulldayFile.length() > 0) {
            objects.add(new HttpFormBodyObject("UPLOADEDTXT", txtFulldayFileName, txtFulldayFile));
            txtFulldayMessage = true;
            uploadResult += "Transfer text file success\n";
        } else {
            uploadResult += "Transfer text file failed\n";
            txtFulldayMessage = false;
        }
        // 2. file photo
        if(photoFile.exists() && photoFile.length() > 0) {
            objects.add(new HttpFormBodyObject("UPLOADEDZIP", photoFileName, photoFile));
            photoFileMessage = true;
            uploadResult += "Transfer photo file success\n";
        } else {
            uploadResult += "Transfer photo file failed\n";
            photoFileMessage = false;
        }
        // 3. file logGPS
        if(logGpsFile.exists() && logGpsFile.length() > 0) {
            objects.add(new HttpFormBodyObject("UPLOADEDGPS", logGpsFileName, logGpsFile));
            logGpsFileMessage = true;
            uploadResult += "Transfer GPS file success\n";
        } else {
            uploadResult += "Transfer GPS file failed\n";
            logGpsFileMessage = false;
        }
        // 4. file ESKAdb
        if(dbFile.exists() && dbFile.length() > 0) {
            objects.add(new HttpFormBodyObject("UPLOADEDESKADB", dbFileName, dbFile));
            dbFileMessage = true;
            uploadResult += "Transfer ESKAdb file success\n";
        } else {
            uploadResult += "Transfer ESKAdb file failed\n";
            dbFileMessage = false;
        }

        /*---------------finish--------------------------------------------------*/
        httpHelper.setHttpFormBodyObjects(objects);
        // The callbacks post their work to the handler, which onInstance created on the main
        // thread, so the dialogs are built on the UI thread.
        httpHelper.upload(this, progressDialog, new OnCallbackListener() {
            @Override
            public void onFailure(final String message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onFailedDialog(getTranslation(R.string.message_failedconnectingtoserver) + " " + message);
                    }
                });
            }

            @Override
            public void onResponse(int statusCode, final String body) {
                try {
                    // The reply is parsed with Gson. A parse exception leads to a failure dialog
                    // that shows the exception text.
                    final UploadDataResponseJson responseJson = new Gson().fromJson(body,
                            UploadDataResponseJson.class);
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Only the exact status "SUCCESS" counts; any other status shows the
                            // server's MESSAGE in the failure dialog.
                            if(responseJson.getSTATUS().contentEquals("SUCCESS")) {
                                onSuccessDialogApi();
                            } else {
                                onFailedDialog(responseJson.getMESSAGE());
                            }
                        }
                    });
                } catch(final Exception e) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            onFailedDialog(getTranslation(R.string.message_failedparsingdata) + " " + e.toString());
                        }
                    });
                }
            }
        });
    }

    /**
     * Shows a blocking progress dialog on the main thread, then runs the job on a new thread. The
     * finally block dismisses the dialog and posts onUploadResult back to the main thread, so the
     * result step runs after each job even if the job throws.
     */
    private void initiateJob(final Runnable runnable){
        handler.post(new Runnable() {
            @Override
            public void run() {
                final String title = getTranslation(R.string.please_wait);
                final String message = getTranslation(R.string.sync_data);
                final ProgressDialog dialog = ProgressDialog.show(SynchronizeUploadActivity.this, title, message);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try{
                            runnable.run();
                        }finally {
                            dialog.dismiss();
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
     * Clears isUpload and closes the FTP session, then inspects the flags. If any flag is false,
     * it sets RESULT_CANCELED and shows the FTP reply message for the first failing group, in the
     * order text, GPS, photo, database. A failed GPS, photo or database group only counts when its
     * zip still exists. Example: text true, photo false and photoFile deleted leads on to
     * onSuccessDialog.
     */
    private void onUploadResult(){
        isUpload = false;
        ftpConnector.disconnect();
        if(!isSuccessUploadTxt || !isSuccessUploadPhoto || !isSuccessUploadLog || !isSuccessUploadDb){
            setResult(RESULT_CANCELED);
            if(!isSuccessUploadTxt){
                onFailedDialog(ftpConnector.getReplyMessage());
                return;
            }
            if(!isSuccessUploadLog && logGpsFile.exists() && logGpsFile.exists()){
                onFailedDialog(ftpConnector.getReplyMessage());
                return;
            }
            if(!isSuccessUploadPhoto && photoFile.exists() && photoFile.exists()){
                onFailedDialog(ftpConnector.getReplyMessage());
                return;
            }
            if(!isSuccessUploadDb && dbFile.exists() && dbFile.exists()){
                onFailedDialog(ftpConnector.getReplyMessage());
                return;
            }
        }
        onSuccessDialog();
    }

    // Dialog to ensure user for successfully upload
    private void onSuccessDialog() {
        // Nothing is deleted or moved unless the visit row, with its new return time, is saved
        // first. If the save fails, only the failure dialog is shown.
        if (fVisitDAOImpl.updateTimeBack(fVisitModel)) {
            // update tvisit send flag while it is still "A"
            if(new TVisitDAOImpl(this).read().getFLAG_KIRIM().contentEquals("A")) {
                new TVisitDAOImpl(this).updateFlagKirim();
            }

            setResult(RESULT_OK);
            // Clears the text files, images and GPS logs only after they have been zipped, then
            // moves any archive still in tmp into the send folder.
            FileHelper.deletes(App.getTmpFolder(), ".txt");
            FileHelper.deletes(App.getImageFolder());
            FileHelper.deletes(App.getLogsFolder());

            if(txtFulldayFile.exists()) FileHelper.move(App.getTmpFolder() + txtFulldayFileName, App.getSendFolder());
            if(dbFile.exists()) FileHelper.move(App.getTmpFolder() + dbFileName, App.getSendFolder());
            if(logGpsFile.exists())FileHelper.move(App.getTmpFolder() + logGpsFileName, App.getSendFolder());
            if(photoFile.exists()) FileHelper.move(App.getTmpFolder() + photoFileName, App.getSendFolder());
            // Backs up the database and the service data after the files have been moved, so the
            // backup reflects the saved visit and flag.
            DatabaseHelper.backup();
            new ServiceHelper().onCreateBackup();

            // Tells the receiver registered in onInstance to dismiss progressDialog before the
            // result dialog appears.
            sendBroadcast(new Intent("success_upload"));
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new MaterialDialog.Builder(SynchronizeUploadActivity.this)
                            .title(getTranslation(R.string.information))
                            .content(getTranslation(R.string.message_uploadsuccessful))
                            .cancelable(false)
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    setResult(RESULT_OK);
                                    onClose();
                                }
                            }).show();
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onFailedDialog(getTranslation(R.string.message_failedtosavetransaction));
                }
            });
        }
    }

    /**
     * Success on the API path needs both a SUCCESS reply and all four archives attached. If any
     * archive is missing, the else branch lists uploadResult and closes with RESULT_CANCELED.
     */
    private void onSuccessDialogApi() {
        //if all uploading success
        if(txtFulldayMessage && photoFileMessage && logGpsFileMessage && dbFileMessage) {
            // The same save-first rule as onSuccessDialog applies, and the dialog text starts with
            // the per-file status lines from uploadResult.
            if (fVisitDAOImpl.updateTimeBack(fVisitModel)) {
                // update tvisit send flag while it is still "A"
                if(new TVisitDAOImpl(this).read().getFLAG_KIRIM().contentEquals("A")) {
                    new TVisitDAOImpl(this).updateFlagKirim();
                }

                setResult(RESULT_OK);
                FileHelper.deletes(App.getTmpFolder(), ".txt");
                FileHelper.deletes(App.getImageFolder());
                FileHelper.deletes(App.getLogsFolder());

                if(txtFulldayFile.exists()) FileHelper.move(App.getTmpFolder() + txtFulldayFileName, App.getSendFolder());
                if(dbFile.exists()) FileHelper.move(App.getTmpFolder() + dbFileName, App.getSendFolder());
                if(logGpsFile.exists())FileHelper.move(App.getTmpFolder() + logGpsFileName, App.getSendFolder());
                if(photoFile.exists()) FileHelper.move(App.getTmpFolder() + photoFileName, App.getSendFolder());
                DatabaseHelper.backup();

                sendBroadcast(new Intent("success_upload"));
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new MaterialDialog.Builder(SynchronizeUploadActivity.this)
                                .title(getTranslation(R.string.information))
                                .content(uploadResult + "\n" + getTranslation(R.string.message_uploadsuccessful))
                                .cancelable(false)
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                        setResult(RESULT_OK);
                                        onClose();
                                    }
                                }).show();
                    }
                });
            } else {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        onFailedDialog(getTranslation(R.string.message_failedtosavetransaction));
                    }
                });
            }
        } else {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.information))
                    .content(uploadResult + "\n" +"Please try again.")
                    .cancelable(false)
                    .positiveText("Ok")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            setResult(RESULT_CANCELED);
                            onClose();
                        }
                    }).show();
        }
    }

    // Dialog show to ensure user for failed in upload file
    private void onFailedDialog(final String messageMoreDetail) {
        // Sent first so any progress dialog shown for the upload is dismissed before the failure
        // dialog appears.
        sendBroadcast(new Intent("success_upload"));

        // The dialog cannot be cancelled by tapping outside it. OK closes the screen with
        // RESULT_CANCELED, and "show more" opens a second dialog with the detail text passed in.
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_uploadfailed))
                .cancelable(false)
                .positiveText(getTranslation(R.string.ok))
                .neutralText(getTranslation(R.string.show_more))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        setResult(RESULT_CANCELED);
                        onClose();
                    }
                }).onNeutral(new MaterialDialog.SingleButtonCallback() {
            @Override
            public void onClick(MaterialDialog dialog, DialogAction which) {
                new MaterialDialog.Builder(SynchronizeUploadActivity.this)
                        .title(getTranslation(R.string.information))
                        .content(messageMoreDetail)
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
            }
        }).show();
    }

    // onClose() action
    public void onClose(View view) {
        // Layout click handler; it reports RESULT_CANCELED just as the close button does.
        setResult(RESULT_CANCELED);
        onClose();
    }

    // onSetting() action
    public void onSetting(View view) {
        // Uses the SETTING request code so onActivityResult reruns onInstance after the settings
        // screen returns.
        startActivityForResult(new Intent(this, SettingServerActivity.class).putExtra("logged", true), SETTING);
    }

    // onActivityResult() Activity Override
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch(requestCode) {
            // Runs whatever the result code was. It reloads the FTP, registry and visit data,
            // resets the addresses and upload text, and registers a fresh receiver.
            case SETTING:
                onInstance();
                break;
        }
    }

    // onResume() Activity Override
    @Override
    protected void onResume() {
        super.onResume();
    }

    // onDestroy() Activity Override
    @Override
    protected void onDestroy() {
        // Set before the interrupt, so when the sleeping watcher wakes it sees the flag and leaves
        // its loop.
        destroyed = true;
        if(watchThread != null) watchThread.interrupt();
        // Releases the receiver that onInstance registered last.
        unregisterReceiver(uploadReceiver);
        super.onDestroy();
    }

    // onClose() BaseActivity Override
    @Override
    public void onClose() {
        finish();
    }

    // onKeyDown() Activity Override
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home presses are consumed by returning true, so back does not
        // leave this screen; the close button and dialogs are the ways out. Other keys return
        // false without reaching the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
