/*
 * Shows a read-only detail screen for the product currently held by App.getProductObject().
 * onCreate runs a fixed sequence: onInstance loads the FMaster row, its brand, its PRLIN row and
 * every FGharga row through the DAOs; onComponent binds the views; onComponentController sets
 * translated labels, fills the price-group spinner, hides unused unit rows and wires listeners;
 * onFillLayout writes the product values into the views. Choosing a price group reads one
 * FPriceModel on demand and fills the five sell-price fields. Tapping a unit help icon opens a
 * popup of cumulative unit conversions built from the same master row.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Product;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGhargaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProductDetailActivity extends BaseActivity {

    /**
     * View fields stay null until onComponent binds them, so onComponentController and
     * onFillLayout must run after it.
     */
    private SkyAppBar skyAppBar;
    private SkyTextView txtPcode;
    private SkyTextView txtPcodename;
    private SkySpinner spinnerPrice;
    private LinearLayout linearPriceList;
    /**
     * The five sell-price views are filled in reverse order of the model's SELPRICE fields:
     * txtSellPrice1 shows SELPRICE5 and txtSellPrice5 shows SELPRICE1.
     */
    private SkyTextView txtSellPrice1;
    private SkyTextView txtSellPrice2;
    private SkyTextView txtSellPrice3;
    private SkyTextView txtSellPrice4;
    private SkyTextView txtSellPrice5;
    private ImageView imgProduct;
    private LinearLayout linearStatus;
    private RelativeLayout relativeNew;
    private RelativeLayout relativeMSS;
    private RelativeLayout relativeFocus;
    /**
     * One row per unit level; onComponentController hides a row when its unit is empty or repeats
     * the unit before it.
     */
    private LinearLayout linearUnit1;
    private LinearLayout linearUnit2;
    private LinearLayout linearUnit3;
    private LinearLayout linearUnit4;
    private LinearLayout linearUnit5;
    private SkyTextView txtUnit1;
    private SkyTextView txtUnit2;
    private SkyTextView txtUnit3;
    private SkyTextView txtUnit4;
    private SkyTextView txtUnit5;
    private SkyTextView txtStockWH;
    private SkyTextView txtStockCanvas;
    /**
     * There are help icons only for units 1 to 4, since unit 5 has no smaller unit to convert
     * into.
     */
    private ImageView imgHelpUnit1;
    private ImageView imgHelpUnit2;
    private ImageView imgHelpUnit3;
    private ImageView imgHelpUnit4;
    private SkyTextView txtNew;
    private SkyTextView txtMSS;
    private SkyTextView txtFocus;
    private SkyTextView txtPriceUom;
    private SkyTextView txtPriceGroup;
    private SkyTextView txtMaterialGroup;
    private SkyTextView txtProductLine;
    private SkyTextView txtBrand;
    private SkyTextView txtStock;
    private SkyTextView txtPrlinname;
    private SkyTextView txtBrandname;
    private SkyTextView txtTitleStockWH;
    private SkyTextView txtTitleStockCanvas;

    /**
     * Loaded once in onInstance and read later by onFillLayout, the spinner listener and
     * popupUnit, so it must not be replaced while the screen is open.
     */
    private FMasterModel fMasterModel;
    private FBrandModel fBrandModel;
    private FPrlinModel fPrlinModel;
    /**
     * Every FGharga row, in the order readAll returns them, which becomes the order of the spinner
     * entries.
     */
    private ArrayList<FGhargaModel> fGhargaModels;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_productdetail);
        // Order matters: the models must exist before onComponentController builds the spinner and
        // reads units, and the views must be bound before either of the later steps touches them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // App.getProductObject() must already hold a product before this screen starts; only its
        // PCODE is used to look up the full master row.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getProductObject().getPCODE());
        // The brand and PRLIN lookups use keys from the master row, so they must follow the master
        // read.
        fBrandModel = new FBrandDAOImpl(getContext()).read(fMasterModel.getBRAND());
        fPrlinModel = new FPrlinDAOImpl(getContext()).read(fMasterModel.getPRLIN());
        fGhargaModels = new FGhargaDAOImpl(getContext()).readAll();
    }

    @Override
    public void onComponent() {
        imgProduct = findViewById(R.id.imgProduct);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);

        linearStatus = findViewById(R.id.linearStatus);
        linearPriceList = findViewById(R.id.linearPriceList);
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);

        relativeNew = findViewById(R.id.relativeNew);
        relativeMSS = findViewById(R.id.relativeMSS);
        relativeFocus = findViewById(R.id.relativeFocus);

        skyAppBar = findViewById(R.id.skyAppBar);
        spinnerPrice = findViewById(R.id.spinnerPrice);
        txtPcode = findViewById(R.id.txtPcode);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtPrlinname = findViewById(R.id.txtPrlinname);
        txtBrandname = findViewById(R.id.txtBrandname);
        txtSellPrice1 = findViewById(R.id.txtSellPrice1);
        txtSellPrice2 = findViewById(R.id.txtSellPrice2);
        txtSellPrice3 = findViewById(R.id.txtSellPrice3);
        txtSellPrice4 = findViewById(R.id.txtSellPrice4);
        txtSellPrice5 = findViewById(R.id.txtSellPrice5);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        txtStockWH = findViewById(R.id.txtStockWH);
        txtStockCanvas = findViewById(R.id.txtStockCanvas);
        txtNew = findViewById(R.id.txtNew);
        txtMSS = findViewById(R.id.txtMSS);
        txtFocus = findViewById(R.id.txtFocus);

        txtPriceUom = findViewById(R.id.txtPriceUom);
        txtPriceGroup = findViewById(R.id.txtPriceGroup);
        txtMaterialGroup = findViewById(R.id.txtMaterialGroup);
        txtProductLine = findViewById(R.id.txtProductLine);
        txtBrand = findViewById(R.id.txtBrand);
        txtStock = findViewById(R.id.txtStock);

        txtTitleStockWH = findViewById(R.id.txtTitleStockWH);
        txtTitleStockCanvas = findViewById(R.id.txtTitleStockCanvas);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.product));

        txtNew.setText(getTranslation(R.string.txtnew));
        txtMSS.setText(getTranslation(R.string.mss));
        txtFocus.setText(getTranslation(R.string.focus));

        txtPriceUom.setText(getTranslation(R.string.product_price_and_uom));
        txtPriceGroup.setText(getTranslation(R.string.price_group));
        spinnerPrice.setHint(getTranslation(R.string.select_price));
        txtMaterialGroup.setText(getTranslation(R.string.material_group));
        txtProductLine.setText(getTranslation(R.string.product_line));
        txtBrand.setText(getTranslation(R.string.brand));
        txtStock.setText(getTranslation(R.string.stock));

        txtTitleStockWH.setText(getTranslation(R.string.stock_warehouse));
        txtTitleStockCanvas.setText(getTranslation(R.string.stock_canvas));

        // The app bar's left icon is the way out of this screen, because onKeyDown consumes the
        // back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Spinner entries are the GHARGA values alone; the selected text is later passed back to
        // the price lookup, so each entry's text is what identifies the group.
        List<String> strings = new ArrayList<>();
        for(FGhargaModel fGhargaModel : fGhargaModels) {
            strings.add(fGhargaModel.getGHARGA());
        }
        ArrayAdapter<String> groupPrice = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, strings);
        spinnerPrice.setAdapter(groupPrice);
        spinnerPrice.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // The price list is shown only after a group has been picked.
                linearPriceList.setVisibility(LinearLayout.VISIBLE);
                spinnerPrice.clearFocus();
                // The price row is looked up by an empty first argument, the spinner's current
                // text and the product code; a fresh DAO is created on each selection.
                FPriceModel fPriceModel = new FPriceDAOImpl(getContext()).read("", spinnerPrice.getText().toString(), fMasterModel.getPCODE());
                // The mapping is reversed on purpose to the field order: for example SELPRICE5 =
                // 12000 appears in txtSellPrice1 and SELPRICE1 = 500 in txtSellPrice5, each
                // formatted by CurrencyHelper.
                txtSellPrice1.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE5()));
                txtSellPrice2.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE4()));
                txtSellPrice3.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE3()));
                txtSellPrice4.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE2()));
                txtSellPrice5.setText(CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE1()));
            }
        });

        // Each row from 2 to 5 is hidden when its unit is empty or equal to the previous level.
        // Example: UNIT1 = "BOX", UNIT2 = "BOX", UNIT3 = "PCS" hides row 2 but keeps row 3, while
        // UNIT1 = "" hides row 1 alone.
        if(fMasterModel.getUNIT1().contentEquals(""))
            linearUnit1.setVisibility(LinearLayout.GONE);
        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
            linearUnit2.setVisibility(LinearLayout.GONE);
        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
            linearUnit3.setVisibility(LinearLayout.GONE);
        if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
            linearUnit4.setVisibility(LinearLayout.GONE);
        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
            linearUnit5.setVisibility(LinearLayout.GONE);

        // The else-if chain hides at most one help icon: the first level that has a unit but no
        // distinct unit after it. Example: UNIT1 = "BOX", UNIT2 = "PCS", the rest empty; branch
        // one fails because UNIT2 is set and differs from UNIT1, and branch two matches, so only
        // imgHelpUnit2 is hidden.
        if((!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(ImageView.INVISIBLE);
        } else if((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(ImageView.INVISIBLE);
        } else if((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(ImageView.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(ImageView.INVISIBLE);
        }

        // Each icon passes its level to popupUnit, which picks both the anchor and which
        // conversions to list.
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(1);
            }
        });
        imgHelpUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(2);
            }
        });
        imgHelpUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(3);
            }
        });
        imgHelpUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(4);
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcode.setText(fMasterModel.getPCODE());
        txtPcodename.setText(fMasterModel.getPCODENAME());

        // The image is loaded only when FILE_NEW is set; otherwise imgProduct keeps whatever the
        // layout gives it. The URL is the WEBADD parameter plus "/storage/extra/" plus the file
        // name, and the MobileConfig download flag is passed through to ImageHelper.
        if(!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/extra/", fMasterModel.getFILE_NEW(), imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }
        // These flags come from the product object held by App, not from the master row read in
        // onInstance; each badge is hidden unless its flag is exactly "Y".
        if(!App.getProductObject().getFLAGNEW().contentEquals("Y")) relativeNew.setVisibility(RelativeLayout.GONE);
        if(!App.getProductObject().getFLAGMSS().contentEquals("Y")) relativeMSS.setVisibility(RelativeLayout.GONE);
        if(!App.getProductObject().getFLAGMSL().contentEquals("Y")) relativeFocus.setVisibility(RelativeLayout.GONE);
        // The then-branch is empty, so the whole status row is hidden only when none of the three
        // flags is "Y".
        if(App.getProductObject().getFLAGNEW().contentEquals("Y") || App.getProductObject().getFLAGMSS().contentEquals("Y") || App.getProductObject().getFLAGMSL().contentEquals("Y"));
        else linearStatus.setVisibility(LinearLayout.GONE);

        txtPrlinname.setText(fPrlinModel.getPRLINAME());
        txtBrandname.setText(fBrandModel.getBRANDNAME());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());
        // Warehouse stock and canvas stock come from STOCK_WH and STOCK respectively and are
        // formatted by NumberHelper.beautifulNumber.
        txtStockWH.setText(NumberHelper.beautifulNumber(fMasterModel.getSTOCK_WH()));
        txtStockCanvas.setText(NumberHelper.beautifulNumber(fMasterModel.getSTOCK()));
    }

    /**
     * Builds a menu for level i that lists how many of each smaller unit make one unit of level i.
     * The factor from UNIT(k) to UNIT(k+1) is CONVUNIT(6-k), and longer conversions multiply the
     * factors in int arithmetic. Local names like unit5 do not name the target unit.
     */
    private void popupUnit(int i) {
        // Any i other than 2, 3 or 4 anchors the popup at the first help icon.
        PopupMenu popupMenu = new PopupMenu(getContext(), i == 2 ? imgHelpUnit2 : i == 3 ? imgHelpUnit3 : i == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // The disabled heading item and the disabled conversion lines make the menu display-only;
        // nothing in it can be selected.
        popupMenu.getMenu().add(R.string.convertion).setEnabled(false);

        if(i == 1) {
            String unit1 = fMasterModel.getUNIT1();
            int unit5 = fMasterModel.getCONVUNIT5();
            // Cumulative factors for level 1. Example: CONVUNIT5 = 4, CONVUNIT4 = 6 and CONVUNIT3
            // = 10 give 1 UNIT1 = 4 UNIT2, 24 UNIT3 and 240 UNIT4.
            int unit4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int unit3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int unit2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A line is added only for a target unit that would have a visible row, using the same
            // empty-or-repeated rule as the unit rows.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + unit5 + " " + fMasterModel.getUNIT2()).setEnabled(false);

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + unit4 + " " + fMasterModel.getUNIT3()).setEnabled(false);

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + unit3 + " " + fMasterModel.getUNIT4()).setEnabled(false);

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + unit2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if(i == 2) {
            // Level 2 starts from CONVUNIT4. Example: CONVUNIT4 = 6 and CONVUNIT3 = 10 give 1
            // UNIT2 = 6 UNIT3 and 60 UNIT4.
            String unit2 = fMasterModel.getUNIT2();
            int unit5 = fMasterModel.getCONVUNIT4();
            int unit4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int unit3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + unit5 + " " + fMasterModel.getUNIT3()).setEnabled(false);

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + unit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + unit3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if(i == 3) {
            // Level 3 starts from CONVUNIT3, so with CONVUNIT3 = 10 and CONVUNIT2 = 2 one UNIT3
            // shows as 10 UNIT4 and 20 UNIT5.
            String unit3 = fMasterModel.getUNIT3();
            int unit5 = fMasterModel.getCONVUNIT3();
            int unit4 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit3 + " = " + unit5 + " " + fMasterModel.getUNIT4()).setEnabled(false);

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit3 + " = " + unit4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if(i == 4) {
            // Level 4 has only one possible target, UNIT5, through CONVUNIT2.
            String unit4 = fMasterModel.getUNIT4();
            int unit5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit4 + " = " + unit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }
        // When no line passes its check, the popup still opens with only the heading.
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // The transition override comes after finish so that it replaces the exit animation of
        // this activity.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key-downs are reported as handled, so the framework takes no
        // default action for them and the screen closes only through onClose.
        if(keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        else if(keyCode == KeyEvent.KEYCODE_CALL) return true;
        else if(keyCode == KeyEvent.KEYCODE_BACK) return true;
        else if(keyCode == KeyEvent.KEYCODE_HOME) return true;
        // Other keys are reported as unhandled here, without going through the superclass's key
        // handling.
        return false;
    }
}
