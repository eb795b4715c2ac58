/*
 * Shows the promotions returned by FPromoDispDAOImpl.readAll for the distributor and salesman in
 * App.getfParamModel() and the customer in App.getfCustmstModel(), 30 rows per page. onFillLayout
 * loads the first page. The adapter's load-more callback appends pages at the current list size
 * until one comes back empty. Tapping a row opens ProfilePromoDetailActivity with the tapped
 * model.
 */
package com.solbetra.eskamobile.Activity.Transaction.Profile;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ProfilePromoAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FPromoDispDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FPromoDispModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class ProfilePromoActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private FPromoDispDAOImpl fPromoDispDAOImpl;
    /**
     * fPromoDispModels is the list the adapter was given; fPromoDispSourceModels only holds the
     * latest page fetched by load-more.
     */
    private ArrayList<FPromoDispModel> fPromoDispModels, fPromoDispSourceModels;

    private ProfilePromoAdapter profilePromoAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_profilepromo);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fPromoDispModels = new ArrayList<>();
        fPromoDispSourceModels = new ArrayList<>();
        profilePromoAdapter = new ProfilePromoAdapter(getBaseActivity(), fPromoDispModels);
        fPromoDispDAOImpl = new FPromoDispDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);

        // The title is set here, right after the app bar is found, instead of in
        // onComponentController.
        skyAppBar.setTitle(getTranslation(R.string.promo));
    }

    @Override
    public void onComponentController() {

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(profilePromoAdapter);
        profilePromoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The query and list update run on a later pass of the main thread's queue rather
                // than inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows shown so far, for example 60 after two
                        // full pages, and the limit is 30.
                        fPromoDispSourceModels = fPromoDispDAOImpl.readAll(App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(), fPromoDispModels.size(), 30);
                        if (fPromoDispSourceModels.size() > 0) {
                            fPromoDispModels.addAll(fPromoDispSourceModels);
                            profilePromoAdapter.notifyDataChanged();
                        } else {
                            // An empty page ends paging until onFillLayout re-enables it.
                            profilePromoAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        profilePromoAdapter.setOnItemClickListener(new OnItemClickListener<FPromoDispModel>() {
            @Override
            public void onItemClick(View view, FPromoDispModel object, int position) {
                Intent intent = new Intent(getContext(), ProfilePromoDetailActivity.class);
                // The model travels as a Serializable extra under the key "data", the key
                // ProfilePromoDetailActivity reads.
                intent.putExtra("data", object);
                startActivityWithTransition(intent);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Clears the rows and re-enables paging before loading offset 0, so a list that had run
        // out of pages can page again.
        fPromoDispModels.clear();
        profilePromoAdapter.setMoreDataAvailable(true);
        fPromoDispModels.addAll(fPromoDispDAOImpl.readAll(App.getfParamModel().getDISTID(), App.getfParamModel().getSLSNO(), App.getfCustmstModel().getCUSTNO(),0, 30));
        profilePromoAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys so they count as handled; any other
     * key returns false.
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
