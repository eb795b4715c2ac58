/*
 * Lets the user enter, in up to five package units, how much of one consigned product is still
 * left at a customer, and records the difference from the consigned quantity as sold. Session
 * objects held by App supply the order, customer, product and parameters. onInstance loads the
 * product master, price row and consignment row, and the later lifecycle hooks bind views, wire
 * the plus, minus and unit help controls, and prefill the entry. onSave checks the five fields
 * against the consigned quantity. It then runs onSisa, which writes a consignment transaction and
 * updates or inserts the stock row, and onSetData, which writes the sell-out detail line before
 * the screen closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.ConsignmentNew;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FNotecModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.ConsignmentNewObject;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * The BaseActivity hooks onInstance, onComponent, onComponentController and onFillLayout are
 * overridden here and called in that order from onCreate; onClose is called by the app bar's left
 * icon and by the save paths.
 */
public class ConsignmentNewSellOutAddActivity extends BaseActivity {
    private SkyAppBar               skyAppBar;
    private SkyTextView             txtPcodename, txtPcode, txtInputQty, txtNote,
                                    txtConsigned, txtQty, txtConsigned1, txtConsigned2, txtConsigned3, txtConsigned4, txtConsigned5,
                                    txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtReason, txtTakePhoto, txtTakeSig;
    private LinearLayout            linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5, linearNote, linearReason,
                                    linearPhotoSig;
    private ImageView               imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4,
                                    imgMinusUnit1, imgMinusUnit2,
                                    imgMinusUnit3, imgMinusUnit4, imgMinusUnit5,
                                    imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5,
                                    imgIconSig, imgPhoto, imgCamera, imgSig;
    private EditText                edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private ArrayList<FNotecModel>  fNotecModels;
    /**
     * orderno and pcode are copied from the session in onInstance. xqty holds the slash-joined
     * five-field entry that onSave builds and onSisa reads, so onSisa relies on onSave having set
     * it first.
     */
    private String                  orderno, pcode, note, xqty, photoName, signame;
    private SkySpinner              spinnerReason;
    private TextInputEditText       txtInputNote;
    private SkyButton               btnSave;
    private FSellOutD1DAOImpl       fSellOutD1DAOImpl;
    /**
     * Product master row for pcode. Its unit names, FILL flags and conversion factors decide which
     * unit rows show and how entries convert; onSetData reads it again before building the detail
     * line.
     */
    private FMasterModel            fMasterModel;
    private FPriceModel             fPriceModel;
    private FPriceDAOImpl           fPriceDAOImpl;
    private ImageButton          imgBtnClose;
    /**
     * Consignment row for this customer and product. Its QTY_CONSIGNED is shown as the consigned
     * quantity, caps the entry in onSave and is the base from which the sold quantity is
     * subtracted.
     */
    private ConsignmentNewObject consignmentNewObject;
    private RelativeLayout relativePhoto, relativeSignature;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentnewadd);

        // Order matters: onInstance loads the models the later steps read, and onComponent binds
        // the views that onComponentController and onFillLayout configure. onFillLayout runs last,
        // so its unit visibility and prefill act on rows that are already wired.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {
        // The sell-out detail DAO is kept for the exist, update and insert calls in onSetData.
        fSellOutD1DAOImpl       = new FSellOutD1DAOImpl(getContext());
        // The product master and the price row are both keyed by the product code from the
        // session's selling-out product object, the same code stored in pcode below.
        fMasterModel            = new FMasterDAOImpl(getContext()).read(App.getSellingOutProdListObject().getPCODE());
        fPriceDAOImpl           = new FPriceDAOImpl(getContext());
        pcode                   = App.getSellingOutProdListObject().getPCODE();
        orderno                 = App.getfSellOutHModel().getORDERNO();
        fMasterModel            = new FMasterDAOImpl(getContext()).read(pcode);
        // The price lookup takes the parameter price group, the customer price group and the
        // product code; onSetData repeats this lookup into a local variable when saving.
        fPriceModel             = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(),App.getSellingOutProdListObject().getPCODE());

        // Reads the consignment stock for this customer and product; every later check and
        // calculation takes its QTY_CONSIGNED from this object.
        consignmentNewObject    = new FStockKonsinyasiDAOImpl(getContext()).readByPcode(App.getfCustmstModel().getCUSTNO(), pcode);
    }

    @Override
    public void onComponent() {
        // Only binds view fields; no listener or text is set until onComponentController, so the
        // methods below depend on this having run.
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);

        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtQty = (SkyTextView) findViewById(R.id.txtQty);
        linearUnit1 = (LinearLayout) findViewById(R.id.linearUnit1);
        linearUnit2 = (LinearLayout) findViewById(R.id.linearUnit2);
        linearUnit3 = (LinearLayout) findViewById(R.id.linearUnit3);
        linearUnit4 = (LinearLayout) findViewById(R.id.linearUnit4);
        linearUnit5 = (LinearLayout) findViewById(R.id.linearUnit5);

        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);

        imgHelpUnit1 = (ImageView) findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = (ImageView) findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = (ImageView) findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = (ImageView) findViewById(R.id.imgHelpUnit4);
        imgMinusUnit1 = (ImageView) findViewById(R.id.imgMinusUnit1);
        imgMinusUnit2 = (ImageView) findViewById(R.id.imgMinusUnit2);
        imgMinusUnit3 = (ImageView) findViewById(R.id.imgMinusUnit3);
        imgMinusUnit4 = (ImageView) findViewById(R.id.imgMinusUnit4);
        imgMinusUnit5 = (ImageView) findViewById(R.id.imgMinusUnit5);
        txtConsigned = (SkyTextView) findViewById(R.id.txtConsigned);
        txtConsigned1 = (SkyTextView) findViewById(R.id.txtConsigned1);
        txtConsigned2 = (SkyTextView) findViewById(R.id.txtConsigned2);
        txtConsigned3 = (SkyTextView) findViewById(R.id.txtConsigned3);
        txtConsigned4 = (SkyTextView) findViewById(R.id.txtConsigned4);
        txtConsigned5 = (SkyTextView) findViewById(R.id.txtConsigned5);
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
        btnSave = (SkyButton) findViewById(R.id.btnSave);

        linearReason = (LinearLayout) findViewById(R.id.linearReason);
        spinnerReason = (SkySpinner) findViewById(R.id.spinnerReason);
        txtReason = (SkyTextView) findViewById(R.id.txtReason);
        linearNote = (LinearLayout) findViewById(R.id.linearNote);
        txtNote = (SkyTextView) findViewById(R.id.txtNote);
        txtInputNote = (TextInputEditText) findViewById(R.id.txtInputNote);
        relativePhoto       = findViewById(R.id.relativePhoto);
        imgPhoto            = findViewById(R.id.imgPhoto);
        imgCamera           = findViewById(R.id.imgCamera);
        txtTakePhoto        = findViewById(R.id.txtTakePhoto);
        relativeSignature   = findViewById(R.id.relativeSignature);
        imgSig              = findViewById(R.id.imgSig);
        imgIconSig          = findViewById(R.id.imgIconSig);
        txtTakeSig          = findViewById(R.id.txtTakeSig);
        linearPhotoSig      = findViewById(R.id.linearPhotoSig);


    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.consignment));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtConsigned.setText(getTranslation(R.string.consigned));
        txtQty.setText(R.string.remaining_stock);
        txtReason.setText(getTranslation(R.string.reason));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        // These generic unit labels are replaced by the product's own unit names in onFillLayout.
        txtUnit1.setText(getTranslation(R.string.unit1));
        txtUnit2.setText(getTranslation(R.string.unit2));
        txtUnit3.setText(getTranslation(R.string.unit3));
        txtUnit4.setText(getTranslation(R.string.unit4));
        txtUnit5.setText(getTranslation(R.string.unit5));
        btnSave.setText(getTranslation(R.string.save));

        // The reason, note and photo/signature sections stay hidden; nothing in this class makes
        // them visible again.
        linearReason.setVisibility(View.GONE);
        linearNote.setVisibility(View.GONE);
        linearPhotoSig.setVisibility(View.GONE);

        // The app bar's left icon is the way out without saving, since onKeyDown consumes the back
        // key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        //CHECK REMAINING CONSIGMENT
        if (consignmentNewObject.getQTY_CONSIGNED() > 0) {
            // The consigned total is turned into a five-part string and split on '/', and each
            // part fills one consigned label, unit1 first. A string with fewer than five parts
            // would make the indexing throw from onCreate. When QTY_CONSIGNED is zero or less, the
            // labels keep their layout text.
            String[] xQty = QtyHelper.convertQtyToXQty5(consignmentNewObject.getQTY_CONSIGNED(), fMasterModel).split("/");
            txtConsigned1.setText(xQty[0]);
            txtConsigned2.setText(xQty[1]);
            txtConsigned3.setText(xQty[2]);
            txtConsigned4.setText(xQty[3]);
            txtConsigned5.setText(xQty[4]);
        }

        // A unit row is hidden when its name is empty or repeats the unit above it; for example
        // UNIT1 'BOX' and UNIT2 'BOX' hide row 2, since both would name the same package.
        // onFillLayout hides more rows later, and nothing here sets a row visible again.
        if (fMasterModel.getUNIT1().contentEquals("")) linearUnit1.setVisibility(View.GONE);
        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) linearUnit2.setVisibility(View.GONE);
        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) linearUnit3.setVisibility(View.GONE);
        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) linearUnit4.setVisibility(View.GONE);
        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) linearUnit5.setVisibility(View.GONE);

        // Help icons exist for units 1 to 4 only; unit 5 is the last level, so there is no lower
        // unit to convert it into.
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

        // Plus adds one and caps at 9999: 9998 becomes 9999, and 9999 stays 9999 because 10000 is
        // over the cap.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (qty > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        // Minus subtracts one and floors at 0, so 0 stays 0 rather than becoming -1.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        // Units 2 to 5 repeat the same plus and minus pattern on their own fields, with the same 0
        // to 9999 bounds.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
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
            public void onClick(View view) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (qty < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The product name comes from the session product list object, not from the master read in
        // onInstance.
        txtPcodename.setText(App.getSellingOutProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);

        // These names overwrite the generic unit1 to unit5 labels set in onComponentController.
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // FILL flags map in reverse: unit1 uses FILL5 and unit5 uses FILL1. A flag of 'N' hides
        // the row even when the earlier name check left it visible, so a row stays shown only if
        // it passes both checks.
        if (fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")) linearUnit1.setVisibility(View.GONE);
        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")) linearUnit2.setVisibility(View.GONE);
        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")) linearUnit3.setVisibility(View.GONE);
        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")) linearUnit4.setVisibility(View.GONE);
        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")) linearUnit5.setVisibility(View.GONE);

        try {
            // Prefills the five fields from the product's saved XQTY; '2/0/5/0/0' puts 2 in unit1
            // and 5 in unit3. A null string or fewer than five parts throws inside the try, the
            // exception is dropped, and any field not yet set keeps its layout text.
            String xQty = App.getSellingOutProdListObject().getXQTY();

            String[] arrQty = xQty.split("/");
            edUnit1.setText(arrQty[0]);
            edUnit2.setText(arrQty[1]);
            edUnit3.setText(arrQty[2]);
            edUnit4.setText(arrQty[3]);
            edUnit5.setText(arrQty[4]);
        } catch (Exception e) {
        }
    }

    /**
     * Save handler: turns blank fields into 0, builds xqty, rejects an all-zero or too-large
     * entry, then runs onSisa followed by onSetData. A rejection shows a warning toast and leaves
     * the screen open.
     */
    public void onSave(View view) {
        try {

            // Blank fields are written back as '0', so xqty always has five non-blank parts; 3 in
            // unit1 and the rest blank give '3/0/0/0/0'.
            if (edUnit1.getText().toString().trim().equals("")) edUnit1.setText("0");
            if (edUnit2.getText().toString().trim().equals("")) edUnit2.setText("0");
            if (edUnit3.getText().toString().trim().equals("")) edUnit3.setText("0");
            if (edUnit4.getText().toString().trim().equals("")) edUnit4.setText("0");
            if (edUnit5.getText().toString().trim().equals("")) edUnit5.setText("0");
            xqty = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();

            // An all-zero entry is refused unless the session consignment type is SISA, in which
            // case zero remaining is accepted.
            if (xqty.contentEquals("0/0/0/0/0") && !App.getConsignmentType().contentEquals("SISA")) {
                SkyToast.warning(getContext(), getTranslation(R.string.message_qty_morethan), Toast.LENGTH_SHORT).show();
                return;
            }

            //CHECK MAX STOK CAN BE CONSIGNMENT
            if (QtyHelper.convertStringToQty5(xqty, fMasterModel) > consignmentNewObject.getQTY_CONSIGNED() ){
                // Reached when the entered total converts to more than QTY_CONSIGNED; for example,
                // an entry converting to 25 against 20 consigned stops here.
                SkyToast.warning(getContext(), getTranslation(R.string.message_remainingconsignment), Toast.LENGTH_SHORT).show();
                return;
            }

            // onSisa runs first because it reads xqty and writes the transaction and stock rows.
            // Its success path calls onClose, but finish only schedules the close, so control
            // still returns here and onSetData writes the sell-out line.
            onSisa();
            onSetData();

        } catch (Exception e) {
            // Any exception from the checks or either write sets RESULT_CANCELED; the screen stays
            // open and no toast is shown.
            setResult(RESULT_CANCELED);
        }
    }

    /**
     * Same join as in onSave, read fresh from the fields; onSetData calls it after refilling
     * blanks, so each part is non-blank.
     */
    private String createXQty(){
        return edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
    }
    /**
     * Sums the five parsed values and returns true when the sum is not zero. On a zero sum, or if
     * parsing throws, it shows a confirmation dialog whose OK callback is empty and returns false.
     */
    private boolean onChechXQty(){
        try {
            int qtyAll = IntegerHelper.parseInt(edUnit1.getText().toString()) + IntegerHelper.parseInt(edUnit2.getText().toString())
                    + IntegerHelper.parseInt(edUnit3.getText().toString()) + IntegerHelper.parseInt(edUnit4.getText().toString())
                    + IntegerHelper.parseInt(edUnit5.getText().toString());

            // '0/0/0/0/0' sums to 0 and fails; '0/1/0/0/0' sums to 1 and passes, whatever the size
            // of the unit.
            if (qtyAll == 0) {
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
                return false;
            }
            return true;
        } catch (Exception e) {
            // A parsing failure is treated the same as a zero total, with the same message.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_qty_morethan))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    }).show();
            return false;
        }

    }
    /**
     * Builds and saves the sell-out detail line for this order and product, then closes with
     * RESULT_OK. Blanks are refilled here too, so the five-part string is complete even if this
     * runs without onSave's refill.
     */
    private void onSetData() {
        if (edUnit1.getText().toString().trim().equals("")) edUnit1.setText("0");
        if (edUnit2.getText().toString().trim().equals("")) edUnit2.setText("0");
        if (edUnit3.getText().toString().trim().equals("")) edUnit3.setText("0");
        if (edUnit4.getText().toString().trim().equals("")) edUnit4.setText("0");
        if (edUnit5.getText().toString().trim().equals("")) edUnit5.setText("0");
        String newXQTY      = createXQty();
        // Input of all zeros stops here, before any sell-out detail is written, unless the
        // consignment type is SISA.
        if (!App.getConsignmentType().contentEquals("SISA") && !onChechXQty()) return;

        FSellOutD1Model fSellOutD1Model = new FSellOutD1Model();

        // The master is read again by product code before its tax and unit fields are copied.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getSellingOutProdListObject().getPCODE());
        fSellOutD1Model.setORDERNO(App.getfSellOutHModel().getORDERNO());
        fSellOutD1Model.setPCODE(App.getSellingOutProdListObject().getPCODE());

        // The salesman comes from the parameter model, and the three origin fields come from the
        // customer model.
        fSellOutD1Model.setSLSNO(App.getfParamModel().getSLSNO());
        fSellOutD1Model.setSPPN(fMasterModel.getPPN());
        fSellOutD1Model.setSPPNDP(fMasterModel.getPPNDP());
        fSellOutD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fSellOutD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fSellOutD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

        // Unit names and CONVUNIT2 to CONVUNIT4 are copied from the master onto the line.
        fSellOutD1Model.setUNIT1(fMasterModel.getUNIT1());
        fSellOutD1Model.setUNIT2(fMasterModel.getUNIT2());
        fSellOutD1Model.setUNIT3(fMasterModel.getUNIT3());
        fSellOutD1Model.setUNIT4(fMasterModel.getUNIT4());
        fSellOutD1Model.setUNIT5(fMasterModel.getUNIT5());
        fSellOutD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fSellOutD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fSellOutD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());

        fSellOutD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());

        // Sold qty = consigned qty minus the remaining qty entered
        fSellOutD1Model.setQTY(consignmentNewObject.getQTY_CONSIGNED() - QtyHelper.convertStringToQty5(newXQTY, fMasterModel));
        // XQTY is derived from the sold total, not from the entered one. Consigned 30 and entered
        // remaining 12 give QTY 18, and XQTY is 18 converted into the five units.
        fSellOutD1Model.setXQTY(QtyHelper.convertQtyToXQty5(fSellOutD1Model.getQTY(), fMasterModel));
        fSellOutD1Model.setREMARK("");

        //PRICE SELECTOR
        fSellOutD1Model.setFLAG_HARGA("N");

        FPriceModel fPriceModel = new FPriceModel();
        fPriceModel = new FPriceDAOImpl(getContext()).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(),App.getSellingOutProdListObject().getPCODE());
        // A price row with a non-empty GHARGA wins, and its five prices, group and price date are
        // used.
        if (!fPriceModel.getGHARGA().contentEquals("")) {
            fSellOutD1Model.setSELLPRICE1(fPriceModel.getSELPRICE1());
            fSellOutD1Model.setSELLPRICE2(fPriceModel.getSELPRICE2());
            fSellOutD1Model.setSELLPRICE3(fPriceModel.getSELPRICE3());
            fSellOutD1Model.setSELLPRICE4(fPriceModel.getSELPRICE4());
            fSellOutD1Model.setSELLPRICE5(fPriceModel.getSELPRICE5());
            fSellOutD1Model.setGHARGA(fPriceModel.getGHARGA());
            fSellOutD1Model.setPRICEDATE(fPriceModel.getPRICEDATE());
        } else {
            // Otherwise the master's five standard prices are used, tagged with group 'STD' and
            // dated with the parameter transaction date.
            fSellOutD1Model.setSELLPRICE1(fMasterModel.getSELLPRICE1());
            fSellOutD1Model.setSELLPRICE2(fMasterModel.getSELLPRICE2());
            fSellOutD1Model.setSELLPRICE3(fMasterModel.getSELLPRICE3());
            fSellOutD1Model.setSELLPRICE4(fMasterModel.getSELLPRICE4());
            fSellOutD1Model.setSELLPRICE5(fMasterModel.getSELLPRICE5());
            fSellOutD1Model.setGHARGA("STD");
            fSellOutD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
        }

        // The gross amount comes from PriceHelper.countPrice5 over the five-part sold XQTY and the
        // five unit prices chosen above.
        fSellOutD1Model.setBRUTAMOUNT(PriceHelper.countPrice5(fSellOutD1Model.getXQTY(), fSellOutD1Model.getSELLPRICE1(), fSellOutD1Model.getSELLPRICE2(), fSellOutD1Model.getSELLPRICE3(), fSellOutD1Model.getSELLPRICE4(), fSellOutD1Model.getSELLPRICE5()));
        // The net amount is copied straight from the gross; the percentage and amount fields that
        // follow are all set to 0.
        fSellOutD1Model.setAMOUNT(fSellOutD1Model.getBRUTAMOUNT());

        fSellOutD1Model.setPRODISCPC(0);
        fSellOutD1Model.setRPDISCPC(0);
        fSellOutD1Model.setPRODISCPCKK(0);
        fSellOutD1Model.setRPDISCPCKK(0);
        fSellOutD1Model.setSDISC(0);
        fSellOutD1Model.setSPCP(0);
        fSellOutD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());

        fSellOutD1Model.setPRODISC1(0);
        fSellOutD1Model.setRPDISC1(0);

        // QTYS is BELIK minus TOTQTYS from the session product list object, so 10 and 4 give 6.
        fSellOutD1Model.setQTYS(App.getSellingOutProdListObject().getBELIK() - App.getSellingOutProdListObject().getTOTQTYS());

        // Flags activity on the customer's last visit report row before the detail line is
        // written.
        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

        // Upsert keyed by order number and product code: an existing line is updated and a new one
        // inserted, each with its own success toast.
        if (fSellOutD1DAOImpl.exist(App.getfSellOutHModel().getORDERNO(), App.getSellingOutProdListObject().getPCODE())) {
            fSellOutD1DAOImpl.update(fSellOutD1Model);
            SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
        } else {
            fSellOutD1DAOImpl.insert(fSellOutD1Model);
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
        }

        // RESULT_OK tells the caller that a line was saved, and the activity then closes.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Each step down a level uses CONVUNIT(6 - n) to go from unit n to unit n+1, and the factors
     * multiply further down. Example: CONVUNIT5 = 12 and CONVUNIT4 = 10 give "1 unit1 = 12 unit2"
     * and "1 unit1 = 120 unit3". The popup is anchored to the help icon that was tapped.
     */
    private void popupUnit(int unit) {
        // Unit 1, and any value other than 2, 3 or 4, anchors the popup to the unit 1 help icon.
        PopupMenu popup = new PopupMenu(getContext(), unit == 2 ? imgHelpUnit2 : unit == 3 ? imgHelpUnit3 : unit == 4 ? imgHelpUnit4 : imgHelpUnit1);
        popup.getMenu().add(R.string.convertion).setEnabled(false);

        // Unit 1 lists how many of each lower unit one unit1 holds; adding CONVUNIT3 = 6 to the
        // Javadoc's 12 and 10 gives 1 unit1 = 720 unit4.
        if (unit == 1 ) {
            String unitName = fMasterModel.getUNIT1();
            int inUnit2 = fMasterModel.getCONVUNIT5();
            int inUnit3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int inUnit4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int inUnit5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A lower unit is listed only if its name is non-empty and differs from the unit
            // directly above it, the same rule that hides unit rows.
            if (!fMasterModel.getUNIT2().contentEquals("")) {
                if (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 2) {
            // Unit 2 starts from CONVUNIT4; with CONVUNIT4 = 10 and CONVUNIT3 = 6, one unit2
            // equals 10 unit3 and 60 unit4.
            String unitName = fMasterModel.getUNIT2();
            int inUnit3 = fMasterModel.getCONVUNIT4();
            int inUnit4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int inUnit5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 3) {
            // Unit 3 uses only CONVUNIT3 and CONVUNIT2.
            String unitName = fMasterModel.getUNIT3();
            int inUnit4 = fMasterModel.getCONVUNIT3();
            int inUnit5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 4) {
            // Unit 4 has a single line, using CONVUNIT2 to reach unit 5.
            String unitName = fMasterModel.getUNIT4();
            int inUnit5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                    popup.getMenu().add("1 " + unitName + " = " + inUnit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }

        // Every item, the title included, is disabled, so the popup only shows information.
        popup.show();
    }

    /**
     * Records the remaining-stock count as a consignment transaction of type SISA for this order,
     * then updates or creates the customer's consignment stock row through onCreateMaster.
     */
    private void onSisa() {

        FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxModel();
        // onCreateTrx fills the shared header fields in place on this object.
        onCreateTrx(fStockKonsinyasiTrxModel);

        //ISI, OBJECT TRX
        fStockKonsinyasiTrxModel.setREASON("");
        fStockKonsinyasiTrxModel.setORDER_NO(App.getfSellOutHModel().getORDERNO());
        fStockKonsinyasiTrxModel.setTYPE("SISA");
        fStockKonsinyasiTrxModel.setQTY_FILL(0);
        fStockKonsinyasiTrxModel.setQTY_PICK(0);

        // Both reads are by customer and product: the existing transaction supplies
        // REGISTERED_DATE and the stock row supplies the starting quantity.
        FStockKonsinyasiTrxModel trxModel               = new FStockKonsinyasiTrxDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);
        FStockKonsinyasiModel fStockKonsinyasiModel     = new FStockKonsinyasiDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);

        //ISI PARAM LAINNYA
        fStockKonsinyasiTrxModel.setREGISTERED_DATE(trxModel.getREGISTERED_DATE());
        // Quantities come from the entered xqty; with QTY_CONSIGNED 30 and 12 remaining, QTY_AWAL
        // is 30, QTY_JUAL is 18, and QTY_FISIK and QTY_AKHIR are both 12.
        fStockKonsinyasiTrxModel.setQTY_FISIK(QtyHelper.convertStringToQty5(xqty, fMasterModel));
        fStockKonsinyasiTrxModel.setQTY_AWAL(fStockKonsinyasiModel.getQTY_CONSIGNED());
        fStockKonsinyasiTrxModel.setQTY_JUAL(fStockKonsinyasiModel.getQTY_CONSIGNED() - QtyHelper.convertStringToQty5(xqty, fMasterModel));
        fStockKonsinyasiTrxModel.setQTY_AKHIR(QtyHelper.convertStringToQty5(xqty, fMasterModel));

        // Upsert keyed by customer, product and order number; both branches go on to
        // onCreateMaster, which reads back the transaction just written.
        if (new FStockKonsinyasiTrxDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), pcode, App.getfSellOutHModel().getORDERNO())) {
            new FStockKonsinyasiTrxDAOImpl(getContext()).update(fStockKonsinyasiTrxModel);

            onCreateMaster();
        } else {
            new FStockKonsinyasiTrxDAOImpl(getContext()).insert(fStockKonsinyasiTrxModel);
            onCreateMaster();
        }

    }

    /**
     * Sets the fields every consignment transaction here shares, taken from the parameter and
     * customer models plus pcode, and blanks or zeroes the batch, reservation, delivery, line and
     * price fields. It changes the given object and returns that same object.
     */
    private FStockKonsinyasiTrxModel onCreateTrx(FStockKonsinyasiTrxModel object) {
        object.setSLSNO(App.getfParamModel().getSLSNO());
        object.setTRANSDATE(App.getfParamModel().getTRANSDATE());
        object.setREGION(App.getfParamModel().getREGION());
        object.setREGIONNAME(App.getfParamModel().getREGIONNAME());
        object.setENTITY(App.getfParamModel().getENTITY());
        object.setENTITYNAME(App.getfParamModel().getENTITYNAME());
        object.setDISTID(App.getfParamModel().getDISTID());
        object.setDISTNM(App.getfParamModel().getDISTNM());

        object.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        object.setCUSTNOPRC(App.getfCustmstModel().getCUSTNOPRC());
        object.setPCODE(pcode);
        // DOCNO comes from ParameterHelper.readDocno for the current route flag, and
        // onCreateMaster later passes it on to the stock row.
        object.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));
        object.setBATCH_NO("");
        object.setQTY_RESERVED(0);
        object.setQTY_NOTRESERVED(0);
        object.setFLAG_KIRIM("B");
        object.setXQTY_RESERVED("");
        object.setXQTY_NOTRESERVED("");
        object.setXQTY_FISIK("");
        object.setLINE_NO("");
        object.setRELEASE_NO("");
        object.setLINE_ITEM_NO(0);
        object.setDELNOTE_NO("");
        object.setPRICE(0);

        return object;
    }

    /**
     * Brings the consignment stock row in line with the latest transaction for this customer and
     * product. After a successful update or insert it sets RESULT_OK, shows a toast and closes;
     * when the write returns false it does nothing, and onSave still goes on to onSetData.
     */
    private void onCreateMaster() {

        FStockKonsinyasiTrxModel trxModel   = new FStockKonsinyasiTrxDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO(), pcode);

        // An existing row is updated with the transaction's QTY_AKHIR and DOCNO.
        if (new FStockKonsinyasiDAOImpl(getContext()).exists(App.getfCustmstModel().getCUSTNO(), pcode)) {
            boolean update = new FStockKonsinyasiDAOImpl(getContext()).update(App.getfCustmstModel().getCUSTNO(), pcode, trxModel.getQTY_AKHIR(), trxModel.getDOCNO());

            if (update) {
                //RESULT
                setResult(RESULT_OK);
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                onClose();
            }

        } else {
            // A new row takes QTY_CONSIGNED from the transaction's QTY_AKHIR and ORDER_NO from its
            // DOCNO.
            FStockKonsinyasiModel fStockKonsinyasiModel  = new FStockKonsinyasiModel();
            fStockKonsinyasiModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fStockKonsinyasiModel.setDISTID(App.getfParamModel().getDISTID());
            fStockKonsinyasiModel.setPCODE(pcode);
            fStockKonsinyasiModel.setQTY_CONSIGNED(trxModel.getQTY_AKHIR());
            fStockKonsinyasiModel.setORDER_NO(trxModel.getDOCNO());

            if (new FStockKonsinyasiDAOImpl(getContext()).insert(fStockKonsinyasiModel)) {
                //RESULT
                setResult(RESULT_OK);
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_SHORT).show();
                onClose();
            }
        }

    }

    /**
     * Finishes, then sets the slide-in-left and slide-out-right pair as the exit transition.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Camera, call, back and home key events return true and are consumed, so their default
     * handling does not run; this screen closes through the app bar's left icon or a successful
     * save.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Every other key is reported as not handled.
        return false;
    }
}
