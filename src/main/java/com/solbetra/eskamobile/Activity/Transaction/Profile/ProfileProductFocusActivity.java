/*
 * Lists the current customer's product rows 30 at a time, read from
 * FMslProductDAOImpl.readNotInAMS3All with the customer number from App.getfCustmstModel() and the
 * MSL id list from App.getProductStatusHelper(). onFillLayout rebuilds the first page from offset
 * 0. The adapter's load-more callback appends further pages, using the current list size as the
 * offset, until a page comes back empty. Each edit in the app bar search box stores the text with
 * App.setFilterKeyword and rebuilds the first page.
 */
package com.solbetra.eskamobile.Activity.Transaction.Profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ProfileProductFocusAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMslProductDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.ProductListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProfileProductFocusActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private SkyTextView txtEmptyProductFocus, txtCustNeverBuy;

    private FMslProductDAOImpl fMslProductDAOImpl;
    /**
     * productListObjects is the list the adapter was given and is only cleared and appended to;
     * productListObjectsSourceModels just holds the last page the DAO returned.
     */
    private ArrayList<ProductListObject> productListObjects, productListObjectsSourceModels;

    private ProfileProductFocusAdapter profileProductFocusAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_profileproductfocus);
        // Order matters: listeners need the adapter and DAO from onInstance and the views from
        // onComponent, and onFillLayout needs all of them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Starts with an empty keyword in the shared App state, so text from an earlier search
        // does not carry into this screen.
        App.setFilterKeyword("");
        productListObjects = new ArrayList<>();
        productListObjectsSourceModels = new ArrayList<>();
        fMslProductDAOImpl = new FMslProductDAOImpl(getContext());
        // The adapter holds the same list instance that onFillLayout and the load-more step later
        // clear and extend.
        profileProductFocusAdapter = new ProfileProductFocusAdapter(getContext(), productListObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);
        linearEmpty = findViewById(R.id.linearEmpty);
        txtEmptyProductFocus = findViewById(R.id.txtEmptyProductFocus);
        txtCustNeverBuy = findViewById(R.id.txtCustNeverBuy);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.product_focus));

        txtEmptyProductFocus.setText(getTranslation(R.string.empty_productfocus));
        txtCustNeverBuy.setText(getTranslation(R.string.message_custneverbought));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, including clearing the box, stores the whole text and reloads from
                // the first page, which also re-enables paging.
                App.setFilterKeyword(s.toString());
                onFillLayout();
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().setElevation(0);
            getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_arrow_back_white_24dp);
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(false);
        }

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(profileProductFocusAdapter);
        profileProductFocusAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The query and list update run on a later pass of the main thread's queue rather
                // than inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Rows already shown give the next offset: with 30 rows loaded, the DAO is
                        // asked for rows from offset 30 with a limit of 30.
                        int size = productListObjects.size();
                        productListObjectsSourceModels = fMslProductDAOImpl.readNotInAMS3All(App.getfCustmstModel().getCUSTNO(), App.getProductStatusHelper().getMslIdListToBreakdown(), size, 30);
                        if (productListObjectsSourceModels.size() > 0) {
                            productListObjects.addAll(productListObjectsSourceModels);
                            profileProductFocusAdapter.notifyDataChanged();
                        } else {
                            // An empty page marks the end, and the adapter stops asking until
                            // onFillLayout sets it back to true.
                            profileProductFocusAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        profileProductFocusAdapter.setMoreDataAvailable(true);
        productListObjects.clear();
        // Always restarts at offset 0 with the same page size of 30 that the load-more step uses.
        productListObjectsSourceModels = fMslProductDAOImpl.readNotInAMS3All(App.getfCustmstModel().getCUSTNO(), App.getProductStatusHelper().getMslIdListToBreakdown(),0, 30);
        productListObjects.addAll(productListObjectsSourceModels);
        profileProductFocusAdapter.notifyDataChanged();
        // The empty panel is hidden when rows were found and shown again when none were.
        if (!productListObjects.isEmpty()) {
            linearEmpty.setVisibility(View.GONE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page each time the activity returns to the foreground, dropping any
        // extra pages loaded before.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys so they count as handled; every other
     * key returns false, so the app bar's left icon is the exit this screen handles itself.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
