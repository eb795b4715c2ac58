/*
 * Edits one return line and saves it into the current return. onInstance reads the shared line,
 * the product master and the reason list. onComponent and onComponentController bind the five unit
 * rows and the pickers, and onFillLayout shows the stored values when a line is edited; each step
 * uses what the earlier ones set. onSave builds the five-part quantity and checks the required
 * fields. When the quantity breaks the product's limits or the customer has no purchase record, it
 * asks for approval before onSetData runs. onSetData copies quantity, prices, units and customer
 * origin onto the line, writes it by its key, then stores the header with its new subtotal and
 * flags the latest visit.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FKplPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMstMaxMinQtyProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTReturDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FMstMaxMinQtyProductModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Model.FTReturModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * One return line of the current return (App.getfReturHModel()) for the product in
 * App.getReturnProdListObject(): quantity in up to five units, stock status, reason, expiry date
 * and, where the form config shows them, invoice and batch number. App.getfReturDModel() is the
 * line: empty for a new one, the stored line when editing, and it is filled in place so the
 * caller's list shows the saved values. Saving writes the line, recomputes the header's SUBTOTALR
 * and returns RESULT_OK.
 */
public class ReturnAddQtyActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtPcodename, txtPcode, txtInputQty, txtTitleStatus, txtTitleReason, txtTitleTglExp, txtTglExp,
            txtTitleExFaktur, txtTitleBatchNo;
    private SkySpinner spinnerStatus, spinnerReason;
    private LinearLayout linearExFaktur, linearBatchNo;
    private EditText edExFaktur, edBatchNo;
    private SkyButton btnSave;
    /**
     * Index i holds the views of unit i+1, unit 1 first, matching the order of the five XQTY
     * parts; every array is filled in onComponent.
     */
    private final LinearLayout[] linearUnits = new LinearLayout[5];
    private final SkyTextView[] txtUnits = new SkyTextView[5];
    private final EditText[] edUnits = new EditText[5];
    private final ImageView[] imgAddUnits = new ImageView[5];
    private final ImageView[] imgMinusUnits = new ImageView[5];

    private FMasterModel fMasterModel;
    private FReturDModel fReturDModel;
    private ArrayList<FTReturModel> fTReturModels;
    /**
     * Current choices, seeded from the line and changed by the pickers; onSave treats an empty
     * string as not chosen and onSetData writes them back.
     */
    private String status, reason, tglExp;
    private boolean isEdit;
    /**
     * Set once in onInstance from the line as it was opened and never changed afterwards.
     */
    private String oldStatus, oldTglExp, oldExFaktur, oldBatchNo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_returnaddqty);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fReturDModel = App.getfReturDModel();
        // The product master gives unit names, FILL flags and conversions used for the unit rows,
        // the quantity conversion and the saved line.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getReturnProdListObject().getPCODE());
        // Reason codes in list order; spinnerReason positions map straight onto this list, so it
        // must not be reordered after the adapter is built.
        fTReturModels = new FTReturDAOImpl(getContext()).readAll();

        // A line that already carries a return number is being edited. Its key is kept so the
        // stored row can be found even when status, date, invoice or batch change.
        isEdit = !fReturDModel.getRETURNO().contentEquals("");
        // Seeding from the line lets an edited line pass validation without re-picking; when these
        // start empty, onSave asks for them.
        status = fReturDModel.getSTATUS();
        reason = fReturDModel.getKDRTR();
        tglExp = fReturDModel.getTGL_EXP();
        oldStatus = fReturDModel.getSTATUS();
        oldTglExp = fReturDModel.getTGL_EXP();
        oldExFaktur = fReturDModel.getEXFAKTUR();
        oldBatchNo = fReturDModel.getBATCHNO();
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtTitleStatus = (SkyTextView) findViewById(R.id.txtTitleStatus);
        txtTitleReason = (SkyTextView) findViewById(R.id.txtTitleReason);
        txtTitleTglExp = (SkyTextView) findViewById(R.id.txtTitleTglExp);
        txtTglExp = (SkyTextView) findViewById(R.id.txtTglExp);
        txtTitleExFaktur = (SkyTextView) findViewById(R.id.txtTitleExFaktur);
        txtTitleBatchNo = (SkyTextView) findViewById(R.id.txtTitleBatchNo);
        spinnerStatus = (SkySpinner) findViewById(R.id.spinnerStatus);
        spinnerReason = (SkySpinner) findViewById(R.id.spinnerReason);
        linearExFaktur = (LinearLayout) findViewById(R.id.linearExFaktur);
        linearBatchNo = (LinearLayout) findViewById(R.id.linearBatchNo);
        edExFaktur = (EditText) findViewById(R.id.edExFaktur);
        edBatchNo = (EditText) findViewById(R.id.edBatchNo);
        btnSave = (SkyButton) findViewById(R.id.btnSave);

        // Parallel id tables: entry i of each belongs to unit row i+1, so the loop wires the
        // matching views into the same index of every array.
        int[] linearIds = {R.id.linearUnit1, R.id.linearUnit2, R.id.linearUnit3, R.id.linearUnit4, R.id.linearUnit5};
        int[] txtIds = {R.id.txtUnit1, R.id.txtUnit2, R.id.txtUnit3, R.id.txtUnit4, R.id.txtUnit5};
        int[] edIds = {R.id.edUnit1, R.id.edUnit2, R.id.edUnit3, R.id.edUnit4, R.id.edUnit5};
        int[] addIds = {R.id.imgAddUnit1, R.id.imgAddUnit2, R.id.imgAddUnit3, R.id.imgAddUnit4, R.id.imgAddUnit5};
        int[] minusIds = {R.id.imgMinusUnit1, R.id.imgMinusUnit2, R.id.imgMinusUnit3, R.id.imgMinusUnit4, R.id.imgMinusUnit5};
        for (int i = 0; i < 5; i++) {
            linearUnits[i] = (LinearLayout) findViewById(linearIds[i]);
            txtUnits[i] = (SkyTextView) findViewById(txtIds[i]);
            edUnits[i] = (EditText) findViewById(edIds[i]);
            imgAddUnits[i] = (ImageView) findViewById(addIds[i]);
            imgMinusUnits[i] = (ImageView) findViewById(minusIds[i]);
        }
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.return_caps));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtTitleStatus.setText(getTranslation(R.string.status));
        txtTitleReason.setText(getTranslation(R.string.reason));
        txtTitleTglExp.setText(getTranslation(R.string.expired_date));
        txtTitleExFaktur.setText(getTranslation(R.string.invoice_number));
        txtTitleBatchNo.setText(getTranslation(R.string.batch_number));
        spinnerStatus.setHint(getTranslation(R.string.select_status));
        spinnerReason.setHint(getTranslation(R.string.select_reason));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        for (int i = 0; i < 5; i++) {
            // Java needs a final variable for the anonymous listeners to capture, and each pair of
            // listeners keeps its own row's field.
            final EditText edUnit = edUnits[i];
            imgAddUnits[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QtyHelper.onImgAddUnit(getContext(), edUnit);
                }
            });
            imgMinusUnits[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    QtyHelper.onImgMinusUnit(edUnit);
                }
            });
        }

        // STATUS is stored as "1" good, "2" bad stock, "3" expired, as the return list reads it.
        List<String> statuses = new ArrayList<>();
        statuses.add(getTranslation(R.string.good));
        statuses.add(getTranslation(R.string.bs));
        statuses.add(getTranslation(R.string.expired));
        // onFillLayout picks spinner text by position, so these three items must keep this order.
        spinnerStatus.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, statuses));
        spinnerStatus.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 to 2 becomes "1" to "3"; for example, picking the third item stores
                // "3".
                status = Integer.toString(position + 1);
            }
        });

        List<String> reasons = new ArrayList<>();
        // Each label is code and description; picking one stores only the code.
        for (FTReturModel fTReturModel : fTReturModels) {
            reasons.add(fTReturModel.getKODE() + " - " + fTReturModel.getKET());
        }
        spinnerReason.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_list_item_multiline, reasons));
        spinnerReason.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Relies on the adapter holding reasons in the same order as fTReturModels.
                reason = fTReturModels.get(position).getKODE();
            }
        });

        txtTglExp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date string is stored and shown as given; onSave only checks that it
                // is not empty.
                DateTimeHelper.dialogDatePickerLight(ReturnAddQtyActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        tglExp = date;
                        txtTglExp.setText(tglExp);
                    }
                }, false);
            }
        });

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave(v);
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(App.getReturnProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(App.getReturnProdListObject().getPCODE());

        // Unit row i is hidden when its name is empty, repeats the name above it, or its paired
        // FILL flag is "N", with FILL running in reverse so FILL5 goes with unit 1. For units BOX,
        // BOX, PCS, empty, empty, rows 2, 4 and 5 hide.
        String[] units = {fMasterModel.getUNIT1(), fMasterModel.getUNIT2(), fMasterModel.getUNIT3(), fMasterModel.getUNIT4(), fMasterModel.getUNIT5()};
        String[] fills = {fMasterModel.getFILL5(), fMasterModel.getFILL4(), fMasterModel.getFILL3(), fMasterModel.getFILL2(), fMasterModel.getFILL1()};
        for (int i = 0; i < 5; i++) {
            txtUnits[i].setText(units[i]);
            boolean hidden = units[i].contentEquals("") || (i > 0 && units[i].contentEquals(units[i - 1])) || fills[i].contentEquals("N");
            linearUnits[i].setVisibility(hidden ? View.GONE : View.VISIBLE);
        }

        // Invoice and batch rows follow the form config; when hidden, their fields are still read
        // and saved trimmed by onSetData.
        linearExFaktur.setVisibility(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.RETURN_EXFAKTUR) ? View.VISIBLE : View.GONE);
        linearBatchNo.setVisibility(new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.RETURN_BATCHNO) ? View.VISIBLE : View.GONE);

        if (isEdit) {
            // Only positive parts are filled, so zero units stay blank; for example, "0/2/0/0/0"
            // fills only row 2, and any parts past the fifth are ignored.
            String[] parts = fReturDModel.getXQTY().split("/");
            for (int i = 0; i < 5 && i < parts.length; i++) {
                if (IntegerHelper.parseInt(parts[i]) > 0) {
                    edUnits[i].setText(parts[i]);
                }
            }
            // STATUS "1" to "3" selects adapter item 0 to 2 by its text; any other value leaves
            // the spinner text unset.
            int statusIndex = IntegerHelper.parseInt(status);
            if (statusIndex >= 1 && statusIndex <= 3) {
                spinnerStatus.setText(spinnerStatus.getAdapter().getItem(statusIndex - 1).toString());
            }
            // Shows the label of the reason whose code matches the stored one; with no match the
            // spinner text stays unset.
            for (FTReturModel fTReturModel : fTReturModels) {
                if (fTReturModel.getKODE().contentEquals(reason)) {
                    spinnerReason.setText(fTReturModel.getKODE() + " - " + fTReturModel.getKET());
                }
            }
            txtTglExp.setText(tglExp);
            edExFaktur.setText(fReturDModel.getEXFAKTUR());
            edBatchNo.setText(fReturDModel.getBATCHNO());
        }
    }

    /**
     * Checks in order: a non-zero quantity, a status, a reason, an expiry date. Only the first
     * thing missing is reported.
     */
    public void onSave(View view) {
        // Builds XQTY in unit order and sums the raw counts; fields 2, blank, 5, blank, blank give
        // "2/0/5/0/0" with total 7. The total only tests for all zero and is not a converted
        // quantity.
        StringBuilder xqty = new StringBuilder();
        int total = 0;
        for (int i = 0; i < 5; i++) {
            int value = IntegerHelper.parseInt(edUnits[i].getText().toString().trim());
            total += value;
            xqty.append(i == 0 ? "" : "/").append(value);
        }

        String message = null;
        if (total == 0) {
            message = getTranslation(R.string.message_qty_morethan);
        } else if (status.contentEquals("")) {
            message = getTranslation(R.string.select_status);
        } else if (reason.contentEquals("")) {
            message = getTranslation(R.string.select_reason);
        } else if (tglExp.contentEquals("")) {
            // The expired_date label doubles as the warning text when no date has been picked.
            message = getTranslation(R.string.expired_date);
        }
        if (message != null) {
            // The dialog only informs; its OK callback does nothing and nothing is saved.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(message)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            // Returns with the screen open so the input can be corrected.
            return;
        }

        // A quantity outside the product's return min/max, or a product the customer never bought
        // (when APPRLASTBUYRETUR is on), needs approval: saved flagged once the user agrees.
        final String typed = xqty.toString();
        // The five parts are converted with the product master into one quantity, the value
        // compared with the min/max limits.
        int qty = QtyHelper.convertStringToQty5(typed, fMasterModel);
        // Limits for this product, looked up with the id list from App's product status helper.
        FMstMaxMinQtyProductModel maxMin = new FMstMaxMinQtyProductDAOImpl(getContext()).read(App.getReturnProdListObject().getPCODE(),
                App.getProductStatusHelper().getMaxMinReturnIdListToBreakdown());
        // Flags only when both limits are above zero; min 2 and max 10 flag a qty of 1 or 12 but
        // not 2 to 10, and a min of 0 never flags.
        final boolean flagMinMax = !(qty <= maxMin.getMAX_QTY() && qty >= maxMin.getMIN_QTY()) && maxMin.getMAX_QTY() > 0 && maxMin.getMIN_QTY() > 0;
        // Tested as a missing FKplPrice row for this customer and product, and only when the
        // mobile config check is on.
        final boolean flagLastBuy = new MobileConfigDAOImpl(getContext()).isLastBuyRetur()
                && !new FKplPriceDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), App.getReturnProdListObject().getPCODE());
        // typed is final so the Yes callback can use it after onSave has returned.
        if (flagMinMax || flagLastBuy) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_prod_needappr) + "\n"
                            + (flagMinMax ? getTranslation(R.string.message_minmax, maxMin.getMAX_QTY(), maxMin.getMIN_QTY()) : "")
                            + (flagLastBuy ? getTranslation(R.string.message_neverbuy) : ""))
                    .positiveText(getTranslation(R.string.yes))
                    .negativeText(getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                            onSetData(typed, flagMinMax, flagLastBuy);
                        }
                    }).show();
            // onSetData runs only from the Yes callback; No saves nothing and the screen stays
            // open.
            return;
        }
        // Nothing needs approval, so both flags are saved as "N".
        onSetData(typed, false, false);
    }

    /**
     * Fills the shared line from the typed quantity and current choices, writes it, then updates
     * the return header. Called only from onSave after validation, directly or from the approval
     * dialog.
     */
    private void onSetData(String xqty, boolean flagMinMax, boolean flagLastBuy) {
        String returno = App.getfReturHModel().getRETURNO();
        String pcode = App.getReturnProdListObject().getPCODE();
        // The price row is chosen by the price group from App's parameters, the customer's price
        // group and the product; its five prices are copied onto the line and used for AMOUNT.
        FPriceModel fPriceModel = new FPriceDAOImpl(getContext()).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), pcode);

        // RETURNO and PCODE are set on every save, which ties the line to the header's return
        // number.
        fReturDModel.setRETURNO(returno);
        fReturDModel.setPCODE(pcode);
        // QTY is always the converted value of the typed string, even when XQTY below is rebuilt.
        fReturDModel.setQTY(QtyHelper.convertStringToQty5(xqty, fMasterModel));
        // With the converter on, XQTY is rebuilt from QTY instead of kept as typed; both branches
        // below read XQTY, so it must be set first.
        if (App.isUsingXQtyConverter()) {
            fReturDModel.setXQTY(QtyHelper.convertQtyToXQty5(fReturDModel.getQTY(), fMasterModel));
        } else {
            fReturDModel.setXQTY(xqty);
        }
        if (App.isUsingQtyMainConverter()) {
            double[] qtyMain = QtyHelper.convertToXQtyMain(fMasterModel, fReturDModel.getXQTY());
            fReturDModel.setQTY_MAIN(QtyHelper.convertToQtyMain(fMasterModel, fReturDModel.getXQTY()));
            fReturDModel.setQTY_MAIN_1(qtyMain[0]);
            fReturDModel.setQTY_MAIN_2(qtyMain[1]);
            fReturDModel.setQTY_MAIN_3(qtyMain[2]);
            fReturDModel.setQTY_MAIN_4(qtyMain[3]);
            fReturDModel.setQTY_MAIN_5(qtyMain[4]);
        } else {
            // Without the main-unit converter, QTY_MAIN equals QTY and each QTY_MAIN_n is the nth
            // XQTY part as entered; "2/0/5/0/0" gives 2, 0, 5, 0, 0.
            String[] parts = fReturDModel.getXQTY().split("/");
            fReturDModel.setQTY_MAIN(fReturDModel.getQTY());
            fReturDModel.setQTY_MAIN_1(IntegerHelper.parseInt(parts[0]));
            fReturDModel.setQTY_MAIN_2(IntegerHelper.parseInt(parts[1]));
            fReturDModel.setQTY_MAIN_3(IntegerHelper.parseInt(parts[2]));
            fReturDModel.setQTY_MAIN_4(IntegerHelper.parseInt(parts[3]));
            fReturDModel.setQTY_MAIN_5(IntegerHelper.parseInt(parts[4]));
        }
        // Approval flags come from the choice made in onSave, stored as "Y" or "N".
        fReturDModel.setFLAG_MINMAX(flagMinMax ? "Y" : "N");
        fReturDModel.setFLAG_LASTBUY(flagLastBuy ? "Y" : "N");
        fReturDModel.setKDRTR(reason);
        fReturDModel.setSTATUS(status);
        fReturDModel.setTGL_EXP(tglExp);
        // Invoice and batch form part of the line's key below, so they are trimmed before the
        // lookup.
        fReturDModel.setEXFAKTUR(edExFaktur.getText().toString().trim());
        fReturDModel.setBATCHNO(edBatchNo.getText().toString().trim());
        // Prices come from the FPrice row read above, not from any earlier value on the line.
        fReturDModel.setSELLPRICE1(fPriceModel.getSELPRICE1());
        fReturDModel.setSELLPRICE2(fPriceModel.getSELPRICE2());
        fReturDModel.setSELLPRICE3(fPriceModel.getSELPRICE3());
        fReturDModel.setSELLPRICE4(fPriceModel.getSELPRICE4());
        fReturDModel.setSELLPRICE5(fPriceModel.getSELPRICE5());
        // Unit names and conversions are copied from the product master so the line keeps them as
        // they were at save time.
        fReturDModel.setUNIT1(fMasterModel.getUNIT1());
        fReturDModel.setUNIT2(fMasterModel.getUNIT2());
        fReturDModel.setUNIT3(fMasterModel.getUNIT3());
        fReturDModel.setUNIT4(fMasterModel.getUNIT4());
        fReturDModel.setUNIT5(fMasterModel.getUNIT5());
        fReturDModel.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        fReturDModel.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        fReturDModel.setCONVUNIT4(fMasterModel.getCONVUNIT4());
        fReturDModel.setCONVUNIT5(fMasterModel.getCONVUNIT5());
        // UNITMAIN is stored as a number parsed from the master's string.
        fReturDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
        fReturDModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        fReturDModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        fReturDModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // Unit 1 (the largest) is priced with SELPRICE5, the same pairing the order lines use.
        fReturDModel.setAMOUNT(PriceHelper.countPrice(fReturDModel.getXQTY(), fPriceModel.getSELPRICE1(), fPriceModel.getSELPRICE2(),
                fPriceModel.getSELPRICE3(), fPriceModel.getSELPRICE4(), fPriceModel.getSELPRICE5(), App.getfCustmstModel(), fMasterModel));

        FReturDDAOImpl fReturDDAO = new FReturDDAOImpl(getContext());
        // Edits match on the old key; a new line is updated or inserted depending on whether its
        // own key is already stored.
        if (isEdit) {
            fReturDDAO.update(fReturDModel, returno, pcode, oldStatus, oldTglExp, oldExFaktur, oldBatchNo);
            SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
        } else if (fReturDDAO.exist(returno, pcode, status, tglExp, fReturDModel.getEXFAKTUR(), fReturDModel.getBATCHNO())) {
            // The same product with the same status, date, invoice and batch stays one line.
            fReturDDAO.update(fReturDModel, returno, pcode, status, tglExp, fReturDModel.getEXFAKTUR(), fReturDModel.getBATCHNO());
            SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
        } else {
            // Reached only when no row has this return, product, status, date, invoice and batch.
            fReturDDAO.insert(fReturDModel);
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
        }

        // The total is read after the line is written, so it includes this save.
        App.getfReturHModel().setSUBTOTALR(fReturDDAO.readTotalAmount(returno));
        // ReturnAddActivity keeps a new return's header only in App; it is written with the first line,
        // pending (KIRIM "A") for the sender once the visit is complete.
        if (!new FReturHDAOImpl(getContext()).existReturno(returno)) {
            App.getfReturHModel().setCUSTNO(App.getfCustmstModel().getCUSTNO());
            App.getfReturHModel().setTIMEIN(DateTimeHelper.getDateTimeNow());
            App.getfReturHModel().setKIRIM("A");
            new FReturHDAOImpl(getContext()).insert(App.getfReturHModel());
        }
        // Runs on every save, right after an insert too, so the stored header carries the new
        // SUBTOTALR.
        new FReturHDAOImpl(getContext()).update(App.getfReturHModel());
        // The latest visit record of this customer gets its activity flag updated.
        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO()));
        App.setTransaction(true);

        // RESULT_OK is set before finishing so the caller receives it.
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        // The transition must be set right after finish for the slide animation to apply to this
        // close.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true reports camera, call, back and home presses as handled, so back does not
        // close the screen; onClose is reached from the app bar icon or after a save. Other keys
        // return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
            case KeyEvent.KEYCODE_CALL:
            case KeyEvent.KEYCODE_BACK:
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
