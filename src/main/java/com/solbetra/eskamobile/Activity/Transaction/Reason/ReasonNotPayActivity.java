/*
 * Records why a customer did not pay the current invoice, as a full-window dialog whose back and
 * similar keys are ignored. Reason codes are loaded into a spinner, and the chosen reason's flags
 * decide which extra steps are needed: a photo, a QR scan checked against the customer, a
 * signature, a note and a next date. onSave starts the first step that applies, and each
 * onActivityResult branch resumes the same chain after its own step, so fReasonTFModel set in
 * onSave is shared state. onSetData then saves the reason, clears the invoice's payment rows and
 * appends a visit report row.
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

public class ReasonNotPayActivity extends BaseActivity{
    /**
     * Reason list whose order matches the spinner adapter, so onItemClick can index it by the
     * clicked position.
     */
    private ArrayList<FReasonTFModel> fReasonTFModels = new ArrayList<>();
    /**
     * The chosen reason, assigned only in onSave; the result handlers read its flags, so they rely
     * on onSave having run first in this instance.
     */
    private FReasonTFModel fReasonTFModel;
    private FReasonTFDAOImpl fReasonTFDAOImpl;
    /**
     * Folder and file names built once in onInstance and reused for deleting, capturing, signing
     * and checking existence.
     */
    private String path, photoname, signame;

    private TextView txtTgl;
    private LinearLayout linearTgl;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;
    private SkyButton btnSave;
    private SkySpinner spinnerReason;
    private SkyTextView txtExpiredDate, txtTitle, txtTitleServer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnotpay);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        //Model
        fReasonTFModels = new ArrayList<>();

        //DAO
        fReasonTFDAOImpl = new FReasonTFDAOImpl(getContext());
        // Replaces the empty list created just above with the stored not-pay reasons.
        fReasonTFModels = fReasonTFDAOImpl.readReasonNotPayList();

        // path is joined to file names by plain concatenation with no separator added. For the
        // photo name, DISTID D1, SLSNO S2 and CUSTNO A/10 give D1_S2_A10_ followed by TRANSDATE
        // with underscores removed and _NOTPAY.jpg.
        path = App.getImageFolder();

        //Notpay
        photoname = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_"
                + App.getfCustmstModel().getCUSTNO().replace("/","") + "_"
                + App.getfParamModel().getTRANSDATE().replace("_","") + "_"+"NOTPAY"+".jpg";
        // The signature name leaves out SLSNO, removes hyphens rather than underscores from
        // TRANSDATE, and uses the sig_ prefix and .png extension.
        signame = "sig_" + App.getfParamModel().getDISTID() + "_" + App.getfCustmstModel().getCUSTNO().replace("/","")
                + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_"+"NOTPAY"+".png";
    }

    @Override
    public void onComponent() {
        linearTgl = (LinearLayout) findViewById(R.id.linearTgl);
        spinnerReason = (SkySpinner) findViewById(R.id.spinnerReason);
        txtInputLayoutNote = (TextInputLayout) findViewById(R.id.txtInputLayoutNote);
        txtInputNote = (TextInputEditText) findViewById(R.id.txtInputNote);
        txtTgl = (TextView) findViewById(R.id.txtTgl);
        txtTitle = (SkyTextView) findViewById(R.id.txtTitle);
        txtTitleServer = (SkyTextView) findViewById(R.id.txtTitleServer);
        txtExpiredDate = (SkyTextView) findViewById(R.id.txtExpiredDate);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        txtTitle.setText(getTranslation(R.string.reason_notpay));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtExpiredDate.setText(getTranslation(R.string.expired_date));
        txtTgl.setText(getTranslation(R.string.date_notset));
        txtInputNote.setHint(getTranslation(R.string.note));
        btnSave.setText(getTranslation(R.string.save));

        // Fills the screen over a transparent background, and touches outside do not close it, so
        // only save or cancel end the dialog.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        linearTgl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date replaces the date_notset placeholder; save checks date entry by
                // comparing against that placeholder text.
                DateTimeHelper.dialogDatePickerLight(getAppCompatActivity(), "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String s) {
                        txtTgl.setText(s);
                    }
                }, false);
            }
        });

        // Each entry is KODE - KET; onSave and onSetData split on " - " to get the code back from
        // index 0 and the description from index 1.
        List<String> reason = new ArrayList<>();
        for(FReasonTFModel model : fReasonTFModels){
            reason.add(model.getKODE() + " - " + model.getKET());
        }
        ArrayAdapter<String> adapter = new ArrayAdapter(this, R.layout.spinner_list_item_multiline, reason);
        spinnerReason.setAdapter(adapter);

        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Shows the note field only for free-text reasons and the date row only for dated
                // ones; hidden fields keep any text already entered.
                if(fReasonTFModels.get(position).getFLAG_FT().contentEquals("Y")){
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                }else{
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
                if(fReasonTFModels.get(position).getFLAG_TGL().contentEquals("Y")){
                    linearTgl.setVisibility(View.VISIBLE);
                }else{
                    linearTgl.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Takes a View so it can serve as a click handler; reports RESULT_CANCELED to the caller
     * without saving anything.
     */
    public void onCancel(View view){
        setResult(RESULT_CANCELED);
        onClose();
    }

    /**
     * Checks run in a fixed priority: capture, barcode, signature, then note and date. Only the
     * first external step is launched here; the rest continue in onActivityResult.
     */
    public void onSave(View view){
        // Empty spinner text means no reason has been chosen yet.
        if(!spinnerReason.getText().toString().trim().contentEquals("")){
            // The reason is looked up again by its code, not by spinner position; R01 - Closed
            // gives R01.
            fReasonTFModel = fReasonTFDAOImpl.read(spinnerReason.getText().toString().split(" - ")[0]);
            // Files left from an earlier attempt are removed, so the existence checks in onSetData
            // only see a photo or signature made in this attempt.
            FileHelper.delete(App.getImageFolder(), photoname);
            FileHelper.delete(App.getImageFolder(), signame);
            if(fReasonTFModel.getFLAG_CAP().contentEquals("Y")){
                onCaptureValidation();
            }else if(fReasonTFModel.getFLAG_BAR().contentEquals("Y")){
                Intent intentsc = new Intent(this, ScanQRCodeActivity.class);
                startActivityForResult(intentsc, 2);
            }else if(fReasonTFModel.getFLAG_SIG().contentEquals("Y")){
                onSignatureValidation();
            }else if(fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")){
                SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
            }else if(fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))){
                SkyToast.info(this,getTranslation(R.string.message_inputdate),Toast.LENGTH_LONG).show();
            }else{
                onSetData();
            }
        }else{
            SkyToast.info(this,getTranslation(R.string.message_choosereasonfirst),Toast.LENGTH_LONG).show();
        }
    }

    private void onCaptureValidation(){
        // The target file travels as a Serializable File extra; request code 1 marks the capture
        // result.
        File imgFile = new File(path + photoname);
        Intent i = new Intent(this, CameraActivity.class);
        i.putExtra("file", imgFile);
        startActivityForResult(i, 1);
    }

    private void onSignatureValidation(){
        // Only the file name is sent with request code 3, not the folder.
        Intent intentsig = new Intent(this, SignatureActivity.class);
        intentsig.putExtra("signame", signame);
        startActivityForResult(intentsig, 3);
    }

    /**
     * Builds the reason record from the shared parameter, customer and receivable models plus the
     * form, then performs every write in order. Any exception shows a toast and leaves the dialog
     * open for another try.
     */
    private void onSetData(){
        try{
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

            // NEXT_TGL is filled only for a dated reason whose date was actually picked, otherwise
            // an empty string.
            if(fReasonTFModel.getFLAG_TGL().contentEquals("Y") && !txtTgl.getText().toString().contentEquals(getTranslation(R.string.date_notset))){
                model.setNEXT_TGL(txtTgl.getText().toString());
            }else{
                model.setNEXT_TGL("");
            }

            // Update if a reason already exists for this customer and invoice, else insert, so
            // repeating the save for the same invoice updates the stored reason.
            if(new FArReasonDAOImpl(getContext()).isExist(model.getCUSTNO(), model.getINVNO())){
                new FArReasonDAOImpl(getContext()).update(model);
                SkyToast.info(getContext(),getTranslation(R.string.message_updateddata),Toast.LENGTH_LONG).show();
            }else{
                new FArReasonDAOImpl(getContext()).insert(model);
                SkyToast.info(getContext(),getTranslation(R.string.message_datasaved),Toast.LENGTH_LONG).show();
            }
            // Deletes rows keyed by this invoice number in five payment-related tables.
            new FArDAOImpl(getContext()).delete(App.getfPiutangModel().getINVNO());
            new FArCheqDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
            new FArGiroDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
            new FArTransDAOImpl(getContext()).deleteByInvno(App.getfPiutangModel().getINVNO());
            new FArOthersDAOImpl(getContext()).delete(App.getfPiutangModel().getINVNO());

            // The shared receivable model is changed in memory and then written back with a paid
            // amount of zero.
            App.getfPiutangModel().setAMOUNTPAID(0.0);
            new FPiutangDAOImpl(getContext()).update(App.getfPiutangModel());
            // A file name is stored only when its flag is set and the file exists on disk;
            // otherwise an empty string is stored.
            String PIC_NAME = fReasonTFModel.getFLAG_CAP().contentEquals("Y") && new File(path + photoname).exists() ? photoname : "";
            String SIG_NAME = fReasonTFModel.getFLAG_SIG().contentEquals("Y") && new File(path + signame).exists() ? signame : "";

            RptVisitAnRModel rptVisitAnRModel = new RptVisitAnRModel();
            // The new ID is the last stored sequence plus one; if the last is 41, this row gets
            // 42.
            rptVisitAnRModel.setID(new RptVisitAnRDAOImpl(getContext()).readLastSeq() + 1);
            rptVisitAnRModel.setRID(App.getfParamModel().getREGION());
            rptVisitAnRModel.setEID(App.getfParamModel().getENTITY());
            rptVisitAnRModel.setBID(App.getfParamModel().getDISTID());
            rptVisitAnRModel.setMUID(App.getfParamModel().getSLSNO());
            rptVisitAnRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            rptVisitAnRModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
            rptVisitAnRModel.setREASON_ID(model.getREASON());
            rptVisitAnRModel.setREASON_TYPE("PAYMENT");
            // Index 1 holds the text after the first " - "; if KET itself contains " - ", only the
            // part before its next occurrence is kept.
            rptVisitAnRModel.setREASON_DESC(spinnerReason.getText().toString().split(" - ")[1]);
            rptVisitAnRModel.setDOCNO(App.getfPiutangModel().getINVNO());
            rptVisitAnRModel.setREASON_NOTE(model.getFREETEKS());
            rptVisitAnRModel.setPIC_NAME(PIC_NAME);
            rptVisitAnRModel.setSIG_NAME(SIG_NAME);
            rptVisitAnRModel.setFLAG_KIRIM("B");
            // Both fields receive the current date and time from the same helper.
            rptVisitAnRModel.setCBY(DateTimeHelper.getDateTimeNow());
            rptVisitAnRModel.setMBY(DateTimeHelper.getDateTimeNow());

            new RptVisitAnRDAOImpl(getContext()).insert(rptVisitAnRModel);
            // RESULT_OK is reported only after every write above succeeded without an exception.
            setResult(RESULT_OK);
            onClose();
        }catch(Exception e){
            SkyToast.info(this,getTranslation(R.string.message_cantreasoninvoice),Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //Capture
        if (requestCode == 1 && resultCode == RESULT_OK) {
            try{
                // After capture the chain resumes at the barcode step, keeping the order used in
                // onSave.
                if(fReasonTFModel.getFLAG_BAR().contentEquals("Y")){
                    Intent intentsc = new Intent(getContext(), ScanQRCodeActivity.class);
                    startActivityForResult(intentsc, 2);
                }else if(fReasonTFModel.getFLAG_SIG().contentEquals("Y")){
                    onSignatureValidation();
                }else if(fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")){
                    SkyToast.info(getContext(),getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                }else if(fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))){
                    SkyToast.info(getContext(),getTranslation(R.string.message_inputdate),Toast.LENGTH_LONG).show();
                }else{
                    onSetData();
                }
            }catch(Exception e){}
        }
        //Scan Barcode
        if(requestCode == 2 && resultCode == RESULT_OK){
            try{
                // The scanned text must equal the customer's DATA01; a mismatch, or an exception
                // such as missing result data, shows the same not-accepted toast.
                if(data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())){
                    // After a matching scan the chain resumes at the signature step.
                    if(fReasonTFModel.getFLAG_SIG().contentEquals("Y")){
                        onSignatureValidation();
                    }else if(fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")){
                        SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                    }else if(fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))){
                        SkyToast.info(this,getTranslation(R.string.message_inputdate),Toast.LENGTH_LONG).show();
                    }else if(fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))){
                        SkyToast.info(getContext(),getTranslation(R.string.message_inputdate),Toast.LENGTH_LONG).show();
                    }else{
                        onSetData();
                    }
                }else{
                    SkyToast.info(this,getTranslation(R.string.message_qrnotaccepted),Toast.LENGTH_LONG).show();
                }
            }catch(Exception e){
                SkyToast.info(this,getTranslation(R.string.message_qrnotaccepted),Toast.LENGTH_LONG).show();
            }
        }
        //Signature
        if(requestCode == 3 && resultCode == RESULT_OK){
            try{
                // An exception in this branch is caught and ignored, so the dialog stays open
                // without a message.
                if(fReasonTFModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")){
                    SkyToast.info(this,getTranslation(R.string.message_inputnote),Toast.LENGTH_LONG).show();
                }else if(fReasonTFModel.getFLAG_TGL().contentEquals("Y") && txtTgl.getText().toString().trim().contentEquals(getTranslation(R.string.date_notset))){
                    SkyToast.info(this,getTranslation(R.string.message_inputdate),Toast.LENGTH_LONG).show();
                }else{
                    onSetData();
                }
            }catch(Exception e){}
        }
    }

    @Override
    public void onClose() {
        // Closes without setting a result itself; onCancel and onSetData set the result before
        // calling this.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the camera, call, back and home keys, so back does not close the
        // dialog and only the cancel handler or a successful save finishes it.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }else {
            // Other keys return false, which reports them as not handled here.
            return false;
        }
    }
}
