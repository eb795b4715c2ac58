/*
 * Re-downloads the current salesman's data set and swaps it in as the local database. The screen
 * is built in a fixed order: onInstance reads the FTP settings and the WEBADD registry entry, and
 * onFillLayout uses them to decide which servers the spinner offers. onSync checks the chosen
 * label and takes the FTP path or the API path. Both save ESKA.zip in the root folder and end in
 * onReplaceDatabase on success or onFailedDialog on failure. A missing address or credential opens
 * the server settings screen instead, and returning from it reloads the settings and rebuilds the
 * spinner.
 */
package com.solbetra.eskamobile.Activity.Synchronize;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.Connector.FTPConnector;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Enum.FTPRequestEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Json.GetDataJson;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.Object.FTPObject;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.enumerator.RequestMethodEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.ZipHelper;
import me.pete.ocarinalibrary.listener.OnDownloadListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Re-downloads the logged-in salesman's data: ESKA.zip for FPARAM's DISTID and SLSNO from the
 * chosen FTP server (/DISTID/SDF/SLSNO) or from the API server (getData), replacing ESKA.db. It
 * returns RESULT_OK only after a successful replacement; the caller then restarts the splash.
 */
public class SynchronizeActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyTextView txtSales, txtBranch, txtChooseServer, txtSynchronizeNewData;
    private SkySpinner spinnerServer;
    private SkyButton btnSync;

    /**
     * Translated labels in the order public, local, API. Spinner text is compared against these,
     * so indices 0/1/2 must stay matched with SYNC_DEFAULT 1/2/3 and with the branches in onSync.
     */
    private String[] types;
    /**
     * onSync fills these just before a download, and they are read later by onAPISync or by the
     * worker thread in onSyncFTP.
     */
    private String ftpAddress, ftpUsername, ftpPassword, apiAddress;
    private FTPModel ftpModel;
    private RegistryModel registryModel;
    /**
     * A single connector is reused for every attempt. After the worker finishes, its
     * getFtpRequestEnum and getReplyMessage decide what the user sees.
     */
    private FTPConnector ftpConnector;
    /**
     * Created in onInstance on the main thread, so posts from the FTP worker thread run on the UI
     * thread.
     */
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_synchronize);

        // onInstance must run first because onFillLayout reads ftpModel and registryModel.
        // onComponent must find the views before onComponentController and onFillLayout use them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The result starts as canceled, so every exit other than confirming the success dialog
        // reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        types = new String[]{
                getTranslation(R.string.public_server),
                getTranslation(R.string.local_server),
                getTranslation(R.string.api_server),
        };
        // These start blank; onSync overwrites them from the stored settings before either
        // download starts.
        ftpAddress = "";
        ftpUsername = "";
        ftpPassword = "";
        apiAddress = "";
        ftpConnector = new FTPConnector();
        handler = new Handler();
        // These are read once to build the spinner. onSync reads the FTP settings and WEBADD
        // again, so it picks up later edits.
        ftpModel = new FTPDAOImpl(this).read();
        registryModel = new RegistryDAOImpl(this).read("WEBADD");
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtSales = findViewById(R.id.txtSales);
        txtBranch = findViewById(R.id.txtBranch);
        txtChooseServer = findViewById(R.id.txtChooseServer);
        txtSynchronizeNewData = findViewById(R.id.txtSynchronizeNewData);
        spinnerServer = findViewById(R.id.spinnerServer);
        btnSync = findViewById(R.id.btnSync);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.synchronize_data));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        txtChooseServer.setText(getTranslation(R.string.choose_server));
        txtSynchronizeNewData.setText(getTranslation(R.string.message_synchronizenewdata));
        spinnerServer.setHint(getTranslation(R.string.message_selectserver));
        btnSync.setText(getTranslation(R.string.synchronize));
        btnSync.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSync(v);
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtSales.setText(getTranslation(R.string.sales_code) + " : " + App.getfParamModel().getSLSNO());
        txtBranch.setText(getTranslation(R.string.branch) + " : " + App.getfParamModel().getDISTID());

        // A server is offered only when its address is set, in the order public, local, API.
        List<String> list = new ArrayList<>();
        if (!ftpModel.getIP_PUBLIC().contentEquals(""))
            list.add(types[0]);
        if (!ftpModel.getIP_LOCAL().contentEquals(""))
            list.add(types[1]);
        if (!registryModel.getVALUE().contentEquals(""))
            list.add(types[2]);
        // With no address set the list is empty and the user has nothing to pick.
        spinnerServer.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, list));

        // MOBILE_CONFIG SYNC_DEFAULT 1/2/3 preselects public, local or API when that one is set.
        int syncDefault = new MobileConfigDAOImpl(this).getSyncDefault();
        // For example, SYNC_DEFAULT 2 selects types[1], the local label, but only if the local IP
        // was set and that label is in the list. Values outside 1 to 3 leave the spinner
        // unselected.
        if (syncDefault >= 1 && syncDefault <= 3 && list.contains(types[syncDefault - 1])) {
            spinnerServer.setText(types[syncDefault - 1]);
        }
    }

    /**
     * The chosen server is matched by its translated label. A server without its address or FTP
     * credentials sends the user to the server settings instead.
     */
    public void onSync(View view) {
        String server = spinnerServer.getText().toString();
        // The settings are read again here so changes saved in the settings screen after onCreate
        // are used.
        ftpModel = new FTPDAOImpl(this).read();
        ftpUsername = ftpModel.getUSERNAME();
        ftpPassword = ftpModel.getPASSWORD();

        // The checks run in order: no choice, then no connection, then the server-specific
        // settings. Nothing is downloaded until all of them pass.
        if (server.contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_notchosenserver), Toast.LENGTH_LONG).show();
        } else if (!ConnectionHelper.isConnected(this)) {
            SkyToast.info(this, getTranslation(R.string.message_nointernet), Toast.LENGTH_LONG).show();
        } else if (server.contentEquals(types[2])) {
            // The API address comes from a fresh WEBADD read, not from the cached registryModel.
            apiAddress = new RegistryDAOImpl(this).read("WEBADD").getVALUE();
            if (apiAddress.contentEquals("")) {
                onWarning();
            } else {
                onAPISync();
            }
        } else {
            // Any label other than the API one and the public one is treated as the local server.
            ftpAddress = server.contentEquals(types[0]) ? ftpModel.getIP_PUBLIC() : ftpModel.getIP_LOCAL();
            // The public and local servers share one username and password. The address and both
            // credentials must all be non-empty before connecting.
            if (ftpAddress.contentEquals("") || ftpUsername.contentEquals("") || ftpPassword.contentEquals("")) {
                onWarning();
            } else {
                onSyncFTP();
            }
        }
    }

    private void onAPISync() {
        // The request body names the device, app version, distributor, salesman and client. TIPE
        // is sent as "I".
        GetDataJson getDataJson = new GetDataJson();
        getDataJson.setIMEI(PhoneHelper.getIMEI(this));
        getDataJson.setVERSION(ApplicationHelper.getVersion(this));
        getDataJson.setDISTID(App.getfParamModel().getDISTID());
        getDataJson.setSLSNO(App.getfParamModel().getSLSNO());
        getDataJson.setCLIENT_ID(new MobileConfigDAOImpl(this).getClientId());
        getDataJson.setTIPE("I");

        // The JSON is posted to apiAddress plus "/api/v1/getData" and the reply is saved as
        // ESKA.zip in the root folder. That is the same file the FTP path writes, so
        // onReplaceDatabase handles both sources.
        new HttpHelper.Download(this, apiAddress + "/api/v1/getData", RequestMethodEnum.POST, new Gson().toJson(getDataJson), App.getRootFolder(), "ESKA.zip", true, 1, new OnDownloadListener() {
            @Override
            public void onSuccess() {
                onReplaceDatabase();
            }

            @Override
            public void onFailed() {
                onFailedDialog(getTranslation(R.string.message_faileddownload));
            }
        });
    }

    /**
     * Downloads on a worker thread behind a progress dialog, then handles the result back on the
     * main thread. Only DATA_DOWNLOADED counts as success.
     */
    private void onSyncFTP() {
        // The dialog is shown on the main thread before the worker starts. Only the runnable
        // posted in finally dismisses it.
        final ProgressDialog progressDialog = ProgressDialog.show(this, getTranslation(R.string.please_wait), getTranslation(R.string.sync_data));
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    FTPObject ftpObject = new FTPObject();
                    ftpObject.setHost(ftpAddress);
                    ftpObject.setUsername(ftpUsername);
                    ftpObject.setPassword(ftpPassword);
                    // If connect returns false, no download is attempted, and the connector's
                    // state and reply message lead to the failure dialog.
                    if (ftpConnector.connect(ftpObject)) {
                        // The remote path is built as "/" + DISTID + the sync folder value + SLSNO
                        // with no other separators, so the folder value must supply the slashes
                        // between them.
                        ftpConnector.download("/" + App.getfParamModel().getDISTID() + App.getFtpDbSyncFolder() + App.getfParamModel().getSLSNO(), App.getRootFolder(), "ESKA.zip");
                    }
                } catch (Exception e) {
                    // An exception is only logged; the finally block still reports the outcome.
                    Log.e("SynchronizeActivity", e.toString());
                } finally {
                    // Posting from finally makes sure the dialog is dismissed and a result is
                    // shown on the UI thread even after an exception.
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            progressDialog.dismiss();
                            // Success depends only on the connector's final state, not on whether
                            // connect returned true.
                            if (ftpConnector.getFtpRequestEnum() == FTPRequestEnum.DATA_DOWNLOADED) {
                                onReplaceDatabase();
                            } else {
                                onFailedDialog(ftpConnector.getReplyMessage());
                            }
                        }
                    });
                }
            }
        }).start();
    }

    /**
     * Replaces ESKA.db (and its -wal/-shm) with the downloaded zip's content while the database is
     * locked, moves lang.json to the config folder, takes a backup and marks the migration due.
     */
    private void onReplaceDatabase() {
        // The SQLite -wal and -shm files are deleted with ESKA.db so the unzipped file is not
        // paired with leftover journal data.
        new File(App.getRootDbFolder() + "ESKA.db").delete();
        new File(App.getRootDbFolder() + "ESKA.db-wal").delete();
        new File(App.getRootDbFolder() + "ESKA.db-shm").delete();
        // The lock is held through the unzip and the MIGRATION write. Both branches below release
        // it.
        DatabaseHelper.lock(this);

        if (ZipHelper.unzipping(new File(App.getRootFolder() + "ESKA.zip"), App.getRootDbFolder())) {
            if (FileHelper.exists(App.getRootDbFolder(), "lang.json")) {
                // lang.json can arrive inside the zip. It is moved out of the database folder into
                // the config folder under the name "lang".
                FileHelper.moves(App.getRootDbFolder(), App.getConfigFolder(), "lang");
            }
            // A backup of the new data is taken, then the database references held in
            // VariableConfig are cleared, so no reference to the replaced file stays there.
            DatabaseHelper.backup();
            VariableConfig.setDatabase(null);
            VariableConfig.setDatabaseBackup(null);
            FileHelper.delete(App.getSystemLogFolder(), "EskaMobile.log");

            // MIGRATION is set to "N" by updating the row if it exists and inserting it otherwise,
            // so the parameter is never added twice.
            RegistryModel migration = new RegistryModel();
            migration.setPARAMETER("MIGRATION");
            migration.setVALUE("N");
            if (new RegistryDAOImpl(getContext()).exists("MIGRATION"))
                new RegistryDAOImpl(getContext()).update(migration);
            else
                new RegistryDAOImpl(getContext()).insert(migration);

            // The lock is released before the dialog, so the database is usable while the user
            // reads it.
            DatabaseHelper.unlock(this);
            onDialogSuccess();
        } else {
            // After an unzip failure the warning cannot be dismissed without OK, which closes the
            // screen with the canceled result still set.
            DatabaseHelper.unlock(this);
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_errorunzipdata))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            onClose();
                        }
                    })
                    .show();
        }
    }

    private void onDialogSuccess() {
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_downloadsuccess))
                .cancelable(false)
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The only path that reports RESULT_OK.
                        setResult(RESULT_OK);
                        onClose();
                    }
                })
                .show();
    }

    /**
     * The dialog always shows the generic download-failed text. The message passed in (the FTP
     * reply, or null shown as blank) appears only under "show more". OK only closes the dialog, so
     * the user can try again.
     */
    private void onFailedDialog(final String message) {
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.error))
                .content(getTranslation(R.string.message_faileddownload))
                .cancelable(false)
                .neutralText(getTranslation(R.string.show_more))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .onNeutral(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        new MaterialDialog.Builder(SynchronizeActivity.this)
                                .title(getTranslation(R.string.information))
                                .content(message == null ? "" : message)
                                .positiveText(getTranslation(R.string.ok))
                                .show();
                    }
                })
                .show();
    }

    /**
     * OK opens the server settings with "logged" set to true. Either result reloads both settings
     * and rebuilds the spinner, which can apply the default server again.
     */
    private void onWarning() {
        new MaterialDialog.Builder(this)
                .title(getTranslation(R.string.warning))
                .content(getTranslation(R.string.message_servernotsetting))
                .positiveText(getTranslation(R.string.ok))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent(SynchronizeActivity.this, SettingServerActivity.class);
                        intent.putExtra("logged", true);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                ftpModel = new FTPDAOImpl(SynchronizeActivity.this).read();
                                registryModel = new RegistryDAOImpl(SynchronizeActivity.this).read("WEBADD");
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                ftpModel = new FTPDAOImpl(SynchronizeActivity.this).read();
                                registryModel = new RegistryDAOImpl(SynchronizeActivity.this).read("WEBADD");
                                onFillLayout();
                            }
                        });
                    }
                }).show();
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation is applied after finish() so the closing transition runs right to
        // left.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so the back key cannot close this screen;
        // the app bar's left icon calls onClose.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
