/*
 * Dialog-sized screen where the user shares out a fixed free-goods quantity, given as the
 * "freeQty" extra, across the bonus lines listed from App.getDiscountHeaderMBS(). Tapping a line
 * opens TakingOrderBonusMultiQtyAddActivity with that line's position as "index", and an OK result
 * redraws the list. onSave accepts only when every mandatory line has a positive bonus quantity
 * and all bonus quantities add up exactly to freeQty, then finishes with RESULT_OK. onCancel
 * finishes with RESULT_CANCELED.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderBonusListAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.R;
import com.solbetra.mbslibraryv2.jsonobject.DiscountHeaderDataDiskonListResponseJsonObject;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderBonusListActivity extends BaseActivity {
    /**
     * Defaults to 0 when the extra is absent, and in that case saving needs a total bonus of
     * exactly zero.
     */
    private int freeQty;

    private TakingOrderBonusListAdapter takingOrderBonusListAdapter;

    private RecyclerView recyclerView;

    private SkyTextView txtPromo;
    private SkyTextView txtFreegoods;
    private SkyTextView txtFreegoodsMsg;

    private SkyButton btnSave;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderbonuslist);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        freeQty = getIntent().getIntExtra("freeQty", 0);
        // A new, empty discount object is put into App before the adapter is built over the header
        // list App returns.
        App.setDiscountMBS(new DiscountHeaderDataDiskonListResponseJsonObject());

        takingOrderBonusListAdapter = new TakingOrderBonusListAdapter(this, App.getDiscountHeaderMBS());
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        txtPromo = (SkyTextView) findViewById(R.id.txtPromo);
        txtFreegoods = (SkyTextView) findViewById(R.id.txtFreegoods);
        txtFreegoodsMsg = (SkyTextView) findViewById(R.id.txtFreegoodsMsg);
        btnSave = (SkyButton) findViewById(R.id.btnSave);
    }

    @Override
    public void onComponentController() {
        txtFreegoods.setText(getTranslation(R.string.choose_freegoods));
        txtFreegoodsMsg.setText(getTranslation(R.string.message_freegoodscantake));
        btnSave.setText(getTranslation(R.string.save));

        // Full width but only as tall as its content, so the screen sits like a dialog.
        getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );

        // With outside touches ignored and the back key swallowed, the screen closes only through
        // cancel or a successful save.
        setFinishOnTouchOutside(false);

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderBonusListAdapter);
        takingOrderBonusListAdapter.setOnItemClickListener(new OnItemClickListener<DiscountHeaderDataDiskonListResponseJsonObject>() {
            @Override
            public void onItemClick(View view, DiscountHeaderDataDiskonListResponseJsonObject data, int position) {
                Intent intent = new Intent(getContext(), TakingOrderBonusMultiQtyAddActivity.class);
                // The adapter position is passed on as the index of the tapped line.
                intent.putExtra("index", position);
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        takingOrderBonusListAdapter.notifyDataChanged();
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The total free quantity to be shared out is shown as the promo figure.
        txtPromo.setText(Integer.toString(freeQty));

        takingOrderBonusListAdapter.notifyDataChanged();
    }

    public void onCancel(View view) {
        setResult(RESULT_CANCELED);

        // Cancel closes with the slide animation from onClose, while a successful save calls
        // finish directly.
        onClose();
    }

    public void onSave(View view) {
        // The bonus quantities of all lines are summed and compared to freeQty. For example, with
        // freeQty 5, lines of 2 and 3 pass, while 2 and 2 give 4 and show the too-many-or-too-few
        // warning.
        int apvRemainQty = freeQty;
        int apvUsedQty = 0;

        for (DiscountHeaderDataDiskonListResponseJsonObject discountHeaderMBS : App.getDiscountHeaderMBS()) {
            // The first mandatory line with a bonus of zero or less shows a warning and ends the
            // save, and no result is set.
            if (discountHeaderMBS.getFLAG_MANDATORY().contentEquals("Y")) {
                if (discountHeaderMBS.getQTY_BONUS() <= 0) {
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_mandatoryproducts))
                            .cancelable(false)
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                                }
                            }).show();

                    return;
                }
            }

            apvUsedQty += discountHeaderMBS.getQTY_BONUS();
        }

        // The sum must match exactly. Either too many or too few free goods blocks the save.
        if (apvUsedQty != apvRemainQty) {
            new MaterialDialog.Builder(getContext())
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_toomanyorless))
                    .cancelable(false)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog materialDialog, DialogAction dialogAction) {

                        }
                    }).show();

            return;
        }

        setResult(RESULT_OK);

        finish();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Swallow the camera, call, back and home keys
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

        // Returning true consumes the key, so back cannot dismiss the dialog. Other keys return
        // false without reaching super.onKeyDown.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
