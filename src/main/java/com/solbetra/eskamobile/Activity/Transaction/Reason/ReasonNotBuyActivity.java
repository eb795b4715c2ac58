/*
 * Records why a visited customer bought nothing. The reason list comes from
 * FNotecDAOImpl.readNotBuyList. The chosen reason's flags decide a chain of follow-up steps: a
 * photo (optionally after an example-photo dialog), a QR scan checked against the customer, a
 * signature, and a required free-text note. onSave starts the first required step, and
 * onActivityResult resumes the chain after each step returns. When every step passes, onSetData
 * writes a customer card row and replaces the visit report reason row under the customer's latest
 * report header. The photo and signature file names are built once in onInstance from the App
 * session models and reused by every step.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoZoomViewerActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Enum.ReasonTypeEnum;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Model.RptVisitAnRModel;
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

public class ReasonNotBuyActivity extends BaseActivity {
    //  WIDGETS
    private SkyTextView txtReason;
    private SkyTextView txtTitleServer;
    private SkySpinner spinnerReason;
    private TextInputLayout txtInputLayoutNote;
    private TextInputEditText txtInputNote;
    private SkyButton btnSave;

    //  VARIABLES
    private ArrayList<FNotecModel> fNotecModels;
    /**
     * Reason re-read by code in onSave; onActivityResult and updateRptVisitAnR read its flags, so
     * those paths depend on onSave having run first.
     */
    private FNotecModel fNotecModel;
    /**
     * exPhoto holds the example photo name of the last spinner pick, with "" meaning none; docno
     * is only set inside onSetData.
     */
    private String docno, photoname, signame, path, exPhoto;

    /**
     * onInstance must run before onComponentController, because the spinner adapter is built from
     * fNotecModels.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnotbuy);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        String saveDir;
        fNotecModels = new ArrayList<>();
        // The list order fixes the spinner positions that the item click handler uses as indexes
        // into fNotecModels.
        fNotecModels = new FNotecDAOImpl(getContext()).readNotBuyList();
        path = App.getImageFolder();
        exPhoto = "";
        // Slashes are stripped from the customer number and dashes from the transaction date,
        // giving DISTID-SLSNO-CUSTNO-DATE.jpg; for example, customer "A/12" contributes "A12".
        saveDir = App.getfParamModel().getDISTID() + "-"
                + App.getfParamModel().getSLSNO() + "-"
                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + ".jpg";
        photoname = saveDir;
        // The signature name uses underscores, leaves out the salesman number and ends in .png, so
        // it never collides with the photo name.
        saveDir = "sig_" + App.getfParamModel().getDISTID()
                + "_" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_"
                + App.getfParamModel().getTRANSDATE().replace("-", "")
                + ".png";
        signame = saveDir;
    }

    @Override
    public void onComponent() {
        spinnerReason = findViewById(R.id.spinnerReason);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtInputNote = findViewById(R.id.txtInputNote);
        txtReason = findViewById(R.id.txtReason);
        txtTitleServer = findViewById(R.id.txtTitleServer);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        txtReason.setText(getTranslation(R.string.reason_notbuy));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        btnSave.setText(getTranslation(R.string.save));

        // Fills the screen on a transparent background, and touches outside the content do not
        // finish the activity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        this.setFinishOnTouchOutside(false);

        // Each entry reads "KODE - KET", for example "A1 - Closed". onSave, onSetData and
        // updateRptVisitAnR split on " - " to get the code (index 0) and the description (index
        // 1), so this separator must stay the same.
        List<String> list = new ArrayList<>();
        for (FNotecModel model : fNotecModels) {
            String temp = model.getKODE() + " - " + model.getKET();
            list.add(temp);
        }

        ArrayAdapter adapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, list);
        spinnerReason.setAdapter(adapter);
        // The position maps straight into fNotecModels because the entries were added in the same
        // order.
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The note field is shown only for reasons with FLAG_FT "Y"; any text typed
                // earlier stays in the hidden field and is still saved as FREETEKS.
                if (fNotecModels.get(position).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
                exPhoto = fNotecModels.get(position).getEX_FOTO();
            }
        });
    }

    /**
     * Reports RESULT_CANCELED to the caller and finishes without saving anything.
     */
    public void onCancel(View view) {
        setResult(RESULT_CANCELED);
        onClose();
    }

    /**
     * An empty spinner text means no reason was picked, and only a toast is shown.
     */
    public void onSave(View view) {
        if (!spinnerReason.getText().toString().trim().contentEquals("")) {
            fNotecModel = new FNotecDAOImpl(getContext())
                    .read(spinnerReason.getText().toString().split(" - ")[0], ReasonTypeEnum.BUY);
            // Old photo and signature files with the same names are deleted first, so the exists
            // checks in updateRptVisitAnR only see files made in this attempt.
            FileHelper.delete(App.getImageFolder(), photoname);
            FileHelper.delete(App.getImageFolder(), signame);

            // Checks run in the order capture, QR, signature, note, and only the first required
            // step starts here; onActivityResult continues from the step after it.
            if (fNotecModel.getFLAG_CAP().contentEquals("Y")) {
                // With an example photo set, the user sees it first and starts the camera from
                // that dialog.
                if (exPhoto.contentEquals("")) {
                    onCaptureValidation();
                } else {
                    onPhotosExampleDialog();
                }
            } else if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
                startActivityForResult(new Intent(this, ScanQRCodeActivity.class), 2);
            } else if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                onSignatureValidation();
            } else if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
            } else {
                onSetData();
            }
        } else {
            SkyToast.info(this, getTranslation(R.string.message_choosereasonfirst), Toast.LENGTH_LONG).show();
        }

    }

    //  VALIDATION SECTION

    private void onCaptureValidation() {
        // The camera gets the full target file, path joined directly to photoname with no
        // separator added here, under request code 1.
        File image;
        Intent intent;
        image = new File(this.path + photoname);
        intent = new Intent(this, CameraActivity.class);
        intent.putExtra("file", image);
        startActivityForResult(intent, 1);
    }

    /**
     * Only the name is passed, under request code 3; updateRptVisitAnR later looks for the file
     * under path + signame.
     */
    private void onSignatureValidation() {
        Intent intent = new Intent(this, SignatureActivity.class);
        intent.putExtra("signame", signame);
        startActivityForResult(intent, 3);
    }

    private void onSetData() {
        // The document number comes from ParameterHelper.readDocno for the current route flag and
        // is reused for the report row.
        docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        FCustcardModel model = new FCustcardModel();
        model.setDOCNO(docno);
        model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        model.setCDATE(App.getfParamModel().getTRANSDATE());
        model.setTIMEIN(DateTimeHelper.getTimeNow());
        // Time out equals time in, so the card records a visit of zero length.
        model.setTIMEOUT(model.getTIMEIN());
        model.setSTATUSSLM("");
        model.setSTATUS("M");
        model.setKIRIM("A");
        model.setFLAG("1");
        model.setNOTEC(spinnerReason.getText().toString().split(" - ")[0]);
        model.setFREETEKS(txtInputNote.getText().toString().trim());
        // Customer flags "1", "4" and "7" mark FLAG_NOO "Y"; every other value, including "",
        // gives "N".
        if (App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                || App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
            model.setFLAG_NOO("Y");
        } else {
            model.setFLAG_NOO("N");
        }

        // "B" is the same transaction type whose report reason rows are deleted below before the
        // new one is inserted.
        model.setFLAG_TRX("B");
        // Report updates and closing happen only after the card insert succeeds; on failure the
        // screen stays open with RESULT_CANCELED set.
        if (new FCustcardDAOImpl(getContext()).insert(model)) {
            setResult(RESULT_OK);

            RptVisitAnHModel reportAnHeadersModel;
            // Takes the customer's most recent report header and passes it to updateFlagActivity.
            reportAnHeadersModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(reportAnHeadersModel);
            // Clears this customer's earlier "B" reason rows so that the row inserted next is the
            // current one.
            new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), "B");
            updateRptVisitAnR(model.getDOCNO());
            onClose();
        } else {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Photo and signature names are stored only when their flag is "Y" and the file exists on
     * disk; otherwise "" is stored.
     */
    private void updateRptVisitAnR(String docno) {
        String oPhotoName, oSignName;
        int longId;
        RptVisitAnRModel model;

        oPhotoName = "";
        oSignName = "";

        if (fNotecModel.getFLAG_CAP().contentEquals("Y") && new File(path + photoname).exists()) {
            oPhotoName = photoname;
        }

        if (fNotecModel.getFLAG_SIG().contentEquals("Y") && new File(path + signame).exists()) {
            oSignName = signame;
        }

        // Rows under the latest header are removed first, so each header keeps at most the one
        // reason row inserted here.
        RptVisitAnHModel reportAnHeadersModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
        longId = reportAnHeadersModel.getID();

        new RptVisitAnRDAOImpl(getContext()).deleteByIdHeader(longId);

        model = new RptVisitAnRModel();
        // The new ID is one past the last stored sequence; for example, a last sequence of 41
        // gives 42.
        model.setID(new RptVisitAnRDAOImpl(getContext()).readLastSeq() + 1);
        model.setID_HEADER(longId);
        model.setRID(App.getfParamModel().getREGION());
        model.setEID(App.getfParamModel().getENTITY());
        model.setBID(App.getfParamModel().getDISTID());
        model.setMUID(App.getfParamModel().getSLSNO());
        model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        model.setTANGGAL(App.getfParamModel().getTRANSDATE());
        model.setREASON_ID(spinnerReason.getText().toString().split(" - ")[0]);
        model.setREASON_TYPE("BUY");
        // Index 1 of the spinner text is the reason description, KET.
        model.setREASON_DESC(spinnerReason.getText().toString().split(" - ")[1]);
        model.setDOCNO(docno);
        model.setREASON_NOTE(txtInputNote.getText().toString().trim());
        model.setPIC_NAME(oPhotoName);
        model.setSIG_NAME(oSignName);
        model.setFLAG_KIRIM("B");
        // Both audit fields get the current date-time string.
        model.setCBY(DateTimeHelper.getDateTimeNow());
        model.setMBY(DateTimeHelper.getDateTimeNow());

        new RptVisitAnRDAOImpl(getContext()).insert(model);
    }

    /**
     * Shows the reason's example photo, loaded from the server folder WEBADD +
     * "/storage/example_photo/", before the camera is opened.
     */
    public void onPhotosExampleDialog() {
        final Dialog myDialog = new Dialog(getContext());
        myDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        myDialog.setContentView(R.layout.dialog_photosexample);

        SkyButton cancelButton = myDialog.findViewById(R.id.btnCancel);
        SkyButton takePictureButton = myDialog.findViewById(R.id.btnTakePicture);

        SkyTextView titleView = myDialog.findViewById(R.id.txtTitle);
        SkyTextView descView = myDialog.findViewById(R.id.txtDesc);
        ImageView photoView = myDialog.findViewById(R.id.imgPhoto);

        titleView.setText(getTranslation(R.string.example_photo));
        descView.setText(getTranslation(R.string.message_requiredphotobelow));
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/example_photo/", exPhoto, photoView, true);
        // A final copy of exPhoto, so later spinner picks do not change what the click handler
        // opens.
        final String fileName = exPhoto;

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only .jpg, .jpeg and .png names open the zoom viewer. The viewer is pointed at
                // the local image folder first, then the media folder, and falls back to the
                // server folder.
                if (fileName.endsWith(".jpg") || fileName.endsWith(".jpeg") || fileName.endsWith(".png")) {
                    Intent intent = new Intent(getContext(), PhotoZoomViewerActivity.class);
                    File file = new File(App.getImageFolder() + fileName);
                    File media = new File(App.getMediaFolder() + fileName);
                    if (file.exists()) {
                        intent.putExtra("path", App.getImageFolder());
                    } else if (media.exists()) {
                        intent.putExtra("path", App.getMediaFolder());
                    } else {
                        intent.putExtra("path", App.getfParamModel().getWEBADD() + "/storage/example_photo/");
                    }
                    intent.putExtra("filename", fileName);
                    getContext().startActivity(intent);
                }
            }
        });

        // Closes the dialog and continues the capture step under request code 1.
        takePictureButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.cancel();
                onCaptureValidation();
            }
        });

        // Cancel only closes the dialog; nothing is saved and the chosen reason stays selected.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                myDialog.cancel();
            }
        });
        myDialog.show();
    }

    /**
     * Each request code resumes the chain right after the step that returned. A non-OK result
     * stops the chain and leaves the screen open. An exception shows a warning whose OK button
     * closes the activity.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == AppCompatActivity.RESULT_OK) {
            try {
                // After the photo, the remaining checks run in the same order as in onSave: QR,
                // signature, note, then save.
                if (fNotecModel.getFLAG_BAR().contentEquals("Y")) {
                    startActivityForResult(new Intent(getContext(), ScanQRCodeActivity.class), 2);
                } else if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                    onSignatureValidation();
                } else if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else {
                    onSetData();
                }
            } catch (Exception e) {
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_failedcompress))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                onClose();
                            }
                        })
                        .show();
            }
        }
        if (requestCode == 2 && resultCode == AppCompatActivity.RESULT_OK) {
            try {
                // The scanned text must equal the customer's DATA01; on a mismatch a toast is
                // shown and the chain stops.
                if (data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())) {
                    if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                        onSignatureValidation();
                    } else if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                        SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                    } else {
                        onSetData();
                    }
                } else {
                    SkyToast.info(this ,getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
                }
            } catch (Exception e) {
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_failedscan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                onClose();
                            }
                        })
                        .show();
            }
        }
        if (requestCode == 3 && resultCode == AppCompatActivity.RESULT_OK) {
            try {
                // After the signature, only the note check is left before saving.
                if (fNotecModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(this, getTranslation(R.string.message_inputnote), Toast.LENGTH_LONG).show();
                } else {
                    onSetData();
                }
            } catch (Exception e) {
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_failedsavetransaction))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                onClose();
                            }
                        })
                        .show();
            }
        }
    }

    /**
     * Finishes with whatever result code was set last.
     */
    @Override
    public void onClose() { finish(); }

    /**
     * The layout needs no extra filling; onComponentController already sets every text.
     */
    @Override
    public void onFillLayout() { ; }

    /**
     * Consumes the camera, call, back and home keys so they do nothing here, which leaves cancel
     * or a successful save as the ways out; other keys return false.
     */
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
}
