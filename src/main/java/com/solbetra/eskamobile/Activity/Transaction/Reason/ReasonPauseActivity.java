/*
 * Lets the user pause a customer visit by picking a pause reason, then walks through the steps
 * that reason's flags require before anything is saved. Reasons come from FNotecDAOImpl and fill
 * the spinner. A save press runs onPause, which checks photo, QR scan, signature and note in that
 * order and launches the camera, scanner or signature screen where one is needed. Each launched
 * screen comes back through onActivityResult, which marks its step done and carries on from the
 * next step. When every step is met, onSetData writes the pause records, builds the visit reports
 * after a coordinate lookup, runs the backup helpers and finishes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
import com.solbetra.eskamobile.DAOImpl.FCusttvDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ZCallStatusDAOImpl;
import com.solbetra.eskamobile.Enum.ProductSeasonEnum;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FCusttvModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
import com.solbetra.eskamobile.Model.ZCallStatusModel;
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

public class ReasonPauseActivity extends BaseActivity {
    private SkySpinner                  spinnerReason;
    private TextInputLayout             txtInputLayoutNote;
    private TextInputEditText           txtInputNote;
    private SkyTextView                 txtTitleLabel, txtTitleServer;
    private SkyButton                   btnSave;
    /**
     * Both flags start false and are only ever set to true, so a photo or signature taken on one
     * save press still counts on later presses while this screen stays open.
     */
    private boolean                     photstatus,signstatus;
    /**
     * All four are fixed once in onInstance, so every camera, signature and save step uses the
     * same file names and document number.
     */
    private String                      docno, photoname, signame,path;
    private ArrayList<FNotecModel>      fNotecModels;
    /**
     * The reason chosen on the last save press, read fresh by its code in onPause;
     * onActivityResult and onSetData read its flags, so they rely on onPause having set it first.
     */
    private FNotecModel                 fNotecModel;
    private FCustcard1DAOImpl           fCustcard1DAOImpl;
    private FCusttvDAOImpl              fCusttvDAOImpl;
    private FNotecDAOImpl               fNotecDAOImpl;
    private FParamDAOImpl               fParamDAOImpl;
    private FRuteDAOImpl                fRuteDAOImpl;
    /**
     * Example photo name for the last spinner pick; an empty value makes onPause go straight to
     * the camera instead of showing the example dialog.
     */
    private String                      exPhoto;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonpause);

        // The order matters: onComponentController needs the reason list built in onInstance and
        // the views found in onComponent.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
    fNotecModels        = new ArrayList<>();
    fCustcard1DAOImpl   = new FCustcard1DAOImpl(this);
    fCusttvDAOImpl      = new FCusttvDAOImpl(this);
    fNotecDAOImpl       = new FNotecDAOImpl(this);
    fParamDAOImpl       = new FParamDAOImpl(this);
    fRuteDAOImpl        = new FRuteDAOImpl(this);
    // The order of this list fixes the spinner positions that the item click handler uses as
    // indexes back into it.
    fNotecModels        = fNotecDAOImpl.readPauseList();

        exPhoto             =  ("");
        // This one number names the photo and signature files and is stamped on every record
        // onSetData writes.
        docno               = (ParameterHelper.readDocno(this, App.getFlagRoute()));

        path                = (App.getImageFolder());
        // Slashes are dropped from the customer number and dashes from the date, e.g. DISTID D1,
        // SLSNO S2, CUSTNO C/9, TRANSDATE T-1 and docno 5 give D1-S2-C9-T1_5.jpg.
        photoname           = (App.getfParamModel().getDISTID()+"-"+
                App.getfParamModel().getSLSNO()+"-"+
                App.getfCustmstModel().getCUSTNO().replace("/","")+"-"+
                App.getfParamModel().getTRANSDATE().replace("-","")+
                "_"+docno+".jpg");
        // With the same inputs as the photo name (D1, C/9, docno 5, T-1) this gives
        // sig_D1_C9_5_T1.png; note that the order of the parts differs from the photo name.
        signame             = (("sig")
                + "_" + App.getfParamModel().getDISTID()
                + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "")
                + "_" + docno
                + "_" + App.getfParamModel().getTRANSDATE().replace("-", "")
                + ".png");

        signstatus          = (false);
        photstatus          = (false);
    }

    @Override
    public void onComponent() {
        spinnerReason       = (SkySpinner) findViewById(R.id.spinnerReason);
        txtInputLayoutNote     = (TextInputLayout) findViewById(R.id.txtInputLayoutNote);
        txtInputNote        = (TextInputEditText) findViewById(R.id.txtInputNote);
        txtTitleLabel       = (SkyTextView) findViewById(R.id.txtTitleLabel);
        txtTitleServer      = findViewById(R.id.txtTitleServer);
        btnSave             = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {

        txtTitleLabel.setText(getTranslation(R.string.reason_pause));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtInputNote.setHint(getTranslation(R.string.note));
        btnSave.setText(getTranslation(R.string.save));

        // The window is stretched to full size over a transparent background, fixed to portrait,
        // and does not close on outside touches, so the only ways out are the cancel and save
        // paths.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setFinishOnTouchOutside(false);

        // Each entry reads "KODE - KET", e.g. "P01 - Closed"; later code gets the code back with
        // split(" - ")[0] and the description with [1].
        List<String> reasons = new ArrayList<>();
        for (FNotecModel model : fNotecModels){
            reasons.add(model.getKODE() + " - " + model.getKET());
        }

        ArrayAdapter<String> reasonAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, reasons);
        spinnerReason.setAdapter(reasonAdapter);
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                // The position can index fNotecModels directly because the adapter was built from
                // that list in the same order; FLAG_FT of Y shows the note field and any other
                // value hides it.
                if (fNotecModels.get(position).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }

                exPhoto = (fNotecModels.get(position).getEX_FOTO());
            }
        });
    }

    /**
     * Ends the screen with RESULT_CANCELED and writes nothing.
     */
    public void onCancel(View view) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    /**
     * Runs the first step still missing and stops there; the screen that step launches resumes the
     * chain in onActivityResult, so a reason that needs everything goes photo, QR, signature, note
     * check, then onSetData.
     */
    public void onPause(View view) {
        // Empty spinner text means no reason has been picked yet.
        if (!spinnerReason.getText().toString().trim().contentEquals("")) {
            // The reason code is recovered from the displayed text, e.g. "P01 - Closed" gives P01,
            // and looked up among PAUSE reasons.
            fNotecModel = fNotecDAOImpl.read(spinnerReason.getText().toString().split(" - ")[0],ReasonTypeEnum.PAUSE);
            // Files from an earlier, unfinished attempt are deleted while their step is not done,
            // so the existence checks in onSetData cannot pick up a stale photo or signature.
            if(!signstatus){
                FileHelper.delete(App.getImageFolder(), signame);
            }
            if (!photstatus) {
                FileHelper.delete(App.getImageFolder(), photoname);
            }
            // A photo is needed only when the reason asks for one and none has been taken yet;
            // once photstatus is true this branch is skipped and the chain moves on to the QR
            // check.
            if (fNotecModel.getFLAG_CAP().contentEquals("Y") && !photstatus) {
                if(exPhoto.contentEquals("")){
                    onCaptureValidation();
                }else{
                    onPhotosExampleDialog();
                }
            } else {
                // The QR scan has no stored done flag, so it is asked for on every pass through
                // this point, including later save presses.
                if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
                    Intent intent = new Intent(this, ScanQRCodeActivity.class);
                    startActivityForResult(intent, 2);
                } else {
                    if (fNotecModel.getFLAG_SIG().contentEquals("Y") && !signstatus) {
                        onSignatureValidation();
                    } else {
                        // The note is checked last and trimmed, so a note made only of spaces
                        // counts as empty.
                        if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                            SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                        } else {
                            onSetData();
                        }
                    }
                }
            }
        } else {
            SkyToast.info(this, getTranslation(R.string.message_choosereasonfirst), Toast.LENGTH_LONG).show();
        }
    }

    private void onCaptureValidation(){
        // The path is joined straight to the name, so the folder string has to end with its own
        // separator for the file to land inside it.
        File file = new File(path + photoname);
        Intent intent = new Intent(this, CameraActivity.class);
        intent.putExtra("file", file);
        startActivityForResult(intent, 1);
    }

    private void onSignatureValidation(){
        Intent intent = new Intent(this, SignatureActivity.class);
        // Only the file name is passed here, while onSetData looks for the signature under path,
        // so the two must agree on that folder.
        intent.putExtra("signame", signame);
        startActivityForResult(intent, 3);
    }

    /**
     * Writes the pause itself first; only if that insert succeeds does it update the related
     * records and post the report work, otherwise it shows message_cantpause and writes nothing
     * more.
     */
    private void onSetData(){
        final FCusttvModel fCusttvModel = new FCusttvModel();
        fCusttvModel.setDOCNO(docno);
        fCusttvModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fCusttvModel.setTIMEIN(DateTimeHelper.getTimeNow());
        fCusttvModel.setTIMEOUT("");
        fCusttvModel.setKODEREASON(spinnerReason.getText().toString().split(" - ")[0]);
        fCusttvModel.setFREETEKS(txtInputNote.getText().toString());

        // An empty SLSNO is only logged; saving still goes ahead.
        if (new FParamDAOImpl(this).read().getSLSNO().contentEquals("")) {
            Log.e("DBCorrupt", "Reason Pause");
        }
        if (fCusttvDAOImpl.insert(fCusttvModel)) {
            fCustcard1DAOImpl.updateFlagPause(App.getfCustmstModel().getCUSTNO());
            fRuteDAOImpl.updateStVisitPause(App.getfCustmstModel().getCUSTNO());
            fParamDAOImpl.updateActcust("");

            // These locals shadow the fields, so this.photoname and this.signame are used to read
            // the field values.
            String photoname, signame;
            if (fNotecModel.getFLAG_CAP().contentEquals("Y")) {
                // A file name is recorded only when the reason asks for it and the file is really
                // on disk, e.g. FLAG_CAP Y with no file gives an empty name.
                photoname = (new File(path + this.photoname).exists()) ? this.photoname : "";
            }else{
                photoname = ("");
            }

            if(fNotecModel.getFLAG_SIG().contentEquals("Y")){
                signame = (new File(path + this.signame).exists()) ? this.signame : "";
            }else{
                signame = ("");
            }

            final ProgressDialog progress = LoadingHelper.createProgressDialog (
                    getBaseActivity(), new ProgressDialog(getContext())
            );

            // Final copies let the anonymous listener below capture the chosen names.
            final String finalPhotoName = photoname;
            final String finalSignName = signame;
            // The report work is posted to this thread's looper 100 ms later, so onSetData returns
            // first and the progress dialog already exists when the work runs.
            new Handler().postDelayed(new Runnable(){
                public void run(){

                    // The visit header report is built with the current coordinate, and everything
                    // in onFinish runs only after it completes.
                    App.getCoordinate(coordinate -> new VisitHelper().createRptVisitAnHReport(
                            getBaseContext(), true, true,"Y", "", coordinate, new OnFinishListener() {
                        @Override
                        public void onFinish() {
                            // The newest header for this customer, just created above, gives the
                            // ID that links the reason row to it.
                            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(ReasonPauseActivity.this).readLast(App.getfCustmstModel().getCUSTNO());
                            RptVisitAnRModel rptVisitAnRModel = new RptVisitAnRModel();
                            // The new ID is one past the highest stored sequence, e.g. a last
                            // sequence of 41 gives 42.
                            rptVisitAnRModel.setID(new RptVisitAnRDAOImpl(getContext()).readLastSeq() + 1);
                            rptVisitAnRModel.setID_HEADER(rptVisitAnHModel.getID());
                            rptVisitAnRModel.setRID(App.getfParamModel().getREGION());
                            rptVisitAnRModel.setEID(App.getfParamModel().getENTITY());
                            rptVisitAnRModel.setBID(App.getfParamModel().getDISTID());
                            rptVisitAnRModel.setMUID(App.getfParamModel().getSLSNO());
                            rptVisitAnRModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            rptVisitAnRModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
                            rptVisitAnRModel.setREASON_ID(spinnerReason.getText().toString().split(" - ")[0]);
                            rptVisitAnRModel.setREASON_TYPE("PAUSE");
                            // Element [1] is the description part of the spinner text, e.g. Closed
                            // from "P01 - Closed".
                            rptVisitAnRModel.setREASON_DESC(spinnerReason.getText().toString().split(" - ")[1]);
                            rptVisitAnRModel.setDOCNO(docno);
                            rptVisitAnRModel.setREASON_NOTE(fCusttvModel.getFREETEKS());
                            rptVisitAnRModel.setPIC_NAME(finalPhotoName);
                            rptVisitAnRModel.setSIG_NAME(finalSignName);
                            rptVisitAnRModel.setFLAG_KIRIM("A");
                            rptVisitAnRModel.setCBY(DateTimeHelper.getDateTimeNow());
                            rptVisitAnRModel.setMBY(DateTimeHelper.getDateTimeNow());
                            new RptVisitAnRDAOImpl(ReasonPauseActivity.this).insert(rptVisitAnRModel);

                            FCustcardModel fCustcard = new FCustcardModel();
                            fCustcard.setDOCNO(fCusttvModel.getDOCNO());
                            fCustcard.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                            fCustcard.setCDATE(App.getfParamModel().getTRANSDATE());

                            // TIMEOUT copies TIMEIN, so the card records a visit of zero length.
                            fCustcard.setTIMEIN(DateTimeHelper.getTimeNow());
                            fCustcard.setTIMEOUT(fCustcard.getTIMEIN());
                            fCustcard.setSTATUSSLM("");
                            fCustcard.setSTATUS("M");
                            fCustcard.setKIRIM("A");
                            fCustcard.setFLAG("1");
                            fCustcard.setNOTEC(spinnerReason.getText().toString().split(" - ")[0]);
                            fCustcard.setFREETEKS(txtInputNote.getText().toString().trim());
                            // FLAGCUST values 1, 4 and 7 mark the card with FLAG_NOO Y; every
                            // other value gives N.
                            if (App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                                    ||
                                    App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                                    ||
                                    App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                                fCustcard.setFLAG_NOO("Y");
                            } else {
                                fCustcard.setFLAG_NOO("N");
                            }
                            fCustcard.setFLAG_TRX("P");
                            new FCustcardDAOImpl(ReasonPauseActivity.this).insert(fCustcard);

                            // Rebuilds the journey visit report from the stored visit data.
                            new VisitHelper().createJourneyTVisitReport(ReasonPauseActivity.this, new FVisitDAOImpl(ReasonPauseActivity.this).read(), false);


                            // The three seasonal product header reports are created only when
                            // mobile config turns that feature on.
                            if (new MobileConfigDAOImpl(getContext()).isRptProdSeasonal()) {
                                new ProductStatusHelper().createHeaderReport(getContext(), ProductSeasonEnum.MSL);
                                new ProductStatusHelper().createHeaderReport(getContext(), ProductSeasonEnum.MSS);
                                new ProductStatusHelper().createHeaderReport(getContext(), ProductSeasonEnum.NPD);
                            }

                            onSetDataCallStatus();

                            // The backups run after every insert above, so they include this
                            // pause.
                            DatabaseHelper.backup();
                            new ServiceHelper().onCreateBackup();

                            // The dialog is dismissed only at the end of the chain, after all
                            // records have been written.
                            progress.dismiss();
                            App.setSubBrandInformed(false);
                            setResult(RESULT_OK);
                            onClose();
                        }
                    }));
                }
            },100);
        } else {
            SkyToast.info(this, getTranslation(R.string.message_cantpause), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Does nothing unless mobile config enables it; otherwise it creates or refreshes the
     * month-to-date call status row for this customer from the card's FLAG_EC.
     */
    private void onSetDataCallStatus() {
        if (new MobileConfigDAOImpl(getContext()).isUsingPopCustNotEC()) {
            if (!new ZCallStatusDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO())) {
                ZCallStatusModel zCallStatusModel = new ZCallStatusModel();
                zCallStatusModel.setPERIODE("MTD");
                zCallStatusModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                zCallStatusModel.setKODECABANG(App.getfParamModel().getDISTID());
                zCallStatusModel.setLVISITDATE(App.getfParamModel().getTRANSDATE());
                // FLAG_EC Y sets LECDATE to the transaction date and ISEC to 1; N sets LECDATE
                // empty and ISEC to 0.
                if (App.getfCustcard1Model().getFLAG_EC().contentEquals("Y")) {
                    zCallStatusModel.setLECDATE(App.getfParamModel().getTRANSDATE());
                    zCallStatusModel.setISEC((double) 1);
                } else if (App.getfCustcard1Model().getFLAG_EC().contentEquals("N")) {
                    zCallStatusModel.setLECDATE("");
                    zCallStatusModel.setISEC((double) 0);
                } else {
                    // Any other FLAG_EC value sets ISEC to 0 and leaves LECDATE unset.
                    zCallStatusModel.setISEC((double) 0);
                }
                new ZCallStatusDAOImpl(getContext()).insert(zCallStatusModel);
            } else {
                // An existing row for which existEC is true is left unchanged; otherwise the last
                // visit date moves to the transaction date and the EC fields follow FLAG_EC, with
                // no EC update for values other than Y or N.
                if (!new ZCallStatusDAOImpl(getContext()).existEC(App.getfCustmstModel().getCUSTNO())) {
                    new ZCallStatusDAOImpl(getContext()).updateLVisitDate(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
                    if (App.getfCustcard1Model().getFLAG_EC().contentEquals("Y")) {
                        new ZCallStatusDAOImpl(getContext()).updateLECDate(App.getfParamModel().getTRANSDATE(), App.getfCustmstModel().getCUSTNO());
                        new ZCallStatusDAOImpl(getContext()).updateFlagISEC(App.getfCustmstModel().getCUSTNO());
                    } else if (App.getfCustcard1Model().getFLAG_EC().contentEquals("N")) {
                        new ZCallStatusDAOImpl(getContext()).updateLECDate("", App.getfCustmstModel().getCUSTNO());
                        new ZCallStatusDAOImpl(getContext()).updateFlagNotEC(App.getfCustmstModel().getCUSTNO());
                    }
                }
            }
        }
    }

    /**
     * Shows the reason's example photo before the camera opens; the user can zoom the photo, go on
     * to take the picture, or cancel and stay on the form.
     */
    public void onPhotosExampleDialog() {
        final Dialog myDialog = new Dialog(getContext());
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_photosexample);
        SkyButton btnCancel = (SkyButton) myDialog.findViewById(R.id.btnCancel);
        SkyButton btnTakePicture = (SkyButton) myDialog.findViewById(R.id.btnTakePicture);
        SkyTextView txtTitle = (SkyTextView) myDialog.findViewById(R.id.txtTitle);
        SkyTextView txtDesc = (SkyTextView) myDialog.findViewById(R.id.txtDesc);
        ImageView imgPhoto = (ImageView) myDialog.findViewById(R.id.imgPhoto);

        txtTitle.setText(getTranslation(R.string.example_photo));
        txtDesc.setText(getTranslation(R.string.message_requiredphotobelow));

        // The example image is loaded from the server address in the parameters, under
        // storage/example_photo.
        ImageHelper.load(getContext(),App.getfParamModel().getWEBADD() + "/storage/example_photo/", exPhoto,imgPhoto,true);

        final String fileName = exPhoto;
        imgPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The extension check is case sensitive, so a name ending in .JPG does not open
                // the zoom viewer.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    // The viewer folder is chosen in order: the local image folder, then the media
                    // folder, then the server path.
                    File toTest = new File(App.getImageFolder() + fileName);
                    File toTest2 = new File(App.getMediaFolder() + fileName);
                    if (toTest.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    } else if (toTest2.exists()) {
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/example_photo/");
                    }
                    intent.putExtra("filename", fileName);
                    getContext().startActivity(intent);
                }
            }
        });

        btnTakePicture.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the dialog before starting the camera leaves no dialog behind when the
                // camera result returns.
                myDialog.cancel();
                onCaptureValidation();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                myDialog.cancel();
            }
        });

        myDialog.show();
    }

    /**
     * Request codes are 1 for the camera, 2 for the QR scan and 3 for the signature. A result
     * other than RESULT_OK changes no flag, so the user must press save again. A failing step
     * leaves the screen open with a message.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // After a photo the chain goes on to the QR step, then the signature step, then the note
        // check, the same order as in onPause.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            photstatus = true;
            try {
                if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
                    Intent intent = new Intent(this, ScanQRCodeActivity.class);
                    startActivityForResult(intent, 2);
                } else if (fNotecModel.getFLAG_SIG().contentEquals("Y") && !signstatus) {
                    onSignatureValidation();
                } else {
                    if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                        SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                    } else {
                        onSetData();
                    }
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantpause), Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 2 && resultCode == RESULT_OK) {
            try {

                // A missing result or result intent throws here, and the catch shows
                // message_cantpause.
                String result = data.getStringExtra("result");
                // The scanned text must equal the customer's DATA01 exactly; any other value stops
                // the chain with message_qrnotaccepted.
                if (result.contentEquals(App.getfCustmstModel().getDATA01())) {
                    if (fNotecModel.getFLAG_SIG().contentEquals("Y") && !signstatus) {
                        onSignatureValidation();
                    } else {
                        if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                            SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                        } else {
                            onSetData();
                        }
                    }
                } else {
                    SkyToast.info(this, getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantpause), Toast.LENGTH_LONG).show();
            }
        }

        if (requestCode == 3 && resultCode == RESULT_OK) {
            // With the signature done, only the note check is left before saving.
            signstatus = true;
            try {
                if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else {
                    onSetData();
                }
            } catch (Exception e) {
                SkyToast.info(this, getTranslation(R.string.message_cantpause), Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onClose() {
        // Finishes without setting a result; callers set RESULT_OK or RESULT_CANCELED before
        // calling it.
        finish();
    }

    // Swallows camera, call, back and home keys so the screen can only be left through its buttons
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

    @Override
    public void onFillLayout() {
    }
}
