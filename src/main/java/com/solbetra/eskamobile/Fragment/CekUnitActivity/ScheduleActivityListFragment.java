/*
 * Shows a paged list of competitor-activity rows for the customer held by App.getfCustmstModel(),
 * read from FAktkomptDAOImpl in pages of 30, and lets the user delete a row after a confirmation
 * dialog. The FragmentCore steps depend on one another. onInstance builds the lists and adapter,
 * onComponent finds views in the layout inflated by onCreateView, onComponentController wires the
 * recycler and listeners to them, and onFillLayout loads the first page, so each step needs the
 * earlier ones to have run. Loading more rows and deleting a row both go back through the DAO, and
 * a delete also runs onFillLayout again.
 */
package com.solbetra.eskamobile.Fragment.CekUnitActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CompetitorActivityListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.FragmentCore;
import com.solbetra.eskamobile.DAOImpl.FAktkomptDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.CompetitorActivityListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class ScheduleActivityListFragment extends Fragment implements FragmentCore {

    private View view;

    private BaseActivity activity;

    private CompetitorActivityListAdapter competitorActivityListAdapter;

    /**
     * Rows the adapter displays. This same list object is passed to the adapter's constructor and
     * is never reassigned, so the code clears it and appends to it in place.
     */
    private ArrayList<CompetitorActivityListObject> competitorActivityListObjects;

    /**
     * Holds only the last page returned by the DAO; each read replaces it, and its rows are then
     * copied into the displayed list.
     */
    private ArrayList<CompetitorActivityListObject> competitorActivityListSourceObjects;

    private FAktkomptDAOImpl fAktkomptDAOImpl;

    private RecyclerView recyclerView;

    private LinearLayout linearEmptyActivity;

    private SkyTextView txtEmptyTitle, txtEmptyMsg;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_fragment_scheduleactivitylist, container, false);
        return view;
    }

    @Override
    public void onInstance() {
        // The cast requires the host activity to be a BaseActivity, whose getTranslation supplies
        // every text set in this fragment.
        activity = (BaseActivity) getActivity();
        competitorActivityListObjects = new ArrayList<>();
        competitorActivityListSourceObjects = new ArrayList<>();
        fAktkomptDAOImpl = new FAktkomptDAOImpl(getContext());
        competitorActivityListAdapter = new CompetitorActivityListAdapter(activity, competitorActivityListObjects);
    }

    @Override
    public void onComponent() {
        linearEmptyActivity = view.findViewById(R.id.linearEmptyActivity);
        recyclerView = view.findViewById(R.id.recyclerView);
        txtEmptyTitle = view.findViewById(R.id.txtEmptyTitle);
        txtEmptyMsg = view.findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        txtEmptyTitle.setText(activity.getTranslation(R.string.empty_competitor));
        txtEmptyMsg.setText(activity.getTranslation(R.string.message_emptycompetitor));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(competitorActivityListAdapter);

        competitorActivityListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to the recycler's queue so the read, append and notify run later on the
                // UI thread, outside the adapter callback that asked for more.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The next page starts where the displayed rows end: after a first load of
                        // 30 rows the index is 30, so the DAO is asked for 30 rows from index 30.
                        int index = competitorActivityListObjects.size();
                        competitorActivityListSourceObjects = fAktkomptDAOImpl.readCompetitorActivityList(App.getfCustmstModel().getCUSTNO(), index, 30);
                        if (competitorActivityListSourceObjects.size() > 0) {
                            competitorActivityListObjects.addAll(competitorActivityListSourceObjects);
                            competitorActivityListAdapter.notifyDataChanged();
                        } else {
                            // An empty page ends paging, and the flag stays false until
                            // onFillLayout sets it back to true.
                            competitorActivityListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        competitorActivityListAdapter.setOnItemClickListener(new OnItemClickListener<CompetitorActivityListObject>() {
            @Override
            public void onItemClick(View view, CompetitorActivityListObject item, int position) {
                new MaterialDialog.Builder(getContext())
                        .title(activity.getTranslation(R.string.confirmation))
                        .content(activity.getTranslation(R.string.message_deletelistcompetitor, item.getPRLINAME()))
                        .positiveText(activity.getTranslation(R.string.yes))
                        .negativeText(activity.getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // Only a successful delete goes further. The customer's last
                                // visit-report row is read and its activity flag updated, then the
                                // list reloads from the first page. When delete returns false the
                                // list is left as it was.
                                if (fAktkomptDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), item.getKOMPCODE(), item.getAKTIVITAS(), item.getPCODE())) {
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);
                                    onFillLayout();
                                }
                            }
                        }).onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        //No programmatic action needed
                    }
                })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Resets paging for a full reload. More data is allowed again, the displayed rows are
        // dropped, and the first 30 rows from index 0 replace them, so any pages already loaded by
        // scrolling are discarded.
        competitorActivityListAdapter.setMoreDataAvailable(true);
        competitorActivityListObjects.clear();
        competitorActivityListSourceObjects = fAktkomptDAOImpl.readCompetitorActivityList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        competitorActivityListObjects.addAll(competitorActivityListSourceObjects);
        competitorActivityListAdapter.notifyDataChanged();

        // The empty view is chosen by asking the DAO whether any row exists for the customer, not
        // by the size of the page just read.
        if (fAktkomptDAOImpl.exist(App.getfCustmstModel().getCUSTNO())) {
            linearEmptyActivity.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyActivity.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        //No programmatic action needed
    }
}
