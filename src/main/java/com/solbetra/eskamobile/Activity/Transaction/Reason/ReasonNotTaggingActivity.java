/*
 * Collects a reason code for each sales facility that the facility DAO reports as not surveyed for
 * the current customer, with an optional note, photo and signature, and stores each as a report
 * record. onFillLayout loads the facilities on a background task, and onAddView then inflates one
 * row per facility. Every row edit passes through the shared fields reason, reasonDesc, note,
 * photo and sig. A handler loads its row's array with onUseRow, changes fields, calls onSaveData
 * to insert or update that facility's record, then writes the fields back with onKeepRow. Saving
 * from the app bar checks the flag rules of every reason, and cancelling deletes the customer's
 * records and image files.
 */
package com.solbetra.eskamobile.Activity.Transaction.Reason;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Activity.SignatureActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FNotecDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesFacilityDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptProdNotecSFDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FSalesFacilityModel;
import com.solbetra.eskamobile.Model.RptProdNotecSFModel;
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
 * Extends BaseActivity, whose onInstance, onComponent, onComponentController, onFillLayout and
 * onClose hooks this class fills in; onCreate calls the first four in that order.
 */
public class ReasonNotTaggingActivity extends BaseActivity {
    private LinearLayoutCompat linearReason;
    private ProgressDialog progressDialog;
    private SkyAppBar skyAppBar;
    /**
     * Facilities listed on screen, one row each; OnGenerateReason fills it on a worker thread and
     * onAddView reads it afterwards on the main thread.
     */
    private ArrayList<FSalesFacilityModel> fSalesFacilityModels;
    /**
     * Reason list from readNotTagging. It is reassigned while each row is built, so after
     * onAddView it holds the list loaded for the last row, and every spinner listener indexes into
     * it by position.
     */
    private ArrayList<FNotecModel> fNotecModels;

