/*
 * Shows a paged, searchable list of consignment stock grouped by product code for the customer
 * held in App, reading 30 rows at a time from FStockKonsinyasiDAOImpl. onCreate calls onInstance,
 * onComponent, onComponentController and onFillLayout in that order, because the controller wires
 * the views found by onComponent to the adapter built in onInstance. Typing in the search box
 * stores the text as App's filter keyword and reloads the list from offset zero. Scrolling
 * requests the next page at an offset equal to the number of rows already shown. A tapped row's
 * index and model are kept so that onRefreshItemList can re-read just that row.
 */
package com.solbetra.eskamobile.Activity.Transaction.Consignment;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ConsignmentProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FStockKonsinyasiModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ConsignmentProdListActivity extends BaseActivity {

    private LinearLayout linearEmptyConsignment;
    private SkyAppBar skyAppBar;
    private SkyTextView title;
    private SkyTextView brief;
    private RecyclerView recyclerView;
    private ConsignmentProdListAdapter consignmentProdListAdapter;
    /**
     * The adapter holds this same list instance, so it is cleared and appended in place rather
     * than reassigned.
     */
    private ArrayList<FStockKonsinyasiModel> fStockKonsinyasiModels;
    /**
     * Holds the rows returned by the latest query and is replaced on every read.
     */
    private ArrayList<FStockKonsinyasiModel> fStockKonsinyasiSourceModels;

    /**
     * Index of the last tapped row, used both as a list index and as a query offset; it stays 0
     * until a row is tapped.
     */
    private int positionItem;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_consignmentprodlist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fStockKonsinyasiModels = new ArrayList<>();
        fStockKonsinyasiSourceModels = new ArrayList<>();
        consignmentProdListAdapter = new ConsignmentProdListAdapter(this, fStockKonsinyasiModels);
        // Resets the shared keyword before the first load; otherwise the first query would filter
        // by whatever keyword App already held.
        App.setFilterKeyword("");
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        linearEmptyConsignment = findViewById(R.id.linearEmptyConsignment);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.consignment));

        title.setText(getTranslation(R.string.empty_consignment));
        brief.setText(getTranslation(R.string.message_nocosignment));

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
                // Every change to the search text restarts the list from offset 0 through
                // onFillLayout.
                App.setFilterKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));

        recyclerView.setAdapter(consignmentProdListAdapter);
        consignmentProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Runs the query later on the view's message queue instead of inside the listener
                // call.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown; after two full pages the
                        // size is 60, so this reads rows 60 to 89.
                        int index = fStockKonsinyasiModels.size();
                        int limit = 30;
                        fStockKonsinyasiSourceModels = new FStockKonsinyasiDAOImpl(ConsignmentProdListActivity.this).readAllGroupByPcode(
                                App.getfCustmstModel().getCUSTNO(),
                                App.getFilterKeyword(),
                                index, limit);

                        if (fStockKonsinyasiSourceModels.size() > 0) {
                            fStockKonsinyasiModels.addAll(fStockKonsinyasiSourceModels);
                            consignmentProdListAdapter.notifyDataChanged();
                        } else {
                            // An empty page stops further load-more requests until onFillLayout
                            // turns them back on.
                            consignmentProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        consignmentProdListAdapter.setOnItemClickListener(new OnItemClickListener<FStockKonsinyasiModel>() {
            @Override
            public void onItemClick(View itemView, FStockKonsinyasiModel item, int position) {
                positionItem = position;
                App.setfStockKonsinyasiModel(item);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging, since an earlier search may have reached the end of its results.
        consignmentProdListAdapter.setMoreDataAvailable(true);
        fStockKonsinyasiModels.clear();
        fStockKonsinyasiSourceModels = new FStockKonsinyasiDAOImpl(this).readAllGroupByPcode(
                App.getfCustmstModel().getCUSTNO(),
                App.getFilterKeyword(), 0, 30);
        fStockKonsinyasiModels.addAll(fStockKonsinyasiSourceModels);
        consignmentProdListAdapter.notifyDataChanged();

        // Only this first-page load decides the empty panel; a later page coming back empty leaves
        // it unchanged.
        if(fStockKonsinyasiModels.size()>0){
            linearEmptyConsignment.setVisibility(View.GONE);
        }else{
            linearEmptyConsignment.setVisibility(View.VISIBLE);
        }
    }

    // Reloads only the last clicked row from the database
    public void onRefreshItemList(){
        // The tapped position is used as the offset with a limit of 1, so a tap on row 5 reads one
        // row at offset 5 and replaces element 5. This matches only while the keyword and row
        // order are unchanged since the tap.
        fStockKonsinyasiSourceModels = new FStockKonsinyasiDAOImpl(this).
                readAllGroupByPcode(
                    App.getfCustmstModel().getCUSTNO(),
                    App.getFilterKeyword(), positionItem, 1);

        // If the query returns nothing, the row on screen is left as it was.
        if(fStockKonsinyasiSourceModels.size()>0){
            fStockKonsinyasiModels.set(positionItem, fStockKonsinyasiSourceModels.get(0));
            consignmentProdListAdapter.notifyDataChanged();
        }
    }

    @Override
    public void onClose() {
        finish();
        // Plays the slide-out animation pair as this screen closes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so the back key does not close this screen and the app
        // bar's left icon is the way out through onClose.
        if(keyCode == KeyEvent.KEYCODE_CAMERA || keyCode == KeyEvent.KEYCODE_CALL || keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }
}
