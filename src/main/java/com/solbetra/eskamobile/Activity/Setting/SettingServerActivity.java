/*
 * Lets the user view and edit the connection settings for an FTP server (public address, local
 * address, username and password) and an API address. It stores the FTP settings through
 * FTPDAOImpl and the API address under the WEBADD registry key. onCreate reads the intent extras
 * and the stored API address, finds the views, fills the fields from stored values, and wires the
 * toolbar, paste and password-toggle handlers. The right toolbar icon runs onEdit, which unlocks
 * the fields, first routing through KeygenActivity once the SETTING_SERVER save counter is above
 * 10. onSave asks for confirmation, replaces the stored settings, bumps that counter, may start
 * InitiateDataActivity on first setup, and leaves through onClose, which backs up the database.
 */
package com.solbetra.eskamobile.Activity.Setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.InitiateData.InitiateDataActivity;
import com.solbetra.eskamobile.Activity.Keygen.KeygenActivity;
import com.solbetra.eskamobile.Compenent.TextInputEditTextComponent;
import com.solbetra.eskamobile.DAOImpl.FTPDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RegistryDAOImpl;
import com.solbetra.eskamobile.Helper.DatabaseConfigHelper;
import com.solbetra.eskamobile.Listener.OnTextContextMenuItem;
import com.solbetra.eskamobile.Model.FTPModel;
import com.solbetra.eskamobile.Model.RegistryModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.ocarinalibrary.helper.TextInputEditTextHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SettingServerActivity extends BaseActivity {
    /**
     * Describes how the screen was opened, passed in the "condition" intent extra. Of the three
     * values, only FIRST_INITIAL changes behaviour in this class: a confirmed save then starts
     * InitiateDataActivity.
     */
    public enum Condition {
        FIRST_INITIAL,
        INITIAL_OR_SYNC,
        ON_MENU,
    }

    /* LOGGED */
    private boolean logged;
    private boolean initiateActivityShow;
    /**
     * Null when the intent has no "condition" extra; the == checks in onSave are then simply false
     * and do not throw. It is moved to INITIAL_OR_SYNC after the first confirmed save, so
     * InitiateDataActivity is started at most once per instance.
     */
    private Condition condition;
    /**
     * API address record read in onInstance and used only by onComponentController to prefill the
     * API field; onEdit reads its own fresh copy instead of this one.
     */
    private RegistryModel registryModel;
    /**
     * True while the password field shows plain text. It is flipped by the eye icon and set to
     * false at the start of onCreate.
     */
    private boolean showPass;

    /* COMPONENT */
    private SkyAppBar skyAppBar;
    private SkyTextView txtMessage, txtFtpServer;
    private TextInputEditTextComponent txtInputPublicAddress, txtInputLocalAddress;
    private TextInputEditText txtInputUsername, txtInputPassword;
    private SkyTextView txtApiServer;
    private TextInputEditTextComponent txtInputAPIAddress;
    private ImageView imgShowPass;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        showPass = false;

        setContentView(R.layout.new_activity_settingserver);

        /* READ INTENT EXTRAS AND REGISTRY */
        onInstance();

        /* COMPONENT EXECUTION */
        onComponent();
        // Must run after onComponent, because it dereferences every view found there, and after
        // onInstance, because it reads registryModel.
        onComponentController();

        /* FILL LAYOUT AFTER LOAD CONTROL/COMPONENT */
        onFillLayout();
    }

    @Override
    public void onInstance() {
        /* GET LOGGED BUNDLE IF EXISTS */
        logged = getIntent().getBooleanExtra("logged", false);
        initiateActivityShow = getIntent().getBooleanExtra("initiateActivityShow", false);
        // Cast from a Serializable extra; yields null when the extra was not supplied.
        condition = (Condition) getIntent().getSerializableExtra("condition");

        /* MODEL REGISTRY */
        RegistryDAOImpl registryDAO = new RegistryDAOImpl(SettingServerActivity.this);
        // Loaded before the views are wired so onComponentController can prefill the API field
        // from it.
        registryModel = registryDAO.read("WEBADD");
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtMessage = findViewById(R.id.txtMessage);
        txtFtpServer = findViewById(R.id.txtFtpServer);
        txtInputPublicAddress = findViewById(R.id.txtInputPublicAddress);
        txtInputLocalAddress = findViewById(R.id.txtInputLocalAddress);
        txtInputUsername = findViewById(R.id.txtInputUsername);
        txtInputPassword = findViewById(R.id.txtInputPassword);
        txtApiServer = findViewById(R.id.txtApiServer);
        txtInputAPIAddress = findViewById(R.id.txtInputAPIAddress);
        imgShowPass = findViewById(R.id.ImgShowPass);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.setup_server));
        txtMessage.setText(getTranslation(R.string.setupserver_message));
        txtFtpServer.setText(getTranslation(R.string.ftp_server));
        txtApiServer.setText(getTranslation(R.string.api_server));

        // Left icon closes without saving anything, though onClose still backs up the database.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // Right icon does not save; it only unlocks the fields for editing through onEdit.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onEdit();
            }
        });

        /* MODEL FTP */
        FTPDAOImpl ftpDAO = new FTPDAOImpl(SettingServerActivity.this);
        FTPModel ftpModel = ftpDAO.read();
        // Each stored value is copied in only when non-empty, so a blank stored field leaves
        // whatever text or hint the layout gave that view.
        if (!ftpModel.getIP_PUBLIC().contentEquals("")) {
            txtInputPublicAddress.setText(ftpModel.getIP_PUBLIC());
        }

        if (!ftpModel.getIP_LOCAL().contentEquals("")) {
            txtInputLocalAddress.setText(ftpModel.getIP_LOCAL());
        }

        if (!ftpModel.getUSERNAME().contentEquals("")) {
            txtInputUsername.setText(ftpModel.getUSERNAME());
        }

        if (!ftpModel.getPASSWORD().contentEquals("")) {
            txtInputPassword.setText(ftpModel.getPASSWORD());
        }

        if (!registryModel.getVALUE().contentEquals("")) {
            txtInputAPIAddress.setText(registryModel.getVALUE());
        }

        txtInputPublicAddress.setOnTextContextMenuItem(new OnTextContextMenuItem() {
            @Override
            public void onCut() {

            }

            @Override
            public void onCopy() {

            }

            @Override
            public void onPaste(String imageRealPath) {
                String address = imageRealPath;
                address = address.replace("http://", "").replace("https://", "");
                txtInputPublicAddress.setText(address);
                // Puts the cursor at the end of the rewritten text, whose length may be shorter
                // than what was pasted.
                txtInputPublicAddress.setSelection(address.length());
            }
        });

        txtInputLocalAddress.setOnTextContextMenuItem(new OnTextContextMenuItem() {
            @Override
            public void onCut() {

            }

            @Override
            public void onCopy() {

            }

            @Override
            public void onPaste(String imageRealPath) {
                String address = imageRealPath;
                // Same scheme stripping as the public address field, applied to the local address.
                address = address.replace("http://", "").replace("https://", "");
                txtInputLocalAddress.setText(address);
                txtInputLocalAddress.setSelection(address.length());
            }
        });

        txtInputAPIAddress.setOnTextContextMenuItem(new OnTextContextMenuItem() {
            @Override
            public void onCut() {

            }

            @Override
            public void onCopy() {

            }

            // Left empty, so this class does no rewriting of text pasted into the API field.
            @Override
            public void onPaste(String imageRealPath) {

            }
        });

        imgShowPass.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switches between a masking transformation and HideReturnsTransformationMethod,
                // which shows the characters plainly. The flag records which one is active so the
                // next tap reverses it.
                if (showPass) {
                    showPass = false;
                    txtInputPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                } else {
                    showPass = true;
                    txtInputPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                }
            }
        });
    }

    /**
     * Both branches show a yes/no dialog and, on yes, run identical save steps; the branches
     * differ only in the message shown. The View argument is not used.
     */
    public void onSave(View label) {
        /* INCOMPLETE WHEN FTP SETTING HAS AN EMPTY FIELD AND API ADDRESS IS EMPTY */
        if ((txtInputPublicAddress.getText().toString().trim().contentEquals("")
                || txtInputLocalAddress.getText().toString().trim().contentEquals("")
                || txtInputUsername.getText().toString().trim().contentEquals("")
                || txtInputPassword.getText().toString().trim().contentEquals(""))
                && txtInputAPIAddress.getText().toString().trim().contentEquals("")) {

            // Warning variant. It is chosen only when the API address is blank AND at least one
            // FTP field is blank (after trimming). For example, a blank password with an API
            // address filled in takes the other branch.
            new MaterialDialog.Builder(SettingServerActivity.this)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.confirmation_setting_not_complete))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // Builds the record from the untrimmed field text, so blank or
                            // space-padded values are stored as typed.
                            FTPModel ftpModel = new FTPModel();
                            ftpModel.setIP_PUBLIC(txtInputPublicAddress.getText().toString());
                            ftpModel.setIP_LOCAL(txtInputLocalAddress.getText().toString());
                            ftpModel.setUSERNAME(txtInputUsername.getText().toString());
                            ftpModel.setPASSWORD(txtInputPassword.getText().toString());
                            // The FTP data is replaced by deleting the existing stored FTP data
                            // and then inserting the new record, each through a separate DAO
                            // instance.
                            new FTPDAOImpl(SettingServerActivity.this).delete();
                            new FTPDAOImpl(SettingServerActivity.this).insert(ftpModel);
                            RegistryModel webAdd = new RegistryModel();
                            webAdd.setPARAMETER("WEBADD");
                            webAdd.setVALUE(txtInputAPIAddress.getText().toString());
                            // The WEBADD key is deleted before being inserted again, so a second
                            // save replaces the API address rather than adding another entry.
                            new RegistryDAOImpl(SettingServerActivity.this).delete(webAdd.getPARAMETER());
                            new RegistryDAOImpl(SettingServerActivity.this).insert(webAdd);
                            /* ADD TOTAL SETTING FOR CHECKING KEY*/
                            RegistryModel settingServer = new RegistryModel();
                            settingServer.setPARAMETER("SETTING_SERVER");
                            // SETTING_SERVER counts confirmed saves. A stored "3" is parsed,
                            // incremented and written back as "4"; with no entry, "1" is inserted.
                            // A non-numeric stored value would make parseInt throw here. onEdit
                            // compares this count against 10.
                            if (new RegistryDAOImpl(SettingServerActivity.this).exists("SETTING_SERVER")) {
                                settingServer.setVALUE(Integer.toString(Integer.parseInt(new RegistryDAOImpl(SettingServerActivity.this).read("SETTING_SERVER").getVALUE()) + 1));
                                new RegistryDAOImpl(SettingServerActivity.this).update(settingServer);
                            } else {
                                settingServer.setVALUE("1");
                                new RegistryDAOImpl(SettingServerActivity.this).insert(settingServer);
                            }

                            // On a first setup, the data initialisation screen is launched right
                            // after the settings are stored. The condition is moved on so a
                            // repeated save cannot launch it again.
                            if (condition == Condition.FIRST_INITIAL) {
                                condition = Condition.INITIAL_OR_SYNC;
                                startActivity(new Intent(SettingServerActivity.this, InitiateDataActivity.class));
                            }
                            // The result is set before onClose calls finish so the caller receives
                            // RESULT_OK.
                            setResult(RESULT_OK);
                            onClose();
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        }
                    })
                    .show();
        } else {
            // Ordinary confirmation variant, used whenever the incomplete-setting condition above
            // is false.
            new MaterialDialog.Builder(SettingServerActivity.this)
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.confirmation_save_setting))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {
                            // Same record building as in the warning branch; the untrimmed text is
                            // stored.
                            FTPModel ftpModel = new FTPModel();
                            ftpModel.setIP_PUBLIC(txtInputPublicAddress.getText().toString());
                            ftpModel.setIP_LOCAL(txtInputLocalAddress.getText().toString());
                            ftpModel.setUSERNAME(txtInputUsername.getText().toString());
                            ftpModel.setPASSWORD(txtInputPassword.getText().toString());
                            new FTPDAOImpl(SettingServerActivity.this).delete();
                            new FTPDAOImpl(SettingServerActivity.this).insert(ftpModel);
                            RegistryModel webAdd = new RegistryModel();
                            webAdd.setPARAMETER("WEBADD");
                            webAdd.setVALUE(txtInputAPIAddress.getText().toString());
                            new RegistryDAOImpl(SettingServerActivity.this).delete(webAdd.getPARAMETER());
                            new RegistryDAOImpl(SettingServerActivity.this).insert(webAdd);
                            /* ADD TOTAL SETTING FOR CHECKING KEY*/
                            RegistryModel settingServer = new RegistryModel();
                            settingServer.setPARAMETER("SETTING_SERVER");
                            // Same save counter update as in the warning branch.
                            if (new RegistryDAOImpl(SettingServerActivity.this).exists("SETTING_SERVER")) {
                                settingServer.setVALUE(Integer.toString(Integer.parseInt(new RegistryDAOImpl(SettingServerActivity.this).read("SETTING_SERVER").getVALUE()) + 1));
                                new RegistryDAOImpl(SettingServerActivity.this).update(settingServer);
                            } else {
                                settingServer.setVALUE("1");
                                new RegistryDAOImpl(SettingServerActivity.this).insert(settingServer);
                            }

                            // Same first-setup hand-off to InitiateDataActivity as in the warning
                            // branch.
                            if (condition == Condition.FIRST_INITIAL) {
                                condition = Condition.INITIAL_OR_SYNC;
                                startActivity(new Intent(SettingServerActivity.this, InitiateDataActivity.class));
                            }
                            setResult(RESULT_OK);
                            onClose();

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        }
                    })
                    .show();
        }
    }

    /**
     * Prepares the fields for editing. It clears the hints, reloads the stored values, and blanks
     * any value that equals a fixed placeholder text. It then makes all five fields editable. In
     * this class, that unlock happens only here.
     */
    public void onEdit() {

        /* MODEL FTP */
        FTPDAOImpl ftpDAO = new FTPDAOImpl(SettingServerActivity.this);
        FTPModel ftpModel = ftpDAO.read();
        RegistryDAOImpl registryDAO = new RegistryDAOImpl(SettingServerActivity.this);
        // This local variable shadows the field, so the API value used here is re-read from
        // storage rather than taken from the copy loaded in onInstance.
        RegistryModel registryModel = registryDAO.read("WEBADD");
        // Hints are removed so that an emptied field shows nothing instead of placeholder guidance
        // while it is edited.
        txtInputPublicAddress.setHint("");
        txtInputLocalAddress.setHint("");
        txtInputUsername.setHint("");
        txtInputPassword.setHint("");
        txtInputAPIAddress.setHint("");
        // A stored value equal to its label text ("Public Address", "Username" and so on) counts
        // as unset and is shown as empty. Any other value is shown as stored.
        if (ftpModel.getIP_PUBLIC().contentEquals("Public Address")) {
            txtInputPublicAddress.setText("");
        } else {
            txtInputPublicAddress.setText(ftpModel.getIP_PUBLIC());
        }
        if (ftpModel.getIP_LOCAL().contentEquals("Local Address")) {
            txtInputLocalAddress.setText("");
        } else {
            txtInputLocalAddress.setText(ftpModel.getIP_LOCAL());
        }
        if (ftpModel.getUSERNAME().contentEquals("Username")) {
            txtInputUsername.setText("");
        } else {
            txtInputUsername.setText(ftpModel.getUSERNAME());
        }
        if (ftpModel.getPASSWORD().contentEquals("Password")) {
            txtInputPassword.setText("");
        } else {
            txtInputPassword.setText(ftpModel.getPASSWORD());
        }
        // The fixed default API address string is treated like a placeholder and blanked. Any
        // other stored address is shown unchanged.
        if (registryModel.getVALUE().contentEquals("http://203.0.113.54/")) {
            txtInputAPIAddress.setText("");
        } else {
            txtInputAPIAddress.setText(registryModel.getVALUE());
        }
        if (new RegistryDAOImpl(SettingServerActivity.this).exists("SETTING_SERVER")) {
            // Threshold on the save counter: a stored "11" or higher requires KeygenActivity
            // before unlocking, while "10" or lower unlocks directly. Integer.valueOf throws if
            // the stored value is not numeric.
            if (Integer.valueOf(new RegistryDAOImpl(SettingServerActivity.this).read("SETTING_SERVER").getVALUE()) > 10) {
                startActivityForResult(new Intent(SettingServerActivity.this, KeygenActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        // Runs only when KeygenActivity returns OK. It unlocks all five fields and
                        // hides the soft keyboard.
                        TextInputEditTextHelper.enableEditable(txtInputPublicAddress);
                        TextInputEditTextHelper.enableEditable(txtInputLocalAddress);
                        TextInputEditTextHelper.enableEditable(txtInputUsername);
                        TextInputEditTextHelper.enableEditable(txtInputPassword);
                        TextInputEditTextHelper.enableEditable(txtInputAPIAddress);
                        PhoneHelper.onHideKeyboard(SettingServerActivity.this);
                    }

                    @Override
                    public void onResultCancel(Intent intent) {

                    }
                });
            } else {
                // The counter is 10 or less, so the fields unlock without the key screen.
                TextInputEditTextHelper.enableEditable(txtInputPublicAddress);
                TextInputEditTextHelper.enableEditable(txtInputLocalAddress);
                TextInputEditTextHelper.enableEditable(txtInputUsername);
                TextInputEditTextHelper.enableEditable(txtInputPassword);
                TextInputEditTextHelper.enableEditable(txtInputAPIAddress);
                PhoneHelper.onHideKeyboard(SettingServerActivity.this);
            }
        } else {
            // No save has been counted yet, so the fields unlock without the key screen.
            TextInputEditTextHelper.enableEditable(txtInputPublicAddress);
            TextInputEditTextHelper.enableEditable(txtInputLocalAddress);
            TextInputEditTextHelper.enableEditable(txtInputUsername);
            TextInputEditTextHelper.enableEditable(txtInputPassword);
            TextInputEditTextHelper.enableEditable(txtInputAPIAddress);
            PhoneHelper.onHideKeyboard(SettingServerActivity.this);
        }
    }

    @Override
    public void onClose() {
        // The database backup is taken before finish, so the stored settings are captured on every
        // exit path through this method.
        DatabaseConfigHelper.backup(getContext());
        finish();
        // Applied after finish so that the closing transition uses the slide animations instead of
        // the default one.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the call, camera, back and home key codes. The back key
        // therefore does not close this screen, and the toolbar icons or a confirmed save are the
        // ways out.
        if (keyCode == 5) { /* KEYCODE CALL */
            return true;
        } else if (keyCode == 27) { /* KEYCODE CAMERA */
            return true;
        } else if (keyCode == 4) { /* KEYCODE BACK */
            return true;
        } else if (keyCode == 3) { /* KEYCODE HOME */
            return true;
        } else {
            // All other keys report not handled.
            return false;
        }
    }

    /**
     * Called last in onCreate, but has nothing to do: all field filling happens in
     * onComponentController.
     */
    @Override
    public void onFillLayout() {

    }
}
