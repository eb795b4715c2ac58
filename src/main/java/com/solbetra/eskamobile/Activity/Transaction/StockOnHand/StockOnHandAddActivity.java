/*
 * An Android screen where the user records a stock-on-hand count for one product at the current
 * customer, entered in up to five units, and saves it as a single record. onCreate runs four steps
 * in a fixed order: load the product master, bind the views, set labels, row visibility and button
 * handlers, then fill in the product details and any earlier count. onSave joins the five unit
 * fields into one slash-separated string and rejects a total of zero. It then converts the count,
 * inserts or updates the record for this customer and product, flags the customer's last visit
 * report and closes the screen. The help icons open read-only popups listing how one unit converts
 * into the units after it.
 */
package com.solbetra.eskamobile.Activity.Transaction.StockOnHand;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutSOHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStokoutSOHModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Every control is bound in onComponent and every handler is set in onComponentController, so the
 * hardware-key override at the bottom leaves only the app bar icon and onSave as ways to close the
 * screen.
 */
public class StockOnHandAddActivity extends BaseActivity {

    /**
     * Loaded in onInstance and read by every later step for unit names, conversion factors, fill
     * flags and the image file; it is null until onInstance has run.
     */
    private FMasterModel fMasterModel;
    private SkyAppBar skyAppBar;

    /**
     * Help icons exist for units 1 to 4 only, because the conversion popup lists conversions into
     * later units and unit 5 has none after it.
     */
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5, imgProduct,
            imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;

    /**
     * Each row holds one unit's label, field and buttons; rows are hidden in two passes and
     * nothing here ever shows a hidden row again.
     */
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;

    /**
     * Each field holds the count for one unit as text; onSave joins them in order as
     * "u1/u2/u3/u4/u5".
     */
    private android.widget.EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;

    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtInputQty, txtStock;

