/*
 * Lists pending transaction rows, ten at a time, read from FTransaksiPendingDDAOImpl and grouped
 * by customer or by product. The two adapters share one visible list, and invVerifySortByEnum
 * decides which adapter is attached and notified. The search keyword lives in App's global filter
 * keyword. Each keyword change, group switch or resume reloads from the first page through
 * onFillLayout. Scrolling calls onLoadMoreItem, which appends the page starting at the current
 * list size until an empty page turns loading off.
 */
package com.solbetra.eskamobile.Activity.RequestStockvan;

import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.RequestStockvanPendingCustnoAdapter;
import com.solbetra.eskamobile.Adapter.RequestStockvanPendingPcodeAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FTransaksiPendingDDAOImpl;
import com.solbetra.eskamobile.Enum.InvVerifySortByEnum;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.RequestStockvanPendingObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;

public class RequestStockvanPendingActivity extends BaseActivity {
    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private RequestStockvanPendingPcodeAdapter requestStockvanPendingPcodeAdapter;
    private RequestStockvanPendingCustnoAdapter requestStockvanPendingCustnoAdapter;
    /**
     * This is the list both adapters display. It is cleared and refilled in place, never
     * reassigned, so both adapters keep pointing at the same instance.
     */
    private ArrayList<RequestStockvanPendingObject> requestStockvanPendingObjectArrayList;
    /**
     * Holds only the page returned by the latest read, and is replaced on every read.
     */
    private ArrayList<RequestStockvanPendingObject> requestStockvanPendingSourceObjectArrayList;
    private FTransaksiPendingDDAOImpl fTransaksiPendingDDAOImpl;
    private InvVerifySortByEnum invVerifySortByEnum;
    private SkyButton btnGroupBy;
    private Handler handler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_requeststockvanpending);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Resets the global keyword so the first load is unfiltered, because the keyword is kept
        // in App rather than in this screen.
        App.setFilterKeyword("");
        // Grouping starts by customer, which matches the preselected "Customer" entry in
        // onGroupBy.
        invVerifySortByEnum = InvVerifySortByEnum.CUSTNO;
        requestStockvanPendingObjectArrayList = new ArrayList<>();
        requestStockvanPendingSourceObjectArrayList = new ArrayList<>();
        handler = new Handler();
        fTransaksiPendingDDAOImpl = new FTransaksiPendingDDAOImpl(this);
        // Both adapters receive the same list, so whichever one is attached shows the current
        // contents.
        requestStockvanPendingPcodeAdapter = new RequestStockvanPendingPcodeAdapter(this, requestStockvanPendingObjectArrayList);
        requestStockvanPendingCustnoAdapter = new RequestStockvanPendingCustnoAdapter(this, requestStockvanPendingObjectArrayList);
    }

    @Override
    public void onComponent() {
        btnGroupBy = findViewById(R.id.btnGroupBy);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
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
                // Every edit stores the whole text globally and reloads from offset 0. It does not
                // filter the rows already loaded.
                App.setFilterKeyword(s.toString());
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each adapter gets its own listener, because only the attached adapter can ask for more
        // rows, and switching grouping swaps the adapter.
        requestStockvanPendingCustnoAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting runs the load after the adapter's current callback returns, rather than
                // changing its data while the callback is still running.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadMoreItem();
                    }
                });
            }
        });

        requestStockvanPendingPcodeAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        onLoadMoreItem();
                    }
                });
            }
        });

        skyAppBar.setTitle(getTranslation(R.string.pending_list));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));
        skyAppBar.setSearchCancelText(getTranslation(R.string.cancel));

        btnGroupBy.setText(R.string.groupby);
    }

    @Override
    public void onFillLayout() {
        // Attaches the adapter for the current grouping and re-enables load-more, which a previous
        // empty page may have turned off.
        if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            recyclerView.setAdapter(requestStockvanPendingCustnoAdapter);
            requestStockvanPendingCustnoAdapter.setMoreDataAvailable(true);
        } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            recyclerView.setAdapter(requestStockvanPendingPcodeAdapter);
            requestStockvanPendingPcodeAdapter.setMoreDataAvailable(true);
        }
        requestStockvanPendingObjectArrayList.clear();
        // The list was just cleared, so the offset passed here is always 0 and the first ten rows
        // are read.
        requestStockvanPendingSourceObjectArrayList = fTransaksiPendingDDAOImpl.readPendingList(App.getFilterKeyword(), invVerifySortByEnum, requestStockvanPendingObjectArrayList.size(), 10);
        requestStockvanPendingObjectArrayList.addAll(requestStockvanPendingSourceObjectArrayList);
        // Only the attached adapter is notified; the other one is refreshed when a later switch
        // attaches it and reloads.
        if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            requestStockvanPendingCustnoAdapter.notifyDataChanged();
        } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            requestStockvanPendingPcodeAdapter.notifyDataChanged();
        }
    }

    private void onLoadMoreItem() {
        // The offset is the number of rows already shown. For example, after pages of 10 and 10
        // the next read asks for 10 rows starting at 20. A short page, say 4 rows, is still
        // appended, and the next scroll reads an empty page, which stops further loading.
        int index = requestStockvanPendingObjectArrayList.size();
        requestStockvanPendingSourceObjectArrayList = fTransaksiPendingDDAOImpl.readPendingList(App.getFilterKeyword(), invVerifySortByEnum, index, 10);
        if (requestStockvanPendingSourceObjectArrayList.size() > 0) {
            requestStockvanPendingObjectArrayList.addAll(requestStockvanPendingSourceObjectArrayList);
            if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
                requestStockvanPendingCustnoAdapter.notifyDataChanged();
            } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
                requestStockvanPendingPcodeAdapter.notifyDataChanged();
            }
        } else {
            if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
                requestStockvanPendingCustnoAdapter.setMoreDataAvailable(false);
            } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
                requestStockvanPendingPcodeAdapter.setMoreDataAvailable(false);
            }
        }

    }

    /**
     * Shows a group-by choice that cannot be dismissed with the back key or an outside tap, so OK
     * is the only way out. The View parameter is not used.
     */
    public void onGroupBy(View view) {
        AlertDialog.Builder dialog = new AlertDialog.Builder(getContext());
        dialog.setCancelable(false);
        dialog.setTitle(getTranslation(R.string.groupby));
        // Preselects the current grouping. CUSTNO maps to index 0 ("Customer") and DINO to index 1
        // ("Product"), so the order of the items must stay in step with these indices.
        int index = 0;
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add("Customer");
        arrayList.add("Product");
        // setSingleChoiceItems takes an array, so the list is copied into one.
        String[] items = new String[arrayList.size()];
        for (int i = 0; i < arrayList.size(); i++) {
            items[i] = arrayList.get(i);
        }
        if (invVerifySortByEnum == InvVerifySortByEnum.CUSTNO) {
            index = 0;
        } else if (invVerifySortByEnum == InvVerifySortByEnum.DINO) {
            index = 1;
        }
        // Tapping an item changes the grouping at once, but the list is only reloaded when OK is
        // pressed.
        dialog.setSingleChoiceItems(items, index, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                if (i == 0) {
                    invVerifySortByEnum = InvVerifySortByEnum.CUSTNO;
                } else if (i == 1) {
                    invVerifySortByEnum = InvVerifySortByEnum.DINO;
                }
            }
        });
        dialog.setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                onFillLayout();
            }
        });
        dialog.show();
    }

    @Override
    protected void onResume() {
        // This also runs right after onCreate, so the first page is read again on first display
        // and each time the screen comes back to the front.
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        // Closing always reports RESULT_OK to the caller, whatever happened on this screen.
        setResult(RESULT_OK);
        finish();
        // Slides the screen out to the right as it finishes.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }

        // The back key is swallowed, so only the app bar's left icon closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }

        return false;
    }
}
