/*
 * Shows a paged list of new competitor products from FMasterTempDAOImpl and lets the user delete
 * rows that are not locked by their send flag and status. Unlike the activity list, the reads and
 * the existence check take no customer number. onCreateView runs the FragmentCore steps in order,
 * and onResume refills the list again, so the list always starts from its first 30 rows when
 * shown. The adapter's load-more callback appends further pages. A successful delete updates the
 * current customer's latest visit record and restarts the list.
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
import com.solbetra.eskamobile.Adapter.CompetitorActivityNewProdListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.FragmentCore;
import com.solbetra.eskamobile.DAOImpl.FMasterTempDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.Object.CompetitorActivityNewProdListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class CompetitorActivityNewProdListFragment extends Fragment implements FragmentCore {
    // Adapter
    private CompetitorActivityNewProdListAdapter competitorActivityNewProdListAdapter;

    // Layout Declaration
    private LinearLayout linearEmptyCompetitor;
    private RecyclerView recyclerView;
    private SkyTextView txtEmptyTitle, txtEmptyMsg;

    // Object Declaration
    private ArrayList<CompetitorActivityNewProdListObject> competitorActivityNewProdListObjects;
    /**
     * Holds the page the DAO returned most recently; each read replaces it, and its rows are then
     * copied into the displayed list.
     */
    private ArrayList<CompetitorActivityNewProdListObject> competitorActivityNewProdListSourceObjects;

    // DAO Declaration
    private FMasterTempDAOImpl fMasterTempDAOImpl;

    // Miscellaneous Declaration
    private View view;
    /**
     * Must be a BaseActivity, since every visible string comes from its getTranslation; any other
     * host fails with a ClassCastException in onInstance.
     */
    private BaseActivity activity;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.new_fragment_competitoractivitynewprodlist, container, false);

        // The order matters: the adapter and lists from onInstance and the views from onComponent
        // must exist before they are wired and filled.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();

        return view;
    }

    @Override
    public void onInstance() {
        activity = (BaseActivity) getActivity();
        competitorActivityNewProdListObjects = new ArrayList<>();
        competitorActivityNewProdListSourceObjects = new ArrayList<>();
        fMasterTempDAOImpl = new FMasterTempDAOImpl(getContext());
        // The list given to the adapter is only ever cleared and appended to, never reassigned.
        competitorActivityNewProdListAdapter = new CompetitorActivityNewProdListAdapter(activity, competitorActivityNewProdListObjects);
    }

    @Override
    public void onComponent() {
        linearEmptyCompetitor = view.findViewById(R.id.linearEmptyCompetitor);
        recyclerView = view.findViewById(R.id.recyclerView);
        txtEmptyTitle = view.findViewById(R.id.txtEmptyTitle);
        txtEmptyMsg = view.findViewById(R.id.txtEmptyMsg);
    }

    @Override
    public void onComponentController() {
        txtEmptyTitle.setText(activity.getTranslation(R.string.empty_new_competitor));
        txtEmptyMsg.setText(activity.getTranslation(R.string.message_emptynewcompetitor));

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(competitorActivityNewProdListAdapter);

        competitorActivityNewProdListAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The posted Runnable runs the read and the list update on the main thread after
                // the adapter's current callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset equals the rows already shown. For example, with 30 rows
                        // loaded the next read asks for 30 rows starting at 30.
                        int index = competitorActivityNewProdListObjects.size();
                        competitorActivityNewProdListSourceObjects = fMasterTempDAOImpl.readCompetitorActivityNewProdList(index, 30);
                        if (competitorActivityNewProdListSourceObjects.size() > 0) {
                            competitorActivityNewProdListObjects.addAll(competitorActivityNewProdListSourceObjects);
                            competitorActivityNewProdListAdapter.notifyDataChanged();
                        } else {
                            // An empty page ends paging until the next onFillLayout. A non-empty
                            // short page is still appended first.
                            competitorActivityNewProdListAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        competitorActivityNewProdListAdapter.setOnItemClickListener(new OnItemClickListener<CompetitorActivityNewProdListObject>() {
            @Override
            public void onItemClick(View view, final CompetitorActivityNewProdListObject competitorActivityNewProdListObject, int position) {
                // A row is locked only when FLAG_KIRIM is "K" and STATUS is "A" at the same time;
                // tapping a locked row does nothing. For example, FLAG_KIRIM "K" with STATUS "B"
                // still opens the dialog. Either getter returning null would throw here.
                if (!competitorActivityNewProdListObject.getFLAG_KIRIM().contentEquals("K") || !competitorActivityNewProdListObject.getSTATUS().contentEquals("A")) {
                    new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.confirmation))
                            .content(activity.getTranslation(R.string.message_deletelistcompetitor, competitorActivityNewProdListObject.getPCODE()))
                            .positiveText(activity.getTranslation(R.string.yes))
                            .negativeText(activity.getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // A row is identified by the five values PCODE, PRLIN, BRAND,
                                    // MG2 and SEQ. When delete returns false, the visit record and
                                    // the list are left untouched.
                                    if (fMasterTempDAOImpl.delete(competitorActivityNewProdListObject.getPCODE(), competitorActivityNewProdListObject.getPRLIN(), competitorActivityNewProdListObject.getBRAND(), competitorActivityNewProdListObject.getMG2(), competitorActivityNewProdListObject.getSEQ())) {
                                        // Although the list is not filtered by customer, a
                                        // successful delete still updates the activity flag on the
                                        // current customer's latest visit record.
                                        RptVisitAnHModel rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast(App.getfCustmstModel().getCUSTNO());
                                        new RptVisitAnHDAOImpl(getContext()).updateFlagActivity(rptVisitAnHModel);

                                        // The refill restarts from offset 0, which discards pages
                                        // appended by earlier scrolling.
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
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Turns paging back on in case an earlier empty page disabled it.
        competitorActivityNewProdListAdapter.setMoreDataAvailable(true);

        competitorActivityNewProdListObjects.clear();
        // The first page always has at most 30 rows and no customer filter.
        competitorActivityNewProdListSourceObjects = fMasterTempDAOImpl.readCompetitorActivityNewProdList(0, 30);
        competitorActivityNewProdListObjects.addAll(competitorActivityNewProdListSourceObjects);
        competitorActivityNewProdListAdapter.notifyDataChanged();

        // The empty-state panel is chosen by exist(), not by whether this page came back empty.
        if (fMasterTempDAOImpl.exist()) {
            linearEmptyCompetitor.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            linearEmptyCompetitor.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * The list is refilled on every resume so that it reflects rows changed while the fragment was
     * hidden. On first display, onCreateView has already filled it, so the first page is read
     * twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {

    }
}
