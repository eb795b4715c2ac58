/*
 * Shows a key filled in by EskaHelper.generateKey and asks the user to type the code that
 * EskaHelper.generateCode derives from that key. The activity reports RESULT_CANCELED unless the
 * typed code matches. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, so the default result is set before any view is bound and the key is
 * filled only after edKey exists. onRefresh, onCancel and onSubmit take a View, the form of a
 * click handler, and only onSubmit can return RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Keygen;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class KeygenActivity extends BaseActivity {
    private EditText edCode;
    private EditText edKey;
    private SkyButton btnSubmit;
    private SkyButton btnCancel;
    private SkyTextView txtKeygen;
    private SkyTextView txtKeygenNote;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_keygen);
        // Stops a touch outside the window from finishing the activity, which would end it with
        // the cancelled result.
        setFinishOnTouchOutside(false);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        setTitle("Keygen");

        // Set up front so every exit except a matching onSubmit, including onCancel, gives the
        // caller RESULT_CANCELED.
        setResult(RESULT_CANCELED);
    }

    @Override
    public void onComponent() {
        edCode = (EditText) findViewById(R.id.edCode);
        edKey = (EditText) findViewById(R.id.edKey);

        btnSubmit = (SkyButton) findViewById(R.id.btnSubmit);
        btnCancel = (SkyButton) findViewById(R.id.btnCancel);

        txtKeygen = (SkyTextView) findViewById(R.id.txtKeygen);
        txtKeygenNote = (SkyTextView) findViewById(R.id.txtKeygenNote);
    }

    @Override
    public void onComponentController() {
        txtKeygen.setText(getTranslation(R.string.keygen));
        txtKeygenNote.setText(getTranslation(R.string.keygen_note));
        btnSubmit.setText(getTranslation(R.string.submit));
        btnCancel.setText(getTranslation(R.string.cancel));

        // Fills the screen with a transparent window background, so only the layout's own content
        // is drawn.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        setFinishOnTouchOutside(false);
    }

    @Override
    public void onFillLayout() {
        // The expected code is derived later from whatever text edKey holds at submit time, not
        // from a stored copy of this key.
        edKey.setText(EskaHelper.generateKey());
    }

    public void onRefresh(View view) {
        // A new key makes any code typed for the old one wrong, so the code field is cleared with
        // it.
        edKey.setText(EskaHelper.generateKey());
        edCode.setText("");
    }

    public void onCancel(View view) {
        onClose();
    }

    public void onSubmit(View view) {
        // An empty code gets an info toast instead of the error one. The check is an exact,
        // case-sensitive text match with no trimming against generateCode of the current key text.
        if (edCode.getText().toString().contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_code_cant_empty), Toast.LENGTH_LONG).show();
        } else if (!edCode.getText().toString().contentEquals(EskaHelper.generateCode(edKey.getText().toString()))) {
            SkyToast.error(this, getTranslation(R.string.message_input_correctly_code), Toast.LENGTH_LONG).show();
        } else {
            setResult(RESULT_OK);
            onClose();
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    // Swallow hardware keys so the screen can only be left via its buttons
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
