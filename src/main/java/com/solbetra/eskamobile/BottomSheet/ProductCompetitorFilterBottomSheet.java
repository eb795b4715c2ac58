package com.solbetra.eskamobile.BottomSheet;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RelativeLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FBrandDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPrlinPrcDAOImpl;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FBrandModel;
import com.solbetra.eskamobile.Model.FPrlinModel;
import com.solbetra.eskamobile.Model.FPrlinPrcModel;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;
import java.util.List;

import com.rensatia.core.system.library.skyward.palette.SkySpinner;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Bottom sheet for filtering competitor products by product line and brand. Every change sends the
 * same ProductFilterObject to the listener, which mutates it in place.
 */
public class ProductCompetitorFilterBottomSheet extends BaseBottomSheet {

    /**
     * Toggle codes accepted by setFilter. Any other value, such as -1, toggles nothing and only
     * re-sends the filter.
     */
    private final int MSL = 0,
            MSS = 1,
            NEW_PRODUCT = 2,
            HISTORY = 3,
            ORDERED = 4,
            DISCOUNT = 5,
            PROMOTION = 6;
    private RelativeLayout relativeClearPrlin, relativeClearBrand;
    private SkySpinner spinnerBrand, spinnerPrlin;
    private SkyTextView txtFilter, txtPrlin, txtClearPrlin, txtBrand, txtClearBrand;
    private ProductFilterObject productFilterObject;
    private OnSetFilterListerner<ProductFilterObject> onSetFilterListerner;
    private ArrayList<FBrandModel> fBrandModels;
    private ArrayList<FPrlinModel> fPrlinModels;
    private ArrayList<FPrlinPrcModel> fPrlinPrcModels;
    private FBrandDAOImpl fBrandDAOImpl;
    private FPrlinDAOImpl fPrlinDAOImpl;
    private FPrlinPrcDAOImpl fPrlinPrcDAOImpl;
    private ArrayAdapter<String> prlinsAdapter;

    public ProductCompetitorFilterBottomSheet(BaseActivity baseActivity, View view, View view1, int type,
                                              OnSetFilterListerner<ProductFilterObject> onSetFilterListerner) {
        super(baseActivity, view, view1, type);
        this.onSetFilterListerner = onSetFilterListerner;
        // Order matters: onInstance loads the lists and DAOs and onComponent binds the views, and
        // onComponentController reads both.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        productFilterObject = new ProductFilterObject();
        fBrandModels = new ArrayList<>();
        fPrlinModels = new ArrayList<>();
        fPrlinPrcModels = new ArrayList<>();
        fBrandDAOImpl = new FBrandDAOImpl(getContext());
        fPrlinDAOImpl = new FPrlinDAOImpl(getContext());
        fPrlinPrcDAOImpl = new FPrlinPrcDAOImpl(getContext());
        // Replaces the empty list created above with the brand rows from the DAO.
        fBrandModels = fBrandDAOImpl.readBrandPrinciple();
        // Only the product-line list that the spinner reads, by the same flag, is filled.
        if (App.isUsingPrcTable()) {
            fPrlinPrcModels = fPrlinPrcDAOImpl.readPrlinCompetitor();
        } else {
            fPrlinModels = fPrlinDAOImpl.readPrlinCompetitor();
        }
    }

    @Override
    public void onComponent() {

        relativeClearPrlin = (RelativeLayout) findViewById(R.id.relativeClearPrlin);
        relativeClearBrand = (RelativeLayout) findViewById(R.id.relativeClearBrand);
        spinnerBrand = (SkySpinner) findViewById(R.id.spinnerBrand);
        spinnerPrlin = (SkySpinner) findViewById(R.id.spinnerPrlin);
        txtFilter = (SkyTextView) findViewById(R.id.txtFilter);
        txtPrlin = (SkyTextView) findViewById(R.id.txtPrlin);
        txtClearPrlin = (SkyTextView) findViewById(R.id.txtClearPrlin);
        txtBrand = (SkyTextView) findViewById(R.id.txtBrand);
        txtClearBrand = (SkyTextView) findViewById(R.id.txtClearBrand);

    }

    @Override
    public void onFillLayout() {
    }

    @Override
    public void onComponentController() {

        txtFilter.setText(getBaseActivity().getTranslation(R.string.filter));
        txtPrlin.setText(getBaseActivity().getTranslation(R.string.product_line));
        txtClearPrlin.setText(getBaseActivity().getTranslation(R.string.clear));
        spinnerPrlin.setHint(getBaseActivity().getTranslation(R.string.select_productline));

        txtBrand.setText(getBaseActivity().getTranslation(R.string.brand));
        txtClearBrand.setText(getBaseActivity().getTranslation(R.string.clear));
        spinnerBrand.setHint(getBaseActivity().getTranslation(R.string.select_brand));

        ArrayList<String> prlins = new ArrayList<>();
        FPrlinModel fPrlinModel;
        FPrlinPrcModel fPrlinPrcModel;
        /*check if the prc table and the team origin are used*/
        if (App.isUsingPrcTable()) {
            // An empty TEAM_ORIGIN lists every product line. Otherwise only the line read for that
            // team origin is offered.
            if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                for (FPrlinPrcModel fPrlinPrc : fPrlinPrcModels) {
                    // Entries are "CODE - NAME", e.g. "P01 - Soap". The click handler recovers
                    // "P01" by splitting on " - ", so a code must not itself contain " - ".
                    prlins.add(fPrlinPrc.getPRLIN() + " - " + fPrlinPrc.getPRLINAME());
                }
            } else {
                fPrlinPrcModel = fPrlinPrcDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                // A blank PRLIN adds nothing, leaving the spinner with no choices.
                if (!fPrlinPrcModel.getPRLIN().contentEquals("")) {
                    prlins.add(fPrlinPrcModel.getPRLIN() + " - " + fPrlinPrcModel.getPRLINAME());
                }

            }
        } else {
            if (App.getfCustmstModel().getTEAM_ORIGIN().contentEquals("")) {
                for (FPrlinModel fPrlin : fPrlinModels) {
                    prlins.add(fPrlin.getPRLIN() + " - " + fPrlin.getPRLINAME());
                }
            } else {
                fPrlinModel = fPrlinDAOImpl.read(App.getfCustmstModel().getTEAM_ORIGIN());
                if (!fPrlinModel.getPRLIN().contentEquals("")) {
                    prlins.add(fPrlinModel.getPRLIN() + " - " + fPrlinModel.getPRLINAME());
                }
            }
        }

