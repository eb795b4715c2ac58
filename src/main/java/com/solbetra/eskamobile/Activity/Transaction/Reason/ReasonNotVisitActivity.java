/*
 * Records why a customer was not visited and saves that as a completed not-visit transaction. The
 * spinner lists reasons from the note table. On save, the chosen reason's flags start a chain of
 * proof steps in a fixed order: photo (request 1), QR scan (request 2), signature (request 3),
 * then a note check. onActivityResult picks the chain up after each step returns. When every step
 * passes, onSetData waits for a coordinate, then writes the visit row, the document row, the route
 * status, the optional not-visit list row, the report header and the reason row. It then sends,
 * backs up and finishes with RESULT_OK. The reason model, the example photo name and the isSave
 * flag are the state shared between these callbacks.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.app.ActionBar;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteNotVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FRuteNotVisitModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Ends in one of two ways: RESULT_OK after a full save, or RESULT_CANCELED from onCancel.
 * onKeyDown blocks the back key, so there is no other exit from the screen.
 */
public class ReasonNotVisitActivity extends BaseActivity {

    private SkySpinner spinnerReason;
    private SkyButton btnSave;
    private SkyTextView textView;
    private SkyTextView txtTitleServer;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;

    private FCustcard1DAOImpl fCustcard1DAOImpl;
    private FCustcardDAOImpl fCustcardDAOImpl;
    private FNotecDAOImpl fNotecDAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    private FRuteDAOImpl fRuteDAOImpl;
    /**
     * Holds the reasons in the same order as the spinner entries, so the item index i in the click
     * listener picks the matching model.
     */
    private ArrayList<FNotecModel> fNotecModels;
    /**
     * Set in onSave from the reason code. onActivityResult reads its flags, so it must be filled
     * before any camera, scan or signature result comes back.
     */
    private FNotecModel fNotecModel;

