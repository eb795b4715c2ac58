/*
 * Shows the tracking menu, whose taking-order entry opens the order tracking list. A warning icon
 * appears when the order table reports a rejected order. onCreate calls onInstance, onComponent,
 * onComponentController and onFillLayout in that order. This way the DAO exists before
 * onFillLayout queries it, and the views are found before their texts and listeners are set.
 */
package com.solbetra.eskamobile.Activity.Utility.Tracking;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Tracking.TakingOrder.TrackingOrderActivity;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.R;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TrackingActivity extends BaseActivity {

    /*
     * VARIABLE *
     */

    private LinearLayout linearOrder;
    private ImageView imgOrderWarning;
    private SkyAppBar topPanelWidget2;
    private SkyTextView txtTakingOrder;

    /**
     * Created in onInstance and used by onFillLayout for the rejected-order check.
     */
    private FOrderHDAOImpl fOrderHDAOImpl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_tracking);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        this.fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
    }

    @Override
    public void onComponent() {
        imgOrderWarning = (ImageView) findViewById(R.id.imgOrderWarning);
        linearOrder = (LinearLayout) findViewById(R.id.linearOrder);
        topPanelWidget2 = (SkyAppBar) super.findViewById(R.id.skyAppBar);
        txtTakingOrder = (SkyTextView) super.findViewById(R.id.txtTakingOrder);
    }

    @Override
    public void onComponentController() {
        topPanelWidget2.setTitle(getTranslation(R.string.tracking));
        txtTakingOrder.setText(getTranslation(R.string.taking_order));
        topPanelWidget2.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        linearOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // No result is awaited, and onFillLayout is called only from onCreate in this
                // class. So nothing here refreshes the warning icon when the list screen closes.
                startActivityWithTransition(new Intent(getContext(), TrackingOrderActivity.class));
            }
        });
    }

    @Override
    public void onFillLayout() {
        boolean existRejected = this.fOrderHDAOImpl.existRejected();
        if (existRejected) {
            // The else branch uses GONE rather than INVISIBLE, so the icon takes no layout space
            // when no order is rejected.
            imgOrderWarning.setVisibility(View.VISIBLE);
        } else {
            imgOrderWarning.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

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
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
