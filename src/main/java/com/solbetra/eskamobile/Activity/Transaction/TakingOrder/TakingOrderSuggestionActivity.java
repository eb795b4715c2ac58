/*
 * Shows an order number and an editable note taken from App's current order header, or from the
 * topping-up header when no order header is set, and hands the edited note back to the activity
 * that started it. onCreate runs the four setup steps in order, because views must be found before
 * they are labelled and filled. Submit returns RESULT_OK with the text under the "result" extra,
 * and cancel returns RESULT_CANCELED. Both then finish with a slide animation. Touching outside
 * does not close the screen, and the back, home, call and camera keys are swallowed, so the
 * buttons are the way to leave.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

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

public class TakingOrderSuggestionActivity extends BaseActivity implements ActivityCore {

    private AppCompatButton btnCancel;
    private AppCompatButton btnSave;
    private EditText edSuggestion;
    private SkyTextView txtOrderno;
    private SkyTextView txtSuggestion;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.new_activity_takingordersuggestion);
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
        edSuggestion = findViewById(R.id.edSuggestion);
        txtOrderno = findViewById(R.id.txtOrderno);
        txtSuggestion = findViewById(R.id.txtSuggestion);
        btnCancel = findViewById(R.id.btnCancel);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        txtSuggestion.setText(getTranslation(R.string.suggestion));
        edSuggestion.setHint(getTranslation(R.string.write_suggestion));
        btnCancel.setText(getTranslation(R.string.cancel_caps));
        btnSave.setText(getTranslation(R.string.submit_caps));

        setFinishOnTouchOutside(false);

        // The order header takes precedence, and the topping-up header is read only when App holds
        // no order header; onFillLayout repeats the same choice for the note.
        if (App.getfOrderHModel() == null) {
            txtOrderno.setText(App.getfToppingUpHModel().getORDERNO());
        } else {
            txtOrderno.setText(App.getfOrderHModel().getORDERNO());
        }
    }

    @Override
    public void onFillLayout() {
        if (App.getfOrderHModel() == null) {
            // Line breaks in the stored note become spaces before editing, so "a\nb" appears as "a
            // b", and that flattened text is what gets returned on submit.
            edSuggestion.setText(App.getfToppingUpHModel().getKS().replace("\n", " "));
        } else {
            edSuggestion.setText(App.getfOrderHModel().getKS().replace("\n", " "));
        }
    }

    public void onCancel(View sender) {
        setResult(RESULT_CANCELED);

        onClose();
    }

    public void onSubmit(View sender) {
        Intent returnIntent = new Intent();
        // The caller reads the edited note from this "result" key in its activity result.
        returnIntent.putExtra("result", edSuggestion.getText().toString());
        setResult(RESULT_OK, returnIntent);

        onClose();
    }

    @Override
    public void onClose() {
        finish();
        // The slide transition is requested after finish() so it applies to leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these four keys. Any other key returns false without calling the
        // superclass, so it gets no default handling here.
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
