/*
 * Shows the receivables of the customer that ARActivity placed in App, reading one page of up to
 * 30 rows at offset 0 with the ALL filter. Tapping a row stores both the invoice and that
 * invoice's customer in App, then opens ARDetailActivity, which reads both fields. No load-more
 * listener is registered here, so only that first page is fetched. As in ARActivity, the adapter
 * shares the list that onFillLayout clears and refills.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.AR;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ARCustomerAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.ARFilterBottomSheet;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ARCustomerActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private SkyTextView txtTotalAr, txtPluralInvoices;

    /**
     * fPiutangModels is the adapter's own list; fPiutangSourceModels only holds what the last DAO
     * read returned.
     */
    private ArrayList<FPiutangModel> fPiutangModels, fPiutangSourceModels;
    private ARCustomerAdapter arCustomerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_arcustomer);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fPiutangModels = new ArrayList<>();
        fPiutangSourceModels = new ArrayList<>();
        arCustomerAdapter = new ARCustomerAdapter(getBaseActivity(), fPiutangModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtTotalAr = findViewById(R.id.txtTotalAr);
        txtPluralInvoices = findViewById(R.id.txtPluralInvoices);
    }

    @Override
    public void onComponentController() {
        txtTotalAr.setText(getTranslation(R.string.total_ar));
        txtPluralInvoices.setText(getTranslation(R.string.plural_invoices));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(arCustomerAdapter);

        arCustomerAdapter.setOnItemClickListener(new OnItemClickListener<FPiutangModel>() {
            @Override
            public void onItemClick(View view, FPiutangModel fPiutangModel, int position) {
                // Both shared fields must be set before the detail screen starts, because its
                // onInstance reads them right away.
                App.setfPiutangModel(fPiutangModel);
                // The customer is re-read by the invoice's CUSTNO instead of reusing the current
                // shared customer.
                App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(fPiutangModel.getCUSTNO()));
                startActivityWithTransition(new Intent(getContext(), ARDetailActivity.class));
            }
        });
    }

    @Override
    public void onFillLayout() {
        arCustomerAdapter.setMoreDataAvailable(true);
        fPiutangModels.clear();
        // This relies on App holding a customer with a CUSTNO. ARActivity sets it on a row tap
        // before starting this screen.
        fPiutangSourceModels = new FPiutangDAOImpl(getContext()).readARList(App.getfCustmstModel().getCUSTNO(),
                ARFilterBottomSheet.ARFilterEnum.ALL, 0, 30);
        fPiutangModels.addAll(fPiutangSourceModels);
        arCustomerAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // Unlike ARActivity, closing leaves the shared customer and invoice in App as they are.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Camera, call, back and home keys are consumed; closing goes through the app bar
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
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