    /**
     * Set to true just before onSetData and reset to false when an insert fails. While a save is
     * running, further save attempts do not start a second one.
     */
    private boolean isSave;
    /**
     * File names are appended straight to this folder string with no separator added, so it must
     * end with its own separator.
     */
    private String path;
    /**
     * Fixed for one customer and transaction date, so a retaken photo overwrites the same file.
     * For example, DISTID "D1", SLSNO "S2" and CUSTNO "A/10" give "D1-S2-A10-" followed by the
     * date without dashes and ".jpg".
     */
    private String photoname;
    /**
     * Uses the same parts as the photo name but with a "sig_" prefix, underscores and no salesman
     * number, and ends in ".png".
     */
    private String signame;
    /**
     * Example photo name of the most recently selected reason. An empty value skips the example
     * dialog and goes straight to the camera.
     */
    private String exPhoto;
    /**
     * Assigned in the coordinate callback and read later in the report callback, so both writes
     * share one document number.
     */
    private String docno;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnotvisit);
        // onInstance has to run before onComponentController, because the spinner entries are
        // built from the reason list it loads.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fNotecModels = new ArrayList<>();
        fCustcard1DAOImpl = new FCustcard1DAOImpl(this);
        fCustcardDAOImpl = new FCustcardDAOImpl(this);
        fNotecDAOImpl = new FNotecDAOImpl(this);
        fParamDAOImpl = new FParamDAOImpl(this);
        fRuteDAOImpl = new FRuteDAOImpl(this);

        // Replaces the empty list created above with the not-visit reasons from the database.
        fNotecModels = fNotecDAOImpl.readNotVisitList();
        path = App.getImageFolder();
        exPhoto = "";
        // Every part comes from the App-held parameter and customer models, so both must already
        // be loaded when this activity opens.
        photoname = App.getfParamModel().getDISTID() + "-" +
                App.getfParamModel().getSLSNO() + "-" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                App.getfParamModel().getTRANSDATE().replace("-","") + ".jpg";
        signame = "sig_" +
                App.getfParamModel().getDISTID() + "_" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" +
                App.getfParamModel().getTRANSDATE().replace("-","")  +
                ".png";
        isSave = false;
    }

    @Override
    public void onComponent() {
        spinnerReason = findViewById(R.id.spinnerReason);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        textView = findViewById(R.id.textView);
        txtTitleServer = findViewById(R.id.txtTitleServer);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.reason_notvisit));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtInputNote.setHint(getTranslation(R.string.note));
        btnSave.setText(getTranslation(R.string.save));

        // A full-size window with a transparent background that ignores outside touches. It can
        // only close through onCancel or a finished save.
        getWindow().setLayout(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        List<String> objects = new ArrayList<>();
        // Each entry reads "KODE - KET". Later code splits on " - ": index 0 is the reason code
        // and index 1 is the description.
        for (FNotecModel fNotecModel : fNotecModels) {
            objects.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        }

        ArrayAdapter<String> adapter =
                new ArrayAdapter<>(this,
                        R.layout.spinner_list_item_multiline,
                        objects);

        spinnerReason.setAdapter(adapter);
        // Shows the note field only for reasons whose FLAG_FT is "Y". It also stores that reason's
        // example photo name for onSave.
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                if (fNotecModels.get(i).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                exPhoto = fNotecModels.get(i).getEX_FOTO();
            }
        });

        // isSave is still false here because onInstance has just set it, so the click listener is
        // attached each time the activity is created.
        if (!isSave) {
            btnSave.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onSave();
                }
            });
        }
    }

    //** EVENT METHOD **//
    public void onCancel(View view) {
        // Leaves without writing anything; the result is set first because onClose only finishes.
        this.setResult(RESULT_CANCELED);
        this.onClose();
    }

    private void onSave() {
        // Empty spinner text means no reason has been picked yet.
        if (spinnerReason.getText().toString().trim().contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_choosereasonfirst), Toast.LENGTH_LONG).show();
            return;
        }

        // Reads the reason again by its code as a VISIT reason, instead of using the list index.
        fNotecModel = fNotecDAOImpl.read(spinnerReason.getText().toString().split(" - ")[0],
                ReasonTypeEnum.VISIT);

        // Removes any earlier photo and signature for this customer and date. The existence checks
        // in onSetData then only find files made during this attempt.
        FileHelper.delete(App.getImageFolder(), photoname);
        FileHelper.delete(App.getImageFolder(), signame);

        // Only the first required step starts here, checked in the order capture, QR, signature,
        // note. For example, with FLAG_CAP "N", FLAG_BAR "Y" and FLAG_SIG "Y", the scan starts
        // now. A matching scan then starts the signature, and the signature result leads to the
        // note check and the save.
        if (fNotecModel.getFLAG_CAP().contentEquals("Y")) {
            if (exPhoto.contentEquals("")) {
                onCaptureValidation();
            } else {
                onPhotosExampleDialog();
            }
        } else if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
            startActivityForResult(new Intent(this, ScanQRCodeActivity.class), 2);
        } else if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
            onSignatureValidation();
        } else if (fNotecModel.getFLAG_FT().contentEquals("Y") &&
                txtInputNote.getText().toString().trim().contentEquals("")) {
            SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
        } else {
            // isSave stops a second save from starting while the location and database work of the
            // first are still running.
            if (!isSave) {
                isSave = true;

                onSetData();
            }
        }
    }

    private void onCaptureValidation() {
        // The camera writes to this path, which is the file that onSetData later checks for.
        File photo = new File(path + photoname);

        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("file", photo);
        startActivityForResult(intent, 1);
    }

    private void onSignatureValidation() {
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("signame", signame);
        startActivityForResult(intent, 3);
    }

    private void onSetData() {
        // The loading dialog opens before the location request. Each completion path below
        // dismisses it.
        final ProgressDialog dialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(this));
        // Every write happens inside this callback, so nothing is saved until a coordinate
        // arrives.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                FCustcard1Model fCustcard1Model = new FCustcard1Model();
                fCustcard1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustcard1Model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                // In and out times are the same moment, so the visit row shows no time spent with
                // the customer.
                fCustcard1Model.setTIMEOUT(fCustcard1Model.getTIMEIN());
                fCustcard1Model.setFLAG_PJP(App.getFlagRoute());
                fCustcard1Model.setSTATUS("M");
                fCustcard1Model.setLA(Double.toString(coordinate.getLatitude()));
                fCustcard1Model.setLG(Double.toString(coordinate.getLongitude()));
                fCustcard1Model.setFLAG_VISIT("N");
                fCustcard1Model.setFLAG_EC("N");
                fCustcard1Model.setFLAG_PAUSE("N");
                // A customer with NOO_INJECT set to "Y" always gets FLAG_PJP "N", overriding the
                // route flag set above.
                if (App.getfCustmstModel().getNOO_INJECT().contentEquals("Y")) {
                    fCustcard1Model.setFLAG_PJP("N");
                }


                // Tries an insert first. The update runs only if the insert returns false, and
                // success of either one continues the save.
                if (fCustcard1DAOImpl.insert(fCustcard1Model)
                        || fCustcard1DAOImpl.update(fCustcard1Model)) {
                    // The document number is read only after the visit row has been stored.
                    docno = ParameterHelper.readDocno(ReasonNotVisitActivity.this,
                            App.getFlagRoute());
                    FCustcardModel fCustcardModel = new FCustcardModel();
                    fCustcardModel.setDOCNO(docno);
                    fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                    fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                    fCustcardModel.setTIMEOUT(fCustcardModel.getTIMEIN());
                    fCustcardModel.setSTATUSSLM("");
                    fCustcardModel.setSTATUS("M");
                    fCustcardModel.setKIRIM("A");
                    fCustcardModel.setFLAG("1");
                    fCustcardModel.setNOTEC(spinnerReason.getText().toString().split(" - ")[0]);
                    fCustcardModel.setFREETEKS(txtInputNote.getText().toString().trim());
                    // FLAGCUST values "1", "4" and "7" mark the document with FLAG_NOO "Y"; every
                    // other value gives "N".
                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                            App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                            App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                        fCustcardModel.setFLAG_NOO("Y");
                    } else {
                        fCustcardModel.setFLAG_NOO("N");
                    }
                    fCustcardModel.setFLAG_TRX("V");
                    // The route, not-visit list and report records are written only if this
                    // document row inserts.
                    if (fCustcardDAOImpl.insert(fCustcardModel)) {
                        fRuteDAOImpl.updateStVisitComplete(App.getfCustmstModel().getCUSTNO());

                        // These locals hide the fields of the same name. A name is kept only if
                        // the reason requires it and the file exists; otherwise it is "". Because
                        // onSave deleted the old files, a kept name points to a file from this
                        // attempt.
                        final String photoname = fNotecModel.getFLAG_CAP().contentEquals("Y") &&
                                new File(path + ReasonNotVisitActivity.this.photoname).exists()
                                ? ReasonNotVisitActivity.this.photoname : "";
                        final String signame = fNotecModel.getFLAG_SIG().contentEquals("Y") &&
                                new File(path + ReasonNotVisitActivity.this.signame).exists()
                                ? ReasonNotVisitActivity.this.signame : "";

                        // Runs only when the mobile config turns on the not-visit list. An
                        // existing row for the customer is updated; otherwise a new one is
                        // inserted.
                        if (new MobileConfigDAOImpl(getContext()).isUsingNotVisitList()) {
                            FRuteNotVisitModel fRuteNotVisitModel = new FRuteNotVisitModel();
                            fRuteNotVisitModel.setBID(App.getfParamModel().getDISTID());
                            fRuteNotVisitModel.setMUID(App.getfParamModel().getSLSNO());
                            fRuteNotVisitModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            fRuteNotVisitModel.setTGL(App.getfParamModel().getTRANSDATE());
                            fRuteNotVisitModel.setFLAG_VISIT("N");

                            if (new FRuteNotVisitDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO())) {
                                new FRuteNotVisitDAOImpl(getContext()).update(fRuteNotVisitModel);
                            } else {
                                new FRuteNotVisitDAOImpl(getContext()).insert(fRuteNotVisitModel);
                            }
                        }

                        // The report header is written first. Its onFinish callback then builds
                        // the reason row that points to it.
                        new VisitHelper().createRptVisitAnHReport(getBaseContext(),
                                false,
                                false,
                                "N",
                                "",
                                coordinate,
                                new OnFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        // Takes the newest header for this customer, which is
                                        // taken to be the one just created.
                                        int id_header = new RptVisitAnHDAOImpl(ReasonNotVisitActivity.this).readLast(App.getfCustmstModel().getCUSTNO()).getID();

                                        RptVisitAnRModel rptVisitAnRModel = new RptVisitAnRModel();
                                        // The new ID is the last sequence plus one; for example, a
                                        // last sequence of 41 gives 42.
                                        rptVisitAnRModel.setID(new RptVisitAnRDAOImpl(getContext()).readLastSeq() + 1);
                                        rptVisitAnRModel.setID_HEADER(id_header);
                                        rptVisitAnRModel.setRID(App.getfParamModel().getREGION());
                                        rptVisitAnRModel.setEID(App.getfParamModel().getENTITY());
                                        rptVisitAnRModel.setBID(App.getfParamModel().getDISTID());
                                        rptVisitAnRModel.setMUID(App.getfParamModel().getSLSNO());
                                        rptVisitAnRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                        rptVisitAnRModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
                                        rptVisitAnRModel.setREASON_ID(spinnerReason.getText().toString().split(" - ")[0]);
                                        rptVisitAnRModel.setREASON_TYPE("VISIT");
                                        // The description is taken from the spinner text, not from
                                        // the reason model.
                                        rptVisitAnRModel.setREASON_DESC(spinnerReason.getText().toString().split(" - ")[1]);
                                        rptVisitAnRModel.setDOCNO(docno);
                                        rptVisitAnRModel.setREASON_NOTE(fCustcardModel.getFREETEKS());
                                        rptVisitAnRModel.setPIC_NAME(photoname);
                                        rptVisitAnRModel.setSIG_NAME(signame);
                                        rptVisitAnRModel.setFLAG_KIRIM("A");
                                        rptVisitAnRModel.setCBY(DateTimeHelper.getDateTimeNow());
                                        rptVisitAnRModel.setMBY(DateTimeHelper.getDateTimeNow());
                                        new RptVisitAnRDAOImpl(ReasonNotVisitActivity.this).insert(rptVisitAnRModel);
                                        new VisitHelper().createJourneyTVisitReport(ReasonNotVisitActivity.this,
                                                new FVisitDAOImpl(ReasonNotVisitActivity.this).read(),
                                                false);
                                        // Sends the transaction before the database backup and the
                                        // backup service call.
                                        new ServiceHelper().onSendTransaction();

                                        DatabaseHelper.backup();
                                        new ServiceHelper().onCreateBackup();

                                        // An empty salesman number after the save is only logged
                                        // as "DBCorrupt"; the activity still finishes with
                                        // RESULT_OK.
                                        if (new FParamDAOImpl(ReasonNotVisitActivity.this).read().getSLSNO().contentEquals("")) {
                                            LogHelper.e("DBCorrupt", "Reason not Visit");
                                        }
                                        dialog.dismiss();

                                        // The result is set before onClose because onClose only
                                        // calls finish.
                                        ReasonNotVisitActivity.this.setResult(RESULT_OK);
                                        ReasonNotVisitActivity.this.onClose();
                                    }
                                });
                    } else {
                        // Document insert failed. No further records are written, and the progress
                        // dialog closes so the save can be tried again.
                        dialog.dismiss();
                        isSave = false;
                        SkyToast.info(ReasonNotVisitActivity.this, getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Both the insert and the update of the visit row failed, so nothing else was
                    // written. The dialog closes and isSave resets so the user can save again.
                    dialog.dismiss();
                    isSave = false;
                    SkyToast.info(ReasonNotVisitActivity.this, getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    public void onPhotosExampleDialog() {
        // Shows the reason's example photo before the camera opens. Take Picture continues to
        // capture; Cancel stops the chain until save is pressed again.
        final Dialog myDialog = new Dialog(getContext());
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_photosexample);

        final SkyButton btnCancel = myDialog.findViewById(R.id.btnCancel);
        final SkyButton btnTakePicture = myDialog.findViewById(R.id.btnTakePicture);
        final SkyTextView txtTitle = myDialog.findViewById(R.id.txtTitle);
        final SkyTextView txtDesc = myDialog.findViewById(R.id.txtDesc);
        final ImageView imgPhoto = myDialog.findViewById(R.id.imgPhoto);

        txtTitle.setText(getTranslation(R.string.example_photo));
        txtDesc.setText(getTranslation(R.string.message_requiredphotobelow));
        // The example image is loaded from the server's example_photo folder under the parameter's
        // web address.
        ImageHelper.load(getContext(),
                App.getfParamModel().getWEBADD() + "/storage/example_photo/",
                exPhoto,
                imgPhoto,
                true);

        // Copies the name so a later spinner change does not change what this click opens.
        final String fileName = exPhoto;
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only .jpg, .jpeg and .png names open the zoom viewer. It looks for the file in
                // the image folder, then the media folder, and falls back to the server path.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent i = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    File file = new File(App.getImageFolder() + fileName);
                    File media = new File(App.getMediaFolder() + fileName);
                    if (file.exists()) {
                        i.putExtra("path", App.getImageFolder());
                    } else if (media.exists()) {
                        i.putExtra("path", App.getMediaFolder());
                    } else {
                        i.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/example_photo/");
                    }
                    i.putExtra("filename", fileName);
                    getContext().startActivity(i);
                }
            }
        });

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog before starting the camera, so the capture result comes back
                // to this activity.
                myDialog.cancel();
                onCaptureValidation();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.cancel();
            }
        });
        myDialog.show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each request code continues the chain with the step after the one that returned. A
        // result other than RESULT_OK does nothing, so the user must press save again, which
        // deletes the files and starts over.
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1 && resultCode == RESULT_OK) {
            try {
                // After the photo, the QR scan comes next, then the signature, then the note
                // check.
                if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
                    startActivityForResult(new Intent(this, ScanQRCodeActivity.class), 2);
                } else if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                    onSignatureValidation();
                } else if (fNotecModel.getFLAG_FT().contentEquals("Y") &&
                        txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else {
                    if (!isSave) {
                        isSave = true;

                        onSetData();
                    }
                }
            } catch (Exception e) {
                // Any exception while continuing the chain shows the can't-save toast and leaves
                // the activity open.
                SkyToast.info(this, getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            try {
                // The scanned text must exactly equal the customer's DATA01 value. A mismatch
                // shows a toast and stops the chain.
                if (data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())) {
                    if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                        onSignatureValidation();
                    } else if (fNotecModel.getFLAG_FT().contentEquals("Y") &&
                            txtInputNote.getText().toString().trim().contentEquals("")) {
                        SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                    } else {
                        if (!isSave) {
                            isSave = true;

                            onSetData();
                        }
                    }
                } else {
                    SkyToast.info(this, getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 3 && resultCode == RESULT_OK) {
            try {
                // After the signature, only the note check is left before saving.
                if (fNotecModel.getFLAG_FT().contentEquals("Y") &&
                        txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else {
                    if (!isSave) {
                        isSave = true;

                        onSetData();
                    }
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantsavetransaction), Toast.LENGTH_LONG).show();
            }
        }
    }
    //** END EVENT METHOD **//

    @Override
    public void onClose() {
        // Does not set a result, so callers must set one before calling it.
        finish();
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the camera, call, back and home keys so they cannot leave the screen. Other
        // keys return false without calling the superclass.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
