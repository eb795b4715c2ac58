/*
 * Records why an unpaid invoice was not collected, using a full-screen dialog-style activity with
 * a reason spinner, an optional note and an optional next date. onSave looks up the chosen reason
 * and runs its required steps in a fixed order: photo (request 1), QR scan (request 2), signature
 * (request 3), note check, date check. onActivityResult picks the chain up after each returned
 * step, and only the end of the chain reaches onSetData. onSetData upserts the reason row, clears
 * the invoice's collection records, zeroes its paid amount and adds a visit report row. The
 * invoice, customer and session values come from App.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArOthersDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonTFDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Model.FArReasonModel;
import com.solbetra.eskamobile.Model.FReasonTFModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Relies on fReasonTFModel, which onSave sets before any child activity starts. The result
 * handlers read it without a null check, so any new path into onActivityResult must set it first.
 */
public class ReasonNotExchangeInvoiceActivity extends BaseActivity {
    // DATA
    private ArrayList<FReasonTFModel> fReasonTFModels;
    /**
     * Used once in onInstance to list the reasons and again in onSave to read the selected one by
     * its code.
     */
    private FReasonTFDAOImpl fReasonTFDAOImpl;
    private FReasonTFModel fReasonTFModel;
    /**
     * photoname and signame are built once per screen, so retries within the same visit reuse the
     * same file names.
     */
    private String path, photoname, signame;

