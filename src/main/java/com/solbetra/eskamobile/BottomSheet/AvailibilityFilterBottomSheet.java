/*
 * Builds an availability filter in a bottom sheet from three dropdowns: sort by, variant and
 * brand. Sort by offers the translated principle and competitor labels. Picking one clears the
 * variant and brand values, refills both dropdowns from the flavour and brand DAOs for that side,
 * and binds new pick and clear handlers to them. Every pick, clear or sort change writes into one
 * shared AvailibilityFilterObject and passes it to the listener through setFilter. Variant and
 * brand rows are shown as "code - description", and only the code is stored.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FFlavourDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FFlavourModel;
import com.solbetra.eskamobile.Object.AvailibilityFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

public class AvailibilityFilterBottomSheet extends BaseBottomSheet {

    private SkyTextView txtFilter, txtSortby, txtClearSortby,
            txtVariant,txtClearVariant, txtBrand, txtClearBrand;

    private SkySpinner spinnerSortBy, spinnerVariant, spinnerBrand;

    /**
     * Clear buttons are visible only while the matching dropdown holds a chosen value; every path
     * that empties a value hides its button.
     */
    private RelativeLayout relativeClearSortBy, relativeClearVariant,relativeClearBrand;

    private FBrandDAOImpl fBrandDAOImpl;

    private FFlavourDAOImpl fFlavourDAOImpl;

    private FPrlinPrcDAOImpl fPrlinPrcDAOImpl;

    /**
     * Replaced on every sort-by change with the list for the chosen side.
     */
    private ArrayList<FBrandModel> fBrandModels;

    private ArrayList<FFlavourModel> fFlavourModels;

    /**
     * A single instance that lives as long as the sheet; it is mutated in place and the same
     * reference is sent on every change.
     */
    private AvailibilityFilterObject availibilityFilterObject;

    private OnSetFilterListerner<AvailibilityFilterObject> onSetFilterListerner;

    public AvailibilityFilterBottomSheet(BaseActivity baseActivity, View view, View viewBackground, int state, OnSetFilterListerner<AvailibilityFilterObject> onSetFilterListerner) {
        super(baseActivity, view, viewBackground, state);
        this.onSetFilterListerner = onSetFilterListerner;
        // Order matters: onInstance creates the DAOs and filter object, and onComponent binds the
        // views before onComponentController reads or wires them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

    }

    @Override
    public void onInstance() {
        availibilityFilterObject = new AvailibilityFilterObject();
        fBrandModels = new ArrayList<>();
        fFlavourModels = new ArrayList<>();
        fBrandDAOImpl = new FBrandDAOImpl(getContext());

        fFlavourDAOImpl = new FFlavourDAOImpl(getContext());

        fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());

        // These preloaded lists are not put into any adapter here; the fill methods overwrite both
        // fields before the variant and brand dropdowns show any rows.
        fBrandModels = fBrandDAOImpl.readBrandPrinciple();

        fFlavourModels = fFlavourDAOImpl.readAllPrinciple();
    }

    @Override
    public void onComponent() {

        relativeClearSortBy = findViewById(R.id.relativeClearSortBy);
        relativeClearBrand = findViewById(R.id.relativeClearBrand);
        relativeClearVariant = findViewById(R.id.relativeClearVariant);

        spinnerSortBy = findViewById(R.id.spinnerSortBy);
        spinnerVariant = findViewById(R.id.spinnerVariant);
        spinnerBrand = findViewById(R.id.spinnerBrand);

        txtFilter = findViewById(R.id.txtFilter);
        txtSortby = findViewById(R.id.txtSortby);
        txtClearSortby = findViewById(R.id.txtClearSortby);
        txtVariant = findViewById(R.id.txtVariant);
        txtClearVariant = findViewById(R.id.txtClearVariant);
        txtBrand = findViewById(R.id.txtBrand);
        txtClearBrand = findViewById(R.id.txtClearBrand);




    }

    @Override
    public void onComponentController() {

        // Labels and hints come from the activity's translation lookup rather than directly from
        // the string resources.
        txtFilter.setText(getBaseActivity().getTranslation(R.string.filter));
        txtSortby.setText(getBaseActivity().getTranslation(R.string.sortby));
        txtClearSortby.setText(getBaseActivity().getTranslation(R.string.clear));
        txtVariant.setText(getBaseActivity().getTranslation(R.string.variant));
        txtClearVariant.setText(getBaseActivity().getTranslation(R.string.clear));
        txtBrand.setText(getBaseActivity().getTranslation(R.string.brand));
        txtClearBrand.setText(getBaseActivity().getTranslation(R.string.clear));

        spinnerSortBy.setHint(getBaseActivity().getTranslation(R.string.select_sortby));
        spinnerVariant.setHint(getBaseActivity().getTranslation(R.string.select_variant));
        spinnerBrand.setHint(getBaseActivity().getTranslation(R.string.select_brand));

        // principle is final because the anonymous sort-by listener captures it to decide which
        // side was picked; competitor is not captured.
        final String principle = getBaseActivity().getTranslation(R.string.principle);
        String competitor = getBaseActivity().getTranslation(R.string.competitor);

        // Principle is listed first and competitor second, but the click handler compares the
        // displayed text rather than the position i.
        List<String> sortbies = new ArrayList<>();
        sortbies.add(principle);
        sortbies.add(competitor);

        ArrayAdapter<String> sortbyAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, sortbies);


        spinnerSortBy.setAdapter(sortbyAdapter);
        // Until this fires, variant and brand have no adapter, so the sort-by choice is the first
        // step of the filter.
        spinnerSortBy.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                // Old codes are cleared first so that a variant or brand from the other side
                // cannot stay in the filter after switching sides.
                availibilityFilterObject.setVariant("");
                availibilityFilterObject.setBrand("");
                relativeClearVariant.setVisibility(View.INVISIBLE);
                relativeClearBrand.setVisibility(View.INVISIBLE);
                // Any text other than the principle label, normally the competitor label, takes
                // the competitor branch.
                if (spinnerSortBy.getText().toString().contentEquals(principle)) {
                    onFillSpinnerPrinciple();
                } else {
                    onFillSpinnerCompetitor();
                }
                // Reports the reset filter at once, so the listener sees the empty variant and
                // brand even if nothing else is picked.
                setFilter(-1);
            }
        });
    }

    /**
     * Rebuilds both dropdowns for the principle side; each call replaces the earlier item-click
     * and clear handlers, so only the latest set is active.
     */
    private void onFillSpinnerPrinciple() {
        fFlavourModels = new ArrayList<>();
        FFlavourDAOImpl fFlavourDAOImpl = new FFlavourDAOImpl(getContext());
        fFlavourModels = fFlavourDAOImpl.readAllPrinciple();
        List<String> stringsFlavours = new ArrayList<>();

        for (FFlavourModel fFlavourModel : fFlavourModels) {
            // Display format is "KODE - KETERANGAN"; the pick handler splits on " - " to recover
            // the code.
            stringsFlavours.add(fFlavourModel.getKODE() + " - " + fFlavourModel.getKETERANGAN());
        }
        ArrayAdapter<String> flavourAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, stringsFlavours);
        // Clearing the text before swapping the adapter removes the previous side's selection from
        // view.
        spinnerVariant.setText("");
        spinnerVariant.setAdapter(flavourAdapter);



        spinnerVariant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearVariant.setVisibility(View.VISIBLE);
                // Keeps only the text before the first " - ": for example, "A1 - Mint" stores
                // "A1". A code that itself contains " - " would keep only its first part.
                availibilityFilterObject.setVariant(spinnerVariant.getText().toString().split(" - ")[0]);
                spinnerVariant.clearFocus();
                setFilter(-1);
            }
        });
        // Clearing resets the filter value, the visible text and focus together, then reports the
        // change at once.
        relativeClearVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearVariant.setVisibility(View.INVISIBLE);
                availibilityFilterObject.setVariant("");
                spinnerVariant.setText("");
                spinnerVariant.clearFocus();
                setFilter(-1);
            }
        });
        // The brand handlers are installed before the adapter is set; this is harmless because
        // they run only when a row is clicked.
        spinnerBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearBrand.setVisibility(View.VISIBLE);
                availibilityFilterObject.setBrand(spinnerBrand.getText().toString().split(" - ")[0]);
                spinnerBrand.clearFocus();
                setFilter(-1);
            }
        });
        relativeClearBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearBrand.setVisibility(View.INVISIBLE);
                availibilityFilterObject.setBrand("");
                spinnerBrand.setText("");
                spinnerBrand.clearFocus();
                setFilter(-1);
            }
        });

        fBrandModels = new ArrayList<>();
        // Brands are read with the availability-specific principle query, which differs from
        // readBrandPrinciple used in onInstance.
        fBrandModels = fBrandDAOImpl.readBrandAvailibilityPrinciple();
        List<String> strings = new ArrayList<>();
        for (FBrandModel fBrandModel : fBrandModels) {
            // Brand rows follow the same "code - name" format that the brand handler splits on.
            strings.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
        }

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, strings);
        spinnerBrand.setText("");
        spinnerBrand.setAdapter(brandAdapter);


    }

    /**
     * Mirror of onFillSpinnerPrinciple for the competitor side, reading the competitor flavour and
     * brand lists through the DAO fields.
     */
    private void onFillSpinnerCompetitor() {
        fFlavourModels = new ArrayList<>();
        fFlavourModels = fFlavourDAOImpl.readAllCompetitor();
        List<String> stringsFlavours = new ArrayList<>();
        for (FFlavourModel fFlavourModel : fFlavourModels) {
            stringsFlavours.add(fFlavourModel.getKODE() + " - " + fFlavourModel.getKETERANGAN());
        }
        ArrayAdapter<String> flavourAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, stringsFlavours);
        spinnerVariant.setText("");
        spinnerVariant.setAdapter(flavourAdapter);
        spinnerVariant.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearVariant.setVisibility(View.VISIBLE);
                // Same code extraction as on the principle side: the text before the first " - "
                // becomes the variant.
                availibilityFilterObject.setVariant(spinnerVariant.getText().toString().split(" - ")[0]);
                spinnerVariant.clearFocus();
                setFilter(-1);

            }
        });
        relativeClearVariant.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearVariant.setVisibility(View.INVISIBLE);
                availibilityFilterObject.setVariant("");
                spinnerVariant.setText("");
                spinnerVariant.clearFocus();

                setFilter(-1);
            }
        });


        fBrandModels = new ArrayList<>();
        // Competitor brands come from the availability-specific competitor query.
        fBrandModels = fBrandDAOImpl.readBrandAvailibilityCompetitor();
        List<String> strings = new ArrayList<>();
        for (FBrandModel fBrandModel : fBrandModels) {
            strings.add(fBrandModel.getBRAND() + " - " + fBrandModel.getBRANDNAME());
        }

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, strings);
        spinnerBrand.setText("");
        spinnerBrand.setAdapter(brandAdapter);
        spinnerBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                relativeClearBrand.setVisibility(View.VISIBLE);
                // Stores only the brand code taken from the "code - name" display text.
                availibilityFilterObject.setBrand(spinnerBrand.getText().toString().split(" - ")[0]);
                spinnerBrand.clearFocus();
                setFilter(-1);

            }
        });
        relativeClearBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                relativeClearBrand.setVisibility(View.INVISIBLE);
                availibilityFilterObject.setBrand("");
                spinnerBrand.setText("");
                spinnerBrand.clearFocus();

                setFilter(-1);
            }
        });

    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Sends the shared filter object on every call. Because it is the same instance each time, a
     * listener that keeps it will see later edits.
     */
    public void setFilter(int position) {
        onSetFilterListerner.onSetFilter(availibilityFilterObject);
    }
}
