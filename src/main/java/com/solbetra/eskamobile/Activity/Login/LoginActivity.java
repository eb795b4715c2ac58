/*
 * Checks a typed sales code and password against the parameter row stored on the device and, on a
 * match, makes that row the app's current parameters and moves on to MainActivity. fParamModel is
 * read once in onInstance and used both for the labels and for the check, so the screen and the
 * check always show the same salesman. onSubmit is the only path forward, and a failure clears the
 * password and leaves the user on this screen.
 */
package com.solbetra.eskamobile.Activity.Login;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.MainActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Where the start-up ends. The salesman whose data ESKA.db holds (FPARAM) signs in with his sales
 * code (SLSNO) and password (SLSPASS); a match opens MainActivity and closes this screen, anything
 * else is refused and the screen stays.
 */
public class LoginActivity extends BaseActivity {
    private SkyTextView txtLogin, txtSalesman, txtUsername, txtPassword, txtVersion;
    private EditText edUsername, edPassword;
    private SkyButton btnSubmit;

    /**
     * Loaded once; it supplies the shown name, the prefilled username and the stored credentials.
     */
    private FParamModel fParamModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_login);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Read from ESKA.db, not only from App, so the check always uses the stored salesman.
        fParamModel = new FParamDAOImpl(getContext()).read();
    }

    @Override
    public void onComponent() {
        txtLogin = (SkyTextView) findViewById(R.id.txtLogin);
        txtSalesman = (SkyTextView) findViewById(R.id.txtSalesman);
        txtUsername = (SkyTextView) findViewById(R.id.txtUsername);
        txtPassword = (SkyTextView) findViewById(R.id.txtPassword);
        txtVersion = (SkyTextView) findViewById(R.id.txtVersion);
        edUsername = (EditText) findViewById(R.id.edUsername);
        edPassword = (EditText) findViewById(R.id.edPassword);
        btnSubmit = (SkyButton) findViewById(R.id.btnSubmit);
    }

    @Override
    public void onComponentController() {
        txtLogin.setText(getTranslation(R.string.login));
        txtUsername.setText(getTranslation(R.string.username));
        txtPassword.setText(getTranslation(R.string.password));
        btnSubmit.setText(getTranslation(R.string.signin));

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubmit(v);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The salesman's name is shown from the stored row, so the user sees whose data will be
        // opened.
        txtSalesman.setText(getTranslation(R.string.salesman) + " : " + fParamModel.getSLSNAME());
        txtVersion.setText(getTranslation(R.string.version) + " " + ApplicationHelper.getVersion(getContext()));
        // The username is prefilled with the stored code, so usually only the password has to be
        // typed.
        edUsername.setText(fParamModel.getSLSNO());
    }

    /**
     * Checks run in order and only the first failure is shown: empty username, a space in it,
     * empty password, then the match against FPARAM. The sales code is matched ignoring case
     * and surrounding spaces; the password exactly.
     */
    public void onSubmit(View view) {
        // Both values are read as typed; the username is trimmed in each check, while the password
        // is never trimmed.
        String username = edUsername.getText().toString();
        String password = edPassword.getText().toString();

        if (username.trim().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.warning_usernameempty), Toast.LENGTH_LONG).show();
        } else if (username.trim().contains(" ")) {
            SkyToast.warning(getContext(), getTranslation(R.string.warning_usernamecontainspace), Toast.LENGTH_LONG).show();
        } else if (password.contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.warning_passwordempty), Toast.LENGTH_LONG).show();
        } else if (!fParamModel.getSLSNO().contentEquals("")
                && username.trim().equalsIgnoreCase(fParamModel.getSLSNO().trim())
                && password.contentEquals(fParamModel.getSLSPASS())) {
            // App's parameters are set before updateParameterConfig runs and MainActivity starts,
            // so both see the signed-in row.
            App.setfParamModel(fParamModel);
            ParameterHelper.updateParameterConfig(getContext());

            startActivity(new Intent(getContext(), MainActivity.class));
            // Closing this screen after starting MainActivity means back does not return to the
            // login.
            onClose();
        } else {
            // Any failed match, whether of code or password, clears the password and shows the
            // same message.
            edPassword.setText("");
            new OcarinaDialog(getAppCompatActivity())
                    .setViewType(DialogTypeEnum.BASIC)
                    .cancelable(false)
                    .setTitle(getTranslation(R.string.warning))
                    .setMessage(getTranslation(R.string.failed_login))
                    .setPositiveText(getTranslation(R.string.ok))
                    .setOnPositiveClicked(new OnClickListener() {
                        // The OK button only closes the dialog, since the dialog is not
                        // cancelable.
                        @Override
                        public void onClick() {

                        }
                    })
                    .show();
        }
    }

    @Override
    public void onClose() {
        finish();
    }
}
