/*
 * Lets the user enter a quantity for one gift product in up to five units, then checks it and
 * saves it as a gift line of the current order. onCreate calls onInstance, onComponent,
 * onComponentController and onFillLayout in that order. The product master record is loaded first
 * because view setup, prefilling and the unit help popups all read it. The shared gift product
 * object held by App supplies the product code and any earlier quantity string, and receives the
 * new QTY and XQTY on save. onSave joins the five fields into a slash-separated string, turns it
 * into one integer quantity through QtyHelper, and checks it against the product's max/min limits
 * and its stock. Only when both checks pass does onSetData build the order line, adjust the
 * product stock and close the screen with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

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
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterGiftDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyProductDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Each unit-specific view comes in a numbered set, and set N shows UNITN of the product. Help
 * icons exist only for units 1 to 4, because popupUnit lists conversions only to later units and
 * unit 5 has none.
 */
public class CanvasGiftAddActivity extends BaseActivity {

    private SkyAppBar skyAppBar;

    private SkyButton btnSave;

    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5;
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    private ImageView imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;

    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtInputQty, txtTitleQty;

    private FMasterDAOImpl fMasterDAOImpl;
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;

    /**
     * Product master record for the gift object's PCODE, loaded once in onInstance. The unit
     * names, conversion factors and stock shown or checked on this screen come from it, but
     * onSetData reads its own fresh copy.
     */
    private FMasterModel fMasterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasgiftadd);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fGiftProductDDAOImpl = new FGiftProductDDAOImpl(getContext());

        // Looks the product up by the code on App's gift object, so that object must already be
        // set when this screen opens. Every later method dereferences the result.
        fMasterModel = fMasterDAOImpl.read(App.getGiftProdListObject().getPCODE());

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

        txtInputQty=(SkyTextView)findViewById(R.id.txtInputQty);
        txtTitleQty=(SkyTextView)findViewById(R.id.txtTitleQty);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.gift_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtTitleQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));
        // The app bar's left icon is the only way to leave without saving, because onKeyDown
        // consumes BACK.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        //JIKA UNIT TIDAK ADA
        if (fMasterModel.getUNIT1().contentEquals("")) {
            // Row 1 is hidden only when UNIT1 is empty. Rows 2 to 5 below are also hidden when
            // their unit repeats the one before it. For example, with UNIT1=BOX, UNIT2=BOX,
            // UNIT3=PCS and UNIT4 and UNIT5 empty, only rows 1 and 3 stay visible.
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

        //JIKA HANYA HAD 1 UNIT AKAN HIDDEN
        if (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            // && binds tighter than ||, and the first branch that matches hides the help icon of
            // the last distinct unit, which has nothing later to convert to. With UNIT1=BOX and
            // the rest empty, icon 1 is hidden. With BOX, PCS, PCS and two empties, the first test
            // fails, the second holds because UNIT2 equals UNIT3, and icon 2 is hidden. This chain
            // hides at most one icon.
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || ((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon passes its own unit number to popupUnit, which picks both the conversion
        // lines and the anchor.
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(1);
            }
        });

        imgHelpUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(2);
            }
        });

        imgHelpUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(3);
            }
        });

        imgHelpUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(4);
            }
        });

        //BUTTON
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Adds one to the unit-1 field and caps it at 9999. The other plus buttons below
                // do the same for their own field.
                int val = IntegerHelper.parseInt(edUnit1.getText().toString());
                val++;
                if (val > 9999){
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(val));
                }
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Subtracts one and floors at 0, so a field at 0 stays at 0. The other minus
                // buttons repeat this for their own unit.
                int val = IntegerHelper.parseInt(edUnit1.getText().toString());
                val--;
                if (val < 0){
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(val));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit2.getText().toString());
                val++;
                if (val > 9999){
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(val));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit2.getText().toString());
                val--;
                if (val < 0){
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(val));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit3.getText().toString());
                val++;
                if (val > 9999){
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(val));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit3.getText().toString());
                val--;
                if (val < 0){
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(val));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit4.getText().toString());
                val++;
                if (val > 9999){
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(val));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit4.getText().toString());
                val--;
                if (val < 0){
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(val));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit5.getText().toString());
                val++;
                if (val > 9999){
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(val));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int val = IntegerHelper.parseInt(edUnit5.getText().toString());
                val--;
                if (val < 0){
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(val));
                }
            }
        });

        // Saving goes through onSave, which may stop before anything is written.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Fills the product name, code and the five unit labels, including units whose rows were
        // hidden above.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // A non-empty XQTY from an earlier entry is split on "/", and its first five parts prefill
        // the fields. For example, "2/0/5/0/0" puts 2 in unit 1 and 5 in unit 3. String.split
        // drops trailing empty parts, so the value must hold five non-empty-ended parts for the
        // indexing below.
        if (!App.getGiftProdListObject().getXQTY().contentEquals("")){
            String[] xqty = App.getGiftProdListObject().getXQTY().split("/");
            edUnit1.setText(xqty[0]);
            edUnit2.setText(xqty[1]);
            edUnit3.setText(xqty[2]);
            edUnit4.setText(xqty[3]);
            edUnit5.setText(xqty[4]);
        }
    }

    /**
     * Turns the five fields into a quantity, records it on App's gift object, then either shows
     * the approval warning or hands off to onSetData.
     */
    private void onSave() {
        //AMBIL XQTY
        String xqty = edUnit1.getText().toString().trim();
        // A blank field is set to "0" so the joined string always has five numeric parts. The
        // trimmed text is used only for this test.
        if (xqty.equals("")) {
            edUnit1.setText("0");
        }

        xqty = edUnit2.getText().toString().trim();
        if (xqty.equals("")) {
            edUnit2.setText("0");
        }

        xqty = edUnit3.getText().toString().trim();
        if (xqty.equals("")) {
            edUnit3.setText("0");
        }

        xqty = edUnit4.getText().toString().trim();
        if (xqty.equals("")) {
            edUnit4.setText("0");
        }

        xqty = edUnit5.getText().toString().trim();
        if (xqty.equals("")) {
            edUnit5.setText("0");
        }

        // The fields are read again after the blank fix-ups. Filling only units 1 and 3 gives, for
        // example, "3/0/12/0/0".
        xqty = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();

        //AMBIL QTY
        int qty = QtyHelper.convertStringToQty5(xqty, fMasterModel);

        // QTY and XQTY are written to the shared gift object before any check, so they stay
        // changed even when the save is then held by the warning dialog.
        App.getGiftProdListObject().setQTY(qty);

        // With the XQty converter on, XQTY is rebuilt from the integer QTY through QtyHelper
        // instead of being kept as typed.
        if (App.isUsingXQtyConverter()) {
            App.getGiftProdListObject().setXQTY(QtyHelper.convertQtyToXQty5(App.getGiftProdListObject().getQTY(), fMasterModel));
        } else {
            App.getGiftProdListObject().setXQTY(xqty);
        }

        // Reads the limits for this product code, filtered by the max/min gift id list from App's
        // product status helper.
        FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = new FMstMaxMinQtyProductDAOImpl(getContext()).read(App.getGiftProdListObject().getPCODE(), App.getProductStatusHelper().getMaxMinGiftIdListToBreakdown());

        boolean MAX_MIN = false;
        String maxmin = "";

        // A quantity outside the limits counts only when both limits are above zero. With MAX=50
        // and MIN=5, a quantity of 60 or 3 is flagged. With MAX=0 and MIN=0, any positive quantity
        // exceeds MAX, but the inner test keeps it unflagged.
        if (qty > fMstMaxMinQtyProductModel.getMAX_QTY() || qty < fMstMaxMinQtyProductModel.getMIN_QTY()) {
            if (fMstMaxMinQtyProductModel.getMAX_QTY() > 0 && fMstMaxMinQtyProductModel.getMIN_QTY() > 0) {
                maxmin = "(Max = " + fMstMaxMinQtyProductModel.getMAX_QTY() + " and Min = " + fMstMaxMinQtyProductModel.getMIN_QTY() + ") \n";

                MAX_MIN = true;
            }
        }

        //STOCK
        boolean STOCK = false;
        String stockError = "";

        // Quantity already on this order's gift line for the same product, or 0 if there is none.
        // It is added back to stock for the check because onSetData subtracted it when that line
        // was saved.
        double edited_qty = 0.0;

        if (new FJualD1DAOImpl(getContext()).existGift(App.getfJualHModel().getORDERNO(), App.getGiftProdListObject().getPCODE())) {
            FJualD1Model fJualD1Model = new FJualD1DAOImpl(getContext()).readGift(App.getfJualHModel().getORDERNO(), App.getGiftProdListObject().getPCODE());
            edited_qty = fJualD1Model.getQTY();
        }

        // The stock test allows STOCK plus the existing line's quantity. For example, with STOCK 6
        // and an existing line of 4, a quantity of 10 passes and 11 is flagged.
        if (qty > (fMasterModel.getSTOCK() + edited_qty)) {
            STOCK = true;

            // The stock message is formatted with the product's current STOCK and ends with a
            // newline, so it stacks under the max/min text.
            stockError = getTranslation(R.string.message_orderlessstock, fMasterModel.getSTOCK()) + "\n";
        }

        //BUAT PERMISSION APPROVAL
        if (STOCK || MAX_MIN) {
            // Both messages are appended after the approval text. When either check fails,
            // onSetData is not called, so neither the order line nor the stock changes.
            final String finalMaxmin = maxmin + stockError;

            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_prod_needappr) + finalMaxmin)
                    .positiveText(getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
        } else {
            // Passes the joined string as typed, not the converted XQTY that may have been set on
            // the gift object above.
            onSetData(qty, xqty, edited_qty);
        }
    }

    /**
     * Builds a gift order line with zero prices, discounts and amounts, then updates or inserts it
     * and adjusts stock. edited_qty must be the existing line's quantity, as read in onSave, for
     * the stock update to come out right.
     */
    private void onSetData(int qty, String xqty, double edited_qty) {
        FJualD1Model fJualD1Model = new FJualD1Model();
        // This local shadows the field and is read again here, so the STOCK used below is the
        // value currently stored.
        FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(App.getGiftProdListObject().getPCODE());

        fJualD1Model.setORDERNO(App.getfJualHModel().getORDERNO());
        fJualD1Model.setPCODE(App.getGiftProdListObject().getPCODE());
        fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fJualD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fJualD1Model.setSPPN(0.0);
        fJualD1Model.setSPPNDP(0.0);
        fJualD1Model.setFLAG_MSL(App.getGiftProdListObject().getFLAGMSL());
        fJualD1Model.setFLAG_MSS(App.getGiftProdListObject().getFLAGMSS());
        fJualD1Model.setFLAG_NPD(App.getGiftProdListObject().getFLAGNPD());
        fJualD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fJualD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fJualD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        fJualD1Model.setQTY(qty);
        fJualD1Model.setXQTY(xqty);
        fJualD1Model.setREMARK("");

        // Gift lines carry no price: the price flag is "N" and all five sell prices are 0. The
        // price group and price date are still copied from the customer and parameter records.
        fJualD1Model.setFLAG_HARGA("N");
        fJualD1Model.setSELLPRICE1(0);
        fJualD1Model.setSELLPRICE2(0);
        fJualD1Model.setSELLPRICE3(0);
        fJualD1Model.setSELLPRICE4(0);
        fJualD1Model.setSELLPRICE5(0);
        fJualD1Model.setGHARGA(App.getfCustmstModel().getGHARGA());
        fJualD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());

        // With the main-unit converter on, QtyHelper derives QTY_MAIN and its five parts from the
        // XQTY string, and UNITMAIN is parsed from the master record. convertToXQtyMain is called
        // once per element, each time with the same inputs.
        if (App.isUsingQtyMainConverter()) {
            fJualD1Model.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
            fJualD1Model.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fJualD1Model.getXQTY()));
            fJualD1Model.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[0]);
            fJualD1Model.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[1]);
            fJualD1Model.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[2]);
            fJualD1Model.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[3]);
            fJualD1Model.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, fJualD1Model.getXQTY())[4]);

            double qty1 = 0, qty2 = 0, qty3 = 0, qty4 = 0, qty5 = 0;
            qty1 = fJualD1Model.getQTY_MAIN_1();
            qty2 = fJualD1Model.getQTY_MAIN_2();
            qty3 = fJualD1Model.getQTY_MAIN_3();
            qty4 = fJualD1Model.getQTY_MAIN_4();
            qty5 = fJualD1Model.getQTY_MAIN_5();
        }


        // Amounts and all discount fields are zeroed to match the zero prices. TRANSTYPE is taken
        // from the customer's FLAYPAY value.
        fJualD1Model.setBRUTAMOUNT(0);
        fJualD1Model.setAMOUNT(0);
        fJualD1Model.setPRODISCPC(0);
        fJualD1Model.setRPDISCPC(0);
        fJualD1Model.setPRODISCPCKK(0);
        fJualD1Model.setRPDISCPCKK(0);
        fJualD1Model.setSDISC(0);
        fJualD1Model.setSPCP(0.0);
        fJualD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        fJualD1Model.setPRODISC1(0.0);
        fJualD1Model.setRPDISC1(0.0);
        fJualD1Model.setFLAG_PROMO("N");
        fJualD1Model.setPCODEUCI(fMasterModel.getPCODEUCI());
        fJualD1Model.setMST_CODEDISC("");
        fJualD1Model.setMST_PRODISC(0.0);
        fJualD1Model.setMST_RPDISC(0.0);
        fJualD1Model.setFLAG_CUST_DISC("N");
        // Unit names and conversion factors are copied from the master so that the line carries
        // its own unit breakdown.
        fJualD1Model.setUNIT1(fMasterModel.getUNIT1());
        fJualD1Model.setUNIT2(fMasterModel.getUNIT2());
        fJualD1Model.setUNIT3(fMasterModel.getUNIT3());
        fJualD1Model.setUNIT4(fMasterModel.getUNIT4());
        fJualD1Model.setUNIT5(fMasterModel.getUNIT5());
        fJualD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fJualD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fJualD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fJualD1Model.setCONVUNIT5(fMasterModel.getCONVUNIT5());
        fJualD1Model.setFLAG_CUST_DISC("N");
        fJualD1Model.setTYPE_CUST_DISC("0");
        fJualD1Model.setCUST_PRODISC(0.0);
        fJualD1Model.setCUST_RPDISC(0.0);
        // These flags mark the line as a gift rather than a sample. The bundling flag is copied
        // unchanged from the master.
        fJualD1Model.setFLAG_GIFT("Y");
        fJualD1Model.setFLAG_SAMPLE("N");
        fJualD1Model.setPRM_FLAG_BUNDLING(fMasterModel.getPRM_FLAG_BUNDLING());

        //PRIORITI AGAR TERSIMPAN MSS JIKA PRODUK ADA PADA MSS OUTLET
        if (new FMssProductDAOImpl(getContext()).existByOutlet(App.getProductStatusHelper().getMssIdListToBreakdown(), fJualD1Model.getPCODE())) {
            fJualD1Model.setFLAG_MSS_OUTLET("Y");
        } else{
            fJualD1Model.setFLAG_MSS_OUTLET("N");
        }

        // An existing gift line for this order and product is updated, and its stock becomes
        // STOCK + old qty - new qty. For example, 6 + 4 - 7 = 3. Otherwise a new line is inserted
        // and qty is taken straight off STOCK.
        if (new FJualD1DAOImpl(getContext()).existGift(App.getfJualHModel().getORDERNO(), fJualD1Model.getPCODE())) {
            new FMasterDAOImpl(getContext()).updateStock(fJualD1Model.getPCODE(), fMasterModel.getSTOCK() + edited_qty - qty);

            new FJualD1DAOImpl(getContext()).update(fJualD1Model);
            // Both branches show the same success message.
            SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
        } else {
            new FMasterDAOImpl(getContext()).updateStock(fJualD1Model.getPCODE(), fMasterModel.getSTOCK() - qty);

            new FJualD1DAOImpl(getContext()).insert(fJualD1Model);
            SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
        }

        // RESULT_OK tells the calling screen that the order changed. onClose then finishes this
        // screen.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Shows read-only conversions from the chosen unit to the later units. Every item is disabled
     * and no click handler is set, so the menu only displays text. It is anchored to the help
     * icon that was tapped.
     */
    private void popupUnit(int type) {
        PopupMenu popupMenu = new PopupMenu(getContext(), type == 2 ? imgHelpUnit2 : type == 3 ? imgHelpUnit3 : type == 4 ? imgHelpUnit4 : imgHelpUnit1);

        // The first item is a disabled "convertion" header, so the popup always has at least one
        // line even when no later unit qualifies.
        popupMenu.getMenu().add(R.string.convertion).setEnabled(false);

        if (type == 1) {
            // Factors multiply from CONVUNIT5 downward. With CONVUNIT5=12, CONVUNIT4=10,
            // CONVUNIT3=2 and CONVUNIT2=1, the lines read 1 UNIT1 = 12 UNIT2, 120 UNIT3, 240 UNIT4
            // and 240 UNIT5.
            String unit1 = fMasterModel.getUNIT1();
            int u2 = fMasterModel.getCONVUNIT5();
            int u3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int u4 = (fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4()) * fMasterModel.getCONVUNIT3();
            int u5 = ((fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4()) * fMasterModel.getCONVUNIT3()) * fMasterModel.getCONVUNIT2();

            // A line is added only when the target unit is non-empty and differs from the unit
            // before it, the same rule that decides which rows are visible.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + u2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + u3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + u4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + u5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (type == 2) {
            // Unit 2 starts from CONVUNIT4. With CONVUNIT4=10 and CONVUNIT3=2, it shows 1 UNIT2 =
            // 10 UNIT3 and 20 UNIT4.
            String unit2 = fMasterModel.getUNIT2();
            int u3 = fMasterModel.getCONVUNIT4();
            int u4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int u5 = (fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3()) * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit2 + " = " + u3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit2 + " = " + u4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit2 + " = " + u5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        } else if (type == 3) {
            // Unit 3 starts from CONVUNIT3. For example, CONVUNIT3=2 and CONVUNIT2=6 give 2 UNIT4
            // and 12 UNIT5.
            String unit3 = fMasterModel.getUNIT3();
            int u4 = fMasterModel.getCONVUNIT3();
            int u5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit3 + " = " + u4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit3 + " = " + u5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        } else if (type == 4) {
            // Unit 4 has a single conversion, to UNIT5, given by CONVUNIT2 alone.
            String unit4 = fMasterModel.getUNIT4();
            int u5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit4 + " = " + u5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }

        }

        // The menu is shown even when it holds only the disabled header.
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish so that the exit uses the slide
        // animations.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true consumes the key, so BACK never closes this screen, and the only exits
        // are the app bar icon and a completed save. Every other key returns false and keeps its
        // default handling.
        switch (keyCode)
        {
            case KeyEvent.KEYCODE_CAMERA:
                // ignore CAMERA key
                return true;
            case KeyEvent.KEYCODE_BACK:
                // ignore BACK key
                return true;
            case KeyEvent.KEYCODE_CALL:
                // ignore CALL key
                return true;
            case KeyEvent.KEYCODE_HOME:
                // ignore HOME key
                return true;
            default:
                return false;
        }
    }
}
