/*
 * Login screen that verifies collection credentials against the server before the caller may go
 * on. onSubmit first checks the username and password locally. It then posts a raw JSON body to
 * WEBADD plus /api/v1/loginInkasso. The body holds the entered credentials, fields from App's
 * shared parameter model, the device IMEI, the app version and the client ID. Response code 1 ends
 * the screen with RESULT_OK, and Cancel ends it with RESULT_CANCELED. Hardware keys are swallowed
 * so that these buttons are the only way out, apart from the dialog shown when there is no
 * connection.
 */
package com.solbetra.eskamobile.Activity.InvoiceVerification;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Json.LoginInkasoJson;
import com.solbetra.eskamobile.Json.ResponseJson;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import me.pete.ocarinalibrary.enumerator.BodyPostTypeEnum;
import me.pete.ocarinalibrary.helper.ConnectionHelper;
import me.pete.ocarinalibrary.helper.HttpHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.listener.OnCallbackListener;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class InvoiceVerificationLoginActivity extends BaseActivity {
    private SkyTextView txtLogin, txtInkaso, txtUsername, txtPassword, txtCancel;
    private SkyButton btnSubmit;

    private EditText edUsername, edPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_invoiceverificationlogin);

        // Order matters: onComponent binds the views, and onComponentController then sets their
        // labels, so it would hit null fields if run first.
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
        edUsername = (EditText) findViewById(R.id.edUsername);
        edPassword = (EditText) findViewById(R.id.edPassword);

        txtLogin = (SkyTextView) findViewById(R.id.txtLogin);
        txtInkaso = (SkyTextView) findViewById(R.id.txtInkaso);
        txtUsername = (SkyTextView) findViewById(R.id.txtUsername);
        txtPassword = (SkyTextView) findViewById(R.id.txtPassword);

        btnSubmit = (SkyButton) findViewById(R.id.btnSubmit);
        txtCancel = (SkyTextView) findViewById(R.id.txtCancel);
    }

    @Override
    public void onComponentController() {
        // Every visible label is set from a string resource through getTranslation.
        txtLogin.setText(getTranslation(R.string.login));
        txtInkaso.setText(getTranslation(R.string.inkaso));
        txtUsername.setText(getTranslation(R.string.username));
        txtPassword.setText(getTranslation(R.string.password));
        btnSubmit.setText(getTranslation(R.string.submit));
        txtCancel.setText(getTranslation(R.string.cancel));
    }

    @Override
    public void onFillLayout() {

    }

    public void onSubmit(View view) {
        // The checks run in order and stop at the first failure. A username of only spaces counts
        // as empty; " bob" passes that check but fails the next one for containing a space. A
        // password of only spaces counts as empty, but inner spaces are allowed.
        if (edUsername.getText().toString().trim().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.warning_usernameempty), Toast.LENGTH_LONG).show();
        } else if (edUsername.getText().toString().contains(" ")) {
            SkyToast.warning(getContext(), getTranslation(R.string.warning_usernamecontainspace), Toast.LENGTH_LONG).show();
        } else if (edPassword.getText().toString().trim().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.warning_passwordempty), Toast.LENGTH_LONG).show();
        } else {
            // With no connection, no request is sent, and the dialog's OK closes the screen
            // without calling setResult, so the caller gets RESULT_CANCELED.
            if (ConnectionHelper.isConnected(getActivity())) {
                // This dialog is dismissed on every later path: the failure callback, the response
                // callback, and an exception while building or starting the request.
                final ProgressDialog dialog = ProgressDialog.show(getContext(), getTranslation(R.string.please_wait), getTranslation(R.string.connecting) + "...");

                try {
                    HttpHelper helper = new HttpHelper(App.getfParamModel().getWEBADD() + "/api/v1/loginInkasso");
                    helper.setTimeout(10);

                    LoginInkasoJson loginInkasoJson = new LoginInkasoJson();
                    // DISTID, SLSNO, TRANSDATE and the WEBADD used above come from the parameter
                    // model held by App, which must already be set when Submit is pressed.
                    loginInkasoJson.setDISTID(App.getfParamModel().getDISTID());
                    loginInkasoJson.setIMEI(PhoneHelper.getIMEI(getContext()));
                    loginInkasoJson.setSLSNO(App.getfParamModel().getSLSNO());
                    loginInkasoJson.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                    loginInkasoJson.setVERSION(ApplicationHelper.getVersion(getContext()));
                    loginInkasoJson.setCLIENT_ID(new MobileConfigDAOImpl(getContext()).getClientId());
                    loginInkasoJson.setUSERNAME(edUsername.getText().toString());
                    loginInkasoJson.setPASSWORD(edPassword.getText().toString());

                    String json = new Gson().toJson(loginInkasoJson);

                    // The Gson string is sent as the raw request body.
                    helper.setBodyPostTypeEnum(BodyPostTypeEnum.RAW);
                    helper.setHttpRawBody(json);

                    // Both callbacks post their dialogs and toasts through runOnUiThread, so they
                    // do not assume they are called on the main thread.
                    helper.connect(new OnCallbackListener() {
                        @Override
                        public void onFailure(final String s) {
                            // Only a fixed translated message is logged; the server's failure text
                            // s is what the user sees in the dialog.
                            Log.i("loginInkasso-onFailure", getTranslation(R.string.message_failedconnectingtoserver));
                            dialog.dismiss();

                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    new MaterialDialog.Builder(InvoiceVerificationLoginActivity.this)
                                            .title(getTranslation(R.string.failed))
                                            .content(s)
                                            .positiveText(getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                                }
                                            })
                                            .show();
                                }
                            });
                        }

                        @Override
                        public void onResponse(int i, String s) {
                            dialog.dismiss();

                            try {
                                final ResponseJson responseJson = new Gson().fromJson(s, ResponseJson.class);

                                // CODE 1 closes with RESULT_OK and CODE 0 shows the failed-login
                                // warning. Any other code shows nothing and keeps the screen open.
                                // An empty body makes Gson return null, and the resulting
                                // exception is logged and reported to the user.
                                if (responseJson.getCODE() == 1) {
                                    // setResult must come before onClose, because finish delivers
                                    // whatever result is set at that moment.
                                    setResult(RESULT_OK);
                                    onClose();
                                } else if (responseJson.getCODE() == 0 && s != null && !s.contentEquals("")) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            new MaterialDialog.Builder(getContext())
                                                    .title(getTranslation(R.string.warning))
                                                    .content(getTranslation(R.string.failed_login))
                                                    .positiveText(getTranslation(R.string.ok))
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(MaterialDialog dialog, DialogAction which) {

                                                        }
                                                    })
                                                    .show();
                                        }
                                    });
                                }
                            } catch (Exception e) {
                                // Malformed JSON also lands here and shows the same
                                // connection-failure toast, and the screen stays open.
                                Log.e("loginInkasso-onResponse", e.toString());
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        SkyToast.warning(getContext(), getTranslation(R.string.message_failedconnectingtoserver), Toast.LENGTH_LONG).show();
                                    }
                                });
                            }
                        }
                    });
                } catch (Exception e) {
                    // A failure while building or starting the request is only logged; the
                    // progress dialog is closed, and the user sees no message.
                    Log.e("loginInkasso", e.toString());
                    dialog.dismiss();
                }
            } else {
                Log.i("loginInkasso", getTranslation(R.string.warning_noconnection));

                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.warning_noconnection))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Closes without setting a result, so the caller receives
                                // RESULT_CANCELED.
                                onClose();
                            }
                        })
                        .show();
            }
        }
    }

    public void onCancel(View view) {
        // Explicit cancel result, the same value the caller gets from the no-connection path.
        setResult(RESULT_CANCELED);
        onClose();
    }

    @Override
    public void onClose() {
        // Shared exit used by a successful login, by Cancel, and by the no-connection dialog.
        finish();
    }

    // Swallow hardware keys so the login screen cannot be left without a result
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so Back does nothing here and the user must
        // press Submit or Cancel.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        // Every other key is reported as unhandled.
        return false;
    }
}
