/*
 * Collects a free-text note and returns it to the screen that started this one as the "note" extra
 * with RESULT_OK. Empty input is refused with a warning toast. The close button finishes without
 * setting a result, so the caller receives the default cancelled result.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin;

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

public class DisplayPrlinNoteActivity extends BaseActivity {
    private ImageButton imgBtnClose;
    private EditText edNote;
    private SkyButton btnSave;

    /**
     * ORDERNO of the current display transaction, read from App when the screen is created.
     */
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
        docno = App.getfDisplayPrlinModel().getORDERNO();
    }

    @Override
    public void onComponent() {
        imgBtnClose = findViewById(R.id.imgBtnClose);
        edNote = findViewById(R.id.edNote);
        btnSave = findViewById(R.id.btnSave);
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
        // Only an exactly empty string is refused; text made only of spaces passes.
        if (edNote.getText().toString().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_notescannotbeempty), Toast.LENGTH_SHORT).show();
        } else {
            Intent intent = new Intent();
            // Symbols are stripped first and newlines second, so the returned note is a single
            // line; which characters count as symbols is decided by StringHelper.
            intent.putExtra("note", StringHelper.removeNewline(StringHelper.removeSymbols(edNote.getText().toString())));
            setResult(RESULT_OK, intent);

            onClose();
        }
    }

    /**
     * Takes a View so it can act as a click handler; closing this way returns no result.
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }
}
