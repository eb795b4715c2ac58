/*
 * Lets the user enter a gift product quantity in up to five packing units, then checks it and
 * saves it as a gift detail line. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, so the product master record is loaded before any view is wired or
 * filled. Product, header, customer and parameter data come from shared state on App, and the
 * saved line is put back there. On save, onSave joins the five fields into a slash-separated
 * string, checks the min/max and stock limits, and asks for confirmation when either is broken.
 * onSetData then writes the line, updates stock and closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Gift;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterGiftDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FGiftProductDModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Each of the five unit rows has a quantity field with plus and minus icons. Units 1 to 4 also
 * have a help icon that shows conversions; unit 5 has none.
 */
public class GiftAddActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    private ImageView imgProduct, imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5,
            imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgMinusUnit1, imgMinusUnit2,
            imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5,
            txtInputQty, txtQty;

    private FMasterDAOImpl fMasterDAOImpl;
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;

    /**
     * Master record of the product held in App.getGiftProdListObject(), loaded once in onInstance.
     * Its unit names, conversion factors, stock and image file drive every later step.
     */
    private FMasterModel fMasterModel;
    /**
     * Quantity of this product already saved under the current gift header. onSave sets it and
     * onSetData reuses it for the stock write. It is reset to 0 on each save, so it stays 0 when
     * the M4 menu check fails.
     */
    private int qty_existing;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftadd);
        // onInstance must run first, because onComponentController and onFillLayout both call
        // methods on fMasterModel and would throw on a null model.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fGiftProductDDAOImpl = new FGiftProductDDAOImpl(getContext());
        // The lookup uses the code held in the shared gift product list object, so that object
        // must be set before this screen starts.
        fMasterModel = fMasterDAOImpl.read(App.getGiftProdListObject().getPCODE());
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        btnSave = findViewById(R.id.btnSave);
        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);
        imgProduct = findViewById(R.id.imgProduct);
        imgAddUnit1 = findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = findViewById(R.id.imgAddUnit5);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);
        imgMinusUnit1 = findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = findViewById(R.id.imgMinusUnit5);
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtQty = findViewById(R.id.txtQty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));

        // Apart from saving, the left app bar icon is the only way out, because onKeyDown swallows
        // the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // A unit row is hidden when its name is empty or repeats the unit before it, so only
        // distinct packing levels show. For units "BOX","BOX","PCS","","", rows 2, 4 and 5 are
        // hidden.
        if (fMasterModel.getUNIT1().contentEquals("")) linearUnit1.setVisibility(View.GONE);
        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) linearUnit2.setVisibility(View.GONE);
        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) linearUnit3.setVisibility(View.GONE);
        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) linearUnit4.setVisibility(View.GONE);
        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) linearUnit5.setVisibility(View.GONE);
        // At most one help icon is hidden, chosen by the first branch that matches. Icon k is
        // hidden when UNITk is set and every later unit is empty, or when the next unit repeats
        // it. With "BOX","PCS","","","" the first test fails and the second matches, so help icon
        // 2 is hidden.
        if (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") ||
                !fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2())) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") ||
                !fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") ||
                !fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4())) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") ||
                !fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5())) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon opens a read-only popup listing how its unit converts into the units
        // below it.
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

        // The plus and minus icons step a unit field by one, clamped to 0..9999: plus on 9999
        // leaves 9999 and minus on 0 leaves 0. The current text is re-read through
        // IntegerHelper.parseInt on each tap, so values typed by hand are stepped from.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        // Same clamped stepper for unit 2; units 3 to 5 below follow the same pattern.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // The photo is only requested when the master record names a file. The base URL is the web
        // address from the App parameters plus "/storage/extra/", and the mobile config's
        // isDownloadFoto flag is passed through to ImageHelper.
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(
                    getContext(),
                    App.getfParamModel().getWEBADD() + "/storage/extra/",
                    fMasterModel.getFILE_NEW(),
                    imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto()
            );
        }

        // When XQTY is set, it holds the five per-unit quantities as slash-separated text, so
        // "2/0/5/0/0" fills the fields with 2, 0, 5, 0 and 0. It needs at least five parts for the
        // indexes below. Java's split drops trailing empty parts, so "2/0/5//" yields only three.
        if (!App.getGiftProdListObject().getXQTY().contentEquals("")) {
            String[] qty = App.getGiftProdListObject().getXQTY().split("/");
            edUnit1.setText(qty[0]);
            edUnit2.setText(qty[1]);
            edUnit3.setText(qty[2]);
            edUnit4.setText(qty[3]);
            edUnit5.setText(qty[4]);
        }
    }

    private void onSave() {
        String message = "";

        // Blank fields become "0" first, so xqty below always has five parts and the split calls
        // in onSetData find each of them.
        if (edUnit1.getText().toString().trim().equals("")) edUnit1.setText("0");
        if (edUnit2.getText().toString().trim().equals("")) edUnit2.setText("0");
        if (edUnit3.getText().toString().trim().equals("")) edUnit3.setText("0");
        if (edUnit4.getText().toString().trim().equals("")) edUnit4.setText("0");
        if (edUnit5.getText().toString().trim().equals("")) edUnit5.setText("0");

        final String xqty = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
        // QtyHelper turns the five parts, for example "2/0/5/0/0", into one quantity using the
        // master record. The min/max and stock checks below compare that single value.
        final int qty = QtyHelper.convertStringToQty5(xqty, fMasterModel);

        // The shared list object gets the new quantity before any check or dialog, so it keeps
        // that value even if the user then answers No.
        App.getGiftProdListObject().setQTY(qty);

        // With the converter on, the list object's XQTY is rebuilt from the total by QtyHelper;
        // otherwise it keeps the text as typed. The detail line saved in onSetData always receives
        // the typed xqty either way.
        if (App.isUsingXQtyConverter()) {
            App.getGiftProdListObject().setXQTY(QtyHelper.convertQtyToXQty5(App.getGiftProdListObject().getQTY(), fMasterModel));
        } else {
            App.getGiftProdListObject().setXQTY(xqty);
        }

        FMstMaxMinQtyProductDAOImpl fMstMaxMinQtyProductDAOImpl = new FMstMaxMinQtyProductDAOImpl(getContext());
        // Limits are read for this product code together with the id list from App's product
        // status helper.
        final FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = fMstMaxMinQtyProductDAOImpl.read(App.getGiftProdListObject().getPCODE(), App.getProductStatusHelper().getMaxMinGiftIdListToBreakdown());

        boolean flagMinmax = false;
        // This test only applies when both limits are above zero; a 0 on either side turns it off.
        // With MIN 10 and MAX 100, a quantity of 120 or 5 raises the flag and 50 does not. The
        // message gets the max first, then the min.
        if ((qty > fMstMaxMinQtyProductModel.getMAX_QTY() || qty < fMstMaxMinQtyProductModel.getMIN_QTY()) && fMstMaxMinQtyProductModel.getMAX_QTY() > 0 && fMstMaxMinQtyProductModel.getMIN_QTY() > 0) {
            message = message + getTranslation(R.string.message_minmax, fMstMaxMinQtyProductModel.getMAX_QTY(), fMstMaxMinQtyProductModel.getMIN_QTY());
            flagMinmax = true;
        }

        qty_existing = 0;
        boolean flagOverstock = false;
        // Stock is checked only when menu M4 exists. The quantity already saved for this product
        // under the current header is added to STOCK, matching the stock write in onSetData. With
        // STOCK 8 and 5 already saved, up to 13 passes and 15 is flagged.
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            qty_existing = fGiftProductDDAOImpl.read(App.getfGiftProductHModel(), App.getGiftProdListObject().getPCODE()).getQTY();
            if (qty > (fMasterModel.getSTOCK() + qty_existing)) {
                message = message + getTranslation(R.string.message_orderlessstock, Double.valueOf(fMasterModel.getSTOCK()));
                flagOverstock = true;
            }
        }

        if (flagOverstock || flagMinmax) {
            // The flags are copied to final locals because the dialog callback is an anonymous
            // class, which can only capture effectively final variables; both flags may be
            // reassigned above.
            final boolean finalOverStock = flagOverstock;
            final boolean finalFlagMinmax = flagMinmax;
            // Yes saves with the flags set, so the line records which limit was passed. No only
            // closes the dialog and leaves the screen open for correction.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_giftadd_approval, message))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onSetData(qty, xqty, finalOverStock, finalFlagMinmax);
                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
        } else {
            // No limit was broken, so the line is saved directly with both flags false.
            onSetData(qty, xqty, flagOverstock, flagMinmax);
        }
    }

    private void onSetData(int qty, String xqty, boolean flagOverstock, boolean finalFlagMinmax) {
        // Fields come from App's shared models: region, entity, distributor and salesman from the
        // parameters, the document number from the current gift header, the customer from the
        // current customer, and the code and name from the selected product.
        FGiftProductDModel fGiftProductDModel = new FGiftProductDModel();
        fGiftProductDModel.setRID(App.getfParamModel().getREGION());
        fGiftProductDModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fGiftProductDModel.setEID(App.getfParamModel().getENTITY());
        fGiftProductDModel.setENAME(App.getfParamModel().getENTITYNAME());
        fGiftProductDModel.setBID(App.getfParamModel().getDISTID());
        fGiftProductDModel.setBNAME(App.getfParamModel().getDISTNM());
        fGiftProductDModel.setSLSNO(App.getfParamModel().getSLSNO());
        fGiftProductDModel.setDOCNO(App.getfGiftProductHModel().getDOCNO());
        fGiftProductDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fGiftProductDModel.setCUSTNAME(App.getfCustmstModel().getCUSTNAME());
        fGiftProductDModel.setPCODE(App.getGiftProdListObject().getPCODE());
        fGiftProductDModel.setPCODENAME(App.getGiftProdListObject().getPCODENAME());
        fGiftProductDModel.setQTY(qty);
        fGiftProductDModel.setXQTY(xqty);
        fGiftProductDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
        // With the main-unit converter on, QtyHelper derives QTY_MAIN and the five per-unit values
        // from the master record and xqty, and convertToXQtyMain is called again for each index.
        // Otherwise QTY_MAIN is the total itself and each per-unit value is the matching xqty part
        // parsed as a double, so "2/0/5/0/0" gives 2, 0, 5, 0 and 0.
        if (App.isUsingQtyMainConverter()) {
            fGiftProductDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fGiftProductDModel.getXQTY()));
            fGiftProductDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xqty)[0]);
            fGiftProductDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xqty)[1]);
            fGiftProductDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xqty)[2]);
            fGiftProductDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xqty)[3]);
            fGiftProductDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xqty)[4]);
        } else {
            fGiftProductDModel.setQTY_MAIN(fGiftProductDModel.getQTY());
            fGiftProductDModel.setQTY_MAIN_1(DoubleHelper.parseDouble(xqty.split("/")[0]));
            fGiftProductDModel.setQTY_MAIN_2(DoubleHelper.parseDouble(xqty.split("/")[1]));
            fGiftProductDModel.setQTY_MAIN_3(DoubleHelper.parseDouble(xqty.split("/")[2]));
            fGiftProductDModel.setQTY_MAIN_4(DoubleHelper.parseDouble(xqty.split("/")[3]));
            fGiftProductDModel.setQTY_MAIN_5(DoubleHelper.parseDouble(xqty.split("/")[4]));
        }
        // Unit names, conversion factors and the five sell prices are copied from the master
        // record onto the line.
        fGiftProductDModel.setUNIT1(fMasterModel.getUNIT1());
        fGiftProductDModel.setUNIT2(fMasterModel.getUNIT2());
        fGiftProductDModel.setUNIT3(fMasterModel.getUNIT3());
        fGiftProductDModel.setUNIT4(fMasterModel.getUNIT4());
        fGiftProductDModel.setUNIT5(fMasterModel.getUNIT5());
        fGiftProductDModel.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fGiftProductDModel.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fGiftProductDModel.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fGiftProductDModel.setCONVUNIT5(fMasterModel.getCONVUNIT5());
        fGiftProductDModel.setSELLPRICE1(fMasterModel.getSELLPRICE1());
        fGiftProductDModel.setSELLPRICE2(fMasterModel.getSELLPRICE2());
        fGiftProductDModel.setSELLPRICE3(fMasterModel.getSELLPRICE3());
        fGiftProductDModel.setSELLPRICE4(fMasterModel.getSELLPRICE4());
        fGiftProductDModel.setSELLPRICE5(fMasterModel.getSELLPRICE5());
        // "Y" records that the line was saved past the stock limit after the user confirmed; "N"
        // means the limit held.
        if (flagOverstock) {
            fGiftProductDModel.setFLAG_OVERSTOCK("Y");
        } else {
            fGiftProductDModel.setFLAG_OVERSTOCK("N");
        }
        // Same "Y"/"N" marker for the min/max limit.
        if (finalFlagMinmax) {
            fGiftProductDModel.setFLAG_MINMAX("Y");
        } else {
            fGiftProductDModel.setFLAG_MINMAX("N");
        }
        // exists decides between update and insert. Both branches first write the same new stock,
        // STOCK + qty_existing - qty: with STOCK 8, 5 already saved and 10 now, stock becomes 3.
        if (fGiftProductDDAOImpl.exists(fGiftProductDModel)) {
            new FMasterGiftDAOImpl(getContext()).updateStock(App.getGiftProdListObject().getPCODE(), fMasterModel.getSTOCK() + qty_existing - qty);
            fGiftProductDDAOImpl.update(fGiftProductDModel);
        } else {
            new FMasterGiftDAOImpl(getContext()).updateStock(App.getGiftProdListObject().getPCODE(), fMasterModel.getSTOCK() + qty_existing - qty);
            fGiftProductDDAOImpl.insert(fGiftProductDModel);
        }

        // The saved line is left on App and RESULT_OK is set before closing.
        App.setfGiftProductDModel(fGiftProductDModel);

        setResult(RESULT_OK);
        onClose();
    }

    /**
     * The popup is anchored to the help icon of the given unit; any value other than 2, 3 or 4
     * falls back to unit 1's icon. The title item and every conversion row are disabled, so the
     * menu is display-only.
     */
    private void popupUnit(int unit) {
        PopupMenu popup = new PopupMenu(getContext(), unit == 2 ? imgHelpUnit2 : unit == 3 ? imgHelpUnit3 : unit == 4 ? imgHelpUnit4 : imgHelpUnit1);
        popup.getMenu().add(R.string.convertion).setEnabled(false);
        // The factor from UNITk to the next unit is read from CONVUNIT(6-k), so UNIT1 to UNIT2
        // uses CONVUNIT5 and UNIT4 to UNIT5 uses CONVUNIT2, and deeper units multiply these
        // factors. With CONVUNIT5 12 and CONVUNIT4 10, rows read "1 BOX = 12 PACK" and "1 BOX =
        // 120 PCS". The local names do not match their targets: conv4 here is the UNIT3 factor.
        if (unit == 1) {
            String unit1 = fMasterModel.getUNIT1();
            int conv5,conv4, conv3, conv2;
            conv5 = fMasterModel.getCONVUNIT5();
            conv4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            conv3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            conv2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            // A row is added only for a unit the screen shows, using the same empty-or-repeat test
            // as the row hiding.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popup.getMenu().add("1 " + unit1 + " = " + conv5 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popup.getMenu().add("1 " + unit1 + " = " + conv4 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popup.getMenu().add("1 " + unit1 + " = " + conv3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unit1 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 2) {
            // Unit 2 starts from CONVUNIT4 for UNIT3 and multiplies on down to UNIT5.
            String unit2 = fMasterModel.getUNIT2();
            int conv4, conv3, conv2;
            conv4 = fMasterModel.getCONVUNIT4();
            conv3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            conv2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popup.getMenu().add("1 " + unit2 + " = " + conv4 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popup.getMenu().add("1 " + unit2 + " = " + conv3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unit2 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 3) {
            // Unit 3 uses CONVUNIT3 for UNIT4 and CONVUNIT3 times CONVUNIT2 for UNIT5.
            String unit3 = fMasterModel.getUNIT3();
            int conv3, conv2;
            conv3 = fMasterModel.getCONVUNIT3();
            conv2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popup.getMenu().add("1 " + unit3 + " = " + conv3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unit3 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 4) {
            // Unit 4 has only UNIT5 below it, converted with CONVUNIT2 alone.
            String unit4 = fMasterModel.getUNIT4();
            int conv2;
            conv2 = fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unit4 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }
        popup.show();
    }

    @Override
    public void onClose() {
        // After finish, the slide animation plays the screen out to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys are reported as handled and do nothing, so the back
        // key cannot leave this screen. Every other key returns false without calling super.
        switch (keyCode) {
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
