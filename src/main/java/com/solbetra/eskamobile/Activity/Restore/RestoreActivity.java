/*
 * Runs a screen that either restores the app database from a backup copy or starts a fresh data
 * setup. Tapping restore shows a spinner that cannot be dismissed. In the background it may set
 * RESTORE to Y, closes and deletes the live ESKA.db, copies the backup in and checks the copy's
 * size. The field result carries that outcome to onPost, which writes MIGRATION=N to the registry
 * on success and shows a success or failure dialog. Tapping initiate opens InitiateDataActivity
 * and, on OK, finishes this screen and starts the splash screen.
 */
package com.solbetra.eskamobile.Activity.Restore;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.InitiateData.InitiateDataActivity;
import com.solbetra.eskamobile.Activity.SplashScreenActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.DAOImpl.InsertDataBackupDAOIpml;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseBackupHelper;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Model.ParameterModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * The activity result stays RESULT_CANCELED from onInstance unless a restore succeeds and the user
 * presses OK on the success dialog.
 */
public class RestoreActivity extends BaseActivity {

    private final int INITIATE = 1;

    private SkyTextView txtRestoreTitle;
    private SkyTextView txtRestoreDataDesc;
    private RelativeLayout relativeRestore;
    private SkyTextView txtRestoreData;
    private RelativeLayout relativeInitiate;
    private SkyTextView txtInitiate;

