package com.solbetra.eskamobile.Activity.Validation;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Opened by the guard while developer options are on. It points the user to the developer
 * settings and closes by itself once they are off.
 */
public class DeveloperModeActiveActivity extends BaseActivity {

    /**
     * True from creation to destruction. EskaGuardService reads it to keep the guard active while
     * this screen is up.
     */
    private static boolean isActivityRunning = false;

    private SkyTextView txtTitle, txtMessage;
    private SkyButton btnSetting, btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_developermodeactive);
        isActivityRunning = true;

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    public static boolean isIsActivityRunning() {
        return isActivityRunning;
    }

    @Override
    public void onInstance() {

    }

    @Override
    public void onComponent() {
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtMessage = (SkyTextView) findViewById(R.id.txtMessage);
        btnSetting = (SkyButton) findViewById(R.id.btnSetting);
        btnClose = (SkyButton) findViewById(R.id.btnClose);
    }

    @Override
    public void onComponentController() {
        txtTitle.setText(getTranslation(R.string.warning));
        txtMessage.setText(getTranslation(R.string.message_developermodeactive));
        btnSetting.setText(getTranslation(R.string.setting));
        btnClose.setText(getTranslation(R.string.exit));

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_APPLICATION_DEVELOPMENT_SETTINGS));
            }
        });

        // The app stays closed until the cause is put right.
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finishAffinity();
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Checked each time the screen comes back or regains focus (after the settings screen or the
     * quick settings shade). Once the cause is put right the guard is released and the screen
     * closes.
     */
    private void onCheck() {
        if (!PhoneHelper.isDeveloperModeActive(getContext())) {
            App.setEskaGuardActive(false);
            onClose();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onCheck();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus) {
            onCheck();
        }
    }

    @Override
    protected void onDestroy() {
        isActivityRunning = false;
        super.onDestroy();
    }

    @Override
    public void onClose() {
        isActivityRunning = false;
        finish();
    }

    // Back cannot leave this screen: only putting the cause right or exiting the app does.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
