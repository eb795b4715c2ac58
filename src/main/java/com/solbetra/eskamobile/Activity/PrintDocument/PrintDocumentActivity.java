/*
 * A menu screen that opens one of five print screens. onComponentController sets the translated
 * labels and shows each row only when FMenuDAOImpl reports its menu code as present. It also gives
 * each row a click listener that starts the matching print activity with a transition. The rows'
 * visibility is set once, from onCreate, so it is not re-checked while the screen stays open.
 * onInstance and onFillLayout have empty bodies.
 */
package com.solbetra.eskamobile.Activity.PrintDocument;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.R;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class PrintDocumentActivity extends BaseActivity {

    // region VIEW INSTANCES
    private LinearLayout linearCashier, linearInvoice, linearDailySales, linearLoading, linearUnloading;
    private SkyAppBar skyAppBar;
    /**
     * Labels for the five rows, filled with translated text in onComponentController.
     */
    SkyTextView txtCashierPayment, txtInvoice, txtDailySales, txtLoading, txtUnloading;
    // endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_printdocument);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {

    }

    @Override
    public void onComponent() {
        linearCashier = findViewById(R.id.linearCashier);
        linearInvoice = findViewById(R.id.linearInvoice);
        linearDailySales = findViewById(R.id.linearDailySales);
        linearLoading = findViewById(R.id.linearLoading);
        linearUnloading = findViewById(R.id.linearUnloading);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtCashierPayment = findViewById(R.id.txtCashierPayment);
        txtInvoice = findViewById(R.id.txtInvoice);
        txtDailySales = findViewById(R.id.txtDailySales);
        txtLoading = findViewById(R.id.txtLoading);
        txtUnloading = findViewById(R.id.txtUnloading);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.print));
        txtCashierPayment.setText(getTranslation(R.string.cashier_payment));
        txtInvoice.setText(getTranslation(R.string.invoice));
        txtDailySales.setText(getTranslation(R.string.daily_sales));
        txtLoading.setText(getTranslation(R.string.loading));
        txtUnloading.setText(getTranslation(R.string.unloading));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
        // Each menu code controls one row: M57 daily sales, M58 cashier payment, M59 loading, M60
        // unloading and M61 invoice. A new FMenuDAOImpl is created for every check.
        if(new FMenuDAOImpl(getContext()).isExist("M57")) {
            linearDailySales.setVisibility(View.VISIBLE);
        }else {
            // GONE removes the row from layout, so the remaining rows close up with no gap.
            linearDailySales.setVisibility(View.GONE);
        }
        if(new FMenuDAOImpl(getContext()).isExist("M58")) {
            linearCashier.setVisibility(View.VISIBLE);
        }else {
            linearCashier.setVisibility(View.GONE);
        }
        if(new FMenuDAOImpl(getContext()).isExist("M59")) {
            linearLoading.setVisibility(View.VISIBLE);
        }else {
            linearLoading.setVisibility(View.GONE);
        }
        if(new FMenuDAOImpl(getContext()).isExist("M60")) {
            linearUnloading.setVisibility(View.VISIBLE);
        }else {
            linearUnloading.setVisibility(View.GONE);
        }
        if(new FMenuDAOImpl(getContext()).isExist("M61")) {
            linearInvoice.setVisibility(View.VISIBLE);
        }else {
            linearInvoice.setVisibility(View.GONE);
        }
        // Listeners are attached to every row, including rows set to GONE, which are not shown and
        // so receive no taps.
        linearCashier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // startActivityWithTransition opens the chosen print screen on top of this one.
                // That screen finishes itself through its own onClose, which returns here.
                startActivityWithTransition(new Intent(getContext(), PrintCashierActivity.class));
            }
        });
        linearInvoice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransition(new Intent(getContext(), PrintInvoiceActivity.class));
            }
        });
        linearDailySales.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransition(new Intent(getContext(), PrintDailySalesActivity.class));
            }
        });
        linearLoading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransition(new Intent(getContext(), PrintLoadingActivity.class));
            }
        });
        linearUnloading.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityWithTransition(new Intent(getContext(), PrintUnloadingActivity.class));
            }
        });
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish() so the slide animation is used for this screen's exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home are consumed, so the back key does not leave this menu; the
        // app bar's left icon closes it through onClose. Any other key is reported unhandled by
        // returning false, without calling the superclass.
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
