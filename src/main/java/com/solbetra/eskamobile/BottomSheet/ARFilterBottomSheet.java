/*
 * Offers three filter choices in a bottom sheet built on BaseBottomSheet: all, verified and not
 * verified. The constructor lets the base set up the sheet behavior and then runs the four setup
 * hooks in order, so child views are bound before the click handlers use them. Tapping a row moves
 * the single visible check mark to that row, hides the sheet and then reports the matching
 * ARFilterEnum to the listener. The cancel row only hides the sheet.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.R;

public class ARFilterBottomSheet extends BaseBottomSheet {

    private ImageView imgCheckAll, imgCheckVerified, imgCheckNotVerified;

    private LinearLayout linearAll, linearVerfied, linearNotVerified, linearCancel;


    /**
     * Receives each chosen value; it is called without a null check, so callers must pass a real
     * listener.
     */
    private OnSetFilterListerner<ARFilterEnum> onSetFilterListerner;

    public ARFilterBottomSheet(BaseActivity baseActivity, View view, View viewBackground, int state, OnSetFilterListerner<ARFilterEnum> onSetFilterListerner) {
        super(baseActivity, view, viewBackground, state);

        this.onSetFilterListerner = onSetFilterListerner;

        // Order matters: onComponent must run before onComponentController, because the handlers
        // are attached to the views that onComponent looks up.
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
        imgCheckVerified = findViewById(R.id.imgCheckVerified);
        imgCheckNotVerified = findViewById(R.id.imgCheckNotVerified);

        linearAll = findViewById(R.id.linearAll);
        linearVerfied = findViewById(R.id.linearVerfied);
        linearNotVerified = findViewById(R.id.linearNotVerified);
        linearCancel = findViewById(R.id.linearCancel);

    }

    @Override
    public void onComponentController() {
        linearAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hiding the other two marks before showing this one keeps exactly one check
                // visible; after choosing Verified, for example, only imgCheckVerified shows.
                imgCheckVerified.setVisibility(View.INVISIBLE);
                imgCheckNotVerified.setVisibility(View.INVISIBLE);
                imgCheckAll.setVisibility(View.VISIBLE);
                // hide runs before the listener, so the background and the sheet's hide listener
                // are updated before the filter is applied.
                hide();
                onSetFilterListerner.onSetFilter(ARFilterEnum.ALL);
            }
        });

        linearVerfied.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgCheckAll.setVisibility(View.INVISIBLE);
                imgCheckNotVerified.setVisibility(View.INVISIBLE);
                imgCheckVerified.setVisibility(View.VISIBLE);
                hide();
                onSetFilterListerner.onSetFilter(ARFilterEnum.VERIFIED);
            }
        });

        linearNotVerified.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                imgCheckAll.setVisibility(View.INVISIBLE);
                imgCheckVerified.setVisibility(View.INVISIBLE);
                imgCheckNotVerified.setVisibility(View.VISIBLE);

                hide();
                onSetFilterListerner.onSetFilter(ARFilterEnum.NOT_VERIFIED);
            }
        });
        // Cancel neither moves the check marks nor notifies the listener, so the previous choice
        // stays in force.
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

    /**
     * Values delivered to the listener, one for each selectable row.
     */
    public enum ARFilterEnum {
        ALL, VERIFIED, NOT_VERIFIED
    }
}
