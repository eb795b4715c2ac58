/*
 * Edits one product line of the current van sale through five unit fields. onInstance loads the
 * product object and its master record. onFillLayout hides unusable unit rows and pre-fills the
 * fields from any saved non-promo line. onSave turns the fields into an XQTY string and a
 * converted quantity, then deletes the line, rejects the input or writes the line. The line is
 * always found by the current order number together with the product code.
 */
package com.solbetra.eskamobile.Activity.Transaction.Canvas;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualD1DAOImpl;
import com.solbetra.eskamobile.Enum.DiscountTypeEnum;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Helper.CanvasHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Object.CanvasProdListObject;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Quantity of one product (App.getCanvasProdListObject()) for the current van sale
 * (App.getfJualHModel()), in up to five units, largest first. The quantity may not exceed the van
 * stock (plus what this line already holds) unless the sale is a consignment. Saving writes the
 * line through CanvasHelper.insertProduct (price, discounts, insert or update, van stock) and
 * returns RESULT_OK; all units at zero removes a line that exists, giving its stock back.
 */
public class CanvasAddActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtPcodename, txtPcode, txtInputQty, txtStock, txtStockValue;
    private SkyButton btnSave;
    /**
     * These five arrays run in parallel: index i holds unit i+1's row, label, field and plus/minus
     * buttons.
     */
    private final LinearLayout[] linearUnits = new LinearLayout[5];
    private final SkyTextView[] txtUnits = new SkyTextView[5];
    private final EditText[] edUnits = new EditText[5];
    private final ImageView[] imgAddUnits = new ImageView[5];
    private final ImageView[] imgMinusUnits = new ImageView[5];

    private CanvasProdListObject canvasProdListObject;
    private FMasterModel fMasterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasadd);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        canvasProdListObject = App.getCanvasProdListObject();
        // The master record supplies the unit names, the FILL flags and the conversion used for
        // every quantity on this screen.
        fMasterModel = new FMasterDAOImpl(getContext()).read(canvasProdListObject.getPCODE());
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtStock = (SkyTextView) findViewById(R.id.txtStock);
        txtStockValue = (SkyTextView) findViewById(R.id.txtStockValue);
        btnSave = (SkyButton) findViewById(R.id.btnSave);

        int[] linearIds = {R.id.linearUnit1, R.id.linearUnit2, R.id.linearUnit3, R.id.linearUnit4, R.id.linearUnit5};
        int[] txtIds = {R.id.txtUnit1, R.id.txtUnit2, R.id.txtUnit3, R.id.txtUnit4, R.id.txtUnit5};
        int[] edIds = {R.id.edUnit1, R.id.edUnit2, R.id.edUnit3, R.id.edUnit4, R.id.edUnit5};
        int[] addIds = {R.id.imgAddUnit1, R.id.imgAddUnit2, R.id.imgAddUnit3, R.id.imgAddUnit4, R.id.imgAddUnit5};
        int[] minusIds = {R.id.imgMinusUnit1, R.id.imgMinusUnit2, R.id.imgMinusUnit3, R.id.imgMinusUnit4, R.id.imgMinusUnit5};
        // The i-th ID in each list belongs to the same unit row.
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
        skyAppBar.setTitle(getTranslation(R.string.canvas));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtStock.setText(getTranslation(R.string.stock_canvas));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        for (int i = 0; i < 5; i++) {
            // Each iteration captures its own final field, so each pair of buttons changes only
            // its own unit.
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

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave(v);
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(canvasProdListObject.getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(canvasProdListObject.getPCODE());
        // The van stock number is shown split into units using the master's conversion.
        txtStockValue.setText(QtyHelper.convertQtyToXQty5(canvasProdListObject.getSTOCKVAN(), fMasterModel));

        // A unit row shows only when its name is set, differs from the unit above it and its FILL
        // flag (paired the other way round: unit 1 with FILL5) is not "N".
        String[] units = {fMasterModel.getUNIT1(), fMasterModel.getUNIT2(), fMasterModel.getUNIT3(), fMasterModel.getUNIT4(), fMasterModel.getUNIT5()};
        String[] fills = {fMasterModel.getFILL5(), fMasterModel.getFILL4(), fMasterModel.getFILL3(), fMasterModel.getFILL2(), fMasterModel.getFILL1()};
        for (int i = 0; i < 5; i++) {
            txtUnits[i].setText(units[i]);
            // For example, if UNIT1 and UNIT2 are both "BOX", row 2 is hidden, and row 1 is hidden
            // when FILL5 is "N".
            boolean hidden = units[i].contentEquals("") || (i > 0 && units[i].contentEquals(units[i - 1])) || fills[i].contentEquals("N");
            linearUnits[i].setVisibility(hidden ? View.GONE : View.VISIBLE);
        }

        // An existing line is edited from its stored quantity, e.g. "1/0/12/0/0".
        String xqty = canvasProdListObject.getXQTY();
        FJualD1DAOImpl fJualD1DAO = new FJualD1DAOImpl(getContext());
        if (fJualD1DAO.existNotPromo(App.getfJualHModel().getORDERNO(), canvasProdListObject.getPCODE())) {
            xqty = fJualD1DAO.read(App.getfJualHModel().getORDERNO(), canvasProdListObject.getPCODE()).getXQTY();
        }
        String[] parts = xqty.split("/");
        // A shorter string fills only the leading fields, and zero parts stay blank. For example,
        // "1/0/12" puts 1 in field 1 and 12 in field 3.
        for (int i = 0; i < 5 && i < parts.length; i++) {
            if (IntegerHelper.parseInt(parts[i]) > 0) {
                edUnits[i].setText(parts[i]);
            }
        }
    }

    /**
     * Blank fields count as 0. The five fields make XQTY, e.g. "1/0/12/0/0".
     */
    public void onSave(View view) {
        StringBuilder xqty = new StringBuilder();
        int total = 0;
        for (int i = 0; i < 5; i++) {
            // total is the plain sum of the five field values and is used only to test whether all
            // of them are zero.
            int value = IntegerHelper.parseInt(edUnits[i].getText().toString().trim());
            total += value;
            // For example, fields 1, blank, 12, blank, blank give "1/0/12/0/0" and a total of 13.
            xqty.append(i == 0 ? "" : "/").append(value);
        }

        FJualD1DAOImpl fJualD1DAO = new FJualD1DAOImpl(getContext());
        boolean exists = fJualD1DAO.existNotPromo(App.getfJualHModel().getORDERNO(), canvasProdListObject.getPCODE());

        if (total == 0) {
            if (exists) {
                // The stored quantity is read before the delete because the row is gone
                // afterwards.
                int qtyWasInput = fJualD1DAO.readQtyExist(App.getfJualHModel().getORDERNO(), canvasProdListObject.getPCODE());
                // Stock is returned only if the delete succeeds and the sale is not a consignment
                // (FLAG_CONS "Y"). The master is read again so the quantity is added to its
                // current stock.
                if (fJualD1DAO.delete(App.getfJualHModel().getORDERNO(), canvasProdListObject.getPCODE())
                        && !App.getfJualHModel().getFLAG_CONS().contentEquals("Y")) {
                    FMasterModel master = new FMasterDAOImpl(getContext()).read(canvasProdListObject.getPCODE());
                    new FMasterDAOImpl(getContext()).updateStock(canvasProdListObject.getPCODE(), master.getSTOCK() + qtyWasInput);
                }
                SkyToast.success(getContext(), getTranslation(R.string.message_datadeleted), Toast.LENGTH_LONG).show();
                setResult(RESULT_OK);
                onClose();
            } else {
                // All zeros with no saved line has nothing to delete, so a dialog is shown and the
                // screen stays open.
                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                            }
                        }).show();
            }
            return;
        }

        // The stock this line already took counts as available again when it is edited. For
        // example, van stock 6 and a line of 4 allow up to 10.
        int qty = QtyHelper.convertStringToQty5(xqty.toString(), fMasterModel);
        // qty is XQTY converted with the master's units and is compared with available. A
        // consignment sale skips this check, so its quantity can exceed the van stock.
        double available = canvasProdListObject.getSTOCKVAN() + (exists ? fJualD1DAO.readQtyExist(App.getfJualHModel().getORDERNO(), canvasProdListObject.getPCODE()) : 0);
        if (!App.getfJualHModel().getFLAG_CONS().contentEquals("Y") && qty > available) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_orderlessstock, available))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            return;
        }

        // The object is updated first because it is the argument CanvasHelper.insertProduct writes
        // from.
        canvasProdListObject.setXQTY(xqty.toString());
        canvasProdListObject.setQTY(qty);
        // No discount type is applied to this line (DiscountTypeEnum.NONE).
        CanvasHelper.insertProduct(getContext(), canvasProdListObject, false, DiscountTypeEnum.NONE, 0,
                "", 0, 0, 0, false, true, false, false);

        // RESULT_OK is set only after a save or a deletion. Leaving by the app bar arrow keeps the
        // activity's default canceled result.
        setResult(RESULT_OK);
        onClose();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed, so only the app bar arrow or a save
        // closes this screen.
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
