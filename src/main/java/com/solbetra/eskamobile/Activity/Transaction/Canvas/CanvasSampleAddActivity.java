/*
 * Lets the user enter a sample quantity for one product across up to five packing units, and saves
 * it as a sample line of the current order. The product is chosen through the App-wide sample
 * product object. onCreate loads the product master record and binds the views. It then hides unit
 * rows and help icons the product does not use, wires the plus, minus, help and save handlers, and
 * prefills the fields from any earlier XQTY. On save, the five fields are joined into a slash
 * string, converted to one quantity and checked against min/max limits and stock; onSetData then
 * writes the line and adjusts the master stock.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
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
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMssProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FJualD1Model;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class CanvasSampleAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;

    /**
     * The numbered views in each group match product units UNIT1 to UNIT5 by their digit, so row N
     * holds the label, field and plus/minus buttons for UNIT N.
     */
    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4,txtUnit5;
    private SkyTextView txtInputQty,txtQty;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4,edUnit5;
    /**
     * There are only four help icons because the popup for unit N lists conversions from N to
     * higher-numbered units, and unit 5 has no unit after it.
     */
    private ImageView imgAddUnit1, imgMinusUnit1, imgAddUnit2, imgMinusUnit2,
            imgAddUnit3, imgMinusUnit3, imgAddUnit4, imgMinusUnit4,imgAddUnit5, imgMinusUnit5, imgHelpUnit1,
            imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4,linearUnit5;

    private SkyButton btnSave;

    //Model
    private FMasterModel fMasterModel;

    //DAO
    private FMasterDAOImpl fMasterDAOImpl;
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_canvassampleadd);

        // Order matters: onInstance loads fMasterModel and onComponent binds the views, and both
        // must run before onComponentController and onFillLayout, which dereference the model and
        // the views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());
        // The product code comes from the shared sample product object in App, so that object has
        // to be set before this activity starts. The record read here drives the unit labels, row
        // visibility, conversion popups and the stock check in onSave.
        fMasterModel = fMasterDAOImpl.read(App.getSampleProdListObject().getPCODE());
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
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));
        btnSave.setText(getTranslation(R.string.save));

        // Besides saving, the left app bar icon is the way out of this screen, since onKeyDown
        // consumes the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               onClose();
            }
        });

        //RULES PRODUCT DINYARATA TENTANG UNIT 1. KALO UNIT1 PADA PRODUK KOSONG MAKA INPUT QTYNYA HILANG
        if (fMasterModel.getUNIT1().contentEquals(""))
            linearUnit1.setVisibility(View.GONE);

        //JIKA UNIT2==KONSONG MAKA INPUT QTY NYA HILANG, BISA JADI DIA 0.ATAU UNITNYA SAMA DENGAN UNIT1 MAKA HILANGKAN INPUT QTY NYA
        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())){
            linearUnit2.setVisibility(View.GONE);
        }

        // The same rule holds for rows 3 to 5: a row is hidden when its unit is empty or repeats
        // the unit just before it. For example, UNIT1 "CTN", UNIT2 "CTN" and UNIT3 "PCS" hides row
        // 2 and keeps rows 1 and 3.
        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
            linearUnit3.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
            linearUnit4.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
            linearUnit5.setVisibility(View.GONE);
        }

        //CUSTOM HELPER OF PRODUCT: JIKA INI ADALAH UNIT TERATAS, HELPER DISEMBUNYIKAN

        //HELPER UNIT1
        if((!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3()
         .contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
            || (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))){
            // The else-if chain hides at most one help icon, the one for the first unit with no
            // further distinct unit after it. For example, UNIT1 "BOX" with UNIT2 to UNIT5 empty,
            // or UNIT1 "BOX" with UNIT2 "BOX", both hide help 1 and leave the others alone.
            // INVISIBLE keeps the icon's layout space, so the row does not shift.
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        }

        //HELPER UNIT2
        else if((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))){
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        }

        //HELPER UNIT3
        else if((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                || (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))){
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        }

        //HELPER UNIT4
        else if((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals(""))
                 || (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))){
            // For unit 4 the only later unit is UNIT5, so the test compares with UNIT5 alone.
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        //POPUP HELPER
        imgHelpUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each help icon passes its own unit number, so popupUnit anchors the popup to
                // that icon and lists conversions starting from that unit.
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


        //ADD & MINUS
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus caps the field at 9999 and minus floors it at 0, so the buttons keep each
                // field within 0 to 9999; typed text is not clamped here. For example, "9999" plus
                // one gives 10000, which is written back as "9999".
                int QTY = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;

                if(QTY >9999){
                    edUnit1.setText("9999");
                }
                else
                    edUnit1.setText(Integer.toString(QTY));
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For example, "0" minus one gives -1, which is written back as "0".
                int QTY = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;

                if(QTY < 0){
                    edUnit1.setText("0");
                }
                else
                    edUnit1.setText(Integer.toString(QTY));
            }
        });

        // The add/minus pairs for units 2 to 5 repeat the same clamping on their own fields.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;

                if(QTY >9999){
                    edUnit2.setText("9999");
                }
                else
                    edUnit2.setText(Integer.toString(QTY));
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;

                if(QTY < 0){
                    edUnit2.setText("0");
                }
                else
                    edUnit2.setText(Integer.toString(QTY));
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;

                if(QTY >9999){
                    edUnit3.setText("9999");
                }
                else
                    edUnit3.setText(Integer.toString(QTY));
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit3.getText().toString())  - 1;

                if(QTY < 0){
                    edUnit3.setText("0");
                }
                else
                    edUnit3.setText(Integer.toString(QTY));
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;

                if(QTY >9999){
                    edUnit4.setText("9999");
                }
                else
                    edUnit4.setText(Integer.toString(QTY));
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;

                if(QTY < 0){
                    edUnit4.setText("0");
                }
                else
                    edUnit4.setText(Integer.toString(QTY));
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;

                if(QTY >9999){
                    edUnit5.setText("9999");
                }
                else
                    edUnit5.setText(Integer.toString(QTY));
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int QTY = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;

                if(QTY < 0){
                    edUnit5.setText("0");
                }
                else
                    edUnit5.setText(Integer.toString(QTY));
            }
        });


        //SAVE DATA
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // onSave may stop at a warning dialog instead of writing the line.
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // All five unit labels are filled, including labels in rows hidden earlier.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // A non-empty XQTY means this product was already entered. It holds slash-separated counts
        // in unit order, and the split must give five parts; for example, "2/0/5/0/0" puts 2 in
        // edUnit1 and 5 in edUnit3.
        if(!App.getSampleProdListObject().getXQTY().contentEquals("")){
            String xqty = App.getSampleProdListObject().getXQTY();
            String[] arrXqty = xqty.split("/");

            edUnit1.setText(arrXqty[0]);
            edUnit2.setText(arrXqty[1]);
            edUnit3.setText(arrXqty[2]);
            edUnit4.setText(arrXqty[3]);
            edUnit5.setText(arrXqty[4]);
        }
    }

    private void onSave(){
        // Blank fields are set to "0" in the view first, so the joined string always has five
        // numeric parts. For example, it becomes "2/0/5/0/0" rather than "2//5//".
        if(edUnit1.getText().toString().trim().equals(""))
            edUnit1.setText("0");

        if(edUnit2.getText().toString().trim().equals(""))
            edUnit2.setText("0");

        if(edUnit3.getText().toString().trim().equals(""))
            edUnit3.setText("0");

        if(edUnit4.getText().toString().trim().equals(""))
            edUnit4.setText("0");

        if(edUnit5.getText().toString().trim().equals(""))
            edUnit5.setText("0");

        String xqty = edUnit1.getText().toString()+"/"+
                edUnit2.getText().toString()+"/"+
                edUnit3.getText().toString()+"/"+
                edUnit4.getText().toString()+"/"+
                edUnit5.getText().toString();
        // QtyHelper turns the five per-unit counts into one integer quantity using the product
        // record. That integer is what the limit check, the stock check and the saved QTY use.
        int qty = QtyHelper.convertStringToQty5(xqty, fMasterModel);

        App.getSampleProdListObject().setQTY(qty);

        // With the XQTY converter on, the shared object's XQTY is rebuilt from QTY. The local xqty
        // later passed to onSetData stays the string as typed.
        if(App.isUsingXQtyConverter())
            App.getSampleProdListObject().setXQTY(QtyHelper.convertQtyToXQty5(App.getSampleProdListObject().getQTY(), fMasterModel));
        else
            App.getSampleProdListObject().setXQTY(xqty);

        // error collects the message text for each failed check, and the two flags decide whether
        // the line is saved or a warning is shown.
        String error = "";
        boolean flagStock = false;
        boolean flagPeriodeLimit = false;
        double qtyUpdate = 0d;
        double qtyStockAwal = 0d;

        FMstMaxMinQtyProductDAOImpl fMstMaxMinQtyProductDAOImpl = new FMstMaxMinQtyProductDAOImpl(getContext());
        // The limit record is looked up by product code together with the id list that
        // ProductStatusHelper supplies for sample limits.
        FMstMaxMinQtyProductModel fMstMaxMinQtyProductModel = fMstMaxMinQtyProductDAOImpl.read(App.getSampleProdListObject().getPCODE(),
                App.getProductStatusHelper().getMaxMinSampleIdListToBreakdown());

        //MAKA SHOW DIALOG WARNING MAX QTY ORDERED (WARNING)
        if ((qty > fMstMaxMinQtyProductModel.getMAX_QTY() || qty < fMstMaxMinQtyProductModel.getMIN_QTY()) && fMstMaxMinQtyProductModel.getMAX_QTY() > 0 && fMstMaxMinQtyProductModel.getMIN_QTY() > 0) {
            error = "(Max = " + fMstMaxMinQtyProductModel.getMAX_QTY() + " and Min = " + fMstMaxMinQtyProductModel.getMIN_QTY() + ") \n";
            flagPeriodeLimit = true;
        }

        //AMBIL QTY DARI TABLE F_JUAL_D. JIKA EXIST SAMA POSISI DENGAN QTY STOCK YANG AKAN DITAMBAHKAN
        FJualD1DAOImpl fJualD1DAOImpl = new FJualD1DAOImpl(getContext());
        //CHECKING IS EXIST OR NOT
        if(fJualD1DAOImpl.existSample(App.getfJualHModel().getORDERNO() ,App.getSampleProdListObject().getPCODE())){
            // The existing sample line's QTY has already been taken off the master stock by an
            // earlier onSetData, so it counts as available again in the stock check below.
            FJualD1Model fJualD1Model = fJualD1DAOImpl.readSample(App.getfJualHModel().getORDERNO(), App.getSampleProdListObject().getPCODE());
            qtyUpdate = fJualD1Model.getQTY();

            // qtyStockAwal stays 0 when no sample line exists for this order and product.
            // onSetData checks whether the line exists to choose between insert and update.
            qtyStockAwal = qtyUpdate;
        }
        else{
            qtyUpdate = 0d;
        }

        // The stock check adds back this line's earlier quantity. For example, with stock 6 after
        // an earlier save of 4 and a new qty of 9, 9 > 6 + 4 is false and it passes; a new qty of
        // 11 would set flagStock.
        if (qty > (fMasterModel.getSTOCK() + qtyUpdate)) {
            error = error + "You must order less then stock for this product. Stock = "+fMasterModel.getSTOCK()+"\n";
            flagStock = true;
        }

        // onSetData runs only in the else branch, so with either flag set this method writes
        // nothing and leaves the screen open behind the dialog.
        if (flagStock || flagPeriodeLimit) {
            new MaterialDialog.Builder(getContext())
                    .title("Warning")
                    .content("This product need approval. " + error)
                    .positiveText("Yes")
                    .negativeText("No")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
        }
        else{
            //SAVING THE DATA
            onSetData(qty, xqty,qtyStockAwal);
        }
    }

    /**
     * Builds a complete sample order line from the App-wide order header, parameter, customer and
     * sample product objects. It fills prices, converted main quantities and fixed zero discounts,
     * then inserts or updates the line and moves the master stock by the change in quantity. It
     * finishes by returning RESULT_OK and closing.
     */
    private void onSetData(int qty, String xqty, double qtyStockAwal){
        FJualD1Model fJualD1Model = new FJualD1Model();
        // The master record is read again here instead of reusing fMasterModel, so the stock
        // arithmetic below starts from the stock stored now.
        FMasterModel fProdMstModel = new FMasterDAOImpl(getContext()).read(App.getSampleProdListObject().getPCODE());

        fJualD1Model.setORDERNO(App.getfJualHModel().getORDERNO());
        fJualD1Model.setPCODE(App.getSampleProdListObject().getPCODE());
        fJualD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fJualD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        fJualD1Model.setSPPN(0d);
        fJualD1Model.setSPPNDP(0d);
        fJualD1Model.setFLAG_MSL(App.getSampleProdListObject().getFLAGMSL());
        fJualD1Model.setFLAG_MSS(App.getSampleProdListObject().getFLAGMSS());
        fJualD1Model.setFLAG_NPD(App.getSampleProdListObject().getFLAGNPD());
        fJualD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fJualD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fJualD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

        // QTY is the converted integer from onSave, stored as a double. XQTY is the string as
        // typed, even when onSave put a converted XQTY on the shared object.
        fJualD1Model.setQTY((double) qty);
        fJualD1Model.setXQTY(xqty);

        fJualD1Model.setREMARK("");

        //PRODUCT MANDATORY PENTING UNTUK FLAG HARGA.
        fJualD1Model.setFLAG_HARGA("N");

        //GET HARGA PRODUK
        FPriceModel fPriceModel = new FPriceModel();
        FPriceDAOImpl fPriceDAOImpl = new FPriceDAOImpl(getContext());

        // The price lookup key is the parameter price group, the customer price group and the
        // product code.
        fPriceModel = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), App.getSampleProdListObject().getPCODE());
        //##### GHARGA IF EXIST #####
        if (!fPriceModel.getGHARGA().contentEquals("")) {
            fJualD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
            fJualD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
            fJualD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
            fJualD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
            fJualD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());

            fJualD1Model.setGHARGA(fPriceModel.getGHARGA());
            fJualD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());
        } else {//##### GHARGA IF DON'T EXIST #####
            fJualD1Model.setSELLPRICE1(fProdMstModel.getSELLPRICE1());
            fJualD1Model.setSELLPRICE2(fProdMstModel.getSELLPRICE2());
            fJualD1Model.setSELLPRICE3(fProdMstModel.getSELLPRICE3());
            fJualD1Model.setSELLPRICE4(fProdMstModel.getSELLPRICE4());
            fJualD1Model.setSELLPRICE5(fProdMstModel.getSELLPRICE5());

            fJualD1Model.setGHARGA("STD");
            fJualD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
        }//##### end of .....GHARGA

        //INPUT QTY_MAIN
        if (App.isUsingQtyMainConverter()) {
            fJualD1Model.setUNITMAIN(IntegerHelper.parseInt(fProdMstModel.getUNITMAIN()));
            fJualD1Model.setQTY_MAIN(QtyHelper.convertToQtyMain(fProdMstModel, fJualD1Model.getXQTY()));
            fJualD1Model.setQTY_MAIN_1(QtyHelper.convertToXQtyMain(fProdMstModel, fJualD1Model.getXQTY())[0]);
            fJualD1Model.setQTY_MAIN_2(QtyHelper.convertToXQtyMain(fProdMstModel, fJualD1Model.getXQTY())[1]);
            fJualD1Model.setQTY_MAIN_3(QtyHelper.convertToXQtyMain(fProdMstModel, fJualD1Model.getXQTY())[2]);
            fJualD1Model.setQTY_MAIN_4(QtyHelper.convertToXQtyMain(fProdMstModel, fJualD1Model.getXQTY())[3]);
            fJualD1Model.setQTY_MAIN_5(QtyHelper.convertToXQtyMain(fProdMstModel, fJualD1Model.getXQTY())[4]);
            fJualD1Model.getQTY_MAIN_1();
            fJualD1Model.getQTY_MAIN_2();
            fJualD1Model.getQTY_MAIN_3();
            fJualD1Model.getQTY_MAIN_4();
            fJualD1Model.getQTY_MAIN_5();
        }

        // Amounts and every discount field are set to zero, so the line carries no value;
        // FLAG_SAMPLE "Y" further down marks it as a sample.
        fJualD1Model.setBRUTAMOUNT(0d);
        fJualD1Model.setAMOUNT(0d);

        fJualD1Model.setPRODISCPC(0d);
        fJualD1Model.setRPDISCPC(0d);
        fJualD1Model.setPRODISCPCKK(0d);
        fJualD1Model.setRPDISCPCKK(0d);
        fJualD1Model.setSDISC(0d);

        //get Cash/Credit
        fJualD1Model.setSPCP(0d);
        // TRANSTYPE copies the customer's FLAYPAY value.
        fJualD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());

        fJualD1Model.setPRODISC1(0d);
        fJualD1Model.setRPDISC1(0d);
        fJualD1Model.setFLAG_PROMO("N");
        fJualD1Model.setPCODEUCI(fProdMstModel.getPCODEUCI());
        fJualD1Model.setMST_CODEDISC("");
        fJualD1Model.setMST_PRODISC(0d);
        fJualD1Model.setMST_RPDISC(0d);
        fJualD1Model.setFLAG_CUST_DISC("N");
        // The unit names and conversion factors are copied from the master record onto the line
        // itself.
        fJualD1Model.setUNIT1(fProdMstModel.getUNIT1());
        fJualD1Model.setUNIT2(fProdMstModel.getUNIT2());
        fJualD1Model.setUNIT3(fProdMstModel.getUNIT3());
        fJualD1Model.setUNIT4(fProdMstModel.getUNIT4());
        fJualD1Model.setUNIT5(fProdMstModel.getUNIT5());
        fJualD1Model.setCONVUNIT2(fProdMstModel.getCONVUNIT2());
        fJualD1Model.setCONVUNIT3(fProdMstModel.getCONVUNIT3());
        fJualD1Model.setCONVUNIT4(fProdMstModel.getCONVUNIT4());
        fJualD1Model.setCONVUNIT5(fProdMstModel.getCONVUNIT5());
        fJualD1Model.setFLAG_CUST_DISC("N");
        fJualD1Model.setTYPE_CUST_DISC("0");
        fJualD1Model.setCUST_PRODISC(0d);
        fJualD1Model.setCUST_RPDISC(0d);
        fJualD1Model.setFLAG_GIFT("N");

        //INI MANDATORY UNTUK MEMBEDAKAN ORDER SAMPLE
        fJualD1Model.setFLAG_SAMPLE("Y");
        fJualD1Model.setPRM_FLAG_BUNDLING(fProdMstModel.getPRM_FLAG_BUNDLING());

        //CEK FOR MSS PRODUCT
        FMssProductDAOImpl fMssProductDAOImpl = new FMssProductDAOImpl(getContext());
        // FLAG_MSS_OUTLET is "Y" when existByOutlet finds this product for the MSS id list from
        // ProductStatusHelper, and "N" otherwise.
        if (fMssProductDAOImpl.existByOutlet(App.getProductStatusHelper().getMssIdListToBreakdown(), fJualD1Model.getPCODE())) {
            fJualD1Model.setFLAG_MSS_OUTLET("Y");
        } else {
            fJualD1Model.setFLAG_MSS_OUTLET("N");
        }

        //CHECKING.. ITEM BARANG MASIH ADA / TIDAK AWAL
        if (new FJualD1DAOImpl(getContext()).existSample(fJualD1Model.getORDERNO(), fJualD1Model.getPCODE())) {
            //UPDATING DATA STOCK mst_produk
            //STOCK BARU = STOCK + QTY AWAL - QTY BARU
            double stockFinal = (fProdMstModel.getSTOCK() + qtyStockAwal) - fJualD1Model.getQTY();
            new FMasterDAOImpl(getContext()).updateStock(fJualD1Model.getPCODE(), stockFinal);

            new FJualD1DAOImpl(getContext()).update(fJualD1Model);
            SkyToast.success(getContext(), "Data has been updated.", Toast.LENGTH_LONG).show();
        }else{
            //UPDATING DATA STOCK mst_produk
            new FMasterDAOImpl(getContext()).updateStock(fJualD1Model.getPCODE(), (fProdMstModel.getSTOCK() - fJualD1Model.getQTY()));

            // For a new line, the stock update just above takes the whole quantity off; for
            // example, stock 10 and qty 4 leave 6.
            new FJualD1DAOImpl(getContext()).insert(fJualD1Model);
            SkyToast.success(getContext(), "Data has been updated.", Toast.LENGTH_LONG).show();
        }

        // RESULT_OK is set before onClose, so the calling screen receives it when this one
        // finishes.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Builds a read-only popup anchored to the given unit's help icon, listing how many of each
     * later distinct unit make one of that unit. Unit N to unit N+1 uses CONVUNIT(6-N), and
     * farther units multiply every factor in between. Any UNITNOW other than 2, 3 or 4 anchors to
     * help icon 1.
     */
    private void popupUnit(int UNITNOW) {
        PopupMenu popupMenu = new PopupMenu(getContext(), UNITNOW == 2 ? imgHelpUnit2 : UNITNOW == 3 ? imgHelpUnit3 : UNITNOW == 4 ? imgHelpUnit4 : imgHelpUnit1);
        MenuItem helperMenu = popupMenu.getMenu().add(R.string.convertion);
        // Every item is disabled and no click listener is set, so the popup only shows
        // information.
        helperMenu.setEnabled(false);

        if(UNITNOW==1) {
            String unit1 = fMasterModel.getUNIT1();
            int unit2toUnit1 = fMasterModel.getCONVUNIT5();
            // For example, CONVUNIT5 12 and CONVUNIT4 10 give 1 unit1 = 12 unit2 and 1 unit1 = 120
            // unit3. The products are computed in int.
            int unit3toUnit1 = (fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4());
            int unit4toUnit1 = (fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3());
            int unit5toUnit1 = (fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2());

            // A line is added only when the target unit is set and differs from the unit before
            // it, the same rule that hides input rows in onComponentController.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                MenuItem item = popupMenu.getMenu().add("1 "+unit1+" = " + unit2toUnit1 + " " + fMasterModel.getUNIT2());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                MenuItem item2 = popupMenu.getMenu().add("1 "+unit1+" = " + unit3toUnit1 + " " + fMasterModel.getUNIT3());
                item2.setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem item3 = popupMenu.getMenu().add("1 "+unit1+" = " + unit4toUnit1 + " " + fMasterModel.getUNIT4());
                item3.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item4 = popupMenu.getMenu().add("1 "+unit1+" = " + unit5toUnit1 + " " + fMasterModel.getUNIT5());
                item4.setEnabled(false);
            }
        }
        else if(UNITNOW==2){
            String unit2 = fMasterModel.getUNIT2();
            // From unit 2 the chain starts at CONVUNIT4. For example, CONVUNIT4 10 and CONVUNIT3 6
            // give 1 unit2 = 10 unit3 and 1 unit2 = 60 unit4.
            int unit3toUnit2 = fMasterModel.getCONVUNIT4();
            int unit4toUnit2 = (fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3());
            int unit5toUnit2 = (fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2());

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                MenuItem item4 = popupMenu.getMenu().add("1 "+unit2+" = " + unit3toUnit2 + " " + fMasterModel.getUNIT3());
                item4.setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem item5 = popupMenu.getMenu().add("1 "+unit2+" = " + unit4toUnit2 + " " + fMasterModel.getUNIT4());
                item5.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item6 = popupMenu.getMenu().add("1 "+unit2+" = " + unit5toUnit2 + " " + fMasterModel.getUNIT5());
                item6.setEnabled(false);
            }
        }
        else if(UNITNOW==3){
            String unit3 = fMasterModel.getUNIT3();
            // From unit 3 the chain starts at CONVUNIT3. For example, CONVUNIT3 6 and CONVUNIT2 4
            // give 1 unit3 = 6 unit4 and 1 unit3 = 24 unit5.
            int unit4toUnit3 = fMasterModel.getCONVUNIT3();
            int unit5toUnit3 = (fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2());

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem item = popupMenu.getMenu().add("1 "+unit3+" = " + unit4toUnit3 + " " + fMasterModel.getUNIT4());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item2 = popupMenu.getMenu().add("1 "+unit3+" = " + unit5toUnit3 + " " + fMasterModel.getUNIT5());
                item2.setEnabled(false);
            }
        }
        else if(UNITNOW==4){
            String unit4 = fMasterModel.getUNIT4();
            // Unit 4 can show only one line, to unit 5 through CONVUNIT2.
            int unit5toUnit4 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item2 = popupMenu.getMenu().add("1 "+unit4+" = " + unit5toUnit4 + " " + fMasterModel.getUNIT5());
                item2.setEnabled(false);
            }
        }

        popupMenu.show();
    }

    @Override
    public void onClose() {
        finish();
        // overridePendingTransition runs right after finish, so the exit uses the slide-in-left
        // and slide-out-right animations.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera, call, back and home keys return true and are consumed. Any other key returns
        // false without reaching super. Because back does nothing here, the app bar icon and a
        // successful save are the ways this screen closes.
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
