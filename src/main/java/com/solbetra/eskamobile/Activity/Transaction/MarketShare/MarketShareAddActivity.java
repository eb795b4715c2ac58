/*
 * Shows a full-window form that records one competitor market-share entry for the current customer
 * and saves it to local storage. onCreate calls onInstance, onComponent, onComponentController and
 * onFillLayout in that order: load lists and per-field visibility flags, bind the views, fill and
 * wire them, then apply the app-wide price switch. Picking a competitor reloads the brand list,
 * and fBrandModels is the state shared between that listener, the brand click hint and the initial
 * brand setup. onSave checks the required visible fields, builds the record from the codes picked
 * and the amounts typed, then updates a matching row or inserts a new one. It then sets the
 * activity result and closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.MarketShare;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKategoriDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPckompetitorDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FKategoriModel;
import com.solbetra.eskamobile.Model.FPckompetitorModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Spinner entries are built as "CODE - NAME" strings, and the code is always recovered by
 * splitting the shown text on " - " and taking the first piece, so the spinners hold text rather
 * than model objects.
 */
public class MarketShareAddActivity extends BaseActivity {

    // DAO Implemented
    private FPrlinDAOImpl fPrlinDAOImpl;
    /**
     * Kept as a field because the competitor listener calls it again on each selection to load
     * that competitor's brands.
     */
    private FBrandDAOImpl fBrandDAOImpl;
    private FKategoriDAOImpl fKategoriDAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    /**
     * Only used in onSave for the mandatory checks; the visibility flags below come from separate
     * instances that are created and dropped in onInstance.
     */
    private MFormConfigDAOImpl mFormConfigDAOImpl;
    private FPckompetitorDAOImpl fPckompetitorDAOImpl;

    // Model
    private ArrayList<FPrlinModel> fPrlinModels;
    /**
     * Starts empty and is replaced whenever a competitor is picked, or filled once from readAll
     * when the competitor field is hidden; the brand click listener treats an empty list as "no
     * competitor chosen yet".
     */
    private ArrayList<FBrandModel> fBrandModels;
    private ArrayList<FKategoriModel> fKategoriModels;

    // Component
        // Spinner
        private SkySpinner spinnerPrlin;
        private SkySpinner spinnerBrand;
        private SkySpinner spinnerCategory;

        // EditText
        private EditText edQty;
        private EditText edRp;
        private EditText edPrice;

        // SkyTextView
        private SkyTextView txtTitlePrln;
        private SkyTextView txtTitleCategory;
        private SkyTextView txtTitleBrand;
        private SkyTextView txtTitleQty;
        private SkyTextView txtTitleOmzet;
        private SkyTextView txtCancel;
        private SkyTextView txtSave;
        private SkyTextView tvPrice;

