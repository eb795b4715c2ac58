/*
 * Shows one product of a selling-out order so the user can enter its quantity in up to five units,
 * then saves that entry as an order detail row. onCreate runs four steps in a fixed order: load
 * the product master and group price, bind the views, wire labels and listeners, then fill the
 * screen. onInstance must come first because both later steps read fMasterModel at once. The
 * product, order header, customer and parameters all come from static getters on App, and
 * onSetData reads them again when saving. onSetData turns the five typed counts into QTY, prices
 * the row, records the visit activity, and then inserts or updates the row and closes.
 */
package com.solbetra.eskamobile.Activity.Transaction.SellingOut;

import android.os.Bundle;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSellOutD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.PriceHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FSellOutD1Model;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class SellingOutAddActivity extends BaseActivity {

    /**
     * Detail-row DAO that onSetData uses to check whether a row exists and then insert or update
     * it.
     */
    private FSellOutD1DAOImpl fSellOutD1DAOImpl;

    /**
     * Product master record for the current product code. It supplies unit names, conversion
     * factors, fill flags, the image file name and fallback prices. onSetData reads it again from
     * the DAO before saving.
     */
    private FMasterModel fMasterModel;

    private FPriceDAOImpl fPriceDAOImpl;
    /**
     * Group price read once in onInstance and used only by popupUnit. An empty GHARGA on it means
     * no group price applies, and the master prices are used instead.
     */
    private FPriceModel fPriceModel;


    private SkyAppBar skyAppBar;
    private SkyTextView txtPcodename;

    private ImageView imgProduct;

    /**
     * Each numbered group of views is one unit row: row N shows and edits the count for UNIT N of
     * the product master.
     */
    private ImageView imgAddUnit1;
    private ImageView imgAddUnit2;
    private ImageView imgAddUnit3;
    private ImageView imgAddUnit4;
    private ImageView imgAddUnit5;

    private ImageView imgHelpUnit1;
    private ImageView imgHelpUnit2;
    private ImageView imgHelpUnit3;
    private ImageView imgHelpUnit4;
    private ImageView imgHelpUnit5;

    private ImageView imgMinusUnit1;
    private ImageView imgMinusUnit2;
    private ImageView imgMinusUnit3;
    private ImageView imgMinusUnit4;
    private ImageView imgMinusUnit5;

    private LinearLayout linearUnit1;
    private LinearLayout linearUnit2;
    private LinearLayout linearUnit3;
    private LinearLayout linearUnit4;
    private LinearLayout linearUnit5;

    private SkyTextView txtUnit1;
    private SkyTextView txtUnit2;
    private SkyTextView txtUnit3;
    private SkyTextView txtUnit4;
    private SkyTextView txtUnit5;

    private EditText edUnit1;
    private EditText edUnit2;
    private EditText edUnit3;
    private EditText edUnit4;
    private EditText edUnit5;

    private SkyTextView txtInputQty;
    private SkyTextView txtQty;

    private SkyButton btnSave;

    private TextWatcher textWatcher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sellingoutadd);

        // OVERRIDE
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

        fSellOutD1DAOImpl = new FSellOutD1DAOImpl(getContext());
        // The product code comes from the shared selling-out product object, so that object must
        // be set before this screen opens.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getSellingOutProdListObject().getPCODE());
        fPriceDAOImpl = new FPriceDAOImpl(getContext());
        // Looked up by the parameter price group, the customer price group and the product code,
        // in the same way onSetData looks it up.
        fPriceModel = fPriceDAOImpl.read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), App.getSellingOutProdListObject().getPCODE());

    }

    @Override
    public void onComponent() {

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);

        imgProduct = (ImageView) findViewById(R.id.imgProduct);

        imgAddUnit1 = (ImageView) findViewById(R.id.imgAddUnit1);
        imgAddUnit2 = (ImageView) findViewById(R.id.imgAddUnit2);
        imgAddUnit3 = (ImageView) findViewById(R.id.imgAddUnit3);
        imgAddUnit4 = (ImageView) findViewById(R.id.imgAddUnit4);
        imgAddUnit5 = (ImageView) findViewById(R.id.imgAddUnit5);

        imgHelpUnit1 = (ImageView) findViewById(R.id.imgHelpUnit1);
        imgHelpUnit2 = (ImageView) findViewById(R.id.imgHelpUnit2);
        imgHelpUnit3 = (ImageView) findViewById(R.id.imgHelpUnit3);
        imgHelpUnit4 = (ImageView) findViewById(R.id.imgHelpUnit4);
        imgHelpUnit5 = (ImageView) findViewById(R.id.imgHelpUnit5);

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

        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);

        edUnit1 = (EditText) findViewById(R.id.edUnit1);
        edUnit2 = (EditText) findViewById(R.id.edUnit2);
        edUnit3 = (EditText) findViewById(R.id.edUnit3);
        edUnit4 = (EditText) findViewById(R.id.edUnit4);
        edUnit5 = (EditText) findViewById(R.id.edUnit5);

        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtQty = (SkyTextView) findViewById(R.id.txtQty);

        btnSave = (SkyButton) findViewById(R.id.btnSave);

    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.selling_out));

        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtQty.setText(getTranslation(R.string.qty));

        btnSave.setText(getTranslation(R.string.save));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClose();
            }
        });

        // A unit row is hidden when its unit name is empty or repeats the unit above it, so a
        // product with fewer distinct units shows fewer rows. onFillLayout only ever hides more
        // rows and never shows any again, so a row stays visible only if it passes both this check
        // and the fill-flag check there.
        if (fMasterModel.getUNIT1().contentEquals("")) linearUnit1.setVisibility(View.GONE);

        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) linearUnit2.setVisibility(View.GONE);

        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) linearUnit3.setVisibility(View.GONE);

        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) linearUnit4.setVisibility(View.GONE);

        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) linearUnit5.setVisibility(View.GONE);

        // Each help icon opens popupUnit for its row, which lists the unit price and how the unit
        // converts to smaller units.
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

        imgHelpUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                popupUnit(5);
            }
        });

        imgAddUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Plus and minus keep each count between 0 and 9999. For example, "9999" plus one
                // gives 10000, which goes over the cap, so the field is set back to "9999". The
                // other four unit rows repeat this same pair of listeners.
                int count = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (count > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(count));
                }
            }
        });

        imgMinusUnit1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Minus at "0" gives -1, which is below the floor, so the field stays "0".
                int count = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (count < 0) {
                    edUnit1.setText("0");

                } else {
                    edUnit1.setText(Integer.toString(count));
                }
            }
        });

        imgAddUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (count > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(count));
                }
            }
        });

        imgMinusUnit2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (count < 0) {
                    edUnit2.setText("0");

                } else {
                    edUnit2.setText(Integer.toString(count));
                }
            }
        });

        imgAddUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (count > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(count));
                }
            }
        });

        imgMinusUnit3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (count < 0) {
                    edUnit3.setText("0");

                } else {
                    edUnit3.setText(Integer.toString(count));
                }
            }
        });

        imgAddUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (count > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(count));
                }
            }
        });

        imgMinusUnit4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (count < 0) {
                    edUnit4.setText("0");

                } else {
                    edUnit4.setText(Integer.toString(count));
                }
            }
        });

        imgAddUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (count > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(count));
                }
            }
        });

        imgMinusUnit5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int count = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (count < 0) {
                    edUnit5.setText("0");

                } else {
                    edUnit5.setText(Integer.toString(count));
                }
            }
        });

    }

    @Override
    public void onFillLayout() {
        txtPcodename.setText(App.getSellingOutProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);

        // The image is only requested when the master has a file name. It is loaded from the
        // parameter web address plus a fixed storage path, and the mobile config download-photo
        // flag is passed to the image helper.
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(),
                    App.getfParamModel().getWEBADD() + "/storage/extra/",
                    fMasterModel.getFILE_NEW(),
                    imgProduct,
                    new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());

        // Fill flags pair with units in reverse order: UNIT1 is checked against FILL5, and UNIT5
        // against FILL1. A value of "N" hides that row.
        if (fMasterModel.getUNIT1().contentEquals("") || fMasterModel.getFILL5().contentEquals("N")) linearUnit1.setVisibility(View.GONE);

        if (fMasterModel.getUNIT2().contentEquals("") || fMasterModel.getFILL4().contentEquals("N")) linearUnit2.setVisibility(View.GONE);

        if (fMasterModel.getUNIT3().contentEquals("") || fMasterModel.getFILL3().contentEquals("N")) linearUnit3.setVisibility(View.GONE);

        if (fMasterModel.getUNIT4().contentEquals("") || fMasterModel.getFILL2().contentEquals("N")) linearUnit4.setVisibility(View.GONE);

        if (fMasterModel.getUNIT5().contentEquals("") || fMasterModel.getFILL1().contentEquals("N")) linearUnit5.setVisibility(View.GONE);

        try {
            // XQTY holds the earlier counts as five values split by "/", such as "2/0/1/0/0",
            // which fill the five fields in order. If it has fewer parts, for example "2/0/1",
            // fields 1 to 3 are filled, and the index error at part 3 is caught, so fields 4 and 5
            // keep their layout values.
            String[] xQtyArray = App.getSellingOutProdListObject().getXQTY().split("/");

            edUnit1.setText(xQtyArray[0]);
            edUnit2.setText(xQtyArray[1]);
            edUnit3.setText(xQtyArray[2]);
            edUnit4.setText(xQtyArray[3]);
            edUnit5.setText(xQtyArray[4]);
        } catch (Exception e) {

        }

    }

    /**
     * Its View parameter fits a layout click handler. If saving throws, the result is set to
     * RESULT_CANCELED but the screen stays open, because only the success path calls onClose.
     */
    public void onSave(View v) {

        try {
            onSetData();
        } catch (Exception e) {
            setResult(RESULT_CANCELED);
        }

    }

    /**
     * Joins the five fields with "/", so counts 1, 0, 2, 0, 0 give "1/0/2/0/0". onSetData has
     * already replaced blank fields with "0", so no part is empty.
     */
    private String createXQty() {

        return edUnit1.getText().toString() + "/" +
                edUnit2.getText().toString() + "/" +
                edUnit3.getText().toString() + "/" +
                edUnit4.getText().toString() + "/" +
                edUnit5.getText().toString();
    }

    /**
     * Returns true only when the five counts add up to more than zero. A total of zero, or any
     * exception while reading them, shows the same confirmation dialog and returns false, and the
     * dialog's OK callback takes no further action.
     */
    private boolean onChechXQty() {

        try {
            if ((IntegerHelper.parseInt(edUnit1.getText().toString()) +
                    IntegerHelper.parseInt(edUnit2.getText().toString()) +
                    IntegerHelper.parseInt(edUnit3.getText().toString()) +
                    IntegerHelper.parseInt(edUnit4.getText().toString()) +
                    IntegerHelper.parseInt(edUnit5.getText().toString())) == 0) {


                new MaterialDialog.Builder(getContext())
                        .title(getTranslation(R.string.confirmation))
                        .content(getTranslation(R.string.message_qty_morethan))
                        .positiveText(getTranslation(R.string.ok))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {


                            }
                        })
                        .show();

                return false;
            } else {

                return true;
            }
        } catch (Exception e) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.confirmation))
                    .content(getTranslation(R.string.message_qty_morethan))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {


                        }
                    })
                    .show();
            return false;
        }
    }

    private void onSetData() {

        // Blank or whitespace-only fields become "0" before createXQty runs, so the joined text
        // always has five numeric parts.
        if (edUnit1.getText().toString().trim().equals("")) edUnit1.setText("0");
        if (edUnit2.getText().toString().trim().equals("")) edUnit2.setText("0");
        if (edUnit3.getText().toString().trim().equals("")) edUnit3.setText("0");
        if (edUnit4.getText().toString().trim().equals("")) edUnit4.setText("0");
        if (edUnit5.getText().toString().trim().equals("")) edUnit5.setText("0");

        // The text is captured before validation. If the check fails, the method returns here and
        // nothing is written, the result is left unset, and the screen stays open.
        String mQty = createXQty();

        if (!onChechXQty()) return;

        FSellOutD1Model mFSellOutD1Model = new FSellOutD1Model();

        // The master record is read again from the DAO, so the row is saved with the stored values
        // and not with the copy loaded when the screen opened.
        fMasterModel = new FMasterDAOImpl(getContext()).read(App.getSellingOutProdListObject().getPCODE());

        mFSellOutD1Model.setORDERNO(App.getfSellOutHModel().getORDERNO());
        mFSellOutD1Model.setPCODE(App.getSellingOutProdListObject().getPCODE());

        mFSellOutD1Model.setSLSNO(App.getfParamModel().getSLSNO());

        mFSellOutD1Model.setSPPN(fMasterModel.getPPN());
        mFSellOutD1Model.setSPPNDP(fMasterModel.getPPNDP());

        mFSellOutD1Model.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        mFSellOutD1Model.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        mFSellOutD1Model.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());

        mFSellOutD1Model.setUNIT1(fMasterModel.getUNIT1());
        mFSellOutD1Model.setUNIT2(fMasterModel.getUNIT2());
        mFSellOutD1Model.setUNIT3(fMasterModel.getUNIT3());
        mFSellOutD1Model.setUNIT4(fMasterModel.getUNIT4());
        mFSellOutD1Model.setUNIT5(fMasterModel.getUNIT5());

        // Only the conversion factors for units 2 to 4 are copied onto the row. popupUnit also
        // uses CONVUNIT5 from the master.
        mFSellOutD1Model.setCONVUNIT2(fMasterModel.getCONVUNIT2());
        mFSellOutD1Model.setCONVUNIT3(fMasterModel.getCONVUNIT3());
        mFSellOutD1Model.setCONVUNIT4(fMasterModel.getCONVUNIT4());

        mFSellOutD1Model.setCUSTNO(App.getfCustmstModel().getCUSTNO());

        // QTY is worked out from the typed text and the master's conversions. XQTY is then rebuilt
        // from that QTY by QtyHelper instead of being copied from the typed text, so the stored
        // form comes from the helper.
        mFSellOutD1Model.setQTY(QtyHelper.convertStringToQty5(mQty,fMasterModel));
        mFSellOutD1Model.setXQTY(QtyHelper.convertQtyToXQty5(mFSellOutD1Model.getQTY(), fMasterModel));

        mFSellOutD1Model.setREMARK("");
        mFSellOutD1Model.setFLAG_HARGA("N");

        FPriceModel mFPriceModel = new FPriceModel();
        // The new FPriceModel made on the line above is replaced at once by this DAO read, which
        // uses the same three keys as onInstance.
        mFPriceModel = new FPriceDAOImpl(getContext()).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), App.getSellingOutProdListObject().getPCODE());

        // A non-empty GHARGA means a group price was found, and its five prices, group and price
        // date are used. Otherwise the master's five prices are used, with group "STD" and the
        // parameter transaction date as the price date.
        if (!mFPriceModel.getGHARGA().contentEquals("")) {
            mFSellOutD1Model.setSELLPRICE1(mFPriceModel.getSELPRICE1());
            mFSellOutD1Model.setSELLPRICE2(mFPriceModel.getSELPRICE2());
            mFSellOutD1Model.setSELLPRICE3(mFPriceModel.getSELPRICE3());
            mFSellOutD1Model.setSELLPRICE4(mFPriceModel.getSELPRICE4());
            mFSellOutD1Model.setSELLPRICE5(mFPriceModel.getSELPRICE5());

            mFSellOutD1Model.setGHARGA(mFPriceModel.getGHARGA());
            mFSellOutD1Model.setPRICEDATE(mFPriceModel.getPRICEDATE());
        } else {
            mFSellOutD1Model.setSELLPRICE1(fMasterModel.getSELLPRICE1());
            mFSellOutD1Model.setSELLPRICE2(fMasterModel.getSELLPRICE2());
            mFSellOutD1Model.setSELLPRICE3(fMasterModel.getSELLPRICE3());
            mFSellOutD1Model.setSELLPRICE4(fMasterModel.getSELLPRICE4());
            mFSellOutD1Model.setSELLPRICE5(fMasterModel.getSELLPRICE5());

            mFSellOutD1Model.setGHARGA("STD");
            mFSellOutD1Model.setPRICEDATE(App.getfParamModel().getTRANSDATE());
        }

        // The gross amount comes from the five unit counts in XQTY and the five sell prices.
        // AMOUNT is set equal to it, because every discount field below is set to zero.
        mFSellOutD1Model.setBRUTAMOUNT(PriceHelper.countPrice5(mFSellOutD1Model.getXQTY(), mFSellOutD1Model.getSELLPRICE1(), mFSellOutD1Model.getSELLPRICE2(), mFSellOutD1Model.getSELLPRICE3(), mFSellOutD1Model.getSELLPRICE4(), mFSellOutD1Model.getSELLPRICE5()));
        mFSellOutD1Model.setAMOUNT(mFSellOutD1Model.getBRUTAMOUNT());

        mFSellOutD1Model.setPRODISCPC(0.0);
        mFSellOutD1Model.setRPDISCPC(0.0);
        mFSellOutD1Model.setPRODISCPCKK(0.0);
        mFSellOutD1Model.setRPDISCPCKK(0.0);
        mFSellOutD1Model.setSDISC(0.0);
        mFSellOutD1Model.setSPCP(0.0);
        mFSellOutD1Model.setTRANSTYPE(App.getfCustmstModel().getFLAYPAY());
        mFSellOutD1Model.setPRODISC1(0.0);
        mFSellOutD1Model.setRPDISC1(0.0);
        // QTYS is BELIK minus TOTQTYS from the shared product object. For example, 10 and 4 give
        // 6.
        mFSellOutD1Model.setQTYS(App.getSellingOutProdListObject().getBELIK() - App.getSellingOutProdListObject().getTOTQTYS());

        // The customer's most recent visit report is read and passed to updateFlagActivity before
        // the detail row is written.
        RptVisitAnHModel mRptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());

        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(mRptVisitAnHModel);

        // An existing row with the same order number and product code is updated, and otherwise a
        // new row is inserted. The toast message tells which of the two happened.
        if (fSellOutD1DAOImpl.exist(App.getfSellOutHModel().getORDERNO(), App.getSellingOutProdListObject().getPCODE())) {
            fSellOutD1DAOImpl.update(mFSellOutD1Model);
            SkyToast.success(getContext(), getTranslation(R.string.message_updateddata), Toast.LENGTH_LONG).show();
        } else {
            fSellOutD1DAOImpl.insert(mFSellOutD1Model);
            SkyToast.success(getContext(), getTranslation(R.string.message_datasaved), Toast.LENGTH_LONG).show();
        }

        // RESULT_OK is returned only from this point, after the row has been written.
        setResult(RESULT_OK);
        onClose();
    }

    /**
     * Builds a read-only popup for unit row type, from 1 to 5. It shows the unit price, then, for
     * types below 5, one line for each lower unit that passes the same empty-or-repeated check
     * used to hide rows. Every menu item is disabled, so the popup only shows information.
     */
    private void popupUnit(int type) {

        PopupMenu popupMenu = null;

        if (type == 1) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit1);
            // Prices pair with units in reverse: unit 1 shows SELPRICE5, and unit 5 shows
            // SELPRICE1. As in the save, the master prices stand in when no group price was found.
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE5() : fMasterModel.getSELLPRICE5())))
                    .setEnabled(false);
        } else if (type == 2) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit2);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE4() : fMasterModel.getSELLPRICE4())))
                    .setEnabled(false);
        } else if (type == 3) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit3);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE3() : fMasterModel.getSELLPRICE3())))
                    .setEnabled(false);
        } else if (type == 4) {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit4);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE2() : fMasterModel.getSELLPRICE2())))
                    .setEnabled(false);
        } else {
            popupMenu = new PopupMenu(getContext(), imgHelpUnit5);
            popupMenu.getMenu().add(getTranslation(R.string.message_price, CurrencyHelper.doubleToCurrency(!fPriceModel.getGHARGA().contentEquals("") ? fPriceModel.getSELPRICE1() : fMasterModel.getSELLPRICE1())))
                    .setEnabled(false);
        }

        // Types 1 to 4, which have lower units, get the blank spacer and the conversion heading.
        if (type < 5) {
            popupMenu.getMenu().add("").setEnabled(false);
            popupMenu.getMenu().add(getTranslation(R.string.convertion)).setEnabled(false);
        }

        // Factors multiply down the chain, and unit N steps to the next unit with CONVUNIT(6-N).
        // For example, with CONVUNIT5=4, CONVUNIT4=6 and CONVUNIT3=10, type 1 shows 1 UNIT1 = 4
        // UNIT2, = 24 UNIT3, and = 240 UNIT4. These products use int arithmetic.
        if (type == 1) {
            String u = fMasterModel.getUNIT1();
            int c2 = fMasterModel.getCONVUNIT5();
            int c3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int c4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int c5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1()))
                popupMenu.getMenu().add("1 " + u + " = " + c2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + u + " = " + c3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + u + " = " + c4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + u + " = " + c5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if (type == 2) {
            // Type 2 starts from CONVUNIT4, so with CONVUNIT4=6 and CONVUNIT3=10 it shows 1 UNIT2
            // = 6 UNIT3 and 1 UNIT2 = 60 UNIT4.
            String u = fMasterModel.getUNIT2();
            int c2 = fMasterModel.getCONVUNIT4();
            int c3 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int c4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2()))
                popupMenu.getMenu().add("1 " + u + " = " + c2 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + u + " = " + c3 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + u + " = " + c4 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if (type == 3) {
            String u = fMasterModel.getUNIT3();
            int c2 = fMasterModel.getCONVUNIT3();
            int c3 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3()))
                popupMenu.getMenu().add("1 " + u + " = " + c2 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + u + " = " + c3 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        } else if (type == 4) {
            // Type 4 has one step left, CONVUNIT2 to UNIT5. Type 5 falls through every branch
            // here, so its popup holds only the price line.
            String u = fMasterModel.getUNIT4();
            int c2 = fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4()))
                popupMenu.getMenu().add("1 " + u + " = " + c2 + " " + fMasterModel.getUNIT5()).setEnabled(false);
        }

        popupMenu.show();
    }

    @Override
    public void onClose() {
        // The slide animation is set after finish so it applies to this screen's exit transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
