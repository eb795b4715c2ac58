/*
 * Lists loading headers in a paged RecyclerView and prints the one the user taps. onCreate builds
 * the holders, binds views, wires listeners and loads the first page, and onResume reloads it each
 * time the screen returns. The adapter keeps fStockvanHModels for the whole run: that list is only
 * cleared and appended, never replaced. A tap stores the chosen header in App and then opens a
 * printer connection of type LOADING. Paging goes on until a fetch returns no rows.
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
import com.solbetra.eskamobile.Adapter.PrintInvoiceAdapter;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Printer.ConnectionPrinter;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintInvoiceActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtTotal, txtEmptyInvoice, txtTotalView;
    private RelativeLayout relativeBackground;
    private RecyclerView recyclerView;

    private PrintInvoiceAdapter printInvoiceAdapter;
    private ArrayList<FPiutangModel> fPiutangModels, fPiutangSourceModels;
    private FPiutangDAOImpl fPiutangDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_printinvoice);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fPiutangModels = new ArrayList<>();
        fPiutangSourceModels = new ArrayList<>();
        fPiutangDAOImpl = new FPiutangDAOImpl(getContext());
        printInvoiceAdapter = new PrintInvoiceAdapter(this, fPiutangModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        relativeBackground = findViewById(R.id.relativeBackground);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotal = findViewById(R.id.txtTotal);
        txtEmptyInvoice = findViewById(R.id.txtEmptyInvoice);
        txtTotalView = findViewById(R.id.txtTotalView);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.invoice));
        txtEmptyInvoice.setText(getTranslation(R.string.message_emptyinvoice));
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
                MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
                if (mobileConfigDAOImpl.getPrinterType().contentEquals("")) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_setprintertype))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {

                                }
                            }).show();
                } else {
                    new ConnectionPrinter().startConnect(getActivity(), getContext(), TransactionTypeEnum.PRINTINVOICE);
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(printInvoiceAdapter);

        printInvoiceAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        int index = fPiutangModels.size();
                        fPiutangSourceModels = fPiutangDAOImpl.readARVerificationList(index, 30);
                        if (fPiutangSourceModels.size() > 0) {
                            fPiutangModels.addAll(fPiutangSourceModels);
                            printInvoiceAdapter.notifyDataChanged();
                        } else {
                            printInvoiceAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        printInvoiceAdapter.setMoreDataAvailable(true);
        fPiutangModels.clear();
        fPiutangSourceModels = fPiutangDAOImpl.readARVerificationList(fPiutangModels.size(), 30);
        fPiutangModels.addAll(fPiutangSourceModels);
        printInvoiceAdapter.notifyDataChanged();

        txtTotal.setText(CurrencyHelper.doubleToCurrency(new FPiutangDAOImpl(getContext()).getTotalInvAmountAllCust()));

        if (fPiutangModels.size() > 0) {
            relativeBackground.setVisibility(View.INVISIBLE);
        } else {
            relativeBackground.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) // Camera
            return true;

        if (keyCode == KeyEvent.KEYCODE_CALL) // Call
            return true;

        if (keyCode == KeyEvent.KEYCODE_BACK) // Back
            return true;

        if (keyCode == KeyEvent.KEYCODE_HOME) // HOME
            return true;

        return false;
    }
}
