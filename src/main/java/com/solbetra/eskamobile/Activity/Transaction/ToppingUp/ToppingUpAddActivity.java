/*
 * Lets the user enter quantities for one product of a topping-up order in up to five units, pick
 * an optional discount, and save the line, or first ask a server for a discount or free goods.
 * onCreate calls onInstance, onComponent, onComponentController and onFillLayout in that order,
 * because each step reads fields the one before it set. The product being edited, the parameter,
 * customer and order header records all come from static state on App, and saving writes the new
 * quantities back into that same shared product object. Both save paths clear the promo lines tied
 * to the product's regular order line and then insert the product again through ToppingUpHelper.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FToppingUpDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.ApplicationHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.ToppingUpHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FToppingUpDModel;
import com.solbetra.eskamobile.Object.ToppingUpProdListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.mbslibraryv2.callback.DiscountCallback;
import com.solbetra.mbslibraryv2.discount.Discount;
import com.solbetra.mbslibraryv2.enumerator.DiscountResultEnum;
import com.solbetra.mbslibraryv2.jsonobject.DiscountJsonObject;
import com.solbetra.mbslibraryv2.jsonobject.DiscountOrderJsonObject;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpAddActivity extends BaseActivity {

    /**
     * App bar whose left icon is the only close path this screen wires up, since onKeyDown
     * consumes the hardware back key.
     */
    private SkyAppBar skyAppBar;
    private SkyButton btnSave, btnCalcDisc;

    private SkySpinner spinnerDiscType;
    private EditText edDisc;
    /**
     * Currency-formatting watcher made for edDisc in onComponentController; it is attached only
     * while the "in value" discount type is selected.
     */
    private TextWatcher textWatcher;

    private SkyTextView txtPcodename, txtDiscountSubmission, txtQty, txtInputQty;
    private ImageView imgProduct, imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgHelpUnit5;
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5;
    private ImageView imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    private SkyTextView txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private LinearLayout linearDiscSubmission;

    /**
     * Master record of the product being edited; its UNIT1 to UNIT5 names, FILL flags and CONVUNIT
     * factors decide which unit rows show and how quantities convert.
     */
    private FMasterModel fMasterModel;
    /**
     * Price record read once in onInstance; popupUnit reads its SELPRICE values for the price
     * hints.
     */
    private FPriceModel fPriceModel;
    /**
     * Shared detail-line DAO, used to delete promo lines before a save and to look up the regular
     * line's SEQPCODE when a free good is added.
     */
    private FToppingUpDDAOImpl fToppingUpDDAOImpl;
    private FPriceDAOImpl fPriceDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingupadd);

        // onInstance must run first, because onComponentController and onFillLayout dereference
        // fMasterModel without a null check.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fToppingUpDDAOImpl = new FToppingUpDDAOImpl(getContext());
        // Loads the master record for the product code held in App's current topping-up product
        // object.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getToppingUpProdListObject().getPCODE());
        fPriceDAOImpl = new FPriceDAOImpl(getContext());
        // The price row is chosen by the GHARGA value of the parameter record, the GHARGA value of
        // the current customer, and the product code.
        fPriceModel = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), App.getToppingUpProdListObject().getPCODE());
    }

    @Override
    public void onComponent() {
        // Each view is cast to the type its field declares, so the ids in
        // new_activity_toppingupadd must point at views of those same types.
        skyAppBar = (SkyAppBar)findViewById(R.id.skyAppBar);
        btnCalcDisc = (SkyButton)findViewById(R.id.btnCalcDisc);
        spinnerDiscType = (SkySpinner)findViewById(R.id.spinnerDiscType);
        txtPcodename = (SkyTextView)findViewById(R.id.txtPcodename);
        imgProduct = (ImageView)findViewById(R.id.imgProduct);
        imgAddUnit1 = (ImageView)findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = (ImageView)findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = (ImageView)findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = (ImageView)findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = (ImageView)findViewById(R.id.imgAddUnit5);
        imgHelpUnit1 = (ImageView)findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = (ImageView)findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = (ImageView)findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = (ImageView)findViewById(R.id.imgHelpUnit4);
        imgHelpUnit5 = (ImageView)findViewById(R.id.imgHelpUnit5);
        imgMinusUnit1 = (ImageView)findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = (ImageView)findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = (ImageView)findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = (ImageView)findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = (ImageView)findViewById(R.id.imgMinusUnit5);
        linearUnit1 = (LinearLayout)findViewById(R.id.linearUnit1);
        linearUnit2 = (LinearLayout)findViewById(R.id.linearUnit2);
        linearUnit3 = (LinearLayout)findViewById(R.id.linearUnit3);
        linearUnit4 = (LinearLayout)findViewById(R.id.linearUnit4);
        linearUnit5 = (LinearLayout)findViewById(R.id.linearUnit5);
        linearDiscSubmission = (LinearLayout)findViewById(R.id.linearDiscSubmission);
        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);
        edDisc = (EditText)findViewById(R.id.edDisc);
        edUnit1 = (EditText) findViewById(R.id.edUnit1);
        edUnit2 = (EditText) findViewById(R.id.edUnit2);
        edUnit3 = (EditText) findViewById(R.id.edUnit3);
        edUnit4 = (EditText) findViewById(R.id.edUnit4);
        edUnit5 = (EditText) findViewById(R.id.edUnit5);
        txtInputQty = (SkyTextView)findViewById(R.id.txtInputQty);
        txtQty = (SkyTextView)findViewById(R.id.txtQty);
        txtDiscountSubmission = (SkyTextView)findViewById(R.id.txtDiscountSubmission);
        btnSave = (SkyButton)findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.topping_up));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));
        txtDiscountSubmission.setText(getTranslation(R.string.discount_submission));
        spinnerDiscType.setHint(getTranslation(R.string.type));
        btnCalcDisc.setText(getTranslation(R.string.calculate_disc));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // Kept in a field so the discount spinner can remove and add this exact watcher instance
        // later.
        textWatcher = EditTextHelper.textWatcherOnCurrency(edDisc);

        // First pass at unit visibility: a unit row is hidden when its unit name is empty or
        // repeats the unit name before it. onFillLayout may hide more rows afterwards but never
        // shows one again.
        if(fMasterModel.getUNIT1().contentEquals("")){
            linearUnit1.setVisibility(View.GONE);
        }

        // A unit that equals the previous unit, for example UNIT2 "PCS" after UNIT1 "PCS", would
        // only show the same unit twice, so its row is hidden.
        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())){
            linearUnit2.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
            linearUnit3.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
            linearUnit4.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
            linearUnit5.setVisibility(View.GONE);
        }

        // Each help icon opens a read-only popup with the price and the conversions for its unit;
        // the number passed to popupUnit picks the unit row.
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

        // Plus buttons add one and cap at 9999: 9998 becomes 9999, and 9999 plus one gives 10000,
        // which is written back as "9999". The other four plus buttons follow the same rule.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if(temp > 9999){
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(temp));
                }
            }
        });

        // Minus buttons subtract one and floor at 0: a field showing 0 gives -1, which is written
        // back as "0". The other four minus buttons follow the same rule.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if(temp < 0){
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(temp));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if(temp > 9999){
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(temp));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if(temp < 0){
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(temp));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if(temp > 9999){
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(temp));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if(temp < 0){
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(temp));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if(temp > 9999){
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(temp));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if(temp < 0){
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(temp));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if(temp > 9999){
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(temp));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int temp = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if(temp < 0){
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(temp));
                }
            }
        });

        //Disc Submission by Spinner
        List<String> discValueList = new ArrayList<>();
        // The order of these three entries sets the positions the click listener tests: 0 is not
        // set up, 1 is percent, 2 is value.
        discValueList.add(getTranslation(R.string.not_setup));
        discValueList.add(getTranslation(R.string.in_percent));
        discValueList.add(getTranslation(R.string.in_value));

        ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, discValueList);
        spinnerDiscType.setAdapter(dataAdapter);

        spinnerDiscType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Not set up: the field is emptied and locked against focus, clicks and long
                // clicks, so onSetData later parses an empty field and keeps discAmount at 0.
                if(position == 0){
                    edDisc.setText("");
                    edDisc.setClickable(false);
                    edDisc.setFocusable(false);
                    edDisc.setFocusableInTouchMode(false);
                    edDisc.setLongClickable(false);
                } else if(position == 1) {
                    // Percent: the currency watcher is removed so a plain percentage can be typed
                    // without currency formatting, then the field is emptied and unlocked.
                    edDisc.removeTextChangedListener(textWatcher);
                    edDisc.setText("");
                    edDisc.setClickable(true);
                    edDisc.setFocusable(true);
                    edDisc.setFocusableInTouchMode(true);
                    edDisc.setLongClickable(true);
                } else {
                    // Value: the watcher is removed before it is added so it ends up attached only
                    // once, however many times this entry is picked; the field is then seeded with
                    // "0" and unlocked.
                    edDisc.removeTextChangedListener(textWatcher);
                    edDisc.addTextChangedListener(textWatcher);
                    edDisc.setText("0");
                    edDisc.setClickable(true);
                    edDisc.setFocusable(true);
                    edDisc.setFocusableInTouchMode(true);
                    edDisc.setLongClickable(true);
                }
            }
        });

        // Initial state matches position 0 of the spinner, applied by hand because setting the
        // spinner text does not fire the item click listener.
        spinnerDiscType.setText(getTranslation(R.string.not_setup));
        edDisc.setText("");
        edDisc.setClickable(false);
        edDisc.setFocusable(false);
        edDisc.setFocusableInTouchMode(false);
        edDisc.setLongClickable(false);

        // The discount submission area starts hidden, and nothing in this class shows it again.
        linearDiscSubmission.setVisibility(View.GONE);

        // The calculate-discount button, which runs onCalculateDisc, is offered only when the app
        // is set up to use the discount API.
        if(App.isUsingToDiscAPI()){
            btnCalcDisc.setVisibility(View.VISIBLE);
        } else {
            btnCalcDisc.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(App.getToppingUpProdListObject().getPCODENAME());
        // Selecting the text view lets a long product name marquee, if the layout enables it.
        txtPcodename.setSelected(true);

        // Memuat Gambar Product
        if(!fMasterModel.getFILE_NEW().contentEquals("")) {
            // The product image is requested only when a file name exists; it is built from the
            // server base address plus "/storage/extra/", and the last argument passes the
            // configured photo-download setting on to ImageHelper.
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/extra/", fMasterModel.getFILE_NEW(), imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // Second pass at unit visibility, with the FILL flags paired in reverse: FILL5 controls
        // unit 1, FILL4 unit 2, and so on down to FILL1 for unit 5. A flag of "N" hides the row.
        if(fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")){
            linearUnit1.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")){
            linearUnit2.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")){
            linearUnit3.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")){
            linearUnit4.setVisibility(View.GONE);
        }

        if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")){
            linearUnit5.setVisibility(View.GONE);
        }

        // Restores the saved XQTY, five quantities in unit order joined with "/", into the five
        // fields. If XQTY has fewer than five parts, the fields are filled up to the last part and
        // the index error is swallowed. For example, "2/0/1" fills units 1 to 3, and because
        // String.split drops trailing empty strings, "1/2///" fills only units 1 and 2.
        try {
            String xqty = App.getToppingUpProdListObject().getXQTY();
            String[] split = xqty.split("/");
            edUnit1.setText(split[0]);
            edUnit2.setText(split[1]);
            edUnit3.setText(split[2]);
            edUnit4.setText(split[3]);
            edUnit5.setText(split[4]);
        } catch (Exception e) {
            //NOTE: DO NOTHING. IF ERROR YOU CAN IGNORE. BECAUSE IT JUST FILL THE XQTY
        }

        /*FILL LAYOUT UNTUK DISC SUBMISSION*/
        try {
            // Uses a local DAO that hides the field of the same name. The read result is not kept,
            // so this call only decides whether the lines below run: they switch the discount to
            // percent with "0" only when the read returns without throwing.
            FToppingUpDDAOImpl fToppingUpDDAOImpl = new FToppingUpDDAOImpl(getContext());
            fToppingUpDDAOImpl.read(App.getfToppingUpHModel().getORDERNO(), App.getToppingUpProdListObject().getPCODE());

            spinnerDiscType.setText(getTranslation(R.string.in_percent));
            edDisc.setText("0");
            edDisc.setClickable(true);
            edDisc.setFocusable(true);
            edDisc.setFocusableInTouchMode(true);
            edDisc.setLongClickable(true);
        } catch (Exception e) {

        }
    }

    /**
     * Save handler without a discount code or values; if anything throws during the save, the
     * result is set to cancelled and the screen stays open.
     */
    public void onSave(View v) {
        try {
            onSetData("", 0, 0);
        } catch(Exception e){
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Joins the five fields as typed, without trimming or defaulting, so "2", "0", "5", "", ""
     * gives "2/0/5//". onSetData fills blanks with "0" before it calls this, but onCalculateDisc
     * does not.
     */
    private String createXQty(){
        String result = "";
        String Qty1 = edUnit1.getText().toString();
        String Qty2 = edUnit2.getText().toString();
        String Qty3 = edUnit3.getText().toString();
        String Qty4 = edUnit4.getText().toString();
        String Qty5 = edUnit5.getText().toString();

        result = Qty1 + "/" + Qty2 + "/" + Qty3 + "/" + Qty4 + "/" + Qty5;
        return result;
    }

    /**
     * Sums the five fields and blocks the save when the total is 0, for example "0/0/0/0/0". A
     * parse failure shows the same message. In both cases a dialog appears and false is returned,
     * so callers must stop.
     */
    private boolean onChechXQty() {
        try {
            // The raw counts are added across units without conversion, so "0/1/0/0/0" passes with
            // a total of 1 even though the units differ in size.
            int sumXQty = IntegerHelper.parseInt(edUnit1.getText().toString())
                    + IntegerHelper.parseInt(edUnit2.getText().toString())
                    + IntegerHelper.parseInt(edUnit3.getText().toString())
                    + IntegerHelper.parseInt(edUnit4.getText().toString())
                    + IntegerHelper.parseInt(edUnit5.getText().toString());

            if(sumXQty == 0){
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

                return  false;
            }
        } catch(Exception e) {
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

            return  false;
        }

        return true;
    }

    /**
     * Central save path used by both the plain save and an accepted API discount. It fills blanks,
     * validates, converts the quantities, removes existing promo lines for this product's regular
     * line, inserts the product, then returns RESULT_OK and closes.
     */
    private void onSetData(String strMstCodeDisc, double discPerc, double discValue) {
        // Blank fields become "0" so that XQTY always has five numeric parts, for example
        // "3/0/0/0/0" rather than "3////".
        if(edUnit1.getText().toString().trim().equals("")){
            edUnit1.setText("0");
        }

        if(edUnit2.getText().toString().trim().equals("")){
            edUnit2.setText("0");
        }

        if(edUnit3.getText().toString().trim().equals("")){
            edUnit3.setText("0");
        }

        if(edUnit4.getText().toString().trim().equals("")){
            edUnit4.setText("0");
        }

        if(edUnit5.getText().toString().trim().equals("")){
            edUnit5.setText("0");
        }

        // XQTY is built before validation, but nothing is written when onChechXQty fails, because
        // the method returns before touching the shared product object.
        String xqty = createXQty();
        if(!onChechXQty()){
            return;
        }

        // This is App's shared object, not a copy made here, so the quantity changes below are
        // what the caller sees after RESULT_OK.
        ToppingUpProdListObject takingOrderProdListObject = App.getToppingUpProdListObject();

        // QTY is the single total that QtyHelper derives from the five per-unit counts using the
        // product's master record.
        takingOrderProdListObject.setQTY(QtyHelper.convertStringToQty5(xqty, fMasterModel));
        // With the converter on, XQTY is rebuilt from the total QTY, so it may differ from what
        // was typed; with it off, the typed text is stored as is.
        if(App.isUsingXQtyConverter()){
            takingOrderProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(takingOrderProdListObject.getQTY(), fMasterModel));
        } else {
            takingOrderProdListObject.setXQTY(xqty);
        }

        // The discount type passed to insertProduct stays NONE on this path, whatever the spinner
        // shows; only the amount in edDisc is read.
        DiscountTypeEnum discountTypeEnum = DiscountTypeEnum.NONE;
        double discAmount = 0;

        // An empty or unparsable discount field leaves discAmount at 0, which is what the
        // not-set-up state produces after its field is cleared.
        try {
            discAmount = CurrencyHelper.currencyToDouble(edDisc.getText().toString());
        } catch (Exception e){

        }

        // Finds the product's existing regular line in the current order so that any promo lines
        // linked to its SEQPCODE can be deleted before the product is inserted again.
        FToppingUpDModel fToppingUpDModel = new FToppingUpDDAOImpl(getContext()).readRegularProduct(App.getfToppingUpHModel().getORDERNO(), takingOrderProdListObject.getPCODE());
        fToppingUpDDAOImpl.deletePromo(App.getfToppingUpHModel().getORDERNO(), fToppingUpDModel.getSEQPCODE());

        // strMstCodeDisc, discPerc and discValue come from the caller: the plain save passes "", 0
        // and 0, and the API dialog passes its discount code and amount.
        ToppingUpHelper.insertProduct(getContext(), takingOrderProdListObject, false, discountTypeEnum, discAmount, strMstCodeDisc, discPerc, discValue, 0,
                false, true, false);

        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Asks the discount API about the quantity on screen before anything is saved. It needs a
     * nonzero total and sends only this product, with QTY converted from the current XQTY text.
     */
    public void onCalculateDisc(View v) {
        // Blank fields are not replaced with "0" here, so XQTY can contain empty parts such as
        // "2////" when it reaches QtyHelper.
        String xqty = createXQty();
        if(!onChechXQty()){
            return;
        }

        //region BUILD PARAMETER API
        DiscountJsonObject discountJsonObject = new DiscountJsonObject();
        discountJsonObject.setDISTID(App.getfParamModel().getDISTID());
        discountJsonObject.setSLSNO(App.getfParamModel().getSLSNO());
        discountJsonObject.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        discountJsonObject.setIMEI(PhoneHelper.getIMEI(getContext()));
        discountJsonObject.setVERSION(ApplicationHelper.getVersion(getContext()));
        discountJsonObject.setCLIENT_ID(new MobileConfigDAOImpl(getContext()).getClientId());
        discountJsonObject.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        discountJsonObject.setORDERNO(App.getfToppingUpHModel().getORDERNO());
        // DMSNO is sent empty; every other header value comes from the parameter record, the
        // current customer, the order header, the device and the stored config.
        discountJsonObject.setDMSNO("");

        ArrayList<DiscountOrderJsonObject> discountOrderJsonObjectList = new ArrayList<>();
        DiscountOrderJsonObject discountOrderJsonObject = new DiscountOrderJsonObject();
        discountOrderJsonObject.setPCODE(App.getToppingUpProdListObject().getPCODE());
        discountOrderJsonObject.setQTY(QtyHelper.convertStringToQty5(xqty, fMasterModel));

        discountOrderJsonObjectList.add(discountOrderJsonObject);
        discountJsonObject.setORDER(discountOrderJsonObjectList);
        //endregion

        Discount discount = new Discount();
        // The endpoint is the configured server base address followed by "/api/v1/calculate-disc";
        // onCalculateDiscAPI at the end starts the request that build prepared.
        discount.build(this, App.getfParamModel().getWEBADD() + "/api/v1/calculate-disc", discountJsonObject, new DiscountCallback() {
            @Override
            public void onBeforeCalculate() {
                // Before the result is known, promo lines linked to the product's regular line are
                // deleted, so earlier free goods do not remain next to a new result.
                super.onBeforeCalculate();

                FToppingUpDModel fToppingUpDModel = new FToppingUpDDAOImpl(getContext()).readRegularProduct(App.getfToppingUpHModel().getORDERNO(), App.getToppingUpProdListObject().getPCODE());
                new FToppingUpDDAOImpl(getContext()).deletePromo(App.getfToppingUpHModel().getORDERNO(), fToppingUpDModel.getSEQPCODE());
            }

            @Override
            public void onFinishCalculate(String strMstCodeDisc, String PCODE, double discountAmount, String EXTRA, int FGOOD, DiscountResultEnum discountResultEnum, com.solbetra.mbslibraryv2.enumerator.DiscountTypeEnum discountTypeEnum) {
                super.onFinishCalculate(strMstCodeDisc, PCODE, discountAmount, EXTRA, FGOOD, discountResultEnum, discountTypeEnum);
                // PCODE is the product code the API returns with the result; its master record
                // supplies the code and name shown for free goods.
                FMasterModel fMasterProductPromoModel = new FMasterDAOImpl(getContext()).read(PCODE);

                // A result with no discount amount and no free-good quantity opens no dialog, and
                // the screen stays as it was.
                if(discountAmount > 0 || FGOOD > 0){
                    onResultDiscountAPIDialog(strMstCodeDisc, discountAmount, FGOOD, fMasterProductPromoModel, discountResultEnum);
                }
            }
        }).onCalculateDiscAPI();

    }

    /**
     * Shows the API result and lets the user accept it. The dialog is posted to the UI thread so
     * it can be shown whichever thread the discount callback runs on.
     */
    public void onResultDiscountAPIDialog(final String strMstCodeDisc, final double discountAmount, final int FGOOD,
                                          final FMasterModel fMasterProductPromoModel, final DiscountResultEnum discountResultEnum){

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                String strMsg = "";

                // DISCOUNT shows only the amount, FREEGOOD only the promo product, and any other
                // result, MIX included, shows both.
                if(discountResultEnum == DiscountResultEnum.DISCOUNT){
                    strMsg = getTranslation(R.string.message_discountforthisproduct, NumberHelper.beautifulNumber(discountAmount));
                } else if(discountResultEnum == DiscountResultEnum.FREEGOOD){
                    strMsg = getTranslation(R.string.message_freegood, fMasterProductPromoModel.getPCODE(), fMasterProductPromoModel.getPCODENAME());
                } else {
                    strMsg = getTranslation(R.string.message_discountandfreegood, NumberHelper.beautifulNumber(discountAmount), fMasterProductPromoModel.getPCODE(), fMasterProductPromoModel.getPCODENAME());
                }

                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(strMsg)
                        .cancelable(false)
                        .positiveText(getTranslation(R.string.yes))
                        .negativeText(getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                // Saves the product first with the API discount code, passing the
                                // amount as discPerc and 0 as discValue. The regular line must
                                // exist before the free-good step below reads its SEQPCODE.
                                onSetData(strMstCodeDisc, discountAmount, 0);

                                // A free-good line is added only for FREEGOOD or MIX results, with
                                // FGOOD as its quantity, linked to the regular line just saved.
                                if(discountResultEnum == DiscountResultEnum.FREEGOOD || discountResultEnum == DiscountResultEnum.MIX) {
                                    FToppingUpDModel fToppingUpDModel = fToppingUpDDAOImpl.readRegularProduct(App.getfToppingUpHModel().getORDERNO(), App.getToppingUpProdListObject().getPCODE());
                                    onResultProductPromoAPI(strMstCodeDisc, fMasterProductPromoModel, FGOOD, fToppingUpDModel.getSEQPCODE());
                                }

                                setResult(RESULT_OK);
                                onClose();
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * Inserts the free-good product as its own line. Here the fMasterModel parameter hides the
     * field of the same name, so conversions use the free product's master record and not the
     * edited product's.
     */
    private void onResultProductPromoAPI(String strMstCodeDisc, FMasterModel fMasterModel, int qtyEat, int SEQPCODE){
        ToppingUpProdListObject takingOrderProdListObject = new ToppingUpProdListObject();

        takingOrderProdListObject.setPCODE(fMasterModel.getPCODE());
        takingOrderProdListObject.setPCODENAME(fMasterModel.getPCODENAME());
        takingOrderProdListObject.setQTY(qtyEat);
        // The free-good quantity arrives as a single total, so XQTY is derived from it; for
        // example, 24 may become "2/0/0/0/0" for a product whose larger unit holds 12.
        takingOrderProdListObject.setXQTY(QtyHelper.convertQtyToXQty5(qtyEat, fMasterModel));
        takingOrderProdListObject.setFLAGNEW("N");
        takingOrderProdListObject.setFLAGMSS("N");

        // Passes the regular line's SEQPCODE and a true flag in the position that the regular save
        // passes false, with no discount type and zero amounts.
        ToppingUpHelper.insertProduct(getContext(), takingOrderProdListObject, false, DiscountTypeEnum.NONE, 0, strMstCodeDisc, 0, 0,
                SEQPCODE, true, false, false);
    }

    /**
     * Builds a read-only popup for one unit row: its price, then for units 1 to 4 a blank spacer,
     * a conversion heading and one line per smaller unit that is shown.
     */
    private void popupUnit(final int type) {
        PopupMenu popup;

        // Prices map in reverse like the FILL flags: unit 1 shows SELPRICE5, unit 2 SELPRICE4,
        // down to unit 5 with SELPRICE1.
        if(type == 1){
            popup = new PopupMenu(getContext(), imgHelpUnit1);
            popup.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE5()))).setEnabled(false);
        } else if(type == 2){
            popup = new PopupMenu(getContext(), imgHelpUnit2);
            popup.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE4()))).setEnabled(false);
        } else if(type == 3){
            popup = new PopupMenu(getContext(), imgHelpUnit3);
            popup.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE3()))).setEnabled(false);
        } else if(type == 4){
            popup = new PopupMenu(getContext(), imgHelpUnit4);
            popup.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE2()))).setEnabled(false);
        } else {
            popup = new PopupMenu(getContext(), imgHelpUnit5);
            popup.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(fPriceModel.getSELPRICE1()))).setEnabled(false);
        }

        // Unit 5 has no smaller unit, so its popup shows only the price without the spacer or
        // heading.
        if(type < 5){
            popup.getMenu().add("").setEnabled(false);
            popup.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);
        }

        // Conversions multiply the factors step by step. With CONVUNIT5 = 12 and CONVUNIT4 = 10,
        // unit 1 shows "1 UNIT1 = 12 UNIT2" and "1 UNIT1 = 120 UNIT3".
        if(type == 1){
            String unit1 = fMasterModel.getUNIT1();
            int conv5 = fMasterModel.getCONVUNIT5();
            int conv4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int conv3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int conv2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A smaller unit is listed only when it is non-empty and differs from the unit before
            // it, the same test that hides rows in onComponentController.
            if(!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())){
                popup.getMenu().add("1 " + unit1 + " = " + conv5 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }

            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
                popup.getMenu().add("1 " + unit1 + " = " + conv4 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }

            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                popup.getMenu().add("1 " + unit1 + " = " + conv3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }

            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                popup.getMenu().add("1 " + unit1 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if(type == 2) {
            // From unit 2 the chain starts at CONVUNIT4, so unit 2 to unit 3 uses CONVUNIT4, and
            // each further unit multiplies in the next factor down.
            String unit2 = fMasterModel.getUNIT2();
            int conv4 = fMasterModel.getCONVUNIT4();
            int conv3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int conv2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();


            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())){
                popup.getMenu().add("1 " + unit2 + " = " + conv4 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }

            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                popup.getMenu().add("1 " + unit2 + " = " + conv3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }

            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                popup.getMenu().add("1 " + unit2 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if(type == 3) {
            // Unit 3 converts to unit 4 with CONVUNIT3, and to unit 5 with CONVUNIT3 × CONVUNIT2.
            String unit3 = fMasterModel.getUNIT3();
            int conv3 = fMasterModel.getCONVUNIT3();
            int conv2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())){
                popup.getMenu().add("1 " + unit3 + " = " + conv3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }

            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                popup.getMenu().add("1 " + unit3 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if(type == 4) {
            // Unit 4 has only unit 5 below it, which uses CONVUNIT2 by itself.
            String unit4 = fMasterModel.getUNIT4();
            int conv2 = fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())){
                popup.getMenu().add("1 " + unit4 + " = " + conv2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }


        popup.show();
    }

    @Override
    public void onClose() {
        // The slide animation is set right after finish so the closing screen slides out to the
        // right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Back, call, camera and home are consumed by returning true, so the back key does nothing and
     * the app bar icon or a save is the way out; other keys return false as unhandled.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) { //Override Keyboard Hardware Yang Ada Pada Android
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_CALL:
                return true;

            case KeyEvent.KEYCODE_CAMERA:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;

            default:
                return false;
        }
    }
}
