/*
 * Shows one row per sub-brand the current customer has not bought, and gives each row a
 * RptProdNotecBrandModel that its spinner, note field, camera and signature listeners fill in.
 * Every change goes through onSaveData, which replaces the customer/sub-brand row in the report
 * table once a reason is set. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order, because each one uses what the previous one set up. The right icon
 * checks rptProdNotecBrandModels before it returns RESULT_OK. The cancel path deletes the
 * customer's saved rows and the NBB image files whose names match the ones the rows build.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSubBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecBrandDaoImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.RptProdNotecBrandModel;
import com.solbetra.eskamobile.Object.NotBuyBrandObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.FileHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Collects a reason (FNOTEC type BUY_BRAND) for each sub-brand the current customer has not
 * bought. Each reason may ask for a note, a photo or a signature. Every change is written at once
 * to RPT_PROD_NOTEC_BRAND; the right icon returns RESULT_OK once every sub-brand has a complete
 * reason, and leaving through the left icon discards this customer's reasons.
 */
public class ReasonNotBuyBrandActivity extends BaseActivity {
    private LinearLayoutCompat linearReason;
    private SkyAppBar skyAppBar;
    /**
     * Sub-brands still lacking a reason; each becomes one row in onFillLayout.
     */
    private ArrayList<NotBuyBrandObject> notBuyBrandObjects;
    /**
     * Reason choices in spinner order, so a spinner position is also an index into this list.
     */
    private ArrayList<FNotecModel> fNotecModels;
    /**
     * One model per displayed row, in the same order; these are what the right icon validates.
     */
    private ArrayList<RptProdNotecBrandModel> rptProdNotecBrandModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnotbuybrand);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Read once: the query leaves out sub-brands that already carry a reason, so reading it
        // again after a save would drop rows from the screen.
        notBuyBrandObjects = new FSubBrandDAOImpl(getContext()).readNotBuyBrand(App.getfCustmstModel().getCUSTNO());
        fNotecModels = new FNotecDAOImpl(getContext()).readNotBuyBrandList();
        rptProdNotecBrandModels = new ArrayList<>();
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearReason = (LinearLayoutCompat) findViewById(R.id.linearReason);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.reason_notbuysubbrand));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelReason();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unset reasons are checked before the flag check, so the first message covers a
                // row with no reason at all.
                if (!onReasonValidation()) {
                    SkyToast.warning(getContext(), getTranslation(R.string.message_inputallreason), Toast.LENGTH_LONG).show();
                } else if (!onFlagValidation()) {
                    SkyToast.warning(getContext(), getTranslation(R.string.message_inputallflagreason), Toast.LENGTH_LONG).show();
                } else {
                    SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                    // The result must be set before onClose calls finish so the caller receives
                    // RESULT_OK.
                    setResult(RESULT_OK);
                    onClose();
                }
            }
        });
    }

    private void onCancelReason() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_exitwithoutsave))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // This deletes by customer number only, so it removes every sub-brand's
                        // saved row for this customer.
                        new RptProdNotecBrandDaoImpl(getContext()).deleteByCustno(App.getfCustmstModel().getCUSTNO());
                        // The prefix has no sub-brand or date. The "PHOTO_"/"SIG_" + prefix start
                        // and the "_NBB.jpg" end passed below match the names of every row built
                        // in onFillLayout.
                        String prefix = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_"
                                + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_";
                        FileHelper.deletes(App.getImageFolder(), "PHOTO_" + prefix, "_NBB.jpg");
                        FileHelper.deletes(App.getImageFolder(), "SIG_" + prefix, "_NBB.jpg");

                        // RESULT_CANCELED tells the caller that no reasons were kept.
                        setResult(RESULT_CANCELED);
                        onClose();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    private boolean onReasonValidation() {
        // A row counts as answered once its REASON is not empty. With no rows at all, the method
        // returns true.
        for (RptProdNotecBrandModel model : rptProdNotecBrandModels) {
            if (model.getREASON().contentEquals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every row's reason must have the note, photo and signature that its FNOTEC flags ask for.
     */
    private boolean onFlagValidation() {
        for (RptProdNotecBrandModel model : rptProdNotecBrandModels) {
            FNotecModel fNotecModel = readReason(model.getREASON());
            if (fNotecModel == null) {
                // A code missing from fNotecModels has no flags to check, so the row passes.
                continue;
            }
            // The note is trimmed, so a note of only spaces counts as missing.
            if (fNotecModel.getFLAG_FT().contentEquals("Y") && model.getREASON_NOTE().trim().contentEquals("")) {
                return false;
            }
            if (fNotecModel.getFLAG_CAP().contentEquals("Y") && model.getPHOTO().contentEquals("")) {
                return false;
            }
            if (fNotecModel.getFLAG_SIG().contentEquals("Y") && model.getSIG().contentEquals("")) {
                return false;
            }
        }
        return true;
    }

    /**
     * Linear search by KODE. It returns the first match, or null when no reason has that code.
     */
    private FNotecModel readReason(String kode) {
        for (FNotecModel fNotecModel : fNotecModels) {
            if (fNotecModel.getKODE().contentEquals(kode)) {
                return fNotecModel;
            }
        }
        return null;
    }

    @Override
    public void onFillLayout() {
        // Views and models are cleared together, so a rebuild keeps exactly one model per inflated
        // row.
        linearReason.removeAllViews();
        rptProdNotecBrandModels.clear();

        // Labels read "KODE - KET" in fNotecModels order, so a spinner position maps straight back
        // to its reason.
        List<String> spinnerArray = new ArrayList<>();
        for (FNotecModel fNotecModel : fNotecModels) {
            spinnerArray.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
        }

        // The row's model and views are final locals, so each row's listeners update only that
        // row.
        for (final NotBuyBrandObject object : notBuyBrandObjects) {
            final RptProdNotecBrandModel model = new RptProdNotecBrandModel();
            model.setRID(App.getfParamModel().getREGION());
            model.setEID(App.getfParamModel().getENTITY());
            model.setBID(App.getfParamModel().getDISTID());
            model.setSLSNO(App.getfParamModel().getSLSNO());
            model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            model.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
            model.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            model.setPRLIN(object.getPRLIN());
            model.setPRLINNAME(object.getPRLINAME());
            model.setBRAND(object.getBRAND());
            model.setBRANDNAME(object.getBRANDNAME());
            model.setSUBBRAND(object.getSUBBRAND());
            model.setSUBBRANDNAME(object.getSUBBRANDNAME());
            // The type BUY_BRAND marks these rows as not-bought-brand reasons.
            model.setREASON_TYPE("BUY_BRAND");
            rptProdNotecBrandModels.add(model);

            final View v = getLayoutInflater().inflate(R.layout.new_row_reasonnottagging, null);
            final SkyTextView txtSFId = (SkyTextView) v.findViewById(R.id.txtSFId);
            final SkyTextView txtSFName = (SkyTextView) v.findViewById(R.id.txtSFName);
            final SkyTextView txtTakePhoto = (SkyTextView) v.findViewById(R.id.txtTakePhoto);
            final SkyTextView txtTakeSig = (SkyTextView) v.findViewById(R.id.txtTakeSig);
            final LinearLayoutCompat linearPhotoSig = (LinearLayoutCompat) v.findViewById(R.id.linearPhotoSig);
            final SkySpinner spinnerReason = (SkySpinner) v.findViewById(R.id.spinnerReason);
            final TextInputLayout txtInputLayoutNote = (TextInputLayout) v.findViewById(R.id.txtInputLayoutNote);
            final TextInputEditText txtInputNote = (TextInputEditText) v.findViewById(R.id.txtInputNote);
            final RelativeLayout relativePhoto = (RelativeLayout) v.findViewById(R.id.relativePhoto);
            final RelativeLayout relativeSignature = (RelativeLayout) v.findViewById(R.id.relativeSignature);
            final ImageView imgPhoto = (ImageView) v.findViewById(R.id.imgPhoto);
            final ImageView imgCamera = (ImageView) v.findViewById(R.id.imgCamera);
            final ImageView imgSig = (ImageView) v.findViewById(R.id.imgSig);
            final ImageView imgIconSig = (ImageView) v.findViewById(R.id.imgIconSig);

            spinnerReason.setHint(getTranslation(R.string.select_reason));
            txtInputNote.setHint(getTranslation(R.string.note));
            txtTakePhoto.setText(getTranslation(R.string.take_photo));
            txtTakeSig.setText(getTranslation(R.string.take_signature));
            // The note and the photo/signature area stay hidden until a reason asks for them.
            txtInputLayoutNote.setVisibility(View.GONE);
            linearPhotoSig.setVisibility(View.GONE);

            // Every row's adapter uses the same label list.
            spinnerReason.setAdapter(new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, spinnerArray));

            txtSFId.setText(object.getSUBBRAND());
            txtSFName.setText(object.getSUBBRANDNAME());

            linearReason.addView(v);

            // Names end in the sub-brand, so each row keeps its own photo and signature.
            final String suffix = App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_"
                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + object.getSUBBRAND().replace("/", "") + "_"
                    + App.getfParamModel().getTRANSDATE().replace("-", "") + "_NBB.jpg";
            // For example, DISTID "D1", SLSNO "S2", CUSTNO "C/01" and SUBBRAND "X/9" give
            // "PHOTO_D1_S2_C01_X9_", then the date digits, then "_NBB.jpg".
            final String photoName = "PHOTO_" + suffix;
            final String sigName = "SIG_" + suffix;

            spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // The position indexes fNotecModels directly, which works because the labels
                    // were built in that order.
                    FNotecModel fNotecModel = fNotecModels.get(position);
                    txtInputLayoutNote.setVisibility(fNotecModel.getFLAG_FT().contentEquals("Y") ? View.VISIBLE : View.GONE);
                    relativePhoto.setVisibility(fNotecModel.getFLAG_CAP().contentEquals("Y") ? View.VISIBLE : View.GONE);
                    relativeSignature.setVisibility(fNotecModel.getFLAG_SIG().contentEquals("Y") ? View.VISIBLE : View.GONE);
                    // The container is shown when the reason needs a photo, a signature or both.
                    // Inside it, each part shows only if flagged.
                    if (fNotecModel.getFLAG_CAP().contentEquals("Y") || fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                        linearPhotoSig.setVisibility(View.VISIBLE);
                    } else {
                        linearPhotoSig.setVisibility(View.GONE);
                    }
                    // This stops a note typed under an earlier reason from being saved with a
                    // reason that takes none.
                    if (!fNotecModel.getFLAG_FT().contentEquals("Y")) {
                        model.setREASON_NOTE("");
                    }

                    // The reason must be set before onSaveData, which skips models whose REASON is
                    // empty.
                    model.setREASON(fNotecModel.getKODE());
                    model.setREASON_DESC(fNotecModel.getKET());
                    onSaveData(model);
                }
            });

            txtInputNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This runs on every keystroke. Before a reason is chosen, onSaveData writes
                    // nothing, but the note stays in the model and is written with the first
                    // reason picked.
                    model.setREASON_NOTE(s.toString());
                    onSaveData(model);
                }
            });

            relativePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The camera screen gets the full target path under the image folder.
                    intent.putExtra("file", new File(App.getImageFolder() + photoName));
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // A RESULT_OK alone is not enough: PHOTO is set only if the file is
                            // really on disk.
                            if (FileHelper.exists(App.getImageFolder(), photoName)) {
                                model.setPHOTO(photoName);
                                imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photoName));
                                imgCamera.setVisibility(View.GONE);
                                txtTakePhoto.setVisibility(View.GONE);
                                onSaveData(model);
                            }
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
                    // The signature screen gets only the file name, not the full path.
                    intent.putExtra("signame", sigName);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // As with the photo, SIG is set only when the signature file exists.
                            if (FileHelper.exists(App.getImageFolder(), sigName)) {
                                model.setSIG(sigName);
                                imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sigName));
                                imgIconSig.setVisibility(View.GONE);
                                txtTakeSig.setVisibility(View.GONE);
                                onSaveData(model);
                            }
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            });
        }
    }

    /**
     * One row per customer and sub-brand: the old row is dropped and the current one written. A
     * row is written only once it has a reason.
     */
    private void onSaveData(RptProdNotecBrandModel model) {
        // A model with no reason is never written, so validation and the stored rows only cover
        // chosen reasons.
        if (model.getREASON().contentEquals("")) {
            return;
        }
        RptProdNotecBrandDaoImpl rptProdNotecBrandDao = new RptProdNotecBrandDaoImpl(getContext());
        // Delete then insert replaces the row. Inserting alone would add a second row for the same
        // sub-brand.
        if (rptProdNotecBrandDao.isExist(model.getCUSTNO(), model.getSUBBRAND())) {
            rptProdNotecBrandDao.deleteSubBrand(model.getCUSTNO(), model.getSUBBRAND());
        }
        rptProdNotecBrandDao.insert(model);
    }

    @Override
    public void onClose() {
        // finish comes first, and the slide animation then replaces the default exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back cannot close the screen and leaving goes
        // through the app bar icons. Other keys return false and are not handled here.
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
