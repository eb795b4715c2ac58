/*
 * Lets the user record how much of one approved sample product line was received, entered as
 * counts in up to five unit levels of that product. The shared row from
 * App.getfSampleProductDModel() is the source and the target: its product code selects the master
 * record that supplies unit names and conversion factors, and its approved and received strings
 * prefill the inputs. onCreate runs four setup steps in a fixed order: load data, bind views, wire
 * behaviour, fill values. On save, the five counts are joined into "a/b/c/d/e" and converted to a
 * single quantity, which must not exceed the approved quantity. The row is then written back
 * through the DAO and the activity finishes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Sample;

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
import com.solbetra.eskamobile.DAOImpl.FSampleProductDDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SampleReceiveActivity extends BaseActivity {

    /**
     * Reads the product master row for the current sample line, once, in onInstance.
     */
    private FMasterDAOImpl fMasterDAOImpl;
    /**
     * Persists the edited sample line in onSave; nothing else in this activity writes through it.
     */
    private FSampleProductDDAOImpl fSampleProductDDAOImpl;

    /**
     * Master record for the line's product code. Every unit row, help popup and quantity
     * conversion reads its UNIT1..UNIT5 names and CONVUNIT factors, so it must be loaded before
     * onComponentController runs.
     */
    private FMasterModel fMasterModel;

    // Declarations All Component
    private SkyAppBar skyAppBar;
    /**
     * txtApproved1..5 show the approved count for each unit level, read from the slash-separated
     * approved string of the shared row.
     */
    private SkyTextView txtPcode, txtPcodename, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtApprove, txtApproved1, txtApproved2, txtApproved3, txtApproved4, txtApproved5, txtInputQty, txtReceived;
    private SkyButton btnSave;
    /**
     * Received count per unit level, joined in index order into the slash string that onSave
     * converts and stores.
     */
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5;
    /**
     * Each add/minus pair steps its own edit field within 0..9999. Help icons exist only for
     * levels 1 to 4, because level 5 has no lower unit to convert to.
     */
    private ImageView imgAddUnit1, imgAddUnit2, imgAddUnit3, imgAddUnit4, imgAddUnit5, imgMinusUnit1, imgMinusUnit2, imgMinusUnit3, imgMinusUnit4, imgMinusUnit5, imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    /**
     * One row per unit level. A row is hidden when its unit name is empty or repeats the previous
     * level's name.
     */
    private LinearLayout linearUnit1,linearUnit2,linearUnit3,linearUnit4,linearUnit5;

    /**
     * The order of the four calls matters: onComponentController dereferences fMasterModel and the
     * bound views, and onFillLayout writes into views bound by onComponent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_samplereceive);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Loads the master record for the product code of the line held in
     * App.getfSampleProductDModel(), so that row must be set before this activity starts.
     */
    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fSampleProductDDAOImpl = new FSampleProductDDAOImpl(getContext());
        fMasterModel = fMasterDAOImpl.read(App.getfSampleProductDModel().getPCODE());
    }

    /**
     * Binds every view field to the layout set in onCreate. Any listener or setText call made
     * before this would hit null fields.
     */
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

    /**
     * Applies translated labels, hides unit rows that do not apply, hides one help icon, and
     * attaches the stepper, help and save listeners.
     */
    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sample_product));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtApprove.setText(getTranslation(R.string.approved));
        txtReceived.setText(getTranslation(R.string.received));
        btnSave.setText(getTranslation(R.string.save));
        // The app-bar back icon closes the screen through onClose. onKeyDown swallows the hardware
        // back key, so this icon is the way out without saving.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        if (fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        }

        // A level whose name equals the previous one is treated as a duplicate and hidden. For
        // example, UNIT1 "BOX" and UNIT2 "BOX" leaves only the first row visible.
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

        // The else-if chain hides at most one help icon: the one for the lowest level that is the
        // last distinct unit. Either every later name is empty, or the next name repeats it.
        // Because && binds tighter than ||, each test reads as "only this and earlier levels are
        // filled" or "this name is non-empty and equals the next". For example, names
        // BOX/PCS/""/""/"" fail the first test and pass the second, so only imgHelpUnit2 is
        // hidden.
        if (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || ((!fMasterModel.getUNIT1().contentEquals("")) && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || ((!fMasterModel.getUNIT2().contentEquals("")) && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            // Reached only when neither of the first two conditions held, so levels 1 and 2 keep
            // their help icons.
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || ((!fMasterModel.getUNIT3().contentEquals("")) && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("") || ((!fMasterModel.getUNIT4().contentEquals("")) && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // The help icons pass their level number to popupUnit, which lists how one unit of that
        // level converts into each distinct lower level.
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

        // Plus step. The parsed text plus one is capped at 9999, so a field showing "9999" stays
        // "9999" instead of becoming "10000".
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN1 = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (qtyN1 > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(qtyN1));
                }
            }
        });

        // Minus step. A result below zero is written as "0", so a field showing "0" stays "0".
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN1 = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (qtyN1 < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(qtyN1));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN2 = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (qtyN2 > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(qtyN2));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN2 = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (qtyN2 < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(qtyN2));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN3 = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (qtyN3 > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(qtyN3));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN3 = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (qtyN3 < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(qtyN3));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN4 = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (qtyN4 > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(qtyN4));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN4 = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (qtyN4 < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(qtyN4));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN5 = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (qtyN5 > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(qtyN5));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qtyN5 = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (qtyN5 < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(qtyN5));
                }
            }
        });

        // Save does not close the screen directly. onSave closes it only after validation passes
        // and the row is updated.
        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSave();
            }
        });
    }

    /**
     * Shows product and unit names and the five approved counts, then prefills the edit fields.
     * The received string is used if the line already has one, otherwise the approved string.
     */
    @Override
    public void onFillLayout() {
        txtPcodename.setText(fMasterModel.getPCODENAME());
        txtPcode.setText(fMasterModel.getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());
        // The approved string is expected to hold at least five "/"-separated parts. These five
        // reads sit outside the try below.
        String[] qtyApprove= App.getfSampleProductDModel().getXQTY_APPROVE().split("/");
        txtApproved1.setText(qtyApprove[0]);
        txtApproved2.setText(qtyApprove[1]);
        txtApproved3.setText(qtyApprove[2]);
        txtApproved4.setText(qtyApprove[3]);
        txtApproved5.setText(qtyApprove[4]);

        // Any failure in the prefill, such as a part that Integer.parseInt rejects, stops the
        // remaining fields silently. Fields already set keep their values and the rest keep their
        // layout defaults.
        try {
            // An empty received string means nothing has been recorded yet, so the approved counts
            // serve as the starting input.
            if (App.getfSampleProductDModel().getXQTY_RECEIVE().contentEquals("")){
                // nothing received yet: prefill with the approved quantities
                String[] approve = App.getfSampleProductDModel().getXQTY_APPROVE().split("/");
                // Only positive counts are written. For example, an approved string "2/0/5/0/0"
                // sets edUnit1 to "2" and edUnit3 to "5" and leaves the other three untouched.
                if (Integer.parseInt(approve[0]) > 0){
                    edUnit1.setText(approve[0]);
                }

                if (Integer.parseInt(approve[1]) > 0){
                    edUnit2.setText(approve[1]);
                }

                if (Integer.parseInt(approve[2]) > 0){
                    edUnit3.setText(approve[2]);
                }

                if (Integer.parseInt(approve[3]) > 0){
                    edUnit4.setText(approve[3]);
                }

                if (Integer.parseInt(approve[4]) > 0){
                    edUnit5.setText(approve[4]);
                }
            }else{
                // A line already received reopens with its stored counts, using the same
                // positive-only rule as the approved branch.
                String[] approve = App.getfSampleProductDModel().getXQTY_RECEIVE().split("/");
                if (Integer.parseInt(approve[0]) > 0){
                    edUnit1.setText(approve[0]);
                }

                if (Integer.parseInt(approve[1]) > 0){
                    edUnit2.setText(approve[1]);
                }

                if (Integer.parseInt(approve[2]) > 0){
                    edUnit3.setText(approve[2]);
                }

                if (Integer.parseInt(approve[3]) > 0){
                    edUnit4.setText(approve[3]);
                }

                if (Integer.parseInt(approve[4]) > 0){
                    edUnit5.setText(approve[4]);
                }
            }
        }catch (Exception ignored){

        }
    }

    /**
     * Validates the entered counts against the approved quantity and, if they fit, updates the
     * shared row's received and main-quantity fields, persists it and closes with RESULT_OK.
     * Nothing is stored on rejection.
     */
    private void onSave() {
        // Blank fields become "0" so the joined string always has five numeric parts for the split
        // and index reads further down.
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
        // For example, counts 3, blank, 4, blank, blank give INPUT "3/0/4/0/0".
        String INPUT = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
        // QtyHelper collapses the five per-unit counts into one integer using the master record,
        // and this total is what gets compared with the approved quantity.
        int qty = QtyHelper.convertStringToQty5(INPUT, fMasterModel);

        // The limit is the line's QTY_APPROVE. A total equal to it is accepted, and anything
        // larger shows the warning.
        if (qty > App.getfSampleProductDModel().getQTY_APPROVE()) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_cantinputqty))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {
                        }
                    }).show();
            // Leaves the row and the screen as they are, so the user can correct the counts and
            // save again.
            return;
        }

        // QTY_RECEIVE is set first because the converter branch below reads it back to build the
        // per-unit string.
        App.getfSampleProductDModel().setQTY_RECEIVE(qty);
        // With the converter on, the stored string is rebuilt from the total instead of copying
        // the fields, so its parts come from QtyHelper rather than from what was typed.
        if (App.isUsingXQtyConverter()) {
            App.getfSampleProductDModel().setXQTY_RECEIVE(QtyHelper.convertQtyToXQty5(App.getfSampleProductDModel().getQTY_RECEIVE(), fMasterModel));
        } else {
            // Without the converter the typed counts are stored as entered, for example
            // "3/0/4/0/0".
            App.getfSampleProductDModel().setXQTY_RECEIVE(INPUT);
        }

        // The received quantities are also written into the QTY_APPR_MAIN fields. With the main
        // converter on, the total is derived from the stored received string and each level from
        // INPUT through convertToXQtyMain.
        if (App.isUsingQtyMainConverter()) {
            App.getfSampleProductDModel().setQTY_APPR_MAIN(QtyHelper.convertToQtyMain(fMasterModel, App.getfSampleProductDModel().getXQTY_RECEIVE()));
            // convertToXQtyMain is called again for each of the five levels, and each call keeps
            // only one element of the returned array.
            App.getfSampleProductDModel().setQTY_APPR_MAIN_1(QtyHelper.convertToXQtyMain(fMasterModel, INPUT)[0]);
            App.getfSampleProductDModel().setQTY_APPR_MAIN_2(QtyHelper.convertToXQtyMain(fMasterModel, INPUT)[1]);
            App.getfSampleProductDModel().setQTY_APPR_MAIN_3(QtyHelper.convertToXQtyMain(fMasterModel, INPUT)[2]);
            App.getfSampleProductDModel().setQTY_APPR_MAIN_4(QtyHelper.convertToXQtyMain(fMasterModel, INPUT)[3]);
            App.getfSampleProductDModel().setQTY_APPR_MAIN_5(QtyHelper.convertToXQtyMain(fMasterModel, INPUT)[4]);
        } else {
            // Without the main converter, the total equals QTY_RECEIVE and each level is the typed
            // count parsed as a double. For example, "3/0/4/0/0" gives 3.0, 0.0, 4.0, 0.0, 0.0.
            App.getfSampleProductDModel().setQTY_APPR_MAIN(App.getfSampleProductDModel().getQTY_RECEIVE());
            App.getfSampleProductDModel().setQTY_APPR_MAIN_1(DoubleHelper.parseDouble(INPUT.split("/")[0]));
            App.getfSampleProductDModel().setQTY_APPR_MAIN_2(DoubleHelper.parseDouble(INPUT.split("/")[1]));
            App.getfSampleProductDModel().setQTY_APPR_MAIN_3(DoubleHelper.parseDouble(INPUT.split("/")[2]));
            App.getfSampleProductDModel().setQTY_APPR_MAIN_4(DoubleHelper.parseDouble(INPUT.split("/")[3]));
            App.getfSampleProductDModel().setQTY_APPR_MAIN_5(DoubleHelper.parseDouble(INPUT.split("/")[4]));
        }

        // Only now does the edited row reach storage. Everything before this changed only the
        // in-memory shared model.
        fSampleProductDDAOImpl.update(App.getfSampleProductDModel());
        // Tells the calling screen the line was updated. The back icon path never sets a result.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Builds a read-only popup for level i (1 to 4) that lists conversions from one unit of that
     * level to each distinct lower level. Other values of i show only the header.
     */
    private void popupUnit(int i){
        // The popup is anchored to the first help icon whatever level was tapped.
        PopupMenu popupUnit = new PopupMenu(getContext(),imgHelpUnit1);
        // Disabled header item. Every line below is disabled too and no click listener is set, so
        // the menu only displays information.
        MenuItem item = popupUnit.getMenu().add(R.string.convertion);
        item.setEnabled(false);

        if(i == 1) {
            String unit1 = fMasterModel.getUNIT1();
            // Factors multiply down the chain. CONVUNIT5 links UNIT1 to UNIT2, CONVUNIT4 links
            // UNIT2 to UNIT3, and so on. For example, CONVUNIT5 = 12 and CONVUNIT4 = 10 give "1
            // UNIT1 = 12 UNIT2" and "1 UNIT1 = 120 UNIT3".
            int conv1 = fMasterModel.getCONVUNIT5();
            int conv2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int conv3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int conv4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            // Uses the same skip rule as the row hiding, so empty or repeated unit names get no
            // conversion line.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                item = popupUnit.getMenu().add("1 " + unit1 + " = " + conv1 + " " + fMasterModel.getUNIT2());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                item = popupUnit.getMenu().add("1 " + unit1 + " = " + conv2 + " " + fMasterModel.getUNIT3());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                item = popupUnit.getMenu().add("1 " + unit1 + " = " + conv3 + " " + fMasterModel.getUNIT4());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                item = popupUnit.getMenu().add("1 " + unit1 + " = " + conv4 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        }else if(i == 2){
            String unit2 = fMasterModel.getUNIT2();
            // Level 2 starts from CONVUNIT4, its link to UNIT3. With CONVUNIT4 = 10 and CONVUNIT3
            // = 6, UNIT4 reads as 60.
            int conv1 = fMasterModel.getCONVUNIT4();
            int conv2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int conv3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                item = popupUnit.getMenu().add("1 " + unit2 + " = " + conv1 + " " + fMasterModel.getUNIT3());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                item = popupUnit.getMenu().add("1 " + unit2 + " = " + conv2 + " " + fMasterModel.getUNIT4());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                item = popupUnit.getMenu().add("1 " + unit2 + " = " + conv3 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        }else if(i == 3 ){
            String unit3 = fMasterModel.getUNIT3();
            // Level 3 starts from CONVUNIT3, its link to UNIT4, and multiplies by CONVUNIT2 to
            // reach UNIT5.
            int conv1 = fMasterModel.getCONVUNIT3();
            int conv2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                item = popupUnit.getMenu().add("1 " + unit3 + " = " + conv1 + " " + fMasterModel.getUNIT4());
                item.setEnabled(false);
            }

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                item = popupUnit.getMenu().add("1 " + unit3 + " = " + conv2 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        }else if(i == 4){
            String unit4 = fMasterModel.getUNIT4();
            // Level 4 has a single possible line, using CONVUNIT2 to convert into UNIT5.
            int conv1 = fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                item = popupUnit.getMenu().add("1 " + unit4 + " = " + conv1 + " " + fMasterModel.getUNIT5());
                item.setEnabled(false);
            }
        }

        popupUnit.show();
    }

    /**
     * Ends the activity with a slide animation. The save path and the back icon both leave through
     * here.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Reports camera, call, back and home as handled without acting on them, so the default
     * handling for these keys is not triggered from here, and a back press does not close the
     * screen.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        // Other keys are reported as not handled. The superclass is not called.
        return false;
    }
}
