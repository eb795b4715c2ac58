/*
 * Lets the user enter a selling-in quantity for one product in up to five units, then saves it as
 * a detail line of the current order. On creation it loads the product's master record and price
 * row, finds the views, wires the per-unit controls and hides unusable unit rows, then fills the
 * screen from the product list entry held in App. Saving turns the five fields into a slash-joined
 * quantity string and rejects an all-zero total. It then builds an FSellInD1Model from App-held
 * header, customer and parameter data plus freshly read master and price data, and inserts or
 * updates it. The product, order, customer and parameters all come from static getters on App, so
 * they must be set before this screen opens.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingIn;

import android.os.Bundle;
import android.text.TextWatcher;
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
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellInD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FSellInD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SellingInAddActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtPcodename;
    private ImageView imgProduct, imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5;
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgHelpUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private ImageView imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private SkyTextView txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private SkyTextView txtInputQty, txtQty; private SkyButton btnSave;

    private TextWatcher textWatcher;

    /**
     * Master record of the product being edited, keyed by the product code of the selected list
     * entry. It is read in onInstance and read again in onSetData, which overwrites this field
     * just before the detail line is built.
     */
    private FMasterModel fMasterModel;
    private FSellInD1DAOImpl fSellInD1DAOImpl;
    /**
     * Price row read once at start, used only by popupUnit to show prices. An empty GHARGA on it
     * is treated as no special price, and the master record's prices are shown instead.
     */
    private FPriceModel fPriceModel; private FPriceDAOImpl fPriceDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellinginadd);

        // Order matters: onInstance must load fMasterModel before the two methods after
        // onComponent read it. onComponent must assign the views before onComponentController
        // attaches listeners and hides rows.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fSellInD1DAOImpl = new FSellInD1DAOImpl(getContext());
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getSellingInProdListObject().getPCODE());
        fPriceDAOImpl = new FPriceDAOImpl(getContext());
        // Looks up the price by the parameter price group, the customer's price group and the
        // product code, the same key onSetData uses when it reads the price again at save time.
        fPriceModel = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), App.getSellingInProdListObject().getPCODE());
    }


    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtPcodename = findViewById(R.id.txtPcodename); imgProduct = findViewById(R.id.imgProduct);
        imgAddUnit1 = findViewById(R.id.imgAddUnit1); imgAddUnit2 = findViewById(R.id.imgAddUnit2); imgAddUnit3 = findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = findViewById(R.id.imgAddUnit4); imgAddUnit5 = findViewById(R.id.imgAddUnit5);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1); imgHelpUnit2 = findViewById(R.id.imgHelpUnit2); imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4); imgHelpUnit5 = findViewById(R.id.imgHelpUnit5);
        imgMinusUnit1 = findViewById(R.id.imgMinusUnit1); imgMinusUnit2 = findViewById(R.id.imgMinusUnit2); imgMinusUnit3 = findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = findViewById(R.id.imgMinusUnit4); imgMinusUnit5 = findViewById(R.id.imgMinusUnit5);
        linearUnit1 = findViewById(R.id.linearUnit1); linearUnit2 = findViewById(R.id.linearUnit2); linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4); linearUnit5 = findViewById(R.id.linearUnit5);
        txtUnit1 = findViewById(R.id.txtUnit1); txtUnit2 = findViewById(R.id.txtUnit2); txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4); txtUnit5 = findViewById(R.id.txtUnit5);
        edUnit1 = findViewById(R.id.edUnit1); edUnit2 = findViewById(R.id.edUnit2); edUnit3 = findViewById(R.id.edUnit3); edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);
        txtInputQty = findViewById(R.id.txtInputQty); txtQty = findViewById(R.id.txtQty);
        btnSave = findViewById(R.id.btnSave);
    }

    /**
     * Sets the translated texts, wires the back arrow and the per-row help, plus and minus icons,
     * and hides rows whose unit is empty or duplicates the unit before it.
     */
    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.selling_in));
        txtInputQty.setText(getTranslation(R.string.input_qty)); txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));

        // The arrow closes without calling setResult, so the caller gets the activity's default
        // result unless onSave already set one.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // A row is hidden when its unit name is empty or equals the previous row's unit. For
        // example, UNIT1 "BOX", UNIT2 "PCS", UNIT3 "PCS" hides row 3 and leaves rows 1 and 2.
        if(fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
            linearUnit2.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
            linearUnit3.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
            linearUnit4.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
            linearUnit5.setVisibility(View.GONE);
        }

        // Each help icon opens popupUnit with its own row number, which picks the price and
        // conversion lines shown for that unit.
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

        // Plus caps the field at 9999. A field reading "9999" gives 10000, which is written back
        // as "9999", while "41" becomes "42".
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit1.getText().toString())+1;
                if(i>9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(i));
                }
            }
        });

        // Minus floors the field at 0. A field reading "0" gives -1, which is written back as "0".
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit1.getText().toString())-1;
                if(i<0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(i));
                }
            }
        });

        // Rows 2 to 5 repeat the same plus and minus pattern on their own field, with the same 0
        // to 9999 range.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit2.getText().toString())+1;
                if(i>9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(i));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit2.getText().toString())-1;
                if(i<0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(i));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit3.getText().toString())+1;
                if(i>9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(i));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit3.getText().toString())-1;
                if(i<0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(i));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit4.getText().toString())+1;
                if(i>9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(i));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit4.getText().toString())-1;
                if(i<0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(i));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit5.getText().toString())+1;
                if(i>9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(i));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int i = IntegerHelper.parseInt(edUnit5.getText().toString())-1;
                if(i<0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(i));
                }
            }
        });
    }

    /**
     * Shows the product name, optional image, unit labels and saved quantities, and hides further
     * rows by the master record's FILL flags.
     */
    @Override
    public void onFillLayout() {
        txtPcodename.setText(App.getSellingInProdListObject().getPCODENAME()); txtPcodename.setSelected(true);

        // The image loads only when the master record names a file. The base address is WEBADD
        // with "/storage/extra/" appended, and the mobile-config download-photo setting is passed
        // to ImageHelper as well.
        if(!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/extra/", fMasterModel.getFILE_NEW(),
                    imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        // Labels are set for all five rows, including rows already hidden, so their text is
        // present if a row is visible.
        txtUnit1.setText(fMasterModel.getUNIT1()); txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3()); txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // FILL flags are stored in reverse order relative to the units
        if(fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")) {
            // Rows are only ever set to GONE on this screen and never made visible again. A row
            // therefore shows only if it passes both this check and the one in
            // onComponentController.
            linearUnit1.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")) {
            linearUnit2.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")) {
            linearUnit3.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")) {
            linearUnit4.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")) {
            linearUnit5.setVisibility(View.GONE);
        }

        // Prefills the five fields from the entry's saved XQTY, split on "/". For "2/0/5/0/0", row
        // 1 gets 2 and row 3 gets 5.
        try {
            String[] xqty = App.getSellingInProdListObject().getXQTY().split("/");
            // If XQTY has fewer than five parts, the index that is out of range throws and the
            // exception is swallowed. With "3/1", rows 1 and 2 are set and rows 3 to 5 keep
            // whatever the layout gave them.
            edUnit1.setText(xqty[0]); edUnit2.setText(xqty[1]); edUnit3.setText(xqty[2]);
            edUnit4.setText(xqty[3]); edUnit5.setText(xqty[4]);
        } catch (Exception e) {

        }
    }

    /**
     * On any exception the result is set to RESULT_CANCELED and the screen stays open. Nothing
     * is shown to the user.
     */
    public void onSave(View v) {
        try {
            // onSetData closes the screen itself on success. If the quantity check fails, it
            // returns normally, the screen stays open and setResult is not called on this path.
            onSetData();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Joins the five fields in row order, hidden rows included. Fields holding "2", "0", "5", "0"
     * and "0" give "2/0/5/0/0", the form that onFillLayout splits and
     * QtyHelper.convertStringToQty5 reads.
     */
    private String createXQty() {
        return edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" +
                edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
    }

    /**
     * Returns true only when the five parsed fields add up to a non-zero value. For "0/0/0/0/0" it
     * shows the quantity message dialog and returns false.
     */
    private boolean onChechXQty() {
        try {
            if(IntegerHelper.parseInt(edUnit1.getText().toString()) +
                    IntegerHelper.parseInt(edUnit2.getText().toString()) +
                    IntegerHelper.parseInt(edUnit3.getText().toString()) +
                    IntegerHelper.parseInt(edUnit4.getText().toString()) +
                    IntegerHelper.parseInt(edUnit5.getText().toString()) == 0) {

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();

                return false;
            } else {
                return true;
            }
        } catch (Exception e) {
            // Any exception while parsing or summing shows the same message and returns false, so
            // the save does not go ahead.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_qty_morethan))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();

            return false;
        }
    }

    private void onSetData() {
        // Blank fields are set to "0" before createXQty reads them. Without this, a blank second
        // field would give "2//5/0/0" instead of "2/0/5/0/0".
        if(edUnit1.getText().toString().trim().equals("")) {
            edUnit1.setText("0");
        }
        if(edUnit2.getText().toString().trim().equals("")) {
            edUnit2.setText("0");
        }
        if(edUnit3.getText().toString().trim().equals("")) {
            edUnit3.setText("0");
        }
        if(edUnit4.getText().toString().trim().equals("")) {
            edUnit4.setText("0");
        }
        if(edUnit5.getText().toString().trim().equals("")) {
            edUnit5.setText("0");
        }

        // The string is built before the check and is used only if onChechXQty passes.
        String xQty = createXQty(); System.out.println("Print QTY" + xQty);
        if(onChechXQty()) {
            FSellInD1Model fSellInD1Model = new FSellInD1Model();
            // The master record is read again so the line gets the current units, conversions and
            // PPN values rather than those loaded when the screen opened.
            fMasterModel = new FMasterDAOImpl(getContext()).read(App.getSellingInProdListObject().getPCODE());
            fSellInD1Model.setORDERNO(App.getfSellInHModel().getORDERNO());
            fSellInD1Model.setPCODE(App.getSellingInProdListObject().getPCODE());
            fSellInD1Model.setSLSNO(App.getfParamModel().getSLSNO());
            fSellInD1Model.setSPPN(fMasterModel.getPPN());
            fSellInD1Model.setSPPNDP(fMasterModel.getPPNDP());
            fSellInD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
            fSellInD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
            fSellInD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
            fSellInD1Model.setUNIT1(fMasterModel.getUNIT1());
            fSellInD1Model.setUNIT2(fMasterModel.getUNIT2());
            fSellInD1Model.setUNIT3(fMasterModel.getUNIT3());
            fSellInD1Model.setUNIT4(fMasterModel.getUNIT4());
            fSellInD1Model.setUNIT5(fMasterModel.getUNIT5());
            fSellInD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
            fSellInD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
            fSellInD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());
            fSellInD1Model.setCONVUNIT5(fMasterModel.getCONVUNIT5());
            fSellInD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            // QTY comes from the typed string and the master record's conversions. The stored XQTY
            // is then rebuilt from QTY by QtyHelper rather than copied from the string, so it
            // follows that helper's form.
            fSellInD1Model.setQTY(QtyHelper.convertStringToQty5(xQty, fMasterModel));
            fSellInD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fSellInD1Model.getQTY(), fMasterModel));
            fSellInD1Model.setREMARK("");
            fSellInD1Model.setFLAG_HARGA("N");

            FPriceModel selFPriceModel = new FPriceModel();
            // The price row is read again with the same key as in onInstance. onSetData uses this
            // copy, not the fPriceModel field.
            selFPriceModel = new FPriceDAOImpl(getContext()).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(),
                    App.getSellingInProdListObject().getPCODE());
            // A non-empty GHARGA means a price row was found, and its five prices, group and price
            // date are copied. Otherwise the master record's prices are used, with group "STD" and
            // the parameter transaction date as the price date.
            if(!selFPriceModel.getGHARGA().contentEquals("")) {
                fSellInD1Model.setSELLPRICE1(selFPriceModel.getSELPRICE1());
                fSellInD1Model.setSELLPRICE2(selFPriceModel.getSELPRICE2());
                fSellInD1Model.setSELLPRICE3(selFPriceModel.getSELPRICE3());
                fSellInD1Model.setSELLPRICE4(selFPriceModel.getSELPRICE4());
                fSellInD1Model.setSELLPRICE5(selFPriceModel.getSELPRICE5());
                fSellInD1Model.setGHARGA(selFPriceModel.getGHARGA());
                fSellInD1Model.setPRICEDATE(selFPriceModel.getPRICEDATE());
            } else {
                fSellInD1Model.setSELLPRICE1(fMasterModel.getSELLPRICE1());
                fSellInD1Model.setSELLPRICE2(fMasterModel.getSELLPRICE2());
                fSellInD1Model.setSELLPRICE3(fMasterModel.getSELLPRICE3());
                fSellInD1Model.setSELLPRICE4(fMasterModel.getSELLPRICE4());
                fSellInD1Model.setSELLPRICE5(fMasterModel.getSELLPRICE5());
                fSellInD1Model.setGHARGA("STD");
                fSellInD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
            }
            // The gross amount comes from PriceHelper.countPrice5 over the rebuilt XQTY and the
            // five chosen prices. AMOUNT equals it because every discount field below is set to
            // zero.
            fSellInD1Model.setBRUTAMOUNT(PriceHelper.countPrice5(fSellInD1Model.getXQTY(), fSellInD1Model.getSELLPRICE1(), fSellInD1Model.getSELLPRICE2(),
                    fSellInD1Model.getSELLPRICE3(), fSellInD1Model.getSELLPRICE4(), fSellInD1Model.getSELLPRICE5()));
            fSellInD1Model.setAMOUNT(fSellInD1Model.getBRUTAMOUNT());
            fSellInD1Model.setPRODISCPC(0.0);
            fSellInD1Model.setRPDISCPC(0.0);
            fSellInD1Model.setPRODISCPCKK(0.0);
            fSellInD1Model.setRPDISCPCKK(0.0);
            fSellInD1Model.setSDISC(0.0);
            fSellInD1Model.setSPCP(0.0);
            // The transaction type is taken from the customer's FLAYPAY value.
            fSellInD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
            fSellInD1Model.setPRODISC1(0.0);
            fSellInD1Model.setRPDISC1(0.0);
            // QTYS is the list entry's BELIK minus its TOTQTYS. For example, 10 minus 4 gives 6,
            // and the result is negative when TOTQTYS is larger.
            fSellInD1Model.setQTYS(App.getSellingInProdListObject().getBELIK() -  App.getSellingInProdListObject().getTOTQTYS());

            // Reads the customer's last visit record and updates its activity flag on every
            // successful save, before the line is written.
            RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
            new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

            // A line is keyed by order number and product code, so saving the same product on the
            // same order again updates its existing line instead of adding a second one. The toast
            // tells the user which case happened.
            if(fSellInD1DAOImpl.exist(App.getfSellInHModel().getORDERNO(), App.getSellingInProdListObject().getPCODE())) {
                fSellInD1DAOImpl.update(fSellInD1Model);
                SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
            } else {
                fSellInD1DAOImpl.insert(fSellInD1Model);
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
            }
            // RESULT_OK is set before onClose finishes the activity, so the caller receives it.
            setResult(RESULT_OK); onClose();
        }
    }

    /**
     * Shows a read-only popup for row i with its price and, for rows 1 to 4, its conversions to
     * later units. Rows map to prices in reverse: row 1 uses SELPRICE5 and row 5 uses SELPRICE1,
     * taken from fPriceModel when its GHARGA is non-empty and otherwise from the master record.
     */
    private void popupUnit(int i) {
        PopupMenu popupMenu;
        if(i==1) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit1);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE5() : fMasterModel.getSELLPRICE5()))).setEnabled(false);
        } else if(i==2) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit2);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE4() : fMasterModel.getSELLPRICE4()))).setEnabled(false);
        } else if(i==3) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit3);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE3() : fMasterModel.getSELLPRICE3()))).setEnabled(false);
        } else if(i==4) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit4);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE2() : fMasterModel.getSELLPRICE2()))).setEnabled(false);
        } else {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit5);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE1() : fMasterModel.getSELLPRICE1()))).setEnabled(false);
        }

        // Row 5 gets only the price line, since there is no later unit to convert it to. Rows 1 to
        // 4 get a blank spacer and a conversion heading first.
        if(i<5) {
            popupMenu.getMenu().add("").setEnabled(false);
            popupMenu.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);
        }

        // Row 1's factors are running products starting at CONVUNIT5. With CONVUNIT5 12, CONVUNIT4
        // 10 and CONVUNIT3 2, it shows 1 unit1 = 12 unit2, 120 unit3 and 240 unit4.
        if(i==1) {
            String unit1 = fMasterModel.getUNIT1();
            int convertion1 = fMasterModel.getCONVUNIT5();
            int convertion2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int convertion3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int convertion4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // Each conversion line is added only for a unit that is non-empty and differs from the
            // unit before it, the same rule onComponentController uses to hide rows.
            if(!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + convertion1 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + convertion2 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + convertion3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit1 + " = " + convertion4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if(i==2) {
            // Row 2's chain starts at CONVUNIT4. With CONVUNIT4 10 and CONVUNIT3 2, it shows 1
            // unit2 = 10 unit3 and 20 unit4.
            String unit2 = fMasterModel.getUNIT2();
            int convertion1 = fMasterModel.getCONVUNIT4();
            int convertion2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int convertion3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + convertion1 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + convertion2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit2 + " = " + convertion3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if(i==3) {
            // Row 3 uses CONVUNIT3 for unit4 and CONVUNIT3 times CONVUNIT2 for unit5.
            String unit3 = fMasterModel.getUNIT3();
            int convertion1 = fMasterModel.getCONVUNIT3();
            int convertion2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + unit3 + " = " + convertion1 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit3 + " = " + convertion2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if(i==4) {
            // Row 4 has a single line, to unit5, using CONVUNIT2.
            String unit4 = fMasterModel.getUNIT4();
            int convertion1 = fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + unit4 + " = " + convertion1 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }

        // All items were added disabled, so the popup only displays information and offers nothing
        // to select.
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // The slide transition is applied right after finish so the screen leaves with these
        // animations.
        finish(); overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key does not close this screen. It can be
        // left only through the app bar arrow or a successful save.
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        // Keys other than the four above return false and are reported as not handled by this
        // method.
        return false;
    }
}