    /**
     * A new dialog is made on each restore tap. onPost dismisses it on both branches before
     * showing its own dialog.
     */
    private ProgressDialog progressDialog;
    /**
     * Written on the background step and read in onPost, which runs after it. It starts false, and
     * each restore run sets it again.
     */
    boolean result = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_restore);
        // onComponent must run before onComponentController, because the controller calls setText
        // and setOnClickListener on the views it looks up.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Set at start so that leaving by back, or by the failure dialog, reports cancel to the
        // caller.
        setResult(Activity.RESULT_CANCELED);
    }

    @Override
    public void onComponent() {
        relativeRestore = findViewById(R.id.relativeRestore);
        relativeInitiate = findViewById(R.id.relativeInitiate);

        txtRestoreTitle = findViewById(R.id.txtRestoreTitle);
        txtRestoreDataDesc = findViewById(R.id.txtRestoreDataDesc);
        txtRestoreData = findViewById(R.id.txtRestoreData);
        txtInitiate = findViewById(R.id.txtInitiate);
    }

    @Override
    public void onComponentController() {
        txtRestoreTitle.setText(getTranslation(R.string.restore_title));
        txtRestoreDataDesc.setText(getTranslation(R.string.restore_desc));
        txtRestoreData.setText(getTranslation(R.string.restore));
        txtInitiate.setText(getTranslation(R.string.initiate));
        relativeRestore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                progressDialog = new ProgressDialog(RestoreActivity.this);
                progressDialog.setMessage(getTranslation(R.string.restoring) + "...");
                progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                // Not cancelable, so the user cannot reach the screen while the database file is
                // deleted and copied back.
                progressDialog.setCancelable(false);
                progressDialog.show();

                onRunInBackground(new OnRunInBackgroundListener() {
                    @Override
                    public void onBackground() {

                        // Mark the restore when the backup holds sales data of the current transaction date
                        try {
                            // Set before the backup DAO reads that follow in this block.
                            VariableConfig.setDatabaseBackup(new DatabaseBackupHelper(getContext()));
                            ParameterModel parameterModel = new ParameterDAOImpl(getContext()).read("TRANSDATE");

                            // Any exception in this block, such as an empty FPARAM result at
                            // get(0), is only logged. The restore still goes ahead, just without
                            // the RESTORE mark.
                            if(new InsertDataBackupDAOIpml(getContext()).readAllFJUALH().size() > 0) {
                                // Example: the current TRANSDATE value equals the TRANSDATE of the
                                // backup's first FPARAM row, and FJUALH has rows, so RESTORE
                                // becomes Y. If the dates differ or FJUALH is empty, nothing is
                                // written.
                                if (parameterModel.getVALUE().contentEquals(new InsertDataBackupDAOIpml(getContext()).readAllFPARAM().get(0).getTRANSDATE())) {

                                    ParameterModel parameterModel1 = new ParameterModel();
                                    parameterModel1.setPARAMETER("RESTORE");
                                    parameterModel1.setVALUE("Y");
                                    new ParameterDAOImpl(getContext()).update(parameterModel1);

                                }
                            }
                        }catch(Exception e){
                            LogHelper.e("RestoreActivity",e.toString());
                        }

                        // The live database is closed before its file is deleted and replaced on
                        // the next lines.
                        VariableConfig.getDatabase(getContext()).close();

                        // Deleting first means the existence check below can only see a file that
                        // restore() wrote, not the old database.
                        FileHelper.delete(App.getRootDbFolder(), "ESKA.db");

                        result = DatabaseHelper.restore();

                        // Success is decided by ESKA.db, which must exist now and be as long as
                        // the backup's, so a partly written copy is a failure. The value returned
                        // by restore() is not used: it is also false when the backup has no -wal
                        // or -shm file.
                        if(FileHelper.exists(App.getRootDbFolder(), "ESKA.db")
                                && new File(App.getRootDbFolder() + "ESKA.db").length() == new File(App.getBackupFolder() + "ESKA.db").length()){
                            result = true;
                        }else{
                            result = false;
                        }

                    }

                    @Override
                    public void onPost() {
                        // onPost runs after onBackground has finished, so result holds the size
                        // check's outcome.
                        if(result) {
                            progressDialog.dismiss();

                            RegistryModel registryModel = new RegistryModel();
                            registryModel.setPARAMETER("MIGRATION");
                            registryModel.setVALUE("N");

                            // Update when the row exists, otherwise insert, so MIGRATION ends as N
                            // either way.
                            if (new RegistryDAOImpl(getContext()).exists("MIGRATION")) {
                                new RegistryDAOImpl(getContext()).update(registryModel);
                            } else {
                                new RegistryDAOImpl(getContext()).insert(registryModel);
                            }

                            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.message_restoresuccess))
                                    .cancelable(false)
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // RESULT_OK is set only here, just before closing, so
                                            // the caller sees success only after the user
                                            // confirms.
                                            setResult(Activity.RESULT_OK);
                                            onClose();
                                        }
                                    })
                                    .show();
                        }
                        else{
                            progressDialog.dismiss();

                            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.information))
                                    .content(getTranslation(R.string.message_restorefailed))
                                    .cancelable(false)
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            // Closes with the RESULT_CANCELED set in onInstance.
                                            onClose();
                                        }
                                    })
                                    .show();
                        }

                    }
                });
            }
        });

        relativeInitiate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the BaseActivity overload that takes a callback in place of
                // onActivityResult.
                startActivityForResult(new Intent(RestoreActivity.this, InitiateDataActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // finish() does not destroy the activity at once, so the splash screen can
                        // still be started from it on the next line.
                        onClose();
                        startActivity(new Intent(RestoreActivity.this, SplashScreenActivity.class));
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
    }

    @Override
    public void onClose() {
        // Only finishes. Whatever result was set earlier is what the caller receives.
        finish();
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Runs the restore as an AsyncTask. Unlike the click handler, it neither closes nor deletes
     * ESKA.db first, and it takes restore()'s own return value as success.
     */
    private class onRestoreTask extends AsyncTask<String,Void,String> {

        /**
         * These fields shadow the activity's result and progressDialog, so this task does not
         * touch the click handler's state.
         */
        private boolean result;
        private ProgressDialog progressDialog;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Reset on the main thread before doInBackground starts.
            result = false;
            progressDialog = new ProgressDialog(RestoreActivity.this);
            progressDialog.setMessage(getTranslation(R.string.restoring) + "...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            // The String result is always null. The outcome reaches onPostExecute only through the
            // result field.
            result = DatabaseHelper.restore();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);

            // Dismissed first so that either dialog below appears on a clear screen.
            progressDialog.dismiss();

            if(result) {
                RegistryModel registryModel = new RegistryModel();
                registryModel.setPARAMETER("MIGRATION");
                registryModel.setVALUE("N");

                // Same update-or-insert of MIGRATION=N as in the click handler's onPost.
                if (new RegistryDAOImpl(getContext()).exists("MIGRATION")) {
                    new RegistryDAOImpl(getContext()).update(registryModel);
                } else {
                    new RegistryDAOImpl(getContext()).insert(registryModel);
                }

                MaterialDialog materialDialog = new MaterialDialog.Builder(RestoreActivity.this)
                        .title(getTranslation(R.string.information))
                        .content(getTranslation(R.string.message_restoresuccess))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // As in the click handler, RESULT_OK is set just before finishing.
                                setResult(Activity.RESULT_OK);
                                onClose();
                            }
                        })
                        .show();
            }
            else{
                // Pressing OK here only closes the dialog; the activity stays open.
                MaterialDialog materialDialog = new MaterialDialog.Builder(RestoreActivity.this)
                        .title(getTranslation(R.string.information))
                        .content(getTranslation(R.string.message_restorefailed))
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }

        }
    }

}
