/*
 * Runs the app's start-up: it holds the system splash briefly, sets the App guard flags,
 * translation and button delays, then after one second checks the install, asks for four
 * permissions in a chain, checks free storage and routes to the right screen. Routing in onLoad
 * and loadRoute looks at the config database, the FTP settings, ESKA.db and its backup copy. A
 * usable database leads through the app update check and an optional migration to login, while a
 * missing one leads to restore, initial data setup or first server setup. After a successful
 * restore or initiation a fresh SplashScreenActivity is launched, so every check runs again
 * against the new files.
 */
package com.solbetra.eskamobile.Activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.splashscreen.SplashScreen;

import com.rensatia.core.EBL;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.InitiateData.InitiateDataActivity;
import com.solbetra.eskamobile.Activity.Login.LoginActivity;
import com.solbetra.eskamobile.Activity.Restore.RestoreActivity;
import com.solbetra.eskamobile.Activity.Setting.SettingServerActivity;
import com.solbetra.eskamobile.Activity.Validation.IllegalApplicationActivity;
import com.solbetra.eskamobile.Activity.Validation.StorageAlertActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Link.Translation;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Firebase.NotificationFirebase;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Listener.OnUpdateApplicationListener;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.io.File;
import java.nio.charset.StandardCharsets;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.FolderHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;

import org.apache.commons.io.FileUtils;

public class SplashScreenActivity extends BaseActivity {
    /**
     * Starts false and is set only by dismissSplashScreen, 100 ms after the first pre-draw pass;
     * the pre-draw listener reads it.
     */
    boolean isReady = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // installSplashScreen is called before super.onCreate because the androidx splash library
        // requires that order.
        SplashScreen.installSplashScreen(this);
        final View content = findViewById(android.R.id.content);
        content.getViewTreeObserver().addOnPreDrawListener(
                new ViewTreeObserver.OnPreDrawListener() {
                    @Override
                    public boolean onPreDraw() {
                        if(!isReady){
                            // The first pass always sees isReady still false, because it only
                            // turns true 100 ms later, so the listener removes itself on that
                            // first call.
                            content.getViewTreeObserver().removeOnPreDrawListener(this);
                        }
                        dismissSplashScreen();
                        // Returning false cancels this draw pass; later frames draw normally
                        // because the listener is already gone.
                        return false;
                    }
                });

        super.onCreate(savedInstanceState);

        setContentView(R.layout.splashscreen);

