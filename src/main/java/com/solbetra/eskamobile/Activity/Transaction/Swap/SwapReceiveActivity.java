/*
 * Edits the swap quantity of one swap line, held in App.getfSwapDModel(), across up to five units
 * of the product it refers to. onCreate runs four steps in a fixed order: onInstance loads the
 * product master row, onComponent binds the views, onComponentController sets labels, hides unused
 * unit rows and wires the buttons, and onFillLayout shows product data, approved amounts and any
 * earlier swap amounts. Each step depends on the one before it. Saving joins the five inputs into
 * a slash-separated string and converts it to one total with QtyHelper. A total above the approved
 * quantity is refused; otherwise the swap fields are written onto the shared model, stored through
 * FSwapDDAOImpl, RESULT_OK is set and the screen closes. The help icons open read-only popups that
 * list the unit conversion ratios.
 */
package com.solbetra.eskamobile.Activity.Transaction.Swap;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSwapDDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Screen for the received quantity of a swap line. It reads and writes the line held in App
 * instead of taking it through the Intent, so App.getfSwapDModel() must be set before this
 * activity starts.
 */
public class SwapReceiveActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private SkyButton btnSave;
    /**
     * Typed counts for unit levels 1 to 5. On save they are joined in this order as
     * "u1/u2/u3/u4/u5".
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    /**
     * Unit 5 has no help icon because popupUnit only lists units after the chosen one, and no unit
     * follows unit 5.
     */
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5,
            imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4,
            imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5;
    /**
     * Rows for unit levels 1 to 5. A row is hidden in onComponentController when its unit is empty
     * or repeats the unit before it.
     */
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    /**
     * txtApproved1..5 show the approved amount for each unit level, taken from the slash-separated
     * XQTY_APPROVE.
     */
    private SkyTextView txtPcodename, txtPcode,
            txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5,
            txtApproved1, txtApproved2, txtApproved3, txtApproved4, txtApproved5,
            txtSwapWith, txtSameProduct, txtInputQty, txtApproved, txtReceived;
    private FMasterDAOImpl fMasterDAOImpl;
    private FSwapDDAOImpl fSwapDDAOImpl;
    /**
     * Product master row for the swap line's PCODE, read once in onInstance. It supplies the unit
     * names and conversion factors used for hiding rows, for the popup and for the QtyHelper
     * conversions on save.
     */
    private FMasterModel fMasterModel;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_swapreceive);

        // The order matters. onComponentController and onFillLayout dereference fMasterModel,
        // which onInstance sets, and they use views that onComponent binds.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSwapDDAOImpl = new FSwapDDAOImpl(getContext());

        // Looks the product up by the PCODE of the current swap line in App. Everything after this
        // assumes the lookup returned a row.
        fMasterModel = fMasterDAOImpl.read(App.getfSwapDModel().getPCODE());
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

        txtApproved1 = findViewById(R.id.txtApproved1);
        txtApproved2 = findViewById(R.id.txtApproved2);
        txtApproved3 = findViewById(R.id.txtApproved3);
        txtApproved4 = findViewById(R.id.txtApproved4);
        txtApproved5 = findViewById(R.id.txtApproved5);

        txtSwapWith = findViewById(R.id.txtSwapWith);
        txtSameProduct = findViewById(R.id.txtSameProduct);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtApproved = findViewById(R.id.txtApproved);
        txtReceived = findViewById(R.id.txtReceived);
    }

    @Override
    public void onComponentController() {
        // Every visible label comes from getTranslation rather than from fixed layout text.
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtSwapWith.setText(getTranslation(R.string.swap_with));
        txtSameProduct.setText(getTranslation(R.string.same_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtApproved.setText(getTranslation(R.string.approved));
        txtReceived.setText(getTranslation(R.string.received));

        btnSave.setText(getTranslation(R.string.save));

        // The left app bar icon closes without saving and without calling setResult, so the caller
        // gets Android's default RESULT_CANCELED.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        //hide barang yang tidak memiliki unit selanjutnya
        if (fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        }
        // A unit that repeats the previous unit's name is treated as absent. For example, with
        // UNIT1 "BOX", UNIT2 "BOX" and UNIT3 "PCS", row 2 is hidden and row 3 stays visible.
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

        //hide button conversion apabila tidak ada konversi
        if (((!fMasterModel.getUNIT1().contentEquals("")) && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon passes its own level, 1 to 4, to popupUnit, which uses it both to choose
        // the anchor view and to choose which ratios to list.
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

        // Plus and minus step the field by one and clamp the result to 0..9999. For example, 9999
        // plus 1 gives 10000, which is written back as "9999", and 0 minus 1 gives -1, which is
        // written back as "0". The clamp applies only to these buttons, not to text typed into the
        // field.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit1.getText().toString());
                unit += 1;

                if (unit > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(unit));
                }
            }
        });
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit1.getText().toString());
                unit -= 1;

                if (unit < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(unit));
                }
            }
        });

        // Same plus and minus handling for unit 2, limited to 0..9999.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit2.getText().toString());
                unit += 1;

                if (unit > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(unit));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit2.getText().toString());
                unit -= 1;

                if (unit < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(unit));
                }
            }
        });

        // Same plus and minus handling for unit 3.
        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit3.getText().toString());
                unit += 1;

                if (unit > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(unit));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit3.getText().toString());
                unit -= 1;

                if (unit < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(unit));
                }
            }
        });

        // Same plus and minus handling for unit 4.
        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit4.getText().toString());
                unit += 1;

                if (unit > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(unit));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit4.getText().toString());
                unit -= 1;

                if (unit < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(unit));
                }
            }
        });

        // Same plus and minus handling for unit 5.
        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit5.getText().toString());
                unit += 1;

                if (unit > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(unit));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int unit = IntegerHelper.parseInt(edUnit5.getText().toString());
                unit -= 1;

                if (unit < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(unit));
                }
            }
        });

        // Save runs the validation and persistence in onSave; the screen closes only if the total
        // passes the approved-quantity check.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Unit names are written even for rows that onComponentController has already hidden.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // XQTY_APPROVE holds one slash-separated part per unit level, with index 0 for unit 1. For
        // example, "2/0/5/0/0" shows 2 for unit 1 and 5 for unit 3. The code reads exactly five
        // parts.
        String[] qtyApproved = App.getfSwapDModel().getXQTY_APPROVE().split("/");

        txtApproved1.setText(qtyApproved[0]);
        txtApproved2.setText(qtyApproved[1]);
        txtApproved3.setText(qtyApproved[2]);
        txtApproved4.setText(qtyApproved[3]);
        txtApproved5.setText(qtyApproved[4]);

        //mengisi edittext
        if (!App.getfSwapDModel().getXQTY_SWAP().contentEquals("")) {
            String[] qtySwap = App.getfSwapDModel().getXQTY_SWAP().split("/");
            edUnit1.setText(qtySwap[0]);
            edUnit2.setText(qtySwap[1]);
            edUnit3.setText(qtySwap[2]);
            edUnit4.setText(qtySwap[3]);
            edUnit5.setText(qtySwap[4]);
        }
    }

    /**
     * Blank or whitespace-only fields become "0", so the joined string below always has five parts
     * and each position stays tied to its unit level.
     */
    private void onSave() {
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

        // Example: fields 1, blank, 3, 0, 0 become "1/0/3/0/0" after the blank one is set to "0".
        String xQTY = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();

        // The five-part string and the product's conversion data are turned into a single int
        // total. This total is the value compared with the approved quantity.
        int QTY = QtyHelper.convertStringToQty5(xQTY, fMasterModel);

        // A total equal to QTY_APPROVE is accepted; only a larger one is refused. The dialog's OK
        // only dismisses it, so nothing is stored and the screen stays open for correction.
        if (QTY > App.getfSwapDModel().getQTY_APPROVE()) {
            new MaterialDialog.Builder(getContext()).title(getTranslation(R.string.warning)).content(getTranslation(R.string.message_cantinputqty)).positiveText(getTranslation(R.string.ok)).onPositive(new MaterialDialog.SingleButtonCallback() {
                @Override
                public void onClick(MaterialDialog dialog, DialogAction which) {

                }
            }).show();
        } else {
            // QTY_SWAP must be set first, because the converter branch below reads it back through
            // getQTY_SWAP().
            App.getfSwapDModel().setQTY_SWAP(QTY);
            // With the converter on, the stored breakdown is rebuilt from the total by QtyHelper
            // instead of keeping the typed text. The saved XQTY_SWAP can therefore differ from
            // what was typed, while QTY_SWAP stays the same.
            if (App.isUsingXQtyConverter()) {
                App.getfSwapDModel().setXQTY_SWAP(QtyHelper.convertQtyToXQty5(App.getfSwapDModel().getQTY_SWAP(), fMasterModel));
            } else {
                App.getfSwapDModel().setXQTY_SWAP(xQTY);
            }

            if (App.isUsingQtyMainConverter()) {
                // QTY_APPR_MAIN is derived from the stored XQTY_SWAP, which may have been rebuilt
                // just above. The five per-unit parts come from the typed xQTY, with one
                // convertToXQtyMain call per index.
                App.getfSwapDModel().setQTY_APPR_MAIN(QtyHelper.convertToQtyMain(fMasterModel, App.getfSwapDModel().getXQTY_SWAP()));

                App.getfSwapDModel().setQTY_APPR_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xQTY)[0]);
                App.getfSwapDModel().setQTY_APPR_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xQTY)[1]);
                App.getfSwapDModel().setQTY_APPR_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xQTY)[2]);
                App.getfSwapDModel().setQTY_APPR_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xQTY)[3]);
                App.getfSwapDModel().setQTY_APPR_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xQTY)[4]);

            } else {
                // Without the main converter, the main total equals the swap total, and each
                // per-unit part is the typed count parsed as a double. For example, "1/0/3/0/0"
                // gives 1.0, 0.0, 3.0, 0.0 and 0.0.
                App.getfSwapDModel().setQTY_APPR_MAIN(App.getfSwapDModel().getQTY_SWAP());

                App.getfSwapDModel().setQTY_APPR_MAIN_1(DoubleHelper.parseDouble(xQTY.split("/")[0]));
                App.getfSwapDModel().setQTY_APPR_MAIN_2(DoubleHelper.parseDouble(xQTY.split("/")[1]));
                App.getfSwapDModel().setQTY_APPR_MAIN_3(DoubleHelper.parseDouble(xQTY.split("/")[2]));
                App.getfSwapDModel().setQTY_APPR_MAIN_4(DoubleHelper.parseDouble(xQTY.split("/")[3]));
                App.getfSwapDModel().setQTY_APPR_MAIN_5(DoubleHelper.parseDouble(xQTY.split("/")[4]));
            }
            // Writes the updated swap line from App through the DAO before the result is set and
            // the screen closes.
            fSwapDDAOImpl.update(App.getfSwapDModel());

            // RESULT_OK is set only on this path, after a successful update, so the caller can
            // tell a save from a plain close.
            setResult(RESULT_OK);
            onClose();
        }
    }

    //dialog untuk conversion
    private void popupUnit(int unit) {
        // Picks the help icon to anchor on. Any value other than 2, 3 or 4 falls back to unit 1's
        // icon.
        PopupMenu popupMenu = new PopupMenu(getContext(), unit == 2 ? imgHelpUnit2 : unit == 3 ? imgHelpUnit3 : unit == 4 ? imgHelpUnit4 : imgHelpUnit1);

        // The first entry is a disabled heading, and every ratio entry below is also disabled, so
        // the popup shows information only and offers no choices.
        MenuItem title = popupMenu.getMenu().add(getTranslation(R.string.convertion));
        title.setEnabled(false);

        int convert2;
        int convert3;
        int convert4;
        int convert5;

        String unitNumber;

        // The factors chain down the unit levels: CONVUNIT5 links unit 1 to unit 2, CONVUNIT4
        // links unit 2 to 3, CONVUNIT3 links 3 to 4, and CONVUNIT2 links 4 to 5. For example, with
        // CONVUNIT5 = 12 and CONVUNIT4 = 10, the popup shows "1 u1 = 12 u2" and "1 u1 = 120 u3".
        if (unit == 1) {
            unitNumber = fMasterModel.getUNIT1();
            convert2 = fMasterModel.getCONVUNIT5();
            convert3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            convert4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            convert5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A ratio line appears only for units whose row is shown, using the same
            // empty-or-repeated rule as the row hiding.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 2) {
            // From unit 2 the chain starts at CONVUNIT4. For example, CONVUNIT4 = 10 and CONVUNIT3
            // = 5 give 10 for unit 3 and 50 for unit 4.
            unitNumber = fMasterModel.getUNIT2();
            convert3 = fMasterModel.getCONVUNIT4();
            convert4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            convert5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 3) {

            // From unit 3 only CONVUNIT3 and CONVUNIT2 apply, covering units 4 and 5.
            unitNumber = fMasterModel.getUNIT3();
            convert4 = fMasterModel.getCONVUNIT3();
            convert5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (unit == 4) {
            // From unit 4 the single factor CONVUNIT2 gives the unit 5 ratio. For unit values
            // outside 1 to 4, the popup shows only its heading.
            unitNumber = fMasterModel.getUNIT4();
            convert5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unitNumber + " = " + convert5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }

        popupMenu.show();
    }

    @Override
    public void onClose() {
        // The screen is finished first, and then the transition is overridden so that closing
        // slides the screen out to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The camera and call keys are consumed by returning true, so they have no effect while
        // this screen is open.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        // Back and Home are consumed too, so the hardware back key does not leave the screen. The
        // only ways out are the app bar icon or a successful save.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Other keys return false without calling super.onKeyDown, so the base class key handling
        // is not run for them.
        return false;
    }
}
