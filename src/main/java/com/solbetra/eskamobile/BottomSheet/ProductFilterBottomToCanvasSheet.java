/*
 * Builds a bottom sheet of product filters and sends a shared ProductFilterObject to a listener
 * after each change. The constructor runs four steps in order. onInstance loads category and
 * product-line rows through the DAO classes and builds the translated label arrays, and
 * onComponent binds the views. onComponentController fills the spinners and wires the select and
 * clear handlers, and onFillLayout lays out toggle chips in rows that fit the sheet's width. Each
 * spinner, clear control or chip writes into the same filter object and then calls setFilter,
 * which flips a flag only for chip indices and always notifies the listener. The product lines on
 * offer depend on App's menu code, a form config flag, the current header's PRLIN and the
 * customer's TEAM_ORIGIN.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKategoriDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MFormConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FKategoriModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProductFilterBottomToCanvasSheet extends BaseBottomSheet {

    /**
     * Translated labels. The order of productTypes must match MSL through ITEM_TARGET, and the
     * order of programs must match DISCOUNT and PROMOTION. A chip's position in these arrays
     * becomes its setFilter index.
     */
    private String[] productTypes, programs, shortBy;

    private RelativeLayout relativeClearBrand, relativeClearCategory, relativeClearProdSalesCat, relativeClearSortBy, relativeClearPrlin;
    private LinearLayout linearProgram, linearProductType, linearProgramFilter;
    /**
     * The single filter state that every handler changes. It is created once in onInstance and
     * never reassigned, so the listener receives the same instance on every setFilter call.
     */
    private ProductFilterObject productFilterObject;
    private SkySpinner spinnerBrand, spinnerCategory, spinnerProdSalesCat, spinnerShortBy, spinnerPrlin;
    private SkyTextView txtProductType, txtProgram, txtBrand, txtCategory, txtProductSortBy, txtClear0, txtClear1, txtClear2, txtClear3, txtClear4, txtFilter, txtProdSalesCat, txtProductLine;

    /**
     * Brand rows behind spinnerBrand. The list is empty until a product line is chosen or preset,
     * and is then replaced with readBrandList for that line.
     */
    private ArrayList<FBrandModel> fBrandModels;
    private ArrayList<FPrlinModel> fPrlinModels;
    /**
     * onInstance fills only one of fPrlinModels or fPrlinPrcModels, chosen by App.isUsingPrcTable.
     * The other stays an empty list.
     */
    private ArrayList<FPrlinPrcModel> fPrlinPrcModels;
    private ArrayList<FKategoriModel> fKategoriModels;

    /**
     * Each DAO is created once with the sheet's context and reused by the handlers; for example,
     * fBrandDAOImpl runs on every product-line pick.
     */
    private FBrandDAOImpl fBrandDAOImpl;
    private FPrlinDAOImpl fPrlinDAOImpl;
    private FPrlinPrcDAOImpl fPrlinPrcDAOImpl;
    private FKategoriDAOImpl fKategoriDAOImpl;

    /**
     * prlinsAdapter wraps a list that is filled after the adapter is created, so the adapter must
     * keep that same list instance.
     */
    private ArrayAdapter<String> categoriesAdapter, prodSalesCatAdapter, prlinsAdapter;

    private OnSetFilterListerner<ProductFilterObject> onSetFilterListerner;

    /**
     * Cursors to the next chip to place. setChipProductType and setChipProgram only move them
     * forward, and the loops in onFillLayout stop once a cursor reaches its array's length.
     */
    private int indexProductType;
    private int indexProgram;
    /**
     * Running width of the chips in the row being built; it is reset to zero at the start of each
     * row.
     */
    private int widthProductType;
    private int widthProgram;

    /**
     * Flags fixed at construction. isUseOrdered and isUseActualMTD decide whether the ORDERED and
     * ACTUAL_MTD chips appear. isUseProgram shows or hides the program section and its chips.
     */
    private final boolean isUseOrdered;
    private final boolean isUseProgram;
    private final boolean isUseActualMTD;

    /**
     * Filter indices passed to setFilter. Values 0 to 7 are positions in productTypes, and 8 to 9
     * are positions in programs offset by DISCOUNT. The -1 sent by spinner handlers matches none
     * of them.
     */
    private final int MSL = 0;
    private final int MSS = 1;
    private final int NEW_PRODUCT = 2;
    private final int HISTORY = 3;
    private final int ORDERED = 4;
    private final int ACTUAL_MTD = 5;
    private final int CP = 6;
    private final int ITEM_TARGET = 7;
    private final int DISCOUNT = 8;
    private final int PROMOTION = 9;

    /**
     * The four calls must stay in this order. Views are bound after data is loaded, the handlers
     * and adapters need both, and chip layout needs the label arrays. The listener is stored first
     * because onComponentController already calls setFilter when a header product line is preset.
     */
    public ProductFilterBottomToCanvasSheet(BaseActivity baseActivity, View anchorView, View contentView, int height, boolean isUseOrdered, boolean isUseProgram, boolean isUseActualMTD, OnSetFilterListerner<ProductFilterObject> onSetFilterListerner) {
        super(baseActivity, anchorView, contentView, height);
        this.onSetFilterListerner = onSetFilterListerner;
        this.isUseOrdered = isUseOrdered;
        this.isUseProgram = isUseProgram;
        this.isUseActualMTD = isUseActualMTD;

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Fresh filter state for this sheet; every later handler writes into this one object.
        productFilterObject = new ProductFilterObject();

        fBrandModels = new ArrayList<>();
        fPrlinModels = new ArrayList<>();
        fPrlinPrcModels = new ArrayList<>();
        fKategoriModels = new ArrayList<>();

        fBrandDAOImpl = new FBrandDAOImpl(getContext());
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());
        fKategoriDAOImpl = new FKategoriDAOImpl(getContext());

        // Categories are loaded once here and shown later in spinnerCategory as code and
        // description.
        fKategoriModels = fKategoriDAOImpl.readAll("");

        // Product lines come from one of two tables. Later branches test App.isUsingPrcTable
        // again, so they read the matching list and DAO.
        if (App.isUsingPrcTable()){
            fPrlinPrcModels = fPrlinPrcDAOImpl.readPrlinPrinciple();
        }
        else{
            fPrlinModels = fPrlinDAOImpl.readPrlinPrinciple();
        }

        // Order matters here: index i is the setFilter index of that chip, so item 4 toggles
        // ORDERED and item 5 toggles ACTUAL_MTD.
        productTypes = new String[]{
                getBaseActivity().getTranslation(R.string.msl),
                getBaseActivity().getTranslation(R.string.mss),
                getBaseActivity().getTranslation(R.string.new_product),
                getBaseActivity().getTranslation(R.string.history),
                getBaseActivity().getTranslation(R.string.already_ordered),
                getBaseActivity().getTranslation(R.string.actual_mtd),
                getBaseActivity().getTranslation(R.string.cp),
                getBaseActivity().getTranslation(R.string.item_target),
        };

        // A program chip at position i reports i + DISCOUNT, so position 0 toggles 8 (DISCOUNT)
        // and position 1 toggles 9 (PROMOTION).
        programs = new String[]{
                getBaseActivity().getTranslation(R.string.discount),
                getBaseActivity().getTranslation(R.string.promotion)
        };

        // Sort labels. The sort handler maps the chosen text back to a column key by comparing it
        // with these same translations.
        shortBy = new String[]{
                getBaseActivity().getTranslation(R.string.product_code),
                getBaseActivity().getTranslation(R.string.product_name)
        };

    }

    @Override
    public void onComponent() {

        // Each cast assumes the content view holds a widget of the matching type under that id.
        linearProductType = (LinearLayout) findViewById(R.id.linearProductType);
        linearProgram = (LinearLayout) findViewById(R.id.linearProgram);
        linearProgramFilter = (LinearLayout) findViewById(R.id.linearProgramFilter);

        relativeClearPrlin = (RelativeLayout) findViewById(R.id.relativeClearPrlin);
        relativeClearBrand = (RelativeLayout) findViewById(R.id.relativeClearBrand);
        relativeClearCategory = (RelativeLayout) findViewById(R.id.relativeClearCategory);

        spinnerBrand = (SkySpinner) findViewById(R.id.spinnerBrand);
        spinnerPrlin = (SkySpinner) findViewById(R.id.spinnerPrlin);
        spinnerCategory = (SkySpinner) findViewById(R.id.spinnerCategory);
        spinnerShortBy = (SkySpinner) findViewById(R.id.spinnerShortBy);
        spinnerProdSalesCat = (SkySpinner) findViewById(R.id.spinnerProdSalesCat);

        txtFilter = (SkyTextView) findViewById(R.id.txtFilter);
        txtProductType = (SkyTextView) findViewById(R.id.txtProductType);
        txtProgram = (SkyTextView) findViewById(R.id.txtProgram);

        txtProductLine = (SkyTextView) findViewById(R.id.txtProductLine);
        txtClear1 = (SkyTextView) findViewById(R.id.txtClear1);

        txtBrand = (SkyTextView) findViewById(R.id.txtBrand);
        txtClear2 = (SkyTextView) findViewById(R.id.txtClear2);

        txtCategory = (SkyTextView) findViewById(R.id.txtCategory);
        txtClear3 = (SkyTextView) findViewById(R.id.txtClear3);

        txtProductSortBy = (SkyTextView) findViewById(R.id.txtProductSortBy);
        relativeClearSortBy = (RelativeLayout) findViewById(R.id.relativeClearSortBy);
        txtClear0 = (SkyTextView) findViewById(R.id.txtClear0);

        txtProdSalesCat = (SkyTextView) findViewById(R.id.txtProdSalesCat);
        relativeClearProdSalesCat = (RelativeLayout) findViewById(R.id.relativeClearProdSalesCat);
        txtClear4 = (SkyTextView) findViewById(R.id.txtClear4);

    }

    @Override
    public void onComponentController() {
        txtFilter.setText(getBaseActivity().getTranslation(R.string.filter));
        txtProductType.setText(getBaseActivity().getTranslation(R.string.product_type));
        txtProgram.setText(getBaseActivity().getTranslation(R.string.program));
        txtProductLine.setText(getBaseActivity().getTranslation(R.string.product_line));
        txtClear1.setText(getBaseActivity().getTranslation(R.string.clear));
        spinnerPrlin.setHint(getBaseActivity().getTranslation(R.string.select_productline));
        txtBrand.setText(getBaseActivity().getTranslation(R.string.brand));
        txtClear2.setText(getBaseActivity().getTranslation(R.string.clear));
        spinnerBrand.setHint(getBaseActivity().getTranslation(R.string.select_brand));

        txtCategory.setText(getBaseActivity().getTranslation(R.string.category));
        txtClear3.setText(getBaseActivity().getTranslation(R.string.clear));
        spinnerCategory.setHint(getBaseActivity().getTranslation(R.string.select_category));

        txtProductSortBy.setText(getBaseActivity().getTranslation(R.string.product_sortby));
        spinnerShortBy.setHint(getBaseActivity().getTranslation(R.string.select_sortby));
        txtClear0.setText(getBaseActivity().getTranslation(R.string.clear));

        spinnerProdSalesCat.setHint(getBaseActivity().getTranslation(R.string.select_prodsalescat));
        txtProdSalesCat.setHint(getBaseActivity().getTranslation(R.string.prodsalescat));
        txtClear4.setHint(getBaseActivity().getTranslation(R.string.clear));

        // The sort options are the two entries of shortBy, in the same order.
        List<String> sortBy = new ArrayList<>();
        sortBy.add(shortBy[0]);
        sortBy.add(shortBy[1]);
        ArrayAdapter<String> sortByAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, sortBy);
        spinnerShortBy.setAdapter(sortByAdapter);

        // The adapter is built over prlins before the list is filled below. ArrayAdapter keeps the
        // list it was given, so entries added later in this method appear in the dropdown.
        List<String> prlins = new ArrayList<>();
        prlinsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, prlins);
        spinnerPrlin.setAdapter(prlinsAdapter);

        // At this point fBrandModels is still the empty list from onInstance, so the brand
        // dropdown starts empty until a product line is picked or preset.
        List<String> brands = new ArrayList<>();
        for (FBrandModel fBrandModel : fBrandModels) {
            brands.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
        }
        ArrayAdapter<String> brandsAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, brands);
        spinnerBrand.setAdapter(brandsAdapter);

        // The menu decides the source. M3 uses the order header with TO_CHOOSEPRLIN, and M4 uses
        // the sale header with CANVAS_CHOOSEPRLIN. Any other menu code leaves the product-line
        // list empty.
        if (App.getMenuCode().equals("M3")){ //Order
            // When this config entry is visible, a header that already has a PRLIN locks the list
            // to that one line. Otherwise the lines come from the preloaded list, or from
            // readbyteamorigin when the customer has a TEAM_ORIGIN.
            if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.TO_CHOOSEPRLIN)){
                if (App.getfOrderHModel().getPRLIN().equals("")){
                    if (App.isUsingPrcTable()){
                        // With an empty TEAM_ORIGIN, every line loaded in onInstance is offered.
                        if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                            for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                                prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                            }
                        }
                        else{
                            // This local list shadows the field and holds only the lines that
                            // readbyteamorigin returns for the customer's team origin.
                            List<FPrlinPrcModel> fPrlinPrcModels = new ArrayList<>();
                            fPrlinPrcModels = fPrlinPrcDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN());
                            for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                                prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                            }
                        }
                    }
                    else{
                        if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                            for (FPrlinModel fPrlinModel : fPrlinModels) {
                                prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                            }
                        }
                        else{
                            List<FPrlinModel> fPrlinModels = new ArrayList<>();
                            fPrlinModels = fPrlinDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN());
                            for (FPrlinModel fPrlinModel : fPrlinModels) {
                                prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                            }
                        }
                    }
                }
                else{
                    // The header already names a product line. It is looked up and listed only if
                    // the lookup returns a non-empty PRLIN.
                    FPrlinModel fPrlinModel;
                    FPrlinPrcModel fPrlinPrcModel;
                    if (App.isUsingPrcTable()){
                        fPrlinPrcModel = fPrlinPrcDAOImpl.read(App.getfOrderHModel().getPRLIN());
                        if (!fPrlinPrcModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                        }
                    }
                    else{
                        fPrlinModel = fPrlinDAOImpl.read(App.getfOrderHModel().getPRLIN());
                        if (!fPrlinModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                        }
                    }

                    // This runs only when the lookup above added one entry.
                    if (!prlins.isEmpty()){
                        // Mirrors the spinnerPrlin click handler so the sheet opens with the
                        // header's line already applied. The brand text is cleared, the line code
                        // is stored, the listener is notified, and the brands are reloaded for
                        // that line.
                        spinnerPrlin.setText(prlins.get(0));
                        spinnerBrand.setText("");
                        relativeClearBrand.setVisibility(View.INVISIBLE);
                        relativeClearPrlin.setVisibility(View.VISIBLE);
                        // The stored code is the text before the first " - ": "A1 - Alpha" gives
                        // "A1". A label with no separator is kept whole.
                        productFilterObject.setPrlin(spinnerPrlin.getText().toString().split(" - ")[0]);
                        spinnerPrlin.clearFocus();
                        // Passing -1 toggles no flag; it only sends the updated object to the
                        // listener.
                        setFilter(-1);

                        // The brand list is replaced with the brands of the chosen line and given
                        // a new adapter. The adapter set earlier over the empty list is no longer
                        // used.
                        fBrandModels = fBrandDAOImpl.readBrandList(spinnerPrlin.getText().toString().split(" - ")[0]);
                        List<String> brandss = new ArrayList<>();
                        for (FBrandModel fBrandModel : fBrandModels) {
                            brandss.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
                        }
                        ArrayAdapter<String> brandssAdapters = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, brandss);
                        spinnerBrand.setAdapter(brandssAdapters);
                    }
                }
            }
            else{
                // When the config entry is hidden, all loaded lines are offered if TEAM_ORIGIN is
                // empty. Otherwise one read keyed by the customer's TEAM_ORIGIN adds at most one
                // line.
                if (App.isUsingPrcTable()){
                    if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                        for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                            prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                        }
                    }
                    else{
                        FPrlinPrcModel fPrlinPrcModel;
                        fPrlinPrcModel = fPrlinPrcDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                        if (!fPrlinPrcModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                        }
                    }
                }
                else{
                    if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                        for (FPrlinModel fPrlinModel : fPrlinModels) {
                            prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                        }
                    }
                    else{
                        FPrlinModel fPrlinModel;
                        fPrlinModel = fPrlinDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                        if (!fPrlinModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                        }
                    }
                }
            }
        }
        else if (App.getMenuCode().equals("M4")){ //Canvas
            // The canvas menu follows the same rules as the order menu, but reads PRLIN from the
            // sale header and checks CANVAS_CHOOSEPRLIN.
            if (new MFormConfigDAOImpl(getContext()).isVisible(MFormConfigEnum.CANVAS_CHOOSEPRLIN)){
                if (App.getfJualHModel().getPRLIN().equals("")){
                    if (App.isUsingPrcTable()){
                        if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                            for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                                prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                            }
                        }
                        else{
                            List<FPrlinPrcModel> fPrlinPrcModels = new ArrayList<>();
                            fPrlinPrcModels = fPrlinPrcDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN());
                            for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                                prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                            }
                        }
                    }
                    else{
                        if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                            for (FPrlinModel fPrlinModel : fPrlinModels) {
                                prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                            }
                        }
                        else{
                            List<FPrlinModel> fPrlinModels = new ArrayList<>();
                            fPrlinModels = fPrlinDAOImpl.readbyteamorigin(App.getfCustmstModel().getTEAM_ORIGIN());
                            for (FPrlinModel fPrlinModel : fPrlinModels) {
                                prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                            }
                        }
                    }
                }
                else{
                    FPrlinModel fPrlinModel;
                    FPrlinPrcModel fPrlinPrcModel;

                    if (App.isUsingPrcTable()){
                        fPrlinPrcModel = fPrlinPrcDAOImpl.read(App.getfJualHModel().getPRLIN());
                        if (!fPrlinPrcModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                        }
                    }
                    else{
                        fPrlinModel = fPrlinDAOImpl.read(App.getfJualHModel().getPRLIN());
                        if (!fPrlinModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                        }
                    }

                    // Same preset path as in the order menu: apply the single line, notify the
                    // listener and reload that line's brands.
                    if (!prlins.isEmpty()){
                        spinnerPrlin.setText(prlins.get(0));
                        spinnerBrand.setText("");
                        relativeClearBrand.setVisibility(View.INVISIBLE);
                        relativeClearPrlin.setVisibility(View.VISIBLE);
                        productFilterObject.setPrlin(spinnerPrlin.getText().toString().split(" - ")[0]);
                        spinnerPrlin.clearFocus();
                        setFilter(-1);

                        fBrandModels = fBrandDAOImpl.readBrandList(spinnerPrlin.getText().toString().split(" - ")[0]);
                        List<String> brandss = new ArrayList<>();
                        for (FBrandModel fBrandModel : fBrandModels) {
                            brandss.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
                        }
                        ArrayAdapter<String> brandssAdapters = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, brandss);
                        spinnerBrand.setAdapter(brandssAdapters);
                    }
                }
            }
            else{
                if (App.isUsingPrcTable()){
                    if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                        for (FPrlinPrcModel fPrlinPrcModel : fPrlinPrcModels) {
                            prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                        }
                    }
                    else{
                        FPrlinPrcModel fPrlinPrcModel;
                        fPrlinPrcModel = fPrlinPrcDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                        if (!fPrlinPrcModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                        }
                    }
                }
                else{
                    if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")){
                        for (FPrlinModel fPrlinModel : fPrlinModels) {
                            prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                        }
                    }
                    else{
                        FPrlinModel fPrlinModel;
                        fPrlinModel = fPrlinDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                        if (!fPrlinModel.getPRLIN().contentEquals("")){
                            prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                        }
                    }
                }
            }
        }

        // Maps the shown label back to a sort key by comparing it with the translated strings.
        // Text that matches neither leaves the previous sort key in place, but the listener is
        // still notified.
        spinnerShortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearSortBy.setVisibility(View.VISIBLE);
                if (spinnerShortBy.getText().toString().contentEquals(getBaseActivity().getTranslation(R.string.product_code))){
                    productFilterObject.setSortBy("PCODE");
                }
                else if(spinnerShortBy.getText().toString().contentEquals(getBaseActivity().getTranslation(R.string.product_name))){
                    productFilterObject.setSortBy("PCODENAME");
                }
                spinnerShortBy.clearFocus();
                setFilter(-1);
            }
        });

        // Clearing stores an empty sort key and hides the clear control until a new choice is
        // made.
        relativeClearSortBy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearSortBy.setVisibility(View.INVISIBLE);
                productFilterObject.setSortBy("");
                spinnerShortBy.setText("");
                spinnerShortBy.clearFocus();
                setFilter(-1);
            }
        });

        // Choosing a line first blanks the brand spinner, because the brand options depend on the
        // line. It then stores the line code, notifies the listener and rebuilds the brand adapter
        // from readBrandList.
        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                spinnerBrand.setText("");
                relativeClearBrand.setVisibility(View.INVISIBLE);
                relativeClearPrlin.setVisibility(View.VISIBLE);
                productFilterObject.setPrlin(spinnerPrlin.getText().toString().split(" - ")[0]);
                spinnerPrlin.clearFocus();
                setFilter(-1);

                fBrandModels = fBrandDAOImpl.readBrandList(spinnerPrlin.getText().toString().split(" - ")[0]);
                List<String> brandss = new ArrayList<>();
                for (FBrandModel fBrandModel : fBrandModels) {
                    brandss.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
                }
                ArrayAdapter<String> brandssAdapters = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, brandss);
                spinnerBrand.setAdapter(brandssAdapters);
            }
        });

        // Clearing the line also clears the brand, in both the spinner and the filter object. The
        // listener is notified after each of the two steps.
        relativeClearPrlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearPrlin.setVisibility(View.INVISIBLE);
                productFilterObject.setPrlin("");
                spinnerPrlin.setText("");
                spinnerPrlin.clearFocus();
                setFilter(-1);

                relativeClearBrand.setVisibility(View.INVISIBLE);
                productFilterObject.setBrand("");
                spinnerBrand.setText("");
                setFilter(-1);
            }
        });

        // Only the brand code before " - " is stored: "B7 - Beta" stores "B7".
        spinnerBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearBrand.setVisibility(View.VISIBLE);
                productFilterObject.setBrand(spinnerBrand.getText().toString().split(" - ")[0]);
                spinnerBrand.clearFocus();
                setFilter(-1);
            }
        });

        relativeClearBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearBrand.setVisibility(View.INVISIBLE);
                productFilterObject.setBrand("");
                spinnerBrand.setText("");
                spinnerBrand.clearFocus();
                setFilter(-1);
            }
        });

        // Category items are shown as KODE - KET, and a selection stores KODE through the same
        // split.
        List<String> categories = new ArrayList<>();
        for (FKategoriModel fKategoriModel : fKategoriModels) {
            categories.add(fKategoriModel.getKODE() + " - " + fKategoriModel.getKET());
        }

        categoriesAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, categories);
        spinnerCategory.setAdapter(categoriesAdapter);

        spinnerCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearCategory.setVisibility(View.VISIBLE);
                productFilterObject.setCategory(spinnerCategory.getText().toString().split(" - ")[0]);
                spinnerCategory.clearFocus();
                setFilter(-1);
            }
        });

        relativeClearCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearCategory.setVisibility(View.INVISIBLE);
                productFilterObject.setCategory("");
                spinnerCategory.setText("");
                spinnerCategory.clearFocus();
                setFilter(-1);
            }
        });

        // Report names from the master table become spinner items exactly as returned.
        ArrayList<String> listProdSalesCat = new FMasterDAOImpl(getContext()).readPrmReportName();

        prodSalesCatAdapter = new ArrayAdapter<>(getContext(), R.layout.spinner_list_item_multiline, listProdSalesCat);
        spinnerProdSalesCat.setAdapter(prodSalesCatAdapter);

        spinnerProdSalesCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearProdSalesCat.setVisibility(View.VISIBLE);
                // Unlike brand and category, the full label is stored here, with no split on " -
                // ".
                productFilterObject.setProdSalesCat(spinnerProdSalesCat.getText().toString());
                spinnerProdSalesCat.clearFocus();
                setFilter(-1);
            }
        });

        relativeClearProdSalesCat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearProdSalesCat.setVisibility(View.INVISIBLE);
                productFilterObject.setProdSalesCat("");
                spinnerProdSalesCat.setText("");
                spinnerProdSalesCat.clearFocus();
                setFilter(-1);
            }
        });

        // The program section is shown only when isUseProgram is set; onFillLayout builds program
        // chips only in that case too.
        if (isUseProgram)
            linearProgramFilter.setVisibility(View.VISIBLE);
        else
            linearProgramFilter.setVisibility(View.GONE);

    }

    @Override
    public void onFillLayout() {
        // Rows are built inside a posted Runnable, so the width that setChipProductType reads is
        // taken after construction, once the container has been through layout. Before layout,
        // getWidth() is zero.
        linearProductType.removeAllViews();
        linearProductType.post(new Runnable() {
            @Override
            public void run() {

                // The loop has no increment. Each setChipProductType call adds one row and moves
                // indexProductType past every index it consumed. The first index of a row is
                // always consumed, so the loop ends.
                for (; indexProductType < productTypes.length; ) {
                    setChipProductType(indexProductType);
                }
            }
        });

        if (isUseProgram){
            linearProgram.removeAllViews();
            linearProgram.post(new Runnable() {
                @Override
                public void run() {
                    // The same pattern applies to programs: each setChipProgram call adds one row
                    // and advances indexProgram by at least one.
                    for (; indexProgram < programs.length; ) {
                        setChipProgram(indexProgram);
                    }
                }
            });
        }

    }

    // Adds one row of chips starting at the given index, until the row is full
    private void setChipProductType(int number) {
        // The display metrics supply the values passed to view.measure for each chip below.
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        // A fresh horizontal row that spans the parent's width and wraps its height.
        LinearLayout linearRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearRow.setLayoutParams(layoutParams);
        linearRow.setOrientation(LinearLayout.HORIZONTAL);

        // The row width restarts at zero; the fit test below reads this running total.
        widthProductType = 0;
        for (int i = number; i < productTypes.length; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_grid_producttype, null);

            RelativeLayout relativeChip = (RelativeLayout) view.findViewById(R.id.relativeChip);
            RelativeLayout relativeChipBackground = (RelativeLayout) view.findViewById(R.id.relativeChipBackground);
            SkyTextView txtTitle = (SkyTextView) view.findViewById(R.id.txtTitle);

            // The captured position is the setFilter index, because productTypes follows the MSL
            // through ITEM_TARGET order.
            final int finalI = i;

            relativeChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A chip's on or off state lives only in its text color. Black means off, so a
                    // click turns it primary-colored; any other color turns it back to black.
                    // setFilter then flips the matching flag, so the color and the flag stay in
                    // step only while every toggle goes through this handler.
                    if (txtTitle.getTextColors().getDefaultColor() == ContextCompat.getColor(getContext(), R.color.black)) {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_blue_50)));
                    }
                    else {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
                    }
                    setFilter(finalI);
                }
            });

            txtTitle.setText(productTypes[i]);

            // Measuring the chip before adding it gives the width the fit test needs.
            view.measure(metrics.widthPixels, metrics.heightPixels);

            // A chip that would push the row past the container's inner width ends the row. The
            // widthProductType > 0 guard means a row's first chip is always accepted. Example:
            // with an inner width of 1000 - 20 - 20 = 960 px and chips of 300 px, three chips fit
            // at 900 px. The fourth would reach 1200 px, so the row closes and the next row starts
            // at that index.
            if (
                    widthProductType > 0 && widthProductType + view.getMeasuredWidth() >
                            (
                                    linearProductType.getWidth()
                                            - linearProductType.getPaddingLeft()
                                            - linearProductType.getPaddingRight()
                            )
            ) {
                break;
            } else {
                // The index advances before the skip check, so a hidden chip is still consumed and
                // the next row does not revisit it.
                number++;
                indexProductType = number;

                // ORDERED and ACTUAL_MTD chips are dropped when their flags are off; they add no
                // width and no view.
                if (!isUseOrdered && i == ORDERED)
                    continue;
                else if(!isUseActualMTD && i == ACTUAL_MTD)
                    continue;


                widthProductType = widthProductType + view.getMeasuredWidth();
                linearRow.addView(view);
            }
        }

        // Adding the finished row to the container is what shows it. The posted loop keeps calling
        // this method until all indices are used.
        linearProductType.addView(linearRow);
    }

    /**
     * Fills one row of program chips with the same width test as setChipProductType. Here the
     * index advances only after a chip is added, and no chip is skipped.
     */
    private void setChipProgram(int number) {
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);

        LinearLayout linearRow = new LinearLayout(getContext());
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        linearRow.setLayoutParams(layoutParams);
        linearRow.setOrientation(LinearLayout.HORIZONTAL);

        widthProgram = 0;
        for (int i = number; i < programs.length; i++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_grid_producttype, null);

            RelativeLayout relativeChip = (RelativeLayout) view.findViewById(R.id.relativeChip);
            RelativeLayout relativeChipBackground = (RelativeLayout) view.findViewById(R.id.relativeChipBackground);
            SkyTextView txtTitle = (SkyTextView) view.findViewById(R.id.txtTitle);

            // Offset by DISCOUNT, so position 0 maps to 8 and position 1 maps to 9 in setFilter.
            final int finalI = i + DISCOUNT;

            relativeChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Same color-based toggle as the product-type chips.
                    if (txtTitle.getTextColors().getDefaultColor() == ContextCompat.getColor(getContext(), R.color.black)) {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_blue_50)));
                    }
                    else {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
                    }
                    setFilter(finalI);
                }
            });

            txtTitle.setText(programs[i]);

            view.measure(metrics.widthPixels, metrics.heightPixels);

            if (
                    widthProgram > 0 && widthProgram + view.getMeasuredWidth() >
                            (
                                    linearProductType.getWidth()
                                            - linearProductType.getPaddingLeft()
                                            - linearProductType.getPaddingRight()
                            )
            ) {
                break;
            } else {
                widthProgram = widthProgram + view.getMeasuredWidth();
                linearRow.addView(view);
                number++;
                indexProgram = number;
            }
        }

        linearProgram.addView(linearRow);
    }

    /**
     * Indices 0 to 9 flip one boolean in the filter object. Any other value, such as the -1 sent
     * by spinner and clear handlers, changes nothing in the switch. In both cases the listener is
     * then called with the shared object, so it sees the latest value of every field. Example:
     * clicking the HISTORY chip passes 3, which turns isHistory from false to true before the
     * listener is called.
     */
    public void setFilter(int index) {
        switch (index) {
            case MSL:
                productFilterObject.setMsl(!productFilterObject.isMsl());
                break;
            case MSS:
                productFilterObject.setMss(!productFilterObject.isMss());
                break;
            case NEW_PRODUCT:
                productFilterObject.setNpd(!productFilterObject.isNpd());
                break;
            case HISTORY:
                productFilterObject.setHistory(!productFilterObject.isHistory());
                break;
            case ORDERED:
                productFilterObject.setOrdered(!productFilterObject.isOrdered());
                break;
            case ACTUAL_MTD:
                productFilterObject.setMtd(!productFilterObject.isMtd());
                break;
            case CP:
                productFilterObject.setCp(!productFilterObject.isCp());
                break;
            case ITEM_TARGET:
                productFilterObject.setItemtrgt(!productFilterObject.isItemtrgt());
                break;
            case DISCOUNT:
                productFilterObject.setDiscount(!productFilterObject.isDiscount());
                break;
            case PROMOTION:
                productFilterObject.setPromo(!productFilterObject.isPromo());
                break;
        }

        // onSetFilterListerner must be non-null here. The constructor sets it before any path can
        // reach this call.
        onSetFilterListerner.onSetFilter(productFilterObject);
    }
}