        // onInstance comes first so the guards, translation and delays are in App before
        // onComponentController schedules the start-up checks.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    private void dismissSplashScreen(){
        // The no-argument Handler posts to the looper of the calling thread, which is the main
        // thread here because onPreDraw runs there.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                isReady = true;
            }
        }, 100);
    }

    @Override
    public void onInstance() {
        App.setGuardDeveloperOption(true);
        App.setGuardGPS(true);
        App.setGuardTimeZone(true);
        App.setGuardMockLocation(true);

        onSetLanguage();
        onSetDelayButtonDuration();
    }

    @Override
    public void onComponent() {

    }

    @Override
    public void onComponentController() {

        // The checks start 1000 ms after onCreate, so the splash layout stays on screen for at
        // least that long.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                boolean available = ApplicationHelper.legalInstalled(getContext());

                if(available) {
                    // The requests are nested: each onGranted asks for the next permission
                    // (storage, location, Bluetooth, Bluetooth scan), and onCheckingStorage runs
                    // only after all four are granted. A denial at any step, permanent or not,
                    // finishes the activity without routing anywhere.
                    requestPermissionStorage(new OnRequestPermissionsResult() {
                        @Override
                        public void onGranted() {

                            requestPermissionLocation(new OnRequestPermissionsResult() {
                                @Override
                                public void onGranted() {

                                    requestPermissionBluetooth(new OnRequestPermissionsResult() {
                                        @Override
                                        public void onGranted() {

                                            requestPermissionBluetoothScan(new OnRequestPermissionsResult() {
                                                @Override
                                                public void onGranted() {

                                                    onCheckingStorage();

                                                }

                                                @Override
                                                public void onDenied(boolean isPermanent) {
                                                    onClose();
                                                }
                                            });

                                        }

                                        @Override
                                        public void onDenied(boolean isPermanent) {
                                            onClose();
                                        }
                                    });
                                }

                                @Override
                                public void onDenied(boolean isPermanent) {
                                    onClose();
                                }
                            });

                        }

                        @Override
                        public void onDenied(boolean isPermanent) {
                            onClose();
                        }
                    });

                }else{

                    // When ApplicationHelper.legalInstalled returns false, the splash opens
                    // IllegalApplicationActivity and finishes without asking for any permission.
                    Intent i = new Intent(getContext(), IllegalApplicationActivity.class);
                    startActivity(i);
                    onClose();

                }

            }
        }, 1000);



    }

    @Override
    public void onFillLayout() {

    }

    private void onLoad(){
        EskaHelper.onCreateFolder(getContext());

        try {

            // Restore the config database from the backup folder when it is missing
            if (!FileHelper.exists(getContext().getExternalFilesDir(null).getAbsolutePath() + "/config/", "ESKACONFIG.db")
                && FileHelper.exists(FolderHelper.getExternalStorageDirectory(getContext()) + "/SolbeTra/EskaMobile/backup/", "ESKACONFIG.db")) {
                DatabaseConfigHelper.restore(getContext());
            }

            // createTable runs whether or not a restore just happened, and before the FTP settings
            // are read from the config database.
            DatabaseConfigHelper.createTable(getContext());

            FTPModel ftp = new FTPDAOImpl(getContext()).read();
            // The FTP settings count as incomplete when any one of the four fields is empty. In
            // that case routing depends on local files: ESKA.db in the root folder goes to
            // loadRoute, a backup copy goes to RestoreActivity, and with neither the server setup
            // screen opens. Complete settings go straight to loadRoute.
            if(ftp.getIP_PUBLIC().contentEquals("") || ftp.getIP_LOCAL().contentEquals("") || ftp.getUSERNAME().contentEquals("") || ftp.getPASSWORD().contentEquals("")) {
                if (new File(App.getRootDbFolder()+ "ESKA.db").exists()) {
                    loadRoute();
                } else {
                    if (FileHelper.exists(App.getBackupFolder(), "ESKA.db")) {
                        // After a restore that returns OK, this activity finishes and starts a new
                        // splash so every check runs again. A cancelled restore leaves this screen
                        // open with nothing more scheduled.
                        startActivityForResult(new Intent(getContext(), RestoreActivity.class), new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {

                                onClose();

                                Intent i = new Intent(getContext(), SplashScreenActivity.class);
                                startActivity(i);

                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {

                        // This branch is reached only when the FTP settings are incomplete and
                        // ESKA.db exists in neither the root folder nor the backup folder.
                        Intent i = new Intent(getContext(), SettingServerActivity.class);
                        i.putExtra("condition", SettingServerActivity.Condition.FIRST_INITIAL);
                        startActivity(i);
                        onClose();
                    }
                }
            }else{
                loadRoute();
            }
        }catch (Exception ex){
            // Any failure in this chain is only logged, and the splash stays open without moving
            // to another screen.
            Log.e("Splashscreen", ex.toString());
        }


    }

    /**
     * Continues only when ESKA.db exists and its FParam record has a non-empty SLSNO. It then
     * loads shared App state, starts the notification service, tidies the registry, prunes the
     * send folder and runs the update check before login. In every other case it hands over to
     * onInitiateOrRestore.
     */
    private void loadRoute(){
        if (FileHelper.exists(App.getRootDbFolder(), "ESKA.db")) {
            App.onInstance(getContext());
            DatabaseHelper.unlock(getContext());
            FParamModel model = new FParamDAOImpl(getContext()).read();
            if(!model.getSLSNO().contentEquals("")) {

                // The model is stored in App first because the WEBADD step below reads it back
                // through App.getfParamModel.
                App.setfParamModel(model);

                // App keeps PopCust as the string "true" or "false", not as a boolean.
                boolean isUsingPopCustNotEC = new MobileConfigDAOImpl(getContext()).isUsingPopCustNotEC();
                if(isUsingPopCustNotEC){
                    App.setPopCust("true");
                }else{
                    App.setPopCust("false");
                }

                App.onLoadDatabase();

                //NOTIFICATION SERVICE
                Intent i = new Intent(getApplicationContext(), NotificationFirebase.class);
                startService(i);

                // This cleanup runs before the WEBADD write. So in SERVICE mode, a WEBADD row with
                // an empty value is deleted first and then inserted again from FParam's WEBADD.
                new RegistryDAOImpl(getContext()).deleteParameterWithEmptyValue();

                //WEBADD
                String synchronizeType = new MobileConfigDAOImpl(getContext()).getSynchronize();
                // Only the SERVICE synchronize type copies WEBADD into the registry. It updates
                // the row when the parameter already exists and inserts it otherwise.
                if (synchronizeType.contentEquals("SERVICE")){
                    RegistryModel WEBADDModel = new RegistryModel();
                    WEBADDModel.setPARAMETER("WEBADD");
                    WEBADDModel.setVALUE(App.getfParamModel().getWEBADD());

                    if(new RegistryDAOImpl(getContext()).exists("WEBADD"))
                        new RegistryDAOImpl(getContext()).update(WEBADDModel);
                    else
                        new RegistryDAOImpl(getContext()).insert(WEBADDModel);
                }

                FileHelper.deletes(App.getSendFolder(), App.getDayOfEskaKeep());

                // A cancelled update finishes the splash, and onDownloaded does nothing here. The
                // other three outcomes (up to date, failed download, failure) all go on to login.
                ApplicationHelper.update(getActivity(), false, new OnUpdateApplicationListener(){

                    @Override
                    public void onUpToDate() {
                        onLogin();
                    }

                    @Override
                    public void onDownloaded() {

                    }

                    @Override
                    public void onFailedDownload() {
                        onLogin();
                    }

                    @Override
                    public void onFailed() {
                        onLogin();
                    }

                    @Override
                    public void onCanceled() {
                        onClose();
                    }
                });
            } else {
                onInitiateOrRestore();
            }
        }else{
            onInitiateOrRestore();
        }
    }

    private void onLogin() {

        try {

            // Migration runs when MIGRATION_RUNNING is "Y" or when MIGRATION is "N". For example,
            // MIGRATION_RUNNING "N" with MIGRATION "Y" goes straight to login.
            boolean isMigrationRunning = new RegistryDAOImpl(getContext()).read("MIGRATION_RUNNING").getVALUE().contentEquals("Y");
            boolean isMigrationRequired = new RegistryDAOImpl(getContext()).read("MIGRATION").getVALUE().contentEquals("N");
            if (isMigrationRunning || isMigrationRequired) {

                LogHelper.i("OnMigrationTask", "SplashScreen-Start");
                // The dialog cannot be cancelled, so it stays up until the migration callback
                // dismisses it.
                final ProgressDialog progressDialog = new ProgressDialog(getContext());
                progressDialog.setTitle(getTranslation(R.string.please_wait));
                progressDialog.setMessage(getTranslation(R.string.message_dontcloseupdating));
                progressDialog.show();
                progressDialog.setCancelable(false);

                // When the task reports it is done, the callback dismisses the dialog, opens login
                // and finishes the splash, in that order.
                new App.OnMigrationTask(() -> {
                    LogHelper.i("OnMigrationTask", "SplashScreen-Finish");
                    progressDialog.dismiss();
                    Intent i = new Intent(getContext(), LoginActivity.class);
                    startActivity(i);

                    onClose();
                }).execute();
            } else {
                Intent i = new Intent(getContext(), LoginActivity.class);
                startActivity(i);

                onClose();
            }
        }catch (Exception ex){
            // A failure here is only logged, so the splash stays open and login never starts.
            LogHelper.e("OnMigrationTask", ex.toString());
        }
    }

    private void onInitiateOrRestore(){
        // A backup ESKA.db takes priority over initial data setup. An OK from either screen starts
        // a new splash. A cancelled restore leaves this one open, while a cancelled initiation
        // finishes it.
        if(new File(App.getBackupFolder()+ "ESKA.db").exists()){
            startActivityForResult(new Intent(getContext(), RestoreActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {

                    onClose();

                    Intent i = new Intent(getContext(), SplashScreenActivity.class);
                    startActivity(i);

                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }else{
            startActivityForResult(new Intent(getContext(), InitiateDataActivity.class),  new OnActivityResult() {

                @Override
                public void onResultOk(Intent data) {

                    startActivity(new Intent(getContext(), SplashScreenActivity.class));
                    onClose();
                }

                @Override
                public void onResultCancel(Intent data) {
                    onClose();
                }
            });
        }
    }

    private void onCheckingStorage() {
        double totalStorage = PhoneHelper.readStorageSize();
        double maximumAvailableStorage = 0.10d;        //available storage threshold 10%

        double availableStorage = PhoneHelper.readAvailableStorage();
        // The check uses the ratio of free space to total space. For example, 5 free out of 64
        // gives about 0.078, which is below 0.10, so StorageAlertActivity opens first and onLoad
        // runs only if it returns OK. If the total is 0, the ratio is Infinity or NaN, neither
        // compares below 0.10, and onLoad runs directly.
        double percentageAvailableStorage = availableStorage / totalStorage;

        if(percentageAvailableStorage < maximumAvailableStorage) {
            startActivityForResult(new Intent(getContext(), StorageAlertActivity.class), new OnActivityResult() {
                @Override
                public void onResultOk(Intent data) {

                    onLoad();

                }

                @Override
                public void onResultCancel(Intent data) {

                }
            });
        }else{
            onLoad();
        }
    }

    private void onSetLanguage() {
        String json = "";
        Translation translation;

        try {
            // With lang.json in the config folder, multi-language mode is switched on and the file
            // is parsed as UTF-8. Otherwise a built-in JSON with an empty lang map and code "id"
            // is used. If reading or parsing throws, a default Translation is used and
            // multi-language mode is switched off, so App and EBL get a language on both paths.
            if (FileHelper.exists(App.getConfigFolder(), "lang.json")) {
                EBL.setUsingMultiLang(true);

                File jsonLangFile = new File(App.getConfigFolder(), "lang.json");
                json = FileUtils.readFileToString(jsonLangFile, String.valueOf(StandardCharsets.UTF_8));
            }else {
                EBL.setUsingMultiLang(false);
                json = "{\"version\": 1,\"lang\": {},\"code\": \"id\"}";
            }

            translation = new Gson().fromJson(json, Translation.class);

            App.setTranslation(translation);
            App.setLang(translation.getLang());
            EBL.setLang(translation.getLang());
        } catch (Exception ex) {

            EBL.setUsingMultiLang(false);

            translation = new Translation();

            App.setTranslation(translation);
            App.setLang(translation.getLang());
            EBL.setLang(translation.getLang());

            LogHelper.e("Language-error", ex.toString());
        }
    }

    private void onSetDelayButtonDuration() {
        // Read only from an ESKA.db that exists: opening a missing one creates it empty, and the route below
        // would then take a fresh install for a salesman to initiate instead of the first server setup.
        boolean isDelayButton = new File(App.getRootDbFolder() + "ESKA.db").exists() && new MobileConfigDAOImpl(getContext()).isDelayButton();

        if (isDelayButton){
            App.setDelayLong(15000);
            App.setDelayShort(1000);
        }else{
            App.setDelayLong(0);
            App.setDelayShort(0);
        }
    }

    @Override
    public void onClose() {
        // Every exit from the splash goes through here.
        finish();
    }
}
