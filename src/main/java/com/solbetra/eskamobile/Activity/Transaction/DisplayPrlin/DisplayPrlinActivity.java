/*
 * Lists the current customer's display records and handles adding, editing and deleting them,
 * reusing the distribution screen's flow under menu code M123. onInstance creates the shared list,
 * the DAO and the adapter, and onListController, onLoadList, onEdit and onDelete all use them.
 * onLoadList reads the first page of 30 records, and the adapter's load-more callback adds the
 * next 30 at the end of the same list. onEdit puts the chosen record in App before it opens the
 * detail screen.
 */
package com.solbetra.eskamobile.Activity.Transaction.DisplayPrlin;

import android.content.Intent;

import com.solbetra.eskamobile.Activity.Transaction.DisplayDistPrlin.DisplayDistPrlinActivity;
import com.solbetra.eskamobile.Adapter.DisplayPrlinListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FDisplayPrlinDAOImpl;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;

import java.util.ArrayList;

/**
 * The display records (menu M123): the distribution screen under its own menu code, over the
 * display tables, where a new record starts by choosing its product line.
 */
public class DisplayPrlinActivity extends DisplayDistPrlinActivity {

    /**
     * The adapter holds this same list, so every load clears or extends it in place and never
     * replaces it.
     */
    private ArrayList<FDisplayPrlinModel> fDisplayPrlinModels;
    private FDisplayPrlinDAOImpl fDisplayPrlinDAOImpl;
    private DisplayPrlinListAdapter displayPrlinListAdapter;

    public DisplayPrlinActivity() {
        // menuCode is inherited from DisplayDistPrlinActivity and set here before any lifecycle
        // method runs.
        menuCode = "M123";
    }

    @Override
    public void onInstance() {
        super.onInstance();
        fDisplayPrlinModels = new ArrayList<>();
        fDisplayPrlinDAOImpl = new FDisplayPrlinDAOImpl(getContext());
        displayPrlinListAdapter = new DisplayPrlinListAdapter(getContext(), fDisplayPrlinModels);
    }

    /** The product line screen writes the header and opens the detail. */
    @Override
    protected void onAdd() {
        startActivity(new Intent(getContext(), DisplayPrlinInputActivity.class));
    }

    @Override
    protected void onListController() {
        recyclerView.setAdapter(displayPrlinListAdapter);
        displayPrlinListAdapter.setOnLoadMoreListener(() -> recyclerView.post(() -> {
            // The current size is the read offset: with 30 rows loaded, the next call reads offset
            // 30, limit 30.
            int previousIndex = fDisplayPrlinModels.size();
            fDisplayPrlinModels.addAll(fDisplayPrlinDAOImpl.readDisplayPrlinList(App.getfCustmstModel().getCUSTNO(), previousIndex, 30));
            // If the read added nothing, paging is switched off so the adapter stops asking for
            // more.
            if (previousIndex < fDisplayPrlinModels.size()) displayPrlinListAdapter.notifyDataSetChanged();
            else displayPrlinListAdapter.setMoreDataAvailable(false);
        }));
        // The order number and list position go to the inherited bottom sheet, which later hands
        // them back to onEdit or onDelete.
        displayPrlinListAdapter.setOnItemClickListener((view, item, position) -> showBottomSheetDialog(item.getORDERNO(), position));
    }

    @Override
    protected boolean onLoadList() {
        // This turns paging back on, since an earlier load may have switched it off when it ran
        // out of rows.
        displayPrlinListAdapter.setMoreDataAvailable(true);
        fDisplayPrlinModels.clear();
        fDisplayPrlinModels.addAll(fDisplayPrlinDAOImpl.readDisplayPrlinList(App.getfCustmstModel().getCUSTNO(), 0, 30));
        displayPrlinListAdapter.notifyDataSetChanged();
        // The result tells the parent whether an order to top up exists. It does not tell whether
        // the list is empty.
        return fDisplayPrlinDAOImpl.existOrderToppingUp(App.getfCustmstModel().getCUSTNO());
    }

    @Override
    protected boolean existOrder() {
        return fDisplayPrlinDAOImpl.existOrder(App.getfCustmstModel().getCUSTNO());
    }

    @Override
    protected void onEdit(String orderNo) {
        // The detail screen gets its record through App, not through the Intent.
        App.setfDisplayPrlinModel(fDisplayPrlinDAOImpl.read(orderNo));
        startActivity(new Intent(getContext(), DisplayPrlinDetailActivity.class));
    }

    /** Detail rows are removed before their header. */
    @Override
    protected void onDelete(String orderNo, int position) {
        new FDisplayPrlinD1DAOImpl(getContext()).delete(orderNo);
        fDisplayPrlinDAOImpl.delete(orderNo);
        // The row is also gone from the database, so the smaller list size still gives the right
        // offset for the next page.
        fDisplayPrlinModels.remove(position);
        displayPrlinListAdapter.notifyDataSetChanged();
    }
}
