package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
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
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.TypeOrderDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.TakingOrderHelper;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Model.FTopModel;
import com.solbetra.eskamobile.Model.TypeOrderModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderInputAttributeActivity extends BaseActivity {
    private SkySpinner spinnerTOP, spinnerOrderType, spinnerSls, spinnerPrlin;
    private SkyButton btnSave;
    private ArrayAdapter<String> topsAdapter, typeOrderAdapter, slsmanAdapter, prlinAdapter;
    private ArrayList<FTopModel> fTopModels;
    private SkyTextView txtDiscount, textView, txtTitleTOP, txtTitleOrderType, txtTitleSls, txtTitlePrlin, txtTitleServer;
    private ArrayList<FPrlinModel> fPrlinModels;
    private ArrayList<FPrlinPrcModel> fPrlinPrcModels;
    private FPrlinDAOImpl fPrlinDAOImpl;
    private FPrlinPrcDAOImpl fPrlinPrcDAOImpl;
    private FTopDAOImpl fTopDAOImpl;
    private boolean oos;
    private String salesman, productline;
    private LinearLayout linearSls,linearOrderType,linearprlin;
    private CardView cardDiscount;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderinputattribute);
        // Order matters here. Data lists load first, views are bound next, adapters are built from
        // those lists, and preselection runs last so it writes into spinners that already have
        // adapters.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Outside touches must not close the form, so the user has to save or cancel.
        setFinishOnTouchOutside(false);
        // Clears any discount code left from an earlier order, so a new form never starts with an
        // old code.
        App.setDiscCode("");
        oos = getIntent().getBooleanExtra("oos", false);
        fPrlinModels = new ArrayList<>();
        fPrlinPrcModels = new ArrayList<>();
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());
        fTopModels = new ArrayList<>();
        fTopDAOImpl = new FTopDAOImpl(getContext());

        // When product TOP is 1, the offered terms are limited by the day value stored for the
        // current order. Otherwise they come from the customer's CTERM, with an empty CTERM read
        // as "0".
        if (App.getProductTOP() == 1){
            FTopDAOImpl fTopDAOImpl = new FTopDAOImpl(getContext());
            int i = fTopDAOImpl.getSDayTOPbyOrder(App.getfOrderHModel().getORDERNO());
            fTopModels = this.fTopDAOImpl.readAllByTopByProduct(i);

        }else{
            fTopModels = this.fTopDAOImpl.readAllByBelowTop(App.getfCustmstModel().getCTERM().contentEquals("") ? "0" : App.getfCustmstModel().getCTERM());

        }
    }

    @Override
    public void onComponent() {
        cardDiscount = findViewById(R.id.cardDiscount);
        linearSls = findViewById(R.id.linearSls);
        linearOrderType = findViewById(R.id.linearOrderType);
        linearprlin = findViewById(R.id.linearprlin);
        spinnerTOP = findViewById(R.id.spinnerTOP);
        spinnerOrderType = findViewById(R.id.spinnerOrderType);
        spinnerSls = findViewById(R.id.spinnerSls);
        spinnerPrlin = findViewById(R.id.spinnerPrlin);
        txtDiscount = findViewById(R.id.txtDiscount);
        textView = findViewById(R.id.textView);
        txtTitleTOP = findViewById(R.id.txtTitleTOP);
        txtTitleOrderType = findViewById(R.id.txtTitleOrderType);
        txtTitleSls = findViewById(R.id.txtTitleSls);
        txtTitleServer = findViewById(R.id.txtTitleServer);
        txtTitlePrlin = findViewById(R.id.txtTitlePrlin);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.taking_order));
        txtTitleTOP.setText(getTranslation(R.string.top));
        spinnerTOP.setHint(getTranslation(R.string.select_top));
        txtTitleOrderType.setText(getTranslation(R.string.order_type));
        spinnerOrderType.setHint(getTranslation(R.string.select_ordertype));
        txtTitleSls.setText(getTranslation(R.string.salesman));
        spinnerSls.setHint(getTranslation(R.string.select_salesman));
        txtTitlePrlin.setText(getTranslation(R.string.prlin));
        spinnerPrlin.setHint(getTranslation(R.string.select_productline));
        txtTitleServer.setText(getTranslation(R.string.message_choosediscountccode));
        txtDiscount.setText(getTranslation(R.string.not_setup_caps));
        btnSave.setText(getTranslation(R.string.save));
        getWindow().setLayout(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

        List<String> stringTOP = new ArrayList<>();
        for (FTopModel fTopModel : fTopModels) {
            stringTOP.add(fTopModel.getTOP1() + " - " + fTopModel.getKET());
        }
        topsAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, stringTOP);
        spinnerTOP.setAdapter(topsAdapter);
        spinnerTOP.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
        });

        List<String> stringTypeOrder = new ArrayList<>();
        for (TypeOrderModel typeOrderModel : new TypeOrderDAOImpl(getContext()).readAll()) {
            stringTypeOrder.add(typeOrderModel.getKODE() + " - " + typeOrderModel.getDESCRIPTION());
        }
        typeOrderAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, stringTypeOrder);
        spinnerOrderType.setAdapter(typeOrderAdapter);
        spinnerOrderType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) { }
        });

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN)){
            linearSls.setVisibility(View.VISIBLE);
            List<String> stringSalesman = new ArrayList<>();
            for (FSalesmanModel fSalesmanModel : new FSalesmanDAOImpl(getContext()).readAll()) {
                stringSalesman.add(fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());
            }
            slsmanAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, stringSalesman);
            spinnerSls.setAdapter(slsmanAdapter);
            spinnerSls.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps only the salesman number from the "number - name" label.
                    salesman = spinnerSls.getText().toString().split(" - ")[0];
                }
            });
        }else {
            linearSls.setVisibility(View.GONE);
        }

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEPRLIN)){
            linearprlin.setVisibility(View.VISIBLE);
            ArrayList<String> stringPrln = new ArrayList<>();
            if (App.isUsingPrcTable()) fPrlinPrcModels = fPrlinPrcDAOImpl.readPrlinPrinciple();
            else fPrlinModels = fPrlinDAOImpl.readPrlinPrinciple();

            // The product-line list reads the prc tables when App.isUsingPrcTable() is true and
            // the plain tables otherwise. A non-empty TEAM_ORIGIN narrows the list to that team.
            // An empty one lists every principal line loaded just above.
            if (App.isUsingPrcTable()) {
                if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                    for (FPrlinPrcModel fPrlinModel : fPrlinPrcModels) {
                        stringPrln.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                    }
                } else {
                    List<FPrlinPrcModel> finalFPrlin = new ArrayList<>();
                    finalFPrlin.addAll(fPrlinPrcDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN()));
                    for (FPrlinPrcModel allPrlinModel : finalFPrlin) {
                        stringPrln.add(allPrlinModel.getPRLIN() + " - " + allPrlinModel.getPRLINAME());
                    }
                }
            } else {
                if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                    for (FPrlinModel fPrlinModel : fPrlinModels) {
                        stringPrln.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                    }
                } else {
                    List<FPrlinModel> finalFPrlin = new ArrayList<>();
                    finalFPrlin.addAll(fPrlinDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN()));
                    for (FPrlinModel allPrlinModel : finalFPrlin) {
                        stringPrln.add(allPrlinModel.getPRLIN() + " - " + allPrlinModel.getPRLINAME());
                    }
                }
            }
            prlinAdapter = new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, stringPrln);
            spinnerPrlin.setAdapter(prlinAdapter);

            spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    // Keeps only the product line code from the "code - name" label.
                    productline = spinnerPrlin.getText().toString().split(" - ")[0];
                }
            });
        }else {
            linearprlin.setVisibility(View.GONE);

        }
    }

    @Override
    public void onFillLayout() {
        // The customer's term is preselected only when it is non-empty and exists in the TOP
        // table. The label uses the same "code - description" form, so the split in onSave still
        // recovers the code.
        if (!App.getfCustmstModel().getCTERM().contentEquals("") && new FTopDAOImpl(getContext()).exist(App.getfCustmstModel().getCTERM())){
            spinnerTOP.setText(App.getfCustmstModel().getCTERM() + " - " + new FTopDAOImpl(getContext()).read(App.getfCustmstModel().getCTERM()).getKET());
        }

        // Preselects the salesman already stored on the order header. This runs only when the
        // salesman row is shown and SLSNO_T is non-empty.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN) && !App.getfOrderHModel().getSLSNO_T().contentEquals("")){
                FSalesmanModel fSalesmanModel = new FSalesmanDAOImpl(getContext()).read(App.getfOrderHModel().getSLSNO_T());
                    spinnerSls.setText(fSalesmanModel.getSLSNO() + " - " + fSalesmanModel.getSLSNAME());
        }

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERTYPE)){
            linearOrderType.setVisibility(View.VISIBLE);
        }else {
            linearOrderType.setVisibility(View.GONE);
        }

        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEPRLIN)){
            linearprlin.setVisibility(View.VISIBLE);

        }else {
            linearprlin.setVisibility(View.GONE);

        }

        if (App.isUsingToDiscAPI()){
            cardDiscount.setVisibility(View.VISIBLE);
        }else {
            cardDiscount.setVisibility(View.GONE);
        }
    }

    public void onSave(View view) {
        // Order type blocks saving only when its row is both visible and mandatory and nothing is
        // selected.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_ORDERTYPE) && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_ORDERTYPE) && spinnerOrderType.getText().toString().contentEquals("")){
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_selectordertype))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
            return;
        }
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSESALESMAN)){
            // The salesman code is re-read from the spinner text before the mandatory check, so a
            // preselected salesman counts as well as a list click.
            salesman = spinnerSls.getText().toString().split(" - ")[0];
            if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_CHOOSESALESMAN) && salesman.contentEquals("")){
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_selectsalesman))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            }
                        })
                        .show();
                return;
            }
        }


        // The product line is re-read from the spinner text before the mandatory check, so typed
        // or preselected text counts as well as a list click.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEPRLIN)){
            productline = spinnerPrlin.getText().toString().split(" - ")[0];
            if (new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.TO_CHOOSEPRLIN) && productline.contentEquals("")){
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
                return;
            }
        }


        // Splitting on " - " recovers the code from the "code - description" label, so "30 - Net
        // 30" gives "30". Empty text splits to a single empty string, so an unset spinner passes
        // "" rather than throwing.
        String top = spinnerTOP.getText().toString().split(" - ")[0];
        String orderType = spinnerOrderType.getText().toString().split(" - ")[0];

        // The translated placeholder, or blank text, means no discount code was chosen. Any other
        // text is taken as the code itself.
        if (!txtDiscount.getText().toString().contentEquals(getTranslation(R.string.not_setup_caps)) && !txtDiscount.getText().toString().trim().contentEquals("")){
            onSetupAttribute(txtDiscount.getText().toString(), top, orderType);
        } else {
            // With the discount API on, skipping the code needs confirmation. Answering no leaves
            // the form open and unsaved.
            if (App.isUsingToDiscAPI()){
                new MaterialDialog.Builder(this)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_skipselectingdiscount))
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                onSetupAttribute("", top, orderType);
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            } else {
                onSetupAttribute("", top, orderType);
            }
        }
    }

    private void onSetupAttribute(String discCode, String top, String orderType){
        // The discount code is stored in App before onValidateLicense runs. The activity then
        // closes whatever the helper does.
        App.setDiscCode(discCode);
        TakingOrderHelper.onValidateLicense(
                getContext(),
                null,
                oos,
                top,
                orderType,
                salesman,
                productline);
        onClose();
    }

    /**
     * Opens the discount code list and shows the returned DISC_CODE extra. If that fails, the
     * placeholder is restored, which onSave treats as no code.
     */
    public void onSetup(View view) {
        startActivityWithTransitionForResult(new Intent(getContext(), TakingOrderInputDiscCodeListActivity.class), new OnActivityResult() {
            @Override
            public void onResultOk(@NonNull Intent resultData) {
                try {
                    txtDiscount.setText(resultData.getStringExtra("DISC_CODE"));
                } catch (Exception e) {
                    Log.e("error", e.toString());
                    txtDiscount.setText(getTranslation(R.string.not_setup_caps));
                }
            }

            @Override
            public void onResultCancel(@NonNull Intent resultData) { }
        });
    }

    /**
     * Cancelling resets the filter keyword and the on-create-order flag before closing. Saving
     * leaves both as they are.
     */
    public void onCancel(View view) {
        App.setFilterKeyword("");
        App.setOnCreateOrder(false);
        onClose();
    }

    @Override
    public void onClose() {
        // The slide animation is applied right after finish so the form leaves with a
        // left-to-right transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, @NonNull KeyEvent event) {
        // Consuming these keys blocks Back from dismissing the form. Together with
        // setFinishOnTouchOutside(false), this leaves only save or cancel as ways out.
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
