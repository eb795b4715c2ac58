/*
 * Lets the user pick a product line for the current customer and, once a location fix arrives,
 * saves a display header for it and moves on to the detail screen. The spinner is filled from
 * readPrlinPrinciple() with entries written as code, " - ", name, and only the code part is kept.
 * onSave refuses an empty choice and a product line that already has a record for the customer's
 * CUSTNO. Otherwise onSetupAttribute builds the record, saves it, stores it in App for the
 * following screens and closes this one.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayPrlinInputActivity extends BaseActivity {
    private LinearLayout linearprlin;
    private SkySpinner spinnerPrlin;
    private SkyTextView textView,txtTitlePrlin;
    private SkyButton btnSave;

    private ArrayAdapter<String> prlinAdapter;
    private ArrayList<FPrlinModel> fPrlinModels;
    private FPrlinDAOImpl fPrlinDAOImpl;
    /**
     * Product line code cut from the spinner text; set on item click and again on save.
     */
    private String productline;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_displayprlininputattribute);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Touches outside this window do not finish the activity, so it closes only through save,
        // cancel or onClose.
        setFinishOnTouchOutside(false);
        fPrlinModels = new ArrayList<>();
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        linearprlin = findViewById(R.id.linearprlin);
        spinnerPrlin = findViewById(R.id.spinnerPrlin);
        textView = findViewById(R.id.textView);
        txtTitlePrlin = findViewById(R.id.txtTitlePrlin);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.display_product));
        txtTitlePrlin.setText(getTranslation(R.string.prlin));
        spinnerPrlin.setHint(getTranslation(R.string.select_productline));
        btnSave.setText(getTranslation(R.string.save));

        // Full width, height wrapped to the content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        linearprlin.setVisibility(View.VISIBLE);

        ArrayList<String> prlins = new ArrayList<>();
        // Replaces the list created in onInstance with the DAO result; each label is added in the
        // same order as its model.
        fPrlinModels = fPrlinDAOImpl.readPrlinPrinciple();
        for (FPrlinModel model : fPrlinModels) {
            prlins.add(model.getPRLIN() + " - " + model.getPRLINAME());
        }
        prlinAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, prlins);
        spinnerPrlin.setAdapter(prlinAdapter);
        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Keeps the text before the first " - ": for an entry "A1 - Name" this yields
                // "A1".
                productline = spinnerPrlin.getText().toString().split(" - ")[0];
            }
        });
    }

    @Override
    public void onFillLayout() {
        linearprlin.setVisibility(View.VISIBLE);
    }

    public void onSave(View view) {
        // Read again from the spinner text at save time so the value matches what the field shows
        // even if no item click occurred; with nothing selected the text is empty, split returns a
        // single empty string, and the warning branch runs.
        productline = spinnerPrlin.getText().toString().split(" - ")[0];
        if (productline.contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selectproductline))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    }).show();
        } else {
            // A product line that already has a record for this customer is refused here with a
            // warning.
            if (new FDisplayPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), productline)) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_prlinalreadyexist))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        }).show();
            } else {
                onSetupAttribute(productline);
            }
        }
    }
    /**
     * The document number is read before the coordinate request. The screen stays open until the
     * location arrives and the record is stored; the callback then starts the detail screen and
     * closes this one.
     */
    private void onSetupAttribute(final String prlin){
        // The document number comes from ParameterHelper for the current route flag and becomes
        // the record's ORDERNO, the key the detail and note screens read back through App.
        final String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                final FDisplayPrlinModel model = new FDisplayPrlinModel();
                model.setORDERNO(docno);
                model.setSLSNO(App.getfParamModel().getSLSNO());
                // ORDERDATE holds the date only and TIMEIN the date and time, both taken from the
                // device clock when the location callback runs.
                model.setORDERDATE(DateTimeHelper.getDateNow());
                model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                // Latitude and longitude are stored as text via Double.toString.
                model.setLA(Double.toString(coordinate.getLatitude()));
                model.setLG(Double.toString(coordinate.getLongitude()));
                model.setPRLIN(prlin);

                // Existence is checked again when the location arrives: an existing record for
                // this customer and product line is updated, otherwise a new one is inserted, and
                // both paths share the same follow-up.
                if(new FDisplayPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(),prlin)){
                    if (new FDisplayPrlinDAOImpl(getContext()).update(model)) {
                        // The saved model becomes the current transaction in App before the detail
                        // screen starts, since that screen reads its order number from there.
                        App.setfDisplayPrlinModel(model);
                        App.setMenuCode("M123");
                        DisplayPrlinInputActivity.this.startActivity(new Intent(DisplayPrlinInputActivity.this.getContext(), DisplayPrlinDetailActivity.class));
                        onClose();
                    } else {
                        // On a failed save a warning is shown and this screen stays open.
                        showSaveFailed();
                    }
                }else{
                    if (new FDisplayPrlinDAOImpl(getContext()).insert(model)) {
                        App.setfDisplayPrlinModel(model);
                        App.setMenuCode("M123");
                        DisplayPrlinInputActivity.this.startActivity(new Intent(DisplayPrlinInputActivity.this.getContext(), DisplayPrlinDetailActivity.class));
                        onClose();
                    } else {
                        showSaveFailed();
                    }
                }
            }
        });
    }

    private void showSaveFailed() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.warning))
                .content(getTranslation(R.string.message_failedsavedata))
                .positiveText(getTranslation(R.string.ok))
                .show();
    }
    public void onCancel(View view) {
        // Clears the shared filter keyword held in App before closing.
        App.setFilterKeyword("");
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These four key codes are consumed so their default handling is not run; all other keys
        // return false.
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
