package com.solbetra.eskamobile.Activity.Validation;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.view.View;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Opened for a result by the start-up gate when less than 10% of the storage is free. It points
 * the user to the storage settings and returns RESULT_OK, letting the start-up go on, once at
 * least 10% is free again.
 */
public class StorageAlertActivity extends BaseActivity {

    private SkyTextView txtTitle, txtMessage;
    private SkyButton btnSetting, btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_storagealert);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        setResult(RESULT_CANCELED);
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
        txtMessage.setText(getTranslation(R.string.message_storagealert));
        btnSetting.setText(getTranslation(R.string.setting));
        btnClose.setText(getTranslation(R.string.exit));

        btnSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS));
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
     * quick settings shade). Once enough storage is free the screen closes with RESULT_OK.
     */
    private void onCheck() {
        if (PhoneHelper.readAvailableStorage() / PhoneHelper.readStorageSize() >= 0.10d) {
            setResult(RESULT_OK);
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
    public void onClose() {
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
