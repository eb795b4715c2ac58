/*
 * Shows a bottom-sheet form that records one general stock reason for the current customer, with
 * optional photo, signature, barcode and note. The reasons are read from the reason DAO once, at
 * construction, and listed in the spinner; picking one uses its four "Y" flags to show the needed
 * inputs and to build the names of the image files. Tapping the photo or signature area opens a
 * viewer if the file exists, or else the camera or signature screen, and the preview is reloaded
 * on return. onSave checks each input the reason requires, then replaces the customer's stored
 * record inside one database transaction. Hiding the sheet without a save deletes the captured
 * image files. The constructor runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, since each step uses fields or views set by the one before.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.ScanQRCodeActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Config.VariableConfig;
import com.solbetra.eskamobile.DAOImpl.FReasonGStockDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutGenDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.LogHelper;
import com.solbetra.eskamobile.Listener.OnSaveListener;
import com.solbetra.eskamobile.Model.FReasonGStockModel;
import com.solbetra.eskamobile.Model.FStokoutGenModel;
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

public class OutletStockGeneralAddBottomSheet extends BaseBottomSheet {
    private LinearLayout linearPhoto, linearSignature, linearBarcode;
    private ImageView imgIconSig, imgCamera, imgPhoto, imgSig, imgBtnSave, imgCheck;
    private RelativeLayout relativePhoto, relativeSignature;
    private TextInputEditText txtInputNote;
    private SkyTextView txtAdd, txtTitleServer, txtTakeSig, txtSignature, txtTakePhoto, txtTitlePhotoOutside;
    private SkySpinner spinnerStock;
    private TextInputLayout txtInputLayoutNote;
    private SkyButton btnBarcode;

    /**
     * Built from the image folder and photoName when the photo area is tapped, and passed to the
     * camera screen as the target to write to.
     */
    private File file;
    /**
     * photoName and signame are plain file names inside App.getImageFolder() and stay empty when
     * the chosen reason needs no such capture. barcode stays empty until a scan matches the
     * customer's DATA01.
     */
    private String photoName, signame, path, barcode;
    /**
     * The reason picked in the spinner. Its flags control which inputs are visible and which ones
     * onSave requires.
     */
    private FReasonGStockModel fReasonGStockModel;
    private ArrayList<FReasonGStockModel> fReasonGStockModels;
    private FStokoutGenModel fStokoutGenModel;

    private OnSaveListener onSaveListener;
    /**
     * Set true only by a successful save, so that the hide listener keeps the files the new record
     * points to. The hide listener sets it back to false.
     */
    private boolean isSave;
    private FStokoutGenDAOImpl fStokoutGenDAOImpl;

    /**
     * The four setup calls must stay in this order, because the listeners reference views found in
     * onComponent and the spinner needs the reason list loaded in onInstance.
     */
    public OutletStockGeneralAddBottomSheet(BaseActivity baseActivity, View contentView, View bottomSheet, int peekHeight, OnSaveListener onSaveListener) {
        super(baseActivity, contentView, bottomSheet, peekHeight);
        this.onSaveListener = onSaveListener;
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isSave = false;
        photoName = "";
        signame = "";
        barcode = "";
        fStokoutGenModel = new FStokoutGenModel();
        fReasonGStockModel = new FReasonGStockModel();

        // The DAO is kept as a field because onSave runs the delete and the insert through it.
        fStokoutGenDAOImpl = new FStokoutGenDAOImpl(getContext());
        fReasonGStockModels = new ArrayList<>();
        FReasonGStockDAOImpl fReasonGStockDAOImpl = new FReasonGStockDAOImpl(getContext());
        // This replaces the empty list made just above. The list is read once, so reasons added to
        // the table later appear only in a newly built sheet.
        fReasonGStockModels = fReasonGStockDAOImpl.readAll();
    }

    @Override
    public void onComponent() {
        btnBarcode = findViewById(R.id.btnBarcode);
        imgPhoto = findViewById(R.id.imgPhoto);
        imgCamera = findViewById(R.id.imgCamera);
        imgSig = findViewById(R.id.imgSig);
        imgCheck = findViewById(R.id.imgCheck);

        imgIconSig = findViewById(R.id.imgIconSig);
        imgBtnSave = findViewById(R.id.imgBtnSave);
        linearPhoto = findViewById(R.id.linearPhoto);
        spinnerStock = findViewById(R.id.spinnerStock);
        linearSignature = findViewById(R.id.linearSignature);
        linearBarcode = findViewById(R.id.linearBarcode);
        relativePhoto = findViewById(R.id.relativePhoto);
        relativeSignature = findViewById(R.id.relativeSignature);

        txtTakePhoto = findViewById(R.id.txtTakePhoto);
        txtTakeSig = findViewById(R.id.txtTakeSig);
        txtInputNote = findViewById(R.id.txtInputNote);
        txtInputLayoutNote = findViewById(R.id.txtInputLayoutNote);
        txtAdd = findViewById(R.id.txtAdd);
        txtTitleServer = findViewById(R.id.txtTitleServer);
        txtSignature = findViewById(R.id.txtSignature);
        txtTitlePhotoOutside = findViewById(R.id.txtTitlePhotoOutside);

    }

    @Override
    public void onComponentController() {
        txtAdd.setText(getBaseActivity().getTranslation(R.string.add));
        txtTitleServer.setText(getBaseActivity().getTranslation(R.string.choose_stock_available));
        spinnerStock.setHint(getBaseActivity().getTranslation(R.string.select_stock));
        txtInputNote.setHint(getBaseActivity().getTranslation(R.string.note));
        txtTitlePhotoOutside.setText(getBaseActivity().getTranslation(R.string.photo));
        txtTakePhoto.setText(getBaseActivity().getTranslation(R.string.customer_take_photo_outlet));
        txtSignature.setText(getBaseActivity().getTranslation(R.string.signature));
        txtTakeSig.setText(getBaseActivity().getTranslation(R.string.take_signature));
        btnBarcode.setText(getBaseActivity().getTranslation(R.string.scan));

        // Labels are built in list order, so a spinner position maps directly to the same index in
        // fReasonGStockModels. For KODE "R1" and KET "Damaged" the label is "R1 - Damaged".
        List<String> stockS = new ArrayList<>();
        for (FReasonGStockModel fReasonGStockModel : fReasonGStockModels) {
            stockS.add(fReasonGStockModel.getKODE() + " - " + fReasonGStockModel.getKET());
        }
        ArrayAdapter<String> spinnerAdapterStockS = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, stockS);
        spinnerStock.setAdapter(spinnerAdapterStockS);
        spinnerStock.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Indexes the reason list with the adapter position, which relies on the label
                // list above keeping the same order.
                fReasonGStockModel = fReasonGStockModels.get(position);

                // Files from the previous choice are deleted before the names are rebuilt, so
                // switching reasons throws away any photo or signature already taken.
                FileHelper.delete(App.getImageFolder(), photoName);
                FileHelper.delete(App.getImageFolder(), signame);

                photoName = "";
                signame = "";
                barcode = "";
                txtInputNote.setText("");
                imgCheck.setVisibility(View.GONE);

                // With DISTID "D01", SLSNO "S5" and CUSTNO "A/7", the slash is removed and the
                // dashes are stripped from TRANSDATE, giving "D01-S5-A7-<date
                // digits>-R1_STOCK_GEN.jpg" when the spinner text starts with "R1 - ".
                if (fReasonGStockModel.getFLAG_CAP().contentEquals("Y")) {
                    linearPhoto.setVisibility(View.VISIBLE);
                    photoName = App.getfParamModel()
                            .getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO()
                            .replace("/", "")
                            + "-" + App.getfParamModel()
                            .getTRANSDATE()
                            .replace("-", "") + "-" +
                            spinnerStock.getText().toString().split(" - ")[0] + "_STOCK_GEN.jpg";
                } else linearPhoto.setVisibility(View.GONE);

                // The signature name uses the reason's KODE directly rather than the spinner text,
                // and its "_SIG_STOCK_GEN.jpg" suffix keeps it apart from the photo name.
                if (fReasonGStockModel.getFLAG_SIG().contentEquals("Y")) {
                    linearSignature.setVisibility(View.VISIBLE);
                    signame = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel()
                            .getCUSTNO()
                            .replace("/", "")
                            + "-" + App.getfParamModel()
                            .getTRANSDATE()
                            .replace("-", "") + "-" + fReasonGStockModel.getKODE() + "_SIG_STOCK_GEN.jpg";
                } else linearSignature.setVisibility(View.GONE);

                // The barcode and note flags only switch visibility here. Their values are checked
                // in onSave.
                if (fReasonGStockModel.getFLAG_BAR().contentEquals("Y")) {
                    linearBarcode.setVisibility(View.VISIBLE);
                } else linearBarcode.setVisibility(View.GONE);

                if (fReasonGStockModel.getFLAG_FT().contentEquals("Y")) {
                    txtInputLayoutNote.setVisibility(View.VISIBLE);
                } else txtInputLayoutNote.setVisibility(View.GONE);

                // The files were just deleted and the names rebuilt, so both previews drop back to
                // the empty prompt unless a file already exists under the new name.
                onLoadImage();
                onLoadImageSig();
                spinnerStock.clearFocus();
            }
        });

        relativePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The folder and the name are joined directly, with no separator added here. An
                // empty photoName therefore points at the folder itself.
                path = App.getImageFolder() + photoName;
                file = new File(path);

                // An existing photo opens in the viewer with deletion allowed. Both result
                // callbacks reload the preview, because the viewer may have removed the file.
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    getBaseActivity().startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImage();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onLoadImage();
                        }
                    });
                } else {
                    // No photo yet, so the camera is given the File to write to. On cancel nothing
                    // is reloaded, since no file was created.
                    Intent i = new Intent(getContext(), CameraActivity.class);
                    i.putExtra("file", file);
                    getBaseActivity().startActivityWithTransitionForResult(i, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            try {
                                onLoadImage();
                            } catch (Exception ex) {
                                // A failure while loading the new photo is only logged, which
                                // leaves the sheet open and usable.
                                LogHelper.i("ErrorCompress 4", ex.toString());
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            }
        });

        relativeSignature.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same view-or-capture choice as for the photo, except that the signature
                // screen gets only the name, not a File.
                File _file = new File(App.getImageFolder() + signame);
                if (_file.exists()) {
                    Intent intent = new Intent(getContext(), PhotoViewerActivity.class);
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", signame);
                    intent.putExtra("canDelete", true);
                    getBaseActivity().startActivityWithTransitionForResult(intent, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImageSig();
                        }

                        @Override
                        public void onResultCancel(Intent data) {
                            onLoadImageSig();
                        }
                    });
                } else {
                    Intent i = new Intent(getContext(), SignatureActivity.class);
                    i.putExtra("signame", signame);
                    getBaseActivity().startActivityWithTransitionForResult(i, new BaseActivity.OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            onLoadImageSig();
                        }

                        // The preview is reloaded even on cancel, so whatever file exists after
                        // the screen closes decides what is shown.
                        @Override
                        public void onResultCancel(Intent data) {
                            onLoadImageSig();
                        }
                    });
                }
            }
        });
        btnBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getBaseActivity().startActivityWithTransitionForResult(new Intent(getContext(), ScanQRCodeActivity.class), new BaseActivity.OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // A scan is accepted only when it exactly equals the customer's DATA01.
                        // That value is then stored in barcode, which onSave requires when
                        // FLAG_BAR is "Y".
                        if (data.getStringExtra("result").contentEquals(App.getfCustmstModel()
                                .getDATA01())) {
                            imgCheck.setVisibility(View.VISIBLE);
                            barcode = App.getfCustmstModel().getDATA01();
                        } else {
                            imgCheck.setVisibility(View.GONE);
                            // A mismatch hides the check mark and shows a toast.
                            SkyToast.info(getContext(), getBaseActivity().getTranslation(R.string.message_qrnotaccepted), Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        imgBtnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });

        setOnShowListener(new BaseBottomSheet.OnShowListener() {
            @Override
            public void onShow() {

            }
        });

        // If no save happened, the captured files are deleted. After a save they are kept, because
        // the stored record names them. Either way the form goes back to its empty state.
        setOnHideListener(new BaseBottomSheet.OnHideListener() {
            @Override
            public void onHide() {
                if (!isSave) {
                    FileHelper.delete(App.getImageFolder(), photoName);
                    FileHelper.delete(App.getImageFolder(), signame);
                }
                isSave = false;
                photoName = "";
                signame = "";
                // Clearing the spinner text matters because onSave treats empty spinner text as
                // "no reason selected".
                spinnerStock.setText("");
                linearPhoto.setVisibility(View.GONE);
                linearSignature.setVisibility(View.GONE);
                txtInputNote.setText("");
                txtInputLayoutNote.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Puts the form into its empty state, with every optional section hidden until a reason is
     * picked.
     */
    @Override
    public void onFillLayout() {
        spinnerStock.setText("");
        photoName = "";
        signame = "";
        barcode = "";
        txtInputNote.setText("");

        // Cleared so that no earlier photo target lingers. It is rebuilt on the next photo tap.
        file = null;
        linearPhoto.setVisibility(View.GONE);
        linearSignature.setVisibility(View.GONE);
        linearBarcode.setVisibility(View.GONE);
        txtInputLayoutNote.setVisibility(View.GONE);

        fStokoutGenModel = new FStokoutGenModel();
        fReasonGStockModel = new FReasonGStockModel();
    }

    /**
     * Chooses between the stored signature bitmap and the "take signature" prompt, based only on
     * whether the file exists in the image folder.
     */
    private void onLoadImageSig() {
        if (!FileHelper.exists(App.getImageFolder(), signame)) {
            imgSig.setImageBitmap(null);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + signame));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }
    }

    /**
     * Same as onLoadImageSig, but for the photo and its camera prompt.
     */
    private void onLoadImage() {
        if (!FileHelper.exists(App.getImageFolder(), photoName)) {
            imgPhoto.setImageBitmap(null);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }
    }


    /**
     * Runs its checks in a fixed order: reason, photo, signature, barcode, note. The first failing
     * check shows a single warning dialog and returns, and the record is built only after all of
     * them pass.
     */
    private void onSave() {
        // Empty spinner text means no reason has been picked, either since construction or since
        // the last hide.
        if (spinnerStock.getText().toString().contentEquals("")) {
            new MaterialDialog.Builder(getContext()).title(getBaseActivity().getTranslation(R.string.warning)).content(getBaseActivity().getTranslation(R.string.message_stocknotselected)).positiveText(getBaseActivity().getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }).show();
            return;
        }
        // Each check pairs the reason's flag with whether the input is present, so inputs the
        // reason does not need are never required.
        if (fReasonGStockModel.getFLAG_CAP().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), photoName)) {
            new MaterialDialog.Builder(getContext()).title(getBaseActivity().getTranslation(R.string.warning)).content(getBaseActivity().getTranslation(R.string.message_takephoto)).positiveText(getBaseActivity().getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }).show();
            return;
        }
        if (fReasonGStockModel.getFLAG_SIG().contentEquals("Y") && !FileHelper.exists(App.getImageFolder(), signame)) {
            new MaterialDialog.Builder(getContext()).title(getBaseActivity().getTranslation(R.string.warning)).content(getBaseActivity().getTranslation(R.string.message_customersignature)).positiveText(getBaseActivity().getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }).show();
            return;
        }

        if (fReasonGStockModel.getFLAG_BAR().contentEquals("Y") && barcode.contentEquals("")) {
            new MaterialDialog.Builder(getContext()).title(getBaseActivity().getTranslation(R.string.warning)).content(getBaseActivity().getTranslation(R.string.message_customerbarcode)).positiveText(getBaseActivity().getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }).show();
            return;
        }

        // The note is trimmed, so a note of only spaces fails this check. The untrimmed text is
        // what gets saved.
        if (fReasonGStockModel.getFLAG_FT().contentEquals("Y") && txtInputNote.getText().toString().trim().contentEquals("")) {
            new MaterialDialog.Builder(getContext()).title(getBaseActivity().getTranslation(R.string.warning)).content(getBaseActivity().getTranslation(R.string.message_inputnote)).positiveText(getBaseActivity().getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                }
            }).show();
            return;
        }
        // The record's session fields come from the parameter model and the customer model. BID is
        // taken from DISTID and TEAMNAME from TEAMDESC.
        fStokoutGenModel = new FStokoutGenModel();
        fStokoutGenModel.setRID(App.getfParamModel().getREGION());
        fStokoutGenModel.setEID(App.getfParamModel().getENTITY());
        fStokoutGenModel.setBID(App.getfParamModel().getDISTID());
        fStokoutGenModel.setSLSNO(App.getfParamModel().getSLSNO());
        fStokoutGenModel.setSLSNAME(App.getfParamModel().getSLSNAME());
        fStokoutGenModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        fStokoutGenModel.setTEAM(App.getfParamModel().getTEAM());
        fStokoutGenModel.setTEAMNAME(App.getfParamModel().getTEAMDESC());
        fStokoutGenModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fStokoutGenModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fStokoutGenModel.setKODE(fReasonGStockModel.getKODE());
        fStokoutGenModel.setKET(fReasonGStockModel.getKET());
        // PHOTO and SIG hold bare file names relative to the image folder. They are empty when the
        // reason did not need them.
        fStokoutGenModel.setPHOTO(photoName);
        fStokoutGenModel.setSIG(signame);
        fStokoutGenModel.setBAR(barcode);
        fStokoutGenModel.setFREETEKS(txtInputNote.getText().toString());

        // Any earlier record for this customer is removed first, so the insert replaces it rather
        // than adding a second one. Both run in one transaction, so a failed insert keeps it.
        SQLiteDatabase db = VariableConfig.getDatabase(getContext()).getWritableDatabase();
        db.beginTransaction();
        // If the delete or the insert throws, the finally block still ends the transaction without
        // it being marked successful, and the exception leaves this method before saved is read.
        boolean saved;
        try {
            fStokoutGenDAOImpl.delete(App.getfCustmstModel().getCUSTNO());
            saved = fStokoutGenDAOImpl.insert(fStokoutGenModel);
            if (saved) db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        if (saved) {
            // Set before hide() so the hide listener sees a completed save and does not delete the
            // files the new record names.
            isSave = true;

            SkyToast.success(getContext(), getBaseActivity().getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            hide();

            // The listener is notified after the sheet is hidden. It is skipped when the
            // constructor was given a null listener.
            if (onSaveListener != null) onSaveListener.onSaved();
        } else {
            // On failure the sheet stays open and the captured files stay in place, so the user
            // can try saving again.
            SkyToast.error(getContext(), getBaseActivity().getTranslation(R.string.message_failedtosavetransaction), Toast.LENGTH_LONG).show();
        }
    }
}
