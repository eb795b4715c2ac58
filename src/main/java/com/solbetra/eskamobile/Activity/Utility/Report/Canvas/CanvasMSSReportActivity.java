/*
 * Shows the MSS target-versus-actual report as a searchable, filterable, paged list with a
 * circular progress total. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order, because the controller wires the views found by onComponent to the
 * adapter built in onInstance. The filter sheet callback and every search keystroke both rerun
 * onFillLayout. That method reloads the first page of 30 rows and recomputes the totals for the
 * current filter. Scrolling to the end fires the adapter's load-more listener, which appends the
 * next 30 rows using the current list size as the offset.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Canvas;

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
import com.solbetra.eskamobile.Adapter.CanvasMSSReportAdapter;
import com.solbetra.eskamobile.BottomSheet.MSSFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FJualD1SuggestDAOImpl;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Model.FJualD1SuggestModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CanvasMSSReportActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private CircularProgressIndicator circularProgressTotal;
    private SkyTextView txtTitleHeader, txtTarget, txtActual, txtTarget1, txtActual1;

    /**
     * The adapter has held this list since onInstance, so it is only cleared and appended to,
     * never reassigned; reassigning it would leave the adapter showing the old rows.
     */
    private ArrayList<FJualD1SuggestModel> fJualD1SuggestModels;
    /**
     * Holds only the last page returned by the DAO; it is replaced on each read and is not the
     * list the adapter displays.
     */
    private ArrayList<FJualD1SuggestModel> fJualD1SuggestSourceModels;
    private CanvasMSSReportAdapter canvasMSSReportAdapter;
    private FJualD1SuggestDAOImpl fJualD1SuggestDAOImpl;
    private MSSFilterBottomSheet mssFilterBottomSheet;
    /**
     * Current filter, starting at ALL; it drives the rows, the totals and the header text, and is
     * pushed to the adapter whenever it changes.
     */
    private MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum;
    /**
     * Search text, empty at start; the first page and every later page are read with it, so
     * appended pages match the search box.
     */
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_canvasmssreport);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fJualD1SuggestModels = new ArrayList<>();
        fJualD1SuggestSourceModels = new ArrayList<>();

        mssFilterEnum = MSSFilterBottomSheet.MSSFilterEnum.ALL;
        keyword = "";

        fJualD1SuggestDAOImpl = new FJualD1SuggestDAOImpl(getContext());
        canvasMSSReportAdapter = new CanvasMSSReportAdapter(getBaseActivity(), fJualD1SuggestModels);
        canvasMSSReportAdapter.setMssFilterEnum(mssFilterEnum);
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
        mssFilterBottomSheet = new MSSFilterBottomSheet(getBaseActivity(), findViewById(R.id.bottomSheet), findViewById(R.id.viewBack),
                5, new OnSetFilterListerner<MSSFilterBottomSheet.MSSFilterEnum>() {
            @Override
            public void onSetFilter(MSSFilterBottomSheet.MSSFilterEnum mssFilterEnum) {
                // Stores the chosen filter before refreshing, so the reload and any later
                // load-more reads use it.
                CanvasMSSReportActivity.this.mssFilterEnum = mssFilterEnum;

                canvasMSSReportAdapter.setMssFilterEnum(CanvasMSSReportActivity.this.mssFilterEnum);

                onFillLayout();
            }
        });

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same right icon toggles the filter sheet open or closed.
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
                // Each character typed replaces the keyword and reloads from the first page,
                // dropping rows loaded for the previous text.
                keyword = charSequence.toString();
                onFillLayout();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        // set up recycler view
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(canvasMSSReportAdapter);

        // set up translation
        skyAppBar.setTitle(getTranslation(R.string.canvas_mss));
        skyAppBar.setSearchHintText(getTranslation(R.string.search));

        txtTitleHeader.setText(getTranslation(R.string.mss));
        txtTarget1.setText(getTranslation(R.string.target));
        txtActual1.setText(getTranslation(R.string.actual));

        // load more event
        canvasMSSReportAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting queues the read on the UI thread, so rows are appended after the
                // adapter's own callback has returned rather than during it.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already shown; with 30 loaded, this
                        // reads up to 30 more starting at offset 30.
                        fJualD1SuggestSourceModels = fJualD1SuggestDAOImpl.readByKeyword(keyword,
                                mssFilterEnum, fJualD1SuggestModels.size(),
                                30);

                        // An empty page marks the adapter as having no more data; onFillLayout
                        // turns that flag back on when the list is rebuilt.
                        if (fJualD1SuggestSourceModels.size() > 0) {
                            fJualD1SuggestModels.addAll(fJualD1SuggestSourceModels);
                            canvasMSSReportAdapter.notifyDataChanged();
                        } else {
                            canvasMSSReportAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // reset MoreDataAvailable
        canvasMSSReportAdapter.setMoreDataAvailable(true);

        // fill data to adapter
        fJualD1SuggestModels.clear();
        // Clearing first makes the size zero, so this always reads the first page of 30 rows at
        // offset 0.
        fJualD1SuggestSourceModels = fJualD1SuggestDAOImpl.readByKeyword(keyword,
                mssFilterEnum, fJualD1SuggestModels.size(),
                30);
        fJualD1SuggestModels.addAll(fJualD1SuggestSourceModels);
        canvasMSSReportAdapter.notifyDataChanged();

        // cal total
        double total = new FJualD1SuggestDAOImpl(getContext()).readTotalTargetMSS(mssFilterEnum);
        double actual = new FJualD1SuggestDAOImpl(getContext()).readTotalActualMSS(mssFilterEnum);

        // Example: a target of 200 and an actual of 150 give 75, while an actual of 250 gives 125,
        // which is capped to 100. A zero target with a positive actual gives Infinity, which the
        // int cast turns into Integer.MAX_VALUE and the cap brings to 100; zero over zero gives
        // NaN, which casts to 0.
        int percentage = (int) ((actual / total) * 100);
        if (percentage > 100) {
            percentage = 100;
        }

        // fill progress
        txtTarget.setText(String.valueOf((int) total));
        txtActual.setText(String.valueOf((int) actual));

        // Crimson marks a target not yet reached; green appears only when the capped percentage is
        // exactly 100.
        if (percentage < 100) {
            circularProgressTotal.setProgressColor(ContextCompat.getColor(getContext(), R.color.crimson));
        } else {
            circularProgressTotal.setProgressColor(ContextCompat.getColor(getContext(), R.color.green_700));
        }

        // The maximum is 100, so the capped percentage fills the circle directly; the text adapter
        // prints the value as a whole number followed by a percent sign.
        circularProgressTotal.setProgress(percentage, 100.0d);
        circularProgressTotal.setProgressTextAdapter(new CircularProgressIndicator.ProgressTextAdapter() {
            @Override
            public String formatText(double value) {
                return ((int) value) + "%";
            }
        });

        // The header title follows the filter and replaces the text set during setup.
        if (mssFilterEnum == MSSFilterBottomSheet.MSSFilterEnum.MSS_OUTLET) {
            txtTitleHeader.setText(getTranslation(R.string.mssoutlet));
        } else {
            txtTitleHeader.setText(getTranslation(R.string.mss));
        }
    }

    @Override
    public void onClose() {
        finish();
        // The slide animations are applied after finish, so the screen leaves toward the right.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes these keys, so the back key does not close this screen; only the
        // app bar's left icon does, through onClose. All other keys return false.
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;

            default:
                return false;
        }
    }
}
