/*
 * Shows a full-screen chooser over a transparent window background, with three buttons. The first
 * opens GiftProductAddOutletActivity, the second opens GiftProductOutletListActivity with a
 * transition, and the third only closes the chooser. Each button finishes this activity after
 * starting its target, so the chooser does not stay behind the next screen. Hardware camera, call,
 * back and home keys are consumed, which leaves the buttons as the only way out.
 */
package com.solbetra.eskamobile.Activity.GiftProduct;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class GiftProductChooseActivity extends BaseActivity {

    SkyButton btnCreate,btnSelect,btnCancel;
    SkyTextView txtSelectCust,txtSelectCustGift;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_giftproductchoose);

        // The order matters: onComponent must bind the views before onComponentController sets
        // their text and listeners, or those calls would hit null fields.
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
        btnCreate = findViewById(R.id.btnCreate);
        btnSelect = findViewById(R.id.btnSelect);
        btnCancel = findViewById(R.id.btnCancel);
        txtSelectCust = findViewById(R.id.txtSelectCust);
        txtSelectCustGift = findViewById(R.id.txtSelectCustGift);
    }

    @Override
    public void onComponentController() {
        txtSelectCust.setText(getTranslation(R.string.selectcustomer));
        txtSelectCustGift.setText(getTranslation(R.string.selectcustomergift));
        btnCreate.setText(getTranslation(R.string.message_createnewone));
        btnSelect.setText(getTranslation(R.string.selectourdata));
        btnCancel.setText(getTranslation(R.string.cancel));

        // The window is stretched to fill the screen and its background made transparent, so only
        // the layout's own drawing is visible.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);

        // Prevents dialog from being dismissed ---------------------------------------------------
        setFinishOnTouchOutside(false);

        btnCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The new screen is started before finish() runs, so returning from it does not
                // bring this chooser back.
                startActivity(new Intent(getContext(), GiftProductAddOutletActivity.class));
                onClose();
            }
        });

        btnSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the create button, this one uses the base class's transition variant to
                // start the list screen.
                startActivityWithTransition(new Intent(getContext(), GiftProductOutletListActivity.class));
                onClose();
            }
        });

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {

    }

    /**
     * Returning true marks the key as handled, so back and the other listed keys do nothing here;
     * any other key gets the default handling.
     */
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

    @Override
    public void onClose() {
        finish();
    }
}