    // COMPONENT
    private SkyTextView txtTitle, txtTitleServer, txtExpiredDate;
    /**
     * The shown text has the form "KODE - KET". The code part is split back out on " - " wherever
     * a reason code or description is needed.
     */
    private SkySpinner spinnerReason;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;
    /**
     * Shown only for reasons whose FLAG_TGL is "Y". txtTgl keeps the date_notset text until the
     * user picks a date, and that text is used as the "no date" marker.
     */
    private LinearLayout linearTgl;
    private TextView txtTgl;
    private SkyButton btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnotexchangeinvoice);

        // Order matters: onComponentController fills the spinner from fReasonTFModels, so
        // onInstance must load the list first.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fReasonTFModels = new ArrayList<>();
        fReasonTFDAOImpl = new FReasonTFDAOImpl(getContext());

        // Replaces the empty list made above. The spinner positions follow this list's order.
        fReasonTFModels = fReasonTFDAOImpl.readReasonTFList();

        path = App.getImageFolder();
        // The segments are joined with "_" after slashes are stripped from CUSTNO. For example,
        // DISTID "D1", SLSNO "S2" and CUSTNO "C/10" give "D1_S2_C10_" plus the edited TRANSDATE
        // plus "_NOTPAY.jpg".
        photoname = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" +
                App.getfCustmstModel().getCUSTNO().replace("/","") + "_" +
                App.getfParamModel().getTRANSDATE().replace("_","") + "_" + "NOTPAY.jpg";
        // Unlike the photo name, this omits SLSNO and removes "-" rather than "_" from TRANSDATE.
        // Keep it in step with the SignatureActivity call and the exists check in onSetData, which
        // both use this exact name.
        signame = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") +
                "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + "NOTPAY.png";
    }

    @Override
    public void onComponent() {
        linearTgl = findViewById(R.id.linearTgl);
        spinnerReason = findViewById(R.id.spinnerReason);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        txtTgl = findViewById(R.id.txtTgl);
        txtTitle = findViewById(R.id.txtTitle);
        txtTitleServer = findViewById(R.id.txtTitleServer);
        txtExpiredDate = findViewById(R.id.txtExpiredDate);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        txtTitle.setText(getTranslation(R.string.reason_exchangeinvoice));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtExpiredDate.setText(getTranslation(R.string.expired_date));
        txtTgl.setText(getTranslation(R.string.date_notset));
        txtInputNote.setHint(getTranslation(R.string.note));
        btnSave.setText(getTranslation(R.string.save));

        // Together with the transparent background and setFinishOnTouchOutside(false), this makes
        // the activity look like a dialog that a touch outside cannot dismiss.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        linearTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date string is written straight into txtTgl. onSave and onSetData
                // later read it back from there.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        txtTgl.setText(date);
                    }
                }, false);
            }
        });

        List<String> reason = new ArrayList<>();

        // Each label is built from the same model list, so spinner position n always matches
        // fReasonTFModels.get(n). Filtering or sorting one without the other would break the click
        // handler below.
        for (FReasonTFModel model : fReasonTFModels) {
            reason.add(model.getKODE() + " - " + model.getKET());
        }

        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, reason);
        spinnerReason.setAdapter(reasonAdapter);
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only shows or hides the inputs. A note typed before switching to a reason with
                // FLAG_FT "N" stays in txtInputNote and is still saved as FREETEKS.
                if (fReasonTFModels.get(position).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                if (fReasonTFModels.get(position).getFLAG_TGL().contentEquals("Y")) {
                    linearTgl.setVisibility(View.VISIBLE);
                } else {
                    linearTgl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Intended as an XML onClick target. It is the only way out without saving, because onKeyDown
     * consumes Back.
     */
    public void onCancel(View view) {
        setResult(RESULT_CANCELED);

        onClose();
    }

    public void onSave(View view) {
        // Empty spinner text means nothing was chosen. The reason is then re-read by its code
        // instead of by list position.
        if (!spinnerReason.getText().toString().trim().contentEquals("")) {
            // For "R01 - Closed", split(" - ")[0] gives "R01".
            fReasonTFModel = fReasonTFDAOImpl.read(spinnerReason.getText().toString().split(" - ")[0]);

            // File
            FileHelper.delete(App.getImageFolder(), photoname);
            // Both files are cleared with the same folder and names that the camera and signature
            // steps use. This keeps the exists checks in onSetData tied to this attempt.
            FileHelper.delete(App.getImageFolder(), signame);

            // The first matching flag wins, and later steps run from onActivityResult. For
            // example, FLAG_CAP "Y" and FLAG_SIG "Y" open the camera now and ask for the signature
            // only after the camera returns RESULT_OK. Note and date are checked only after every
            // capture step is done.
            if (fReasonTFModel.getFLAG_CAP().contentEquals("Y")) {
                onCaptureValidation();
            } else if (fReasonTFModel.getFLAG_BAR().contentEquals("Y")) {
                Intent intent = new Intent(this, ScanQRCodeActivity.class);
                startActivityForResult(intent, 2);
            } else if (fReasonTFModel.getFLAG_SIG().contentEquals("Y")) {
                onSignatureValidation();
            } else if (fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
            } else if (fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))) {
                SkyToast.info(this, getTranslation(R.string.message_inputdate), Toast.LENGTH_LONG).show();
            } else {
                onSetData();
            }
        } else {
            SkyToast.info(this, getTranslation(R.string.message_choosereasonfirst), Toast.LENGTH_LONG).show();
        }
    }

    private void onCaptureValidation() {
        // The target is path + photoname with no separator added, so it matches the path checked
        // in onSetData.
        File file = new File(path + photoname);

        Intent intent = new Intent(getContext(), CameraActivity.class);
        intent.putExtra("file", file);
        startActivityForResult(intent, 1);
    }

    private void onSignatureValidation() {
        // Only the file name is passed. Where SignatureActivity stores the file is decided by that
        // activity, and onSetData looks for it under path.
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("signame", signame);
        startActivityForResult(intent, 3);
    }

    /**
     * Every value is recomputed here from the widgets and App. It assumes fReasonTFModel was set
     * by onSave and that App's invoice and customer models are loaded. Any exception is caught
     * below and leaves the activity open.
     */
    private void onSetData() {
        try {
            FArReasonModel model = new FArReasonModel();
            model.setTGL(App.getfParamModel().getTRANSDATE());
            model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            model.setINVNO(App.getfPiutangModel().getINVNO());
            model.setINVDATE(App.getfPiutangModel().getINVDATE());
            model.setDUEDATE(App.getfPiutangModel().getDUEDATE());
            model.setSLSNO(App.getfParamModel().getSLSNO());
            model.setINV_TYPE(App.getfPiutangModel().getINV_TYPE());
            model.setREASON(spinnerReason.getText().toString().split(" - ")[0]);
            model.setFREETEKS(txtInputNote.getText().toString());
            model.setNOMINALINV(App.getfPiutangModel().getREALINV());
            model.setFLAG("A");
            model.setDINO(App.getfPiutangModel().getDINO());
            model.setDIDATE(App.getfPiutangModel().getDIDATE());
            model.setPAYNO_TO(App.getfPiutangModel().getPAYNO_TO());

            // NEXT_TGL stays empty unless the reason asks for a date and one was picked. A date
            // picked under an earlier reason is therefore dropped.
            if (fReasonTFModel.getFLAG_TGL().contentEquals("Y") && !txtTgl.getText().toString().contentEquals(getTranslation(R.string.date_notset))) {
                model.setNEXT_TGL(txtTgl.getText().toString());
            } else {
                model.setNEXT_TGL("");
            }

            // The pair CUSTNO and INVNO decides between update and insert, so saving twice for one
            // invoice updates the existing row instead of adding a second.
            if (new FArReasonDAOImpl(getContext()).isExist(model.getCUSTNO(), model.getINVNO())) {
                new FArReasonDAOImpl(getContext()).update(model);

                SkyToast.info(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
            } else {
                new FArReasonDAOImpl(getContext()).insert(model);

                SkyToast.info(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            }

            // Kalau sudah dihapus berarti tidak tertagih
            new FArDAOImpl(getContext()).delete(App.getfPiutangModel().getINVNO());
            // The invoice number is the key for each of these deletes, so all collection rows for
            // the invoice go before the invoice itself is rewritten.
            new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
            new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
            new FArTransDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
            new FArOthersDAOImpl(getContext()).delete(App.getfPiutangModel().getINVNO());

            App.getfPiutangModel().setAMOUNTPAID(0d);
            // Writes the in-memory invoice back with AMOUNTPAID set to 0, so both memory and
            // storage show nothing collected.
            new FPiutangDAOImpl(getContext()).update(App.getfPiutangModel());

            // REPORT
            String pic_name = "";
            String sig_name = "";

            // A name is attached only when the reason requires it and the file is actually
            // present. A flagged step with no file on disk gives an empty name.
            if (fReasonTFModel.getFLAG_CAP().contentEquals("Y") && new File(path+photoname).exists()) {
                pic_name = photoname;
            }
            if (fReasonTFModel.getFLAG_SIG().contentEquals("Y") && new File(path+signame).exists()) {
                sig_name = signame;
            }

            RptVisitAnRModel rptmodel = new RptVisitAnRModel();
            // The next ID is the highest stored sequence plus one. For example, readLastSeq
            // returning 7 gives ID 8.
            rptmodel.setID(new RptVisitAnRDAOImpl(getContext()).readLastSeq() + 1);
            rptmodel.setRID(App.getfParamModel().getREGION());
            rptmodel.setEID(App.getfParamModel().getENTITY());
            rptmodel.setBID(App.getfParamModel().getDISTID());
            rptmodel.setMUID(App.getfParamModel().getSLSNO());
            rptmodel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            rptmodel.setTANGGAL(App.getfParamModel().getTRANSDATE());
            rptmodel.setREASON_ID(model.getREASON());
            rptmodel.setREASON_TYPE("PAYMENT");
            // Takes index 1 of the same split, so "R01 - Closed" gives "Closed". If KET itself
            // contains " - ", only the text before its first " - " is kept, and a label with no "
            // - " throws, which is caught below.
            rptmodel.setREASON_DESC(spinnerReason.getText().toString().split(" - ")[1]);
            rptmodel.setDOCNO(App.getfPiutangModel().getINVNO());
            rptmodel.setREASON_NOTE(model.getFREETEKS());
            rptmodel.setPIC_NAME(pic_name);
            rptmodel.setSIG_NAME(sig_name);
            // CBY and MBY both receive the same current timestamp from DateTimeHelper.
            rptmodel.setFLAG_KIRIM("B");
            rptmodel.setCBY(DateTimeHelper.getDateTimeNow());
            rptmodel.setMBY(DateTimeHelper.getDateTimeNow());

            new RptVisitAnRDAOImpl(getContext()).insert(rptmodel);

            // The caller gets RESULT_OK only when every write above has run. On the failure path,
            // no result is set here.
            setResult(RESULT_OK);

            onClose();
        } catch (Exception e) {
            // CAN NOT STORE DATA
            SkyToast.info(this, getTranslation(R.string.message_cantreasoninvoice), Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera returned, so the chain resumes at the QR step. Results other than RESULT_OK
        // are ignored, leaving the dialog open so the user can save again.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                if (fReasonTFModel.getFLAG_BAR().contentEquals("Y")) {
                    Intent intent = new Intent(getContext(), ScanQRCodeActivity.class);
                    startActivityForResult(intent, 2);
                } else if (fReasonTFModel.getFLAG_SIG().contentEquals("Y")) {
                    onSignatureValidation();
                } else if (fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else if (fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_inputdate), Toast.LENGTH_LONG).show();
                } else {
                    onSetData();
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantreasoninvoice), Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                // The scanned text must equal the customer's DATA01 exactly. Any other value stops
                // the chain with a toast, and a missing "result" extra throws and is caught.
                if (data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())) {
                    if (fReasonTFModel.getFLAG_SIG().contentEquals("Y")) {
                        onSignatureValidation();
                    } else if (fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                        SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                    }  else if (fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))) {
                        SkyToast.info(getContext(), getTranslation(R.string.message_inputdate), Toast.LENGTH_LONG).show();
                    } else {
                        onSetData();
                    }
                } else {
                    SkyToast.info(this, getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantreasoninvoice), Toast.LENGTH_LONG).show();
            }
        }

        // This is the last capture step, so only the note and date checks remain before saving.
        if (requestCode == 3 && resultCode == RESULT_OK) {
            try {
                if (fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else if (fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_inputdate), Toast.LENGTH_LONG).show();
                } else {
                    onSetData();
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantreasoninvoice), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Returning true consumes the key, so Back cannot close the dialog and onCancel stays the only
     * exit without saving. For any other key it returns false without calling the base
     * implementation.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Block camera, call, back and home keys
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if(keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
