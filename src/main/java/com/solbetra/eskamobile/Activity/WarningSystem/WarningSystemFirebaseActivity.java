/*
 * Shows one alert-system push message in a dialog-sized window. onInstance reads the "title" and
 * "body" extras from the launching intent, and onFillLayout shows them, so the order in onCreate
 * matters. Touching outside does not dismiss the window, and the back key is consumed, so the
 * close button is the only way out.
 */
package com.solbetra.eskamobile.Activity.WarningSystem;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Dialog-style screen for an alert-system push message: shows its "title" and "body" extras until
 * the salesman closes it.
 */
public class WarningSystemFirebaseActivity extends BaseActivity {
    private SkyTextView txtTitle, txtMessage;
    private SkyButton btnClose;

    private String title, body;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_warningsystemfirebase);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Either extra may be absent, and getStringExtra then returns null. onFillLayout handles
        // both cases.
        title = getIntent().getStringExtra("title");
        body = getIntent().getStringExtra("body");
    }

    @Override
    public void onComponent() {
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtMessage = (SkyTextView) findViewById(R.id.txtMessage);
        btnClose = (SkyButton) findViewById(R.id.btnClose);
    }

    @Override
    public void onComponentController() {
        // The window spans the full width and is only as tall as its content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        setFinishOnTouchOutside(false);

        btnClose.setText(getTranslation(R.string.close));
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // A missing or blank title, such as "   ", falls back to the translated alert-system
        // label. Any other title is shown trimmed.
        txtTitle.setText(title == null || title.trim().contentEquals("") ? getTranslation(R.string.alert_system) : title.trim());
        // A missing body shows an empty message rather than failing.
        txtMessage.setText(body == null ? "" : body.trim());
    }

    @Override
    public void onClose() {
        finish();
    }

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
