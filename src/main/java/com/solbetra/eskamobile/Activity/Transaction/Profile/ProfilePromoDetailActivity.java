/*
 * Shows the code, subject and subject description of one promotion handed over by
 * ProfilePromoActivity, beside fixed labels translated with getTranslation.
 */
package com.solbetra.eskamobile.Activity.Transaction.Profile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Model.FPromoDispModel;
import com.solbetra.eskamobile.R;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ProfilePromoDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private SkyTextView txtPromoCode, txtPromoTitle, txtPromoDesc;
    private SkyTextView txtTitlePromoCode, txtTitleProgram, txtTitleDetailProg;

    private FPromoDispModel fPromoDispModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_profilepromodetail);
        // Views must be found before onComponentController labels them and before onFillLayout
        // writes the promotion values.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // The activity must be started with an FPromoDispModel under "data", as
        // ProfilePromoActivity does; onFillLayout reads its fields directly.
        fPromoDispModel = (FPromoDispModel) getIntent().getSerializableExtra("data");
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        txtPromoCode = findViewById(R.id.txtPromoCode);
        txtPromoTitle = findViewById(R.id.txtPromoTitle);
        txtPromoDesc = findViewById(R.id.txtPromoDesc);
        txtTitlePromoCode = findViewById(R.id.txtTitlePromoCode);
        txtTitleProgram = findViewById(R.id.txtTitleProgram);
        txtTitleDetailProg = findViewById(R.id.txtTitleDetailProg);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.promo));

        // Only the fixed labels are set here; the promotion's own values are written in
        // onFillLayout.
        txtTitlePromoCode.setText(getTranslation(R.string.promo_code));
        txtTitleProgram.setText(getTranslation(R.string.program));
        txtTitleDetailProg.setText(getTranslation(R.string.detail_program));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // DMS_NO goes to the code view, DMS_SUBJECT to the program title and DMS_SUBJECT_DESC to
        // the detail text.
        txtPromoCode.setText(fPromoDispModel.getDMS_NO());
        txtPromoTitle.setText(fPromoDispModel.getDMS_SUBJECT());
        txtPromoDesc.setText(fPromoDispModel.getDMS_SUBJECT_DESC());
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys so they count as handled; any other
     * key returns false.
     */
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
