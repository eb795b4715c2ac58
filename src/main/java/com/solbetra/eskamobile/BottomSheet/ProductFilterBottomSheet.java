/*
 * Builds a bottom-sheet filter panel for a product list and reports every change to a listener.
 * The constructor runs onInstance, onComponent, onComponentController and onFillLayout in that
 * order. onInstance loads categories and product lines and builds the translated labels,
 * onComponent binds the views, onComponentController fills the spinners and wires their select and
 * clear handlers, and onFillLayout lays out toggle chips for product types and programs. Every
 * handler writes into one shared ProductFilterObject and then calls setFilter, which may flip one
 * flag before passing that same object to the listener.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.View;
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

/**
 * Filter state lives only in productFilterObject; views are updated by hand alongside it, so any
 * new control must both change the object and call setFilter to be seen by the listener.
 */
public class ProductFilterBottomSheet extends BaseBottomSheet {

    //region CONSTANTS
    private final int MSL = 0;
    /**
     * Codes MSL to ACTUAL_MTD equal the positions of their labels in productTypes, so for those
     * chips the chip position is the filter code passed to setFilter.
     */
    private final int MSS = 1;
    private final int NEW_PRODUCT = 2;
    private final int HISTORY = 3;
    private final int ORDERED = 4;
    private final int ACTUAL_MTD = 5;
    /**
     * DISCOUNT is also the offset for program chips: program position 0 becomes 6 (DISCOUNT) and
     * position 1 becomes 7 (PROMOTION).
     */
    private final int DISCOUNT = 6;
    private final int PROMOTION = 7;
    /**
     * CP is 8, not 6, because 6 and 7 are taken by the programs; setChipProductType maps the
     * seventh product-type chip, position 6, to this code.
     */
    private final int CP = 8;
    //endregion

    private final boolean isUseOrdered;

    /**
     * When false, the program section is set to GONE and onFillLayout never builds program chips.
     */
    private final boolean isUseProgram;

    /**
     * When false, the ACTUAL_MTD chip is left out during chip layout, as isUseOrdered does for the
     * ORDERED chip.
     */
    private final boolean isUseActualMTD;

    private LinearLayout linearProductType, linearProgram, linearProgramFilter;
    private SkySpinner spinnerBrand, spinnerPrlin, spinnerCategory, spinnerProdSalesCat;
    private SkySpinner spinnerShortBy;
    private SkyTextView txtFilter, txtProductType, txtProgram, txtProductLine, txtClear1, txtBrand, txtClear2, txtCategory, txtClear3, txtProductSortBy, txtClear0;
    private SkyTextView txtProdSalesCat, txtClear4;
    private RelativeLayout relativeClearBrand, relativeClearCategory, relativeClearSortBy, relativeClearPrlin, relativeClearProdSalesCat;

    /**
     * Called from setFilter after every change, always with the same productFilterObject instance.
     */
    private OnSetFilterListerner<ProductFilterObject> onSetFilterListerner;
    /**
     * Created once in onInstance and mutated in place by all handlers, so the listener sees the
     * accumulated state of every control.
     */
    private ProductFilterObject productFilterObject;

    /**
     * Label order must match the filter codes: positions 0 to 5 follow MSL to ACTUAL_MTD and
     * position 6 is CP.
     */
    private String[] productTypes;
    private String[] programs;
    private String[] shortBy;

    /**
     * Starts empty and is replaced with the brands of a product line each time one is picked in
     * spinnerPrlin.
     */
    private ArrayList<FBrandModel> fBrandModels;
    private ArrayList<FPrlinModel> fPrlinModels;
    /**
     * Only one of fPrlinModels and fPrlinPrcModels is filled, depending on App.isUsingPrcTable();
     * the other stays an empty list.
     */
    private ArrayList<FPrlinPrcModel> fPrlinPrcModels;
    private ArrayList<FKategoriModel> fKategoriModels;

    private FBrandDAOImpl fBrandDAOImpl;
    private FPrlinDAOImpl fPrlinDAOImpl;
    private FPrlinPrcDAOImpl fPrlinPrcDAOImpl;
    private FKategoriDAOImpl fKategoriDAOImpl;

    private ArrayAdapter<String> prlinsAdapter, categoriesAdapter, prodSalesCatAdapter;

    /**
     * indexProductType and indexProgram hold the next chip position still to be placed; the width
     * fields hold the summed chip width of the row being built and are reset per row.
     */
    private int indexProductType, indexProgram, widthProductType, widthProgram;