    /**
     * These fields hold the values of the facility row being saved. Each row keeps its own copy
     * and loads it into these fields before a save.
     */
    private String reason, reasonDesc, note, photo, sig;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasonnottagging);
        // Order matters: views are looked up in onComponent before onComponentController attaches
        // listeners to them, and onFillLayout starts loading only once linearReason exists.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Starts empty and is replaced by the list read in OnGenerateReason.
        fSalesFacilityModels = new ArrayList<>();
        // photo and sig start as empty strings, matching the last two slots of each row array;
        // reason, reasonDesc and note stay null until a row loads its values.
        photo = "";
        sig = "";
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearReason = (LinearLayoutCompat) findViewById(R.id.linearReason);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.reason_nottagging));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelReason();
            }
        });
        // The right icon confirms the screen. It reloads the not-surveyed facilities for the
        // customer and refuses while the DAO still returns any, then runs the per-reason flag
        // check; only when both pass does it return RESULT_OK and close. Records are already
        // written as the user edits, so nothing is saved here.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FSalesFacilityDAOImpl fSalesFacilityDAO = new FSalesFacilityDAOImpl(getContext());
                // Local list read fresh from the database; the field of the same name is left
                // untouched.
                ArrayList<FSalesFacilityModel> fSalesFacilityModels = fSalesFacilityDAO.readAllNotSurveyed(App.getfCustmstModel().getCUSTNO());
                if (fSalesFacilityModels.size() > 0) {
                    SkyToast.warning(getContext(), getTranslation(R.string.message_inputallreason), Toast.LENGTH_LONG).show();
                } else {
                    if (onReasonValidation()) {
                        SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                        setResult(RESULT_OK);
                        onClose();
                    } else {
                        SkyToast.warning(getContext(), getTranslation(R.string.message_inputallflagreason), Toast.LENGTH_LONG).show();
                    }
                }
            }
        });
    }

    /**
     * Asks before leaving without saving. On yes, it deletes every report record for the customer
     * and, only if that delete reports success, removes the image files, sets RESULT_CANCELED and
     * closes. If the delete returns false the activity stays open. Choosing no does nothing.
     */
    private void onCancelReason() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_exitwithoutsave))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        RptProdNotecSFDAOImpl rptProdNotecSFDAO = new RptProdNotecSFDAOImpl(getContext());
                        if (rptProdNotecSFDAO.delete(App.getfCustmstModel().getCUSTNO())) {
                            // These prefixes repeat the start of the names built in the photo and
                            // signature handlers, DISTID_SLSNO_CUSTNO with slashes stripped, and
                            // are passed with the _SFR.jpg suffix to FileHelper.deletes. For
                            // DISTID D1, SLSNO S2 and CUSTNO A/12 the photo prefix is
                            // PHOTO_D1_S2_A12_.
                            String photos = "PHOTO_" + App.getfParamModel().getDISTID() + "_" +
                                    App.getfParamModel().getSLSNO() + "_" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "_";
                            String sigs = "SIG_" + App.getfParamModel().getDISTID() + "_" +
                                    App.getfParamModel().getSLSNO() + "_" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "_";

                            FileHelper.deletes(App.getImageFolder(), photos, "_SFR.jpg");
                            FileHelper.deletes(App.getImageFolder(), sigs, "_SFR.jpg");

                            setResult(RESULT_CANCELED);
                            onClose();
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    }
                })
                .show();
    }

    /**
     * Returns false as soon as any saved record for the customer, under a reason whose FLAG_SIG,
     * FLAG_CAP or FLAG_FT is Y, has an empty signature, photo or note respectively. Otherwise it
     * returns true, including when there are no reasons or no records. Records are read per
     * customer and reason code, so a flag only binds records that picked that reason.
     */
    private boolean onReasonValidation() {
        FNotecDAOImpl fNotecDAO = new FNotecDAOImpl(getContext());
        ArrayList<FNotecModel> fNotecModels = fNotecDAO.readNotTagging();
        for (FNotecModel fNotecModel : fNotecModels) {
            RptProdNotecSFDAOImpl rptProdNotecSFDAO = new RptProdNotecSFDAOImpl(getContext());
            ArrayList<RptProdNotecSFModel> rptProdNotecSFModels = rptProdNotecSFDAO.readReason(
                    App.getfCustmstModel().getCUSTNO(),
                    fNotecModel.getKODE()
            );

            // Checked in the order signature, photo, note; the first empty required value ends the
            // whole check.
            if (fNotecModel.getFLAG_SIG().contentEquals("Y")) {
                for (RptProdNotecSFModel model : rptProdNotecSFModels) {
                    if (model.getSIG().contentEquals("")) {
                        return false;
                    }
                }
            }

            if (fNotecModel.getFLAG_CAP().contentEquals("Y")) {
                for (RptProdNotecSFModel model : rptProdNotecSFModels) {
                    if (model.getPHOTO().contentEquals("")) {
                        return false;
                    }
                }
            }

            if (fNotecModel.getFLAG_FT().contentEquals("Y")) {
                for (RptProdNotecSFModel model : rptProdNotecSFModels) {
                    if (model.getREASON_NOTE().contentEquals("")) {
                        return false;
                    }
                }
            }
        }
        return true;
    }

    @Override
    public void onFillLayout() {
        // Loading runs off the main thread; onAddView is called from onPostExecute once the list
        // is ready.
        OnGenerateReason onGenerateReason = new OnGenerateReason();
        onGenerateReason.execute();
    }

    private void onAddView() {
        // Clearing first means running this again rebuilds the rows instead of appending
        // duplicates.
        linearReason.removeAllViews();

        for (final FSalesFacilityModel fSalesFacilityModel : fSalesFacilityModels) {
            // Per-row copy of reason, reasonDesc, note, photo and sig, in that slot order. The
            // handlers below capture this array, so each row keeps its own values between events
            // while sharing the activity fields.
            final String[] row = new String[]{null, null, null, "", ""};
            final View v = getLayoutInflater().inflate(R.layout.new_row_reasonnottagging, null);
            final SkyTextView txtSFId = (SkyTextView) v.findViewById(R.id.txtSFId);
            final SkyTextView txtSFName = (SkyTextView) v.findViewById(R.id.txtSFName);
            final SkyTextView txtTakePhoto = (SkyTextView) v.findViewById(R.id.txtTakePhoto);
            final SkyTextView txtTakeSig = (SkyTextView) v.findViewById(R.id.txtTakeSig);
            final LinearLayoutCompat linearReasonNotTagging = (LinearLayoutCompat) v.findViewById(R.id.linearReasonNotTagging);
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

            // The note field and the photo/signature area stay hidden until a chosen reason's
            // flags ask for them.
            txtInputLayoutNote.setVisibility(View.GONE);
            linearPhotoSig.setVisibility(View.GONE);

            // The reason list is read again for every facility row. Spinner entries take the form
            // KODE - KET, which the item listener later splits apart.
            FNotecDAOImpl fNotecDAO = new FNotecDAOImpl(getContext());
            fNotecModels = new ArrayList<>();
            fNotecModels = fNotecDAO.readNotTagging();

            List<String> spinnerArray = new ArrayList<String>();
            for (FNotecModel fNotecModel : fNotecModels) {
                spinnerArray.add(fNotecModel.getKODE() + " - " + fNotecModel.getKET());
            }

            ArrayAdapter<String> spinnerReasonAdapter = new ArrayAdapter<String>(
                    getContext(), R.layout.spinner_list_item_multiline, spinnerArray
            );
            spinnerReason.setAdapter(spinnerReasonAdapter);

            txtSFId.setText(fSalesFacilityModel.getSERIALNUMBER());
            txtSFName.setText(fSalesFacilityModel.getNAME_SF());

            linearReason.addView(v);

            // On a pick, the flags of the chosen reason decide what is shown. A reason without
            // FLAG_FT clears the stored note, but the text in the field stays. Photo and signature
            // values are not cleared when their areas hide. linearPhotoSig is only ever made
            // visible in this listener, so it stays shown once any reason has needed a photo or
            // signature.
            spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
                    onUseRow(row);

                    if (fNotecModels.get(position).getFLAG_FT().contentEquals("Y")) {
                        txtInputLayoutNote.setVisibility(View.VISIBLE);
                    } else {
                        txtInputLayoutNote.setVisibility(View.GONE);
                        note = "";
                    }

                    if (fNotecModels.get(position).getFLAG_CAP().contentEquals("Y")) {
                        linearPhotoSig.setVisibility(View.VISIBLE);
                        relativePhoto.setVisibility(View.VISIBLE);
                    } else {
                        relativePhoto.setVisibility(View.GONE);
                    }

                    if (fNotecModels.get(position).getFLAG_SIG().contentEquals("Y")) {
                        linearPhotoSig.setVisibility(View.VISIBLE);
                        relativeSignature.setVisibility(View.VISIBLE);
                    } else {
                        relativeSignature.setVisibility(View.GONE);
                    }

                    // Code and description are split out of the spinner text. For "R01 - Shop
                    // closed" reason is R01 and reasonDesc is Shop closed; only the part between
                    // the first and second " - " becomes the description. If the text is blank,
                    // reason becomes empty and reasonDesc keeps its current value.
                    if (!spinnerReason.getText().toString().trim().contentEquals("")) {
                        reason = spinnerReason.getText().toString().split(" - ")[0].trim();
                        reasonDesc = spinnerReason.getText().toString().split(" - ", -1)[1].trim();
                    } else {
                        reason = "";
                    }

                    // Saves at once, then copies the updated fields back into this row's array.
                    onSaveData(fSalesFacilityModel, reason, reasonDesc);
                    onKeepRow(row);
                }
            });

            // On each text change the row is loaded, the full text is stored as the note and the
            // record is rewritten; the row array is updated after the save.
            txtInputNote.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    try {
                        onUseRow(row);
                        note = txtInputNote.getText().toString();
                        onSaveData(fSalesFacilityModel, reason, reasonDesc);
                        onKeepRow(row);
                    } catch (Exception ex) {
                        // If anything in the load or save throws, the note text is cleared.
                        txtInputNote.setText("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });

            // The file name is fixed per customer, facility and transaction date:
            // PHOTO_DISTID_SLSNO_CUSTNO_IDSF_TRANSDATE_SFR.jpg, with slashes removed from CUSTNO
            // and dashes removed from the date.
            relativePhoto.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    final String photoName = "PHOTO_" +
                            App.getfParamModel().getDISTID() + "_" +
                            App.getfParamModel().getSLSNO() + "_" +
                            App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" +
                            fSalesFacilityModel.getID_SF() + "_" +
                            App.getfParamModel().getTRANSDATE().replace("-", "") + "_SFR.jpg";

                    final String photoPath = App.getImageFolder() + photoName;
                    File photoFile = new File(photoPath);

                    // An existing file opens in PhotoViewerActivity with canDelete set; otherwise
                    // CameraActivity is started with the target File. In both cases a RESULT_OK
                    // reply rereads the file through onLoadPhoto, which stores the name, or an
                    // empty string if the file is gone, and saves the record.
                    if (photoFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", photoName);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    onUseRow(row);
                                    onLoadPhoto(fSalesFacilityModel, imgPhoto, imgCamera, txtTakePhoto, photoName);
                                    onKeepRow(row);
                                } catch (Exception ex) {

                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(), CameraActivity.class);
                        intent.putExtra("file", photoFile);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    onUseRow(row);
                                    onLoadPhoto(fSalesFacilityModel, imgPhoto, imgCamera, txtTakePhoto, photoName);
                                    onKeepRow(row);
                                } catch (Exception ex) {
                                    // Errors while loading the picture are only logged; onKeepRow
                                    // is then skipped, so the row array keeps its earlier values.
                                    Log.i("error", ex.toString());
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }

                }
            });

            // Same flow as the photo, using a SIG_ prefix on an otherwise equal name.
            // SignatureActivity receives the bare file name as signame instead of a File.
            relativeSignature.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // This local sig shadows the field; the field is only set through
                    // onLoadSignature.
                    final String sig = "SIG_" +
                            App.getfParamModel().getDISTID() + "_" +
                            App.getfParamModel().getSLSNO() + "_" +
                            App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" +
                            fSalesFacilityModel.getID_SF() + "_" +
                            App.getfParamModel().getTRANSDATE().replace("-", "") + "_SFR.jpg";
                    final String sigPath = App.getImageFolder() + sig;
                    final File sigFile = new File(sigPath);

                    if (sigFile.exists()) {
                        Intent intent = new Intent();
                        intent.putExtra("path", App.getImageFolder());
                        intent.putExtra("fileName", sig);
                        intent.putExtra("canDelete", true);
                        intent.setClass(getContext(), PhotoViewerActivity.class);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    onUseRow(row);
                                    onLoadSignature(fSalesFacilityModel, imgSig, imgIconSig, txtTakeSig, sig);
                                    onKeepRow(row);
                                } catch (Exception ex) {

                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    } else {
                        Intent intent = new Intent(getContext(), SignatureActivity.class);
                        intent.putExtra("signame", sig);
                        startActivityForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                try {
                                    onUseRow(row);
                                    onLoadSignature(fSalesFacilityModel, imgSig, imgIconSig, txtTakeSig, sig);
                                    onKeepRow(row);
                                } catch (Exception ex) {

                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Loads one row's saved values into the shared fields; it must run before any code that reads
     * those fields for a save.
     */
    private void onUseRow(String[] row) {
        reason = row[0];
        reasonDesc = row[1];
        note = row[2];
        photo = row[3];
        sig = row[4];
    }

    /**
     * Copies the shared fields back into the row array so the next event for this row starts from
     * them; it is skipped when the handler throws first.
     */
    private void onKeepRow(String[] row) {
        row[0] = reason;
        row[1] = reasonDesc;
        row[2] = note;
        row[3] = photo;
        row[4] = sig;
    }

    /**
     * The parameter photo is the file name, so the field is reached as this.photo. A missing file
     * resets the image, shows the camera prompt and stores an empty name; an existing file is
     * decoded into imgPhoto. Either way the record is then saved with the new value, which is how
     * a deletion in the viewer reaches the database.
     */
    private void onLoadPhoto(FSalesFacilityModel fSalesFacilityModel, ImageView imgPhoto, ImageView imgCamera, SkyTextView txtTakePhoto, String photo) {
        File photoFile = new File(App.getImageFolder() + photo);

        if (!photoFile.exists()) {
            this.photo = "";
            imgPhoto.setImageBitmap(null);
            imgPhoto.setImageResource(R.color.transparent);
            imgCamera.setVisibility(View.VISIBLE);
            txtTakePhoto.setVisibility(View.VISIBLE);
        } else {
            this.photo = photo;
            imgPhoto.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + photo));
            imgCamera.setVisibility(View.GONE);
            txtTakePhoto.setVisibility(View.GONE);
        }

        onSaveData(fSalesFacilityModel, reason, reasonDesc);
    }

    /**
     * Same as onLoadPhoto for the signature image, storing the file name or an empty string in the
     * sig field.
     */
    private void onLoadSignature(FSalesFacilityModel fSalesFacilityModel, ImageView imgSig, ImageView imgIconSig, SkyTextView txtTakeSig, String sig) {
        File sigFile = new File(App.getImageFolder() + sig);

        if (!sigFile.exists()) {
            this.sig = "";
            imgSig.setImageBitmap(null);
            imgSig.setImageResource(R.color.transparent);
            imgIconSig.setVisibility(View.VISIBLE);
            txtTakeSig.setVisibility(View.VISIBLE);
        } else {
            this.sig = sig;
            imgSig.setImageBitmap(ImageHelper.readFromFile(App.getImageFolder() + sig));
            imgIconSig.setVisibility(View.GONE);
            txtTakeSig.setVisibility(View.GONE);
        }

        onSaveData(fSalesFacilityModel, reason, reasonDesc);
    }

    /**
     * Builds the full record from app parameters, the current customer, the facility id, the two
     * arguments, and the note, photo and sig fields, so those fields must already hold this row's
     * values. A record matched by customer and ID_SF is updated if present, otherwise inserted, so
     * repeated calls for one facility keep a single record.
     */
    private void onSaveData(FSalesFacilityModel fSalesFacilityModel, String reason, String reasonDesc) {
        RptProdNotecSFModel rptProdNotecSFModel = new RptProdNotecSFModel();
        rptProdNotecSFModel.setRID(App.getfParamModel().getREGION());
        rptProdNotecSFModel.setEID(App.getfParamModel().getENTITY());
        rptProdNotecSFModel.setBID(App.getfParamModel().getDISTID());
        rptProdNotecSFModel.setSLSNO(App.getfParamModel().getSLSNO());
        rptProdNotecSFModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        rptProdNotecSFModel.setID_SF(fSalesFacilityModel.getID_SF());

        rptProdNotecSFModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        rptProdNotecSFModel.setREASON_ID(reason);
        rptProdNotecSFModel.setREASON_DESC(reasonDesc);
        rptProdNotecSFModel.setREASON_NOTE(note);
        rptProdNotecSFModel.setPHOTO(photo);
        rptProdNotecSFModel.setSIG(sig);
        // Every save marks the record with flag A, whether it is inserted or updated.
        rptProdNotecSFModel.setFLAG_KIRIM("A");

        if (new RptProdNotecSFDAOImpl(getContext()).isExist(App.getfCustmstModel().getCUSTNO(),
                fSalesFacilityModel.getID_SF()
        )) {
            new RptProdNotecSFDAOImpl(getContext()).update(rptProdNotecSFModel);
        } else {
            new RptProdNotecSFDAOImpl(getContext()).insert(rptProdNotecSFModel);
        }
    }

    @Override
    public void onClose() {
        finish();
    }

    /**
     * Shows a non-cancelable spinner dialog, reads the customer's not-surveyed facilities into the
     * field on a worker thread, then builds the rows and dismisses the dialog on the main thread.
     * The result string is always null and unused.
     */
    private class OnGenerateReason extends AsyncTask<String, Void, String> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(ReasonNotTaggingActivity.this);
            progressDialog.setTitle("Please Wait...");
            progressDialog.setMessage("Loading...");
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            FSalesFacilityDAOImpl fSalesFacilityDAO = new FSalesFacilityDAOImpl(getContext());
            fSalesFacilityModels = fSalesFacilityDAO.readAllNotSurveyed(App.getfCustmstModel().getCUSTNO());
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            onAddView();
            // Dismissed only after the rows are added, so the screen stays blocked until every row
            // exists.
            progressDialog.dismiss();
        }
    }
}
