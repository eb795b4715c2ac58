/*
 * Runs a dialog for rejecting a delivery with a reason from FNotecDAOImpl.reaDeliveryReject,
 * listed in a spinner as "KODE - KET". On save the code is parsed from the spinner text and its
 * FNotecModel is read again. Documents of type "SC" go straight to onSetDataSC, which reuses the
 * image names already on the delivery object. Other documents pass through a chain: photo, then
 * signature, then barcode, then onSetData. A step opens its screen only when its flag is "Y" and
 * the file it checks for is absent, and the next step runs from that screen's OK callback. Both
 * save paths upsert an FDeliverD2 row with STATUS "2", reset the delivery, set RESULT_OK and
 * finish.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery.Reason;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class ReasonRejectActivity extends BaseActivity {

    private SkyTextView txtReasonReject,txtReasonRejectMsg,txtTitleServer;
    /**
     * Loaded once in onInstance; spinner positions index straight into this list.
     */
    private ArrayList<FNotecModel> fNotecModels;
    private SkySpinner spinnerReason;
    private SkyButton btnSave,btnClose;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;
    /**
     * The reason chosen at save time, re-read by its code.
     */
    private FNotecModel fNotecModel;

    private FDeliverD2DAOImpl fDeliverD2DAOImpl;
    private FDeliverDDAOImpl fDeliverDDAOImpl;

    /**
     * Set true only after a scanned code matches the customer's DATA01, and reset to false when
     * another reason is picked.
     */
    private boolean isTakenBarcode;
    /**
     * These start without a reason code; onSetData replaces them with names that include it.
     */
    private String photoName,sigName;
    private File _path,_pathSig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonreject);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fDeliverDDAOImpl = new FDeliverDDAOImpl(getContext());
        fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
        // The DAO objects are created before onComponentController, which builds the spinner from
        // fNotecModels.
        fNotecModels = new FNotecDAOImpl(getContext()).reaDeliveryReject();
        isTakenBarcode = false;

        // Slashes in DOCNO become dashes because the name is appended to the image folder path,
        // where a slash would act as a directory separator. Example: DOCNO "DO/01/7" gives
        // "DO-01-7_<date with dashes removed>_RSNI.jpg".
        photoName = App.getDeliveryObject().getDOCNO().replace("/","-") + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_RSNI.jpg";
        sigName = "SIG_"+ App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_RSNI.jpg";
    }

    @Override
    public void onComponent() {
        spinnerReason = findViewById(R.id.spinnerReason);
        btnSave = findViewById(R.id.btnSave);
        btnClose = findViewById(R.id.btnClose);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        txtReasonReject = findViewById(R.id.txtReasonReject);
        txtReasonRejectMsg = findViewById(R.id.txtReasonRejectMsg);
        txtTitleServer = findViewById(R.id.txtTitleServer);
    }

    @Override
    public void onComponentController() {
        txtReasonReject.setText(getTranslation(R.string.reason_reject));
        txtReasonRejectMsg.setText(getTranslation(R.string.message_inputreasonreject));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtInputLayoutNote.setHint(getTranslation(R.string.note));
        btnSave.setText(getTranslation(R.string.save));
        btnClose.setText(getTranslation(R.string.cancel));

        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setFinishOnTouchOutside(false);

        // Each label is "KODE - KET", for example "R01 - Store closed"; the save handler gets
        // "R01" back by splitting on " - ".
        List<String> stringReason = new ArrayList<>();
        for(FNotecModel fNotecModel : fNotecModels){
            stringReason.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        }

        ArrayAdapter locationAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, stringReason);
        spinnerReason.setAdapter(locationAdapter);
        // Picking a reason deletes any photo or signature taken for an earlier choice and resets
        // the barcode flag. The note field is shown only when the reason's FLAG_FT is "Y".
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                isTakenBarcode = false;
                FileHelper.delete(App.getImageFolder(),photoName);
                FileHelper.delete(App.getImageFolder(),sigName);

                // Position i matches fNotecModels because stringReason was built from that list in
                // the same order.
                FNotecModel tempNote = fNotecModels.get(i);
                if(tempNote.getFLAG_FT().contentEquals("Y")){
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                }else{
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A blank spinner means no reason was picked; the user gets a toast and nothing is
                // written.
                if(!spinnerReason.getText().toString().trim().contentEquals("")) {
                    // Reading by the parsed code, for example "R01" from "R01 - Store closed",
                    // gives a fresh FNotecModel with the FLAG_CAP, FLAG_SIG, FLAG_BAR and FLAG_FT
                    // values the chain checks.
                    fNotecModel = new FNotecDAOImpl(getContext()).readTypeDeliver(spinnerReason.getText().toString().split(" - ")[0]);
                    // FileHelper.delete is called on both names before the chain starts, so the
                    // exists checks that follow look for files made during this save.
                    FileHelper.delete(App.getImageFolder(),photoName);
                    FileHelper.delete(App.getImageFolder(),sigName);

                    // "SC" documents skip the photo, signature and barcode steps entirely.
                    if(App.getDeliveryObject().getTYPE_DOC().contentEquals("SC")){
                        onSetDataSC(fNotecModel);
                    }else{
                        onPhotoValidation(fNotecModel);
                    }
                }else{
                    SkyToast.info(getContext(), getTranslation(R.string.message_choosereasonfirst), Toast.LENGTH_LONG).show();
                }
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
    }

    /**
     * With FLAG_CAP "Y" and no photo on disk, the camera opens and the chain continues only on OK.
     * A cancel ends it silently, leaving the dialog open and nothing saved.
     */
    private void onPhotoValidation(FNotecModel fNotecModel){
        if(fNotecModel.getFLAG_CAP().contentEquals("Y")){
            if(!FileHelper.exists(App.getImageFolder(),photoName)){
                Intent intent = new Intent(getContext(), CameraActivity.class);
                intent.putExtra("file", new File(App.getImageFolder() + photoName));
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onSignatureValidation(fNotecModel);
                    }
                    @Override
                    public void onResultCancel(Intent data) {}
                });
            }else{
                onSignatureValidation(fNotecModel);
            }
        }else{
            onSignatureValidation(fNotecModel);
        }
    }

    /**
     * Same shape as onPhotoValidation, gated by FLAG_SIG; SignatureActivity receives only the file
     * name.
     */
    private void onSignatureValidation(FNotecModel fNotecModel){
        try{
            if(fNotecModel.getFLAG_SIG().contentEquals("Y")){
                if(!FileHelper.exists(App.getImageFolder(),sigName)){
                    Intent intent = new Intent(getContext(), SignatureActivity.class);
                    intent.putExtra("signame", sigName);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onBarcodeValidation(fNotecModel);
                            }catch (Exception e){

                            }
                        }
                        @Override
                        public void onResultCancel(Intent data) {}
                    });
                }else{
                    onBarcodeValidation(fNotecModel);
                }
            }else{
                onBarcodeValidation(fNotecModel);
            }
        }catch (Exception e){

        }
    }

    /**
     * With FLAG_BAR "Y", the scanned code must equal the customer's DATA01 before onSetData runs.
     * A mismatch or a cancel does nothing, so the dialog stays open.
     */
    private void onBarcodeValidation(FNotecModel fNotecModel){
        try{
            if(fNotecModel.getFLAG_BAR().contentEquals("Y")){
                startActivityWithTransitionForResult(new Intent(getContext(), ScanQRCodeActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent intent) {
                        try {
                            // The comparison is exact; for example, a scan of "CUST-9" passes only
                            // if DATA01 is "CUST-9".
                            if(intent.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())){
                                isTakenBarcode = true;
                                onSetData(fNotecModel);
                            }
                        }catch (Exception e){

                        }
                    }
                    @Override
                    public void onResultCancel(Intent data) {}
                });
            }else{
                onSetData(fNotecModel);
            }
        }catch (Exception e){

        }
    }

    /**
     * Builds the reject record from the global delivery, customer and parameter objects, stores
     * it, and then moves the captured images to names that include the reason code.
     */
    private void onSetData(FNotecModel fNotecModel){
        try {
            // A reason that needs free text cannot be saved with an empty or whitespace-only note;
            // a toast is shown and the chain stops here.
            if(fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")){
                SkyToast.error(getContext(), getTranslation(R.string.message_notebeforereject), Toast.LENGTH_LONG).show();
            }else{
                FDeliverD2Model fDeliverD2Model = new FDeliverD2Model();
                fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
                fDeliverD2Model.setDOCNO(App.getDeliveryObject().getDOCNO());
                fDeliverD2Model.setSONO(App.getDeliveryObject().getSONO());
                fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fDeliverD2Model.setNOREF(App.getDeliveryObject().getNOREF());
                fDeliverD2Model.setNOPOL(App.getDeliveryObject().getNOPOL());
                fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
                fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());
                fDeliverD2Model.setREASON(fNotecModel.getKODE());
                // STATUS "2" is the value both save paths write for a rejected delivery.
                fDeliverD2Model.setSTATUS("2");
                fDeliverD2Model.setFREETEXT(txtInputNote.getText().toString().trim());

                // Each name is stored only if its file exists; a step skipped because its flag was
                // not "Y" leaves an empty string.
                if(FileHelper.exists(App.getImageFolder(),photoName)){
                    fDeliverD2Model.setFOTO(photoName);
                }else{
                    fDeliverD2Model.setFOTO("");
                }
                if(FileHelper.exists(App.getImageFolder(),sigName)){
                    fDeliverD2Model.setSIG(sigName);
                }else{
                    fDeliverD2Model.setSIG("");
                }

                fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
                fDeliverD2Model.setCREATEDATE(DateTimeHelper.getDateTimeNow());
                fDeliverD2Model.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
                fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());

                // Updates when exist reports a matching row, otherwise inserts, so saving again
                // for the same delivery keeps the DAO from adding a second row.
                if(fDeliverD2DAOImpl.exist(fDeliverD2Model)){
                    fDeliverD2DAOImpl.update(fDeliverD2Model);
                }else{
                    fDeliverD2DAOImpl.insert(fDeliverD2Model);
                }
                // The FDeliverD2 row keeps the names without the code, set above; only FDeliver,
                // through updateReasonReject, gets the renamed files.
                fDeliverDDAOImpl.updateResetDelivery(App.getDeliveryObject());

                // The names are rebuilt with the reason code appended, and the captured files
                // are copied to the new names.
                String oldPhotoName = photoName, oldSigName = sigName;
                // Example with code "R01": "DO-01-7_<date>_RSNI.jpg" becomes
                // "DO-01-7_<date>_R01_RSNI.jpg"; the signature name gets the same "_R01" before
                // "_RSNI.jpg".
                photoName = App.getDeliveryObject().getDOCNO().replace("/","-") + "_" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + fNotecModel.getKODE() + "_RSNI.jpg";
                sigName = "SIG_"+ App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO() + "-" + App.getfParamModel().getTRANSDATE().replace("-","") + "_" + fNotecModel.getKODE() + "_RSNI.jpg";

                _pathSig = new File(App.getImageFolder(), sigName);
                FileHelper.duplicateWithOtherName(new File(App.getImageFolder(), oldSigName), sigName);
                // The new name is passed on only if the copy now exists, so a reason with no
                // signature step writes an empty SIG to FDeliver.
                String savedSigName = FileHelper.exists(App.getImageFolder(),sigName) ? sigName : "";
                _path = new File(App.getImageFolder(), photoName);
                FileHelper.duplicateWithOtherName(new File(App.getImageFolder(), oldPhotoName), photoName);
                String savedPhotoName = FileHelper.exists(App.getImageFolder(),photoName) ? photoName : "";

                // Records the reason code, trimmed note and renamed image names on the delivery,
                // keyed by DOCNO and customer number.
                new FDeliverDAOImpl(this).updateReasonReject(fNotecModel.getKODE(),
                        txtInputNote.getText().toString().trim(),
                        savedPhotoName,
                        savedSigName,
                        App.getDeliveryObject().getDOCNO(),
                        App.getfCustmstModel().getCUSTNO());
                // RESULT_OK is set only after both tables have been written; every early exit
                // above leaves the caller without it.
                setResult(Activity.RESULT_OK);
                onClose();
            }
        }catch (Exception e){

        }
    }

    /**
     * Like onSetData, but the FOTO, SIG and SLSSIG names come from the delivery object instead of
     * this dialog. Unlike onSetData, it copies no files and does not call updateReasonReject.
     */
    private void onSetDataSC(FNotecModel fNotecModel){
        try {
            if(fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")){
                SkyToast.error(getContext(), getTranslation(R.string.message_notebeforereject), Toast.LENGTH_LONG).show();
            }else{
                FDeliverD2Model fDeliverD2Model = new FDeliverD2Model();
                fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
                fDeliverD2Model.setDOCNO(App.getDeliveryObject().getDOCNO());
                fDeliverD2Model.setSONO(App.getDeliveryObject().getSONO());
                fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fDeliverD2Model.setNOREF(App.getDeliveryObject().getNOREF());
                fDeliverD2Model.setNOPOL(App.getDeliveryObject().getNOPOL());
                fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
                fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());
                fDeliverD2Model.setREASON(fNotecModel.getKODE());
                fDeliverD2Model.setSTATUS("2");
                fDeliverD2Model.setFREETEXT(txtInputNote.getText().toString().trim());

                // Each name from the delivery object is kept only if that file is present in the
                // image folder; otherwise an empty string is written.
                if(FileHelper.exists(App.getImageFolder(),App.getDeliveryObject().getFOTO())){
                    fDeliverD2Model.setFOTO(App.getDeliveryObject().getFOTO());
                }else{
                    fDeliverD2Model.setFOTO("");
                }
                if(FileHelper.exists(App.getImageFolder(),App.getDeliveryObject().getSIG())){
                    fDeliverD2Model.setSIG(App.getDeliveryObject().getSIG());
                }else{
                    fDeliverD2Model.setSIG("");
                }
                // SLSSIG is set only on this path; onSetData never sets it.
                if(FileHelper.exists(App.getImageFolder(),App.getDeliveryObject().getSLSSIG())){
                    fDeliverD2Model.setSLSSIG(App.getDeliveryObject().getSLSSIG());
                }else{
                    fDeliverD2Model.setSLSSIG("");
                }

                fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
                fDeliverD2Model.setCREATEDATE(DateTimeHelper.getDateTimeNow());
                fDeliverD2Model.setWAREHOUSE(App.getDeliveryObject().getWAREHOUSE());
                fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());

                if(fDeliverD2DAOImpl.exist(fDeliverD2Model)){
                    fDeliverD2DAOImpl.update(fDeliverD2Model);
                }else{
                    fDeliverD2DAOImpl.insert(fDeliverD2Model);
                }
                // The delivery is reset here as in onSetData, before the result is set and the
                // dialog closes.
                fDeliverDDAOImpl.updateResetDelivery(App.getDeliveryObject());
                setResult(Activity.RESULT_OK);
                onClose();
            }
        }catch (Exception e){

        }
    }

    /**
     * Cancel finishes without setResult, so the caller receives Activity.RESULT_CANCELED and no
     * record is written.
     */
    @Override
    public void onClose() {
        finish();
    }

    @Override
    public void onFillLayout() {

    }
}
