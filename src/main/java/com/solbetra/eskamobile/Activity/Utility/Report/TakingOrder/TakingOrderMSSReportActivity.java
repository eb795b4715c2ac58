/*
 * Shows the MSS taking-order suggestion report: a paged list of FOrderD1SuggestModel rows,
 * filtered by search text and an MSS filter mode, with a target-versus-actual summary drawn as a
 * circular percentage. Two fields, keyword and mssFilterEnum, drive every read. The search watcher
 * and the bottom-sheet filter callback each update one of them and call onFillLayout, which
 * reloads the first 30 rows and recomputes the summary. The adapter's load-more callback appends
 * further batches using the same two values. The adapter is given the filter mode at start-up and
 * on each change.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.TakingOrder;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderMSSReportAdapter;
import com.solbetra.eskamobile.BottomSheet.MSSFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FOrderD1SuggestDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FOrderD1SuggestModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderMSSReportActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private CircularProgressIndicator circularProgressTotal;

    private TakingOrderMSSReportAdapter takingOrderMSSReportAdapter;
    private ArrayList<FOrderD1SuggestModel> fOrderD1SuggestModels;
    /**
     * Holds the latest batch from the DAO and is reassigned on each read, while
     * fOrderD1SuggestModels holds everything shown.
     */
    private ArrayList<FOrderD1SuggestModel> fOrderD1SuggestSourceModels;

    private MSSFilterBottomSheet mssFilterBottomSheet;

    private SkyTextView txtTitleHeader;
    private SkyTextView txtTarget;
    private SkyTextView txtActual;
    private SkyTextView txtTarget1;
    private SkyTextView txtActual1;

    private FOrderD1SuggestDAOImpl fOrderD1SuggestDAOImpl;

    private MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum;

    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingordermssreport);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fOrderD1SuggestModels = new ArrayList<>();
        fOrderD1SuggestSourceModels = new ArrayList<>();

        keyword = "";
        // Starts on ALL, so the first load is not narrowed by mode.
        mssFilterEnum = MSSFilterBottomSheet.MSSFilterEnum.ALL;

        fOrderD1SuggestDAOImpl = new FOrderD1SuggestDAOImpl(getContext());

        takingOrderMSSReportAdapter = new TakingOrderMSSReportAdapter(getBaseActivity(), fOrderD1SuggestModels);
        takingOrderMSSReportAdapter.setMssFilterEnum(mssFilterEnum);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);

        circularProgressTotal = findViewById(R.id.circularProgressTotal);

        txtTitleHeader = findViewById(R.id.txtTitleHeader);
        txtTarget = findViewById(R.id.txtTarget);
        txtActual = findViewById(R.id.txtActual);
        txtTarget1 = findViewById(R.id.txtTarget1);
        txtActual1 = findViewById(R.id.txtActual1);
    }

    @Override
    public void onComponentController() {
        // The sheet reports the chosen mode here. The field and the adapter are updated before
        // onFillLayout, so the reload and the row rendering use the same mode.
        mssFilterBottomSheet = new MSSFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack), 5, new OnSetFilterListerner<MSSFilterBottomSheet.MSSFilterEnum>() {
            @Override
            public void onSetFilter(MSSFilterBottomSheet.MSSFilterEnum mode) {
                mssFilterEnum = mode;
                takingOrderMSSReportAdapter.setMssFilterEnum(mode);
                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right icon toggles the filter sheet open or closed.
                if (mssFilterBottomSheet.isShow()) {
                    mssFilterBottomSheet.hide();
                } else {
                    mssFilterBottomSheet.show();
                }
            }
        });

        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Reloads from the first page on every character change, from onTextChanged
                // instead of afterTextChanged.
                keyword = charSequence.toString();
                onFillLayout();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(takingOrderMSSReportAdapter);

        takingOrderMSSReportAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posted to run on the UI thread after the load-more callback returns.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown and the page size is 30,
                        // so with 30 rows loaded this reads readByKeyword(keyword, mssFilterEnum,
                        // 30, 30).
                        fOrderD1SuggestSourceModels = fOrderD1SuggestDAOImpl.readByKeyword(keyword, mssFilterEnum, fOrderD1SuggestModels.size(), 30);

                        if (fOrderD1SuggestSourceModels.size() > 0) {
                            fOrderD1SuggestModels.addAll(fOrderD1SuggestSourceModels);
                            takingOrderMSSReportAdapter.notifyDataChanged();
                        } else {
                            // An empty batch stops further load-more calls until onFillLayout
                            // re-enables paging.
                            takingOrderMSSReportAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });

        skyAppBar.setTitle(getTranslation(R.string.takingorder_mss));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));

        txtTitleHeader.setText(getTranslation(R.string.mss));
        txtTarget1.setText(getTranslation(R.string.target));
        txtActual1.setText(getTranslation(R.string.actual));
    }

    @Override
    public void onFillLayout() {
        takingOrderMSSReportAdapter.setMoreDataAvailable(true);

        fOrderD1SuggestModels.clear();
        // After the clear the size argument is 0, so this always asks for offset 0 and 30 rows for
        // the current keyword and mode.
        fOrderD1SuggestSourceModels = fOrderD1SuggestDAOImpl.readByKeyword(keyword, mssFilterEnum, fOrderD1SuggestModels.size(), 30);

        fOrderD1SuggestModels.addAll(fOrderD1SuggestSourceModels);
        takingOrderMSSReportAdapter.notifyDataChanged();

        // The totals take only the filter mode, not the keyword, so the summary stays the same
        // while searching.
        double targetValue = new FOrderD1SuggestDAOImpl(getContext()).readTotalTargetMSS(mssFilterEnum);
        double actualValue = new FOrderD1SuggestDAOImpl(getContext()).readTotalActualMSS(mssFilterEnum);
        // The percentage is truncated and capped at 100: actual 45 over target 60 gives 75, actual
        // 59 over 60 gives 98.33 shown as 98, and actual 80 over 60 gives 133, capped to 100.
        int total = (int) ((actualValue / targetValue) * 100);
        if (total > 100) {
            total = 100;
        }

        // Both totals are shown with the fraction dropped, so 59.9 displays as 59.
        txtTarget.setText(String.valueOf((int) targetValue));
        txtActual.setText(String.valueOf((int) actualValue));

        // Any value under 100 is drawn crimson. Only a met or exceeded target, capped to 100,
        // turns green.
        if (total < 100) {
            circularProgressTotal.setProgressColor(ContextCompat.getColor(getContext(), R.color.crimson));
        } else {
            circularProgressTotal.setProgressColor(ContextCompat.getColor(getContext(), R.color.green_700));
        }

        circularProgressTotal.setProgress(total, 100);
        // The indicator's label drops decimals, so 98.0 reads as 98%.
        circularProgressTotal.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double value) {
                return ((int) value) + "%";
            }
        });

        // Only MSS_OUTLET switches the header label. Every other mode uses the plain MSS label,
        // which is also what onComponentController set first.
        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            txtTitleHeader.setText(getTranslation(R.string.mssoutlet));
        } else {
            txtTitleHeader.setText(getTranslation(R.string.mss));
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallows the camera, call, back and home keys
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
