/*
 * Dialog-style screen that picks a product line for the current customer and opens or records the
 * distribution order header before moving to the detail screen. The spinner is filled from
 * FPrlinDAOImpl.readPrlinPrinciple(), with entries shown as "code - name". onSave takes the code
 * part, rejects an empty choice, and rejects a product line the customer already has. It then
 * builds the header with the current coordinate, stores it in App, and starts
 * DisplayDistPrlinDetailActivity.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin;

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
import com.solbetra.eskamobile.DAOImpl.FDistribusiPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FDistribusiPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DisplayDistPrlinInputActivity extends BaseActivity {

    /**
     * LinearLayout
     **/
    private LinearLayout linearprlin;

    /**
     * SkyTextView
     **/
    private SkyTextView textView, txtTitlePrlin;

    /**
     * SkyButton
     **/
    private SkyButton btnSave;

    private SkySpinner spinnerPrlin;

    /**
     * ArrayList
     **/
    private ArrayList<FPrlinModel> fPrlinModels;

    /**
     * DAO
     **/
    private FPrlinDAOImpl fPrlinDAOImpl;

    private ArrayAdapter<String> prlinAdapter;

    /**
     * Code part of the chosen spinner entry. It is set on item click and set again from the
     * spinner text in onSave.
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
        // Touching outside this dialog-style window does not close it.
        setFinishOnTouchOutside(false);
        fPrlinModels = new ArrayList<>();
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        linearprlin = (LinearLayout) findViewById(R.id.linearprlin);
        spinnerPrlin = (SkySpinner) findViewById(R.id.spinnerPrlin);
        textView = (SkyTextView) findViewById(R.id.textView);
        txtTitlePrlin = (SkyTextView) findViewById(R.id.txtTitlePrlin);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        textView.setText(new FMenuDAOImpl(getContext()).read("M124").getKET());
        txtTitlePrlin.setText(getTranslation(R.string.prlin));
        spinnerPrlin.setHint(getTranslation(R.string.select_productline));
        btnSave.setText(getTranslation(R.string.save));
        // Makes the window full width and only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        linearprlin.setVisibility(View.VISIBLE);

        List<String> spinnerArryPrlin = new ArrayList<String>();
        fPrlinModels = fPrlinDAOImpl.readPrlinPrinciple();
        for (FPrlinModel model : fPrlinModels) {
            // Entry text is PRLIN + " - " + PRLINAME, and the code is later recovered by splitting
            // on " - ".
            spinnerArryPrlin.add(model.getPRLIN() + " - " + model.getPRLINAME());
        }
        prlinAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, spinnerArryPrlin);
        spinnerPrlin.setAdapter(prlinAdapter);
        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Takes the text before the first " - ". For example, "A01 - Snacks" gives "A01".
                productline = spinnerPrlin.getText().toString().split(" - ")[0];
            }
        });
    }

    @Override
    public void onFillLayout() {
        linearprlin.setVisibility(View.VISIBLE);
    }

    public void onSave(View view) {
        // Read again from the spinner text, so the saved code matches what the field shows now.
        // Empty text splits to a single empty string, which is caught just below.
        productline = spinnerPrlin.getText().toString().split(" - ")[0];
        if(productline.contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selectproductline))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }else if(new FDistribusiPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), productline)) {
            // The customer, taken from App.getfCustmstModel(), already has a record for this
            // product line, so only a warning is shown and nothing is saved.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_prlinalreadyexist))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                        }
                    })
                    .show();
        }
        else {
            onSetupAttribute(productline);
        }
    }

    /**
     * The order number is read before the coordinate request, and the callback uses it to build
     * the header. The header holds order number, SLSNO, today's date, customer, time in, and the
     * latitude and longitude as strings. prlin only decides between update and insert.
     */
    private void onSetupAttribute(String prlin) {
        final String docno = ParameterHelper.readDocno(getContext(), App.getFlagRoute());
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                FDistribusiPrlinModel model = new FDistribusiPrlinModel();
                model.setORDERNO(docno);
                model.setSLSNO(App.getfParamModel().getSLSNO());
                model.setORDERDATE(DateTimeHelper.getDateNow());
                model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                model.setTIMEIN(DateTimeHelper.getDateTimeNow());
                model.setLA(Double.toString(coordinate.getLatitude()));
                model.setLG(Double.toString(coordinate.getLongitude()));

                // Updates when a record for this customer and product line exists, otherwise
                // inserts. On success, the model becomes App's current order, which the detail
                // screen reads for ORDERNO, and the menu code is set to M123.
                if(new FDistribusiPrlinDAOImpl(getContext()).existPrlin(App.getfCustmstModel().getCUSTNO(), prlin)) {
                    if(new FDistribusiPrlinDAOImpl(getContext()).update(model)) {
                        App.setfDistribusiPrlinModel(model);
                        App.setMenuCode("M123");
                        startActivity(new Intent(getContext(), DisplayDistPrlinDetailActivity.class));
                    }
                }
                else {
                    if(new FDistribusiPrlinDAOImpl(getContext()).insert(model)) {
                        App.setfDistribusiPrlinModel(model);
                        App.setMenuCode("M123");
                        startActivity(new Intent(getContext(), DisplayDistPrlinDetailActivity.class));
                    }
                }
            }
        });
        // Runs right after the coordinate request is made, so this screen finishes without waiting
        // for the callback that saves the header and starts the detail screen.
        onClose();
    }

    public void onCancel(View view) {
        // Clears the shared filter keyword before closing.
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
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        // Back is consumed, so only the cancel and save buttons leave this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
