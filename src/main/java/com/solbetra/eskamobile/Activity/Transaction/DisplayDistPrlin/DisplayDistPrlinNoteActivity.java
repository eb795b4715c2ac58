/*
 * Takes a free-text note and returns it to the caller under the "note" extra with RESULT_OK. An
 * empty note shows a warning toast and stays open. Closing without saving sets no result.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.StringHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DisplayDistPrlinNoteActivity extends BaseActivity {

    /**
     * EditText
     **/
    private EditText edNote;

    /**
     * ImageButton
     **/
    private ImageButton imgBtnClose;

    /**
     * SkyButton
     **/
    private SkyButton btnSave;

    /**
     * String
     **/
    private String docno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayprlinnote);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Copies ORDERNO from App's current order, so a current order must be set before this
        // screen starts.
        docno = App.getfDistribusiPrlinModel().getORDERNO();
    }

    @Override
    public void onComponent() {
        imgBtnClose = (ImageButton) findViewById(R.id.imgBtnClose);
        edNote = (EditText) findViewById(R.id.edNote);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        edNote.setHint(getTranslation(R.string.write_note) + "...");
        btnSave.setText(getTranslation(R.string.save));
    }

    @Override
    public void onFillLayout() {

    }

    public void onSave(View view) {
        // Only an exactly empty string is refused; text of only spaces passes.
        if (edNote.getText().toString().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_notescannotbeempty), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // Symbols are stripped first, then line breaks, before the text is put in the intent.
            intent.putExtra("note", StringHelper.removeNewline(StringHelper.removeSymbols(edNote.getText().toString())));
            setResult(Activity.RESULT_OK, intent);
            onClose();
        }
    }

    public void onClose(View view) {
        onClose();
    }

    /**
     * Just finishes. When onSave did not run, the caller gets Android's default cancelled result.
     */
    @Override
    public void onClose() {
        finish();
    }
}
