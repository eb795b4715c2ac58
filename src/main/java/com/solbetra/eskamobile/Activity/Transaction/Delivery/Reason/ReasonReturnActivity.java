/*
 * Lets the user record why a delivery is being returned. The user picks a reason from a spinner,
 * and that reason's flags decide whether a photo, a signature, a barcode scan and a free-text note
 * are required. Photo and signature files go in the app image folder under names built from the
 * current distributor, salesman, customer and transaction date. The barcode is counted only when
 * it matches the customer's DATA01 value. Saving checks each required item in a fixed order, then
 * writes the reason to the delivery header and inserts or updates a matching delivery detail row.
 * Closing without saving deletes the captured files.
 */
package com.solbetra.eskamobile.Activity.Transaction.Delivery.Reason;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDeliverD2DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDeliverDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReasonReturNFullDAOImpl;
import com.solbetra.eskamobile.Model.FDeliverD2Model;
import com.solbetra.eskamobile.Model.FReasonReturNFullModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.ImageHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Dialog-style activity; the Back, Call, Camera and Home keys are consumed, so it closes only
 * through Save or Close.
 */
public class ReasonReturnActivity extends BaseActivity {
    private TextInputEditText txtInputEdFreeText;
    private TextInputLayout txtInputLayoutNote;

    private ImageView imgSig;
    private ImageView imgCamera;
    private SkyTextView txtTakePhoto;

    private ImageView imgPhoto;
    private SkyTextView txtTakeSig;

    private ImageView imgIconSig;
    private SkySpinner spinnerReason;

    private CardView cardPhoto;
    private CardView cardSig;

    private SkyButton btnSave;
    private SkyButton btnClose;
    /**
     * True only after a scan whose text exactly matches the customer's DATA01; any new reason
     * selection resets it to false.
     */
    private boolean isTakenBarcode;

