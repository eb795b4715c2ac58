/*
 * Shows a searchable, paged list of discount records read through FMDiscDAOImpl, and hands the
 * tapped record's DMS_NO back to the calling screen as the "DISC_CODE" extra with RESULT_OK.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order,
 * because the adapter must exist before it is attached and the views must be found before they are
 * set up. The search keyword lives in App's shared filter and is reset on start. Each search edit
 * reloads the first page of 10, and scrolling to the last fully visible row appends the next page
 * after a 2-second delay. fmDiscModels is the one list shared by the adapter, the scroll listener
 * and the reload.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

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
import com.solbetra.eskamobile.Adapter.TakingOrderInputDiscCodeListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMDiscDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FMDiscModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderInputDiscCodeListActivity extends BaseActivity {

    /** LAYOUT **/
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmpty, txtEmptyMsg;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;

    /** ADAPTER **/
    private TakingOrderInputDiscCodeListAdapter takingOrderInputDiscCodeListAdapter;

    /** OBJECT **/
    private ArrayList<FMDiscModel> fmDiscModels;
    /**
     * Guards against a second page load starting while one is pending. It is set true once the
     * delayed load is posted and false when that load runs.
     */
    private boolean isLoading;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderinputdisccodelist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;
        // Clearing the shared keyword makes the first onFillLayout read the unfiltered list rather
        // than any keyword still held in App.
        App.setFilterKeyword("");
        fmDiscModels = new ArrayList<>();
        // The adapter holds this same list instance, so every later add, remove or clear on it
        // needs a matching notify call.
        takingOrderInputDiscCodeListAdapter = new TakingOrderInputDiscCodeListAdapter(TakingOrderInputDiscCodeListActivity.this, fmDiscModels);
    }

    @Override
    public void onComponent() {
        linearEmpty = (LinearLayout) findViewById(R.id.linearEmpty);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtEmpty = (SkyTextView) findViewById(R.id.txtEmpty);
        txtEmptyMsg = (SkyTextView) findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.discount_list));
        txtEmpty.setText(getTranslation(R.string.no_discountavailable));
        txtEmptyMsg.setText(getTranslation(R.string.message_discountnotfound));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Each edit stores the new keyword and reloads from offset 0, replacing whatever
                // pages were loaded.
                App.setFilterKeyword(editable.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(TakingOrderInputDiscCodeListActivity.this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderInputDiscCodeListAdapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = ((LinearLayoutManager)recyclerView.getLayoutManager());
                if(!isLoading) {
                    // Paging starts only when at least 10 rows are loaded and the last row is
                    // fully visible. For example, with 10 rows, seeing position 9 triggers a load.
                    // A first page of fewer than 10 rows never pages.
                    if (fmDiscModels.size() >= 10 && layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == fmDiscModels.size() - 1) {

                        // A null entry is appended as a placeholder row at the end while the next
                        // page is pending.
                        fmDiscModels.add(null);
                        takingOrderInputDiscCodeListAdapter.notifyItemInserted(fmDiscModels.size() - 1);

                        final Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // If a search reloaded the list during the delay, the trailing
                                // null is gone or the list is empty. In that case the page load is
                                // dropped and only the flag is reset.
                                if (fmDiscModels.isEmpty() || fmDiscModels.get(fmDiscModels.size() - 1) != null) {
                                    isLoading = false;
                                    return;
                                }
                                // The placeholder is removed before the offset is taken, so the
                                // offset counts only real rows. For example, 10 rows plus null
                                // gives offset 10, which reads up to 10 more rows with the current
                                // keyword.
                                fmDiscModels.remove(fmDiscModels.size() - 1);
                                int iScrollPosition = fmDiscModels.size();
                                takingOrderInputDiscCodeListAdapter.notifyItemRemoved(iScrollPosition);
                                int iCurrentSize = fmDiscModels.size();

                                FMDiscDAOImpl fmDiscDAO = new FMDiscDAOImpl(TakingOrderInputDiscCodeListActivity.this);
                                fmDiscModels.addAll(fmDiscDAO.readAll(App.getFilterKeyword(), iCurrentSize, 10));

                                // Only the newly read rows are announced. An empty read passes a
                                // count of 0.
                                takingOrderInputDiscCodeListAdapter.notifyItemRangeInserted(iCurrentSize, fmDiscModels.size() - iCurrentSize);

                                isLoading = false;
                            }
                        }, 2000);

                        // The Handler posts to this thread's looper, so the runnable cannot run
                        // before this flag is set.
                        isLoading = true;
                    }
                }
            }
        });

        takingOrderInputDiscCodeListAdapter.setOnItemClickListener(new OnItemClickListener<FMDiscModel>() {
            @Override
            public void onItemClick(View view, FMDiscModel selectedModel, int position) {
                Intent returnIntent = new Intent();
                returnIntent.putExtra("DISC_CODE", selectedModel.getDMS_NO());
                setResult(Activity.RESULT_OK, returnIntent);
                finish();
            }
        });

    }

    @Override
    public void onFillLayout() {
        // After the clear the size is 0, so this method always reads the first page: offset 0,
        // limit 10.
        fmDiscModels.clear();
        int iSearchStart = fmDiscModels.size();
        FMDiscDAOImpl fmDiscDAO = new FMDiscDAOImpl(TakingOrderInputDiscCodeListActivity.this);
        fmDiscModels.addAll(fmDiscDAO.readAll(App.getFilterKeyword(), iSearchStart, 10));
        takingOrderInputDiscCodeListAdapter.notifyItemRangeInserted(0, fmDiscModels.size());
        // Setting the same adapter again makes the RecyclerView rebind every row, which also
        // covers the rows dropped by clear without a removal notice.
        recyclerView.setAdapter(takingOrderInputDiscCodeListAdapter);

        // An empty first page means nothing matches the current keyword, so the empty-state panel
        // is shown instead.
        if(fmDiscModels.isEmpty()){
            linearEmpty.setVisibility(View.VISIBLE);
        }else{
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so the slide animation applies to leaving this screen.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed by returning true. The back key therefore does
        // not close the screen, and the app bar's left icon is the way out. Other keys report not
        // handled.
        switch(keyCode){
            case KeyEvent.KEYCODE_CAMERA:
                return true;

            case KeyEvent.KEYCODE_CALL:
                return true;

            case KeyEvent.KEYCODE_BACK:
                return true;

            case KeyEvent.KEYCODE_HOME:
                return true;
        }

        return false;
    }

}
