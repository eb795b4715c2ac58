/*
 * Shows a read-only screen of device details. onCreate inflates the layout, binds the views, sets
 * the translated labels and the close handler, then fills in the brand, model, Android version and
 * IMEI from PhoneHelper. Because onKeyDown consumes back, the screen is left through onClose,
 * which is reached from the app bar's left icon or the home menu item.
 */
package com.solbetra.eskamobile.Activity.Help;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.PhoneHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class HelpAboutPhoneActivity extends BaseActivity {

    //region [ Component ]
    private SkyAppBar skyAppBar;
    private SkyTextView
            txtBrand, txtModel, txtAndroidOS, txtImei, txtTitleBrand,
            txtTitleModel, txtTitleAndroidOS, txtTitleImei;

    //endregion

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_helpaboutphone);

        // The order matters: setContentView must run before onComponent's findViewById calls, and
        // onComponent must run before the next two steps, because they dereference the fields it
        // sets.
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
        skyAppBar = findViewById(R.id.skyAppBar);
        txtBrand = findViewById(R.id.txtBrand);
        txtModel = findViewById(R.id.txtModel);
        txtAndroidOS = findViewById(R.id.txtAndroidOS);
        txtImei = findViewById(R.id.txtImei);
        txtTitleBrand = findViewById(R.id.txtTitleBrand);
        txtTitleModel = findViewById(R.id.txtTitleModel);
        txtTitleAndroidOS = findViewById(R.id.txtTitleAndroidOS);
        txtTitleImei = findViewById(R.id.txtTitleImei);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.help));
        txtTitleBrand.setText(getTranslation(R.string.brand));
        txtTitleModel.setText(getTranslation(R.string.model));
        txtTitleAndroidOS.setText(getTranslation(R.string.androidOS));
        txtTitleImei.setText(getTranslation(R.string.imei));
        
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every item is reported as handled by returning true, but only the home item closes the
        // screen.
        if (item.getItemId() == android.R.id.home) {
            onClose();
        }
        return true;
    }

    @Override
    public void onClose() {
        finish();
    }
    
    @Override
    public void onFillLayout() {
        txtBrand.setText(PhoneHelper.getBrand());
        txtModel.setText(PhoneHelper.getModel());
        // The version text joins two values with the second one in parentheses, so values A and B
        // give "A (B)".
        txtAndroidOS.setText(PhoneHelper.getAndroidOSVersion() + " (" + PhoneHelper.getAndroidOSVersionName() + ")");
        txtImei.setText(PhoneHelper.getIMEI(this));
    }

    //region Block Hardware Keys
    // Consumes the camera, call, back and home keys; other keys are not handled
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

        // Keys not listed fall through to false without calling the superclass, so they are left
        // unhandled here.
        return false;
    }
    //endregion

}
