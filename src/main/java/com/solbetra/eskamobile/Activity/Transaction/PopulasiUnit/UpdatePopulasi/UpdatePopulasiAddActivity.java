/*
 * Lets the user set the plant and the active status of the unit held in App's shared master
 * populasi model, then writes it back. onComponentController fills the plant picker with one "code
 * - name" line for each FPlantModel row, and fills the status picker from two fixed strings.
 * onFillLayout shows the unit's identifying text from the shared model. onSave re-reads both
 * pickers and validates them in order. It refuses a plant that already has a display prlin for the
 * current customer, and only then updates the shared model, persists it and closes. Because back
 * is consumed, the form closes only through onSave or onCancel.
 */
package com.solbetra.eskamobile.Activity.Transaction.PopulasiUnit.UpdatePopulasi;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterPopulasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlantDAOImpl;
import com.solbetra.eskamobile.Model.FPlantModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class UpdatePopulasiAddActivity extends BaseActivity {

    private LinearLayout linearplant;
    private SkySpinner spinnerPlant;
    private SkySpinner spinnerStatus;
    private SkyTextView textView;
    private SkyTextView txtTitlePlant;
    private SkyTextView txtTitleStatus;
    private EditText edVinNo;
    private EditText edLambungNo;
    private SkyButton btnSave;
    /**
     * Replaced by the DAO's readAll result in onComponentController; each entry becomes one line
     * in the plant picker.
     */
    private ArrayList<FPlantModel> fPlantModels;
    private ArrayAdapter<String> plantAdapter;
    private FPlantDAOImpl fPlantDAOImpl;
    /**
     * Plant code, the text before the first " - " of the picked line; onSave recomputes it and
     * does not rely on this value.
     */
    private String plant;
    private String statuspopulasi;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_updatepopulasi);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // A touch outside the window does not finish this activity; it closes only through
        // onClose.
        setFinishOnTouchOutside(false);
        fPlantModels = new ArrayList<>();
        fPlantDAOImpl = new FPlantDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        linearplant = findViewById(R.id.linearplant);
        spinnerPlant = findViewById(R.id.spinnerPlant);
        spinnerStatus = findViewById(R.id.spinnerStatus);
        textView = findViewById(R.id.textView);
        txtTitlePlant = findViewById(R.id.txtTitlePlant);
        txtTitleStatus = findViewById(R.id.txtTitleStatus);
        edVinNo = findViewById(R.id.edVinNo);
        edLambungNo = findViewById(R.id.edLambungNo);
        btnSave = findViewById(R.id.btnSave);

    }

    @Override
    public void onComponentController() {

        textView.setText(getTranslation(R.string.update_populasi));
        txtTitlePlant.setText(getTranslation(R.string.plan));
        spinnerPlant.setHint(getTranslation(R.string.select_plant));
        txtTitleStatus.setText(getTranslation(R.string.status));
        spinnerStatus.setHint(getTranslation(R.string.select_status));
        btnSave.setText(getTranslation(R.string.save));

        // The window stretches to full width, and its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        linearplant.setVisibility(View.VISIBLE);

        List<String> plants = new ArrayList<String>();
        fPlantModels = fPlantDAOImpl.readAll();
        for (FPlantModel fPlantModel : fPlantModels) {
            // A code "P01" with name "North Depot" gives "P01 - North Depot". The click listener
            // and onSave split on this same separator, so the two must stay in step.
            plants.add(fPlantModel.getSELLINGPOINTCODE() + " - " + fPlantModel.getSELLINGPOINTNAME());
        }

        plantAdapter = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, plants);
        spinnerPlant.setAdapter(plantAdapter);
        spinnerPlant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // split(" - ")[0] keeps only the code: "P01 - North Depot" gives "P01".
                plant = spinnerPlant.getText().toString().split(" - ")[0];
            }
        });


        List<String> status = new ArrayList<String>();
        // onSetupAttribute stores these labels as they are in the model's INACTIVE field, so
        // changing this text changes the saved value.
        status.add("Active");
        status.add("Non Active");

        ArrayAdapter<String> statusplan = new ArrayAdapter<String>(this, R.layout.spinner_list_item_multiline, status);
        spinnerStatus.setAdapter(statusplan);
        spinnerStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                statuspopulasi = spinnerStatus.getText().toString();
            }
        });

    }

    @Override
    public void onFillLayout() {
        linearplant.setVisibility(View.VISIBLE);
        // If NO_LAMBUNG is empty, only the truck type is shown; otherwise both are joined, e.g.
        // type "TX" and number "12" give "TX - 12". The VIN field below follows the same rule with
        // MATERIAL_SN and VIN.
        if (App.getfMasterPopulasiModel().getNO_LAMBUNG().contentEquals("")) {
            edLambungNo.setText(App.getfMasterPopulasiModel().getTRUCKTYPE());
        } else {
            edLambungNo.setText(App.getfMasterPopulasiModel().getTRUCKTYPE() + " - " + App.getfMasterPopulasiModel().getNO_LAMBUNG());
        }
        if (App.getfMasterPopulasiModel().getVIN().contentEquals("")) {
            edVinNo.setText(App.getfMasterPopulasiModel().getMATERIAL_SN());
        } else {
            edVinNo.setText(App.getfMasterPopulasiModel().getMATERIAL_SN() + " - " + App.getfMasterPopulasiModel().getVIN());
        }
    }

    public void onSave(View view) {
        // Both values are read straight from the picker text, not from the click-listener fields,
        // so what is checked is what the picker shows. With nothing picked the text is empty, and
        // "".split(" - ")[0] is also "", which the checks below catch.
        statuspopulasi = spinnerStatus.getText().toString();
        plant = spinnerPlant.getText().toString().split(" - ")[0];

        // Checks run in this order: status, plant, then existing prlin. The first failure shows a
        // warning and returns without saving.
        if (statuspopulasi.contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selectstatus))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
            return;
        }

        if (plant.contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selectplant))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
            return;
        }

        // Blocks a plant that already has a display prlin for the customer number from
        // App.getfCustmstModel().
        if (new FDisplayPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), plant)) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_prlinalreadyexist))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
            return;
        }
        onSetupAttribute(plant, statuspopulasi);
    }


    private void onSetupAttribute(String Plant, String Status) {
        // Changes the shared model in place before persisting it. UpdatePopulasiDetailActivity
        // refreshes its row from this same shared model.
        App.getfMasterPopulasiModel().setINACTIVE(Status);
        App.getfMasterPopulasiModel().setPLANT(Plant);

        new FMasterPopulasiDAOImpl(getContext()).update(App.getfMasterPopulasiModel());
        onClose();
    }


    /**
     * Clears the app-wide filter keyword, then closes without saving anything.
     */
    public void onCancel(View view) {
        App.setFilterKeyword("");
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back cannot dismiss the form; any other key
        // returns false and gets default handling.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
