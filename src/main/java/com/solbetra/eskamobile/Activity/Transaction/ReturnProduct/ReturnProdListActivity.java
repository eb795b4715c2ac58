/*
 * Shows a paged, searchable and filterable list of products for the return held in App, and opens
 * a quantity screen for a tapped product. Setup waits one second behind a loading panel, after
 * which onInstance, onComponent, onComponentController and onFillLayout run in order. The search
 * keyword and the bottom-sheet filter share one ProductFilterObject, and each change reloads the
 * first 30 rows. Scrolling to the last row appends a null loading row, and two seconds later it is
 * swapped for the next page. After a product is edited, only its row is re-read, and this activity
 * reports RESULT_OK to its caller.
 */
package com.solbetra.eskamobile.Activity.Transaction.ReturnProduct;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ReturnProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ProductFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FReturDModel;
import com.solbetra.eskamobile.Object.ProductFilterObject;
import com.solbetra.eskamobile.Object.ReturnProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ReturnProdListActivity extends BaseActivity
{
    private RecyclerView recyclerView;

    private SkyAppBar skyAppBar;

    private ReturnProdListAdapter returnProdListAdapter;

    /**
     * Rows shared with the adapter; while a page is loading, its last element is a null
     * placeholder.
     */
    private ArrayList<ReturnProdListObject> returnProdListObjects;
    private ArrayList<ReturnProdListObject> returnProdListSourceObjects;
    private FMasterDAOImpl fMasterDAOImpl;

    /**
     * Set as soon as a page load is scheduled and cleared when it ends, so further scroll events
     * do not queue a second load.
     */
    private boolean isLoading;

    /**
     * Filter used by every product read; the search box sets its keyword and the bottom sheet
     * replaces the rest.
     */
    private ProductFilterObject productFilterObject;

    /**
     * Code and list position of the tapped product, kept so onRefreshItem can re-read and replace
     * just that row.
     */
    private String pcodeSelected;
    private int positionSelected;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_returnprodlist);

        // Kept in a local so the delayed Runnable can capture it; the bottom sheet stays hidden
        // until setup has run.
        LinearLayout linearLoading = findViewById(R.id.linearLoading);
        linearLoading.setVisibility(View.VISIBLE);
        findViewById(R.id.bottomSheet).setVisibility(View.INVISIBLE);

        // Every field is still null until this Runnable runs one second later on the thread that
        // created the Handler, here the UI thread.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();

                linearLoading.setVisibility(View.GONE);
                findViewById(R.id.bottomSheet).setVisibility(View.VISIBLE);
            }

        }, 1000);
    }

    @Override
    public void onInstance()
    {
        returnProdListObjects = new ArrayList<>();
        returnProdListSourceObjects = new ArrayList<>();
        fMasterDAOImpl = new FMasterDAOImpl(getContext());
        productFilterObject = new ProductFilterObject();
        returnProdListAdapter = new ReturnProdListAdapter(getBaseActivity(), returnProdListObjects);
    }

    @Override
    public void onComponent()
    {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);

    }

    @Override
    public void onComponentController()
    {
        skyAppBar.setTitle(getTranslation(R.string.rreturn));

        final ProductFilterBottomSheet bottomSheet = new ProductFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack),
                5, false, false, false, new OnSetFilterListerner<ProductFilterObject>()
        {
            @Override
            public void onSetFilter(ProductFilterObject filterObject)
            {
                // Replaces the whole filter object, keeping a keyword typed earlier.
                filterObject.setKeyword(productFilterObject.getKeyword());
                productFilterObject = filterObject;
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                if (bottomSheet.isShow())
                    bottomSheet.hide();
                else
                    bottomSheet.show();
            }
        });

        // Each edit stores the text as the keyword and reloads from the first page.
        skyAppBar.setSearchTextWatcher(new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable)
            {
                productFilterObject.setKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(returnProdListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
        {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState)
            {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy)
            {
                super.onScrolled(recyclerView, dx, dy);
                // Loads more only when idle, when at least 10 rows are shown and when the last
                // fully visible position is the last index, e.g. 30 rows with row 29 fully visible
                // adds a null at 30.
                if (!isLoading)
                {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    if (returnProdListObjects.size() >= 10 && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == returnProdListObjects.size() - 1)
                    {
                        returnProdListObjects.add(null);
                        returnProdListAdapter.notifyItemInserted(returnProdListObjects.size() - 1);

                        new Handler().postDelayed(new Runnable()
                        {
                            @Override
                            public void run()
                            {
                                // Gives up if the list was emptied or its last element is no
                                // longer the placeholder, as happens when onFillLayout reloaded
                                // during the two-second wait.
                                if (returnProdListObjects.isEmpty() || returnProdListObjects.get(returnProdListObjects.size() - 1) != null)
                                {
                                    isLoading = false;
                                    return;
                                }
                                // After removing the placeholder, the size is the offset for the
                                // next read: 30 rows read from offset 30, then the rows returned
                                // are inserted from position 30. An empty read inserts nothing,
                                // and the next scroll to the end tries again.
                                returnProdListObjects.remove(returnProdListObjects.size() - 1);
                                int scrollPositon = returnProdListObjects.size();
                                returnProdListAdapter.notifyItemRemoved(scrollPositon);
                                int currentSize = scrollPositon;
                                returnProdListObjects.addAll(fMasterDAOImpl.readReturnProductList(productFilterObject, App.getfCustmstModel(), App.getfReturHModel().getRETURNO(),
                                        App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                                        App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                                        App.getProductStatusHelper().getPromoKodeListToBreakdown(), currentSize, 30));
                                returnProdListAdapter.notifyItemRangeInserted(currentSize, returnProdListObjects.size() - currentSize);
                                isLoading = false;
                            }

                        }, 2000);

                        // Set after posting but before the Runnable can run, since the Runnable
                        // runs later on the same thread.
                        isLoading = true;
                    }
                }
            }
        });

        // Puts the tapped row and a fresh FReturDModel into App, then remembers its code and
        // position before opening ReturnAddQtyActivity.
        returnProdListAdapter.setOnItemClickListener(new OnItemClickListener<ReturnProdListObject>()
        {
            @Override
            public void onItemClick(View view, ReturnProdListObject modelClicked, int position)
            {
                App.setReturnProdListObject(modelClicked);
                App.setfReturDModel(new FReturDModel());

                positionSelected = position;
                pcodeSelected = App.getReturnProdListObject().getPCODE();

                Intent intent = new Intent(getContext(), ReturnAddQtyActivity.class);
                startActivityWithTransitionForResult(intent, new OnActivityResult()
                {
                    @Override
                    public void onResultOk(Intent intent)
                    {
                        // On OK the edited row is re-read, and this activity's result is set to OK
                        // so its own caller learns something changed.
                        onRefreshItem();
                        setResult(Activity.RESULT_OK);
                    }

                    @Override
                    public void onResultCancel(Intent intent)
                    {

                    }
                });

            }
        });
    }

    @Override
    public void onFillLayout()
    {
        // Replaces the list with the first 30 rows for the current filter. Setting the adapter
        // again makes the RecyclerView rebind everything from the new contents.
        returnProdListObjects.clear();
        returnProdListObjects.addAll(fMasterDAOImpl.readReturnProductList(
                productFilterObject, App.getfCustmstModel(), App.getfReturHModel().getRETURNO(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown(), 0, 30));
        returnProdListAdapter.notifyItemRangeInserted(0, returnProdListObjects.size());
        recyclerView.setAdapter(returnProdListAdapter);
    }

    /**
     * Reads the single product by its code with the same customer, return and status lists as the
     * page reads, then puts it back at positionSelected. That position must still hold the same
     * product when the quantity screen returns.
     */
    public void onRefreshItem()
    {
        ReturnProdListObject returnProdListObject = new FMasterDAOImpl(getContext()).readReturnProdList(
                pcodeSelected, App.getfCustmstModel(), App.getfReturHModel().getRETURNO(),
                App.getProductStatusHelper().getNpdIdListToBreakdown(), App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(), App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown());
        returnProdListObjects.set(positionSelected, returnProdListObject);
        returnProdListAdapter.notifyItemChanged(positionSelected);
    }

    @Override
    public void onClose()
    {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Consumes the camera, call, back and home keys by returning true; every other key returns
     * false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if (keyCode == KeyEvent.KEYCODE_CAMERA)
        {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL)
        {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }
        return false;
    }
}
