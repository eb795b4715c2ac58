/*
 * Collects per-unit quantities for one consignment product and batch of the currently selected
 * customer, and saves them as a consignment stock transaction. onCreate loads the product master
 * and stock rows from the selection held in App, binds the views, wires the listeners, then fills
 * labels and hides unused unit rows. Each of up to five unit rows has a physical field and a
 * reserved field, each with plus and minus steppers, and the help icons open a unit-conversion
 * popup. onSave fills blanks with zero, checks the totals against available stock and checks that
 * the batch exists, then inserts or updates the transaction, sets the result and closes. Back,
 * home, camera and call keys are swallowed, so the screen is left through the close button or a
 * save.
 */
package com.solbetra.eskamobile.Activity.Transaction.Consignment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.Model.FStockKonsinyasiTrxModel;
import com.solbetra.eskamobile.R;
import com.google.android.material.textfield.TextInputEditText;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * App must already hold the selected customer, consignment stock row and parameter record before
 * this activity starts, because onInstance and onSave read them directly.
 */
public class ConsignmentAddActivity extends BaseActivity {
    // Deklarasi [
    private SkyAppBar skyAppBar;
    /**
     * Product master for the selected product code; it supplies the unit names and conversion
     * factors used by onFillLayout, popupUnit and the QtyHelper conversions in onSave.
     */
    private FMasterModel fMasterModel;
    /**
     * Consignment stock rows for the current customer and product code, loaded in onInstance.
     */
    private ArrayList<FStockKonsinyasiModel> fStockKonsinyasiModelArrayList;
    private SkySpinner spinnerOrderno;
    private SkyTextView txtPcodename,
            txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5,
            txtPhysic1, txtPhysic2, txtPhysic3, txtPhysic4, txtPhysic5, txtCheckNumber,
            txtInputQty, txtPhysic, txtReserved;
    private ImageView
            imgAddGoodQty1, imgAddGoodQty2, imgAddGoodQty3, imgAddGoodQty4, imgAddGoodQty5,
            imgAddBadQty1, imgAddBadQty2, imgAddBadQty3, imgAddBadQty4, imgAddBadQty5,
            imgMinusGoodQty1, imgMinusGoodQty2, imgMinusGoodQty3, imgMinusGoodQty4, imgMinusGoodQty5,
            imgMinusBadQty1, imgMinusBadQty2, imgMinusBadQty3, imgMinusBadQty4, imgMinusBadQty5,
            imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    /**
     * Index n of each group belongs to UNITn; the edPhysic values become QTY_FISIK on save and the
     * edUnit values become QTY_RESERVED.
     */
    private EditText edPhysic1, edPhysic2, edPhysic3, edPhysic4, edPhysic5,
            edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private ImageButton imgBtnClose;
    /**
     * Each linearPhysicN/linearUnitN row is hidden when UNITN is empty; LayoutOrderNo is shown
     * only while the batch field has text.
     */
    private LinearLayout linearPhysic1, linearPhysic2, linearPhysic3,
            linearPhysic4, linearPhysic5, linearUnit1,
            linearUnit2, linearUnit3, linearUnit4, linearUnit5, LayoutOrderNo;
    private SkyButton btnSave;
    /**
     * Batch number typed by the user; it is checked against stored consignment stock and saved as
     * BATCH_NO.
     */
    private TextInputEditText txtInputBatch;
    // Deklarasi ]

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentadd);

        // Order matters: onInstance must load fMasterModel before onFillLayout reads it, and
        // onComponent must find the views before onComponentController attaches listeners to them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Looks up the master by the product code of the stock row held in App.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getfStockKonsinyasiModel().getPCODE());
        // Filtered by both the current customer number and the same product code.
        fStockKonsinyasiModelArrayList = new FStockKonsinyasiDAOImpl(getContext()).readbyPcode(App.getfCustmstModel().getCUSTNO(), App.getfStockKonsinyasiModel().getPCODE());
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        spinnerOrderno = findViewById(R.id.spinnerOrderno);
        txtPcodename = findViewById(R.id.txtPcodename);

        imgAddGoodQty1 = findViewById(R.id.imgAddGoodQty1);
        imgAddGoodQty2 = findViewById(R.id.imgAddGoodQty2);
        imgAddGoodQty3 = findViewById(R.id.imgAddGoodQty3);
        imgAddGoodQty4 = findViewById(R.id.imgAddGoodQty4);
        imgAddGoodQty5 = findViewById(R.id.imgAddGoodQty5);

        imgAddBadQty1 = findViewById(R.id.imgAddBadQty1);
        imgAddBadQty2 = findViewById(R.id.imgAddBadQty2);
        imgAddBadQty3 = findViewById(R.id.imgAddBadQty3);
        imgAddBadQty4 = findViewById(R.id.imgAddBadQty4);
        imgAddBadQty5 = findViewById(R.id.imgAddBadQty5);
        imgHelpUnit1 = findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = findViewById(R.id.imgHelpUnit4);

        imgMinusGoodQty1 = findViewById(R.id.imgMinusGoodQty1);
        imgMinusGoodQty2 = findViewById(R.id.imgMinusGoodQty2);
        imgMinusGoodQty3 = findViewById(R.id.imgMinusGoodQty3);
        imgMinusGoodQty4 = findViewById(R.id.imgMinusGoodQty4);
        imgMinusGoodQty5 = findViewById(R.id.imgMinusGoodQty5);

        imgMinusBadQty1 = findViewById(R.id.imgMinusBadQty1);
        imgMinusBadQty2 = findViewById(R.id.imgMinusBadQty2);
        imgMinusBadQty3 = findViewById(R.id.imgMinusBadQty3);
        imgMinusBadQty4 = findViewById(R.id.imgMinusBadQty4);
        imgMinusBadQty5 = findViewById(R.id.imgMinusBadQty5);

        linearPhysic1 = findViewById(R.id.linearPhysic1);
        linearPhysic2 = findViewById(R.id.linearPhysic2);
        linearPhysic3 = findViewById(R.id.linearPhysic3);
        linearPhysic4 = findViewById(R.id.linearPhysic4);
        linearPhysic5 = findViewById(R.id.linearPhysic5);
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);

        txtPhysic1 = findViewById(R.id.txtPhysic1);
        txtPhysic2 = findViewById(R.id.txtPhysic2);
        txtPhysic3 = findViewById(R.id.txtPhysic3);
        txtPhysic4 = findViewById(R.id.txtPhysic4);
        txtPhysic5 = findViewById(R.id.txtPhysic5);

        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);

        edPhysic1 = findViewById(R.id.edPhysic1);
        edPhysic2 = findViewById(R.id.edPhysic2);
        edPhysic3 = findViewById(R.id.edPhysic3);
        edPhysic4 = findViewById(R.id.edPhysic4);
        edPhysic5 = findViewById(R.id.edPhysic5);

        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);

        txtInputBatch = findViewById(R.id.txtInputBatch);
        LayoutOrderNo = findViewById(R.id.txtLayoutOrderNo);
        imgBtnClose = findViewById(R.id.imgBtnClose);
        txtCheckNumber = findViewById(R.id.txtCheckNumber);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtPhysic = findViewById(R.id.txtPhysic);
        txtReserved = findViewById(R.id.txtReserved);

        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        // Static labels come from getTranslation rather than plain resources.
        skyAppBar.setTitle(getTranslation(R.string.consignment));
        txtCheckNumber.setText(getTranslation(R.string.check_batchnumber));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtPhysic.setText(getTranslation(R.string.physic));
        txtReserved.setText(getTranslation(R.string.reserved));
        btnSave.setText(getTranslation(R.string.save));
        // Makes the window full width but only as tall as its content.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        // The batch field starts empty, so the order-number layout starts hidden; the watcher
        // below shows it once text is entered.
        LayoutOrderNo.setVisibility(View.GONE);

        txtInputBatch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // beforeTextChanged still sees the text as it was before the edit, so this branch
                // reflects the old value.
                if (txtInputBatch.getText().toString().contentEquals("")) {
                    LayoutOrderNo.setVisibility(View.GONE);
                } else {
                    LayoutOrderNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // onTextChanged runs after the edit is applied, so this call decides the
                // visibility that remains, e.g. clearing the last character hides the layout.
                if (txtInputBatch.getText().toString().equals("")) {
                    LayoutOrderNo.setVisibility(View.GONE);
                } else {
                    LayoutOrderNo.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Closing via the button reports RESULT_CANCELED, and nothing is written.
        imgBtnClose.setOnClickListener(v -> {
            setResult(Activity.RESULT_CANCELED);
            onClose();
        });

        // popupUnit lists conversions only to higher-numbered units, so there are help icons for
        // units 1 to 4 only.
        imgHelpUnit1.setOnClickListener(view -> popupUnit(1));
        imgHelpUnit2.setOnClickListener(view -> popupUnit(2));
        imgHelpUnit3.setOnClickListener(view -> popupUnit(3));
        imgHelpUnit4.setOnClickListener(view -> popupUnit(4));

        // Every stepper below parses its field, adds or subtracts one and clamps to the range 0 to
        // 9999, e.g. 9999 plus one gives 10000, which is written back as "9999", and 0 minus one
        // gives -1, written back as "0".
        imgAddGoodQty1.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic1.getText().toString()) + 1;
            if (s > 9999) {
                edPhysic1.setText("9999");
            } else {
                edPhysic1.setText(Integer.toString(s));
            }
        });

        // Minus for the good quantity lowers edPhysic1, stopping at zero.
        imgMinusGoodQty1.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic1.getText().toString()) - 1;
            if (s < 0) {
                edPhysic1.setText("0");
            } else {
                edPhysic1.setText(Integer.toString(s));
            }
        });

        // The Bad buttons step the edUnit fields, whose values are saved as the reserved quantity.
        imgAddBadQty1.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
            if (s > 9999) {
                edUnit1.setText("9999");
            } else {
                edUnit1.setText(Integer.toString(s));
            }
        });

        imgMinusBadQty1.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
            if (s < 0) {
                edUnit1.setText("0");
            } else {
                edUnit1.setText(Integer.toString(s));
            }
        });

        // Rows 2 to 5 repeat the same four listeners with the same 0 to 9999 clamp on their own
        // fields.
        imgAddGoodQty2.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic2.getText().toString()) + 1;
            if (s > 9999) {
                edPhysic2.setText("9999");
            } else {
                edPhysic2.setText(Integer.toString(s));
            }
        });

        imgMinusGoodQty2.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic2.getText().toString()) - 1;
            if (s < 0) {
                edPhysic2.setText("0");
            } else {
                edPhysic2.setText(Integer.toString(s));
            }
        });

        imgAddBadQty2.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
            if (s > 9999) {
                edUnit2.setText("9999");
            } else {
                edUnit2.setText(Integer.toString(s));
            }
        });

        imgMinusBadQty2.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
            if (s < 0) {
                edUnit2.setText("0");
            } else {
                edUnit2.setText(Integer.toString(s));
            }
        });

        imgAddGoodQty3.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic3.getText().toString()) + 1;
            if (s > 9999) {
                edPhysic3.setText("9999");
            } else {
                edPhysic3.setText(Integer.toString(s));
            }
        });

        imgMinusGoodQty3.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic3.getText().toString()) - 1;
            if (s < 0) {
                edPhysic3.setText("0");
            } else {
                edPhysic3.setText(Integer.toString(s));
            }
        });

        imgAddBadQty3.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
            if (s > 9999) {
                edUnit3.setText("9999");
            } else {
                edUnit3.setText(Integer.toString(s));
            }
        });

        imgMinusBadQty3.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
            if (s < 0) {
                edUnit3.setText("0");
            } else {
                edUnit3.setText(Integer.toString(s));
            }
        });

        imgAddGoodQty4.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic4.getText().toString()) + 1;
            if (s > 9999) {
                edPhysic4.setText("9999");
            } else {
                edPhysic4.setText(Integer.toString(s));
            }
        });

        imgMinusGoodQty4.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic4.getText().toString()) - 1;
            if (s < 0) {
                edPhysic4.setText("0");
            } else {
                edPhysic4.setText(Integer.toString(s));
            }
        });

        imgAddBadQty4.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
            if (s > 9999) {
                edUnit4.setText("9999");
            } else {
                edUnit4.setText(Integer.toString(s));
            }
        });

        imgMinusBadQty4.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
            if (s < 0) {
                edUnit4.setText("0");
            } else {
                edUnit4.setText(Integer.toString(s));
            }
        });

        imgAddGoodQty5.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic5.getText().toString()) + 1;
            if (s > 9999) {
                edPhysic5.setText("9999");
            } else {
                edPhysic5.setText(Integer.toString(s));
            }
        });

        imgMinusGoodQty5.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edPhysic5.getText().toString()) - 1;
            if (s < 0) {
                edPhysic5.setText("0");
            } else {
                edPhysic5.setText(Integer.toString(s));
            }
        });

        imgAddBadQty5.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
            if (s > 9999) {
                edUnit5.setText("9999");
            } else {
                edUnit5.setText(Integer.toString(s));
            }
        });

        // Last of the hand-wired steppers; adding another unit row means adding its four listeners
        // here as well as its views.
        imgMinusBadQty5.setOnClickListener(view -> {
            int s = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
            if (s < 0) {
                edUnit5.setText("0");
            } else {
                edUnit5.setText(Integer.toString(s));
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The selected state is what lets a marquee-ellipsized TextView scroll a long product
        // name.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcodename.setSelected(true);
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());
        // The physical row shows the same unit names as the reserved row, so both rows line up per
        // unit.
        txtPhysic1.setText(fMasterModel.getUNIT1());
        txtPhysic2.setText(fMasterModel.getUNIT2());
        txtPhysic3.setText(fMasterModel.getUNIT3());
        txtPhysic4.setText(fMasterModel.getUNIT4());
        txtPhysic5.setText(fMasterModel.getUNIT5());

        // When the mobile config disallows editing physical quantity, the edPhysic fields cannot
        // be typed into.
        if (!new MobileConfigDAOImpl(getContext()).isConsignmentEditPhysicQty()) {
            edPhysic1.setEnabled(false);
            edPhysic2.setEnabled(false);
            edPhysic3.setEnabled(false);
            edPhysic4.setEnabled(false);
            edPhysic5.setEnabled(false);
        }

        // An empty unit name means the product has no such unit, so both its reserved and physical
        // rows are hidden.
        if (fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
            linearPhysic1.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT2().contentEquals("")) {
            linearUnit2.setVisibility(View.GONE);
            linearPhysic2.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT3().contentEquals("")) {
            linearUnit3.setVisibility(View.GONE);
            linearPhysic3.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT4().contentEquals("")) {
            linearUnit4.setVisibility(View.GONE);
            linearPhysic4.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT5().contentEquals("")) {
            linearUnit5.setVisibility(View.GONE);
            linearPhysic5.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a read-only popup of conversions from unit pos to each higher unit, using cumulative
     * products of the conversion factors; pos values other than 1 to 4 give a popup with only the
     * title.
     */
    private void popupUnit(int pos) {
        // Anchors the popup to the help icon that was tapped; any pos other than 2, 3 or 4 falls
        // back to the first icon.
        PopupMenu popupMenu = new PopupMenu(getContext(), pos == 2 ? imgHelpUnit2 : pos == 3 ? imgHelpUnit3 : pos == 4 ? imgHelpUnit4 : imgHelpUnit1);
        MenuItem menuItemTitle = popupMenu.getMenu().add(R.string.convertion);
        // The title and every conversion line are disabled, so the menu only displays text and
        // selecting an entry does nothing.
        menuItemTitle.setEnabled(false);
        if (pos == 1) {
            String u1 = fMasterModel.getUNIT1();
            // The factor between UNITk and UNITk+1 is CONVUNIT(6-k), so from unit 1 the chain
            // starts at CONVUNIT5. Example: CONVUNIT5=12, CONVUNIT4=10 gives "1 UNIT1 = 12 UNIT2"
            // and "1 UNIT1 = 120 UNIT3".
            int u25 = fMasterModel.getCONVUNIT5();
            int u45 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int u353 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int u2542 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT2().contentEquals("")) {
                // A line is skipped when the unit is empty or has the same name as the unit just
                // before it (not as UNIT1), which avoids repeated entries.
                if (!fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u1 + " = " + u25 + " " + fMasterModel.getUNIT2());
                    menuItem.setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u1 + " = " + u45 + " " + fMasterModel.getUNIT3());
                    menuItem.setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u1 + " = " + u353 + " " + fMasterModel.getUNIT4());
                    menuItem.setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u1 + " = " + u2542 + " " + fMasterModel.getUNIT5());
                    menuItem.setEnabled(false);
                }
            }
        } else if (pos == 2) {
            String u2 = fMasterModel.getUNIT2();
            // From unit 2 the chain starts at CONVUNIT4, e.g. CONVUNIT4=10 and CONVUNIT3=6 give 10
            // UNIT3 and 60 UNIT4.
            int u25 = fMasterModel.getCONVUNIT4();
            int u45 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int u453 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT3().contentEquals("")) {
                if (!fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u2 + " = " + u25 + " " + fMasterModel.getUNIT3());
                    menuItem.setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u2 + " = " + u45 + " " + fMasterModel.getUNIT4());
                    menuItem.setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u2 + " = " + u453 + " " + fMasterModel.getUNIT5());
                    menuItem.setEnabled(false);
                }
            }

        } else if (pos == 3) {
            String u3 = fMasterModel.getUNIT3();
            // From unit 3 the chain is CONVUNIT3, then CONVUNIT3 times CONVUNIT2.
            int u25 = fMasterModel.getCONVUNIT3();
            int u35 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT4().contentEquals("")) {
                if (!fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u3 + " = " + u25 + " " + fMasterModel.getUNIT4());
                    menuItem.setEnabled(false);
                }
            }
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u3 + " = " + u35 + " " + fMasterModel.getUNIT5());
                    menuItem.setEnabled(false);
                }
            }
        } else if (pos == 4) {
            String u4 = fMasterModel.getUNIT4();
            // From unit 4 only one step remains, using CONVUNIT2 toward UNIT5.
            int u25 = fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT5().contentEquals("")) {
                if (!fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                    MenuItem menuItem = popupMenu.getMenu().add("1 " + u4 + " = " + u25 + " " + fMasterModel.getUNIT5());
                    menuItem.setEnabled(false);
                }
            }
        }
        // The popup is shown even if no conversion lines were added, leaving just the title.
        popupMenu.show();
    }

    /**
     * The View parameter matches the signature Android needs for a layout onClick handler; opens
     * the batch-number screen without waiting for a result.
     */
    public void onBatch(View view) {
        Intent consignmentDetailDetailBatchNoActivity = new Intent(getContext(), ConsignmentDetailBatchNoActivity.class);
        startActivityWithTransition(consignmentDetailDetailBatchNoActivity);
    }

    /**
     * Validates the ten fields, then writes one transaction row keyed by customer, product, batch
     * and registered date; validation warnings keep the screen open, while a save or any exception
     * closes it.
     */
    public void onSave(View view) {
        try {
            // VALIDATE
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
            if (edPhysic1.getText().toString().trim().equals("")) {
                edPhysic1.setText("0");
            }
            if (edPhysic2.getText().toString().trim().equals("")) {
                edPhysic2.setText("0");
            }
            if (edPhysic3.getText().toString().trim().equals("")) {
                edPhysic3.setText("0");
            }
            if (edPhysic4.getText().toString().trim().equals("")) {
                edPhysic4.setText("0");
            }
            if (edPhysic5.getText().toString().trim().equals("")) {
                edPhysic5.setText("0");
            }

            // Reserved counts joined in unit order, e.g. fields 1, 0, 2, 0, 0 give "1/0/2/0/0"; p
            // below is built the same way from the physical fields.
            String u = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();

            String p = edPhysic1.getText().toString() + "/" + edPhysic2.getText().toString() + "/" + edPhysic3.getText().toString() + "/" + edPhysic4.getText().toString() + "/" + edPhysic5.getText().toString();

            // p_a and u_a add the raw field counts across all five units without unit conversion;
            // non-numeric input makes the whole sum 0.
            int p_a = 0;
            try {
                p_a = Integer.parseInt(edPhysic1.getText().toString()) +
                        Integer.parseInt(edPhysic2.getText().toString()) +
                        Integer.parseInt(edPhysic3.getText().toString()) +
                        Integer.parseInt(edPhysic4.getText().toString()) +
                        Integer.parseInt(edPhysic5.getText().toString());
            } catch (Exception e) {
                p_a = 0;
            }

            int u_a = 0;
            try {
                u_a = Integer.parseInt(edUnit1.getText().toString()) +
                        Integer.parseInt(edUnit2.getText().toString()) +
                        Integer.parseInt(edUnit3.getText().toString()) +
                        Integer.parseInt(edUnit4.getText().toString()) +
                        Integer.parseInt(edUnit5.getText().toString());
            } catch (Exception e) {
                u_a = 0;
            }

            // Reserved may not exceed what is left after the physical count, e.g. available 50 and
            // physical sum 30 leave 20, so a reserved sum of 25 shows a warning with 20.
            if ((App.getfStockKonsinyasiModel().getQTY_AVAILABLE() - p_a) < u_a) {
                int notre = (App.getfStockKonsinyasiModel().getQTY_AVAILABLE() - p_a);
                new MaterialDialog
                        .Builder(this)
                        .cancelable(false)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_qtyreserved, notre))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                // Returning here skips onClose, so the user can correct the quantities.
                return;

            }

            // The typed batch must exist in stored consignment stock for this customer and
            // product; otherwise a warning is shown and nothing is saved.
            if (!new FStockKonsinyasiDAOImpl(getContext()).exists(App.getfCustmstModel().getCUSTNO(), App.getfStockKonsinyasiModel().getPCODE(), txtInputBatch.getText().toString())) {
                new MaterialDialog.Builder(this)
                        .cancelable(false)
                        .title(getTranslation(R.string.warning))
                        .content(getTranslation(R.string.message_batchnumbernotavailable))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
                return;
            }



            // Salesman, date, region, entity and distributor come from the parameter record in
            // App; customer and product come from the current selections.
            FStockKonsinyasiTrxModel fStockKonsinyasiTrxModel = new FStockKonsinyasiTrxModel();
            fStockKonsinyasiTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
            fStockKonsinyasiTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            fStockKonsinyasiTrxModel.setREGION(App.getfParamModel().getREGION());
            fStockKonsinyasiTrxModel.setREGIONNAME(App.getfParamModel().getREGIONNAME());
            fStockKonsinyasiTrxModel.setENTITY(App.getfParamModel().getENTITY());
            fStockKonsinyasiTrxModel.setENTITYNAME(App.getfParamModel().getENTITYNAME());
            fStockKonsinyasiTrxModel.setDISTID(App.getfParamModel().getDISTID());
            fStockKonsinyasiTrxModel.setDISTNM(App.getfParamModel().getDISTNM());
            fStockKonsinyasiTrxModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fStockKonsinyasiTrxModel.setCUSTNOPRC(App.getfCustmstModel().getCUSTNOPRC());
            fStockKonsinyasiTrxModel.setPCODE(App.getfStockKonsinyasiModel().getPCODE());
            fStockKonsinyasiTrxModel.setBATCH_NO(txtInputBatch.getText().toString());
            // REGISTERED_DATE is always empty here, and that empty value is also part of the key
            // passed to the exist check below.
            fStockKonsinyasiTrxModel.setREGISTERED_DATE("");
            // The slash strings are turned into single quantities by QtyHelper using the product
            // master's units.
            fStockKonsinyasiTrxModel.setQTY_FISIK(QtyHelper.convertStringToQty5(p, fMasterModel));
            fStockKonsinyasiTrxModel.setQTY_RESERVED(QtyHelper.convertStringToQty5(u, fMasterModel));
            // Not-reserved stock is available minus converted physical plus reserved; unlike the
            // earlier check, this uses the QtyHelper results rather than the raw field sums.
            fStockKonsinyasiTrxModel.setQTY_NOTRESERVED(App.getfStockKonsinyasiModel().getQTY_AVAILABLE() - (fStockKonsinyasiTrxModel.getQTY_FISIK() + fStockKonsinyasiTrxModel.getQTY_RESERVED()));
            fStockKonsinyasiTrxModel.setFLAG_KIRIM("B");
            // The X fields are derived from the converted quantities just set, so they must be
            // computed after QTY_FISIK, QTY_RESERVED and QTY_NOTRESERVED.
            fStockKonsinyasiTrxModel.setXQTY_RESERVED(QtyHelper.convertQtyToXQty5(fStockKonsinyasiTrxModel.getQTY_RESERVED(), fMasterModel));
            fStockKonsinyasiTrxModel.setXQTY_NOTRESERVED(QtyHelper.convertQtyToXQty5(fStockKonsinyasiTrxModel.getQTY_NOTRESERVED(), fMasterModel));
            fStockKonsinyasiTrxModel.setXQTY_FISIK(QtyHelper.convertQtyToXQty5(fStockKonsinyasiTrxModel.getQTY_FISIK(), fMasterModel));
            fStockKonsinyasiTrxModel.setORDER_NO("");
            fStockKonsinyasiTrxModel.setLINE_NO("");
            fStockKonsinyasiTrxModel.setRELEASE_NO("");
            fStockKonsinyasiTrxModel.setLINE_ITEM_NO(0);
            fStockKonsinyasiTrxModel.setDELNOTE_NO("");
            fStockKonsinyasiTrxModel.setPRICE(0);

            // Acts as an upsert: an existing row with the same customer, product, batch and empty
            // registered date is updated, otherwise a new row is inserted.
            if (new FStockKonsinyasiTrxDAOImpl(getContext()).exist(fStockKonsinyasiTrxModel.getCUSTNO(), fStockKonsinyasiTrxModel.getPCODE(), fStockKonsinyasiTrxModel.getBATCH_NO(), fStockKonsinyasiTrxModel.getREGISTERED_DATE(), "")) {
                new FStockKonsinyasiTrxDAOImpl(getContext()).update(fStockKonsinyasiTrxModel);
            } else {
                new FStockKonsinyasiTrxDAOImpl(getContext()).insert(fStockKonsinyasiTrxModel);
            }
            // RESULT_OK tells the caller that a row was written.
            setResult(Activity.RESULT_OK);
        } catch (Exception e) {
            // Any exception during conversion or database work reports RESULT_CANCELED; the screen
            // still closes on the next line.
            setResult(Activity.RESULT_CANCELED);
        }
        onClose();
    }

    @Override
    public void onClose() {
        // Used by the close button and by onSave.
        finish();
        // overridePendingTransition has to follow finish directly to replace the default exit
        // animation with the slide.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so back does not close the screen and the result is
        // only set through the close button or onSave.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        // back
        else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // home button
        else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Other keys are reported unhandled, without calling the superclass.
        return false;
    }
}
