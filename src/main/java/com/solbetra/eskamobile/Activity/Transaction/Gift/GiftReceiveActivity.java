/*
 * Lets the user record how much of a gift product was received, split across up to five unit
 * levels, and saves it into the gift product detail model that App holds as shared state. onCreate
 * loads the product master record for that detail's product code, binds the views, wires the
 * listeners, and fills the rows from the detail's approved and previously received slash-separated
 * strings. On save, the five counts are joined into one string and QtyHelper turns them into one
 * quantity using the master's conversion factors. That quantity is checked against the approved
 * quantity, then written with the per-level main-unit fields through the detail DAO before the
 * activity finishes with RESULT_OK. The help icons open a read-only popup of unit conversions.
 */
package com.solbetra.eskamobile.Activity.Transaction.Gift;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FGiftProductDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftReceiveActivity extends BaseActivity {

    /**
     * Master record of the product being received. It supplies the five unit names and the
     * CONVUNIT factors used to hide rows, build the conversion popup and convert quantities. It is
     * loaded once in onInstance and not reloaded.
     */
    private FMasterModel fMasterModel;
    /**
     * Persists the shared gift product detail model when a save is accepted.
     */
    private FGiftProductDDAOImpl fGiftProductDDAOImpl;
    private FMasterDAOImpl fMasterDAOImpl;

    private SkyAppBar skyAppBar;
    /**
     * Help icons exist only for levels 1 to 4, because level 5 has no lower level to convert into.
     */
    private ImageView imgAddUnit1, imgMinusUnit1, imgHelpUnit1;
    private ImageView imgAddUnit2, imgMinusUnit2, imgHelpUnit2;
    private ImageView imgAddUnit3, imgMinusUnit3, imgHelpUnit3;
    private ImageView imgAddUnit4, imgMinusUnit4, imgHelpUnit4;
    private ImageView imgAddUnit5, imgMinusUnit5;

    /**
     * Received count per unit level. The plus and minus icons keep each value between 0 and 9999,
     * and onSave joins them with slashes in level order 1 to 5.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    private SkyButton btnSave;
    /**
     * Row container for each unit level. A row is hidden when its unit is not in use.
     */
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;

    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5;
    /**
     * Approved count per unit level, taken from the detail's slash-separated approved string.
     */
    private SkyTextView txtApproved1, txtApproved2, txtApproved3, txtApproved4, txtApproved5;

    private SkyTextView txtInputQty, txtApprove, txtReceived;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_samplereceive);
        // Order matters here. onInstance must load fMasterModel before onComponentController and
        // onFillLayout read it, and onComponent must bind the views before either of them touches
        // those views.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fGiftProductDDAOImpl = new FGiftProductDDAOImpl(getContext());
        // The detail model is read from App with no null check, so it must already be set when
        // this activity starts. Its PCODE selects the master record.
        fMasterModel = fMasterDAOImpl.read(App.getfGiftProductDModel().getPCODE());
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
        txtApproved1 = (SkyTextView) findViewById(R.id.txtApproved1);
        txtApproved2 = (SkyTextView) findViewById(R.id.txtApproved2);
        txtApproved3 = (SkyTextView) findViewById(R.id.txtApproved3);
        txtApproved4 = (SkyTextView) findViewById(R.id.txtApproved4);
        txtApproved5 = (SkyTextView) findViewById(R.id.txtApproved5);

        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtApprove = (SkyTextView) findViewById(R.id.txtApprove);
        txtReceived = (SkyTextView) findViewById(R.id.txtReceived);
    }

    @Override
    public void onComponentController() {
        // Labels come from getTranslation rather than fixed layout text, so they follow the app's
        // translation lookup.
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtApprove.setText(getTranslation(R.string.approved));
        txtReceived.setText(getTranslation(R.string.received));
        btnSave.setText(getTranslation(R.string.save));

        // The app bar's left icon is one way out of this screen, since onKeyDown swallows the back
        // key. The other way is a successful save.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // A unit level counts as unused when its name is empty or repeats the level above it.
        // Unused rows are hidden so no count can be entered for them. Example: UNIT1 BOX, UNIT2
        // PCS, UNIT3 PCS hides row 3 because it repeats row 2.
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

        // Hides the help icon of the lowest level in use, since it has nothing below to convert
        // to. Because && binds tighter than ||, each test reads as either "this unit set and all
        // lower ones empty" or "this unit set and equal to the next". The else-if chain hides at
        // most one icon. Example: UNIT1 BOX, UNIT2 PCS and the rest empty fails the first test and
        // passes the second, so imgHelpUnit2 is hidden while imgHelpUnit1 stays visible.
        if(!fMasterModel.getUNIT1().contentEquals("")
                && fMasterModel.getUNIT2().contentEquals("")
                && fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2())) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        }
        else if(!fMasterModel.getUNIT2().contentEquals("")
                && fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3())) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        }
        else if(!fMasterModel.getUNIT3().contentEquals("")
                && fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4())) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        }
        else if(!fMasterModel.getUNIT4().contentEquals("")
                && fMasterModel.getUNIT5().contentEquals("")
                || !fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5())) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // Each help icon opens a popup listing how one unit of its level converts into each lower
        // level in use.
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



        // Plus icon: parses the current text with IntegerHelper, adds one and caps the result at
        // 9999, so another tap at 9999 leaves it unchanged. The same pattern repeats for units 2
        // to 5.
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit1.getText().toString());

                int next = current+1;

                if(next > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(next));
                }
            }
        });
        // Minus icon: subtracts one and floors at 0, so these buttons never make the field
        // negative. Values typed straight into the field are not clamped by these listeners.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit1.getText().toString());

                int next = current-1;

                if(next < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(next));
                }
            }
        });

        // Same 0 to 9999 clamp as unit 1, applied to edUnit2.
        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit2.getText().toString());

                int next = current+1;

                if(next > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(next));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit2.getText().toString());

                int next = current-1;

                if(next < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(next));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit3.getText().toString());

                int next = current+1;

                if(next > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(next));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit3.getText().toString());

                int next = current-1;

                if(next < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(next));
                }
            }
        });

        // Same clamp for unit 4. Its row may be hidden, in which case these listeners are
        // unreachable from the screen.
        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit4.getText().toString());

                int next = current+1;

                if(next > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(next));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit4.getText().toString());

                int next = current-1;

                if(next < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(next));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit5.getText().toString());

                int next = current+1;

                if(next > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(next));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                int current = IntegerHelper.parseInt(edUnit5.getText().toString());

                int next = current-1;

                if(next < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(next));
                }
            }
        });

        // Save runs the validation and persistence path. The screen closes only when the quantity
        // is accepted.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Unit labels are filled for all five levels straight from the master record, hidden rows
        // included.
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        String[] approved;
        // The approved quantity arrives as one count per level joined with slashes, for example
        // 2/0/5/0/0. Indexes 0 to 4 are read, so it must split into at least five parts.
        // String.split drops trailing empty strings, so an empty last field would shorten the
        // array.
        approved = App.getfGiftProductDModel().getXQTY_APPROVE().split("/");

        txtApproved1.setText(approved[0]);
        txtApproved2.setText(approved[1]);
        txtApproved3.setText(approved[2]);
        txtApproved4.setText(approved[3]);
        txtApproved5.setText(approved[4]);

        // An empty received string means nothing was recorded yet, so the fields keep their layout
        // defaults. Otherwise the earlier counts are restored in the same five-part order.
        if(!App.getfGiftProductDModel().getXQTY_RECEIVE().contentEquals("")) {
            String[] received;

            received = App.getfGiftProductDModel().getXQTY_RECEIVE().split("/");

            edUnit1.setText(received[0]);
            edUnit2.setText(received[1]);
            edUnit3.setText(received[2]);
            edUnit4.setText(received[3]);
            edUnit5.setText(received[4]);

        }
    }

    private void onSave() {
        // Blank fields become 0 first, so the joined string always has five parts and the later
        // splits on slash can read indexes 0 to 4. Trimming is used only for the blank test; text
        // with surrounding spaces is kept as typed.
        if (edUnit1.getText().toString().trim().equals("")) edUnit1.setText("0");
        if (edUnit2.getText().toString().trim().equals("")) edUnit2.setText("0");
        if (edUnit3.getText().toString().trim().equals("")) edUnit3.setText("0");
        if (edUnit4.getText().toString().trim().equals("")) edUnit4.setText("0");
        if (edUnit5.getText().toString().trim().equals("")) edUnit5.setText("0");

        // Joins the counts in level order 1 to 5, for example 1/0/3/0/0. This matches the format
        // onFillLayout reads back.
        String xoUOM = edUnit1.getText().toString() + "/"
                + edUnit2.getText().toString() + "/"
                + edUnit3.getText().toString() + "/"
                + edUnit4.getText().toString() + "/"
                + edUnit5.getText().toString();

        // QtyHelper folds the five counts into one quantity using the master's conversion factors.
        // This single value is what gets compared with the approved quantity and stored as
        // QTY_RECEIVE.
        int qty = QtyHelper.convertStringToQty5(xoUOM, fMasterModel);

        int QTY_APPROVE = App.getfGiftProductDModel().getQTY_APPROVE();
        // received qty may not exceed the approved qty
        if (qty > QTY_APPROVE) {
            // When the quantity is over the approved amount, only a warning is shown. Nothing is
            // written, no result is set, and the screen stays open for correction. The OK callback
            // has an empty body.
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_cantinputqty))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    })
                    .show();
        } else {
            //set received QTY
            App.getfGiftProductDModel().setQTY_RECEIVE(qty);
            // With the XQty converter on, the stored per-level string is rebuilt from the total,
            // so it can differ from what was typed. Otherwise the typed string is stored as is.
            if(App.isUsingXQtyConverter())
                App.getfGiftProductDModel().setXQTY_RECEIVE(QtyHelper.convertQtyToXQty5(App.getfGiftProductDModel().getQTY_RECEIVE(), fMasterModel));
            else
                App.getfGiftProductDModel().setXQTY_RECEIVE(xoUOM);

            //set QTYX from converting
            if(App.isUsingQtyMainConverter()) {
                // Main-unit conversion: the total comes from the stored received string, which may
                // be the rebuilt one. Each per-level field instead converts that level's typed
                // count from xoUOM into UNITMAIN with QtyHelper.convertTo, passing the level
                // number 1 to 5.
                Double QTYXMAIN = QtyHelper.convertToQtyMain(fMasterModel, App.getfGiftProductDModel().getXQTY_RECEIVE());
                App.getfGiftProductDModel().setQTY_APPR_MAIN(QTYXMAIN);
                App.getfGiftProductDModel().setQTY_APPR_MAIN_1(QtyHelper.convertTo(fMasterModel, 1, App.getfGiftProductDModel().getUNITMAIN(), DoubleHelper.parseDouble(xoUOM.split("/")[0])));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_2(QtyHelper.convertTo(fMasterModel, 2, App.getfGiftProductDModel().getUNITMAIN(), DoubleHelper.parseDouble(xoUOM.split("/")[1])));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_3(QtyHelper.convertTo(fMasterModel, 3, App.getfGiftProductDModel().getUNITMAIN(), DoubleHelper.parseDouble(xoUOM.split("/")[2])));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_4(QtyHelper.convertTo(fMasterModel, 4, App.getfGiftProductDModel().getUNITMAIN(), DoubleHelper.parseDouble(xoUOM.split("/")[3])));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_5(QtyHelper.convertTo(fMasterModel, 5, App.getfGiftProductDModel().getUNITMAIN(), DoubleHelper.parseDouble(xoUOM.split("/")[4])));
            }
            else
            {
                // Without conversion, the total is the plain quantity and each per-level field is
                // the typed count as a double. For example, 1/0/3/0/0 gives 1.0, 0.0, 3.0, 0.0 and
                // 0.0.
                App.getfGiftProductDModel().setQTY_APPR_MAIN((double) qty);
                App.getfGiftProductDModel().setQTY_APPR_MAIN_1(DoubleHelper.parseDouble(xoUOM.split("/")[0]));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_2(DoubleHelper.parseDouble(xoUOM.split("/")[1]));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_3(DoubleHelper.parseDouble(xoUOM.split("/")[2]));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_4(DoubleHelper.parseDouble(xoUOM.split("/")[3]));
                App.getfGiftProductDModel().setQTY_APPR_MAIN_5(DoubleHelper.parseDouble(xoUOM.split("/")[4]));
            }
            // Writes the mutated shared model to storage. RESULT_OK tells the caller a save
            // happened before onClose finishes the activity.
            fGiftProductDDAOImpl.update(App.getfGiftProductDModel());
            setResult(RESULT_OK);

            onClose();
        }
    }

    private void popupUnit(int unitIndex) {
        // Anchors the popup to the tapped help icon. Any index other than 2 to 4 falls back to
        // icon 1.
        View anchor = unitIndex == 2 ? imgHelpUnit2 : unitIndex == 3 ? imgHelpUnit3 : unitIndex == 4 ? imgHelpUnit4 : imgHelpUnit1;
        PopupMenu popupMenu = new PopupMenu(getContext(), anchor);
        // The first item is a disabled heading. Every item added below is also disabled, so the
        // menu only displays information and has no click handling.
        popupMenu.getMenu().add(R.string.convertion).setEnabled(false);

        if(unitIndex == 1) {
            String unit1 = fMasterModel.getUNIT1();
            // Factors chain in reverse index order: CONVUNIT5 links level 1 to 2, CONVUNIT4 links
            // 2 to 3, CONVUNIT3 links 3 to 4, and CONVUNIT2 links 4 to 5. A deeper level
            // multiplies every link in between. Example: CONVUNIT5 12 and CONVUNIT4 10 give 1
            // unit1 = 12 unit2 and 1 unit1 = 120 unit3.
            int convunit2 = fMasterModel.getCONVUNIT5();
            int convunit3 = fMasterModel.getCONVUNIT5()*fMasterModel.getCONVUNIT4();
            int convunit4 = fMasterModel.getCONVUNIT5()*fMasterModel.getCONVUNIT4()*fMasterModel.getCONVUNIT3();
            int convunit5 = fMasterModel.getCONVUNIT5()*fMasterModel.getCONVUNIT4()*fMasterModel.getCONVUNIT3()*fMasterModel.getCONVUNIT2();

            // A line is listed only for levels in use, by the same empty-or-repeat rule that hides
            // rows, so the popup matches the visible rows.
            if(!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + convunit2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + convunit3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + convunit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit1 + " = " + convunit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }
        else if(unitIndex == 2) {
            String unit2 = fMasterModel.getUNIT2();
            // Starting at level 2, the chain begins at CONVUNIT4. For example, CONVUNIT4 10 and
            // CONVUNIT3 6 give 10 unit3 and 60 unit4 per unit2.
            int convunit3 = fMasterModel.getCONVUNIT4();
            int convunit4 = fMasterModel.getCONVUNIT4()*fMasterModel.getCONVUNIT3();
            int convunit5 = fMasterModel.getCONVUNIT4()*fMasterModel.getCONVUNIT3()*fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit2 + " = " + convunit3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit2 + " = " + convunit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit2 + " = " + convunit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if(unitIndex == 3) {
            String unit3 = fMasterModel.getUNIT3();
            // Level 3 uses only the last two links, CONVUNIT3 and then CONVUNIT2.
            int convunit4 = fMasterModel.getCONVUNIT3();
            int convunit5 = fMasterModel.getCONVUNIT3()*fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit3 + " = " + convunit4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit3 + " = " + convunit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }
        else if(unitIndex == 4) {
            String unit4 = fMasterModel.getUNIT4();
            // Level 4 has a single link, CONVUNIT2, into level 5.
            int convunit5 = fMasterModel.getCONVUNIT2();

            if(!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit4 + " = " + convunit5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }

        // The popup is shown even when only the heading was added, for example when every lower
        // level is unused.
        popupMenu.show();
    }

    @Override
    public void onClose() {
        // The activity finishes first, then the transition is overridden so the screen slides out
        // to the right.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks these keys as handled, so the default key handling is not run for
        // them and the back key does not leave the screen. Leaving happens through the app bar
        // icon or a successful save. Every other key returns false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
            default:
                return false;
        }
    }
}
