/*
 * Full-window form over a transparent background for entering a gift outlet's customer name,
 * contact person, phone and city, or for editing an outlet passed in the "data" extra. Submit
 * waits for a location from App.getCoordinate, then either updates an outlet whose phone already
 * exists or inserts a new one under a generated customer number. New outlets and confirmed
 * replacements go on to GiftOutsideHelper.create, while an edited passed-in outlet is returned to
 * the caller as RESULT_OK data. The DUMMYNO parameter is the counter behind generated numbers and
 * advances only when a new outlet is inserted.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMstGiftOutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.Helper.GiftOutsideHelper;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Model.ParameterModel;
import com.solbetra.eskamobile.R;

import java.math.BigDecimal;

import me.pete.ocarinalibrary.dialog.OcarinaDialog;
import me.pete.ocarinalibrary.enumerator.DialogTypeEnum;
import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnClickListener;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyButton;

/**
 * Class Gift Product Add Outlet Activity
 **/
public class GiftProductAddOutletActivity extends BaseActivity {
    private SkyButton btnSubmit;
    private SkyButton btnCancel;

    private EditText edCustname;
    private EditText edName;
    private EditText edPhoneNumber;
    private EditText edCity;

    /**
     * Outlet received through the "data" extra, or null when none was given. When it is null, the
     * form starts empty and a duplicate phone triggers a confirmation before replacing.
     */
    private FMstGiftOutModel fMstGiftOutModel;
    private FMstGiftOutDAOImpl fMstGiftOutDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftproductaddoutlet);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMstGiftOutModel = (FMstGiftOutModel) getIntent().getSerializableExtra("data");
        fMstGiftOutDAOImpl = new FMstGiftOutDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        btnSubmit = (SkyButton) findViewById(R.id.btnSubmit);
        btnCancel = (SkyButton) findViewById(R.id.btnCancel);

        edCustname = (EditText) findViewById(R.id.edCustname);
        edName = (EditText) findViewById(R.id.edName);
        edPhoneNumber = (EditText) findViewById(R.id.edPhoneNumber);
        edCity = (EditText) findViewById(R.id.edCity);
    }

    @Override
    public void onComponentController() {
        // Stretches the window over the whole screen and ignores taps outside it, so the form
        // closes only through its buttons.
        getWindow().setLayout (LinearLayout.LayoutParams.MATCH_PARENT,
                               LinearLayout.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        if (fMstGiftOutModel != null) {
            edCustname.setText(fMstGiftOutModel.getCUSTNAME());
            edName.setText(fMstGiftOutModel.getPIC());
            edPhoneNumber.setText(fMstGiftOutModel.getTELP());
            edCity.setText(fMstGiftOutModel.getCITY());
        }
    }

    private void onSave() {
        // All saving happens inside the location callback, so nothing is stored until a coordinate
        // arrives.
        App.getCoordinate(new OnGetCoordinateListener() {
            @Override
            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                // The number is "G", then the transaction date without dashes, then DUMMYNO plus
                // one; with DUMMYNO at 41 the suffix is 42. Integer.parseInt throws if the stored
                // value is not an integer.
                String custNo = "G" + App.getfParamModel().getTRANSDATE().replace("-", "")
                              + new BigDecimal(Integer.parseInt(new ParameterDAOImpl(getContext())
                                    .read("DUMMYNO").getVALUE()) + 1);

                // This local model has the same name as the field, so the field is reached below
                // through GiftProductAddOutletActivity.this.
                final FMstGiftOutModel fMstGiftOutModel = new FMstGiftOutModel();
                fMstGiftOutModel.setCUSTNO(custNo);
                fMstGiftOutModel.setCUSTNAME(edCustname.getText().toString().trim());
                fMstGiftOutModel.setPIC(edName.getText().toString().trim());
                // Dashes are stripped before the phone is stored and checked, so 0812-345 and
                // 0812345 count as the same outlet.
                fMstGiftOutModel.setTELP(edPhoneNumber.getText().toString().replace("-", "").trim());
                fMstGiftOutModel.setCITY(edCity.getText().toString().trim());
                fMstGiftOutModel.setLA(Double.toString(coordinate.getLatitude()));
                fMstGiftOutModel.setLG(Double.toString(coordinate.getLongitude()));
                fMstGiftOutModel.setFLAG_NEW("Y");

                // Duplicates are found by phone number only, with dashes removed. An outlet that
                // already exists keeps its own number; only a new one gets the number generated above.
                if (fMstGiftOutDAOImpl.exist(fMstGiftOutModel.getTELP())) {
                    // When editing a passed-in outlet, its number is kept, the row is updated and
                    // the new values go back to the caller. No transaction is started in this
                    // case.
                    if (GiftProductAddOutletActivity.this.fMstGiftOutModel != null) {
                        fMstGiftOutModel.setCUSTNO(GiftProductAddOutletActivity.this.fMstGiftOutModel.getCUSTNO());
                        fMstGiftOutDAOImpl.update(fMstGiftOutModel);

                        Intent intent = new Intent();
                        intent.putExtra("data", fMstGiftOutModel);
                        setResult(RESULT_OK, intent);

                        onClose();
                    } else {
                        new OcarinaDialog(getAppCompatActivity())
                                .setViewType(DialogTypeEnum.BASIC)
                                .cancelable(false)
                                .setTitle("Confirmation")
                                .setMessage("This outlet is in the our data. Do you want replace with this new data?")
                                .setPositiveText("Yes")
                                .setNegativeText("No")
                                .setOnPositiveClicked(new OnClickListener() {
                                    @Override
                                    public void onClick() {
                                        // Takes the number of the stored outlet with the same
                                        // phone; if several match, the last one in readAll's order
                                        // is used. DUMMYNO is not advanced on this path.
                                        for (FMstGiftOutModel existing : fMstGiftOutDAOImpl.readAll()) {
                                            if (existing.getTELP().contentEquals(fMstGiftOutModel.getTELP())) {
                                                fMstGiftOutModel.setCUSTNO(existing.getCUSTNO());
                                            }
                                        }
                                        fMstGiftOutDAOImpl.update(fMstGiftOutModel);
                                        onTransaction(fMstGiftOutModel);
                                    }
                                })
                                .setOnNegativeClicked(new OnClickListener() {
                                    // Choosing No leaves the form open with the values already
                                    // entered.
                                    @Override
                                    public void onClick() {
                                    }
                                }).show();
                    }
                } else {
                    fMstGiftOutDAOImpl.insert(fMstGiftOutModel);

                    // DUMMYNO is read again and saved as its value plus one, so the suffix used
                    // above is not generated again by this code.
                    ParameterModel parameterModel = new ParameterModel();
                    parameterModel.setPARAMETER("DUMMYNO");
                    parameterModel.setVALUE(String.valueOf(Integer.parseInt(new ParameterDAOImpl(getContext())
                            .read("DUMMYNO").getVALUE()) + 1));
                    new ParameterDAOImpl(getContext()).update(parameterModel);

                    onTransaction(fMstGiftOutModel);
                }
            }
        });
    }

    /**
     * Starts the gift transaction for the saved outlet through the helper, then closes this form.
     */
    private void onTransaction(FMstGiftOutModel fMstGiftOutModel) {
        new GiftOutsideHelper().create(getBaseActivity(), fMstGiftOutModel);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {//Override Device Button
            case KeyEvent.KEYCODE_CAMERA: {
                return true;
            }
            case KeyEvent.KEYCODE_CALL: {
                return true;
            }
            case KeyEvent.KEYCODE_BACK: {
                return true;
            }
            case KeyEvent.KEYCODE_HOME: {
                return true;
            }
        }
        return false;
    }
}
