/*
 * Shows a paged list of product advertisements read from the local store through
 * FProductAdsDAOImpl. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, because each step uses what the one before created: the adapter
 * needs the list, and the controller needs the views and the adapter. The adapter is built over
 * fProductAdsModels, so the screen changes that list in place and then calls notifyDataChanged.
 * onFillLayout loads the first page, and the adapter's load-more callback appends later pages.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Advertisement;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.AdvertisementAdapter;
import com.solbetra.eskamobile.DAOImpl.FProductAdsDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FProductAdsModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class AdvertisementActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; it must stay the same instance, because clear and
     * addAll on it are what change the rows shown.
     */
    private ArrayList<FProductAdsModel> fProductAdsModels;
    /**
     * Holds only the page most recently read from the DAO, before it is appended to the shown
     * list.
     */
    private ArrayList<FProductAdsModel> fProductAdsSourceModels;

    private FProductAdsDAOImpl fProductAdsDAOImpl;

    private AdvertisementAdapter advertisementAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_advertisement);


        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fProductAdsModels = new ArrayList<>();
        fProductAdsSourceModels = new ArrayList<>();

        fProductAdsDAOImpl = new FProductAdsDAOImpl(getContext());

        advertisementAdapter = new AdvertisementAdapter(getActivity(), fProductAdsModels);
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(advertisementAdapter);
        advertisementAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting moves the read and the adapter update to a later main-thread turn,
                // outside the adapter's own callback. The offset is the count already shown, so
                // after a first page of 30 rows the next call asks for offset 30, limit 30. An
                // empty page turns load-more off until onFillLayout sets it back.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int aLimitCount = 30;
                        int aOffsetCount = fProductAdsModels.size();
                        fProductAdsSourceModels = fProductAdsDAOImpl.readAll(aOffsetCount, aLimitCount);
                        if (fProductAdsSourceModels.size() > 0) {
                            fProductAdsModels.addAll(fProductAdsSourceModels);
                            advertisementAdapter.notifyDataChanged();
                        } else {
                            advertisementAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {

        // Re-enables paging, which an earlier empty page may have turned off, before the list is
        // rebuilt from offset 0.
        advertisementAdapter.setMoreDataAvailable(true);

        int aLimitCount = 30;
        int aOffsetCount = 0;

        fProductAdsModels.clear();

        fProductAdsSourceModels = fProductAdsDAOImpl.readAll(aOffsetCount, aLimitCount);
        fProductAdsModels.addAll(fProductAdsSourceModels);
        advertisementAdapter.notifyDataChanged();

        // The empty-state view is set here only, from the first page; pages appended later do not
        // change it.
        if (fProductAdsModels.size() > 0) {
            linearEmpty.setVisibility(View.GONE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            onClose();
        }
        // Every menu item is reported as handled, but only the home item closes the screen.
        return true;
    }

    @Override
    public void onClose() {
        finish();
        // The slide animation is applied after finish so the closing screen leaves to the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key presses are consumed by returning true, so the back key
        // does not close this screen; the app bar's left icon does. Other keys are left unhandled.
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
