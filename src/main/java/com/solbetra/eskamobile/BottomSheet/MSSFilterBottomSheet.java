/*
 * Offers two filter choices in a bottom sheet built on BaseBottomSheet: all, and MSS outlet. The
 * MSS outlet row is wired only if App.isUsingMSSOutlet() is true when the sheet is built;
 * otherwise the row is removed from the layout. Tapping a row moves the check mark, hides the
 * sheet and then reports the matching MSSFilterEnum to the listener. The cancel row only hides the
 * sheet.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.R;

public class MSSFilterBottomSheet extends BaseBottomSheet {

    private ImageView imgCheckAll, imgCheckMSSOutlet;

    private LinearLayout linearAll, linearMSSOutlet, linearCancel;


    /**
     * Called without a null check on each selection, so callers must pass a real listener.
     */
    private OnSetFilterListerner<MSSFilterEnum> onSetFilterListerner;

    public MSSFilterBottomSheet(BaseActivity baseActivity, View view, View viewBackground, int state, OnSetFilterListerner<MSSFilterEnum> onSetFilterListerner) {
        super(baseActivity, view, viewBackground, state);

        this.onSetFilterListerner = onSetFilterListerner;

        // The hooks must run in this order, because the click wiring uses the views that
        // onComponent looks up.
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
        imgCheckAll = findViewById(R.id.imgCheckAll);
        imgCheckMSSOutlet = findViewById(R.id.imgCheckMSSOutlet);


        linearAll = findViewById(R.id.linearAll);
        linearMSSOutlet = findViewById(R.id.linearMSSOutlet);
        linearCancel = findViewById(R.id.linearCancel);

    }

    @Override
    public void onComponentController() {
        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the other mark so that only the tapped row shows a check.
                imgCheckMSSOutlet.setVisibility(View.INVISIBLE);
                imgCheckAll.setVisibility(View.VISIBLE);
                hide();
                onSetFilterListerner.onSetFilter(MSSFilterEnum.ALL);
            }
        });

        // Checked once while the sheet is built, so a later change to this setting does not affect
        // an existing sheet.
        if (App.isUsingMSSOutlet()) {
            linearMSSOutlet.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    imgCheckAll.setVisibility(View.INVISIBLE);
                    imgCheckMSSOutlet.setVisibility(View.VISIBLE);
                    hide();
                    onSetFilterListerner.onSetFilter(MSSFilterEnum.MSS_OUTLET);
                }
            });
        } else {
            // GONE removes the row's space, and with no click handler attached, MSS_OUTLET can
            // never be reported.
            linearMSSOutlet.setVisibility(View.GONE);
        }

        // Cancel only hides the sheet; the check marks and the last reported filter stay as they
        // were.
        linearCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });


    }

    @Override
    public void onFillLayout() {

    }

    public enum MSSFilterEnum {
        ALL, MSS_OUTLET
    }
}
