/*
 * Records a bank deposit for the receivables held in App.getFArModels(). The user enters a
 * transfer number, a bank, a date, a note and a photo of the transfer proof. The photo file name
 * is built from the transfer number and the SLSNO value, so the transfer number must be entered
 * before a photo can be taken. onSave checks the inputs, writes one FTransBankModel per receivable
 * (updating a record when its invoice number already exists, inserting one otherwise) and asks
 * ServiceHelper to send deposits. onClose deletes the photo when no stored record carries the
 * transfer number, so an abandoned entry leaves no file behind.
 */
package com.solbetra.eskamobile.Activity.Deposit;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTransBankDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FBankModel;
import com.solbetra.eskamobile.Model.FTransBankModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class DepositAddActivity extends BaseActivity {

    // instance
    private boolean isNote;
    private ArrayList<FBankModel> fBankModels;
    private double nominal;
    /**
     * path is the full photo file path and photoName only its file name; path starts empty and is
     * set when the photo area is tapped, and onClose checks for empty before deleting.
     */
    private String path,  photoName;
    /**
     * Holds the spinner text split on " - "; only its first part, the bank code, is saved.
     */
    private String[] bank;

    // dao
    private FBankDAOImpl fBankDAOImpl;
    private FTransBankDAOImpl fTransBankDAOImpl;

    // layout
    private ImageView imgPhoto, imgCamera;
    private RelativeLayout relativePhoto;
    private SkyAppBar skyAppBar;
    private SkySpinner spinnerBanknm;
    private TextInputEditText txtInputTransno, txtInputDate, txtInputNote;
    private SkyTextView txtNominal, txtTakePhoto, txtInsertProof, txtTotal;
    private SkyButton btnSave;



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_deposittobankadd);
        // instance
        onInstance();
        // components
        onComponent();
        // controlls
        onComponentController();
        // filling layout
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // instance
        isNote = getIntent().getBooleanExtra("note", false);
        // isNote, read just above from the "note" extra and false when that extra is absent, makes
        // the note field mandatory in onSave.
        fBankModels = new ArrayList<>();
        nominal = 0;
        path = "";

        // instance database access
        fTransBankDAOImpl = new FTransBankDAOImpl(this);
        fBankDAOImpl = new FBankDAOImpl(this);
        // The bank list is read once here and turned into spinner entries in
        // onComponentController, which is why onInstance must run first.
        fBankModels = fBankDAOImpl.readOurBank();
    }

    @Override
    public void onComponent() {
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        relativePhoto = findViewById(R.id.relativePhoto);
        skyAppBar = findViewById(R.id.skyAppBar);
        spinnerBanknm = findViewById(R.id.spinnerBanknm);
        txtInputTransno = findViewById(R.id.txtInputTransno);
        txtInputDate = findViewById(R.id.txtInputDate);
        txtInputNote = findViewById(R.id.txtInputNote);
        txtNominal = findViewById(R.id.txtNominal);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtInsertProof = findViewById(R.id.txtInsertProof);
        txtTotal = findViewById(R.id.txtTotal);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.deposit));
        txtInsertProof.setText(getTranslation(R.string.message_depositinsertproof));
        txtInputTransno.setHint(getTranslation(R.string.transfer_number));
        spinnerBanknm.setHint(getTranslation(R.string.select_a_bank));
        txtInputDate.setHint(getTranslation(R.string.transfer_date));
        txtInputNote.setHint(getTranslation(R.string.note));
        txtInsertProof.setText(getTranslation(R.string.message_depositinsertproof));
        txtTotal.setText(getTranslation(R.string.total));
        txtTakePhoto.setText(getTranslation(R.string.take_photo_transfer));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // count nominal
        nominal = 0;
        // The displayed nominal is the sum of CASTAMOUNT over all receivables in App, for example
        // 150,000 and 50,000 show 200,000; onSave writes each amount as a separate record, not
        // this sum.
        for (FArModel fArModel : App.getFArModels()) {
            nominal += fArModel.getCASTAMOUNT();
        }
        txtNominal.setText(CurrencyHelper.doubleToCurrency(nominal));

        // set bank
        List<String> items = new ArrayList<>();
        // Each entry reads as KODE - KET, for example "B01 - Main"; onSave splits on " - " to get
        // the code back.
        for (FBankModel fBankModel : fBankModels) items.add(fBankModel.getKODE()+" - "+fBankModel.getKET());
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(this,
                R.layout.spinner_list_item_multiline, items);

        spinnerBanknm.setAdapter(adapter);
        spinnerBanknm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position,
                                    long id) {
            }
        });

        // photo
        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The transfer number is required here because it forms the photo file name.
                if (txtInputTransno.getText().toString().trim().contentEquals("")) {
                    SkyToast.warning(DepositAddActivity.this, "Transfer number is empty.", Toast.LENGTH_LONG).show();
                    return;
                }

                // For transfer number TR9 the name is "TR9-", then the SLSNO value, then ".jpg",
                // kept under App's image folder.
                photoName = txtInputTransno.getText().toString().trim()+"-"+ App.getfParamModel().getSLSNO()+".jpg";
                path = App.getImageFolder()+photoName;

                File file = new File(path);
                // An existing photo opens in the viewer with deletion allowed; on OK the preview
                // is reloaded from disk, which also resets it if the file was deleted there.
                if (file.exists()) {

                    Intent intent = new Intent(DepositAddActivity.this, PhotoViewerActivity.class);
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent i) {
                            onLoadImage();
                        }
                        @Override
                        public void onResultCancel(Intent i) {}
                    });

                } else {

                    // start camera activity
                    Intent intent = new Intent(DepositAddActivity.this, CameraActivity.class);
                    // The camera screen receives the target File; on OK the preview is read back
                    // from path.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent i) {
                            imgPhoto.setImageBitmap(ImageHelper.readFromFile(path));
                            imgCamera.setVisibility(View.GONE);
                            txtTakePhoto.setVisibility(View.GONE);
                        }
                        @Override
                        public void onResultCancel(Intent i) {}
                    });
                }
            }
        });

        txtInputDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The picked date string goes into the field as the picker returns it, and onSave
                // stores that text unchanged.
                DateTimeHelper.dialogDatePickerLight(DepositAddActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtInputDate.setText(date);
                    }
                }, true);
            }
        });
    }

    /**
     * Shows the photo at path when the file exists; otherwise it clears the preview and brings
     * back the camera icon and hint.
     */
    private void onLoadImage() {
        File file = new File(path);
        if (!file.exists()) {

            imgPhoto.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);

        } else {

            imgPhoto.setImageBitmap(ImageHelper.readFromFile(path));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Checks run in order: transfer number, bank, date, the note only when isNote is set, then the
     * photo file. The first check that fails shows a warning and stops the save.
     */
    public void onSave(View view) {
        if (txtInputTransno.getText().toString().trim().contentEquals("")) {
            SkyToast.warning(this, getTranslation(R.string.message_emptytransfernumber), Toast.LENGTH_LONG).show();
            return;
        }

        if (spinnerBanknm.getText().toString().contentEquals("")) {
            SkyToast.warning(this, getTranslation(R.string.message_emptybank), Toast.LENGTH_LONG).show();
            return;
        }

        if (txtInputDate.getText().toString().trim().contentEquals("")) {
            SkyToast.warning(this, getTranslation(R.string.message_emptytransferdate), Toast.LENGTH_LONG).show();
            return;
        }

        if (isNote && txtInputNote.getText().toString().trim().contentEquals("")) {
            SkyToast.warning(this, getTranslation(R.string.message_emptynote), Toast.LENGTH_LONG).show();
            return;
        }

        if (!new File(path).exists()) {
            SkyToast.warning(this, getTranslation(R.string.message_nottakenproof), Toast.LENGTH_LONG).show();
            return;
        }

        // Only the text before the first " - " is used, so a bank description that contains the
        // separator does not change the saved code.
        bank = spinnerBanknm.getText().toString().split(" - ");

        // Every record shares the transfer number, bank, date, note and photo name, while
        // customer, origin fields, invoice, amounts and AR date come from that receivable;
        // onSendDeposit is called once per record, inside this loop.
        for (FArModel fArModel : App.getFArModels()) {

            FTransBankModel ftransBankModel = new FTransBankModel();
            ftransBankModel.setTRANSNO(txtInputTransno.getText().toString().trim());
            ftransBankModel.setBANKNM(bank[0]);
            ftransBankModel.setTRANSDATE(txtInputDate.getText().toString());
            ftransBankModel.setCUSTNO(fArModel.getCUSTNO());
            ftransBankModel.setCUSTNO_ORIGIN(fArModel.getCUSTNO_ORIGIN());
            ftransBankModel.setBID_ORIGIN(fArModel.getBID_ORIGIN());
            ftransBankModel.setSLSNO_ORIGIN(fArModel.getSLSNO_ORIGIN());
            ftransBankModel.setNOMINAL(fArModel.getCASTAMOUNT());
            ftransBankModel.setUSEDAMOUNT(fArModel.getCASTAMOUNT());
            ftransBankModel.setINVNO(fArModel.getINVNO());
            // The photo file name is stored in KODE_REKENING, which links the record to its proof
            // image.
            ftransBankModel.setKODE_REKENING(photoName);
            ftransBankModel.setFLAG("0");
            ftransBankModel.setARDATE(fArModel.getTGL_AR());
            ftransBankModel.setNOTE(txtInputNote.getText().toString());

            // Records are keyed by invoice number, so saving again for an invoice that already has
            // a record overwrites it instead of adding a second one.
            if (fTransBankDAOImpl.isExistByInvno(ftransBankModel.getINVNO()))
                fTransBankDAOImpl.update(ftransBankModel);
            else fTransBankDAOImpl.insert(ftransBankModel);

            // send to server
            new ServiceHelper().onSendDeposit();

        }

        // back
        setResult(RESULT_OK);
        // RESULT_OK is set before closing so the caller learns a deposit was saved; by then
        // isExist finds the transfer number and onClose keeps the photo.
        onClose();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onClose runs again on destroy, so the photo cleanup also happens when the activity is
        // destroyed without passing through onClose.
        onClose();
    }

    @Override
    public void onClose() {
        // if transfer number not found and capture file is exists, delete it
        FTransBankDAOImpl fTransBankDAOImpl = new FTransBankDAOImpl(this);
        // The photo is kept only if a stored record already carries the current transfer number;
        // otherwise the file at path, taken for an unsaved entry, is deleted.
        if (!fTransBankDAOImpl.isExist(txtInputTransno.getText().toString().trim())) {
            if (!path.contentEquals("")) {
                File file = new File(path);
                if (file.exists()) file.delete();
            }
        }

        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so back does not leave the form; the app
        // bar left icon closes it through onClose.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else
            return false;
    }
}
