/*
 * Same edit-and-return pattern as the shipping note, applied to the KS text of App's current sales
 * header. It returns the edited text under "result" with RESULT_OK, or RESULT_CANCELED with no
 * data. It extends AppCompatActivity directly, so it sets no translated labels and only fills in
 * the order number and the text.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasSuggestionActivity extends AppCompatActivity implements ActivityCore {

    private EditText edSuggestion;
    private SkyTextView txtOrderno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvassuggestion);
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
    }

    @Override
    public void onComponentController() {
        // Outside touches do not close the screen.
        setFinishOnTouchOutside(false);

        txtOrderno.setText(App.getfJualHModel().getORDERNO());
    }

    @Override
    public void onFillLayout() {
        // Line breaks are flattened when the text is loaded, not when it is submitted. "a\nb"
        // appears as "a b", but any new line break typed by the user is returned unchanged.
        edSuggestion.setText(App.getfJualHModel().getKS().replace("\n", " "));
    }

    public void onCancel(View view) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    public void onSubmit(View view) {
        Intent data = new Intent();
        // Unlike the shipping note, the text is returned exactly as typed.
        data.putExtra("result", edSuggestion.getText().toString());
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
