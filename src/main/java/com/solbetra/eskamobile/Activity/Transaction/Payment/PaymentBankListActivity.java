/*
 * Shows a bank list and returns the bank the user taps to the caller. The "custBank" intent extra
 * chooses between the customer's banks and our own banks, and the list is read once when the
 * activity is created. A tapped row is serialized to JSON with Gson and sent back under "result"
 * with RESULT_OK, and the screen then slides out.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PaymentBankListAdapter;
import com.solbetra.eskamobile.DAOImpl.FBankDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FBankModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class PaymentBankListActivity extends BaseActivity {

    private FBankDAOImpl fBankDAOImpl;
    private ArrayList<FBankModel> fBankModels;

    private boolean custBank;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    private PaymentBankListAdapter paymentBankListAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentbanklist);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Defaults to false when the extra is absent, so our own banks are listed unless the
        // caller asks for customer banks.
        custBank = getIntent().getBooleanExtra("custBank", false);

        fBankDAOImpl = new FBankDAOImpl(getContext());

        if(custBank){
            // The whole list is read here at creation, which is why onFillLayout has nothing to
            // do.
            fBankModels = fBankDAOImpl.readCustomerBank();
        } else {
            fBankModels = fBankDAOImpl.readOurBank();
        }
        paymentBankListAdapter = new PaymentBankListAdapter(getContext(), fBankModels);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.select_bank));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(paymentBankListAdapter);

        paymentBankListAdapter.setOnItemClickListener(new OnItemClickListener<FBankModel>() {
            @Override
            public void onItemClick(View view, FBankModel dataModel, int position) {
                Intent intent = new Intent();
                // The model goes back as a JSON string, so the caller must parse "result" back
                // into an FBankModel.
                intent.putExtra("result", new Gson().toJson(dataModel));
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    /**
     * Left empty because the data is already loaded in onInstance and the adapter is built with
     * it.
     */
    @Override
    public void onFillLayout() {

    }

    @Override
    public void onClose() {
        // The slide animation is applied right after finish so it replaces the default close
        // transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return false;
        }
    }
}