    /**
     * The flags and listener are stored before the setup calls because onComponentController and
     * onFillLayout read isUseProgram and the handlers call the listener. The four calls must keep
     * this order: views must be bound before they are configured, and the data must be loaded
     * before the spinners are filled.
     */
    public ProductFilterBottomSheet(BaseActivity baseActivity, View rootView, View view, int pos, boolean isUseOrdered, boolean isUseProgram, boolean isUseActualMTD, OnSetFilterListerner<ProductFilterObject> listener) {
        super(baseActivity, rootView, view, pos);

        this.onSetFilterListerner = listener;

        this.isUseOrdered = isUseOrdered;

        this.isUseProgram = isUseProgram;

        this.isUseActualMTD = isUseActualMTD;

        onInstance();

        onComponent();

        onComponentController();

        onFillLayout();
    }

    //region OVERRIDE METHODS

    @Override
    public void onInstance() {
        // A single instance for the sheet's lifetime; handlers only change its fields.
        productFilterObject = new ProductFilterObject();

        fBrandModels = new ArrayList<>();
        fPrlinModels = new ArrayList<>();
        fPrlinPrcModels = new ArrayList<>();
        fKategoriModels = new ArrayList<>();

        fBrandDAOImpl = new FBrandDAOImpl(getContext());
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());
        fKategoriDAOImpl = new FKategoriDAOImpl(getContext());

        // All categories are read at once with an empty argument; the category spinner is filled
        // from this list in onComponentController.
        fKategoriModels = fKategoriDAOImpl.readAll("");

        // The product line list comes from one of two tables, and onComponentController branches
        // on the same flag to read the matching list.
        if (App.isUsingPrcTable()) {
            fPrlinPrcModels = fPrlinPrcDAOImpl.readPrlinPrinciple();
        } else {
            fPrlinModels = fPrlinDAOImpl.readPrlinPrinciple();
        }

