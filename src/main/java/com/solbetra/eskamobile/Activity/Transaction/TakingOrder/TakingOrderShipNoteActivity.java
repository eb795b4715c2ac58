/*
 * Shows the shipping note of the current order and lets the user edit it, handing the text back to
 * the caller as an activity result. The order number and existing note come from App's order
 * header, or from the topping-up header when no order header is set. Submit returns the text under
 * the extra "result" with newlines turned into spaces. Cancel returns a cancelled result, and both
 * close with a slide animation.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderShipNoteActivity extends BaseActivity implements ActivityCore {

    private EditText edShipNote;
    private SkyTextView txtOrderno, txtShippingNote;
    private AppCompatButton btnCancel, btnSubmit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_takingordershipnote);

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
        txtShippingNote = findViewById(R.id.txtShippingNote);
        btnCancel = findViewById(R.id.btnCancel);
        btnSubmit = findViewById(R.id.btnSubmit);
    }

    @Override
    public void onComponentController() {
        txtShippingNote.setText(getTranslation(R.string.shipping_note));
        edShipNote.setHint(getTranslation(R.string.write_shippingnote));
        btnCancel.setText(getTranslation(R.string.cancel_caps));
        btnSubmit.setText(getTranslation(R.string.submit_caps));

        // Touching outside does not close the screen, and onKeyDown consumes back, so only the two
        // buttons end it.
        this.setFinishOnTouchOutside(false);

        // Falls back to the topping-up header when no order header is set. onFillLayout uses the
        // same rule for the note text.
        if(App.getfOrderHModel() == null) {
            txtOrderno.setText(App.getfToppingUpHModel().getORDERNO());
        } else {
            txtOrderno.setText(App.getfOrderHModel().getORDERNO());
        }
    }

    @Override
    public void onFillLayout() {
        if(App.getfOrderHModel() == null) {
            edShipNote.setText(App.getfToppingUpHModel().getCTO());
        } else {
            edShipNote.setText(App.getfOrderHModel().getCTO());
        }
    }

    public void onCancel(View view) {
        // No intent is attached, so the caller receives no text.
        setResult(Activity.RESULT_CANCELED);
        onClose();
    }

    public void onSubmit(View view) {
        Intent intent = new Intent();
        // Newlines become spaces, so a two-line note "a" and "b" comes back as "a b".
        intent.putExtra("result", edShipNote.getText().toString().replace("\n", " "));
        setResult(Activity.RESULT_OK, intent);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        // Finishes with a slide-in-left and slide-out-right transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home are swallowed, and any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }

}
