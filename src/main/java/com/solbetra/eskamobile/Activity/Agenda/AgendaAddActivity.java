/*
 * Lets the user create or edit one agenda record, keyed by the "seq" intent extra, with a title, a
 * note and up to three photos. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order. onInstance loads the model and builds the three photo file paths,
 * the next two bind views and attach listeners, and the last shows stored data. Each text change
 * and each new camera capture writes the shared fAgendaModel through onSave, which inserts or
 * updates depending on whether seq already exists. Finish stamps TIME_OUT and STATUS and starts
 * sending, and a stamped record later opens with Delete and Finish hidden.
 */
package com.solbetra.eskamobile.Activity.Agenda;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FAgendaDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FAgendaModel;
import com.solbetra.eskamobile.R;

import java.io.File;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.helper.StringHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class AgendaAddActivity extends BaseActivity {
    /**
     * Record key read from the launching intent. It is also the last part of each photo file name,
     * so photos of records that share customer and date but differ in seq get different file
     * names.
     */
    private String seq;
    /**
     * Each pathN is the image folder followed by photoNameN. Whether these files exist, not the
     * FOTO fields, decides what each slot shows and whether Finish is allowed.
     */
    private String path1, path2, path3, photoName1, photoName2, photoName3;
    /**
     * Shared state edited by every listener and written by onSave. It starts as a new model and is
     * replaced by the stored record in onInstance when seq is non-empty.
     */
    private FAgendaModel fAgendaModel;
    private SkyAppBar skyAppBar;
    private Bundle bundle;
    private SkyTextView txtCreateAgenda,
            txtTitle,
            txtNote,
            txtTakePhoto1,
            txtTakePhoto2,
            txtTakePhoto3;
    private EditText edNote, edTitle;
    private ImageView imgPhotoNote1, imgPhotoNote2, imgPhotoNote3;
    private ImageView imgCamera1, imgCamera2, imgCamera3;
    private SkyButton btnDelete, btnFinish;
    private RelativeLayout relativePhoto1, relativePhoto2, relativePhoto3;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_agendaadd);


        // onInstance must run first because onComponentController reads fAgendaModel.getTIME_OUT
        // and the photo paths, and onComponent must come before the last two steps since they use
        // the views it binds. The watchers are attached before onFillLayout sets the texts, so
        // filling the fields also fires them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        seq = "x";
        // Trimmed so stray spaces end up neither in the photo names nor in the integer parsing
        // done by the DAO calls.
        seq = getIntent().getStringExtra("seq").trim();
        fAgendaModel = new FAgendaModel();

        // Name pattern is DISTID-SLSNO-CUSTNO-TRANSDATE-seq_AGENDA1.jpg, with slashes removed from
        // CUSTNO so it cannot add path separators and hyphens removed from TRANSDATE. For example,
        // DISTID "D1", SLSNO "S2", CUSTNO "C/9", TRANSDATE "12-34-56" and seq "4" give
        // "D1-S2-C9-123456-4_AGENDA1.jpg".
        photoName1 = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + seq
                + "_AGENDA1.jpg";

        // Plain string concatenation, so the folder string has to end with a separator for this to
        // form a file path.
        path1 = App.getImageFolder() + photoName1;

        // Same pattern as photoName1 with the suffix _AGENDA2. The three names differ only in that
        // digit, which keeps each slot tied to its own file.
        photoName2 = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + seq
                + "_AGENDA2.jpg";

        path2 = App.getImageFolder() + photoName2;

        photoName3 = App.getfParamModel().getDISTID()
                + "-"
                + App.getfParamModel().getSLSNO()
                + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + "-"
                + seq
                + "_AGENDA3.jpg";

        path3 = App.getImageFolder() + photoName3;

        // An empty seq keeps the newly created model. Otherwise the stored record replaces it, and
        // seq must parse as an integer for Integer.valueOf.
        if (!seq.contentEquals("")) {
            fAgendaModel = new FAgendaDAOImpl(AgendaAddActivity.this).read(Integer.valueOf(seq));
        }

    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        edNote = (EditText) findViewById(R.id.edNote);
        edTitle = (EditText) findViewById(R.id.edTitle);
        relativePhoto1 = (RelativeLayout) findViewById(R.id.relativePhoto1);
        relativePhoto2 = (RelativeLayout) findViewById(R.id.relativePhoto2);
        relativePhoto3 = (RelativeLayout) findViewById(R.id.relativePhoto3);
        imgPhotoNote1 = (ImageView) findViewById(R.id.imgPhotoNote1);
        imgPhotoNote2 = (ImageView) findViewById(R.id.imgPhotoNote2);
        imgPhotoNote3 = (ImageView) findViewById(R.id.imgPhotoNote3);
        imgCamera1 = (ImageView) findViewById(R.id.imgCamera1);
        imgCamera2 = (ImageView) findViewById(R.id.imgCamera2);
        imgCamera3 = (ImageView) findViewById(R.id.imgCamera3);
        txtTakePhoto1 = (SkyTextView) findViewById(R.id.txtTakePhoto1);
        txtTakePhoto2 = (SkyTextView) findViewById(R.id.txtTakePhoto2);
        txtTakePhoto3 = (SkyTextView) findViewById(R.id.txtTakePhoto3);
        btnDelete = (SkyButton) findViewById(R.id.btnDelete);
        btnFinish = (SkyButton) findViewById(R.id.btnFinish);
        txtCreateAgenda = (SkyTextView) findViewById(R.id.txtCreateAgenda);
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtNote = (SkyTextView) findViewById(R.id.txtNote);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.agenda));
        txtCreateAgenda.setText(getTranslation(R.string.create_newagenda));
        txtTitle.setText(getTranslation(R.string.title));
        txtNote.setText(getTranslation(R.string.note));
        edNote.setHint(getTranslation(R.string.write_note) + "...");
        txtTakePhoto1.setText(getTranslation(R.string.take_photo1));
        txtTakePhoto2.setText(getTranslation(R.string.take_photo2));
        txtTakePhoto3.setText(getTranslation(R.string.take_photo3));
        btnFinish.setText(getTranslation(R.string.finish));
        btnDelete.setText(getTranslation(R.string.delete));

        skyAppBar.setOnLeftIconClick(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        onClose();
                    }
                });
        // An empty TIME_OUT means Finish has not yet succeeded in stamping this record, so it can
        // still be finished or deleted. For a stamped record both buttons are hidden, but the text
        // fields and photo slots stay active and their listeners still save.
        if (fAgendaModel.getTIME_OUT().contentEquals("")) {
            btnDelete.setVisibility(View.VISIBLE);
            btnFinish.setVisibility(View.VISIBLE);
        } else {
            btnDelete.setVisibility(View.GONE);
            btnFinish.setVisibility(View.GONE);
        }


        // Tapping a slot opens the existing photo in the viewer or starts the camera to create it.
        // Which one happens depends only on whether path1 exists at the moment of the tap.
        relativePhoto1.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(path1);
                        if (file.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoName1);
                            // canDelete lets the viewer remove the file. For that reason the
                            // result handler checks the file on disk again instead of reading
                            // anything from the returned data.
                            intent.putExtra("canDelete", true);
                            intent.setClass(AgendaAddActivity.this, PhotoViewerActivity.class);
                            AgendaAddActivity.this.startActivityForResult(
                                    intent,
                                    new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            try {
                                                // A missing file means the viewer removed it, so
                                                // FOTO1 is cleared and the camera icon and prompt
                                                // come back. Otherwise the bitmap is reloaded from
                                                // disk. This branch does not call onSave, so the
                                                // FOTO1 change reaches storage only with the next
                                                // save.
                                                if (!new File(path1).exists()) {
                                                    fAgendaModel.setFOTO1("");
                                                    imgPhotoNote1.setImageBitmap(null);
                                                    imgPhotoNote1.setImageResource(R.color.transparent);
                                                    imgCamera1.setVisibility(View.VISIBLE);
                                                    txtTakePhoto1.setVisibility(View.VISIBLE);
                                                } else {
                                                    fAgendaModel.setFOTO1(photoName1);
                                                    imgPhotoNote1.setImageBitmap(
                                                            ImageHelper.readFromFile(path1));
                                                    imgCamera1.setVisibility(View.GONE);
                                                    txtTakePhoto1.setVisibility(View.GONE);
                                                }
                                            } catch (Exception ex) {
                                                // Decoding or view errors are only logged, which
                                                // leaves the slot showing whatever it showed before.
                                                LogHelper.i("ErrorCompress 1", ex.toString());
                                            }
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(AgendaAddActivity.this, CameraActivity.class);
                            // The target File is passed as a serializable extra. The OK handler
                            // then reads path1 directly instead of the returned data, so the
                            // camera screen has to write the picture to exactly that file.
                            intent.putExtra("file", file);
                            startActivityForResult(
                                    intent,
                                    new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            try {
                                                fAgendaModel.setFOTO1(photoName1);
                                                // Unlike the viewer branch, which uses
                                                // ImageHelper.readFromFile, this branch decodes with
                                                // BitmapFactory directly. onSave runs straight
                                                // after, so a captured photo's name is stored even
                                                // if the user leaves without pressing Finish.
                                                imgPhotoNote1.setImageBitmap(BitmapFactory.decodeFile(path1));
                                                imgCamera1.setVisibility(View.GONE);
                                                txtTakePhoto1.setVisibility(View.GONE);
                                                onSave();
                                            } catch (Exception ex) {
                                                LogHelper.i("ErrorCompress 1", ex.toString());
                                            }


                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                        }
                                    });
                        }
                    }
                });

        // Same flow as slot 1, using path2, photoName2 and FOTO2, with its own log tag.
        relativePhoto2.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(path2);
                        if (file.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoName2);
                            intent.putExtra("canDelete", true);
                            intent.setClass(AgendaAddActivity.this, PhotoViewerActivity.class);
                            AgendaAddActivity.this.startActivityForResult(
                                    intent,
                                    new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            try {
                                                if (!new File(path2).exists()) {
                                                    fAgendaModel.setFOTO2("");
                                                    imgPhotoNote2.setImageBitmap(null);
                                                    imgPhotoNote2.setImageResource(R.color.transparent);
                                                    imgCamera2.setVisibility(View.VISIBLE);
                                                    txtTakePhoto2.setVisibility(View.VISIBLE);
                                                } else {
                                                    fAgendaModel.setFOTO2(photoName2);
                                                    imgPhotoNote2.setImageBitmap(
                                                            ImageHelper.readFromFile(path2));
                                                    imgCamera2.setVisibility(View.GONE);
                                                    txtTakePhoto2.setVisibility(View.GONE);
                                                }
                                            } catch (Exception ex) {
                                                LogHelper.i("ErrorCompress 2", ex.toString());
                                            }
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(AgendaAddActivity.this, CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(
                                    intent,
                                    new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            try {
                                                fAgendaModel.setFOTO2(photoName2);
                                                imgPhotoNote2.setImageBitmap(BitmapFactory.decodeFile(path2));
                                                imgCamera2.setVisibility(View.GONE);
                                                txtTakePhoto2.setVisibility(View.GONE);
                                                onSave();
                                            } catch (Exception ex) {
                                                LogHelper.i("ErrorCompress 2", ex.toString());
                                            }
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                        }
                                    });
                        }
                    }
                });


        // Same flow as slot 1, using path3, photoName3 and FOTO3.
        relativePhoto3.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        File file = new File(path3);
                        if (file.exists()) {
                            Intent intent = new Intent();
                            intent.putExtra("path", App.getImageFolder());
                            intent.putExtra("fileName", photoName3);
                            intent.putExtra("canDelete", true);
                            intent.setClass(AgendaAddActivity.this, PhotoViewerActivity.class);
                            AgendaAddActivity.this.startActivityForResult(
                                    intent,
                                    new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            try {
                                                if (!new File(path3).exists()) {
                                                    fAgendaModel.setFOTO3("");
                                                    imgPhotoNote3.setImageBitmap(null);
                                                    imgPhotoNote3.setImageResource(R.color.transparent);
                                                    imgCamera3.setVisibility(View.VISIBLE);
                                                    txtTakePhoto3.setVisibility(View.VISIBLE);
                                                } else {
                                                    fAgendaModel.setFOTO3(photoName3);
                                                    imgPhotoNote3.setImageBitmap(
                                                            ImageHelper.readFromFile(path3));
                                                    imgCamera3.setVisibility(View.GONE);
                                                    txtTakePhoto3.setVisibility(View.GONE);
                                                }
                                            } catch (Exception ex) {
                                                LogHelper.i("ErrorCompress 3", ex.toString());
                                            }
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                        }
                                    });
                        } else {
                            Intent intent = new Intent(AgendaAddActivity.this, CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(
                                    intent,
                                    new OnActivityResult() {
                                        @Override
                                        public void onResultOk(Intent data) {
                                            try {
                                                fAgendaModel.setFOTO3(photoName3);
                                                imgPhotoNote3.setImageBitmap(BitmapFactory.decodeFile(path3));
                                                imgCamera3.setVisibility(View.GONE);
                                                txtTakePhoto3.setVisibility(View.GONE);
                                                onSave();
                                            } catch (Exception ex) {
                                                LogHelper.i("ErrorCompress 3", ex.toString());
                                            }
                                        }

                                        @Override
                                        public void onResultCancel(Intent data) {
                                        }
                                    });
                        }
                    }
                });

        edNote.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Symbols and line breaks are stripped before storing, so DESCRIPTION can
                        // differ from the on-screen text, which itself is left unchanged. Each
                        // keystroke causes a full insert-or-update through onSave.
                        fAgendaModel.setDESCRIPTION(StringHelper.removeNewline(StringHelper.removeSymbols(edNote.getText().toString())));
                        onSave();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        edTitle.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // The title is stored trimmed but otherwise unfiltered, unlike the note.
                        // Each change is saved at once.
                        fAgendaModel.setTITLE(edTitle.getText().toString().trim());
                        onSave();
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });

        btnDelete.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The record is deleted by seq, parsed here with IntegerHelper.parseInt.
                        // The three photo files are removed only after the DAO reports success, so
                        // a failed delete keeps both the record and its photos.
                        if (new FAgendaDAOImpl(AgendaAddActivity.this).delete(IntegerHelper.parseInt(seq))) {
                            FileHelper.delete(App.getImageFolder(), photoName1);
                            FileHelper.delete(App.getImageFolder(), photoName2);
                            FileHelper.delete(App.getImageFolder(), photoName3);
                            SkyToast.success(
                                    getContext(),
                                    getTranslation(
                                            R.string.message_datadeleted),
                                    Toast.LENGTH_LONG)
                                    .show();
                            AgendaAddActivity.this.setResult(Activity.RESULT_OK);
                            onClose();
                        } else {
                            SkyToast.error(
                                    getContext(),
                                    getTranslation(
                                            R.string.message_cantdeletedata),
                                    Toast.LENGTH_LONG)
                                    .show();
                        }
                    }
                });


        btnFinish.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Checks run in order: an empty trimmed title first, then a missing first
                        // photo file. Photos 2 and 3 are optional, and the record is stamped only
                        // when both checks pass.
                        if (edTitle.getText().toString().trim().contentEquals("")) {
                            SkyToast.error(
                                    getContext(),
                                    getTranslation(R.string.message_emptytitle),
                                    Toast.LENGTH_LONG).show();
                        } else if (!new File(path1).exists()) {
                            SkyToast.error(
                                    getContext(),
                                    getTranslation(
                                            R.string.message_emptyphoto),
                                    Toast.LENGTH_LONG).show();

                        } else {
                            // Setting TIME_OUT here is what hides Delete and Finish the next time
                            // this record is opened. STATUS is set to "A" in the same step.
                            fAgendaModel.setTIME_OUT(DateTimeHelper.getDateTimeNow());
                            fAgendaModel.setSTATUS("A");
                            // Sending starts only when this save succeeds. The screen closes below
                            // in either case, so a failed save leaves the user with just the info
                            // toast.
                            if (onSave()) {
                                SkyToast.success(
                                        getContext(),
                                        getTranslation(
                                                R.string.message_datasaved),
                                        Toast.LENGTH_LONG)
                                        .show();
                                new ServiceHelper().onSendAgenda();
                            } else {
                                SkyToast.info(
                                        getContext(),
                                        getTranslation(
                                                R.string.message_cantsavedata),
                                        Toast.LENGTH_LONG)
                                        .show();

                            }

                            onClose();
                        }
                    }
                });
    }

    /**
     * Returns the DAO's insert or update result, and separate DAO instances are created for the
     * check and the write. exist picks the branch, so the first save for a new seq inserts and
     * each later save updates. seq must parse as an integer, or Integer.valueOf throws
     * NumberFormatException.
     */
    public boolean onSave() {
        return (new FAgendaDAOImpl(this).exist(Integer.valueOf(seq))
                ? new FAgendaDAOImpl(this).update(fAgendaModel)
                : new FAgendaDAOImpl(this).insert(fAgendaModel));
    }

    @Override
    public void onFillLayout() {
        // Nothing is filled when the model's SLSNO is empty. Otherwise each slot whose file exists
        // shows the image and hides its camera prompt, regardless of what the FOTO fields hold.
        if (!fAgendaModel.getSLSNO().contentEquals("")) {
            if (new File(path1).exists()) {
                imgPhotoNote1.setImageBitmap(ImageHelper.readFromFile(path1));
                imgCamera1.setVisibility(View.GONE);
                txtTakePhoto1.setVisibility(View.GONE);
            }

            if (new File(path2).exists()) {
                imgPhotoNote2.setImageBitmap(ImageHelper.readFromFile(path2));
                imgCamera2.setVisibility(View.GONE);
                txtTakePhoto2.setVisibility(View.GONE);
            }

            if (new File(path3).exists()) {
                imgPhotoNote3.setImageBitmap(ImageHelper.readFromFile(path3));
                imgCamera3.setVisibility(View.GONE);
                txtTakePhoto3.setVisibility(View.GONE);
            }

            // setText fires the watchers attached in onComponentController, so restoring the texts
            // also saves the record. The note is passed through removeSymbols and removeNewline
            // again on the way.
            edTitle.setText(fAgendaModel.getTITLE());
            edNote.setText(fAgendaModel.getDESCRIPTION());
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClose() {
        // Every exit path reports RESULT_OK, including Delete, Finish and the app bar icon, so the
        // caller cannot tell them apart by the result code.
        AgendaAddActivity.this.setResult(Activity.RESULT_OK);
        finish();
        // Applied right after finish so that this transition is used when the screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // After super.onDestroy the result is set again and onClose is called, so finish and the
        // exit animation are also requested from here.
        AgendaAddActivity.this.setResult(Activity.RESULT_OK);
        onClose();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // HOME, CALL, BACK and CAMERA are consumed by returning true, so Back does not close this
        // screen. The app bar's left icon, Delete and Finish are the ways out. Any other key
        // returns false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_HOME) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {

            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CAMERA) {

            return true;
        }
        return false;
    }
}
