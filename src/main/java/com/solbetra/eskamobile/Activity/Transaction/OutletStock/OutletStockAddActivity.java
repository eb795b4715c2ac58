/*
 * Shows one product's stock entry screen and saves what the user types as a stock-out row for the
 * current customer. onCreate runs onInstance, onComponent, onComponentController and onFillLayout
 * in that order. All later steps read the product master record that onInstance loads into
 * fMasterModel. onSave turns the five unit quantities into one slash-joined string and converts it
 * through QtyHelper. It then attaches the row to a new or existing document card and either
 * updates a matching row or inserts a new one. In warehouse mode it can also start sell-out
 * generation before closing.
 */
package com.solbetra.eskamobile.Activity.Transaction.OutletStock;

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
import com.solbetra.eskamobile.DAOImpl.FCustcardDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStokoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.AutoSelloutHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FCustcardModel;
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

public class OutletStockAddActivity extends BaseActivity {

    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5, edExpDate;
    private ImageView imgProduct, imgAddUnit1, imgMinusUnit1, imgAddUnit2, imgMinusUnit2, imgAddUnit3, imgMinusUnit3, imgAddUnit4, imgMinusUnit4, imgAddUnit5, imgMinusUnit5, imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5, linearExpDate;

    private SkyTextView txtPcodename, txtPcode, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtInputQty, txtStock, txtExpiredDate;
    private SkyAppBar skyAppBar;

    private SkyButton btnSave;

