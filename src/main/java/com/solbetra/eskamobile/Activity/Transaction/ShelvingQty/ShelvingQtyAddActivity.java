/*
 * Records shelf quantities plus normal and promo prices for one product under the current shelving
 * header, and stores them as a shelving detail row. onCreate builds the detail record from the
 * header, product, customer and parameter objects held in App, loading the stored row if one
 * exists. It then binds views, wires listeners and fills the form, in that order. Quantity is
 * typed across up to five unit levels, and plus/minus icons keep each level within 0 to 9999.
 * onSave joins the levels into a slash-separated string, checks prices and quantity, inserts or
 * updates the row, links the photo to the header when its file exists, and closes with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.ShelvingQty;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.PhotoViewerActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPriceDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FShelvingQtyHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealRlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ArrayListHelper;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.FPriceModel;
import com.solbetra.eskamobile.Model.FShelvingQtyDModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.EditTextHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ShelvingQtyAddActivity extends BaseActivity {

    /**
     * Each unit level 1 to 5 has an input field, plus and minus icons, a row layout and a label.
     * Help icons exist only for levels 1 to 4, because popupUnit lists conversions to later levels
     * and level 5 has none after it.
     */
    private ImageView imgProduct, imgAddUnit1, imgMinusUnit1, imgAddUnit2, imgMinusUnit2, imgAddUnit3, imgMinusUnit3, imgAddUnit4, imgMinusUnit4, imgAddUnit5, imgMinusUnit5, imgHelpUnit1, imgHelpUnit2, imgHelpUnit3, imgHelpUnit4;
    private EditText edUnit1, edUnit2, edUnit3, edUnit4, edUnit5, edNormalPrice, edPromoPrice;
    private LinearLayout linearUnit1, linearUnit2, linearUnit3, linearUnit4, linearUnit5;
    private SkyTextView txtPcodename, txtPcode, txtStock, txtUnit1, txtUnit2, txtUnit3, txtUnit4, txtUnit5, txtNormalPrice, txtPromoPrice, txtInputQty;
    private SkyAppBar skyAppBar;
    private SkyButton btnSave, btnSdeal;

    /**
     * Set once in onInstance from App.getfMasterModel(). Supplies unit names, conversion factors,
     * FILL flags and the product image name for the whole screen.
     */
    private FMasterModel fMasterModel;
    /**
     * The detail row being edited. It is built in onInstance, filled by onSave and written through
     * FShelvingQtyDDAOImpl, so its key fields must not change between the isExist check and the
     * insert or update.
     */
    FShelvingQtyDModel fShelvingQtyDModel;
    /**
     * File name of the photo, fixed in onInstance. It is looked up in App.getImageFolder() both by
     * the app bar icon and at save time.
     */
    private String photoName;
    /**
     * Only filled when App.isUsingSDeal() is true; otherwise it stays null and the S-deal button
     * passes whatever App.getRelIdList() already holds.
     */
    private ArrayList<String> relIdList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_shelvingqtyadd);
        // The order matters. onInstance sets fMasterModel and fShelvingQtyDModel, which the later
        // steps read. onComponent must bind the views before onComponentController and
        // onFillLayout touch them, or those calls would hit null fields.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterModel = App.getfMasterModel();

        // Start from a blank record keyed by the current header's RAKID, RAKNAME, CUSTNO and TGL
        // plus the product's PCODE, with zero quantity and prices and an empty note. isExist below
        // matches a stored row against this record.
        fShelvingQtyDModel = new FShelvingQtyDModel();
        fShelvingQtyDModel.setRAKID(App.getfShelvingQtyHModel().getRAKID());
        fShelvingQtyDModel.setPCODE(App.getfMasterModel().getPCODE());
        fShelvingQtyDModel.setQTY(0);
        fShelvingQtyDModel.setPRICE_NORMAL(0);
        fShelvingQtyDModel.setPRICE_PROMO(0);
        fShelvingQtyDModel.setNOTE("");
        fShelvingQtyDModel.setRAKNAME(App.getfShelvingQtyHModel().getRAKNAME());
        fShelvingQtyDModel.setCUSTNO(App.getfShelvingQtyHModel().getCUSTNO());
        fShelvingQtyDModel.setTGL_SHELF(App.getfShelvingQtyHModel().getTGL());

        // When a row is already stored, the blank record is swapped for it, so onFillLayout shows
        // the saved prices and onSave's own isExist check leads to an update instead of an insert.
        if (new FShelvingQtyDDAOImpl(this).isExist(fShelvingQtyDModel)) {
            fShelvingQtyDModel = new FShelvingQtyDDAOImpl(this).read(fShelvingQtyDModel.getRAKID(),fShelvingQtyDModel.getRAKNAME(), fShelvingQtyDModel.getCUSTNO(), fShelvingQtyDModel.getTGL_SHELF(), fShelvingQtyDModel.getSHELFINGID(), App.getfMasterModel().getPCODE());
        }

        // The relation ids are flattened to one string in App, because the S-deal button passes
        // them on as a single extra rather than as the list.
        if (App.isUsingSDeal()) {
            relIdList = new MSDealRlsDAOImpl(getContext()).readRelIdList(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel());
            App.setRelIdList(ArrayListHelper.breakDownToString(relIdList));
        }
        // There is one photo name per DISTID, SLSNO, customer and RAKID, so retaking it overwrites
        // the same file. For example, DISTID "D1", SLSNO "S2", CUSTNO "A/01" and RAKID "R3" give
        // "SHELVINGQTY_D1_S2_A01_R3.jpg"; the slash is removed so it cannot act as a path
        // separator.
        photoName = "SHELVINGQTY_" + App.getfParamModel().getDISTID() + "_" + App.getfParamModel().getSLSNO() + "_" +
                App.getfCustmstModel().getCUSTNO().replace("/", "") + "_" + App.getfShelvingQtyHModel().getRAKID() + ".jpg";

    }


    @Override
    public void onComponent() {
        edUnit1 = (EditText) findViewById(R.id.edUnit1);
        edUnit2 = (EditText) findViewById(R.id.edUnit2);
        edUnit3 = (EditText) findViewById(R.id.edUnit3);
        edUnit4 = (EditText) findViewById(R.id.edUnit4);
        edUnit5 = (EditText) findViewById(R.id.edUnit5);

        edNormalPrice = (EditText) findViewById(R.id.edNormalPrice);
        edPromoPrice = (EditText) findViewById(R.id.edPromoPrice);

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

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        txtPcodename = (SkyTextView) findViewById(R.id.txtPcodename);
        txtPcode = (SkyTextView) findViewById(R.id.txtPcode);
        txtStock = (SkyTextView) findViewById(R.id.txtStock);

        txtUnit1 = (SkyTextView) findViewById(R.id.txtUnit1);
        txtUnit2 = (SkyTextView) findViewById(R.id.txtUnit2);
        txtUnit3 = (SkyTextView) findViewById(R.id.txtUnit3);
        txtUnit4 = (SkyTextView) findViewById(R.id.txtUnit4);
        txtUnit5 = (SkyTextView) findViewById(R.id.txtUnit5);
        txtInputQty = (SkyTextView) findViewById(R.id.txtInputQty);
        txtNormalPrice = (SkyTextView) findViewById(R.id.txtNormalPrice);

        txtPromoPrice = (SkyTextView) findViewById(R.id.txtPromoPrice);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
        btnSdeal = (SkyButton) findViewById(R.id.btnSdeal);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.shelving));
        txtNormalPrice.setText(getTranslation(R.string.normal_price));
        txtPromoPrice.setText(getTranslation(R.string.promo_price));
        txtInputQty.setText(getTranslation(R.string.input_qty));
        txtStock.setText(getTranslation(R.string.stock));
        btnSave.setText(getTranslation(R.string.save));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Show the existing rack photo, or open the camera to take one
                String filePathName = App.getImageFolder() + photoName;
                // Neither result callback does anything. Whether a photo was taken or deleted is
                // only learned when onSave checks for the file again.
                File file = new File(filePathName);
                if (file.exists()) {
                    Intent intent = new Intent();
                    intent.putExtra("path", App.getImageFolder());
                    intent.putExtra("fileName", photoName);
                    // The viewer is allowed to delete the photo. After a delete, the next tap on
                    // this icon opens the camera instead.
                    intent.putExtra("canDelete", true);
                    intent.setClass(getContext(), PhotoViewerActivity.class);
                    startActivityForResult(intent, new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                        }

                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                } else {
                    Intent intent = new Intent(getContext(), CameraActivity.class);
                    // The camera gets the target File itself, so a captured picture lands at the
                    // path that onSave and this listener check.
                    intent.putExtra("file", file);
                    startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            }
                    );

                }
            }
        });


        // A unit row is hidden when its unit is empty or repeats the unit just before it, so
        // duplicate levels are not entered twice. onFillLayout may hide more rows later, and no
        // code shows a hidden row again.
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

        // At most one help icon is hidden: the first level that has no distinct unit after it,
        // either because all later units are empty or because the next unit repeats it. For
        // example, UNIT1 "BOX", UNIT2 "PCS" and the rest empty fail the first test, since UNIT2 is
        // set, and then hide imgHelpUnit2.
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

        imgHelpUnit1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(1);
            }
        });
        imgHelpUnit2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(2);
            }
        });
        imgHelpUnit3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(3);
            }
        });
        imgHelpUnit4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                popupUnit(4);
            }
        });

        // Each plus icon adds one and caps at 9999, and each minus icon below subtracts one and
        // floors at 0. For example, 9999 plus one gives 10000, which is written back as "9999",
        // and 0 minus one is written back as "0".
        imgAddUnit1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit1.getText().toString()) + 1;
                if (value > 9999) {
                    edUnit1.setText("9999");
                } else {
                    edUnit1.setText(Integer.toString(value));
                }
            }
        });
        imgMinusUnit1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit1.getText().toString()) - 1;
                if (value < 0) {
                    edUnit1.setText("0");
                } else {
                    edUnit1.setText(Integer.toString(value));
                }
            }
        });
        imgAddUnit2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit2.getText().toString()) + 1;
                if (value > 9999) {
                    edUnit2.setText("9999");
                } else {
                    edUnit2.setText(Integer.toString(value));
                }
            }
        });
        imgMinusUnit2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit2.getText().toString()) - 1;
                if (value < 0) {
                    edUnit2.setText("0");
                } else {
                    edUnit2.setText(Integer.toString(value));
                }
            }
        });
        imgAddUnit3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit3.getText().toString()) + 1;
                if (value > 9999) {
                    edUnit3.setText("9999");
                } else {
                    edUnit3.setText(Integer.toString(value));
                }
            }
        });
        imgMinusUnit3.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit3.getText().toString()) - 1;
                if (value < 0) {
                    edUnit3.setText("0");
                } else {
                    edUnit3.setText(Integer.toString(value));
                }
            }
        });
        imgAddUnit4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit4.getText().toString()) + 1;
                if (value > 9999) {
                    edUnit4.setText("9999");
                } else {
                    edUnit4.setText(Integer.toString(value));
                }
            }
        });
        imgMinusUnit4.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit4.getText().toString()) - 1;
                if (value < 0) {
                    edUnit4.setText("0");
                } else {
                    edUnit4.setText(Integer.toString(value));
                }
            }
        });
        imgAddUnit5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit5.getText().toString()) + 1;
                if (value > 9999) {
                    edUnit5.setText("9999");
                } else {
                    edUnit5.setText(Integer.toString(value));
                }
            }
        });
        imgMinusUnit5.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                int value = IntegerHelper.parseInt(edUnit5.getText().toString()) - 1;
                if (value < 0) {
                    edUnit5.setText("0");
                } else {
                    edUnit5.setText(Integer.toString(value));
                }
            }
        });

        // Both price fields get the currency watcher. onSave strips commas from this text before
        // parsing, so text like "12,500" is read as 12500.
        edNormalPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edNormalPrice));
        edPromoPrice.addTextChangedListener(EditTextHelper.textWatcherOnCurrency(edPromoPrice));

        // Opens the S-deal detail for this product with the relation ids that onInstance stored in
        // App.
        btnSdeal.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(getContext(), SDealQtyDetailActivity.class);
                intent.putExtra("relIdList", App.getRelIdList());
                intent.putExtra("pcode", App.getfMasterModel().getPCODE());
                startActivityWithTransition(intent);
            }
        });

    }

    @Override
    public void onFillLayout() {

        // The name and code shown come from the product-list object in App, not from fMasterModel.
        // setSelected(true) is what lets a marquee-style TextView scroll.
        txtPcodename.setText(App.getShelvingQtyProdListObject().getPCODENAME());
        txtPcodename.setSelected(true);
        txtPcode.setText(App.getShelvingQtyProdListObject().getPCODE());

        // The product image is only requested when FILE_NEW is set. It is fetched from the WEBADD
        // base plus "/storage/extra/", and the last argument passes the mobile config's
        // isDownloadFoto setting.
        if (!fMasterModel.getFILE_NEW().contentEquals("")) {
            ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/storage/extra/", fMasterModel.getFILE_NEW(), imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        }

        txtUnit1.setText(fMasterModel.getUNIT1());
        txtUnit2.setText(fMasterModel.getUNIT2());
        txtUnit3.setText(fMasterModel.getUNIT3());
        txtUnit4.setText(fMasterModel.getUNIT4());
        txtUnit5.setText(fMasterModel.getUNIT5());


        // The FILL flags are paired in reverse order: FILL5 controls unit 1 and FILL1 controls
        // unit 5. A flag of "N" hides that row, on top of the rows already hidden in
        // onComponentController.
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

        // XQTY is the slash-joined string that onSave writes. Any failure is swallowed, so a short
        // or missing value fills only the leading fields. For example, "2/5" sets unit 1 to "2"
        // and unit 2 to "5", and then indexing qty[2] throws and units 3 to 5 keep their current
        // text.
        try {
            String[] qty = App.getShelvingQtyProdListObject().getXQTY().split("/");
            edUnit1.setText(qty[0]);
            edUnit2.setText(qty[1]);
            edUnit3.setText(qty[2]);
            edUnit4.setText(qty[3]);
            edUnit5.setText(qty[4]);

        } catch (Exception e) {

        }
        // Stored prices are doubles cast to int, so any fraction is dropped before display. For
        // example, 12500.75 shows as 12500.
        int NormalValue = (int) fShelvingQtyDModel.getPRICE_NORMAL();
        int PromoValue = (int) fShelvingQtyDModel.getPRICE_PROMO();
        edNormalPrice.setText(Integer.toString(NormalValue));
        edPromoPrice.setText(Integer.toString(PromoValue));
        // Fall back to the product's selling price when no price was stored yet
        FPriceModel fPriceModel = new FPriceModel();
        // The price row is chosen by the parameter price group, the customer price group and
        // PCODE. Each field that is still zero gets SELPRICE1 on its own. For example, stored
        // normal 0 and promo 9000 with SELPRICE1 10000 show normal 10000 and promo 9000.
        fPriceModel = new FPriceDAOImpl(getContext()).read(App.getfParamModel().getGHARGA(), App.getfCustmstModel().getGHARGA(), App.getfMasterModel().getPCODE());
        int BasePrice = (int) fPriceModel.getSELPRICE1();
        if(NormalValue==0){edNormalPrice.setText(Integer.toString(BasePrice));}
        if(PromoValue==0){edPromoPrice.setText(Integer.toString(BasePrice));}

    }

    /**
     * Validates and saves the form. On success it sets RESULT_OK and closes; on a validation
     * failure it only shows a warning and stays open.
     */
    public void onSave(View view) {
        double normalPriceDecimal = 0.0;
        try {
            // Text that cannot be parsed, such as an empty field, leaves the price at 0.0 rather
            // than aborting the save.
            normalPriceDecimal = Double.parseDouble(edNormalPrice.getText().toString().replace(",", ""));
        } catch (Exception e) {

        }
        double promoPriceDecimal = 0.0;
        try {
            promoPriceDecimal = Double.parseDouble(edPromoPrice.getText().toString().replace(",", ""));
        } catch (Exception e) {

        }
        // The row is refused only when both prices are zero. One nonzero price is enough to
        // continue, and nothing has been written to the fields or the database at this point.
        if (normalPriceDecimal == 0 && promoPriceDecimal == 0) {
            new MaterialDialog.Builder(this)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_mustfillpromoprice))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        } else {
            // Blank unit fields are written back as "0", so the joined string always has five
            // numeric parts and the user sees the zeros even if a later check stops the save.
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

            // The five fields are joined in order, for example "1/0/3/0/0". The same format is
            // split in onFillLayout, and QtyHelper converts it into the single QTY value using
            // fMasterModel.
            String qtyXString = edUnit1.getText().toString() + "/" + edUnit2.getText().toString() + "/" + edUnit3.getText().toString() + "/" + edUnit4.getText().toString() + "/" + edUnit5.getText().toString();
            fShelvingQtyDModel.setXQTY(qtyXString);
            fShelvingQtyDModel.setQTY(QtyHelper.convertStringToQty5(qtyXString, fMasterModel));

            // When the ShelvingQtyNol setting is off, a total quantity of zero or less stops the
            // save with a warning. The return also skips the photo link and keeps the screen open.
            if (!new MobileConfigDAOImpl(getContext()).ShelvingQtyNol()) {
                if (fShelvingQtyDModel.getQTY() <= 0) {
                    new MaterialDialog.Builder(this)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_shelvingnotcomplete))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            })
                            .show();
                    return;
                }
            }

            // With ShelvingQtyNol on, the row is saved whatever the quantity, including zero.
            // Prices and the header's GROUPOUT and GROUPNAME are copied in first, then isExist
            // picks update or insert.
            if (new MobileConfigDAOImpl(getContext()).ShelvingQtyNol()) {
                fShelvingQtyDModel.setPRICE_NORMAL(normalPriceDecimal);
                fShelvingQtyDModel.setPRICE_PROMO(promoPriceDecimal);
                fShelvingQtyDModel.setGROUPOUT(App.getfShelvingQtyHModel().getGROUPOUT());
                fShelvingQtyDModel.setGROUPNAME(App.getfShelvingQtyHModel().getGROUPNAME());
                if (new FShelvingQtyDDAOImpl(this).isExist(fShelvingQtyDModel)) {
                    new FShelvingQtyDDAOImpl(this).update(fShelvingQtyDModel);
                } else {
                    new FShelvingQtyDDAOImpl(this).insert(fShelvingQtyDModel);
                }
            } else {
                // In this branch the earlier check has already returned on a quantity of zero or
                // less, so the row is saved here exactly as in the branch above.
                if (fShelvingQtyDModel.getQTY() > 0) {
                    fShelvingQtyDModel.setPRICE_NORMAL(normalPriceDecimal);
                    fShelvingQtyDModel.setPRICE_PROMO(promoPriceDecimal);
                    fShelvingQtyDModel.setGROUPOUT(App.getfShelvingQtyHModel().getGROUPOUT());
                    fShelvingQtyDModel.setGROUPNAME(App.getfShelvingQtyHModel().getGROUPNAME());
                    if (new FShelvingQtyDDAOImpl(this).isExist(fShelvingQtyDModel)) {
                        new FShelvingQtyDDAOImpl(this).update(fShelvingQtyDModel);
                    } else {
                        new FShelvingQtyDDAOImpl(this).insert(fShelvingQtyDModel);
                    }
                }

            }


            // The header is linked to the photo only when the file is actually present, so a
            // deleted or never-taken photo leaves the header as it was.
            if (FileHelper.exists(App.getImageFolder(), photoName)) {
                new FShelvingQtyHDAOImpl(getContext()).update(App.getfShelvingQtyHModel(),photoName);
            }
            setResult(RESULT_OK);
            onClose();
        }
    }


    /**
     * Shows a read-only popup listing how many units of each later, distinct, non-empty level one
     * unit at level 'from' equals.
     */
    private void popupUnit(int from) {
        // The popup is anchored on the help icon that was tapped. The
        // first item is a disabled header.
        PopupMenu popup = new PopupMenu(getContext(), from == 2 ? imgHelpUnit2 : from == 3 ? imgHelpUnit3 : from == 4 ? imgHelpUnit4 : imgHelpUnit1);
        // Every item is disabled, so the popup only shows information and tapping it selects
        // nothing.
        popup.getMenu().add(R.string.convertion).setEnabled(false);

        if (from == 1) {
            String unitName = fMasterModel.getUNIT1();
            // Factors multiply from CONVUNIT5 downward, one factor per level stepped past. For
            // example, with CONVUNIT5 = 12 and CONVUNIT4 = 10 and units BOX, PACK, PCS, the popup
            // shows "1 BOX = 12 PACK" and "1 BOX = 120 PCS".
            int unitConversion2 = fMasterModel.getCONVUNIT5();
            int unitConversion3 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4();
            int unitConversion4 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int unitConversion5 = fMasterModel.getCONVUNIT5() * fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            // The same empty-or-repeat test used to hide rows also keeps duplicate levels out of
            // the list.
            if (!fMasterModel.getUNIT2().contentEquals("") && !fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT1())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion2 + " " + fMasterModel.getUNIT2()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (from == 2) {
            String unitName = fMasterModel.getUNIT2();
            // Level 2 starts at CONVUNIT4, one factor further along than level 1. Levels 3 and 4
            // below each drop one more factor.
            int unitConversion3 = fMasterModel.getCONVUNIT4();
            int unitConversion4 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3();
            int unitConversion5 = fMasterModel.getCONVUNIT4() * fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();

            if (!fMasterModel.getUNIT3().contentEquals("") && !fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT2())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion3 + " " + fMasterModel.getUNIT3()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (from == 3) {
            String unitName = fMasterModel.getUNIT3();
            int unitConversion4 = fMasterModel.getCONVUNIT3();
            int unitConversion5 = fMasterModel.getCONVUNIT3() * fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT4().contentEquals("") && !fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT3())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion4 + " " + fMasterModel.getUNIT4()).setEnabled(false);
            }
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        } else if (from == 4) {
            String unitName = fMasterModel.getUNIT4();
            int unitConversion5 = fMasterModel.getCONVUNIT2();
            if (!fMasterModel.getUNIT5().contentEquals("") && !fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT4())) {
                popup.getMenu().add("1 " + unitName + " = " + unitConversion5 + " " + fMasterModel.getUNIT5()).setEnabled(false);
            }
        }
        popup.show();
    }

    @Override
    public void onClose() {
        // This finishes the screen with a left-to-right slide, and it is the exit used by both the
        // app bar's left icon and a successful save.
        this.finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow hardware keys so the screen is only left through the app bar
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key. Every other key returns false, which reports it as
        // unhandled without calling the superclass handler.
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
