/*
 * Menu screen whose two rows open the product or customer master screens, and whose app bar left
 * icon closes it. onCreate runs the same four setup steps as other screens, but onInstance and
 * onFillLayout do nothing here.
 */
package com.solbetra.eskamobile.Activity.Utility.Master;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerActivity;
import com.solbetra.eskamobile.Activity.Utility.Master.Product.ProductActivity;
import com.solbetra.eskamobile.R;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class MasterActivity extends BaseActivity{

    private LinearLayout linearProduct;
    private LinearLayout linearCustomer;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceBundle){
        super.onCreate(savedInstanceBundle);
        setContentView(R.layout.new_activity_master);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance(){

    }

    @Override
    public void onComponent(){
        linearProduct = findViewById(R.id.linearProduct);
        linearCustomer = findViewById(R.id.linearCustomer);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController(){
        // The left icon is the only way out, because onKeyDown consumes the back key.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        linearProduct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the product screen with a transition, leaving this menu on the back stack
                // underneath.
                startActivityWithTransition(new Intent(getContext(), ProductActivity.class));
            }
        });

        linearCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityWithTransition(new Intent(getContext(), CustomerActivity.class));
            }
        });
    }

    @Override
    public void onFillLayout(){

    }

    @Override
    public void onClose(){
        // Finishes the screen and then plays a slide-left-in and slide-right-out transition.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int i, KeyEvent keyEvent){
        // Returning true for camera, call, back and home stops their default handling on this
        // screen. Any other key returns false.
        if (i == KeyEvent.KEYCODE_CAMERA){
            return true;
        }
        else if (i == KeyEvent.KEYCODE_CALL){
            return true;
        }
        else if (i == KeyEvent.KEYCODE_BACK){
            return true;
        }
        else if (i == KeyEvent.KEYCODE_HOME){
            return true;
        }

        return false;
    }
}
