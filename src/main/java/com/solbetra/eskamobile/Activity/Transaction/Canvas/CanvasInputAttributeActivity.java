/*
 * Collects the attributes for a canvas order: a term of payment and, when form config shows it, a
 * product line. The window cannot be dismissed by an outside touch or the back key. onInstance
 * loads the TOP choices either from the current order or from the customer's term,
 * onComponentController fills both spinners with "code - name" entries, and onFillLayout
 * preselects the customer's term. onSave reads the codes back from the spinner text, checks the
 * required choices and passes them to CanvasHelper.onValidateLicense, which can close the activity
 * through a callback. onCancel closes without saving and clears order state held in App.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasInputAttributeActivity extends BaseActivity {

    private CardView cardDiscount;
    private SkySpinner spinnerTOP, spinnerPrlin;
    private SkyTextView textView, txtTitleTOP, txtTitlePrlin;
    private ArrayAdapter<String> topsAdapter, prlinAdapter;
    private SkyButton btnSave;
    private LinearLayout linearprlin;
    private FPrlinDAOImpl fPrlinDAOImpl;
    private ArrayList<FPrlinModel> fPrlinModels;
    private FPrlinPrcDAOImpl fPrlinPrcDAOImpl;
    private ArrayList<FPrlinPrcModel> fPrlinPrcModels;
    private ArrayList<FTopModel> fTopModels;
    private FTopDAOImpl fTopDAOImpl;
    private String productline;
    private String salesman;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasinputattribute);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        setFinishOnTouchOutside(false);
        // Resets App's discount code every time this screen opens, before any attribute is chosen.
        App.setDiscCode("");

        fPrlinModels = new ArrayList<>();
        fPrlinPrcModels = new ArrayList<>();
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());

        fTopModels = new ArrayList<>();
        fTopDAOImpl = new FTopDAOImpl(getContext());

        // When App's product TOP value is 1, the choices come from the day count read for the
        // current order number. Otherwise they come from the customer's CTERM, with a blank term
        // sent as "0".
        if (App.getProductTOP() == 1) {
            int topByOrder = new FTopDAOImpl(getContext()).getSDayTOPbyOrder(App.getfJualHModel().getORDERNO());
            fTopModels = fTopDAOImpl.readAllByTopByProduct(topByOrder);
        } else {
            String customerTop = (App.getfCustmstModel().getCTERM().contentEquals("")? "0" : App.getfCustmstModel().getCTERM());
            fTopModels = fTopDAOImpl.readAllByBelowTop(customerTop);
        }
    }

    @Override
    public void onComponent() {
        // Card View
        cardDiscount = findViewById(R.id.cardDiscount);

        // Spinner
        spinnerTOP = findViewById(R.id.spinnerTOP);

        // Text View
        textView = findViewById(R.id.textView);
        txtTitleTOP = findViewById(R.id.txtTitleTOP);

        // Button
        btnSave = findViewById(R.id.btnSave);

        //chooseproductline
        linearprlin = findViewById(R.id.linearprlin);
        spinnerPrlin = findViewById(R.id.spinnerPrlin);
        txtTitlePrlin = findViewById(R.id.txtTitlePrlin);

    }

    @Override
    public void onComponentController() {
        // Text View
        textView.setText(getTranslation(R.string.canvas));
        txtTitleTOP.setText(getTranslation(R.string.term_of_payment));

        // Spinner
        spinnerTOP.setHint(getTranslation(R.string.select_top));

        // Button
        btnSave.setText(getTranslation(R.string.save));

        //text view prlin
        txtTitlePrlin.setText(getTranslation(R.string.prlin));
        spinnerPrlin.setHint(getTranslation(R.string.select_productline));


        // Window Layout Params
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // Spinner TOPs
        List<String> topsList = new ArrayList<>();
        for (FTopModel fTopModel : fTopModels) {
            // The " - " separator matters: onSave splits the chosen text on it and keeps the part
            // before it, so "7 - Cash" yields "7".
            topsList.add(fTopModel.getTOP1() + " - " + fTopModel.getKET());
        }
        topsAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, topsList);
        spinnerTOP.setAdapter(topsAdapter);
        // The listener is empty; the TOP code is read from the spinner text only when saving.
        spinnerTOP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });

        // Spinner Prlin
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_CHOOSEPRLIN)) {
            linearprlin.setVisibility(View.VISIBLE);
            List<String> prlinList = new ArrayList<>();
            // isUsingPrcTable chooses between the FPrlinPrc and FPrlin DAOs and models, here and
            // in the branch below.
            if (App.isUsingPrcTable()) {
                fPrlinPrcModels = fPrlinPrcDAOImpl.readPrlinPrinciple();
            } else {
                fPrlinModels = fPrlinDAOImpl.readPrlinPrinciple();
            }
            if(App.isUsingPrcTable()) {
                // With a blank TEAM_ORIGIN, the list uses the readPrlinPrinciple result loaded
                // above. Otherwise the list is read again by team origin and that earlier result
                // is not used.
                if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                    for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                        prlinList.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                    }
                } else {
                    for (FPrlinPrcModel fPrlinPrcModel: fPrlinPrcDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN())) {
                        prlinList.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                    }
                }
            } else {
                if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                    for (FPrlinModel fPrlinModel : fPrlinModels) {
                        prlinList.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                    }
                } else {
                    for (FPrlinModel fPrlinModel: fPrlinDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN())) {
                        prlinList.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                    }
                }
            }
            prlinAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, prlinList);
            spinnerPrlin.setAdapter(prlinAdapter);
            spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps only the code before " - "; onSave recomputes it from the spinner text
                    // anyway.
                    productline = spinnerPrlin.getText().toString().split(" - ")[0];;
                }
            });
        } else {
            linearprlin.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout() {
        // Preselects the customer's own term as "CTERM - KET", the same format the list uses, so
        // onSave can split it. A blank term leaves the spinner empty.
        if (!App.getfCustmstModel().getCTERM().contentEquals("")) {
            spinnerTOP.setText(App.getfCustmstModel().getCTERM() + " - " + new FTopDAOImpl(getContext()).read(App.getfCustmstModel().getCTERM()).getKET());
        }
    }

    /**
     * Takes a View, the signature Android needs for a layout onClick handler.
     */
    public void onSave(View view) {
        // Empty spinner text splits into a single empty string, so index 0 always exists and a
        // blank top means nothing was chosen.
        String top = spinnerTOP.getText().toString().split(" - ")[0];
        if (top.contentEquals("")) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selecttop_save))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                        }
                    })
                    .show();
        } else {
            if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_CHOOSEPRLIN)) {
                // Read again here, so preselected or typed text is used too. When the section is
                // hidden, nothing assigns productline, and it reaches the helper as null.
                productline = spinnerPrlin.getText().toString().split(" - ")[0];
                // A blank product line is rejected only when the config marks it mandatory;
                // otherwise it is passed on blank.
                if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.CANVAS_CHOOSEPRLIN)) {
                    if (productline.contentEquals("")) {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.warning))
                                .content(getTranslation(R.string.message_selectproductline))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {

                                    }
                                })
                                .show();
                    } else {
                        onSetupAttribute(top);
                    }
                } else {
                    onSetupAttribute(top);
                }
            } else {
                onSetupAttribute(top);
            }
        }
    }

    /**
     * This method never finishes the activity itself; the activity closes only if CanvasHelper
     * runs the given callback.
     */
    private void onSetupAttribute(String top) {
        CanvasHelper.onValidateLicense(getContext(), top, productline,
                () -> onClose());

    }

    /**
     * Clears App's filter keyword and order-creation flag, then closes without saving any
     * attribute.
     */
    public void onCancel(View view) {
        App.setFilterKeyword("");
        App.setOnCreateOrder(false);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Back is swallowed along with camera, call and home; with outside touches also ignored, the
     * user can leave only through save or cancel.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
