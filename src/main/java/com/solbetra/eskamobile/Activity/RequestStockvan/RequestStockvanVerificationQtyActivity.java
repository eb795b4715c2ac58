/*
 * Shows one product line of a stock van request and records how much of it was received, in up to
 * five units. onCreate loads the product's master record by the code of the request line held in
 * App. It hides unit rows that are blank or repeat the unit before them, and shows the approved
 * amount per unit from the line's slash-separated approved string, pre-filling the inputs with its
 * nonzero parts. Plus and minus buttons keep each input between 0 and 9999, and a help icon lists
 * how one unit converts into the units after it. Saving joins the five inputs into one slash
 * string and converts it to a single quantity; if that exceeds the approved quantity it warns,
 * otherwise it inserts or updates the detail row and closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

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
import com.solbetra.eskamobile.DAOImpl.FStockvanDDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStockvanDModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class RequestStockvanVerificationQtyActivity extends BaseActivity {
    /**
     * Master record of the product being verified; set in onInstance, read by every later setup
     * step, popupUnit and onSave, none of which checks it for null.
     */
    private FMasterModel fMasterModel;

    /**
     * Labels for product code and name, the five unit names, the five approved amounts and three
     * translated headings; the approved texts are display-only, while received amounts are typed
     * into edUnit1 to edUnit5.
     */
    private SkyTextView txtPcode,
            txtPcodename,
            txtUnit1,
            txtUnit2,
            txtUnit3,
            txtUnit4,
            txtUnit5,
            txtApproved1,
            txtApproved2,
            txtApproved3,
            txtApproved4,
            txtApproved5,
            txtInputQty,
            txtApproved,
            txtReceived;
    private SkyAppBar skyAppBar;
    private SkyButton skyButtonSave;
    /**
     * There is no help icon for unit 5, the last slot, so popupUnit only serves sizes 1 to 4.
     */
    private ImageView imgHelpUnit1,
            imgHelpUnit2,
            imgHelpUnit3,
            imgHelpUnit4,
            imgAddUnit1,
            imgAddUnit2,
            imgAddUnit3,
            imgAddUnit4,
            imgAddUnit5,
            imgMinusUnit1,
            imgMinusUnit2,
            imgMinusUnit3,
            imgMinusUnit4,
            imgMinusUnit5;

    /**
     * One row per unit slot, hidden in onComponentController when its unit is blank or repeats the
     * previous slot.
     */
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;

    /**
     * Received quantity per unit slot, read and joined in order 1 to 5 by onSave.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_requeststockvanverificationqty);
        // Order matters: onInstance must load fMasterModel before onComponentController and
        // onFillLayout read it, and onComponent must bind the views before any listener or text is
        // set on them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The product code comes from the request line kept in App by the screen that opened this
        // one, so that object must be set before this activity starts.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getRequestStockvanProdListObject().getPCODE());
    }

    @Override
    public void onComponent() {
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
        skyAppBar = findViewById(R.id.skyAppBar);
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
        txtInputQty = findViewById(R.id.txtInputQty);
        txtApproved = findViewById(R.id.txtApproved);
        txtReceived = findViewById(R.id.txtReceived);
        skyButtonSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The left app bar icon leaves without saving and without setting a result.
                onClose();
            }
        });

        // Row hiding compares each slot only with the slot right before it. For example UNIT1
        // "BOX", UNIT2 "PCS", UNIT3 "PCS" and blank UNIT4 and UNIT5 leave rows 1 and 2 visible and
        // hide rows 3, 4 and 5.
        if (fMasterModel.getUNIT1().contentEquals("")) {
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

        // The smallest distinct unit has nothing to convert to, so its help icon is hidden
        if ((!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") ||
                !fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon passes its slot number to popupUnit, which picks both the anchor view and
        // the conversions shown.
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

        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value is capped at 9999 rather than growing further: a field holding 9999
                // gives 10000, which is written back as 9999.
                int add = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (add > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(add));
                }
            }
        });
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The value never goes below zero: a field holding 0 gives -1, which is written
                // back as 0.
                int min = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (min < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(min));
                }
            }
        });

        // Slots 2 to 5 repeat the same clamped step of one as slot 1, each on its own EditText.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int add = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (add > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(add));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (min < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(min));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int add = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (add > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(add));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (min < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(min));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int add = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (add > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(add));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (min < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(min));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int add = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (add > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(add));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int min = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (min < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(min));
                }
            }
        });

        // Headings, title and search hint are set through getTranslation on string resources
        // rather than fixed text.
        txtApproved.setText(getTranslation(R.string.approved));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtReceived.setText(getTranslation(R.string.received));
        skyAppBar.setTitle(getTranslation(R.string.verif_stockvan));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
    }

    @Override
    public void onFillLayout() {
        // The unit labels are filled for all five slots, including rows hidden earlier.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        try {
            // The approved string holds one amount per unit slot separated by "/". For example
            // "2/0/5/0/0" shows 2, 0, 5, 0, 0; a negative part is shown as 0.
            String XQTY = App.getRequestStockvanProdListObject().getXQTYA();
            // If the string has fewer than five parts or a part is not a number, the exception
            // ends this block and the approved labels after the failing part are left unchanged.
            String[] splited = XQTY.split("/");
            if (Integer.parseInt(splited[0]) > 0) {
                txtApproved1.setText(splited[0]);
            } else {
                txtApproved1.setText("0");
            }
            if (Integer.parseInt(splited[1]) > 0) {
                txtApproved2.setText(splited[1]);
            } else {
                txtApproved2.setText("0");
            }
            if (Integer.parseInt(splited[2]) > 0) {
                txtApproved3.setText(splited[2]);
            } else {
                txtApproved3.setText("0");
            }
            if (Integer.parseInt(splited[3]) > 0) {
                txtApproved4.setText(splited[3]);
            } else {
                txtApproved4.setText("0");
            }
            if (Integer.parseInt(splited[4]) > 0) {
                txtApproved5.setText(splited[4]);
            } else {
                txtApproved5.setText("0");
            }
        } catch (Exception e) {

        }

        try {
            // The same approved string pre-fills the inputs, but only parts above zero are
            // written: with "2/0/5/0/0" edUnit1 gets 2, edUnit3 gets 5, and the other inputs keep
            // their layout text. Any parse or index failure stops the block at that part, keeping
            // the inputs already set.
            String[] split = App.getRequestStockvanProdListObject().getXQTYA().split("/");
            if (Integer.parseInt(split[0]) > 0) {
                edUnit1.setText(split[0]);
            }
            if (Integer.parseInt(split[1]) > 0) {
                edUnit2.setText(split[1]);
            }
            if (Integer.parseInt(split[2]) > 0) {
                edUnit3.setText(split[2]);
            }
            if (Integer.parseInt(split[3]) > 0) {
                edUnit4.setText(split[3]);
            }
            if (Integer.parseInt(split[4]) > 0) {
                edUnit5.setText(split[4]);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Builds a read-only popup of conversions for the given slot. The factor from a slot to a
     * later slot is the product of the CONVUNIT values counting down from CONVUNIT5 for slot 1,
     * CONVUNIT4 for slot 2, and so on.
     */
    private void popupUnit(int size) {
        // Sizes other than 2, 3 and 4 anchor on imgHelpUnit1.
        PopupMenu popupMenu = new PopupMenu(getContext(), size == 2 ? imgHelpUnit2 : size == 3 ? imgHelpUnit3 : size == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // Every item, this header included, is disabled, so the menu only displays text and
        // selecting does nothing.
        popupMenu.getMenu().add(R.string.convertion).setEnabled(false);
        if (size == 1) {
            String unit1 = fMasterModel.getUNIT1();
            // For slot 1, with CONVUNIT5 = 2 and CONVUNIT4 = 12, the lines read "1 BOX = 2"
            // followed by UNIT2 and "1 BOX = 24" followed by UNIT3.
            int unit2 = fMasterModel.getCONVUNIT5();
            int unit3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int unit4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int unit5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A target unit is listed only when it is set and differs from the slot before it, the
            // same rule that hides its row, so hidden units never appear in the popup.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit1 + " = " + unit2 + " " + fMasterModel.getUNIT2());
                item.setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit1 + " = " + unit3 + " " + fMasterModel.getUNIT3());
                item.setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit1 + " = " + unit4 + " " + fMasterModel.getUNIT4());
                item.setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit1 + " = " + unit5 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        } else if (size == 2) {
            // Slot 2 starts its chain at CONVUNIT4, one factor later than slot 1, so a factor of
            // 12 shows "1" plus UNIT2, "= 12" plus UNIT3.
            String unit2 = fMasterModel.getUNIT2();
            int unit3 = fMasterModel.getCONVUNIT4();
            int unit4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int unit5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                MenuItem item1 = popupMenu.getMenu().add("1 " + unit2 + " = " + unit3 + " " + fMasterModel.getUNIT3());
                item1.setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem item1 = popupMenu.getMenu().add("1 " + unit2 + " = " + unit4 + " " + fMasterModel.getUNIT4());
                item1.setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item1 = popupMenu.getMenu().add("1 " + unit2 + " = " + unit5 + " " + fMasterModel.getUNIT5());
                item1.setEnabled(false);
            }
        } else if (size == 3) {
            // Slot 3 uses CONVUNIT3 for unit 4 and CONVUNIT3 times CONVUNIT2 for unit 5.
            String unit3 = fMasterModel.getUNIT3();
            int unit4 = fMasterModel.getCONVUNIT3();
            int unit5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit3 + " = " + unit4 + " " + fMasterModel.getUNIT4());
                item.setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit3 + " = " + unit5 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        } else if (size == 4) {
            // Slot 4 has one possible target, unit 5, converted by CONVUNIT2 alone.
            String unit4 = fMasterModel.getUNIT4();
            int unit5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                MenuItem item = popupMenu.getMenu().add("1 " + unit4 + " = " + unit5 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        }
        popupMenu.show();
    }

    /**
     * Validates and stores the received quantity for the current product. On any exception the
     * message is shown and the screen stays open with nothing stored.
     */
    public void onSave(View view) {
        try {
            // Blank inputs become "0" so the joined string always has five parts, such as
            // "1/0/3/0/0" when only slots 1 and 3 hold values.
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

            // Built in the same slash layout as the approved string, so both can go through the
            // same converter and be compared.
            String xqty5 = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/"
                    + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/"
                    + edUnit5.getText().toString();
            // qty5 is the received total as one number; it is stored as QTY_S and compared with
            // the approved total below.
            double qty5 = QtyHelper.convertStringToQty5(xqty5, fMasterModel);

            FStockvanDModel fStockvanDModel = new FStockvanDModel();
            // Date and document number come from the header held in App; together with PCODE they
            // identify the row for the exist check below.
            fStockvanDModel.setTGL_STOCK(App.getfStockvanHModel().getTGL_STOCK());
            fStockvanDModel.setDOCNO(App.getfStockvanHModel().getDOCNO());
            fStockvanDModel.setPCODE(fMasterModel.getPCODE());
            // The requested and approved amounts are copied from the request line unchanged, so
            // this screen only adds the received side to the row.
            fStockvanDModel.setQTY(App.getRequestStockvanProdListObject().getQTY());
            fStockvanDModel.setXQTY(App.getRequestStockvanProdListObject().getXQTY());
            fStockvanDModel.setQTY_A(App.getRequestStockvanProdListObject().getQTYA());
            fStockvanDModel.setXQTY_A(App.getRequestStockvanProdListObject().getXQTYA());
            fStockvanDModel.setTGL_KIRIM(App.getfStockvanHModel().getTGL_KIRIM());

            fStockvanDModel.setQTY_S(qty5);
            // Main-unit fields are filled only when the app-wide flag is on; otherwise they keep
            // whatever default the new model has.
            if (App.isUsingQtyMainConverter()) {
                fStockvanDModel.setUNITMAIN(IntegerHelper.parseInt(fMasterModel.getUNITMAIN()));
                fStockvanDModel.setQTY_S_MAIN(QtyHelper.convertToQtyMain(fMasterModel, xqty5));
                // convertToXQtyMain is called once per index, and indexes 0 to 4 go to
                // QTY_S_MAIN_1 to QTY_S_MAIN_5.
                fStockvanDModel.setQTY_S_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, xqty5)[0]);
                fStockvanDModel.setQTY_S_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, xqty5)[1]);
                fStockvanDModel.setQTY_S_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, xqty5)[2]);
                fStockvanDModel.setQTY_S_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, xqty5)[3]);
                fStockvanDModel.setQTY_S_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, xqty5)[4]);
            }
            if (App.isUsingXQtyConverter()) {
                // The slash form of the received amount is rebuilt from qty5 only when the XQty
                // converter flag is on.
                fStockvanDModel.setXQTY_S(QtyHelper.convertQtyToXQty5(qty5, fMasterModel));
            }

            // The approved string is converted with the same master record, so both totals are in
            // the same unit. For example approved "2/0/0/0/0" with received "2/0/1/0/0" makes qty5
            // larger and blocks the save.
            double maxQty = QtyHelper.convertStringToQty5(App.getRequestStockvanProdListObject().getXQTYA(), fMasterModel);
            if (qty5 > maxQty) {
                // The dialog's OK handler does nothing, so the user returns to the inputs to
                // correct them.
                new MaterialDialog.Builder(getContext())
                        .title(R.string.warning)
                        .content(R.string.requeststock_verification_warning_receivemore)
                        .positiveText(R.string.ok)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        }).show();
                // Leaving here discards the model, including the main-unit fields already set, and
                // sets no result.
                return;
            }

            // Both flags are set to "Y" only on a row that passed the approved-quantity check.
            fStockvanDModel.setFLAG_INPUT("Y");
            fStockvanDModel.setFLAG_EDIT("Y");

            // The detail row is keyed by stock date, document number and product code, so saving
            // the same product again overwrites its row instead of adding another.
            if (new FStockvanDDAOImpl(getContext()).exist(fStockvanDModel.getTGL_STOCK(), fStockvanDModel.getDOCNO(), fStockvanDModel.getPCODE())) {
                new FStockvanDDAOImpl(getContext()).update(fStockvanDModel);
            } else {
                new FStockvanDDAOImpl(getContext()).insert(fStockvanDModel);
            }
            // RESULT_OK is set before closing so the calling screen can tell a stored save from a
            // cancel.
            setResult(RESULT_OK);
            onClose();
        } catch (Exception e) {
            // The exception's toString is shown as the dialog text.
            new MaterialDialog.Builder(getContext())
                    .title(R.string.warning)
                    .content(e.toString())
                    .positiveText(R.string.ok)
                    .show();
            return;
        }

        onClose();
    }

    @Override
    public void onClose() {
        // finish comes first and the slide animation applies to that exit; the back arrow and
        // onSave both close through here.
        this.finish();
        this.overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Any other key returns false, so the default handling still runs for it.
        return false;
    }
}