        // Seven labels; setChipProductType uses the position of each label to pick its filter
        // code.
        productTypes = new String[]{
                getBaseActivity().getTranslation(R.string.msl),
                getBaseActivity().getTranslation(R.string.mss),
                getBaseActivity().getTranslation(R.string.new_product),
                getBaseActivity().getTranslation(R.string.history),
                getBaseActivity().getTranslation(R.string.already_ordered),
                getBaseActivity().getTranslation(R.string.actual_mtd),
                getBaseActivity().getTranslation(R.string.cp)};
        programs = new String[]{
                getBaseActivity().getTranslation(R.string.discount),
                getBaseActivity().getTranslation(R.string.promotion)};
        shortBy = new String[]{
                getBaseActivity().getTranslation(R.string.product_code),
                getBaseActivity().getTranslation(R.string.product_name)
        };
    }

    /**
     * Must run before onComponentController, which dereferences every view bound here.
     */
    @Override
    public void onComponent() {
        //Linear
        linearProductType = findViewById(R.id.linearProductType);
        linearProgram = findViewById(R.id.linearProgram);
        linearProgramFilter = findViewById(R.id.linearProgramFilter);

        //Relative
        relativeClearPrlin = findViewById(R.id.relativeClearPrlin);
        relativeClearBrand = findViewById(R.id.relativeClearBrand);
        relativeClearCategory = findViewById(R.id.relativeClearCategory);

        //Spinner
        spinnerBrand = findViewById(R.id.spinnerBrand);
        spinnerPrlin = findViewById(R.id.spinnerPrlin);
        spinnerCategory = findViewById(R.id.spinnerCategory);
        spinnerShortBy = findViewById(R.id.spinnerShortBy);
        spinnerProdSalesCat = findViewById(R.id.spinnerProdSalesCat);

        //TextView
        txtFilter = findViewById(R.id.txtFilter);
        txtProductType = findViewById(R.id.txtProductType);
        txtProgram = findViewById(R.id.txtProgram);
        txtProductLine = findViewById(R.id.txtProductLine);
        txtClear1 = findViewById(R.id.txtClear1);
        txtBrand = findViewById(R.id.txtBrand);
        txtClear2 = findViewById(R.id.txtClear2);
        txtCategory = findViewById(R.id.txtCategory);
        txtClear3 = findViewById(R.id.txtClear3);
        txtProductSortBy = findViewById(R.id.txtProductSortBy);
        relativeClearSortBy = findViewById(R.id.relativeClearSortBy);
        txtClear0 = findViewById(R.id.txtClear0);
        txtProdSalesCat = findViewById(R.id.txtProdSalesCat);
        relativeClearProdSalesCat = findViewById(R.id.relativeClearProdSalesCat);
        txtClear4 = findViewById(R.id.txtClear4);
    }

    /**
     * Fills each spinner and attaches its handlers; each select handler sets a clear button
     * visible and stores a value, and each clear handler reverses that, both ending with
     * setFilter(-1).
     */
    @Override
    public void onComponentController() {
        //TextView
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

        //Spinner
        List<String> shortbyItems = new ArrayList<>();
        shortbyItems.add(shortBy[0]);
        shortbyItems.add(shortBy[1]);
        // The sort-by handler matches the chosen text against the translated labels, not the
        // position, so these entries must stay equal to those translations.
        ArrayAdapter<String> shortByAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, shortbyItems);
        spinnerShortBy.setAdapter(shortByAdapter);

        List<String> auditItems = new ArrayList<>();
        // The adapter is created over the still-empty auditItems list and the product lines are
        // added to that same list below, so they show up in this spinner.
        prlinsAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, auditItems);
        spinnerPrlin.setAdapter(prlinsAdapter);

        List<String> brandItems = new ArrayList<>();
        // fBrandModels is still empty at this point, so the brand spinner has no items until a
        // product line is chosen.
        for (FBrandModel brandModel : fBrandModels) {
            brandItems.add(brandModel.getBRAND() + " - " + brandModel.getBRANDNAME());
        }

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, brandItems);
        spinnerBrand.setAdapter(brandAdapter);

        // Reads from the same table that onInstance used for the product line list.
        if(App.isUsingPrcTable()){
            // With an empty TEAM_ORIGIN every loaded product line is offered; otherwise only the
            // line whose key is TEAM_ORIGIN is offered.
            if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                for (FPrlinPrcModel model: fPrlinPrcModels) {
                    auditItems.add(model.getPRLIN() + " - " + model.getPRLINAME());
                }
            } else {
                FPrlinPrcModel model = fPrlinPrcDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                // The single line is added only if its PRLIN is non-empty, so the spinner can end
                // up with no entries.
                if (!model.getPRLIN().contentEquals("")) {
                    auditItems.add(model.getPRLIN() + " - " + model.getPRLINAME());
                }
            }
        } else {
            // Same selection as above, using the non-prc table.
            if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                for (FPrlinModel model : fPrlinModels) {
                    auditItems.add(model.getPRLIN() + " - " + model.getPRLINAME());
                }
            } else {
                FPrlinModel model = fPrlinDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                if (!model.getPRLIN().contentEquals(""))
                    auditItems.add(model.getPRLIN() + " - " + model.getPRLINAME());
            }
        }

        spinnerShortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relativeClearSortBy.setVisibility(View.VISIBLE);
                // A selection matching neither label leaves the previous sort value in place.
                if (spinnerShortBy.getText().toString().contentEquals(getBaseActivity().getTranslation(R.string.product_code))) {
                    productFilterObject.setSortBy("PCODE");
                } else if (spinnerShortBy.getText().toString().contentEquals(getBaseActivity().getTranslation(R.string.product_name))) {
                    productFilterObject.setSortBy("PCODENAME");
                }

                spinnerShortBy.clearFocus();

                // -1 matches no filter code, so setFilter only passes the updated object to the
                // listener.
                setFilter(-1);
            }
        });

        // Clearing sets sortBy to the empty string rather than null.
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

        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Picking a product line blanks the brand text and hides its clear button because
                // the brand list is about to be replaced.
                spinnerBrand.setText("");
                relativeClearBrand.setVisibility(View.INVISIBLE);
                relativeClearPrlin.setVisibility(View.VISIBLE);

                // Entries have the form "CODE - NAME", so "P01 - Snacks" stores "P01"; any text
                // after the first " - " is dropped.
                productFilterObject.setPrlin(spinnerPrlin.getText().toString().split(" - ")[0]);

                spinnerPrlin.clearFocus();

                // The listener is notified before the brand list is reloaded below.
                setFilter(-1);

                // Brands are reloaded for the chosen product line code, taken with the same split
                // as above.
                fBrandModels = fBrandDAOImpl.readBrandList(spinnerPrlin.getText().toString().split(" - ")[0]);
                List<String> brandItems = new ArrayList<>();
                for (FBrandModel brandModel : fBrandModels) {
                    brandItems.add(brandModel.getBRAND() + " - " + brandModel.getBRANDNAME());
                }

                ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, brandItems);
                // A fresh adapter replaces the old one, so brands of the previously chosen line no
                // longer show.
                spinnerBrand.setAdapter(brandAdapter);
            }
        });

        // Clearing the product line also clears the brand, since the brand list depends on the
        // line.
        relativeClearPrlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearPrlin.setVisibility(View.INVISIBLE);
                productFilterObject.setPrlin("");
                spinnerPrlin.setText("");
                spinnerPrlin.clearFocus();

                // The listener is called twice in this handler: once after the line is cleared and
                // again after the brand is cleared.
                setFilter(-1);

                relativeClearBrand.setVisibility(View.INVISIBLE);
                productFilterObject.setBrand("");
                spinnerBrand.setText("");

                setFilter(-1);
            }
        });

        spinnerBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relativeClearBrand.setVisibility(View.VISIBLE);

                // Stores only the brand code before " - ", the same way as the product line.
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

        // Entries use KODE - KET, and the select handler stores only the KODE part.
        List<String> categoryItems = new ArrayList<>();
        for (FKategoriModel kategoriModel : fKategoriModels) {
            categoryItems.add(kategoriModel.getKODE() + " - " + kategoriModel.getKET());
        }

        categoriesAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, categoryItems);
        spinnerCategory.setAdapter(categoriesAdapter);

        spinnerCategory.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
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

        // Product Sales Category
        ArrayList<String> prodSalesCatItems = new FMasterDAOImpl(getContext()).readPrmReportName();
        prodSalesCatAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline,prodSalesCatItems);
        spinnerProdSalesCat.setAdapter(prodSalesCatAdapter);

        spinnerProdSalesCat.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relativeClearProdSalesCat.setVisibility(View.VISIBLE);

                // Unlike the other spinners, the whole displayed text is stored, since these
                // entries are not in "CODE - NAME" form.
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

        // Only the section's visibility is set here; onFillLayout checks the same flag before
        // building program chips.
        if (isUseProgram) {
            linearProgramFilter.setVisibility(View.VISIBLE);
        } else {
            linearProgramFilter.setVisibility(View.GONE);
        }
    }

    /**
     * Chip rows are built after layout, because their fit depends on the container's measured
     * width.
     */
    @Override
    public void onFillLayout() {
        // Rows already in the container are removed first; indexProductType is not reset here.
        linearProductType.removeAllViews();
        // Posting defers chip building until after layout, when linearProductType.getWidth() is
        // known; before that it is 0 and every chip would get a row of its own.
        linearProductType.post(new Runnable() {
            @Override
            public void run() {
                // Each call places at least one chip and advances indexProductType, so the loop
                // ends after at most seven calls.
                while (indexProductType < productTypes.length) {
                    setChipProductType(indexProductType);
                }
            }
        });

        // Without the program option no program rows are built, matching the GONE section set in
        // onComponentController.
        if (isUseProgram) {
            linearProgram.removeAllViews();
            linearProgram.post(new Runnable() {
                @Override
                public void run() {
                    // Works like the product type loop, with at most two calls for the two
                    // programs.
                    while (indexProgram < programs.length) {
                        setChipProgram(indexProgram);
                    }
                }
            });
        }
    }
    //endregion

    //region PRIVATE METHODS

    private void setChipProductType(int index) {
        // Builds one horizontal row starting at chip index, which is always accepted, stopping at
        // the first later chip that would overflow the available width.
        DisplayMetrics displaymetrics = new DisplayMetrics();
        // The display size is passed to measure so each chip gets a measured width to compare with
        // the row budget.
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        // One horizontal row; rows are stacked in linearProductType.
        LinearLayout linearChip = new LinearLayout(getContext());
        linearChip.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearChip.setOrientation(LinearLayout.HORIZONTAL);

        // The width sum restarts for each new row.
        widthProductType = 0;
        for (int k = index; k < productTypes.length; k++) {
            // Each chip is a fresh view from the same layout used for program chips.
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_grid_producttype, null);
            final RelativeLayout relativeChip = view.findViewById(R.id.relativeChip);
            final RelativeLayout relativeChipBackground = view.findViewById(R.id.relativeChipBackground);
            final SkyTextView txtTitle = view.findViewById(R.id.txtTitle);
            // the CP chip is the 7th product type but has its own filter code
            final int filterIndex = k == 6 ? CP : k;

            // The click handler flips the chip's look and toggles its flag through
            // setFilter(filterIndex).
            relativeChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The current title colour decides the look: a black title switches to the
                    // primary-colour style, and any other colour switches back to black on a grey
                    // outline with a white fill.
                    if (txtTitle.getTextColors().getDefaultColor() != ContextCompat.getColor(getContext(), R.color.black)) {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
                    } else {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_blue_50)));
                    }

                    // setFilter flips the flag independently of the colour check above.
                    setFilter(filterIndex);
                }
            });

            txtTitle.setText(productTypes[k]);

            // The measured width is read below to decide whether the chip fits in the current row.
            view.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);

            // Fit test against the container's inner width: with 600 px available and 250 px used,
            // a 200 px chip fits (450 <= 600), and a following 200 px chip gives 650 and ends the
            // row. The next call then starts at that chip.
            if (k == index || widthProductType + view.getMeasuredWidth() <= linearProductType.getWidth() - linearProductType.getPaddingLeft() - linearProductType.getPaddingRight()) {
                // The index advances even for chips that are skipped below, so a skipped chip is
                // never offered again.
                indexProductType = k + 1;
                // ORDERED (position 4) and ACTUAL_MTD (position 5) are left out when their options
                // are off; they add no width, so the chips after them can still fill the row.
                if ((k == 4 && !isUseOrdered) || (k == 5 && !isUseActualMTD)) {

                } else {
                    widthProductType += view.getMeasuredWidth();
                    linearChip.addView(view);
                }
            } else {
                break;
            }
        }

        // The finished row is appended below any rows from earlier calls.
        linearProductType.addView(linearChip);
    }

    /**
     * Lays out program chips row by row in the same way as setChipProductType, with no skipped
     * chips and a filter code of position plus DISCOUNT.
     */
    private void setChipProgram(int index) {
        DisplayMetrics displaymetrics = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);

        LinearLayout linearChip = new LinearLayout(getContext());
        linearChip.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        linearChip.setOrientation(LinearLayout.HORIZONTAL);

        widthProgram = 0;
        for (int k = index; k < programs.length; k++) {
            View view = getActivity().getLayoutInflater().inflate(R.layout.new_grid_producttype, null);
            final RelativeLayout relativeChip = view.findViewById(R.id.relativeChip);
            final RelativeLayout relativeChipBackground = view.findViewById(R.id.relativeChipBackground);
            final SkyTextView txtTitle = view.findViewById(R.id.txtTitle);
            // The loop position is copied into a final local so the click handler can use it.
            final int programIndex = k;

            relativeChip.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (txtTitle.getTextColors().getDefaultColor() != ContextCompat.getColor(getContext(), R.color.black)) {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
                    } else {
                        txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                        relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
                        relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_blue_50)));
                    }

                    // Position 0 gives code 6 (DISCOUNT) and position 1 gives 7 (PROMOTION).
                    setFilter(programIndex + DISCOUNT);
                }
            });

            txtTitle.setText(programs[k]);

            view.measure(displaymetrics.widthPixels, displaymetrics.heightPixels);

            // The width budget is taken from linearProductType, the same available width used by
            // the product type rows.
            if (k == index || widthProgram + view.getMeasuredWidth() <= linearProductType.getWidth() - linearProductType.getPaddingLeft() - linearProductType.getPaddingRight()) {
                indexProgram = k + 1;
                widthProgram += view.getMeasuredWidth();
                linearChip.addView(view);
            } else {
                break;
            }
        }

        linearProgram.addView(linearChip);
    }

    //endregion

    //region PUBLIC METHODS

    public void setFilter(int index) {
        // A matching code flips one boolean in productFilterObject; -1 or any other unmatched
        // value changes nothing, and the listener is notified in every case.
        if (index == MSL) {
            productFilterObject.setMsl(!productFilterObject.isMsl());
        } else if (index == MSS) {
            productFilterObject.setMss(!productFilterObject.isMss());
        } else if (index == NEW_PRODUCT) {
            productFilterObject.setNpd(!productFilterObject.isNpd());
        } else if (index == HISTORY) {
            productFilterObject.setHistory(!productFilterObject.isHistory());
        } else if (index == ORDERED) {
            productFilterObject.setOrdered(!productFilterObject.isOrdered());
        } else if (index == ACTUAL_MTD) {
            productFilterObject.setMtd(!productFilterObject.isMtd());
        } else if (index == CP) {
            productFilterObject.setCp(!productFilterObject.isCp());
        } else if (index == DISCOUNT) {
            productFilterObject.setDiscount(!productFilterObject.isDiscount());
        } else if (index == PROMOTION) {
            productFilterObject.setPromo(!productFilterObject.isPromo());
        }

        // The listener always gets the same mutable instance, so it reads the current state at
        // call time.
        onSetFilterListerner.onSetFilter(productFilterObject);
    }

    //endregion
}
