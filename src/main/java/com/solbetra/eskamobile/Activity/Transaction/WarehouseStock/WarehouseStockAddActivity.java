/*
 * Lets the user record a product's good and bad stock for the current customer in up to five
 * units, with expiry dates that configuration can show or require, and saves it as a stock-out
 * record. onCreate runs a fixed sequence: the product's master record is loaded first, then views
 * are bound, labels, visibility rules and click handlers are set up, and finally fields are filled
 * from the product list object held in App. The master record is shared by the unit visibility
 * rules, the conversion popup and the quantity conversion at save time. Saving joins each kind's
 * five fields into a slash-separated string and converts it. It then updates the last visit report
 * and inserts or updates the stock-out record, optionally running automatic sell-out generation
 * before closing.
 */
package com.solbetra.eskamobile.Activity.Transaction.WarehouseStock;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FStokoutModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.listener.OnDateSetListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class WarehouseStockAddActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    /**
     * Text views for the product name and code, the five unit names and the translated labels;
     * txtUnitN shows UNITN from the master record.
     */
    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3,
            txtUnit4, txtUnit5, txtInputQty, txtGoodStock, txtBadStock, txtExpDateGood, txtExpDateBad;
    /**
     * edGoodQtyN and edBadQtyN hold the count entered in unit N, and the two date fields hold
     * expiry dates chosen from a picker dialog.
     */
    private EditText edGoodQty1, edGoodQty2, edGoodQty3, edGoodQty4, edGoodQty5, edBadQty1,
            edBadQty2, edBadQty3, edBadQty4, edBadQty5, edExpDateGood, edExpDateBad;
    /**
     * There are four help icons, for units 1 to 4; the popup only lists units after the tapped
     * one, so unit 5 has nothing to show. Each add and minus icon steps its matching quantity
     * field by one.
     */
    private ImageView imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4, imgAddGoodQty1,
            imgAddGoodQty2, imgAddGoodQty3, imgAddGoodQty4, imgAddGoodQty5, imgAddBadQty1,
            imgAddBadQty2, imgAddBadQty3, imgAddBadQty4, imgAddBadQty5, imgMinusGoodQty1,
            imgMinusGoodQty2, imgMinusGoodQty3, imgMinusGoodQty4, imgMinusGoodQty5, imgMinusBadQty1,
            imgMinusBadQty2, imgMinusBadQty3, imgMinusBadQty4, imgMinusBadQty5;
    /**
     * One row per unit, hidden when the unit is unused or flagged off, plus the two expiry date
     * rows that follow the expiry config.
     */
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5, linearExpDateGood, linearExpDateBad;
    private SkyButton btnSave;

    /**
     * Master record of the product being edited, read once in onInstance; the unit names, FILL
     * flags and CONVUNIT factors all come from it.
     */
    private FMasterModel fMasterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_warehousestockadd);

        // onInstance must run first because onComponentController and onFillLayout dereference
        // fMasterModel; onFillLayout runs last so stored values and the FILL-based hiding apply
        // after the defaults.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Looked up by the PCODE of the product selected in App. Later code dereferences the
        // result without a check, so the product code must be present in the master table.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getOutletStockProdListObject().getPCODE());
    }

    @Override
    public void onComponent() {
        // Only binds views, so it has to run before onComponentController attaches listeners and
        // texts to them.
        edGoodQty1 = findViewById(R.id.edGoodQty1);
        edGoodQty2 = findViewById(R.id.edGoodQty2);
        edGoodQty3 = findViewById(R.id.edGoodQty3);
        edGoodQty4 = findViewById(R.id.edGoodQty4);
        edGoodQty5 = findViewById(R.id.edGoodQty5);
        edBadQty1 = findViewById(R.id.edBadQty1);
        edBadQty2 = findViewById(R.id.edBadQty2);
        edBadQty3 = findViewById(R.id.edBadQty3);
        edBadQty4 = findViewById(R.id.edBadQty4);
        edBadQty5 = findViewById(R.id.edBadQty5);
        edExpDateGood = findViewById(R.id.edExpDateGood);
        edExpDateBad = findViewById(R.id.edExpDateBad);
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
        linearUnit1 = findViewById(R.id.linearUnit1);
        linearUnit2 = findViewById(R.id.linearUnit2);
        linearUnit3 = findViewById(R.id.linearUnit3);
        linearUnit4 = findViewById(R.id.linearUnit4);
        linearUnit5 = findViewById(R.id.linearUnit5);
        linearExpDateGood = findViewById(R.id.linearExpDateGood);
        linearExpDateBad = findViewById(R.id.linearExpDateBad);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtGoodStock = findViewById(R.id.txtGoodStock);
        txtBadStock = findViewById(R.id.txtBadStock);
        txtExpDateGood = findViewById(R.id.txtExpDateGood);
        txtExpDateBad = findViewById(R.id.txtExpDateBad);
        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.warehouse_stock));

        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtGoodStock.setText(getTranslation(R.string.good_stock));
        txtBadStock.setText(getTranslation(R.string.bad_stock));
        txtExpDateGood.setText(getTranslation(R.string.expireddate_goodstock));
        txtExpDateBad.setText(getTranslation(R.string.expireddate_badstock));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The app bar's left icon is the way to leave without saving, since onKeyDown
                // consumes the back key.
                onClose();
            }
        });

        // One config flag shows or hides both date rows together; onSave checks the same flag
        // before it requires dates.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.STOCKOUT_EXPDATE)) {
            linearExpDateGood.setVisibility(View.VISIBLE);
            linearExpDateBad.setVisibility(View.VISIBLE);
        } else {
            linearExpDateGood.setVisibility(View.GONE);
            linearExpDateBad.setVisibility(View.GONE);
        }

        // A unit row is hidden when its name is empty or repeats the unit just before it. Example:
        // UNIT1 to UNIT5 = A, A, "", "", "" hides row 2 as a repeat and rows 3 to 5 as empty.
        // These checks only hide; nothing later shows a row again.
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

        // Hides the help icon of the last distinct unit, which has no later unit to convert to.
        // The else-if chain hides at most one icon, testing unit 1 first. Example: UNIT1 = A,
        // UNIT2 = B, the rest empty: the first test fails because UNIT2 is set and differs from
        // UNIT1, the second matches, so only imgHelpUnit2 turns invisible. INVISIBLE keeps the
        // icon's space in the row, unlike GONE.
        if ((!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) || (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        // The chosen date text from the listener is written unchanged, so its format is whatever
        // DateTimeHelper produces; onSave later stores it trimmed.
        edExpDateGood.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(WarehouseStockAddActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        edExpDateGood.setText(date);
                    }
                }, false);
            }
        });

        // Same picker flow for the bad stock date, writing into its own field only.
        edExpDateBad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DateTimeHelper.dialogDatePickerLight(WarehouseStockAddActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        edExpDateBad.setText(date);
                    }
                }, false);
            }
        });

        // Each help icon passes its unit number; popupUnit uses it both to pick the popup's anchor
        // view and to choose which conversions to list.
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

        // Every plus and minus button follows one pattern: parse the current text, step by one,
        // then clamp to 0..9999. Example: "9999" plus gives 10000, which is written back as
        // "9999".
        imgAddGoodQty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty1.getText().toString()) + 1;
                if (intQty > 9999) {
                    edGoodQty1.setText("9999");
                } else {
                    edGoodQty1.setText(Integer.toString(intQty));
                }
            }
        });

        // The floor at 0 keeps tapping from showing a negative count: "0" minus gives -1, which is
        // written back as "0".
        imgMinusGoodQty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty1.getText().toString()) - 1;
                if (intQty < 0) {
                    edGoodQty1.setText("0");
                } else {
                    edGoodQty1.setText(Integer.toString(intQty));
                }
            }
        });

        // Bad stock uses the same button range as good stock, so both halves of the record share
        // the 0..9999 limit from tapping.
        imgAddBadQty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty1.getText().toString()) + 1;
                if (intQty > 9999) {
                    edBadQty1.setText("9999");
                } else {
                    edBadQty1.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusBadQty1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty1.getText().toString()) - 1;
                if (intQty < 0) {
                    edBadQty1.setText("0");
                } else {
                    edBadQty1.setText(Integer.toString(intQty));
                }
            }
        });

        // Rows 2 to 5 repeat the same four handlers, each bound only to its own field; a change to
        // the clamp must be made in all ten.
        imgAddGoodQty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty2.getText().toString()) + 1;
                if (intQty > 9999) {
                    edGoodQty2.setText("9999");
                } else {
                    edGoodQty2.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusGoodQty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty2.getText().toString()) - 1;
                if (intQty < 0) {
                    edGoodQty2.setText("0");
                } else {
                    edGoodQty2.setText(Integer.toString(intQty));
                }
            }
        });

        imgAddBadQty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty2.getText().toString()) + 1;
                if (intQty > 9999) {
                    edBadQty2.setText("9999");
                } else {
                    edBadQty2.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusBadQty2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty2.getText().toString()) - 1;
                if (intQty < 0) {
                    edBadQty2.setText("0");
                } else {
                    edBadQty2.setText(Integer.toString(intQty));
                }
            }
        });

        imgAddGoodQty3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty3.getText().toString()) + 1;
                if (intQty > 9999) {
                    edGoodQty3.setText("9999");
                } else {
                    edGoodQty3.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusGoodQty3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty3.getText().toString()) - 1;
                if (intQty < 0) {
                    edGoodQty3.setText("0");
                } else {
                    edGoodQty3.setText(Integer.toString(intQty));
                }
            }
        });

        imgAddBadQty3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty3.getText().toString()) + 1;
                if (intQty > 9999) {
                    edBadQty3.setText("9999");
                } else {
                    edBadQty3.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusBadQty3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty3.getText().toString()) - 1;
                if (intQty < 0) {
                    edBadQty3.setText("0");
                } else {
                    edBadQty3.setText(Integer.toString(intQty));
                }
            }
        });

        imgAddGoodQty4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty4.getText().toString()) + 1;
                if (intQty > 9999) {
                    edGoodQty4.setText("9999");
                } else {
                    edGoodQty4.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusGoodQty4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty4.getText().toString()) - 1;
                if (intQty < 0) {
                    edGoodQty4.setText("0");
                } else {
                    edGoodQty4.setText(Integer.toString(intQty));
                }
            }
        });

        imgAddBadQty4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty4.getText().toString()) + 1;
                if (intQty > 9999) {
                    edBadQty4.setText("9999");
                } else {
                    edBadQty4.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusBadQty4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty4.getText().toString()) - 1;
                if (intQty < 0) {
                    edBadQty4.setText("0");
                } else {
                    edBadQty4.setText(Integer.toString(intQty));
                }
            }
        });

        // Unit 5's buttons are wired like the others even though unit 5 has no help icon.
        imgAddGoodQty5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty5.getText().toString()) + 1;
                if (intQty > 9999) {
                    edGoodQty5.setText("9999");
                } else {
                    edGoodQty5.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusGoodQty5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edGoodQty5.getText().toString()) - 1;
                if (intQty < 0) {
                    edGoodQty5.setText("0");
                } else {
                    edGoodQty5.setText(Integer.toString(intQty));
                }
            }
        });

        imgAddBadQty5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty5.getText().toString()) + 1;
                if (intQty > 9999) {
                    edBadQty5.setText("9999");
                } else {
                    edBadQty5.setText(Integer.toString(intQty));
                }
            }
        });

        imgMinusBadQty5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int intQty = IntegerHelper.parseInt(edBadQty5.getText().toString()) - 1;
                if (intQty < 0) {
                    edBadQty5.setText("0");
                } else {
                    edBadQty5.setText(Integer.toString(intQty));
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Name and code come from the product list object, not the master record.
        // setSelected(true) sets the TextView's selected state, which marquee ellipsizing needs in
        // order to scroll a long name.
        txtPcodename.setText(App.getOutletStockProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(App.getOutletStockProdListObject().getPCODE());
        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // Dates start from the stored record. onSave uses these stored dates, not the edited
        // fields, as part of the key when looking for an existing row.
        edExpDateGood.setText(App.getOutletStockProdListObject().getTGL_EXP());
        edExpDateBad.setText(App.getOutletStockProdListObject().getTGL_EXP_BAD());

        // Second hiding pass: unit N is also hidden when its FILL flag is "N", with the flags
        // paired in reverse, UNIT1 with FILL5 down to UNIT5 with FILL1. It runs after
        // onComponentController, so a row stays hidden if either pass hid it. The repeated-name
        // test lives only in the earlier pass.
        if (fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")) {
            linearUnit1.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")) {
            linearUnit2.setVisibility(View.GONE);
        }
        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")) {
            linearUnit3.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")) {
            linearUnit4.setVisibility(View.GONE);
        }

        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")) {
            linearUnit5.setVisibility(View.GONE);
        }

        // XSTOCK is read as five slash-separated counts, unit 1 first, e.g. "2/0/5/0/1". Fields
        // are set in order, so a shorter string such as "2/0/5" fills three fields and then the
        // index error at wQty[3] lands in the catch, leaving fields 4 and 5 as they were; a null
        // XSTOCK leaves all five unchanged.
        try {
            String outletQty = App.getOutletStockProdListObject().getXSTOCK();
            String[] wQty = outletQty.split("/");

            edGoodQty1.setText(wQty[0]);
            edGoodQty2.setText(wQty[1]);
            edGoodQty3.setText(wQty[2]);
            edGoodQty4.setText(wQty[3]);
            edGoodQty5.setText(wQty[4]);
        } catch (Exception e) {
            // fields without a stored value keep their current text
        }

        try {
            // Bad stock uses the same five-part format from XBADSTOCK. It has its own try, so a
            // malformed good-stock string does not stop these fields from filling.
            String outletQty = App.getOutletStockProdListObject().getXBADSTOCK();
            String[] wQty = outletQty.split("/");

            edBadQty1.setText(wQty[0]);
            edBadQty2.setText(wQty[1]);
            edBadQty3.setText(wQty[2]);
            edBadQty4.setText(wQty[3]);
            edBadQty5.setText(wQty[4]);
        } catch (Exception e) {
            // fields without a stored value keep their current text
        }
    }

    public void onSave(View view) {
        // Saving is blocked only when the expiry config is both visible and mandatory and either
        // date is blank after trimming, so both dates are required, not one. In that case nothing
        // is written and the screen stays open.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.STOCKOUT_EXPDATE)
                && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.STOCKOUT_EXPDATE)
                && (edExpDateGood.getText().toString().trim().contentEquals("") ||
                    edExpDateBad.getText().toString().trim().contentEquals(""))) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_expireddateempty), Toast.LENGTH_LONG).show();
        } else {
            try {
                // Blank fields are set to "0" in the view itself before joining, so the string
                // always has five numeric parts and the screen then shows the zero. Example: 3 in
                // field 1 and the rest blank gives "3/0/0/0/0". Non-blank text is joined
                // untrimmed.
                if (edGoodQty1.getText().toString().trim().equals("")) {
                    edGoodQty1.setText("0");
                }

                if (edGoodQty2.getText().toString().trim().equals("")) {
                    edGoodQty2.setText("0");
                }

                if (edGoodQty3.getText().toString().trim().equals("")) {
                    edGoodQty3.setText("0");
                }

                if (edGoodQty4.getText().toString().trim().equals("")) {
                    edGoodQty4.setText("0");
                }

                if (edGoodQty5.getText().toString().trim().equals("")) {
                    edGoodQty5.setText("0");
                }

                String wGood = edGoodQty1.getText().toString() + "/" +
                        edGoodQty2.getText().toString() + "/" +
                        edGoodQty3.getText().toString() + "/" +
                        edGoodQty4.getText().toString() + "/" +
                        edGoodQty5.getText().toString();


                // Same zero-filling and joining for the five bad-stock fields, producing the
                // string used for BAD_QTY.
                if (edBadQty1.getText().toString().trim().equals("")) {
                    edBadQty1.setText("0");
                }

                if (edBadQty2.getText().toString().trim().equals("")) {
                    edBadQty2.setText("0");
                }

                if (edBadQty3.getText().toString().trim().equals("")) {
                    edBadQty3.setText("0");
                }

                if (edBadQty4.getText().toString().trim().equals("")) {
                    edBadQty4.setText("0");
                }

                if (edBadQty5.getText().toString().trim().equals("")) {
                    edBadQty5.setText("0");
                }

                String wBad = edBadQty1.getText().toString() + "/" +
                        edBadQty2.getText().toString() + "/" +
                        edBadQty3.getText().toString() + "/" +
                        edBadQty4.getText().toString() + "/" +
                        edBadQty5.getText().toString();

                // Fields this screen doesn't edit get fixed values: DOCNO, SLSDIV, CUST_XQTY,
                // REASON and FREETEKS "", CUST_QTY and PRICING 0. FLAG_STOCKOUT "N" matches the
                // flag passed to the existence check below.
                FStokoutModel fStokoutModel = new FStokoutModel();
                fStokoutModel.setDOCNO("");
                fStokoutModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fStokoutModel.setPCODE(App.getOutletStockProdListObject().getPCODE());
                // QTY is the single total QtyHelper computes from the five-part string and the
                // master record's units.
                fStokoutModel.setQTY(QtyHelper.convertStringToQty5(wGood, fMasterModel));
                fStokoutModel.setFLAG_STOCKOUT("N");
                // With the converter on, XQTY is rebuilt from the computed QTY, so the stored
                // split comes from QtyHelper rather than exactly what was typed. With it off, the
                // typed string is stored as is.
                if (App.isUsingXQtyConverter()) {
                    fStokoutModel.setXQTY(QtyHelper.convertQtyToXQty5(fStokoutModel.getQTY(), fMasterModel));
                } else {
                    fStokoutModel.setXQTY(wGood);
                }
                fStokoutModel.setCUST_QTY(0);
                fStokoutModel.setCUST_XQTY("");
                fStokoutModel.setPRICING(0);
                fStokoutModel.setSLSDIV("");
                // Bad stock follows the same QTY then XQTY path, again depending on the converter
                // setting.
                fStokoutModel.setBAD_QTY(QtyHelper.convertStringToQty5(wBad, fMasterModel));
                if (App.isUsingXQtyConverter()) {
                    fStokoutModel.setBAD_XQTY(QtyHelper.convertQtyToXQty5(fStokoutModel.getBAD_QTY(), fMasterModel));
                } else {
                    fStokoutModel.setBAD_XQTY(wBad);
                }
                // The trimmed date text is stored; a blank field stores an empty string.
                if (!edExpDateGood.getText().toString().trim().contentEquals("")) {
                    fStokoutModel.setTGL_EXP(edExpDateGood.getText().toString().trim());
                } else {
                    fStokoutModel.setTGL_EXP("");
                }

                if (!edExpDateBad.getText().toString().trim().contentEquals("")) {
                    fStokoutModel.setTGL_EXP_BAD(edExpDateBad.getText().toString().trim());
                } else {
                    fStokoutModel.setTGL_EXP_BAD("");
                }

                fStokoutModel.setREASON("");
                fStokoutModel.setFREETEKS("");

                // The customer's last visit report is read and its activity flag updated before
                // the stock row is written, so an exception after this point leaves the flag
                // already updated.
                RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                // The lookup keys on customer, product code, the dates the screen was opened with
                // and flag "N"; a match is updated, otherwise a new row is inserted. Dates edited
                // on screen take no part in the lookup.
                if (new FStokoutDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), App.getOutletStockProdListObject().getPCODE(), App.getOutletStockProdListObject().getTGL_EXP(), App.getOutletStockProdListObject().getTGL_EXP_BAD(), "N")) {
                    new FStokoutDAOImpl(getContext()).update(fStokoutModel);
                } else {
                    new FStokoutDAOImpl(getContext()).insert(fStokoutModel);
                }

                // When automatic sell-out is configured, it is generated for this product. A
                // non-cancellable progress dialog is shown, and the generator's callback dismisses
                // it, then shows the success toast and closes.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE)) {
                    ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setTitle(getTranslation(R.string.loading));
                    progressDialog.setMessage(getTranslation(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();

                    new AutoSelloutHelper.OnGenerateSellout(getContext(),
                            App.getOutletStockProdListObject().getPCODE(),
                            () -> {
                                progressDialog.dismiss();
                                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                                onClose();
                            }).execute();
                    // Returning leaves the toast and close to the generator's callback; without it
                    // the code below would close the screen before generation finishes.
                    return;
                }

                // Without sell-out generation, the success toast and close happen here.
                SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                onClose();
            } catch (Exception e) {
                // Any exception from conversion or the database lands here. The result is set to
                // RESULT_CANCELED, but no message is shown and the activity stays open. Quantity
                // fields already set to "0" keep that text.
                setResult(RESULT_CANCELED);
            }
        }
    }

    /**
     * Builds a display-only popup showing how one of the tapped unit converts into each later
     * unit. Units 2, 3 and 4 anchor on their own icons; any other value falls back to
     * imgHelpUnit1.
     */
    private void popupUnit(int unit) {
        PopupMenu popup = new PopupMenu(getContext(), unit == 2 ? imgHelpUnit2 : unit == 3 ? imgHelpUnit3 : unit == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // Every item, this header included, is added disabled, so the menu only displays text.
        popup.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);

        String u1 = "";
        String u2 = "";
        String u3 = "";
        String u4 = "";
        String u5 = "";
        // CONVUNIT5 links UNIT1 to UNIT2, CONVUNIT4 links UNIT2 to UNIT3, CONVUNIT3 links UNIT3 to
        // UNIT4 and CONVUNIT2 links UNIT4 to UNIT5; reaching further multiplies them. c5 to c2 are
        // reused per branch with different meanings.
        int c5 = 0;
        int c4 = 0;
        int c3 = 0;
        int c2 = 0;

        if (unit == 1) {
            u1 = fMasterModel.getUNIT1();
            u2 = fMasterModel.getUNIT2();
            u3 = fMasterModel.getUNIT3();
            u4 = fMasterModel.getUNIT4();
            u5 = fMasterModel.getUNIT5();
            // Example: CONVUNIT5 = 12, CONVUNIT4 = 10, CONVUNIT3 = 2 gives rows 1 UNIT1 = 12
            // UNIT2, 1 UNIT1 = 120 UNIT3 and 1 UNIT1 = 240 UNIT4.
            c5 = fMasterModel.getCONVUNIT5();
            c4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            c3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            c2 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A row appears only when the target unit is set and differs from the unit before it,
            // matching the row-hiding rule in onComponentController. The FILL flags are not
            // consulted, so the popup can list a unit whose input row is hidden.
            if (!u2.contentEquals("") && !u2.contentEquals(u1)) {
                popup.getMenu().add("1 " + u1 + " = " + c5 + " " + u2).setEnabled(false);
            }

            if (!u3.contentEquals("") && !u3.contentEquals(u2)) {
                popup.getMenu().add("1 " + u1 + " = " + c4 + " " + u3).setEnabled(false);
            }

            if (!u4.contentEquals("") && !u4.contentEquals(u3)) {
                popup.getMenu().add("1 " + u1 + " = " + c3 + " " + u4).setEnabled(false);
            }

            if (!u5.contentEquals("") && !u5.contentEquals(u4)) {
                popup.getMenu().add("1 " + u1 + " = " + c2 + " " + u5).setEnabled(false);
            }
        } else if (unit == 2) {
            // Unit 2 starts from CONVUNIT4, the first factor after UNIT2. Example: CONVUNIT4 = 10
            // and CONVUNIT3 = 2 give 1 UNIT2 = 10 UNIT3 and 1 UNIT2 = 20 UNIT4.
            u2 = fMasterModel.getUNIT2();
            u3 = fMasterModel.getUNIT3();
            u4 = fMasterModel.getUNIT4();
            u5 = fMasterModel.getUNIT5();
            c4 = fMasterModel.getCONVUNIT4();
            c3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            c2 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!u3.contentEquals("") && !u3.contentEquals(u2)) {
                popup.getMenu().add("1 " + u2 + " = " + c4 + " " + u3).setEnabled(false);
            }

            if (!u4.contentEquals("") && !u4.contentEquals(u3)) {
                popup.getMenu().add("1 " + u2 + " = " + c3 + " " + u4).setEnabled(false);
            }

            if (!u5.contentEquals("") && !u5.contentEquals(u4)) {
                popup.getMenu().add("1 " + u2 + " = " + c2 + " " + u5).setEnabled(false);
            }
        } else if (unit == 3) {
            // Unit 3 starts from CONVUNIT3, so its rows reach UNIT4 directly and UNIT5 through the
            // product with CONVUNIT2.
            u3 = fMasterModel.getUNIT3();
            u4 = fMasterModel.getUNIT4();
            u5 = fMasterModel.getUNIT5();
            c3 = fMasterModel.getCONVUNIT3();
            c2 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!u4.contentEquals("") && !u4.contentEquals(u3)) {
                popup.getMenu().add("1 " + u3 + " = " + c3 + " " + u4).setEnabled(false);
            }

            if (!u5.contentEquals("") && !u5.contentEquals(u4)) {
                popup.getMenu().add("1 " + u3 + " = " + c2 + " " + u5).setEnabled(false);
            }
        } else if (unit == 4) {
            // Unit 4 has at most one row, using CONVUNIT2 alone. When every row is skipped, the
            // popup shows only the header.
            u4 = fMasterModel.getUNIT4();
            u5 = fMasterModel.getUNIT5();
            c2 = fMasterModel.getCONVUNIT2();

            if (!u5.contentEquals("") && !u5.contentEquals(u4)) {
                popup.getMenu().add("1 " + u4 + " = " + c2 + " " + u5).setEnabled(false);
            }
        }

        popup.show();
    }

    @Override
    public void onClose() {
        // overridePendingTransition must follow finish so the slide animation replaces the default
        // exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys return true and are treated as handled, so the back key
        // does not close the screen; it closes through the app bar icon or a successful save.
        // Other keys return false without calling super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