        /*prepare the listitem adapater*/
        prlinsAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, prlins);
        spinnerPrlin.setAdapter(prlinsAdapter);
        spinnerPrlin.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relativeClearPrlin.setVisibility(View.VISIBLE);//set the prlin text to visible so that the user can remove the prlin filter
                // Takes the text before the first " - ", e.g. "P01 - Soap" gives "P01".
                productFilterObject.setPrlin(spinnerPrlin.getText().toString().split(" - ")[0]);//set the cofirmed string to the filter object
                spinnerPrlin.clearFocus();//clear the spinner focus
                // -1 matches no toggle code, so this only pushes the updated product line to the
                // listener.
                setFilter(-1);//set -1 to skip the filter update section. This will automatic update the filter
            }
        });

        relativeClearPrlin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeClearPrlin.setVisibility(View.INVISIBLE);//set to in visible, this will not hide the text where don't want to change the placement layout
                productFilterObject.setPrlin("");//clear the filter prlin
                spinnerPrlin.setText("");//clear the spinner
                spinnerPrlin.clearFocus();//clear the spinner focus
                // The listener is notified twice: first with the product line cleared and the old
                // brand still set, then with both cleared.
                setFilter(-1);//set -1 to skip the filter update section. This will automatic update the filter
                //make sure to clear the brand filter
                relativeClearBrand.setVisibility(View.INVISIBLE);//set to in visible, this will not hide the text where don't want to change the placement layout
                productFilterObject.setBrand("");//clear the filter brand
                spinnerBrand.setText("");//clear the spinner
                setFilter(-1);//set -1 to skip the filter update section. This will automatic update the filter
            }
        });


        /*prepare for available brand*/
        List<String> brands = new ArrayList<>();

        // Brands are the full list from readBrandPrinciple and do not depend on the chosen product
        // line.
        for (FBrandModel brandModel : fBrandModels) {
            brands.add(brandModel.getBRAND() + " - " + brandModel.getBRANDNAME());
        }

        ArrayAdapter<String> brandAdapter = new ArrayAdapter<String>(getContext(), R.layout.spinner_list_item_multiline, brands);
        spinnerBrand.setAdapter(brandAdapter);
        spinnerBrand.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                relativeClearBrand.setVisibility(View.VISIBLE);//set the brand text to visible so that the user can remove the brand filter
                // Same split rule as the product line: "B07 - Acme" gives "B07".
                productFilterObject.setBrand(spinnerBrand.getText().toString().split(" - ")[0]);//set the cofirmed string to the filter object
                spinnerBrand.clearFocus();//clear the spinner focus
                setFilter(-1);//set -1 to skip the filter update section. This will automatic update the filter
            }
        });

        relativeClearBrand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                relativeClearBrand.setVisibility(View.INVISIBLE);//set to in visible, this will not hide the text where don't want to change the placement layout
                productFilterObject.setBrand("");//clear the filter brand
                spinnerBrand.setText("");//clear the spinner
                spinnerBrand.clearFocus();//clear the spinner focus
                setFilter(-1);//set -1 to skip the filter update section. This will automatic update the filter
            }
        });
    }

    /**
     * Codes 0 to 6 flip the matching boolean on the filter. Any other value leaves the flags
     * unchanged. The listener is always called afterwards.
     */
    public void setFilter(int filter) {

        if (filter == MSL) {
            productFilterObject.setMsl(!productFilterObject.isMsl());
        } else if (filter == MSS) {
            productFilterObject.setMss(!productFilterObject.isMss());
        } else if (filter == NEW_PRODUCT) {
            productFilterObject.setNpd(!productFilterObject.isNpd());
        } else if (filter == HISTORY) {
            productFilterObject.setHistory(!productFilterObject.isHistory());
        } else if (filter == ORDERED) {
            productFilterObject.setOrdered(!productFilterObject.isOrdered());
        } else if (filter == DISCOUNT) {
            productFilterObject.setDiscount(!productFilterObject.isDiscount());
        } else if (filter == PROMOTION) {
            productFilterObject.setPromo(!productFilterObject.isPromo());
        }

        // Always the same instance, so a listener that keeps it sees later changes.
        onSetFilterListerner.onSetFilter(productFilterObject);

    }

}