    private SkyButton btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_stockonhandadd);

        // The order matters: onComponentController and onFillLayout read fMasterModel and the
        // bound views, so onInstance and onComponent must run before them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The product code comes from the list selection held in App, so that selection must be
        // set before this screen is opened.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getStockOnHandProdListObject().getPCODE());
    }

    @Override
    public void onComponent() {
        edUnit1 = (android.widget.EditText) findViewById(R.id.edUnit1);
        edUnit2 = (android.widget.EditText) findViewById(R.id.edUnit2);
        edUnit3 = (android.widget.EditText) findViewById(R.id.edUnit3);
        edUnit4 = (android.widget.EditText) findViewById(R.id.edUnit4);
        edUnit5 = (android.widget.EditText) findViewById(R.id.edUnit5);

        imgProduct = (ImageView) findViewById(R.id.imgProduct);
        imgAddUnit1 = (ImageView) findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = (ImageView) findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = (ImageView) findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = (ImageView) findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = (ImageView) findViewById(R.id.imgAddUnit5);
        imgHelpUnit1 = (ImageView) findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = (ImageView) findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = (ImageView) findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = (ImageView) findViewById(R.id.imgHelpUnit4);
        imgMinusUnit1 = (ImageView) findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = (ImageView) findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = (ImageView) findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = (ImageView) findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = (ImageView) findViewById(R.id.imgMinusUnit5);

        linearUnit1 = (LinearLayout) findViewById(R.id.linearUnit1);
        linearUnit2 = (LinearLayout) findViewById(R.id.linearUnit2);
        linearUnit3 = (LinearLayout) findViewById(R.id.linearUnit3);
        linearUnit4 = (LinearLayout) findViewById(R.id.linearUnit4);
        linearUnit5 = (LinearLayout) findViewById(R.id.linearUnit5);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);
        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtStock = (SkyTextView) findViewById(R.id.txtStock);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        //Set Language
        skyAppBar.setTitle(getTranslation(R.string.stock_onhand));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtStock.setText(getTranslation(R.string.stock));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes without calling setResult, so the caller receives the activity's default
                // result, RESULT_CANCELED.
                onClose();
            }
        });

        // First pass over the rows: a unit is hidden when it is blank or repeats the unit before
        // it, so UNIT1 "BOX" with UNIT2 "BOX" leaves only the first row visible.
        if (fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
            linearUnit2.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
            linearUnit3.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
            linearUnit4.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
            linearUnit5.setVisibility(View.GONE);
        }

        // Hides the help icon of the last distinct unit, which has nothing after it to convert to.
        // Only the first matching branch runs, so at most one icon is hidden. For example, UNIT1
        // "CTN", UNIT2 "PCS" and the rest blank fails the first test and matches the second, so
        // imgHelpUnit2 is hidden. INVISIBLE keeps the icon's space in the layout.
        if ((!fMasterModel.getUNIT1().contentEquals("")) && fMasterModel.getUNIT2().contentEquals("")
                && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")
                ||
                (!fMasterModel.getUNIT1().contentEquals("")) && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2())) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("")) && fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                ||
                (!fMasterModel.getUNIT2().contentEquals("")) && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("")) && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")
                ||
                (!fMasterModel.getUNIT3().contentEquals("")) && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4())) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("")) && fMasterModel.getUNIT5().contentEquals("")
                ||
                (!fMasterModel.getUNIT4().contentEquals("")) && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5())) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon passes its own unit index, which popupUnit uses both to choose the anchor
        // and to pick the conversion chain.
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

        // Adds one and caps the result at 9999; from 9999 the sum is 10000, so the field is reset
        // to "9999".
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;

                if (value > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(value));
                }
            }
        });

        // Subtracts one and floors the result at 0; from 0 the difference is -1, so the field is
        // reset to "0". The other units' buttons below follow the same two rules.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;

                if (value < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(value));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;

                if (value > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(value));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;

                if (value < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(value));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;

                if (value > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(value));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;

                if (value < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(value));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;

                if (value > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(value));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;

                if (value < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(value));
                }
            }
        });

        // Unit 5 has plus and minus buttons like the other units but no help icon.
        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;

                if (value > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(value));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;

                if (value < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(value));
                }
            }
        });

    }

    @Override
    public void onFillLayout() {
        // Name and code come from the App list selection rather than from fMasterModel; selecting
        // the name view lets it scroll as a marquee if the layout sets that ellipsize mode.
        txtPcodename.setText(App.getStockOnHandProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(App.getStockOnHandProdListObject().getPCODE());
        // Labels are set for all five units, including rows that were already hidden.
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        //Image Setup
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {

            // The image is only requested when FILE_NEW is not blank. The base path is the server
            // address from the App parameters followed by "/storage/extra/", and the last argument
            // passes the mobile config's isDownloadFoto flag.
            ImageHelper.load(getContext(),
                    App.getfParamModel().getWEBADD() + "/storage/extra/",
                    fMasterModel.getFILE_NEW(),
                    imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto()
            );
        }

        //Tampilkan Unit yang ada isi nya
        if (fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")) {
            // Second pass over the rows: fill flags pair with units in reverse, FILL5 with unit 1
            // through FILL1 with unit 5, and "N" hides a row even when its unit has a name.
            linearUnit1.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")) {
            linearUnit2.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")) {
            linearUnit3.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")) {
            linearUnit4.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")) {
            linearUnit5.setVisibility(View.GONE);
        }

        // Restores an earlier count stored as "a/b/c/d/e". With fewer than five parts the indexing
        // throws partway through and the empty catch stops there, so "2/0/5" fills units 1 to 3
        // and leaves units 4 and 5 unchanged.
        try {
            String[] xstokA = App.getStockOnHandProdListObject().getXSTOCK().split("/");
            edUnit1.setText(xstokA[0]);
            edUnit2.setText(xstokA[1]);
            edUnit3.setText(xstokA[2]);
            edUnit4.setText(xstokA[3]);
            edUnit5.setText(xstokA[4]);
        } catch (Exception e) {
        }

    }

    /**
     * Blank fields are rewritten to "0" before anything is joined or parsed, so mXQTY always has
     * five parts, for example "1/0/12/0/0".
     */
    public void onSave(View v) {
        try {
            FStokoutSOHModel fStokoutSOHModel = new FStokoutSOHModel();
            fStokoutSOHModel.setDOCNO("");
            fStokoutSOHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fStokoutSOHModel.setPCODE(App.getStockOnHandProdListObject().getPCODE());
            if (edUnit1.getText().toString().trim().equals("")) {
                edUnit1.setText("0");
            }

            if (edUnit2.getText().toString().trim().equals("")) {
                edUnit2.setText("0");
            }

            if (edUnit3.getText().toString().trim().equals("")) {
                edUnit3.setText("0");
            }

            if (edUnit4.getText().toString().trim().equals("")) {
                edUnit4.setText("0");
            }

            if (edUnit5.getText().toString().trim().equals("")) {
                edUnit5.setText("0");
            }

            String mXQTY = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" +
                    edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" +
                    edUnit5.getText().toString();
            // Zero in every unit shows the dialog and returns without saving or closing the
            // screen. Text that Integer.parseInt cannot read lands in the catch, which shows the
            // same dialog and also returns.
            try {
                if ((Integer.parseInt(edUnit1.getText().toString()) +
                        Integer.parseInt(edUnit2.getText().toString()) +
                        Integer.parseInt(edUnit3.getText().toString()) +
                        Integer.parseInt(edUnit4.getText().toString()) +
                        Integer.parseInt(edUnit5.getText().toString())) == 0
                ) {


                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.confirmation))
                            .content(getTranslation(R.string.message_qty_morethan))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();

                    return;
                }
            } catch (Exception e) {
                new MaterialDialog.Builder(getContext())
                        .cancelable(false)
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();

                return;
            }

            // QTY is derived from the five-part string using the product's conversion factors.
            // When App's converter option is on, XQTY is recomputed from that QTY instead of being
            // stored exactly as typed.
            fStokoutSOHModel.setQTY(QtyHelper.convertStringToQty5(mXQTY, fMasterModel));
            if (App.isUsingXQtyConverter()) {
                fStokoutSOHModel.setXQTY(QtyHelper.convertQtyToXQty5(fStokoutSOHModel.getQTY(), fMasterModel));
            } else {
                fStokoutSOHModel.setXQTY(mXQTY);
            }

            // CUST_QTY, CUST_XQTY, PRICING, TGL_EXP and SLSDIV are reset to zero or blank on every
            // save, including an update of an existing record.
            fStokoutSOHModel.setCUST_QTY(0.0);
            fStokoutSOHModel.setCUST_XQTY("");
            fStokoutSOHModel.setPRICING(0.0);
            fStokoutSOHModel.setTGL_EXP("");
            fStokoutSOHModel.setSLSDIV("");

            // At most one record is kept per customer number and product code: an existing one is
            // updated and otherwise a new one is inserted, each with its own success toast.
            if (new FStokoutSOHDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), App.getStockOnHandProdListObject().getPCODE())) {
                //Update StockSOH
                new FStokoutSOHDAOImpl(getContext()).update(fStokoutSOHModel);
                SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
            } else {
                //Insert StockSOH
                new FStokoutSOHDAOImpl(getContext()).insert(fStokoutSOHModel);
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            }


            // Set before the visit-report step; if that step throws, the catch replaces this with
            // RESULT_CANCELED, although the insert or update above has already run.
            setResult(RESULT_OK);

            // Passes the customer's last visit report record to updateFlagActivity, so a saved
            // count is reflected on that visit.
            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);


        } catch (Exception e) {
            // Any exception while building or writing the record ends here; the screen still
            // closes below.
            setResult(RESULT_CANCELED);
        }

        // Reached after both success and failure; only the two zero-quantity returns above keep
        // the screen open.
        onClose();
    }


    /**
     * Builds a popup of conversions from unit i into each later unit by multiplying the factors in
     * reverse order: CONVUNIT5 links unit 1 to 2, CONVUNIT4 links 2 to 3, CONVUNIT3 links 3 to 4,
     * and CONVUNIT2 links 4 to 5. A target unit is listed only when it is not blank and differs
     * from the unit before it, which is the same test that hides rows. With any i outside 1 to 4,
     * the popup anchors to the first help icon and shows only the header.
     */
    private void popupUnit(int i) {
        String mUnit1, mUnit2, mUnit3, mUnit4;
        int m1To2, m1To3, m1To4, m1To5, m2To3, m2To4, m2To5, m3To4, m3To5, m4To5;

        // Anchored to the help icon of the unit asked for. The first item is
        // a disabled header, and every item is disabled, so the menu only displays information.
        PopupMenu popupMenu = new PopupMenu(getContext(), i == 2 ? imgHelpUnit2 : i == 3 ? imgHelpUnit3 : i == 4 ? imgHelpUnit4 : imgHelpUnit1);
        popupMenu.getMenu().add(R.string.convertion).setEnabled(false);

        if (i == 1) {
            mUnit1 = fMasterModel.getUNIT1();
            m1To2 = fMasterModel.getCONVUNIT5();
            // For example, CONVUNIT5 = 4 and CONVUNIT4 = 6 give "1 CTN = 4 BOX" and "1 CTN = 24
            // PCS".
            m1To3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            m1To4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            m1To5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if ((!fMasterModel.getUNIT2().contentEquals("")) &&
                    (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit1 + " = " + m1To2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if ((!fMasterModel.getUNIT3().contentEquals("")) &&
                    (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit1 + " = " + m1To3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if ((!fMasterModel.getUNIT4().contentEquals("")) &&
                    (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit1 + " = " + m1To4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if ((!fMasterModel.getUNIT5().contentEquals("")) &&
                    (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit1 + " = " + m1To5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        } else if (i == 2) {
            mUnit2 = fMasterModel.getUNIT2();
            // The chain from unit 2 starts one factor later, at CONVUNIT4.
            m2To3 = fMasterModel.getCONVUNIT4();
            m2To4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            m2To5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if ((!fMasterModel.getUNIT3().contentEquals("")) &&
                    (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit2 + " = " + m2To3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if ((!fMasterModel.getUNIT4().contentEquals("")) &&
                    (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit2 + " = " + m2To4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if ((!fMasterModel.getUNIT5().contentEquals("")) &&
                    (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit2 + " = " + m2To5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        } else if (i == 3) {
            mUnit3 = fMasterModel.getUNIT3();
            // From unit 3 only CONVUNIT3 and CONVUNIT2 remain in the chain.
            m3To4 = fMasterModel.getCONVUNIT3();
            m3To5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if ((!fMasterModel.getUNIT4().contentEquals("")) &&
                    (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit3 + " = " + m3To4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if ((!fMasterModel.getUNIT5().contentEquals("")) &&
                    (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit3 + " = " + m3To5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        } else if (i == 4) {
            mUnit4 = fMasterModel.getUNIT4();
            // Unit 4 converts directly into unit 5 through CONVUNIT2 alone.
            m4To5 = fMasterModel.getCONVUNIT2();

            if ((!fMasterModel.getUNIT5().contentEquals("")) &&
                    (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    ) {
                popupMenu.getMenu().add("1 " + mUnit4 + " = " + m4To5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        }

        // No click listener is set, and every item is disabled, so tapping the menu only dismisses
        // it.
        popupMenu.show();
    }


    @Override
    public void onClose() {
        // The transition override comes right after finish so that the closing screen slides out
        // to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes the camera, call, back and home keys, so the back key cannot leave
     * the screen. Other keys return false and are left unhandled here.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            //Disable Camera Button
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            //Disable Call Button
            case KeyEvent.KEYCODE_CALL:
                return true;
            //Disable Back Button
            case KeyEvent.KEYCODE_BACK:
                return true;
            //Disable Home Button
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }

}
