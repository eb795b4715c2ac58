/*
 * Records a competitor product's normal price, promo price, discount and note for the current
 * customer. The record is stored as one header row plus one detail row per principal product shown
 * in the list. The competitor product, customer and session values come from App getters. onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in order, which loads data,
 * binds views, wires listeners and prefills any saved header. onSave checks the normal price,
 * inserts or updates the header, inserts any missing detail rows and returns RESULT_OK to the
 * caller.
 */
package com.solbetra.eskamobile.Activity.Transaction.PriceComparison;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ProdPrinciplePriceComparisonAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompDDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPriceProdKompHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FPriceProdKompDModel;
import com.solbetra.eskamobile.Model.FPriceProdKompHModel;
import com.solbetra.eskamobile.Object.ProdPrinciplePriceComparisonListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PriceComparisonAddActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private EditText edNormalPrice, edPromoPrice, edDisc, edNote;
    private SkyTextView txtPcode, txtPcodename, txtNormalPrice, txtPromoPrice, txtDiscount,
            txtNote, txtOurProduct;
    private ImageView imgProduct;
    private RecyclerView recyclerView;
    private ProdPrinciplePriceComparisonAdapter prodPrinciplePriceComparisonAdapter;
    /**
     * Loaded once in onInstance and shared with the adapter. onSave iterates this same list, so
     * the detail rows it writes are exactly the rows on screen.
     */
    private ArrayList<ProdPrinciplePriceComparisonListObject> prodPrinciplePriceComparisonListObjects;
    private FMasterDAOImpl fMasterDAOImpl;
    private FPriceProdKompHDAOImpl fPriceProdKompHDAOImpl;
    private FPriceProdKompDDAOImpl fPriceProdKompDDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_pricecomperisonadd);

        // The order matters: the adapter must exist before onComponentController attaches it, and
        // the views must be bound before the later steps use them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        fPriceProdKompHDAOImpl = new FPriceProdKompHDAOImpl(getContext());
        fPriceProdKompDDAOImpl = new FPriceProdKompDDAOImpl(getContext());
        // Reads the principal products tied to the selected competitor PCODE, using the customer's
        // GHARGA value. App.getCompetitorProdListObject() must already be set by the screen that
        // started this activity.
        prodPrinciplePriceComparisonListObjects = fMasterDAOImpl.readProdPrinciplePriceComparisonList(App.getCompetitorProdListObject().getPCODE(), App.getfCustmstModel().getGHARGA());
        prodPrinciplePriceComparisonAdapter = new ProdPrinciplePriceComparisonAdapter(getContext(), prodPrinciplePriceComparisonListObjects);
    }

    @Override
    public void onComponent() {
        edNormalPrice = findViewById(R.id.edNormalPrice);
        edPromoPrice = findViewById(R.id.edPromoPrice);
        edDisc = findViewById(R.id.edDisc);
        edNote = findViewById(R.id.edNote);
        imgProduct = findViewById(R.id.imgProduct);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtPcode = findViewById(R.id.txtPcode);
        txtPcodename = findViewById(R.id.txtPcodename);
        txtNormalPrice = findViewById(R.id.txtNormalPrice);
        txtPromoPrice = findViewById(R.id.txtPromoPrice);
        txtDiscount = findViewById(R.id.txtDiscount);
        txtNote = findViewById(R.id.txtNote);
        txtOurProduct = findViewById(R.id.txtOurProduct);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.price_comparison));
        txtNormalPrice.setText(getTranslation(R.string.normal_price));
        txtPromoPrice.setText(getTranslation(R.string.promo_price));
        txtDiscount.setText(getTranslation(R.string.discount));
        txtNote.setText(getTranslation(R.string.note));
        txtOurProduct.setText(getTranslation(R.string.our_product));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        // The right icon is the only save path, because the hardware back key is consumed in
        // onKeyDown.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onSave();
            }
        });

        // The three watchers below have empty bodies. The typed amounts are only parsed when
        // onSave runs.
        edNormalPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edPromoPrice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        edDisc.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(prodPrinciplePriceComparisonAdapter);
    }

    @Override
    public void onFillLayout() {
        txtPcode.setText(App.getCompetitorProdListObject().getPCODE());
        txtPcodename.setText(App.getCompetitorProdListObject().getPCODENAME());
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD(), App.getCompetitorProdListObject().getFILE_NEW(), imgProduct, new MobileConfigDAOImpl(getContext()).isDownloadFoto());

        // Prefill only happens when a header already exists for this customer and competitor code;
        // otherwise the fields keep their layout defaults.
        if (fPriceProdKompHDAOImpl.isExist(App.getfCustmstModel().getCUSTNO(), App.getCompetitorProdListObject().getPCODE())) {
            FPriceProdKompHModel fPriceProdKompHModel = fPriceProdKompHDAOImpl.read(App.getfCustmstModel().getCUSTNO(), App.getCompetitorProdListObject().getPCODE());
            // Amounts are shown through doubleToCurrency so that onSave can parse the same text
            // back with currencyToDouble.
            edNormalPrice.setText(CurrencyHelper.doubleToCurrency(fPriceProdKompHModel.getHARGA_KOMP_NORMAL()));
            edPromoPrice.setText(CurrencyHelper.doubleToCurrency(fPriceProdKompHModel.getHARGA_KOMP_PROMO()));
            edNote.setText(fPriceProdKompHModel.getNOTE());
            edDisc.setText(CurrencyHelper.doubleToCurrency(fPriceProdKompHModel.getKOMP_DISC()));
        }
    }

    private void onSave() {
        // A normal price that parses to zero or less blocks saving. The dialog's OK callback does
        // nothing, so the screen stays open for correction. Promo price and discount are not
        // checked.
        if (CurrencyHelper.currencyToDouble(edNormalPrice.getText().toString()) <= 0) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_pricemustgreater))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                        }
                    })
                    .show();
        } else {
            // A fresh header is built on each save. Its key fields come from the session param
            // model, the current customer and the selected competitor product.
            FPriceProdKompHModel fPriceProdKompHModel = new FPriceProdKompHModel();
            fPriceProdKompHModel.setRID(App.getfParamModel().getREGION());
            fPriceProdKompHModel.setEID(App.getfParamModel().getENTITY());
            fPriceProdKompHModel.setBID(App.getfParamModel().getDISTID());
            fPriceProdKompHModel.setSLSNO(App.getfParamModel().getSLSNO());
            fPriceProdKompHModel.setTGL(App.getfParamModel().getTRANSDATE());
            fPriceProdKompHModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
            fPriceProdKompHModel.setPCODE_KOMP(App.getCompetitorProdListObject().getPCODE());
            // Commas are stripped before parsing, so a field showing "12,500" is passed on as
            // "12500".
            fPriceProdKompHModel.setHARGA_KOMP_NORMAL(CurrencyHelper.currencyToDouble(edNormalPrice.getText().toString().replace(",", "")));
            fPriceProdKompHModel.setHARGA_KOMP_PROMO(CurrencyHelper.currencyToDouble(edPromoPrice.getText().toString().replace(",", "")));
            fPriceProdKompHModel.setBRAND(App.getCompetitorProdListObject().getBRAND());
            fPriceProdKompHModel.setMG2(App.getCompetitorProdListObject().getMG2());
            fPriceProdKompHModel.setKOMP_DISC(CurrencyHelper.currencyToDouble(edDisc.getText().toString().replace(",", "")));
            fPriceProdKompHModel.setNOTE(edNote.getText().toString().trim());

            // This branch keeps a single header per customer and competitor code. A second save
            // overwrites the first through update instead of adding a row.
            if (fPriceProdKompHDAOImpl.isExist(App.getfCustmstModel().getCUSTNO(), App.getCompetitorProdListObject().getPCODE())) {
                fPriceProdKompHDAOImpl.update(fPriceProdKompHModel);
            } else {
                fPriceProdKompHDAOImpl.insert(fPriceProdKompHModel);
            }

            // One detail row per principal product pairs the competitor code with that product's
            // code and price.
            for (ProdPrinciplePriceComparisonListObject pprice : prodPrinciplePriceComparisonListObjects) {
                FPriceProdKompDModel fPriceProdKompDModel = new FPriceProdKompDModel();
                fPriceProdKompDModel.setRID(App.getfParamModel().getREGION());
                fPriceProdKompDModel.setEID(App.getfParamModel().getENTITY());
                fPriceProdKompDModel.setBID(App.getfParamModel().getDISTID());
                fPriceProdKompDModel.setSLSNO(App.getfParamModel().getSLSNO());
                fPriceProdKompDModel.setTGL(App.getfParamModel().getTRANSDATE());
                fPriceProdKompDModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fPriceProdKompDModel.setPCODE_KOMP(App.getCompetitorProdListObject().getPCODE());
                fPriceProdKompDModel.setPCODE_PRIN(pprice.getPCODE());
                fPriceProdKompDModel.setHARGA_PRIN(pprice.getPRICE());
                // Details are only inserted when missing. A detail that already exists for this
                // customer, competitor code and principal code is left as it was, including its
                // HARGA_PRIN.
                if (!fPriceProdKompDDAOImpl.isExist(App.getfCustmstModel().getCUSTNO(), App.getCompetitorProdListObject().getPCODE(), pprice.getPCODE())) {
                    fPriceProdKompDDAOImpl.insert(fPriceProdKompDModel);
                }
            }

            // RESULT_OK makes the list screen re-read the tapped row and pass OK on to its own
            // caller.
            setResult(RESULT_OK);
            onClose();
        }
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so the closing slide animation replaces the default exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are reported as handled, so they do nothing on this screen.
        // Leaving is therefore only possible through the app bar icons. Every other key returns
        // false without calling super.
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
        return false;
    }

}
