/*
 * A dialog-styled screen that asks why the current customer's QR code was not scanned and saves
 * one FREASON_QR_TRX row for that customer. onInstance loads the reasons and fixes the photo and
 * signature file names. The spinner sets selectedReason, and onFillLayout redraws the form from
 * that choice and from which image files are on disk. The camera and signature screens write
 * straight to those fixed names, so no model is filled until onSave. onSave checks the chosen
 * reason's flags against the note and files, inserts the row, and finishes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FReasonNotScanQRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonQRTrxDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FReasonNotScanQRModel;
import com.solbetra.eskamobile.Model.FReasonQRTrxModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Dialog-styled screen where the salesman tells why the current customer's QR code was not
 * scanned. The reason (FREASON_NOT_SCAN_QR) may ask for a note, a photo or a signature; saving
 * writes one FREASON_QR_TRX row for the customer and returns RESULT_OK, after which the caller
 * checks the customer in.
 */
public class ReasonNotScanActivity extends BaseActivity {

    private SkyTextView textView, txtTitleServer, txtTakePhoto, txtTakeSig;
    private SkySpinner spinnerReason;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;
    private RelativeLayout relativePhoto, relativeSignature;
    private ImageView imgPhoto, imgSig;
    private SkyButton btnSave, btnCancel;

    private ArrayList<FReasonNotScanQRModel> fReasonNotScanQRModels;
    /**
     * selectedReason is null until the spinner is used; while it is null, onFillLayout hides every
     * optional part and onSave refuses to save.
     */
    private FReasonNotScanQRModel selectedReason;
    /**
     * The names are fixed for the life of the screen, so retaking a photo or signature overwrites
     * the same file.
     */
    private String photoName, sigName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnotscan);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Any exit before a successful save reports RESULT_CANCELED.
        setResult(RESULT_CANCELED);
        // The list order is the spinner order, so a spinner position indexes this list.
        fReasonNotScanQRModels = new FReasonNotScanQRDAOImpl(getContext()).readAll();

        // One photo and one signature per customer and transaction date.
        String suffix = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "") + "_NSQR.jpg";
        // For example, DISTID "D1", SLSNO "S2" and CUSTNO "C/01" give "PHOTO_D1_S2_C01_", then the
        // date digits, then "_NSQR.jpg". A file left from an earlier visit on the same date is
        // shown and counts at save.
        photoName = "PHOTO_" + suffix;
        sigName = "SIG_" + suffix;
    }

    @Override
    public void onComponent() {
        textView = findViewById(R.id.textView);
        txtTitleServer = findViewById(R.id.txtTitleServer);
        spinnerReason = findViewById(R.id.spinnerReason);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        relativePhoto = findViewById(R.id.relativePhoto);
        relativeSignature = findViewById(R.id.relativeSignature);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgSig = findViewById(R.id.imgSig);
        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtTakeSig = findViewById(R.id.txtTakeSig);
        btnSave = findViewById(R.id.btnSave);
        btnCancel = findViewById(R.id.btnCancel);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.reason_notscan));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtInputNote.setHint(getTranslation(R.string.note));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        txtTakeSig.setText(getTranslation(R.string.take_signature));
        btnSave.setText(getTranslation(R.string.save));
        btnCancel.setText(getTranslation(R.string.cancel));

        // The window fills the screen with a transparent background, and touching outside does not
        // close it, so it can only be left through save or cancel.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        List<String> objects = new ArrayList<>();
        for (FReasonNotScanQRModel model : fReasonNotScanQRModels) {
            objects.add(model.getKODE() + " - " + model.getKET());
        }
        spinnerReason.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, objects));
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // Choosing a reason redraws the form, so the parts it flags appear at once.
                selectedReason = fReasonNotScanQRModels.get(position);
                onFillLayout();
            }
        });

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", new File(App.getImageFolder() + photoName));
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // Nothing is stored on return; the redraw loads the new file, and onSave
                        // checks that it exists.
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });

        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SignatureActivity.class);
                intent.putExtra("signame", sigName);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                    }
                });
            }
        });

        // onCancel below takes a View, the signature that a layout's android:onClick attribute
        // calls.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });
    }

    /**
     * Shows the note, photo and signature parts that the chosen reason asks for, with what has
     * been taken so far.
     */
    @Override
    public void onFillLayout() {
        // With no reason chosen, all three flags are false and every optional part is hidden.
        boolean needNote = selectedReason != null && selectedReason.getFLAG_FT().contentEquals("Y");
        boolean needPhoto = selectedReason != null && selectedReason.getFLAG_CAP().contentEquals("Y");
        boolean needSig = selectedReason != null && selectedReason.getFLAG_SIG().contentEquals("Y");

        txtInputLayoutNote.setVisibility(needNote ? View.VISIBLE : View.GONE);
        relativePhoto.setVisibility(needPhoto ? View.VISIBLE : View.GONE);
        relativeSignature.setVisibility(needSig ? View.VISIBLE : View.GONE);

        // A bitmap is loaded only when the file exists, so an image stays empty until it is
        // captured.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
        }
        if (FileHelper.exists(App.getImageFolder(), sigName)) {
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigName));
        }
    }

    /**
     * Checks in order: a reason, then the note, photo and signature that it flags. Only the first
     * thing missing is reported.
     */
    private void onSave() {
        // A null Editable becomes an empty string, and trimming makes a note of only spaces count
        // as empty.
        String note = txtInputNote.getText() == null ? "" : txtInputNote.getText().toString().trim();

        // Only the first missing item gets a toast. For example, a reason that flags both note and
        // photo, with neither given, reports only the note.
        if (selectedReason == null) {
            SkyToast.warning(getContext(), getTranslation(R.string.select_reason), Toast.LENGTH_LONG).show();
        } else if (selectedReason.getFLAG_FT().contentEquals("Y") && note.contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_inputallflagreason), Toast.LENGTH_LONG).show();
        } else if (selectedReason.getFLAG_CAP().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoName)) {
            SkyToast.warning(getContext(), getTranslation(R.string.take_photo), Toast.LENGTH_LONG).show();
        } else if (selectedReason.getFLAG_SIG().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), sigName)) {
            SkyToast.warning(getContext(), getTranslation(R.string.take_signature), Toast.LENGTH_LONG).show();
        } else {
            FReasonQRTrxModel model = new FReasonQRTrxModel();
            model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            model.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
            model.setCUSTADD(App.getfCustmstModel().getCUSTADD1());
            model.setREASON_CODE(selectedReason.getKODE());
            model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            model.setKODECABANG(App.getfParamModel().getDISTID());
            model.setSLSNO(App.getfParamModel().getSLSNO());
            // The photo, signature and note are recorded only when the reason flags them, even if
            // a file or text exists.
            model.setPHOTO(selectedReason.getFLAG_CAP().contentEquals("Y") ? photoName : "");
            model.setSIG(selectedReason.getFLAG_SIG().contentEquals("Y") ? sigName : "");
            model.setTEXT(selectedReason.getFLAG_FT().contentEquals("Y") ? note : "");

            // If the insert returns false, the screen stays open and no message is shown.
            if (new FReasonQRTrxDAOImpl(getContext()).insert(model)) {
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                onClose();
            }
        }
    }

    public void onCancel(View view) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back cannot close the dialog without going
        // through save or cancel.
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
