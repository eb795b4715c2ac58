/*
 * Shows the signed-in salesperson's profile, read from the app-wide parameter model: name, number,
 * type, team, region, entity, branch and branch address. onCreate runs the base-activity steps in
 * a fixed order, so views are bound before the labels and click handler use them, and values are
 * filled last. The type code becomes a translated, upper-cased label, and empty text fields show a
 * dash. Only the back image closes the screen, finishing with a slide-out animation.
 */
package com.solbetra.eskamobile.Activity.MyProfile;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class MyProfileActivity extends BaseActivity {
    private ImageView imgBack;
    private SkyTextView txtSlsname, txtSlsno, txtSlstp, txtSlsTeam, txtRegion, txtEntity, txtBranch, txtBranchAddress, txtTitleType, txtTitleTeam, txtTitleRegion, txtTitleEntity, txtTitleBranch, txtTitleAddress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_myprofile);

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
        imgBack = findViewById(R.id.imgBack);
        txtSlsname = (SkyTextView) findViewById(R.id.txtSlsname);
        txtSlsno = (SkyTextView) findViewById(R.id.txtSlsno);
        txtSlstp = (SkyTextView) findViewById(R.id.txtSlstp);
        txtSlsTeam = (SkyTextView) findViewById(R.id.txtSlsTeam);
        txtRegion = (SkyTextView) findViewById(R.id.txtRegion);
        txtEntity = (SkyTextView) findViewById(R.id.txtEntity);
        txtBranch = (SkyTextView) findViewById(R.id.txtBranch);
        txtTitleType = (SkyTextView) findViewById(R.id.txtTitleType);
        txtTitleTeam = (SkyTextView) findViewById(R.id.txtTitleTeam);
        txtTitleRegion = (SkyTextView) findViewById(R.id.txtTitleRegion);
        txtTitleEntity = (SkyTextView) findViewById(R.id.txtTitleEntity);
        txtTitleBranch = (SkyTextView) findViewById(R.id.txtTitleBranch);
        txtTitleAddress = (SkyTextView) findViewById(R.id.txtTitleAddress);
        txtBranchAddress = (SkyTextView) findViewById(R.id.txtBranchAddress);
    }

    @Override
    public void onComponentController() {

        // The captions come from getTranslation, so they show whatever text that method returns
        // for each string resource.
        txtTitleType.setText(getTranslation(R.string.type));
        txtTitleTeam.setText(getTranslation(R.string.team));
        txtTitleRegion.setText(getTranslation(R.string.region));
        txtTitleEntity.setText(getTranslation(R.string.entity));
        txtTitleBranch.setText(getTranslation(R.string.branch));
        txtTitleAddress.setText(getTranslation(R.string.address));

        imgBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Every value is read from App.getfParamModel(), which is shared state set elsewhere; the
        // contentEquals calls below assume each getter returns a non-null string.
        txtSlsname.setText(App.getfParamModel().getSLSNAME());
        txtSlsno.setText(App.getfParamModel().getSLSNO());
        // The type code is matched exactly and case-sensitively: "T" is taking order, "C" is
        // canvas and "M" is merchandiser. Any other value, such as "t" or an empty string, falls
        // through to collector.
        if (App.getfParamModel().getSLSTP().contentEquals("T")) {
            txtSlstp.setText(getTranslation(R.string.taking_order).toUpperCase());
        } else if (App.getfParamModel().getSLSTP().contentEquals("C")) {
            txtSlstp.setText(getTranslation(R.string.canvas).toUpperCase());
        } else if (App.getfParamModel().getSLSTP().contentEquals("M")) {
            txtSlstp.setText(getTranslation(R.string.merchandiser).toUpperCase());
        } else {
            txtSlstp.setText(getTranslation(R.string.collector).toUpperCase());
        }
        // An empty field shows "-" so the row is never blank; a value made only of spaces is not
        // empty and is shown as it is.
        txtSlsTeam.setText(!App.getfParamModel().getTEAMDESC().contentEquals("") ? App.getfParamModel().getTEAMDESC() : "-");
        txtRegion.setText(!App.getfParamModel().getREGIONNAME().contentEquals("") ? App.getfParamModel().getREGIONNAME() : "-");
        txtEntity.setText(!App.getfParamModel().getENTITYNAME().contentEquals("") ? App.getfParamModel().getENTITYNAME() : "-");
        txtBranch.setText(!App.getfParamModel().getDISTNM().contentEquals("") ? App.getfParamModel().getDISTNM() : "-");
        txtBranchAddress.setText(!App.getfParamModel().getDISTADDR().contentEquals("") ? App.getfParamModel().getDISTADDR() : "-");
    }

    @Override
    public void onClose() {
        finish();
        // This call follows finish so that the slide animation applies to this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so camera, call and back presses do nothing here. The
        // hardware back key therefore does not close the screen, and imgBack is the way out.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // HOME also yields true; every other key yields false and is left to normal handling.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }
}
