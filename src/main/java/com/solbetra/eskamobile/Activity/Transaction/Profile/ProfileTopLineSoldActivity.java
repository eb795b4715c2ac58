/*
 * Lists the customer's line-sold rows from FKplDAOImpl.readProfileLineSoldList, 30 at a time,
 * filtered by the search keyword kept in App. The keyword is reset when the screen is created and
 * replaced on each edit of the app bar search box. It is passed to the first-page load and to
 * every load-more call, so appended pages follow the same filter as the first. linearEmpty is
 * shown when the first page is empty.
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
import com.solbetra.eskamobile.Adapter.ProfileTopLineSoldAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.DAOImpl.FKplDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.LineSoldObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProfileTopLineSoldActivity extends BaseActivity implements ActivityCore {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private LinearLayout linearEmpty;
    private SkyTextView txtEmptyTopLineSold, txtNoHistory;

    private FKplDAOImpl fKplDAO;
    /**
     * lineSoldObjects is the list the adapter was given and is only cleared and appended to;
     * lineSoldObjectsSourceModels holds the last page returned.
     */
    private ArrayList<LineSoldObject> lineSoldObjects, lineSoldObjectsSourceModels;

    private ProfileTopLineSoldAdapter profileTopLineSoldAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_profiletoplinesold);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Clears the shared keyword so a search left from another screen does not filter this list
        // on first load.
        App.setFilterKeyword("");
        lineSoldObjects = new ArrayList<>();
        lineSoldObjectsSourceModels = new ArrayList<>();
        fKplDAO = new FKplDAOImpl(this);
        // The adapter holds the same list instance that later loads clear and extend.
        profileTopLineSoldAdapter = new ProfileTopLineSoldAdapter(this, lineSoldObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        linearEmpty = findViewById(R.id.linearEmpty);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtEmptyTopLineSold = findViewById(R.id.txtEmptyTopLineSold);
        txtNoHistory = findViewById(R.id.txtNoHistory);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.top_linesold));

        txtNoHistory.setText(getTranslation(R.string.no_history));
        txtEmptyTopLineSold.setText(getTranslation(R.string.empty_top_linesold));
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
                // Each edit stores the full text, then reloads from offset 0 with it; an empty box
                // gives an empty keyword.
                App.setFilterKeyword(s.toString());
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(ProfileTopLineSoldActivity.this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(profileTopLineSoldAdapter);
        profileTopLineSoldAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The query and list update run on a later pass of the main thread's queue rather
                // than inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The shown row count is the next offset: after one full page of 30 the
                        // DAO is asked for offset 30, limit 30, with the same keyword.
                        int size = lineSoldObjects.size();
                        lineSoldObjectsSourceModels = fKplDAO.readProfileLineSoldList(App.getfCustmstModel().getCUSTNO(), App.getFilterKeyword(),size, 30);
                        if (lineSoldObjectsSourceModels.size() > 0) {
                            lineSoldObjects.addAll(lineSoldObjectsSourceModels);
                            profileTopLineSoldAdapter.notifyDataChanged();
                        } else {
                            // No more rows for this keyword, so paging stops until onFillLayout
                            // re-enables it.
                            profileTopLineSoldAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging before refilling, since a previous keyword's list may have run out of
        // pages.
        profileTopLineSoldAdapter.setMoreDataAvailable(true);
        lineSoldObjects.clear();
        // Always starts at offset 0 with a page of 30, the same size used by load-more.
        lineSoldObjectsSourceModels = fKplDAO.readProfileLineSoldList(App.getfCustmstModel().getCUSTNO(), App.getFilterKeyword(),0, 30);
        lineSoldObjects.addAll(lineSoldObjectsSourceModels);
        profileTopLineSoldAdapter.notifyDataChanged();
        // The empty panel is hidden when rows were found and shown again when none were.
        if (!lineSoldObjects.isEmpty()) {
            linearEmpty.setVisibility(View.GONE);
        } else {
            linearEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page with the current keyword each time the activity returns to the
        // foreground.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys so they count as handled; any other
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
