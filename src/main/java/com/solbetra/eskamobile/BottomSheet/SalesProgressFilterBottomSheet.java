/*
 * Shows a single-choice sort menu for a sales progress list. Tapping an option row makes only that
 * row's check mark visible, hides the sheet, then passes the matching SalesProgressFilterEnum
 * value to the listener given at construction. The constructor runs the setup hooks in a fixed
 * order: onInstance, then onComponent (which looks up the views), then onComponentController
 * (which attaches click handlers), then onFillLayout. The cancel row only hides the sheet and
 * sends nothing. Nothing in this class resets the check marks, so the last choice stays marked
 * until another option row is tapped.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.R;

public class SalesProgressFilterBottomSheet extends BaseBottomSheet {

    /**
     * There is one check mark per sort option. After any option tap exactly one is VISIBLE and the
     * rest are INVISIBLE, not GONE, so each row keeps its space and the layout does not shift.
     */
    private ImageView imgCheckSortCustno, imgCheckSortCustnameAZ, imgCheckAvgOrder, imgCheckLastOrder, imgCheckLastOrderDate;
    private LinearLayout linearSortCustno, linearSortCustnameAZ, linearAvgOrder, linearLastOrder, linearLastOrderDate,  linearCancel;
    /**
     * Receives the chosen sort key. It is called without a null check, so a null listener throws
     * on the first option tap.
     */
    private OnSetFilterListerner<SalesProgressFilterEnum> onSetFilterListerner;

    /**
     * The first four arguments go straight to BaseBottomSheet. The listener is stored before the
     * hooks run because the handlers attached in onComponentController read this field when
     * clicked.
     */
    public SalesProgressFilterBottomSheet(BaseActivity baseActivity, View view, View view1, int type, OnSetFilterListerner<SalesProgressFilterEnum> onSetFilterListerner) {
        super(baseActivity, view, view1, type);
        this.onSetFilterListerner = onSetFilterListerner;
        // The order matters: onComponentController calls setOnClickListener on fields that
        // onComponent assigns, so running it first would throw a NullPointerException.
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

        imgCheckSortCustno = (ImageView) findViewById(R.id.imgCheckSortCustno);
        imgCheckSortCustnameAZ = (ImageView) findViewById(R.id.imgCheckSortCustnameAZ);
        imgCheckAvgOrder = (ImageView) findViewById(R.id.imgCheckAvgOrder);
        imgCheckLastOrder = (ImageView) findViewById(R.id.imgCheckLastOrder);
        imgCheckLastOrderDate = (ImageView) findViewById(R.id.imgCheckLastOrderDate);
        linearSortCustno = (LinearLayout) findViewById(R.id.linearSortCustno);
        linearSortCustnameAZ = (LinearLayout) findViewById(R.id.linearSortCustnameAZ);
        linearAvgOrder = (LinearLayout) findViewById(R.id.linearAvgOrder);
        linearLastOrder = (LinearLayout) findViewById(R.id.linearLastOrder);
        linearLastOrderDate = (LinearLayout) findViewById(R.id.linearLastOrderDate);
        linearCancel = (LinearLayout) findViewById(R.id.linearCancel);

    }

    @Override
    public void onComponentController() {

        // Every option handler below follows the same steps. It sets all five check marks
        // explicitly so that only one stays visible, whatever was marked before, then hides the
        // sheet and reports its constant.
        linearSortCustno.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgCheckSortCustno.setVisibility(View.VISIBLE);
                imgCheckSortCustnameAZ.setVisibility(View.INVISIBLE);
                imgCheckAvgOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrderDate.setVisibility(View.INVISIBLE);
                // The sheet is hidden before the callback, so the listener runs after the
                // dismissal has already been requested.
                hide();
                onSetFilterListerner.onSetFilter(SalesProgressFilterEnum.CUSTOMER_NUMBER);
            }
        });

        linearSortCustnameAZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgCheckSortCustno.setVisibility(View.INVISIBLE);
                imgCheckSortCustnameAZ.setVisibility(View.VISIBLE);
                imgCheckAvgOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrderDate.setVisibility(View.INVISIBLE);
                hide();
                onSetFilterListerner.onSetFilter(SalesProgressFilterEnum.CUSTOMER_NAME);
            }
        });

        linearAvgOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgCheckSortCustno.setVisibility(View.INVISIBLE);
                imgCheckSortCustnameAZ.setVisibility(View.INVISIBLE);
                imgCheckAvgOrder.setVisibility(View.VISIBLE);
                imgCheckLastOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrderDate.setVisibility(View.INVISIBLE);
                hide();
                onSetFilterListerner.onSetFilter(SalesProgressFilterEnum.AVERAGE_ORDER);

            }
        });

        linearLastOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgCheckSortCustno.setVisibility(View.INVISIBLE);
                imgCheckSortCustnameAZ.setVisibility(View.INVISIBLE);
                imgCheckAvgOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrder.setVisibility(View.VISIBLE);
                imgCheckLastOrderDate.setVisibility(View.INVISIBLE);
                hide();
                onSetFilterListerner.onSetFilter(SalesProgressFilterEnum.LAST_ORDER);
            }
        });

        linearLastOrderDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imgCheckSortCustno.setVisibility(View.INVISIBLE);
                imgCheckSortCustnameAZ.setVisibility(View.INVISIBLE);
                imgCheckAvgOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrder.setVisibility(View.INVISIBLE);
                imgCheckLastOrderDate.setVisibility(View.VISIBLE);
                hide();
                onSetFilterListerner.onSetFilter(SalesProgressFilterEnum.LAST_ORDER_DATE);
            }
        });

        // Cancel leaves both the check marks and the listener's current sort as they were, because
        // no value is sent.
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hide();
            }
        });

    }

    @Override
    public void onFillLayout() {
    }

    /**
     * These are the sort keys the listener receives. Each option handler above maps its row to
     * exactly one of these constants.
     */
    public enum SalesProgressFilterEnum {
        CUSTOMER_NUMBER,
        CUSTOMER_NAME,
        AVERAGE_ORDER,
        LAST_ORDER,
        LAST_ORDER_DATE,
        NEXT_VISIT_DATE
    }

}
