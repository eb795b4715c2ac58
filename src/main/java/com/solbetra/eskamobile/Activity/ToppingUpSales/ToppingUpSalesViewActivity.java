/*
 * Shows one product's details on the topping-up order screen. It shows the product name and image,
 * up to five unit rows with quantities pre-filled from the caller, and a per-row popup with the
 * unit price and unit conversions. onCreate runs four steps in order. onInstance reads the intent
 * and loads the master and price records. onComponent binds the views. onComponentController hides
 * unit rows and wires the help icons. onFillLayout fills the texts, hides more rows and splits the
 * quantity string. Every later step reads the fields set by onInstance, so that step must run
 * first. popupUnit reads the same master and price records when an icon is tapped.
 */
package com.solbetra.eskamobile.Activity.ToppingUpSales;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterUOMDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMasterUomModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpSalesViewActivity extends BaseActivity {
    //---Variable---
    private String pcode;
    /**
     * Display name shown in the header. It comes straight from the intent extra, not from the
     * master record.
     */
    private String pcodename;
    /**
     * Slash-separated quantities, one part per unit row in row order. onFillLayout splits it into
     * the five edit fields.
     */
    private String xqtyIntent;
    //---Class---
    private FMasterModel fMasterModel;
    /**
     * Price record for this product. popupUnit reads its five selling prices in reverse row order.
     */
    private FPriceModel fPriceModel;
    //---DAO---
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    /**
     * Kept as a field but only used during onInstance to read fPriceModel.
     */
    private FPriceDAOImpl fPriceDAOImpl;
    //---Component---
    private SkyAppBar skyAppBar;
    private SkyTextView txtPcodename;
    private ImageView imgProduct;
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
    private EditText edUnit1;
    private EditText edUnit2;
    private EditText edUnit3;
    private EditText edUnit4;
    private EditText edUnit5;
    private SkyTextView txtQty;
    private SkyTextView txtPcode;
    private ImageView imgHelpUnit1;
    private ImageView imgHelpUnit2;
    private ImageView imgHelpUnit3;
    private ImageView imgHelpUnit4;
    private ImageView imgHelpUnit5;

    /**
     * The four calls below must keep their order, because each one uses fields or views set by the
     * one before it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_viewtoppingup);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getStringExtra returns null for a missing extra. pcode is the key for every later
        // lookup, and a null xqty is absorbed by the catch in onFillLayout.
        pcode = getIntent().getStringExtra("pcode");
        pcodename = getIntent().getStringExtra("pcodename");
        xqtyIntent = getIntent().getStringExtra("xqty");

        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());
        // Later code calls methods on this model without a null check, so a record must exist for
        // pcode.
        fMasterModel = new FMasterDAOImpl(getContext()).read(pcode);
        fPriceDAOImpl = new FPriceDAOImpl(getContext());
        // The price is looked up by the parameter GHARGA, the customer GHARGA and the product
        // code. popupUnit then uses the result without checking it.
        fPriceModel = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), pcode);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtPcodename = findViewById(R.id.txtPcodename);
        imgProduct = findViewById(R.id.imgProduct);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);
        imgHelpUnit5 = findViewById(R.id.imgHelpUnit5);
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);
        txtQty = findViewById(R.id.txtQty);
    }

    @Override
    public void onComponentController() {
        // The title and quantity label go through getTranslation rather than plain string
        // resources.
        skyAppBar.setTitle(getTranslation(R.string.taking_order));
        txtQty.setText(getTranslation(R.string.qty));

        // The app bar's left icon is the only path to onClose, because onKeyDown swallows the back
        // key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // When a UOM record exists, a row is hidden if its unit is empty, if it repeats the unit
        // of the row above, or if its UOMn_BUY flag is not "Y". For example, UNIT1="BOX",
        // UNIT2="BOX" and UOM3_BUY="N" hide rows 2 and 3.
        if (new FMasterUOMDAOImpl(getContext()).isExist(pcode)) {
            FMasterUomModel fMasterUomModel = new FMasterUOMDAOImpl(getContext()).read(pcode);
            //disable Unit
            if (fMasterModel.getUNIT1().contentEquals("")||!fMasterUomModel.getUOM1_BUY().contentEquals("Y")){
                linearUnit1.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT2().contentEquals("")||fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())||!fMasterUomModel.getUOM2_BUY().contentEquals("Y")){
                linearUnit2.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT3().contentEquals("")||fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())||!fMasterUomModel.getUOM3_BUY().contentEquals("Y")){
                linearUnit3.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT4().contentEquals("")||fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())||!fMasterUomModel.getUOM4_BUY().contentEquals("Y")){
                linearUnit4.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT5().contentEquals("")||fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())||!fMasterUomModel.getUOM5_BUY().contentEquals("Y")){
                linearUnit5.setVisibility(View.GONE);
            }
        }else {
            //disable Unit
            if (fMasterModel.getUNIT1().contentEquals("")){
                linearUnit1.setVisibility(View.GONE);
            }
            // Without a UOM record, only the empty and duplicate-of-previous checks apply, so
            // every distinct non-empty unit stays visible.
            if (fMasterModel.getUNIT2().contentEquals("")||fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())){
                linearUnit2.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT3().contentEquals("")||fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
                linearUnit3.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT4().contentEquals("")||fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                linearUnit4.setVisibility(View.GONE);
            }
            if (fMasterModel.getUNIT5().contentEquals("")||fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                linearUnit5.setVisibility(View.GONE);
            }
        }

        // Each help icon passes its row number, 1 to 5, to popupUnit, which anchors the popup to
        // the icon of the same number.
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
        imgHelpUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupUnit(5);
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(pcodename);
        txtPcodename.setSelected(true);

        // The image is requested only when FILE_NEW is non-empty. The URL base is the WEBADD
        // parameter plus "/storage/extra/". The last argument is the mobile-config download-photo
        // flag.
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(
                    getContext(),
                    App.getfParamModel().getWEBADD()+"/storage/extra/",
                    fMasterModel.getFILE_NEW(),
                    imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto()
            );
        }

        // Unit names are set on all five rows, including rows already hidden, so nothing depends
        // on visibility here.
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        //disable Unit
        if (fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")){
            // A second hiding pass uses the FILL flags in reverse order: FILL5 governs row 1 and
            // FILL1 governs row 5. This method never sets a row back to VISIBLE, so a row hidden
            // by either pass stays GONE.
            linearUnit1.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")){
            linearUnit2.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")){
            linearUnit3.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")){
            linearUnit4.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")){
            linearUnit5.setVisibility(View.GONE);
        }

        try{
            // For example, "2/0/5/0/0" puts 2 in row 1 and 5 in row 3. String.split drops trailing
            // empty parts, so "3/1//" yields two parts. The first two rows are then filled,
            // split[2] throws, and the remaining fields keep their layout text. A null xqtyIntent
            // throws before any field is set.
            String[] split = xqtyIntent.split("/");
            edUnit1.setText(split[0]);
            edUnit2.setText(split[1]);
            edUnit3.setText(split[2]);
            edUnit4.setText(split[3]);
            edUnit5.setText(split[4]);
        }catch (Exception ignored){}
    }

    /**
     * Builds a popup of disabled, display-only items anchored to one row's help icon. The price
     * comes first, then a conversion header, then one line per lower unit. Any _where other than 1
     * to 4 falls through to the row-5 branch.
     */
    private void popupUnit(int _where){
        PopupMenu popupMenu;
        if (_where==1) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit1);
            // Prices map in reverse like the FILL flags: row 1 shows SELPRICE5 and row 5 shows
            // SELPRICE1. doubleToCurrency formats the value before it is put into the translated
            // message.
            popupMenu.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE5()))
            ).setEnabled(false);
        } else if (_where==2) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit2);
            popupMenu.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE4()))
            ).setEnabled(false);
        } else if (_where==3) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit3);
            popupMenu.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE3()))
            ).setEnabled(false);
        } else if (_where==4) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit4);
            popupMenu.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE2()))
            ).setEnabled(false);
        } else {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit5);
            popupMenu.getMenu().add(getTranslation(R.string.message_price,
                    CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE1()))
            ).setEnabled(false);
        }

        // Row 5 is the last unit and has nothing below it to convert to, so it gets no spacer or
        // "conversion" header.
        if (_where<5) {
            popupMenu.getMenu().add("").setEnabled(false);
            popupMenu.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);
        }

        // Each lower unit's factor is a running product of CONVUNIT values, starting from
        // CONVUNIT(6 - row) and moving toward CONVUNIT2. For example, with CONVUNIT5=12,
        // CONVUNIT4=10 and CONVUNIT3=6, row 1 shows "1 UNIT1 = 12 UNIT2", "= 120 UNIT3" and "= 720
        // UNIT4".
        if (_where == 1) {
            String s1 = fMasterModel.getUNIT1();
            int s2 = fMasterModel.getCONVUNIT5();
            int s3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int s4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int s5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            // A line is skipped when the target unit is empty or repeats the unit above it,
            // matching the row-hiding rule. The skipped unit's factor is still part of the
            // products used for the lines below it.
            if (!fMasterModel.getUNIT2().contentEquals("")) {
                if (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        } else if (_where == 2) {
            // This is the same pattern for row 2: 1 UNIT2 = CONVUNIT4 UNIT3, then that value times
            // CONVUNIT3 for UNIT4, then times CONVUNIT2 for UNIT5.
            String s1 = fMasterModel.getUNIT2();
            int s2 = fMasterModel.getCONVUNIT4();
            int s3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int s4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s2 + " " + fMasterModel.getUNIT3()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        } else if (_where == 3) {
            // Row 3 lists only UNIT4 (CONVUNIT3) and UNIT5 (CONVUNIT3 × CONVUNIT2).
            String s1 = fMasterModel.getUNIT3();
            int s2 = fMasterModel.getCONVUNIT3();
            int s3 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        } else if (_where == 4) {
            // Row 4 has a single conversion, 1 UNIT4 = CONVUNIT2 UNIT5.
            String s1 = fMasterModel.getUNIT4();
            int s2 = fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + s1 + " = " + s2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
                }
            }
        }

        // For row 5, the popup holds only the price line.
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // The slide animation is applied right after finish so that it plays for this activity's
        // exit.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed and do nothing, so the back key never closes
        // this screen. Every other key returns false without calling super, which skips the base
        // Activity's own key handling.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        if (keyCode == KeyEvent.KEYCODE_HOME) return true;

        return false;
    }
}
