/*
 * Serves as the help menu: it labels its entries with translated text, opens the upload-database,
 * upload-log and about-phone screens, and sends this device's push token to the server again.
 * onCreate prepares the views in a fixed order, and onClose ends the screen with a slide
 * animation. Because onKeyDown consumes back, onClose is reached from the app bar icon, the home
 * item or the no-connection dialog. onUpdateApplicationIdentifier gathers device and session
 * values into a FirebaseJson, posts it as raw JSON and reports the outcome in dialogs.
 */
package com.solbetra.eskamobile.Activity.Help;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Json.FirebaseJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.R;
import com.google.firebase.iid.FirebaseInstanceId;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class HelpActivity extends BaseActivity {

    //region [ Component ]
    private SkyAppBar skyAppBar;
    private SkyTextView
            txtDesc, txtGeneral, txtUpdate, txtUpload, txtDatabase,
            txtLog, txtAbout, txtPhone;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_help);

        // setContentView must come before onComponent's lookups, and onComponent must come before
        // onComponentController, which dereferences the bound fields; onFillLayout does nothing
        // here.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtDesc = findViewById(R.id.txtHelpDesc);
        txtGeneral = findViewById(R.id.txtGeneral);
        txtUpdate = findViewById(R.id.txtUpdate);
        txtUpload = findViewById(R.id.txtUpload);
        txtDatabase = findViewById(R.id.txtDatabase);
        txtLog = findViewById(R.id.txtLog);
        txtAbout = findViewById(R.id.txtAbout);
        txtPhone = findViewById(R.id.txtPhone);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.help));
        txtDesc.setText(getTranslation(R.string.help_desc));
        txtGeneral.setText(getTranslation(R.string.general));
        txtUpdate.setText(getTranslation(R.string.help_update));
        txtUpload.setText(getTranslation(R.string.upload));
        txtDatabase.setText(getTranslation(R.string.database));
        txtLog.setText(getTranslation(R.string.log));
        txtAbout.setText(getTranslation(R.string.about));
        txtPhone.setText(getTranslation(R.string.phone));
        
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item returns true, so none reaches the default handling, and only the home item
        // closes the screen.
        if (item.getItemId() == android.R.id.home) {
            onClose();
        }
        return true;
    }

    @Override
    public void onClose() {
        finish();
        // The transition is set right after finish so the slide-in-left and slide-out-right
        // animations replace the default ones for this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
    
    @Override
    public void onFillLayout() {
       
    }

    //region Block Hardware Keys
    // Consumes the camera, call, back and home keys; other keys are not handled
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

        // Other keys return false without delegating to the superclass.
        return false;
    }
    //endregion


    //region Method
        public void onUpdateApplicationIdentifier(View view) {
            // The payload combines the IMEI, the TRANSDATE, SLSNO and DISTID from the shared
            // parameter model held by App, the app version and the stored client id. The View
            // argument is not used.
            FirebaseJson fj = new FirebaseJson();
            fj.setIMEI(PhoneHelper.getIMEI(getContext()));
            fj.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            fj.setSLSNO(App.getfParamModel().getSLSNO());
            fj.setDISTID(App.getfParamModel().getDISTID());
            fj.setVERSION(ApplicationHelper.getVersion(getContext()));
            fj.setCLIENT_ID(new MobileConfigDAOImpl(getContext()).getClientId());

            // getToken can return null before a token has been issued, and Gson leaves null fields
            // out of the JSON by default, so in that case the request carries no TOKEN field.
            fj.setTOKEN(FirebaseInstanceId.getInstance().getToken());

            String json = new Gson().toJson(fj);
            // The full payload is logged, and a separate LogHelper entry marks that this method
            // ran.
            Log.i("firebase-json", json);
            LogHelper.i("firebase","onUpdateApplicationIdentifier");
            
            // When offline, no request is built and only a warning is shown, and the OK button of
            // that warning closes this screen.
            if(ConnectionHelper.isConnected(getContext())) {

                HttpHelper requestHttp;

                // The progress dialog is shown before the request is built, so every exit
                // dismisses it: the failure callback, the response callback and the setup catch.
                // It is final because the anonymous callback uses it.
                final ProgressDialog pDialog = ProgressDialog.show(getContext(), getTranslation(R.string.please_wait), getTranslation(R.string.connecting) + "...");
                
                // The URL appends a fixed path to WEBADD, so a WEBADD of X gives
                // "X/api/v1/firebase". A WEBADD ending in a slash would give a double slash.
                String url = App.getfParamModel().getWEBADD() + "/api/v1/firebase";
                try {
                    requestHttp = new HttpHelper(url);
                    // The timeout value 10 is in whatever unit HttpHelper uses. The RAW body type
                    // goes with setHttpRawBody, so the serialized JSON string is the request body.
                    requestHttp.setTimeout(10);
                    requestHttp.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
                    requestHttp.setHttpRawBody(json);
                    requestHttp.connect(new OnCallbackListener() {
                        @Override
                        public void onFailure(final String ex) {
                            // The progress dialog is dismissed directly, but the warning is built
                            // inside runOnUiThread so it is created on the main thread whichever
                            // thread delivers the callback. The failure text is appended to the
                            // translated message.
                            pDialog.dismiss();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(getTranslation(R.string.warning))
                                            .content(getTranslation(R.string.message_failed_connect_server) + ex)
                                            .positiveText(getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                // The OK callback is empty, so pressing it leaves
                                                // this screen open.
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                                }
                                            }).show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(int StatusCode, String Body) {
                            pDialog.dismiss();

                            try {
                                // StatusCode is ignored, and the outcome depends only on the CODE
                                // field of the parsed body. A body that is not JSON makes fromJson
                                // throw, and an empty body makes fromJson return null so that
                                // getCODE throws. Both cases reach the catch below.
                                ResponseJson responseJson = new Gson().fromJson(Body, ResponseJson.class);

                                // Only a CODE of 1 counts as success. Any other value, such as 0,
                                // shows the failed-update warning.
                                if (responseJson.getCODE() == 1) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new MaterialDialog.Builder(getContext())
                                                    .cancelable(false)
                                                    .title(getTranslation(R.string.information))
                                                    .content(getTranslation(R.string.message_succes_updateapp))
                                                    .positiveText(getTranslation(R.string.ok))
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                                        }
                                                    }).show();
                                        }
                                    });
                                }
                                else {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new MaterialDialog.Builder(getContext())
                                                    .cancelable(false)
                                                    .title(getTranslation(R.string.warning))
                                                    .content(getTranslation(R.string.message_failed_updateapp))
                                                    .positiveText(getTranslation(R.string.ok))
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                                        }
                                                    }).show();
                                        }
                                    });
                                }
                            }
                            catch (final Exception ex) {
                                // The parse warning appends the exception's toString to the
                                // translated message, so the user sees the exception type and its
                                // message.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        new MaterialDialog.Builder(getContext())
                                                .cancelable(false)
                                                .title(getTranslation(R.string.warning))
                                                .content(getTranslation(R.string.message_failed_parsingdata) + ex.toString())
                                                .positiveText(getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                                    }
                                                }).show();
                                    }
                                });
                            }

                        }
                    });

                }
                catch (Exception e) {
                    // A failure while setting up the request is logged. The progress dialog
                    // is closed and a warning is shown on the caller's thread.
                    Log.e("firebase", e.toString());
                    pDialog.dismiss();
                    // Unlike the dialogs in the callbacks, this warning sets no onPositive
                    // callback.
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_failed_connect_server) + e.toString())
                            .positiveText(getTranslation(R.string.ok))
                            .show();
                }
            }
            else {
                Log.i("firebase", "No Connection");
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_noconnection_internet))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // This is the only dialog in the method whose OK button also ends
                                // the help screen.
                                onClose();
                            }
                        }).show();

            }
        }
        public void onUploadDatabase(View view) {
            // Each of these starts its screen on top of this one without finishing it, so the help
            // menu is still there when that screen closes. Their View arguments are not used.
            startActivity(new Intent(getContext(), HelpUploadDatabaseActivity.class));
        }
        public void onUploadLog(View view) {
            startActivity(new Intent(getContext(), HelpUploadLogActivity.class));
        }
        public void onAboutPhone(View view) {
            startActivity(new Intent(getContext(), HelpAboutPhoneActivity.class));
        }

    //endregion

}
