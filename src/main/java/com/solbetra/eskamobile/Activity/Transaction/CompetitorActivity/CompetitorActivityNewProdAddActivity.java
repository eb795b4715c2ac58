/*
 * Records a competitor's new product from a full-window, dialog-style screen. The user types a
 * product code or name, then picks a principle, a brand and a variant from cascading spinners fed
 * by local DAOs, and may add a note. A form-config map held by App decides which fields show and
 * which are mandatory. With no config entries, product, principle and brand are always required.
 * onSave builds an FMasterTempModel and asks whether to take a photo through CameraActivity;
 * onSaveData then inserts or updates the record, updates the customer's last visit report and
 * returns RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.CompetitorActivity;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlavourDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterTempDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FFlavourModel;
import com.solbetra.eskamobile.Model.FMasterTempModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Model.MFormConfigModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CompetitorActivityNewProdAddActivity extends BaseActivity {

        private SkyTextView txtPcode, txtPrinciple, txtBrand, txtTitleFlavour, txtSave, txtCancel;
        private SkySpinner spinnerPrlin, spinnerBrand, spinnerFlavour;
        private FBrandDAOImpl fBrandDAOImpl;
        private FMasterTempDAOImpl fMasterTempDAOImpl;
        private FPrlinDAOImpl fPrlinDAOImpl;
        /**
         * Loaded only when App.isUsingPrcTable() is true; otherwise it stays null, and it is only
         * read on that same branch.
         */
        private ArrayList<FPrlinPrcModel> fPrlinPrcModels;
        /**
         * Empty until a principle is picked. The spinner click listeners use its emptiness to
         * decide whether a principle has been chosen yet.
         */
        private ArrayList<FBrandModel> fBrandModels;
        private ArrayList<FFlavourModel> fFlavourModels;
        /**
         * Starts as an empty list and is replaced only when the prc table is not in use.
         */
        private ArrayList<FPrlinModel> fPrlinModels;
        private EditText edPcode;
        private AppCompatEditText appCompatEdNote;
        /**
         * Record under construction. onSave fills it, and it is carried through the camera dialog
         * to onSaveData, which persists it.
         */
        private FMasterTempModel fMasterTempModel;
        /**
         * Set only when the user agrees to take a photo; path is the full file location handed to
         * CameraActivity.
         */
        private String photoName, path;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.new_activity_competitoractivitynewprodadd);

            // Order matters: onInstance loads the principle lists that onComponentController turns
            // into spinner entries, and views must be bound before they are configured.
            onInstance();
            onComponent();
            onComponentController();
            onFillLayout();
        }

        @Override
        public void onInstance() {
            fBrandModels = new ArrayList<>();
            fFlavourModels = new ArrayList<>();
            fPrlinModels = new ArrayList<>();
            fMasterTempModel = new FMasterTempModel();
            fBrandDAOImpl = new FBrandDAOImpl(this);
            fMasterTempDAOImpl = new FMasterTempDAOImpl(this);
            fPrlinDAOImpl = new FPrlinDAOImpl(this);
            // The same flag picks the principle source here, the list used to fill spinnerPrlin,
            // and the variant query in the brand listener.
            if (App.isUsingPrcTable()){
                fPrlinPrcModels = new FPrlinPrcDAOImpl(this).readPrlinCompetitor();
            }else {
                fPrlinModels = fPrlinDAOImpl.readPrlinCompetitor();
            }
        }

        @Override
        public void onComponent() {
            edPcode = findViewById(R.id.edPcode);
            appCompatEdNote = findViewById(R.id.appCompatEdNote);
            spinnerPrlin = findViewById(R.id.spinnerPrlin);
            spinnerBrand = findViewById(R.id.spinnerBrand);
            spinnerFlavour = findViewById(R.id.spinnerFlavour);
            txtPcode = findViewById(R.id.txtPcode);
            txtPrinciple = findViewById(R.id.txtPrinciple);
            txtBrand = findViewById(R.id.txtBrand);
            txtTitleFlavour = findViewById(R.id.txtTitleFlavour);
            txtCancel = findViewById(R.id.txtCancel);
            txtSave = findViewById(R.id.txtSave);
        }

        @Override
        public void onComponentController() {
            appCompatEdNote.setHint(getTranslation(R.string.note));
            spinnerPrlin.setHint(getTranslation(R.string.select_principle));
            spinnerBrand.setHint(getTranslation(R.string.select_brand));
            spinnerFlavour.setHint(getTranslation(R.string.select_variant));
            txtPrinciple.setText(getTranslation(R.string.principle));
            txtBrand.setText(getTranslation(R.string.brand));
            txtTitleFlavour.setText(getTranslation(R.string.variant));
            txtCancel.setText(getTranslation(R.string.cancel));
            txtSave.setText(getTranslation(R.string.save));

            // The same config flag decides in onSave whether the typed text is stored as PCODENAME
            // or PCODE, and which empty-field message is shown.
            if(new MobileConfigDAOImpl(getContext()).isComptPcodename()){

                txtPcode.setText(getTranslation(R.string.product_name));
            }else{

                txtPcode.setText(getTranslation(R.string.product_code));
            }

            // Stretches the window to full size with a transparent background, and stops a touch
            // outside from closing the screen, so only Save or Cancel can end it.
            getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
            getWindow().setBackgroundDrawableResource(R.color.transparent);
            setFinishOnTouchOutside(false);

            // A field is hidden only when its config entry exists and VISIBLE is exactly "N". A
            // missing entry leaves the field visible, and contentEquals is case-sensitive, so "n"
            // does not hide it.
            if(App.getHashMapCompetitor().size() > 0){

                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRODUCT))){
                    if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRODUCT)).getVISIBLE().contentEquals("N")){

                        txtPcode.setVisibility(View.GONE);
                        edPcode.setVisibility(View.GONE);
                    }
                }

                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRINCIPLE))){
                    if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRINCIPLE)).getVISIBLE().contentEquals("N")){

                        txtPrinciple.setVisibility(View.GONE);
                        spinnerPrlin.setVisibility(View.GONE);
                    }
                }

                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_BRAND))){
                    if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_BRAND)).getVISIBLE().contentEquals("N")){

                        txtBrand.setVisibility(View.GONE);
                        spinnerBrand.setVisibility(View.GONE);
                    }
                }

                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_VARIANT))){
                    if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_VARIANT)).getVISIBLE().contentEquals("N")){

                        txtTitleFlavour.setVisibility(View.GONE);
                        spinnerFlavour.setVisibility(View.GONE);
                    }
                }

                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_NOTE))){
                    if (App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_NOTE)).getVISIBLE().contentEquals("N")){

                        appCompatEdNote.setVisibility(View.GONE);
                    }
                }

            }

            // Entries are formatted "CODE - NAME". The listeners and onSave recover the code by
            // splitting on " - " and taking index 0, so "P01 - Alpha" yields "P01".
            List<String> list = new ArrayList<>();
            if (App.isUsingPrcTable()){
                for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {

                    list.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                }
            }else {
                for (FPrlinModel fPrlinModel : fPrlinModels) {

                    list.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                }
            }

            // Brand and variant spinners start with empty adapters; they are filled only after
            // their parent spinner gets a selection.
            List<String> listbrand = new ArrayList<>();
            ArrayAdapter<String> adapterbrand = new ArrayAdapter<>(CompetitorActivityNewProdAddActivity.this, R.layout.spinner_list_item_multiline, listbrand);
            spinnerBrand.setAdapter(adapterbrand);

            List<String> listflavour = new ArrayList<>();
            ArrayAdapter<String> adapterfflavour = new ArrayAdapter<>(CompetitorActivityNewProdAddActivity.this, R.layout.spinner_list_item_multiline, listflavour);
            spinnerFlavour.setAdapter(adapterfflavour);

            ArrayAdapter<String> adapter = new ArrayAdapter<>(CompetitorActivityNewProdAddActivity.this, R.layout.spinner_list_item_multiline, list);
            spinnerPrlin.setAdapter(adapter);

            spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Reads brands for the principle code taken from the spinner text and keeps
                    // them in fBrandModels, which the click hints then consult.
                    fBrandModels = fBrandDAOImpl.readBrandList(spinnerPrlin.getText().toString().split(" - ")[0]);

                    List<String> list = new ArrayList<>();

                    for (FBrandModel model : fBrandModels) {

                        list.add(model.getBRAND() + " - " + model.getBRANDNAME());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(CompetitorActivityNewProdAddActivity.this, R.layout.spinner_list_item_multiline, list);
                    spinnerBrand.setAdapter(adapter);
                    // Clears any brand and variant shown for a previously chosen principle, so a
                    // stale child selection is not saved with the new principle.
                    spinnerBrand.setText("");
                    spinnerFlavour.setText("");
                }
            });
            spinnerBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                    // Variants depend on both the principle and the brand code. The query method
                    // follows the same prc-table flag that chose the principle source.
                    if (App.isUsingPrcTable()){
                        fFlavourModels = new FFlavourDAOImpl(CompetitorActivityNewProdAddActivity.this).readFlavourPrincipleList(spinnerPrlin.getText().toString().split(" - ")[0],spinnerBrand.getText().toString().split(" - ")[0]);

                    }else {
                        fFlavourModels = new FFlavourDAOImpl(CompetitorActivityNewProdAddActivity.this).readFlavourDistributorList(spinnerPrlin.getText().toString().split(" - ")[0],spinnerBrand.getText().toString().split(" - ")[0]);

                    }

                    List<String> list = new ArrayList<>();

                    for (FFlavourModel model : fFlavourModels) {

                        list.add(model.getKODE() + " - " + model.getKETERANGAN());
                    }

                    ArrayAdapter<String> adapter = new ArrayAdapter<>(CompetitorActivityNewProdAddActivity.this, R.layout.spinner_list_item_multiline, list);
                    spinnerFlavour.setAdapter(adapter);
                    // Clears a variant left over from an earlier brand.
                    spinnerFlavour.setText("");
                }
            });

            // Only shows a hint; it does not stop the dropdown from opening. The hint appears only
            // when no brands are loaded and no principle text is present.
            spinnerBrand.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    if (fBrandModels.isEmpty() && spinnerPrlin.getText().toString().trim().contentEquals("")) {

                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_chooseprlin), Toast.LENGTH_LONG).show();
                    }
                }
            });

            spinnerFlavour.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // Checked in order: a missing principle is reported first, and the brand
                    // message is shown only when brands are loaded but none is picked.
                    if (fBrandModels.isEmpty() && spinnerPrlin.getText().toString().trim().contentEquals("")) {

                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_chooseprlin), Toast.LENGTH_LONG).show();
                    }else if(!fBrandModels.isEmpty() && spinnerBrand.getText().toString().trim().contentEquals("")){

                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_choosebrand), Toast.LENGTH_LONG).show();
                    }
                }
            });
        }

        @Override
        public void onFillLayout() {

        }

        /**
         * Has the View-taking signature used by click handlers. Validation returns at the first
         * failing field after showing a toast; only when every check passes does it build the
         * record and open the photo dialog.
         */
        public void onSave(View view) {

            // Two validation modes. With config entries, each field is checked only if its entry
            // exists and MANDATORY is exactly "Y". Without any entries, product, principle and
            // brand are required, while variant and note are optional.
            if(App.getHashMapCompetitor().size() > 0){

                /**PRODUCT**/
                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRODUCT))){

                    if (edPcode.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRODUCT)).getMANDATORY().contentEquals("Y")) {
                        // The message matches the label chosen in onComponentController, because
                        // both read the same config flag.
                        if(new MobileConfigDAOImpl(getContext()).isComptPcodename()){

                            SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_pnameisempty), Toast.LENGTH_LONG).show();
                        }else{

                            SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_codeisempty), Toast.LENGTH_LONG).show();
                        }
                    return;
                    }
                }

                /**PRINCIPLE**/
                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRINCIPLE))){

                    if (spinnerPrlin.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_PRINCIPLE)).getMANDATORY().contentEquals("Y")) {
                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_principlesempty), Toast.LENGTH_LONG).show();
                    return;
                    }
                }

                /**BRAND**/
                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_BRAND))){

                    if (spinnerBrand.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_BRAND)).getMANDATORY().contentEquals("Y")) {
                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_brandnotselected), Toast.LENGTH_LONG).show();
                    return;
                    }
                }

                /**VARIANT**/
                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_VARIANT))){

                    if (spinnerFlavour.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_VARIANT)).getMANDATORY().contentEquals("Y")) {
                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_variantnotselected), Toast.LENGTH_LONG).show();
                    return;
                    }
                }

                /**NOTE**/
                if (App.getHashMapCompetitor().containsKey(String.valueOf(MFormConfigEnum.COMPETITORNEW_NOTE))){

                    if (appCompatEdNote.getText().toString().trim().contentEquals("") && App.getHashMapCompetitor().get(String.valueOf(MFormConfigEnum.COMPETITORNEW_NOTE)).getMANDATORY().contentEquals("Y")) {
                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_variantnotselected), Toast.LENGTH_LONG).show();
                    return;
                    }
                }
            }else{

                // Whitespace-only input counts as empty because of trim().
                if (edPcode.getText().toString().trim().contentEquals("")) {

                    if(new MobileConfigDAOImpl(getContext()).isComptPcodename()){

                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_pnameisempty), Toast.LENGTH_LONG).show();
                    }else{

                        SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_codeisempty), Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                if (spinnerPrlin.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_prlinisempty), Toast.LENGTH_LONG).show();
                    return;
                }
                if (spinnerBrand.getText().toString().trim().contentEquals("")) {
                    SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_brandnotselected), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // A fresh model, so nothing from an earlier attempt in this screen is carried over.
            fMasterTempModel = new FMasterTempModel();

            // The text goes to exactly one of PCODENAME or PCODE; the other is left unset on this
            // new model.
            if(new MobileConfigDAOImpl(getContext()).isComptPcodename()){
                fMasterTempModel.setPCODENAME(edPcode.getText().toString().trim());

            }else{
                fMasterTempModel.setPCODE(edPcode.getText().toString().trim());

            }

            // The sequence number becomes part of the existence check in onSaveData and part of
            // the photo file name.
            String noSeq = ParameterHelper.createSeqNo(getContext());
            fMasterTempModel.setSEQ(noSeq);
            fMasterTempModel.setTGL(App.getfParamModel().getTRANSDATE());
            // An empty spinner stores "", otherwise the code before " - ". For example, "B07 -
            // Beta" stores BRAND "B07". The emptiness test is untrimmed, but the stored value is
            // trimmed.
            if (spinnerPrlin.getText().toString().contentEquals("")) {
                fMasterTempModel.setPRLIN("");
            } else {
                fMasterTempModel.setPRLIN(spinnerPrlin.getText().toString().trim().split(" - ")[0]);
            }

            if (spinnerBrand.getText().toString().contentEquals("")) {
                fMasterTempModel.setBRAND("");
            } else {
                fMasterTempModel.setBRAND(spinnerBrand.getText().toString().trim().split(" - ")[0]);
            }

            if (spinnerFlavour.getText().toString().contentEquals("")) {
                // The variant code is stored in MG2.
                fMasterTempModel.setMG2("");
            } else {
                fMasterTempModel.setMG2(spinnerFlavour.getText().toString().trim().split(" - ")[0]);
            }
            // Line breaks are removed, not replaced, so "line1\nline2" is stored as "line1line2".
            fMasterTempModel.setFREETEKS(appCompatEdNote.getText().toString().replace("\n",""));
            // Fixed flag and status values for every new record written here.
            fMasterTempModel.setFLAG_KIRIM("R");
            fMasterTempModel.setSTATUS("O");

            // Nothing is persisted yet. Saving happens only from the dialog's buttons, either
            // directly or after a successful photo.
            onCameraDialog();
        }

        public void onCameraDialog() {
            // Yes opens the camera and saves only after a photo is returned; No saves at once
            // without a photo.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_takepicturenewcompt))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            // Slashes are removed from the customer number and dashes from the
                            // transaction date, so those characters do not end up in the file
                            // name. For example, DISTID "D1", SLSNO "S2", CUSTNO "C/3" and SEQ "7"
                            // give "D1-S2-C3-<date digits>-7-NEWKOMPT.jpg".
                            photoName =  App.getfParamModel().getDISTID() + "-"
                                    + App.getfParamModel().getSLSNO() + "-"
                                    + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-"
                                    + App.getfParamModel().getTRANSDATE().replace("-", "")
                                    + "-" + fMasterTempModel.getSEQ()
                                    + "-NEWKOMPT.jpg";

                            // Plain concatenation, so the image folder string must already end
                            // with a path separator.
                            path = App.getImageFolder() + photoName;
                            File cameraFile = new File(path);
                            Intent nowPhoto = new Intent(getContext(), CameraActivity.class);
                            // The File is passed as a Serializable extra under the key "file".
                            nowPhoto.putExtra("file", cameraFile);
                            // Only an OK result stores the photo name and saves. A cancelled
                            // camera leaves the record unsaved and this screen open, so the user
                            // can press Save again.
                            startActivityForResult(nowPhoto, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {

                                    try {
                                        // FOTO is set before saving so the stored row refers to
                                        // the photo file name.
                                        fMasterTempModel.setFOTO(photoName);
                                        onSaveData();
                                    } catch (Exception e) {
                                        // Pass
                                    }
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    }) .onNegative(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                    onSaveData();
                }
            })
                    .show();
        }

        public void onSaveData() {

            // Upsert keyed on PCODE, PRLIN, BRAND, MG2 and SEQ: a matching row is updated in
            // place, otherwise a new row is inserted.
            if (fMasterTempDAOImpl.exist(fMasterTempModel.getPCODE(),
                    fMasterTempModel.getPRLIN(),
                    fMasterTempModel.getBRAND(),
                    fMasterTempModel.getMG2(),
                    fMasterTempModel.getSEQ())) {
                fMasterTempDAOImpl.update(fMasterTempModel);
            } else {
                fMasterTempDAOImpl.insert(fMasterTempModel);
            }

            SkyToast.info(CompetitorActivityNewProdAddActivity.this, getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            // Reads the most recent visit report for the current customer, then passes it to
            // updateFlagActivity.
            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(CompetitorActivityNewProdAddActivity.this).readLast(App.getfCustmstModel().getCUSTNO());
            new RptVisitAnHDAOImpl(CompetitorActivityNewProdAddActivity.this).updateFlagActivity(rptVisitAnHModel);

            // RESULT_OK tells the calling screen a product was saved; it must be set before finish
            // for the caller to receive it.
            CompetitorActivityNewProdAddActivity.this.setResult(RESULT_OK);
            onClose();
        }

        @Override
        public void onClose() {

            // Closes the screen without setting a result.
            finish();
        }

        /**
         * Closes without calling setResult, so the caller receives the default RESULT_CANCELED.
         */
        public void onCancel(View view) {
            onClose();
        }

        /**
         * Returning true marks the key as handled, so Back does not close this screen and Camera
         * and Call do nothing here. Other keys return false without calling super.onKeyDown.
         */
        @Override
        public boolean onKeyDown(int keyCode, KeyEvent event) {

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