    // Variable
    private boolean isBrandVisible;
    private boolean isCategoryVisible;
    private boolean isPriceVisible;
    private boolean isQtyVisible;
    private boolean isOmzetVisible;
    private boolean isPrlinVisible;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_marketshareadd);
        // The order matters: onComponentController reads the visibility flags and lists loaded in
        // onInstance and the views bound in onComponent, and onFillLayout then hides the price
        // views over what the config allowed.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fPrlinModels = new ArrayList<>();
        fBrandModels = new ArrayList<>();
        fKategoriModels = new ArrayList<>();

        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        fBrandDAOImpl = new FBrandDAOImpl(getContext());
        fKategoriDAOImpl = new FKategoriDAOImpl(getContext());
        fParamDAOImpl = new FParamDAOImpl(getContext());
        fPckompetitorDAOImpl = new FPckompetitorDAOImpl(getContext());

        // Source for the competitor spinner only when the price table is not in use; otherwise
        // onComponentController reads the list from FPrlinPrcDAOImpl instead.
        fPrlinModels = fPrlinDAOImpl.readPrlinCompetitor();
        fKategoriModels = fKategoriDAOImpl.readAll();

        isBrandVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.MARKETSHARE_BRAND);
        isCategoryVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.MARKETSHARE_CATEGORY);
        isPriceVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.MARKETSHARE_PRICE);
        isQtyVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.MARKETSHARE_QTY);
        isOmzetVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.MARKETSHARE_OMZET);
        isPrlinVisible = new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.MARKETSHARE_PRLIN);
        mFormConfigDAOImpl = new MFormConfigDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        // Spinner
        spinnerPrlin = (SkySpinner) findViewById(R.id.spinnerPrlin);
        spinnerBrand = (SkySpinner) findViewById(R.id.spinnerBrand);
        spinnerCategory = (SkySpinner) findViewById(R.id.spinnerCategory);

        // EditText
        edQty = (EditText) findViewById(R.id.edQty);
        edRp = (EditText) findViewById(R.id.edRp);
        edPrice = (EditText) findViewById(R.id.edPrice);
        tvPrice = (SkyTextView)findViewById(R.id.tvPrice);

        // SkyTextView
        txtTitlePrln = (SkyTextView) findViewById(R.id.txtTitlePrln);
        txtTitleCategory = (SkyTextView) findViewById(R.id.txtTitleCategory);
        txtTitleBrand = (SkyTextView) findViewById(R.id.txtTitleBrand);
        txtTitleQty = (SkyTextView) findViewById(R.id.txtTitleQty);
        txtTitleOmzet = (SkyTextView) findViewById(R.id.txtTitleOmzet);
        txtCancel = (SkyTextView) findViewById(R.id.txtCancel);
        txtSave = (SkyTextView) findViewById(R.id.txtSave);
    }

    @Override
    public void onComponentController() {
        txtTitlePrln.setText(getTranslation(R.string.prlin));
        txtTitleCategory.setText(getTranslation(R.string.category));
        txtTitleBrand.setText(getTranslation(R.string.brand));
        txtTitleQty.setText(getTranslation(R.string.qty));
        txtTitleOmzet.setText(getTranslation(R.string.omzet));
        txtCancel.setText(getTranslation(R.string.cancel));
        txtSave.setText(getTranslation(R.string.save));
        spinnerPrlin.setHint(getTranslation(R.string.select_competitor));
        spinnerCategory.setHint(getTranslation(R.string.select_category));
        spinnerBrand.setHint(getTranslation(R.string.select_brand));

        // The full-size window with a transparent background lets the layout draw its own
        // dialog-like frame, and turning off finish-on-touch-outside means a tap outside the form
        // does not throw away the input.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        if (!isBrandVisible){
            txtTitleBrand.setVisibility(View.GONE);
            spinnerBrand.setVisibility(View.GONE);
        }

        if (!isCategoryVisible) {
            txtTitleCategory.setVisibility(View.GONE);
            spinnerCategory.setVisibility(View.GONE);
        }

        if (!isPriceVisible){
            tvPrice.setVisibility(View.GONE);
            edPrice.setVisibility(View.GONE);
        }

        if (!isQtyVisible){
            txtTitleQty.setVisibility(View.GONE);
            edQty.setVisibility(View.GONE);
        }

        if (!isOmzetVisible){
            txtTitleOmzet.setVisibility(View.GONE);
            edRp.setVisibility(View.GONE);
        }

        if (!isPrlinVisible){
            txtTitlePrln.setVisibility(View.GONE);
            spinnerPrlin.setVisibility(View.GONE);
        }

        // Each entry is the product-line code and name joined by " - ", so a pick such as "K01 -
        // Alpha" later yields the code "K01".
        List<String> prlinList = new ArrayList<>();
        // The app-wide switch picks which table supplies the competitor list; both sources share
        // the same code and name format.
        if (App.isUsingPrcTable()){
            FPrlinPrcDAOImpl fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());
            ArrayList<FPrlinPrcModel> fPrlinPrcModels = fPrlinPrcDAOImpl.readPrlinCompetitor();
            for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels)
                prlinList.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
        }
        else {
            for (FPrlinModel fPrlinModel : fPrlinModels)
                prlinList.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
        }
        final ArrayAdapter<String> prlinAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, prlinList);
        spinnerPrlin.setAdapter(prlinAdapter);
        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Clears the old brand text so a brand chosen for the previous competitor cannot
                // be saved with the new one.
                spinnerBrand.setText("");
                List<String> brandList = new ArrayList<>();

                // Takes the competitor code from the spinner's shown text. For example, "K01 -
                // Alpha" splits to "K01", which filters the brand list.
                fBrandModels = fBrandDAOImpl.readBrandList(spinnerPrlin.getText().toString().split(" - ")[0]);
                for (FBrandModel fBrandModel : fBrandModels)
                    brandList.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());

                ArrayAdapter<String> brandAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, brandList);
                spinnerBrand.setAdapter(brandAdapter);
            }
        });

        List<String> categoryList = new ArrayList<>();
        for (FKategoriModel fKategoriModel : fKategoriModels)
            categoryList.add(fKategoriModel.getKODE() + " - " + fKategoriModel.getKET());

        ArrayAdapter<String> categoryAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, categoryList);
        spinnerCategory.setAdapter(categoryAdapter);
        spinnerCategory.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        // When the competitor field is hidden, no selection can trigger the brand reload, so all
        // brands are loaded here. Otherwise fBrandModels is still the empty list from onInstance
        // at this point, so the brand spinner stays empty until a competitor is picked.
        List<String> brandList = new ArrayList<>();
        if (isBrandVisible){
            if (!isPrlinVisible){
                fBrandModels = fBrandDAOImpl.readAll();
                for (FBrandModel fBrandModel : fBrandModels)
                    brandList.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
            }
            else {
                for (FBrandModel fBrandModel : fBrandModels)
                    brandList.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
            }
        }

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, brandList);
        spinnerBrand.setAdapter(brandAdapter);
        // Shows a hint when no brands are loaded, which happens before any competitor is picked or
        // when the chosen competitor has no brands.
        spinnerBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (fBrandModels.isEmpty()) {
                    SkyToast.info(getContext(), getTranslation(R.string.message_choosecompetitor), Toast.LENGTH_LONG).show();
                }
            }
        });

        edRp.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        edPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onFillLayout() {
        // The app-wide flag overrides the form config. Price stays hidden even when
        // MARKETSHARE_PRICE is configured visible.
        if (!App.isUsingMarketSharePrice()){
            tvPrice.setVisibility(View.GONE);
            edPrice.setVisibility(View.GONE);
        }
    }

    // OnClick SkyTextView
    public void onCancel(View v){ onClose(); }

    /**
     * Called from the layout's save button. Any failed check returns early inside the try, so
     * onClose is skipped and the form stays open for correction.
     */
    public void onSave(View v){
        try {
            // Validation Spinner
            if (spinnerPrlin.getText().toString().trim().contentEquals("") && isPrlinVisible){
                SkyToast.info(getContext(), getTranslation(R.string.message_competitornotselected), Toast.LENGTH_LONG).show();
                return;
            }

            // Category, brand, qty and omzet are checked only when the config marks them mandatory
            // and the field is shown; a hidden field is never required.
            if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.MARKETSHARE_CATEGORY) && isCategoryVisible){
                if (spinnerCategory.getText().toString().trim().contentEquals("")){
                    SkyToast.info(getContext(), getTranslation(R.string.message_categorynotselected), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.MARKETSHARE_BRAND) && isBrandVisible){
                if (spinnerBrand.getText().toString().trim().contentEquals("")){
                    SkyToast.info(getContext(), getTranslation(R.string.message_brandnotselected), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.MARKETSHARE_QTY) && isQtyVisible){
                // Validation EditText
                if (edQty.getText().toString().trim().contentEquals("")){
                    SkyToast.info(getContext(), getTranslation(R.string.message_mustfillqty), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            if (mFormConfigDAOImpl.isMandatoryVisible(MFormConfigEnum.MARKETSHARE_OMZET) && isOmzetVisible){
                if (edRp.getText().toString().trim().contentEquals("")){
                    SkyToast.info(getContext(), getTranslation(R.string.message_mustfillomzet), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            // Price is required while the field is shown: the app-wide price flag is on and the
            // field is configured visible.
            if (App.isUsingMarketSharePrice() && isPriceVisible){
                if (edPrice.getText().toString().trim().contentEquals("")){
                    SkyToast.info(getContext(), getTranslation(R.string.message_mustfillprice), Toast.LENGTH_LONG).show();
                    return;
                }
            }

            FPckompetitorModel fPckompetitorModel = new FPckompetitorModel();
            // Reuses the doc number already stored for this customer's competitor rows if any
            // exist, so entries for one customer share a document. Otherwise a new number is read
            // from ParameterHelper with the current route flag.
            fPckompetitorModel.setDOCNO((fPckompetitorDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) ? fPckompetitorDAOImpl.readDocno(App.getfCustmstModel().getCUSTNO()) : ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
            fPckompetitorModel.setCUSNO(App.getfCustmstModel().getCUSTNO());
            fPckompetitorModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            fPckompetitorModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            fPckompetitorModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

            // The competitor code goes into both KOMPCODE and PCODE; when the field is hidden both
            // are saved as empty strings.
            if (isPrlinVisible){
                fPckompetitorModel.setKOMPCODE(spinnerPrlin.getText().toString().split(" - ")[0]);
                fPckompetitorModel.setPCODE(spinnerPrlin.getText().toString().split(" - ")[0]);
            }
            else {
                fPckompetitorModel.setKOMPCODE("");
                fPckompetitorModel.setPCODE("");
            }

            if (isBrandVisible)
                fPckompetitorModel.setBRAND(spinnerBrand.getText().toString().split(" - ")[0]);
            else
                fPckompetitorModel.setBRAND("");

            // Blank or non-integer input, such as an empty field when qty is hidden or optional,
            // or "1.5", is caught and saved as 0.
            Integer qty = 0;
            try {
                qty = Integer.parseInt(edQty.getText().toString().trim());
            }
            catch (Exception e){
                qty = 0;
            }

            fPckompetitorModel.setQTY(qty);
            // Omzet is converted through CurrencyHelper whether or not its field is visible.
            fPckompetitorModel.setRP(CurrencyHelper.currencyToDouble(edRp.getText().toString().trim()));

            // PRICE is set only under the app-wide price flag; otherwise the model's own value is
            // kept.
            if (App.isUsingMarketSharePrice()){
                fPckompetitorModel.setPRICE(CurrencyHelper.currencyToDouble(edPrice.getText().toString().trim()));
            }

            if (isCategoryVisible)
                fPckompetitorModel.setKATEGORI(spinnerCategory.getText().toString().split(" - ")[0]);
            else
                fPckompetitorModel.setKATEGORI("");

            // Customer, competitor, brand and category together identify a row. Saving the same
            // combination again updates the stored quantity and amounts instead of adding a second
            // row.
            if (fPckompetitorDAOImpl.exist(fPckompetitorModel.getCUSNO(), fPckompetitorModel.getKOMPCODE(),fPckompetitorModel.getBRAND(), fPckompetitorModel.getKATEGORI())){
                if (fPckompetitorDAOImpl.update(fPckompetitorModel)){
                    SkyToast.info(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                    // After a successful save, the customer's latest visit report has its activity
                    // flag updated so the visit shows this activity was done.
                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                    setResult(Activity.RESULT_OK);
                }
                else {
                    // A failed update still closes the form, with RESULT_CANCELED, after showing
                    // the error message.
                    SkyToast.info(getContext(), getTranslation(R.string.message_cantsavedata), Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_CANCELED);
                }
            }
            else {
                if (fPckompetitorDAOImpl.insert(fPckompetitorModel)){
                    SkyToast.info(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                    setResult(Activity.RESULT_OK);
                }
                else {
                    SkyToast.info(getContext(), getTranslation(R.string.message_cantsavedata), Toast.LENGTH_LONG).show();
                    setResult(Activity.RESULT_CANCELED);
                }
            }

        }
        catch (Exception e){
            // Any exception during building or saving cancels the result without a message to the
            // user, and the form then closes.
            setResult(Activity.RESULT_CANCELED);
        }
        // Reached after every save attempt that passed the checks, whether it succeeded, failed or
        // threw.
        onClose();
    }

    @Override
    public void onClose() {
        finish();
    }


    /**
     * Returning true consumes the camera, call, back and home keys, so back does not close the
     * form; other keys return false and are not handled here.
     */
    @Override
    public boolean onKeyDown(int keycode, KeyEvent e) {
        switch (keycode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return false;
    }
}
