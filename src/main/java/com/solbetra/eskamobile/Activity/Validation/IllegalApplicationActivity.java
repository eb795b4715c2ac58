package com.solbetra.eskamobile.Activity.Validation;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Shown by the start-up gate when this copy of the app is not legally installed. It offers no
 * way on: the only action closes the app.
 */
public class IllegalApplicationActivity extends BaseActivity {

    private SkyTextView txtTitle, txtMessage;
    private SkyButton btnClose;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_illegalapplication);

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
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtMessage = (SkyTextView) findViewById(R.id.txtMessage);
        btnClose = (SkyButton) findViewById(R.id.btnClose);
    }

    @Override
    public void onComponentController() {
        txtTitle.setText(getTranslation(R.string.warning));
        txtMessage.setText(getTranslation(R.string.message_illegalapplication));
        btnClose.setText(getTranslation(R.string.exit));

        // An illegal install cannot be put right from here, so the only way out closes the app.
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

    @Override
    public void onClose() {
        finish();
    }

    // Back cannot leave this screen: only exiting the app does.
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
