/*
 * Lets the user enter a gift-out quantity for one product, split over up to five units, and saves
 * it as a detail row returned to the caller. onInstance reads the header, the customer record and
 * the product from the Intent and loads the product's master record; every later step uses that
 * record for unit names, conversion factors and stock. onComponentController hides rows for unused
 * units and wires the +/- steppers and conversion pop-ups, and onFillLayout preloads the fields
 * from the product's slash-joined quantity string. Saving runs onSave then onSetData: join the
 * five counts, convert them to a total, check stock when menu "M4" exists, write the detail row,
 * adjust stock and hand both objects back through setResult.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.content.Intent;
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
import com.solbetra.eskamobile.DAOImpl.FGiftOutsideDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FGiftOutsideDModel;
import com.solbetra.eskamobile.Model.FGiftOutsideHModel;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstGiftOutModel;
import com.solbetra.eskamobile.Object.GiftProdListObject;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductAddQtyActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    /**
     * Count fields for units 1 to 5, one per row; onSave joins them in this order into the
     * "a/b/c/d/e" quantity string.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5;
    /**
     * Only four help icons exist, because a pop-up lists conversions from a unit to the units
     * after it, and unit 5 has none after it.
     */
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    private ImageView imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtInputQty, txtQty;

    /**
     * Header from the "header" extra; onSetData takes the document number from it, and the DAO
     * reads use it to find this document's saved rows.
     */
    private FGiftOutsideHModel fGiftOutsideHModel;
    /**
     * Record from the "data" extra, used only for the customer number and name of the detail row.
     */
    private FMstGiftOutModel fMstGiftOutModel;
    private FGiftOutsideDDAOImpl fGiftOutsideDDAOImpl;
    /**
     * Master record of the product, read by its code; source of the unit names, the CONVUNIT
     * factors and the stock used in the save check.
     */
    private FMasterModel fMasterModel;
    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * Product row from the "product" extra; its QTY, XQTY and STOCK are updated and it is sent
     * back under "result".
     */
    private GiftProdListObject giftProdListObject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_giftproductaddqty);
        // onInstance has to run first, because onComponentController and onFillLayout both read
        // fMasterModel and only onInstance sets it.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fGiftOutsideHModel = (FGiftOutsideHModel) getIntent().getSerializableExtra("header");
        fMstGiftOutModel = (FMstGiftOutModel) getIntent().getSerializableExtra("data");
        giftProdListObject = (GiftProdListObject) getIntent().getSerializableExtra("product");
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fGiftOutsideDDAOImpl = new FGiftOutsideDDAOImpl(getContext());
        // The master record is looked up by the product code from the Intent, and the rest of the
        // screen uses it without a null check.
        fMasterModel = fMasterDAOImpl.read(giftProdListObject.getPCODE());
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        edUnit1 = (EditText) findViewById(R.id.edUnit1);
        edUnit2 = (EditText) findViewById(R.id.edUnit2);
        edUnit3 = (EditText) findViewById(R.id.edUnit3);
        edUnit4 = (EditText) findViewById(R.id.edUnit4);
        edUnit5 = (EditText) findViewById(R.id.edUnit5);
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
        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);
        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtQty = (SkyTextView) findViewById(R.id.txtQty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));
        // The left app-bar icon is the way out without saving, since onKeyDown consumes the back
        // key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        //Check Unit
        //UNIT1
        if (fMasterModel.getUNIT1().contentEquals("")) {
            // Row 1 is hidden only when UNIT1 is empty; rows 2 to 5 are also hidden when their
            // unit name equals the previous one, e.g. UNIT1 "BOX" and UNIT2 "BOX" hides row 2, so
            // a repeated unit is entered once.
            linearUnit1.setVisibility(View.GONE);
        }

        //UNIT2
        if (fMasterModel.getUNIT2().contentEquals("")) {
            linearUnit2.setVisibility(View.GONE);
        } else if (fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
            linearUnit2.setVisibility(View.GONE);
        }

        //UNIT3
        if (fMasterModel.getUNIT3().contentEquals("")) {
            linearUnit3.setVisibility(View.GONE);
        } else if (fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
            linearUnit3.setVisibility(View.GONE);
        }

        //UNIT4
        if (fMasterModel.getUNIT4().contentEquals("")) {
            linearUnit4.setVisibility(View.GONE);
        } else if (fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
            linearUnit4.setVisibility(View.GONE);
        }

        //UNIT5
        if (fMasterModel.getUNIT5().contentEquals("")) {
            linearUnit5.setVisibility(View.GONE);
        } else if (fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
            linearUnit5.setVisibility(View.GONE);
        }

        //Check Unit for Help
        //MASTER UNIT1
        if (fMasterModel.getUNIT1().contentEquals("") == false && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) {
            // These checks form one else-if chain, so at most one help icon is hidden: the first
            // unit whose later units are all empty, or whose next unit repeats its name. E.g.
            // UNIT1 set and UNIT2 to UNIT5 empty hides only help icon 1, whose pop-up would list
            // no conversion.
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if (fMasterModel.getUNIT1().contentEquals("") == false && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2())) {
            // Same-name case: when UNIT2 repeats UNIT1, popupUnit(1) would skip the UNIT2 line, so
            // the icon is hidden.
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        }
        //MASTER UNIT2
        else if (fMasterModel.getUNIT2().contentEquals("") == false && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if (fMasterModel.getUNIT2().contentEquals("") == false && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        }
        //MASTER UNIT3
        else if (fMasterModel.getUNIT3().contentEquals("") == false && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if (fMasterModel.getUNIT3().contentEquals("") == false && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4())) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        }
        //MASTER UNIT4
        else if (fMasterModel.getUNIT4().contentEquals("") == false && fMasterModel.getUNIT5().contentEquals("")) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        } else if (fMasterModel.getUNIT4().contentEquals("") == false && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5())) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The index chooses both the anchor icon and which conversion lines popupUnit
                // builds.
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
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                // The field text is parsed with IntegerHelper, then the count is raised by one.
                iTemp = IntegerHelper.parseInt(edUnit1.getText().toString());
                iTemp = iTemp + 1;
                // Capped at 9999, so pressing + on 9999 leaves 9999.
                if (iTemp > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(iTemp));
                }
            }
        });
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit1.getText().toString());
                iTemp = iTemp - 1;
                // Floored at 0, so the minus button never drives a count below zero.
                if (iTemp < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(iTemp));
                }
            }
        });
        // Units 2 to 5 repeat the unit 1 stepper logic on their own field, with the same 0 to 9999
        // bounds.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit2.getText().toString());
                iTemp = iTemp + 1;
                if (iTemp > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(iTemp));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit2.getText().toString());
                iTemp = iTemp - 1;
                if (iTemp < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(iTemp));
                }
            }
        });
        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit3.getText().toString());
                iTemp = iTemp + 1;
                if (iTemp > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(iTemp));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit3.getText().toString());
                iTemp = iTemp - 1;
                if (iTemp < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(iTemp));
                }
            }
        });
        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit4.getText().toString());
                iTemp = iTemp + 1;
                if (iTemp > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(iTemp));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit4.getText().toString());
                iTemp = iTemp - 1;
                if (iTemp < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(iTemp));
                }
            }
        });
        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit5.getText().toString());
                iTemp = iTemp + 1;
                if (iTemp > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(iTemp));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int iTemp;

                iTemp = IntegerHelper.parseInt(edUnit5.getText().toString());
                iTemp = iTemp - 1;
                if (iTemp < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(iTemp));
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
        // Labels come from the master record, so a unit row shows the same name its visibility
        // check tested.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // XQTY holds one count per unit joined by "/", e.g. "2/0/5/0/0"; an empty string means
        // nothing was entered yet and leaves the fields as the layout set them.
        if (!giftProdListObject.getXQTY().contentEquals("")) {
            // Indices 0 to 4 are read directly, so a stored XQTY must have five segments; onSave
            // always writes five, filling blanks with "0".
            String xqty[] = giftProdListObject.getXQTY().split("/");
            edUnit1.setText(xqty[0]);
            edUnit2.setText(xqty[1]);
            edUnit3.setText(xqty[2]);
            edUnit4.setText(xqty[3]);
            edUnit5.setText(xqty[4]);
        }

    }

    private void onSave() {
        // Blank fields are set to "0" before joining, so every segment of sXQty is non-empty and
        // onSetData can index all five parts.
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
        // E.g. fields 1, blank, 3, blank, blank give "1/0/3/0/0".
        String sXQty = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
        // QtyHelper folds the five counts into one total using the master record's conversions;
        // that total drives the stock check and becomes QTY.
        int iQty = QtyHelper.convertStringToQty5(sXQty, fMasterModel);
        giftProdListObject.setQTY(iQty);
        // With the App converter flag on, the list object's XQTY is rebuilt from the total by
        // QtyHelper; otherwise the typed string is kept.
        if (App.isUsingXQtyConverter()) {
            giftProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(giftProdListObject.getQTY(), fMasterModel));
        } else {
            giftProdListObject.setXQTY(sXQty);
        }
        // Stock is checked only when the menu table has entry "M4".
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            // The quantity already saved for this product in this document is added back, since an
            // earlier save took it off stock. E.g. stock 5 and saved 3: entering 9 fails because 9
            // > 8, and 8 passes.
            int qtyHelperForQty = fGiftOutsideDDAOImpl.read(fGiftOutsideHModel, giftProdListObject.getPCODE()).getQTY();
            if (iQty > fMasterModel.getSTOCK() + qtyHelperForQty) {
                getTranslation(R.string.message_orderlessstock, fMasterModel.getSTOCK());
                if (new FMenuDAOImpl(getContext()).isExist("M4")) {
                    // The dialog's OK does nothing; the return below keeps the screen open with
                    // the entered counts so the user can lower them.
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_product_outofstock))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                    return;
                }
            }
        }
        // Called here with overstock false, so the row is written with FLAG_OVERSTOCK "N".
        onSetData(iQty, sXQty, false);
    }

    private void onSetData(int iQty, String sXQty, boolean overstock) {
        // The detail row takes region, entity, distributor and salesman from App's parameter
        // record, the document number from the header, the customer from fMstGiftOutModel and the
        // product from the list object.
        FGiftOutsideDModel fGiftOutsideDModel = new FGiftOutsideDModel();
        fGiftOutsideDModel.setRID(App.getfParamModel().getREGION());
        fGiftOutsideDModel.setRNAME(App.getfParamModel().getREGIONNAME());
        fGiftOutsideDModel.setEID(App.getfParamModel().getENTITY());
        fGiftOutsideDModel.setENAME(App.getfParamModel().getENTITYNAME());
        fGiftOutsideDModel.setBID(App.getfParamModel().getDISTID());
        fGiftOutsideDModel.setBNAME(App.getfParamModel().getDISTNM());
        fGiftOutsideDModel.setSLSNO(App.getfParamModel().getSLSNO());
        fGiftOutsideDModel.setDOCNO(fGiftOutsideHModel.getDOCNO());
        fGiftOutsideDModel.setCUSTNO(fMstGiftOutModel.getCUSTNO());
        fGiftOutsideDModel.setCUSTNAME(fMstGiftOutModel.getCUSTNAME());
        fGiftOutsideDModel.setPCODE(giftProdListObject.getPCODE());
        fGiftOutsideDModel.setPCODENAME(giftProdListObject.getPCODENAME());
        fGiftOutsideDModel.setQTY(iQty);
        fGiftOutsideDModel.setXQTY(sXQty);
        fGiftOutsideDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
        // With the converter on, QTY_MAIN and the five per-unit main quantities come from
        // QtyHelper. Otherwise QTY_MAIN equals QTY and each QTY_MAIN_n is the typed count of unit
        // n, e.g. "1/0/3/0/0" gives 1.0, 0.0, 3.0, 0.0, 0.0.
        if (App.isUsingQtyMainConverter()) {
            fGiftOutsideDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fGiftOutsideDModel.getXQTY()));
            fGiftOutsideDModel.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, sXQty)[0]);
            fGiftOutsideDModel.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, sXQty)[1]);
            fGiftOutsideDModel.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, sXQty)[2]);
            fGiftOutsideDModel.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, sXQty)[3]);
            fGiftOutsideDModel.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, sXQty)[4]);
        } else {
            fGiftOutsideDModel.setQTY_MAIN(fGiftOutsideDModel.getQTY());
            fGiftOutsideDModel.setQTY_MAIN_1(DoubleHelper.parseDouble(sXQty.split("/")[0]));
            fGiftOutsideDModel.setQTY_MAIN_2(DoubleHelper.parseDouble(sXQty.split("/")[1]));
            fGiftOutsideDModel.setQTY_MAIN_3(DoubleHelper.parseDouble(sXQty.split("/")[2]));
            fGiftOutsideDModel.setQTY_MAIN_4(DoubleHelper.parseDouble(sXQty.split("/")[3]));
            fGiftOutsideDModel.setQTY_MAIN_5(DoubleHelper.parseDouble(sXQty.split("/")[4]));
        }
        if (overstock) {
            fGiftOutsideDModel.setFLAG_OVERSTOCK("Y");
        } else {
            fGiftOutsideDModel.setFLAG_OVERSTOCK("N");
        }
        fGiftOutsideDModel.setFLAG_MINMAX("N");
        // The earlier saved quantity is read before the update or insert below; done afterwards,
        // the read would return the new amount. New stock replaces rather than adds: saved 3, list
        // stock 5 and new 8 give 3 + 5 - 8 = 0.
        if (new FMenuDAOImpl(getContext()).isExist("M4")) {
            int qtyHelperForQty = fGiftOutsideDDAOImpl.read(fGiftOutsideHModel, giftProdListObject.getPCODE()).getQTY();
            int product_stock = giftProdListObject.getSTOCK();
            int iStock = qtyHelperForQty + product_stock - iQty;
            // The new stock is written both to the master table and to the list object returned to
            // the caller.
            fMasterDAOImpl.updateStock(giftProdListObject.getPCODE(), iStock);
            giftProdListObject.setSTOCK(iStock);
        }
        // An existing detail row is updated, otherwise a new one is inserted, so saving the same
        // product again overwrites the earlier row.
        if (fGiftOutsideDDAOImpl.exist(fGiftOutsideDModel)) {
            fGiftOutsideDDAOImpl.update(fGiftOutsideDModel);
        } else {
            fGiftOutsideDDAOImpl.insert(fGiftOutsideDModel);
        }
        // QTY and XQTY are copied back from the detail row, so the returned object carries the
        // typed split sXQty in place of any value the converter set in onSave.
        giftProdListObject.setQTY(fGiftOutsideDModel.getQTY());
        giftProdListObject.setXQTY(fGiftOutsideDModel.getXQTY());
        // The caller receives the row under "detail" and the product under "result" with
        // RESULT_OK, then the screen closes.
        Intent i = new Intent();
        i.putExtra("detail", fGiftOutsideDModel);
        i.putExtra("result", giftProdListObject);
        setResult(RESULT_OK, i);
        onClose();
    }

    private void popupUnit(int index) {
        // Factors from unit 1 are running products that start at CONVUNIT5. E.g. CONVUNIT5 4,
        // CONVUNIT4 6 and CONVUNIT3 10 give 1 UNIT1 = 4 UNIT2 = 24 UNIT3 = 240 UNIT4.
        int iUnit2 = fMasterModel.getCONVUNIT5();
        int iUnit3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
        int iUnit4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
        int iUnit5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

        // Factors from unit 2 start at CONVUNIT4; with the numbers above, 1 UNIT2 = 6 UNIT3 = 60
        // UNIT4.
        int iUnitA = fMasterModel.getCONVUNIT4();
        int iUnitB = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
        int iUnitC = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

        // Factors from unit 3 start at CONVUNIT3, and the single factor from unit 4 is CONVUNIT2.
        int iUnitD = fMasterModel.getCONVUNIT3();
        int iUnitE = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

        int iUnitF = fMasterModel.getCONVUNIT2();

        String sUnit1 = fMasterModel.getUNIT1();
        String sUnit2 = fMasterModel.getUNIT2();
        String sUnit3 = fMasterModel.getUNIT3();
        String sUnit4 = fMasterModel.getUNIT4();
        String sUnit5 = fMasterModel.getUNIT5();


        // Indexes 2, 3 and 4 anchor at their own icon; any other value, including 1, anchors at
        // help icon 1.
        PopupMenu popupMenu = new PopupMenu(getContext(), index == 2 ? imgHelpUnit2 : index == 3 ? imgHelpUnit3 : index == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // The title item and every conversion line are disabled, so the menu only displays
        // information and has no click actions.
        popupMenu.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);
        if (index == 1) {
            // A line is added only when the target unit is named and differs from the unit before
            // it, the same rule that hides input rows, so the pop-up lists only units that have a
            // row.
            if (!fMasterModel.getUNIT2().contentEquals("")) {
                if (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                    popupMenu.getMenu().add("1 " + sUnit1 + " = " + iUnit2 + " " + sUnit2).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    popupMenu.getMenu().add("1 " + sUnit1 + " = " + iUnit3 + " " + sUnit3).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    popupMenu.getMenu().add("1 " + sUnit1 + " = " + iUnit4 + " " + sUnit4).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + sUnit1 + " = " + iUnit5 + " " + sUnit5).setEnabled(false);
                }
            }
        } else if (index == 2) {
            //INFO UNIT2 UNTUK INFO UNIT1
            //INFO UNIT2
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    popupMenu.getMenu().add("1 " + sUnit2 + " = " + iUnitA + " " + sUnit3).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    popupMenu.getMenu().add("1 " + sUnit2 + " = " + iUnitB + " " + sUnit4).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + sUnit2 + " = " + iUnitC + " " + sUnit5).setEnabled(false);
                }
            }
        } else if (index == 3) {
            //INFO UNIT3
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    popupMenu.getMenu().add("1 " + sUnit3 + " = " + iUnitD + " " + sUnit4).setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + sUnit3 + " = " + iUnitE + " " + sUnit5).setEnabled(false);
                }
            }
        } else if (index == 4) {
            //INFO UNIT4
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    popupMenu.getMenu().add("1 " + sUnit4 + " = " + iUnitF + " " + sUnit5).setEnabled(false);
                }
            }
        }
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // finish is followed by overridePendingTransition, which sets the slide animation used as
        // this screen leaves.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key presses return true and are treated as handled here;
        // other keys return false without passing to the superclass.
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
