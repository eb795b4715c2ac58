/*
 * Dialog-style screen for editing the shipping note of the current order. It shows the order
 * number and prefills the note from App's sales header. Cancel returns RESULT_CANCELED with no
 * data. Submit returns RESULT_OK with the text under the extra "result". The note is not written
 * back to the header here, so the caller must store it.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasShipNoteActivity extends BaseActivity implements ActivityCore {

    private EditText edShipNote;
    private SkyTextView txtOrderno, txtTitleShippingNote;
    private SkyButton btnSubmit, btnCancel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasshipnote);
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
        edShipNote = findViewById(R.id.edShipNote);
        txtOrderno = findViewById(R.id.txtOrderno);
        txtTitleShippingNote = findViewById(R.id.txtTitleShippingNote);
        btnSubmit = findViewById(R.id.btnSubmit);
        btnCancel = findViewById(R.id.btnCancel);
    }

    @Override
    public void onComponentController() {
        // Touches outside the window do not close it, so the screen ends only through the cancel
        // and submit methods.
        setFinishOnTouchOutside(false);

        txtOrderno.setText(App.getfJualHModel().getORDERNO());
        txtTitleShippingNote.setText(getTranslation(R.string.shipping_note));
        // The hint is the translated prompt with "..." appended.
        edShipNote.setHint(getTranslation(R.string.write_shippingnote) + "...");
        btnSubmit.setText(getTranslation(R.string.submit));
        btnCancel.setText(getTranslation(R.string.cancel));
    }

    @Override
    public void onFillLayout() {
        // Prefills with the CTO value already on the header, so reopening the screen shows the
        // last saved note.
        edShipNote.setText(App.getfJualHModel().getCTO());
    }

    public void onCancel(View view) {
        // No data Intent is sent on cancel, so the caller gets nothing under "result".
        setResult(RESULT_CANCELED);
        onClose();
    }

    public void onSubmit(View view) {
        Intent data = new Intent();
        // Line breaks are flattened to spaces before returning, so "gate 2\nrear door" comes back
        // as "gate 2 rear door".
        data.putExtra("result", edShipNote.getText().toString().replace("\n", " "));
        setResult(RESULT_OK, data);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Hardware camera, call, back and home keys are swallowed
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
