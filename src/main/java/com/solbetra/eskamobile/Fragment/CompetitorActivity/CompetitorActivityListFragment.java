/*
 * Shows the current customer's competitor activity records as a scrolling list that loads 30 rows
 * at a time from FAktkomptDAOImpl, and lets the user delete an entry after confirming.
 * onCreateView runs the FragmentCore steps in a fixed order: create objects, find views, wire the
 * views, then fill them. onFillLayout always restarts from the first page. The adapter's load-more
 * callback appends later pages to the same list. A successful delete updates the customer's latest
 * visit record and then refills the list.
 */
package com.solbetra.eskamobile.Fragment.CompetitorActivity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class CompetitorActivityListFragment extends Fragment implements FragmentCore {
    // Adapter
    private CompetitorActivityListAdapter competitorActivityListAdapter;

    // Layout Declaration
    private LinearLayout linearEmptyActivity;
    private RecyclerView recyclerView;
    private SkyTextView txtEmptyTitle, txtEmptyMsg;

    // Object Declaration
    private ArrayList<CompetitorActivityListObject> competitorActivityListObjects;
    /**
     * Holds whichever page the DAO returned most recently; it is replaced on every read and only
     * copied into the displayed list.
     */
    private ArrayList<CompetitorActivityListObject> competitorActivityListSourceObjects;

    // DAO Declaration
    private FAktkomptDAOImpl fAktkomptDAOImpl;

    // Miscellaneous Declaration
    private View view;
    /**
     * The host must be a BaseActivity, because getTranslation supplies every visible text; any
     * other host fails with a ClassCastException in onInstance.
     */
    private BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_fragment_competitoractivitylist, container, false);

        // The order matters: onComponentController needs the adapter from onInstance and the views
        // from onComponent, and onFillLayout needs both.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

        return view;
    }

    @Override
    public void onInstance() {
        activity = (BaseActivity) getActivity();
        competitorActivityListObjects = new ArrayList<>();
        competitorActivityListSourceObjects = new ArrayList<>();
        fAktkomptDAOImpl = new FAktkomptDAOImpl(getContext());
        // The list given to the adapter here is only ever cleared and appended to, never
        // reassigned, so notifyDataChanged always refers to the same instance.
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

        // Paging keeps firing while the adapter believes more data exists; an empty page switches
        // it off until onFillLayout turns it back on.
        competitorActivityListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting to the RecyclerView runs the read and the list change on the main thread
                // after the current layout pass, instead of inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown. For example, after the
                        // first page of 30 it reads rows 30 to 59; after two full pages it starts
                        // at 60.
                        int index = competitorActivityListObjects.size();
                        competitorActivityListSourceObjects = fAktkomptDAOImpl.readCompetitorActivityList(App.getfCustmstModel().getCUSTNO(), index, 30);
                        if (competitorActivityListSourceObjects.size() > 0) {
                            competitorActivityListObjects.addAll(competitorActivityListSourceObjects);
                            competitorActivityListAdapter.notifyDataChanged();
                        } else {
                            // A page that returns no rows means the end of the data. A short but
                            // non-empty page is still appended, and the next call ends paging.
                            competitorActivityListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        competitorActivityListAdapter.setOnItemClickListener(new OnItemClickListener<CompetitorActivityListObject>() {
            @Override
            public void onItemClick(View view, final CompetitorActivityListObject competitorActivityListObject, int position) {
                // Tapping any row asks for confirmation and names the row's PRLINAME in the
                // message. Choosing no takes no action.
                new MaterialDialog.Builder(getContext())
                        .title(activity.getTranslation(R.string.confirmation))
                        .content(activity.getTranslation(R.string.message_deletelistcompetitor, competitorActivityListObject.getPRLINAME()))
                        .positiveText(activity.getTranslation(R.string.yes))
                        .negativeText(activity.getTranslation(R.string.no))
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                // A row is identified by customer number together with KOMPCODE,
                                // AKTIVITAS and PCODE. When delete returns false, nothing else
                                // happens and the list is left as it is.
                                if (fAktkomptDAOImpl.delete(App.getfCustmstModel().getCUSTNO(), competitorActivityListObject.getKOMPCODE(), competitorActivityListObject.getAKTIVITAS(), competitorActivityListObject.getPCODE())) {
                                    // After the delete, the customer's most recent visit record is
                                    // read and its activity flag is updated.
                                    RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                    new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                    // The list is refilled from the first page, so any extra pages
                                    // loaded earlier are dropped and paging starts over.
                                    onFillLayout();
                                }
                            }
                        })
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            }
                        })
                        .show();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging, which an earlier empty page may have switched off.
        competitorActivityListAdapter.setMoreDataAvailable(true);

        competitorActivityListObjects.clear();
        competitorActivityListSourceObjects = fAktkomptDAOImpl.readCompetitorActivityList(App.getfCustmstModel().getCUSTNO(), 0, 30);
        competitorActivityListObjects.addAll(competitorActivityListSourceObjects);
        competitorActivityListAdapter.notifyDataChanged();

        // Whether the empty-state panel shows depends on a separate existence check for the
        // customer, not on the size of the page just loaded.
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

    }
}
