/*
 * Runs a dialog-style screen that shows the current unit from App's populasi model and lists
 * plants from the plant table. On save it takes the code before " - " in the chosen plant entry
 * and refuses it if empty or already stored for the current customer. Otherwise it asks App for a
 * location, builds an FDisplayPrlinModel with that code, and inserts or updates it. It then hands
 * the model to App, starts DisplayPrlinDetailActivity and closes itself. The views and DAO set up
 * in onInstance and onComponent must exist before onComponentController and onFillLayout use them.
 */
package com.solbetra.eskamobile.Activity.Transaction.Project;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin.DisplayPrlinDetailActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPlantDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FPlantModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProjectReasonDealActivity extends BaseActivity {

    private SkyTextView textView, txtTitlePlant, txtTitleStatus;
    private SkySpinner spinnerPlant, spinnerStatus;
    private EditText edVinNo, edLambungNo;
    private LinearLayout linearplant;
    private SkyButton btnSave;

    private FPlantDAOImpl fPlantDAOImpl;
    private ArrayList<FPlantModel> fPlantModels;

    /**
     * Code part of the selected plant entry. The item listener sets it and onSave sets it again
     * from the spinner text, so saving does not depend on the listener having fired.
     */
    private String productline;

    private ArrayAdapter<String> plantAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Only the layout is set here; views are looked up later in onComponent.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_reasondealorlost);
    }

    @Override
    public void onInstance() {
        // Touching outside the window does not finish the activity, so the user cannot leave this
        // dialog-like screen by accident.
        setFinishOnTouchOutside(false);
        fPlantModels = new ArrayList<>();
        // Created here because onComponentController reads all plants through it.
        fPlantDAOImpl = new FPlantDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        // Every view found here is dereferenced unguarded in onComponentController and
        // onFillLayout, so an id missing from the layout fails there.
        linearplant = (LinearLayout) findViewById(R.id.linearplant);
        spinnerPlant = (SkySpinner) findViewById(R.id.spinnerPlant);
        spinnerStatus = (SkySpinner) findViewById(R.id.spinnerStatus);
        textView = (SkyTextView) findViewById(R.id.textView);
        txtTitlePlant = (SkyTextView) findViewById(R.id.txtTitlePlant);
        txtTitleStatus = (SkyTextView) findViewById(R.id.txtTitleStatus);
        edVinNo = (EditText) findViewById(R.id.edVinNo);
        edLambungNo = (EditText) findViewById(R.id.edLambungNo);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.update_populasi));
        txtTitlePlant.setText(getTranslation(R.string.plan));
        spinnerPlant.setHint(getTranslation(R.string.select_plant));
        txtTitleStatus.setText(getTranslation(R.string.status));
        spinnerStatus.setHint(getTranslation(R.string.select_status));
        btnSave.setText(getTranslation(R.string.save));

        // Stretches the window to full width while its height follows the content.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearplant.setVisibility(View.VISIBLE);

        List<String> listplan = new ArrayList<>();
        // The list returned by the DAO replaces the empty list made in onInstance. It is turned
        // into labels whose list positions match the models.
        fPlantModels = fPlantDAOImpl.readAll();
        for (FPlantModel fPlantModel : fPlantModels) {
            // Labels are "code - name", e.g. code "P01" and name "Plant A" give "P01 - Plant A".
            // Everything before the first " - " is the code used when saving.
            listplan.add(fPlantModel.getSELLINGPOINTCODE()+" - "+fPlantModel.getSELLINGPOINTNAME());
        }
        plantAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, listplan);
        spinnerPlant.setAdapter(plantAdapter);
        spinnerPlant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads the spinner text rather than using position, so the code comes from the
                // label just chosen.
                productline = spinnerPlant.getText().toString().split(" - ")[0];
            }
        });

        List<String> liststatus = new ArrayList<>();
        // The first entry is a placeholder prompt shown as a real item.
        liststatus.add("- Choice -");
        liststatus.add("Active");
        liststatus.add("Non Active");
        ArrayAdapter<String> statusAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, liststatus);
        spinnerStatus.setAdapter(statusAdapter);

    }

    @Override
    public void onFillLayout() {
        linearplant.setVisibility(View.VISIBLE);

        // contentEquals throws on a null NO_LAMBUNG or VIN, so App's model must hold non-null
        // strings. With truck type "T1" and number "07" the field shows "T1 - 07", and with an
        // empty number it shows just "T1".
        if (App.getfMasterPopulasiModel().getNO_LAMBUNG().contentEquals(""))
            edLambungNo.setText(App.getfMasterPopulasiModel().getTRUCKTYPE());
        else
            edLambungNo.setText(App.getfMasterPopulasiModel().getTRUCKTYPE()+" - "+App.getfMasterPopulasiModel().getNO_LAMBUNG());

        // Same pattern for the serial: serial "S9" and VIN "V123" give "S9 - V123", and an empty
        // VIN leaves "S9".
        if (App.getfMasterPopulasiModel().getVIN().contentEquals(""))
            edVinNo.setText(App.getfMasterPopulasiModel().getMATERIAL_SN());
        else
            edVinNo.setText(App.getfMasterPopulasiModel().getMATERIAL_SN()+" - "+App.getfMasterPopulasiModel().getVIN());

    }

    /**
     * Its View parameter is not used, and all data comes from the spinner and App. It proceeds
     * only if the code is non-empty and not yet stored for this customer.
     */
    public void onSave(View v){
        // split(" - ")[0] returns the whole text when no separator exists. An empty spinner yields
        // "", so "P01 - Plant A" gives "P01" and "" gives "".
        productline = spinnerPlant.getText().toString().split(" - ")[0];

        if (productline.contentEquals("")){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selectproductline))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
            // Returns after showing the warning, so nothing is saved until a plant is picked.
            return;
        }

        // Blocks a second record for the same customer and code. The check runs again inside the
        // location callback.
        if (new FDisplayPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), productline)){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_prlinalreadyexist))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
            return;
        }

        onSetupAttribute(productline);
    }

    /**
     * Builds and stores the record once a location arrives. Any failure only shows a dialog and
     * keeps the screen open.
     */
    private void onSetupAttribute(final String prlin) {
        // The document number is read once, before the asynchronous location request. The callback
        // then uses this value.
        final String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // Date and time-in are taken at callback time, not click time. Coordinates are
                // kept as decimal strings, e.g. latitude -6.2 becomes "-6.2".
                FDisplayPrlinModel fDisplayPrlinModel = new FDisplayPrlinModel();
                fDisplayPrlinModel.setORDERNO(docno);
                fDisplayPrlinModel.setSLSNO(App.getfParamModel().getSLSNO());
                fDisplayPrlinModel.setORDERDATE(DateTimeHelper.getDateNow());
                fDisplayPrlinModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fDisplayPrlinModel.setTIMEIN(DateTimeHelper.getDateTimeNow());
                fDisplayPrlinModel.setLA(Double.toString(coordinate.getLatitude()));
                fDisplayPrlinModel.setLG(Double.toString(coordinate.getLongitude()));
                fDisplayPrlinModel.setPRLIN(prlin);

                // Checked again because time passes before the location arrives. A record stored
                // in the meantime is updated instead of inserted.
                if (new FDisplayPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), prlin)){
                    if (new FDisplayPrlinDAOImpl(getContext()).update(fDisplayPrlinModel)) {
                        // App must hold the new model and menu code before the detail screen
                        // starts.
                        App.setfDisplayPrlinModel(fDisplayPrlinModel);
                        App.setMenuCode("M123");
                        startActivity(new Intent(getContext(), DisplayPrlinDetailActivity.class));
                        onClose();
                    } else {
                        // On a failed write the screen stays open with its inputs, so the user can
                        // press save again.
                        showSaveFailed();
                    }
                }
                else {
                    if (new FDisplayPrlinDAOImpl(getContext()).insert(fDisplayPrlinModel)) {
                        App.setfDisplayPrlinModel(fDisplayPrlinModel);
                        App.setMenuCode("M123");
                        startActivity(new Intent(getContext(), DisplayPrlinDetailActivity.class));
                        onClose();
                    } else {
                        showSaveFailed();
                    }
                }
            }
        });
        // The screen stays open until the location arrives and the record is stored. The callback
        // then opens the detail screen and closes this one.
    }

    /**
     * A warning with only an OK button; dismissing it changes nothing.
     */
    private void showSaveFailed() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.warning))
                .content(getTranslation(R.string.message_failedsavedata))
                .positiveText(getTranslation(R.string.ok))
                .show();
    }

    @Override
    public void onClose() {
        // The custom slide transition is applied right after finish so it replaces the default
        // exit animation.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