    private FReasonReturNFullDAOImpl fReasonReturNFullDAOImpl;
    private ArrayList<FReasonReturNFullModel> fReasonReturNFullModels;
    /**
     * The currently selected reason; starts as an empty model and is replaced from the list when a
     * spinner item is clicked.
     */
    private FReasonReturNFullModel fReasonReturNFullModel;
    private FDeliverD2DAOImpl fDeliverD2DAOImpl;
    private FDeliverDAOImpl fDeliverDAOImpl;
    private SkyButton btnScanBarcode;
    /**
     * Full path of the photo; the camera screen receives this File, and onDestroy deletes it.
     */
    private File photoFile;
    private String photoName;
    private SkyTextView txtReasonReturn;
    private SkyTextView txtReasonReturnMsg;
    private SkyTextView txtTitleServer;
    /**
     * Signature file name only; the signature screen receives this name and writes the file
     * itself.
     */
    private String sigName;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonreturn);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Joins the ids with dashes and drops the dashes from TRANSDATE; for example D1, S2, C3
        // and 11-22-33 give D1-S2-C3-112233_SO.jpg, so the same customer on the same date always
        // maps to the same file.
        photoName =
                App.getfParamModel().getDISTID() + "-" +
                        App.getfParamModel().getSLSNO() + "-" +
                        App.getfCustmstModel().getCUSTNO() + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "_SO.jpg";

        // Same pattern with a SIG_ prefix, giving SIG_D1-S2-C3-112233_SO.jpg for the values above,
        // so it never collides with the photo name.
        sigName =
                "SIG_" + App.getfParamModel().getDISTID() + "-" +
                        App.getfParamModel().getSLSNO() + "-" +
                        App.getfCustmstModel().getCUSTNO() + "-" +
                        App.getfParamModel().getTRANSDATE().replace("-", "") + "_SO.jpg";

        photoFile = new File(App.getImageFolder()+photoName);
        isTakenBarcode = false;
        fDeliverD2DAOImpl = new FDeliverD2DAOImpl(getContext());
        fDeliverDAOImpl = new FDeliverDAOImpl(getContext());
        fReasonReturNFullDAOImpl = new FReasonReturNFullDAOImpl(getContext());
        // The whole reason table is read once here; spinner positions index straight into this
        // list.
        fReasonReturNFullModels = fReasonReturNFullDAOImpl.readAll();
        fReasonReturNFullModel = new FReasonReturNFullModel();
    }

    @Override
    public void onComponent() {
        txtTakePhoto = (SkyTextView) findViewById(R.id.txtTakePhoto);
        txtTakeSig = (SkyTextView) findViewById(R.id.txtTakeSig);
        txtReasonReturn = (SkyTextView) findViewById(R.id.txtReasonReturn);
        txtReasonReturnMsg = (SkyTextView) findViewById(R.id.txtReasonReturnMsg);
        txtTitleServer = (SkyTextView) findViewById(R.id.txtTitleServer);
        btnScanBarcode = (SkyButton) findViewById(R.id.btnScanBarcode);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        btnClose = (SkyButton) findViewById(R.id.btnClose);
        cardPhoto = (CardView) findViewById(R.id.cardPhoto);
        cardSig = (CardView) findViewById(R.id.cardSig);
        imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
        imgCamera = (ImageView) findViewById(R.id.imgCamera);
        imgSig = (ImageView) findViewById(R.id.imgSig);
        imgIconSig = (ImageView) findViewById(R.id.imgIconSig);
        spinnerReason = (SkySpinner) findViewById(R.id.spinnerReason);
        txtInputLayoutNote = (TextInputLayout) findViewById(R.id.txtInputLayoutNote);
        txtInputEdFreeText = (TextInputEditText) findViewById(R.id.txtInputEdFreeText);
    }

    @Override
    public void onComponentController() {
        txtReasonReturn.setText(getTranslation(R.string.reason_return));
        txtReasonReturnMsg.setText(getTranslation(R.string.message_inputreasonreturn));
        txtTitleServer.setText(getTranslation(R.string.choose_reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        txtTakePhoto.setText(getTranslation(R.string.take_photo));
        txtTakeSig.setText(getTranslation(R.string.take_signature));
        btnScanBarcode.setText(getTranslation(R.string.scan_barcode_caps));
        // This sets a hint rather than the field's content, so the note stays empty in onSave
        // until the user types.
        txtInputEdFreeText.setHint(getTranslation(R.string.write_note));
        btnSave.setText(getTranslation(R.string.save));
        btnClose.setText(getTranslation(R.string.cancel));

        // Stretches the window to full size with a transparent background and keeps taps outside
        // from closing it, so the layout itself draws the dialog frame.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);
        List<String> reason = new ArrayList<>();

        // Each entry shows as "KODE - KET"; this same text is what onSave later reads back from
        // the spinner and stores as the reason.
        for (FReasonReturNFullModel fReasonReturNFullModel : fReasonReturNFullModels) {
            reason.add(fReasonReturNFullModel.getKODE() + " - " + fReasonReturNFullModel.getKET());
        }

        ArrayAdapter<String> arrayAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, reason);
        spinnerReason.setAdapter(arrayAdapter);
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches the list index because the adapter was built from this list
                // in the same order.
                fReasonReturNFullModel = fReasonReturNFullModels.get(i);
                isTakenBarcode = false;
                // Deletes the photo and signature taken under the previous reason so they can't
                // count toward the new one; the previews are not reloaded here.
                FileHelper.delete(App.getImageFolder(), photoName);
                FileHelper.delete(App.getImageFolder(), sigName);

                // Each flag is compared to "Y" exactly; any other value hides the matching input,
                // and onSave then skips its check too.
                if(fReasonReturNFullModels.get(i).getFLAG_CAP().contentEquals("Y")) {
                    cardPhoto.setVisibility(View.VISIBLE);
                } else {
                    cardPhoto.setVisibility(View.GONE);
                }
                if(fReasonReturNFullModels.get(i).getFLAG_SIG().contentEquals("Y")) {
                    cardSig.setVisibility(View.VISIBLE);
                } else {
                    cardSig.setVisibility(View.GONE);
                }
                if(fReasonReturNFullModels.get(i).getFLAG_BAR().contentEquals("Y")) {
                    btnScanBarcode.setVisibility(View.VISIBLE);
                } else {
                    btnScanBarcode.setVisibility(View.GONE);
                }
                if(fReasonReturNFullModels.get(i).getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else {
                    txtInputLayoutNote.setVisibility(View.GONE);
                }
            }
        });

        cardPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent intent = new Intent(getContext(), CameraActivity.class);
                // Passes the target File so the camera screen writes straight to the path that
                // onLoadPhoto later checks.
                intent.putExtra("file", photoFile);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        try {
                            // Refreshes the preview from disk; any exception while reading the
                            // image is swallowed, leaving the previous display.
                            onLoadPhoto();
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        cardSig.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), SignatureActivity.class);
                // Only the name is passed; onLoadSig looks it up in the image folder after the
                // screen returns OK.
                intent.putExtra("signame", sigName);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onLoadSig();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        btnScanBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransitionForResult(new Intent(getContext(), ScanQRCodeActivity.class),
                        new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    // A missing result or null data throws here and is caught
                                    // below, as is a scan that doesn't match; in both cases the
                                    // flag stays false with no message to the user.
                                    if (data.getStringExtra("result").contentEquals(App.getfCustmstModel().getDATA01())) {
                                        // Recolouring the button is the only visible sign that the
                                        // scan was accepted.
                                        btnScanBarcode.setBorderColor(R.color.colorPrimary);
                                        btnScanBarcode.setButtonColor(R.color.colorPrimary);
                                        isTakenBarcode = true;
                                    }
                                } catch (Exception e) {

                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Shows any photo or signature already on disk under these names, such as files kept after
        // an earlier save, since onDestroy deletes them only when no OK result was set.
        onLoadPhoto();
        onLoadSig();
    }

    private void onLoadPhoto() {
        // The file's existence alone decides the state: if present, the bitmap shows and the
        // camera prompt hides; if not, the image is cleared and the prompt returns.
        if (FileHelper.exists(App.getImageFolder(), photoName)) {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder()+ photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        } else {
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        }
    }

    private void onLoadSig() {
        // Same existence-driven toggle as onLoadPhoto, but for the signature image and its icon
        // and label.
        if (FileHelper.exists(App.getImageFolder(), sigName)) {
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigName));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        } else {
            imgSig.setImageBitmap(null);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        }
    }

    public void onSave() {
        // Stays empty unless the reason requires a photo, so the delivery header stores a photo
        // name only when a photo was required.
        String tempPath = "";
        // The checks run in the order photo, signature, barcode, note; the first one that fails
        // shows a warning and returns, so nothing is written until all required items are present.
        if (fReasonReturNFullModel.getFLAG_CAP().contentEquals("Y")) {
            if(FileHelper.exists(App.getImageFolder(), photoName)) {
                tempPath = photoName;
            } else {
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.warning))
                        .setMessage(getTranslation(R.string.message_takephoto))
                        .setDelayPositive(App.getDelayShort())
                        .setPositiveText(getTranslation(R.string.ok))
                        .setOnPositiveClicked(new OnClickListener() {
                            // The positive handler does nothing; the dialog only informs, and the
                            // user stays on this screen to fill in what is missing.
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
                return;
            }
        }

        if(fReasonReturNFullModel.getFLAG_SIG().contentEquals("Y")) {
            if(!FileHelper.exists(App.getImageFolder(), sigName)) {
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.warning))
                        .setMessage(getTranslation(R.string.message_signaturebeforesave))
                        .setDelayPositive(App.getDelayShort())
                        .setPositiveText(getTranslation(R.string.ok))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
                return;
            }
        }

        if(fReasonReturNFullModel.getFLAG_BAR().contentEquals("Y")) {
            // Checks the flag set by the scan callback rather than any file, since a scan leaves
            // nothing on disk.
            if(!isTakenBarcode)
            {
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.warning))
                        .setMessage(getTranslation(R.string.message_scanbeforesave))
                        .setDelayPositive(App.getDelayShort())
                        .setPositiveText(getTranslation(R.string.ok))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
                return;
            }
        }

        if (fReasonReturNFullModel.getFLAG_FT().contentEquals("Y")) {
            // Whitespace-only text counts as empty because of the trim; the stored note below is
            // the untrimmed text.
            if (txtInputEdFreeText.getText().toString().trim().contentEquals("")) {
                new OcarinaDialog(getAppCompatActivity())
                        .setViewType(DialogTypeEnum.BASIC)
                        .cancelable(false)
                        .setTitle(getTranslation(R.string.warning))
                        .setMessage(getTranslation(R.string.message_notescannotbeempty))
                        .setDelayPositive(App.getDelayShort())
                        .setPositiveText(getTranslation(R.string.ok))
                        .setOnPositiveClicked(new OnClickListener() {
                            @Override
                            public void onClick() {
                            }
                        })
                        .show();
                return;
            }
        }

        // Stores the displayed "KODE - KET" text, the photo name or an empty string, and the note
        // on the current delivery held by App.
        fDeliverDAOImpl.updateReason(App.getDeliveryObject(), spinnerReason.getText().toString(), tempPath, txtInputEdFreeText.getText().toString());

        // The detail row's keys come from the current delivery and customer, and its date is the
        // transaction date; photo and signature fields stay empty here.
        FDeliverD2Model fDeliverD2Model = new FDeliverD2Model();
        fDeliverD2Model.setNOSEQ(App.getDeliveryObject().getNOSEQ());
        fDeliverD2Model.setDOCNO(App.getDeliveryObject().getDOCNO());
        fDeliverD2Model.setSONO(App.getDeliveryObject().getSONO());
        fDeliverD2Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fDeliverD2Model.setNOREF(App.getDeliveryObject().getNOREF());
        fDeliverD2Model.setNOPOL(App.getDeliveryObject().getNOPOL());
        fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
        fDeliverD2Model.setTGL(App.getfParamModel().getTRANSDATE());
        fDeliverD2Model.setREASON("2");
        fDeliverD2Model.setFOTO("");
        fDeliverD2Model.setSIG("");
        // INVNO is set a second time with the same value, so the result is unchanged.
        fDeliverD2Model.setINVNO(App.getDeliveryObject().getINVNO());
        fDeliverD2Model.setCREATEDATE(DateTimeHelper.getDateTimeNow());

        // Acts as an upsert, so saving again for the same delivery replaces the row instead of
        // adding a duplicate, assuming exist matches on the row's keys.
        if(fDeliverD2DAOImpl.exist(fDeliverD2Model)) {
            fDeliverD2DAOImpl.update(fDeliverD2Model);
        } else {
            fDeliverD2DAOImpl.insert(fDeliverD2Model);
        }

        // Must come before onClose, because onDestroy reads this result to decide whether to keep
        // the photo and signature files.
        setResult(Activity.RESULT_OK);
        onClose();
    }

    /**
     * Has the View-parameter shape that Android layout onClick handlers use, and simply delegates
     * to onClose.
     */
    public void onClose(View view) {
        onClose();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Discard the captured photo and signature unless the reason was saved
        if(getResultActivity() != Activity.RESULT_OK) {
            FileHelper.delete(photoFile);
            FileHelper.delete(App.getImageFolder(), sigName);
        }
    }

    @Override
    public void onClose() {
        // Finishes without setting a result, so unless onSave ran first, onDestroy removes the
        // captured files.
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key so its default action doesn't run; the Back key in
        // particular can't dismiss the screen. Every other key returns false without reaching the
        // superclass handler.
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
