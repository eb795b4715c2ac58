/*
 * Lists daily sales records in pages of 30 and lets the user print them. The startup steps run in
 * a fixed order: onInstance builds the lists, DAO and adapter, onComponent finds the views, and
 * onComponentController wires the app bar and the RecyclerView. onFillLayout, run at startup and
 * on every onResume, reloads the first page. It also shows the combined order and sales summary as
 * the total, and switches between the list and an empty-state background.
 */
package com.solbetra.eskamobile.Activity.PrintDocument;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PrintDailySalesAdapter;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Object.DailySalesListObject;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintDailySalesActivity extends BaseActivity {

    // region OBJECT INSTANCES
    private PrintDailySalesAdapter printDailySalesAdapter;
    /**
     * The first list is handed to the adapter and is only cleared or appended to. The second is
     * replaced by each DAO result and holds just the latest page.
     */
    private ArrayList<DailySalesListObject> dailySalesListObjects, dailySalesSourceObjects;
    private FJualHDAOImpl fJualHDAOImpl;
    // endregion

    // region VIEW INSTANCES
    private RecyclerView recyclerView;
    private RelativeLayout relativeBackground;
    private SkyAppBar skyAppBar;
    private SkyTextView txtEmptySales,txtTotalView,txtTotal;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_printdailysales);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        dailySalesListObjects  = new ArrayList<>();
        dailySalesSourceObjects = new ArrayList<>();
        fJualHDAOImpl = new FJualHDAOImpl(getContext());
        printDailySalesAdapter = new PrintDailySalesAdapter(PrintDailySalesActivity.this,dailySalesListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        relativeBackground = findViewById(R.id.relativeBackground);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotal = findViewById(R.id.txtTotal);
        txtEmptySales = findViewById(R.id.txtEmptySales);
        txtTotalView = findViewById(R.id.txtTotalView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.daily_sales));
        txtEmptySales.setText(getTranslation(R.string.message_emptysales));
        txtTotalView.setText(getTranslation(R.string.total));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobileConfigDAOImpl mobileConfigDAO = new MobileConfigDAOImpl(getContext());
                // If no printer type is stored, a warning dialog with an empty OK callback
                // replaces the print attempt.
                if(mobileConfigDAO.getPrinterType().contentEquals("")){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                }
                            })
                            .show();
                }else {
                    // Otherwise printing starts through ConnectionPrinter with DAILYSALES as the
                    // transaction type.
                    new ConnectionPrinter().startConnect(getActivity(),getContext(), TransactionTypeEnum.DAILYSALES);
                }
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(printDailySalesAdapter);
        printDailySalesAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page load and the notify run in a Runnable posted to the RecyclerView, not
                // inside the load-more callback itself.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The count of rows already listed is the query start. For example, after
                        // one page of 30 the next read starts at 30 and asks for 30 more.
                        int setQueryStart = dailySalesListObjects.size();
                        dailySalesSourceObjects = fJualHDAOImpl.readDailySalesList(setQueryStart,30);
                        if(dailySalesSourceObjects.size() > 0) {
                            dailySalesListObjects.addAll(dailySalesSourceObjects);
                            printDailySalesAdapter.notifyDataChanged();
                        }else {
                            // A page with no rows marks the adapter as having no more data.
                            // onFillLayout is the only place that sets it back to true.
                            printDailySalesAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Paging is switched on again so a reload can page further even after an earlier empty
        // result.
        printDailySalesAdapter.setMoreDataAvailable(true);
        // After the clear, the start position is 0, so the reload always begins at the first
        // record.
        dailySalesListObjects.clear();
        dailySalesSourceObjects = fJualHDAOImpl.readDailySalesList(dailySalesListObjects.size(), 30);
        dailySalesListObjects.addAll(dailySalesSourceObjects);
        printDailySalesAdapter.notifyDataChanged();
        // The total is the sum of two separate summary queries, each from its own SummaryDAOImpl.
        // For example, an order summary of 150000 plus a sales summary of 250000 is formatted from
        // 400000. It is not computed from the loaded rows, so paging does not change it.
        txtTotal.setText(CurrencyHelper.doubleToCurrency(new SummaryDAOImpl(getContext()).readSummaryOrder() + new SummaryDAOImpl(getContext()).readSummarySales()));
        // This test uses the page just read, which after the clear holds the same rows as the
        // list. The list and the empty-state background are made visible in turn, and INVISIBLE
        // keeps the hidden one's layout space.
        if(dailySalesSourceObjects.size() > 0) {
            relativeBackground.setVisibility(View.INVISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
        }else {
            relativeBackground.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the first page and recomputes the total each time the screen comes back to the
        // foreground.
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        // The slide-out animation is requested after finish() so it applies to this screen's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // These four keys are swallowed by returning true, so back does not leave the screen; only
        // the app bar's left icon calls onClose. Other keys return false without the superclass
        // being asked.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }  else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