    /**
     * Product master record for the product held by App.getOutletStockProdListObject(). It
     * supplies unit names, conversion factors, FILL flags and the image file, so every method
     * after onInstance depends on it being loaded.
     */
    private FMasterModel fMasterModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Order matters here: onInstance must run before onComponentController and onFillLayout,
        // which both dereference fMasterModel, and onComponent must bind the views before any
        // listener is attached to them.
        setContentView(R.layout.new_activity_outletstockadd);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Looks the master record up by the PCODE of the product chosen on the previous screen,
        // which is shared through the App object rather than the Intent.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getOutletStockProdListObject().getPCODE());
    }

    @Override
    public void onComponent() {

        edUnit1 = findViewById(R.id.edUnit1);
        edUnit2 = findViewById(R.id.edUnit2);
        edUnit3 = findViewById(R.id.edUnit3);
        edUnit4 = findViewById(R.id.edUnit4);
        edUnit5 = findViewById(R.id.edUnit5);
        edExpDate = findViewById(R.id.edExpDate);

        imgProduct = findViewById(R.id.imgProduct);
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
        linearExpDate = findViewById(R.id.linearExpDate);

        skyAppBar = findViewById(R.id.skyAppBar);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtPcode = findViewById(R.id.txtPcode);
        txtUnit1 = findViewById(R.id.txtUnit1);
        txtUnit2 = findViewById(R.id.txtUnit2);
        txtUnit3 = findViewById(R.id.txtUnit3);
        txtUnit4 = findViewById(R.id.txtUnit4);
        txtUnit5 = findViewById(R.id.txtUnit5);
        txtInputQty = findViewById(R.id.txtInputQty);
        txtStock = findViewById(R.id.txtStock);
        txtExpiredDate = findViewById(R.id.txtExpiredDate);

        btnSave = findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {

        // The title follows the shared stock-out flag: "Y" gives the outlet stock title and "N"
        // the warehouse stock title; any other value leaves the title as the layout set it.
        if(App.getFlagstockout().contentEquals("Y"))
            skyAppBar.setTitle(getTranslation(R.string.outlet_stock));
        else if(App.getFlagstockout().contentEquals("N"))
            skyAppBar.setTitle(getTranslation(R.string.warehouse_stock));

        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtStock.setText(getTranslation(R.string.stock));
        txtExpiredDate.setText(getTranslation(R.string.expired_date));
        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        // The expiry-date row is shown only when form config marks STOCKOUT_EXPDATE visible;
        // onSave checks the same config before it demands a date.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.STOCKOUT_EXPDATE)) {
            linearExpDate.setVisibility(View.VISIBLE);
        } else {
            linearExpDate.setVisibility(View.GONE);
        }

        // These are five independent ifs, not an else chain. A unit row is hidden when its name is
        // empty or repeats the unit above it, e.g. UNIT1="BOX", UNIT2="BOX" hides row 2.
        // onFillLayout later hides more rows but never shows one again.
        if(fMasterModel.getUNIT1().contentEquals("")) {
            linearUnit1.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
            linearUnit2.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
            linearUnit3.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
            linearUnit4.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
            linearUnit5.setVisibility(View.GONE);
        }

        // Only the first matching branch runs, so at most one help icon is hidden: the one on the
        // last distinct unit, which has no smaller unit to convert to. Example: UNIT1="BOX",
        // UNIT2="PCS", rest empty fails branch 1 because UNIT2 is set and BOX≠PCS, then matches
        // branch 2 and hides imgHelpUnit2. Unit 5 has no help icon at all.
        if ((!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) ||
            (!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT2()))) {
            imgHelpUnit1.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) ||
                (!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT3()))) {
            imgHelpUnit2.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) ||
                (!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT4()))) {
            imgHelpUnit3.setVisibility(View.INVISIBLE);
        } else if ((!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT5().contentEquals("")) ||
                (!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT5()))) {
            imgHelpUnit4.setVisibility(View.INVISIBLE);
        }

        edExpDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picked date is written straight into the field as the string the helper
                // returns; that text is what onSave trims and stores as TGL_EXP.
                DateTimeHelper.dialogDatePickerLight(OutletStockAddActivity.this, "", new OnDateSetListener() {
                    @Override
                    public void onDateSet(String date) {
                        edExpDate.setText(date);
                    }
                }, false);
            }
        });

        // Each help icon passes its own row number so popupUnit lists conversions from that unit
        // down to the smaller ones.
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

        // The plus and minus buttons for each of the five rows work the same way: parse the field,
        // step by one, and clamp to 0..9999. Pressing plus on "9999" gives 10000, which is written
        // back as "9999"; pressing minus on "0" gives -1, which becomes "0".
        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString());

                qty++;

                if(qty > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });
        // Minus only clamps at the bottom; text typed into the field by hand is not clamped here.
        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit1.getText().toString());

                qty--;

                if(qty < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit2.getText().toString());

                qty++;
                
                if(qty > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(qty));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit2.getText().toString());

                qty--;

                if(qty < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit3.getText().toString());

                qty++;

                if(qty > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(qty));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit3.getText().toString());

                qty--;

                if(qty < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit4.getText().toString());

                qty++;

                if(qty > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(qty));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit4.getText().toString());

                qty--;

                if(qty < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(qty));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString());

                qty++;

                if(qty > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int qty = IntegerHelper.parseInt(edUnit5.getText().toString());

                qty--;

                if(qty < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(qty));
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Setting the name view selected lets a single-line text view scroll a name too long to
        // fit, as marquee text in Android requires.
        txtPcodename.setText(App.getOutletStockProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(App.getOutletStockProdListObject().getPCODE());

        // The image is loaded only when the master has a file name. Its location is built from the
        // shared parameter WEBADD plus "/storage/extra/", and the mobile-config photo download
        // setting is passed along with it.
        if(!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/extra/", fMasterModel.getFILE_NEW(), imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        // The expiry date starts from the chosen list entry, so reopening an already saved product
        // shows its stored date.
        edExpDate.setText(App.getOutletStockProdListObject().getTGL_EXP());

        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // A second hiding pass, pairing units with FILL flags in reverse order: UNIT1 with FILL5
        // through UNIT5 with FILL1. A row hidden here or in onComponentController stays hidden, so
        // a row shows only when both passes allow it.
        if(fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")) {
            linearUnit1.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")) {
            linearUnit2.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")) {
            linearUnit3.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")) {
            linearUnit4.setVisibility(View.GONE);
        } if(fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")) {
            linearUnit5.setVisibility(View.GONE);
        }

        try {
            // XSTOCK holds the existing quantities as five slash-separated parts in unit order,
            // e.g. "1/0/3/0/0" puts 1 in edUnit1 and 3 in edUnit3. If there are fewer parts, the
            // fields before the missing index are filled and the exception is swallowed, leaving
            // the rest as they were.
            String[] xstock = App.getOutletStockProdListObject().getXSTOCK().split("/");
            edUnit1.setText(xstock[0]);
            edUnit2.setText(xstock[1]);
            edUnit3.setText(xstock[2]);
            edUnit4.setText(xstock[3]);
            edUnit5.setText(xstock[4]);
        } catch (Exception e) {

        }
    }

    public void onSave(View v) {
        // The date is required only when the field is both visible and mandatory in form config.
        // Whitespace counts as empty because of trim(). When the check fails, only a warning is
        // shown and the screen stays open with nothing saved.
        if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.STOCKOUT_EXPDATE) && new MFormConfigDAOImpl(getContext()).isMandatory(MFormConfigEnum.STOCKOUT_EXPDATE) &&
                edExpDate.getText().toString().trim().contentEquals("")) {
            SkyToast.warning(getContext(), getTranslation(R.string.message_expireddateempty) , Toast.LENGTH_LONG).show();
        } else {
            try {
                FStokoutModel fStokoutModel = new FStokoutModel();
                // DOCNO starts empty and is always replaced below, either by the customer's
                // existing document number or by a new one.
                fStokoutModel.setDOCNO("");
                fStokoutModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fStokoutModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                fStokoutModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                fStokoutModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                fStokoutModel.setPCODE(App.getOutletStockProdListObject().getPCODE());
                fStokoutModel.setFLAG_STOCKOUT(App.getFlagstockout());
                if(!edExpDate.getText().toString().trim().contentEquals("")) {
                    fStokoutModel.setTGL_EXP(edExpDate.getText().toString().trim());
                } else {
                    fStokoutModel.setTGL_EXP("");
                }

                // Empty fields are replaced on screen with "0", so the joined string always has
                // five numeric parts. A field holding only spaces also becomes "0", since the test
                // trims.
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

                // With 2 in unit 1, 5 in unit 3 and the rest empty, this builds "2/0/5/0/0",
                // matching the XSTOCK layout read in onFillLayout.
                String stockQtyStr = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();

                // QTY is the single numeric quantity QtyHelper derives from the five parts and the
                // master's conversions. XQTY is either rebuilt from that QTY when the app uses the
                // XQty converter, or else kept as the raw typed string.
                fStokoutModel.setQTY(QtyHelper.convertStringToQty5(stockQtyStr, fMasterModel));
                if (App.isUsingXQtyConverter()) {
                    fStokoutModel.setXQTY(QtyHelper.convertQtyToXQty5(fStokoutModel.getQTY(), fMasterModel));
                } else {
                    fStokoutModel.setXQTY(stockQtyStr);
                }

                // Customer quantity, pricing, bad stock and reason are not captured on this
                // screen, so they get zero or empty values. BAD_XQTY keeps the same five-part
                // "0/0/0/0/0" shape as XQTY.
                fStokoutModel.setCUST_QTY(0.0);
                fStokoutModel.setCUST_XQTY("");
                fStokoutModel.setPRICING(0.0);
                fStokoutModel.setSLSDIV("");
                fStokoutModel.setBAD_QTY(0.0);
                fStokoutModel.setBAD_XQTY("0/0/0/0/0");
                fStokoutModel.setREASON("");
                fStokoutModel.setFREETEKS("");

                // When the customer already has a stock-out document with the "Y" flag, the row
                // joins that document and only the card's TIMEOUT is refreshed. Otherwise a new
                // document number and card are created. Either way the card is written before the
                // stock row.
                if (new FStokoutDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), "Y")) {
                    fStokoutModel.setDOCNO(new FStokoutDAOImpl(getContext()).readDocno(App.getfCustmstModel().getCUSTNO(), "Y"));

                    FCustcardModel fCustcardModel = new FCustcardDAOImpl(getContext()).read(fStokoutModel.getDOCNO());
                    fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
                    new FCustcardDAOImpl(getContext()).update(fCustcardModel);

                } else {
                    // A new number comes from ParameterHelper using the shared route flag. The new
                    // card gets TIMEIN and TIMEOUT from the same current time, status "M" and send
                    // flag "B".
                    fStokoutModel.setDOCNO(ParameterHelper.readDocno(getContext(), App.getFlagRoute()));

                    FCustcardModel fCustcardModel = new FCustcardModel();
                    fCustcardModel.setDOCNO(fStokoutModel.getDOCNO());
                    fCustcardModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fCustcardModel.setCDATE(App.getfParamModel().getTRANSDATE());
                    fCustcardModel.setTIMEIN(DateTimeHelper.getTimeNow());
                    fCustcardModel.setTIMEOUT(DateTimeHelper.getTimeNow());
                    fCustcardModel.setSTATUSSLM("");
                    fCustcardModel.setSTATUS("M");
                    fCustcardModel.setFLAG("1");
                    fCustcardModel.setKIRIM("B");
                    // Customers with FLAGCUST "1", "4" or "7" get FLAG_NOO "Y"; every other value
                    // gets "N".
                    if (App.getfCustmstModel().getFLAGCUST().contentEquals("1") ||
                            App.getfCustmstModel().getFLAGCUST().contentEquals("4") ||
                            App.getfCustmstModel().getFLAGCUST().contentEquals("7")) {
                        fCustcardModel.setFLAG_NOO("Y");
                    } else {
                        fCustcardModel.setFLAG_NOO("N");
                    }
                    fCustcardModel.setFLAG_TRX("S");
                    new FCustcardDAOImpl(getContext()).insert(fCustcardModel);
                }

                // The customer's latest visit report row has its activity flag updated on every
                // successful save path, whether the stock row is then updated or inserted.
                RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                boolean update = false;
                // The match key used to choose update or insert depends on the date. With no date,
                // the check uses customer, product and "Y". With a date, the trimmed date is
                // passed as an extra key, so the same product with another expiry date is checked
                // as a separate row.
                if(edExpDate.getText().toString().trim().contentEquals("")) {
                    update = new FStokoutDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), App.getOutletStockProdListObject().getPCODE(), "Y");
                } else {
                    update = new FStokoutDAOImpl(getContext()).exist(App.getfCustmstModel().getCUSTNO(), App.getOutletStockProdListObject().getPCODE(), edExpDate.getText().toString().trim(), "Y");
                }

                // The success toast tells the user whether an existing row was updated or a new
                // row was saved.
                if (update) {
                    new FStokoutDAOImpl(getContext()).update(fStokoutModel);

                    SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
                } else {
                    new FStokoutDAOImpl(getContext()).insert(fStokoutModel);

                    SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
                }

                // Sell-out generation runs only in warehouse mode ("N") and only when the
                // auto-generate form config is visible. The dialog cannot be cancelled and is
                // dismissed by the helper's completion callback, which then closes the screen.
                if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.SELLINGOUT_AUTOGENERATE) && App.getFlagstockout().contentEquals("N")) {
                    final ProgressDialog progressDialog = new ProgressDialog(getContext());
                    progressDialog.setTitle(getTranslation(R.string.loading));
                    progressDialog.setMessage(getTranslation(R.string.please_wait));
                    progressDialog.setCancelable(false);
                    progressDialog.show();
                    new AutoSelloutHelper.OnGenerateSellout(getContext(), App.getOutletStockProdListObject().getPCODE(), () -> {
                        progressDialog.dismiss();
                        setResult(RESULT_OK);
                        onClose();
                    }).execute();
                    // Returning here skips the setResult and onClose below; the screen stays open
                    // behind the dialog until the generator's callback finishes.
                    return;
                }

                setResult(RESULT_OK);
            } catch (Exception e) {
                setResult(RESULT_CANCELED);
            }

            onClose();
        }
    }

    /**
     * Builds a display-only menu for one unit: a disabled heading, then one disabled line per
     * distinct smaller unit. Any index other than 2, 3 or 4 anchors the menu to the unit 1 icon.
     */
    private void popupUnit(int index) {
        PopupMenu popupMenu = new PopupMenu(getContext(), index == 2 ? imgHelpUnit2 : index == 3 ? imgHelpUnit3 : index == 4 ? imgHelpUnit4 : imgHelpUnit1);
        popupMenu.getMenu().add(R.string.convertion).setEnabled(false);

        if(index == 1) {
            String unit = fMasterModel.getUNIT1();
            int qty2 = fMasterModel.getCONVUNIT5();
            // The factors run in reverse order, so going down from UNIT1 multiplies CONVUNIT5,
            // then CONVUNIT4, and so on. With CONVUNIT5=12 and CONVUNIT4=10, the lines read "1 BOX
            // = 12 PACK" and "1 BOX = 120 PCS".
            int qty3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int qty4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int qty5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // A line is added only for a unit that is set and differs from the unit above it, the
            // same rule that hides unit rows, so repeated units do not show duplicate conversions.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (index == 2) {
            String unit = fMasterModel.getUNIT2();
            int qty3 = fMasterModel.getCONVUNIT4();
            // From UNIT2 the chain starts one factor later: CONVUNIT4, then CONVUNIT4×CONVUNIT3,
            // then times CONVUNIT2.
            int qty4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int qty5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (index == 3) {
            String unit = fMasterModel.getUNIT3();
            int qty4 = fMasterModel.getCONVUNIT3();
            // From UNIT3 only CONVUNIT3 and CONVUNIT2 remain, e.g. 6 and 4 give "1 UNIT3 = 6
            // UNIT4" and 24 for UNIT5.
            int qty5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (index == 4) {
            String unit = fMasterModel.getUNIT4();
            // UNIT4 converts straight to UNIT5 through CONVUNIT2 alone; unit 5 has no help icon,
            // so no branch is needed for it.
            int qty5 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popupMenu.getMenu().add("1 " + unit + " = " + qty5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }

        popupMenu.show();
    }

    /**
     * Every exit path ends here: the save paths, the app bar's left icon and the sell-out
     * callback. Finishing first and then overriding the transition plays the slide-right close
     * animation.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL){
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        // Any other key returns false, reporting it as not handled by this method.
        return false;
    }
}
