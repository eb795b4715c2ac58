/*
 * Scores the current customer on three criteria (a focus-item value, a shelf count and a
 * visibility count), saves the three Y/N results in a PerfectStoreModel, and colours one to three
 * stars to match. All the work is in onFillLayout, which onCreate calls last, after onComponent
 * has found the views it writes to. Inputs come from App's shared customer and param models, read
 * through PerfectStoreDAOImpl and FVisibilityPopDAOImpl, and the record is written each time the
 * screen is built, so reopening it stores fresh flags. Hardware keys including back are consumed;
 * onClose(View) is the way out from the layout.
 */
package com.solbetra.eskamobile.Activity.Transaction.PerfectStore;

import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.ActivityCore;
import com.solbetra.eskamobile.DAOImpl.FVisibilityPopDAOImpl;
import com.solbetra.eskamobile.DAOImpl.PerfectStoreDAOImpl;
import com.solbetra.eskamobile.Model.PerfectStoreModel;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class PerfectStoreActivity extends BaseActivity implements ActivityCore {
    private ImageView imgStar1, imgStar2, imgStar3;
    private SkyTextView txtCongratulation, txtCriteria1, txtCriteria2, txtCriteria3, textView, txtPerfectStoreMsg, txtPerfectStore, txtCriteria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_perfectstore);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // do nothing
    }

    @Override
    public void onComponent() {
        imgStar1 = findViewById(R.id.imgStar1);
        imgStar2 = findViewById(R.id.imgStar2);
        imgStar3 = findViewById(R.id.imgStar3);

        txtCongratulation = findViewById(R.id.txtCongratulation);
        txtCriteria1 = findViewById(R.id.txtCriteria1);
        txtCriteria2 = findViewById(R.id.txtCriteria2);
        txtCriteria3 = findViewById(R.id.txtCriteria3);
        textView = findViewById(R.id.textView);
        txtPerfectStoreMsg = findViewById(R.id.txtPerfectStoreMsg);
        txtPerfectStore = findViewById(R.id.txtPerfectStore);
        txtCriteria = findViewById(R.id.txtCriteria);
    }

    @Override
    public void onComponentController() {
        // do nothing
    }

    @Override
    public void onFillLayout() {
        // Counts the criteria met, from 0 to 3; it rises by one for each flag set to "Y" below.
        int star = 0;

        textView.setText(getTranslation(R.string.perfect_store));
        txtPerfectStoreMsg.setText(getTranslation(R.string.message_perfectstore));
        txtPerfectStore.setText(getTranslation(R.string.perfect_store));
        txtCriteria.setText(getTranslation(R.string.criteria));

        // The congratulation message is formatted with the salesman name from the param model.
        txtCongratulation.setText(getTranslation(R.string.message_congratulation, App.getfParamModel().getSLSNAME()));
        // On Android N and later the overload taking FROM_HTML_MODE_COMPACT is used; older
        // versions only have the single-argument form. These criteria texts are fixed English, not
        // read through getTranslation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            txtCriteria1.setText(Html.fromHtml("7 SKU's available at store on <b><i>Outlet Stock</i></b>", Html.FROM_HTML_MODE_COMPACT));
            txtCriteria2.setText(Html.fromHtml("Have 6 Display on <b><i>Shelving Stock</i></b>", Html.FROM_HTML_MODE_COMPACT));
            txtCriteria3.setText(Html.fromHtml("You do it <b><i>POSM</i></b>", Html.FROM_HTML_MODE_COMPACT));
        } else {
            txtCriteria1.setText(Html.fromHtml("7 SKU's available at store on <b><i>outlet stock</i></b>"));
            txtCriteria2.setText(Html.fromHtml("Have 6 Display on <b><i>Shelving Stock</i></b>"));
            txtCriteria3.setText(Html.fromHtml("You do it <b><i>POSM</i></b>"));
        }

        int valMSL = 0;
        // The industry code passed to the lookup comes from the price-table customer model when
        // App.isUsingPrcTable() is true, and from KODEINDUSTRI otherwise.
        if (App.isUsingPrcTable()) {
            valMSL = new PerfectStoreDAOImpl(PerfectStoreActivity.this).readFocusMD(App.getfCustmstModel().getCUSTNO(), App.getfCustmstPrcModel().getINDUSID());
        } else {
            valMSL = new PerfectStoreDAOImpl(PerfectStoreActivity.this).readFocusMD(App.getfCustmstModel().getCUSTNO(), App.getfCustmstModel().getKODEINDUSTRI());
        }
        int valShelf = new PerfectStoreDAOImpl(PerfectStoreActivity.this).readShelf(App.getfCustmstModel().getCUSTNO());
        // Any value above zero here meets the POSM criterion.
        int valPOSM = new FVisibilityPopDAOImpl(PerfectStoreActivity.this).size(App.getfCustmstModel().getCUSTNO());

        PerfectStoreModel perfectStoreModel = new PerfectStoreModel();
        perfectStoreModel.setTANGGAL(App.getfParamModel().getTRANSDATE());
        perfectStoreModel.setSLSNO(App.getfParamModel().getSLSNO());
        perfectStoreModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
        perfectStoreModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
        perfectStoreModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
        perfectStoreModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
        // Same switch as the lookup above: with the price table, CHANNEL and the lookup both use
        // INDUSID; without it CHANNEL uses CHANNEL_CODE while the lookup used KODEINDUSTRI.
        if (App.isUsingPrcTable()) {
            perfectStoreModel.setCHANNEL(App.getfCustmstPrcModel().getINDUSID());
        } else {
            perfectStoreModel.setCHANNEL(App.getfCustmstModel().getCHANNEL_CODE());
        }
        // FLAG_NPD is always "N" here and never adds a star.
        perfectStoreModel.setFLAG_NPD("N");
        // Example: valMSL 3, valShelf 5, valPOSM 0 gives MSL "Y", PLANOGRAM "N", POSM "N" and one
        // star.
        if (valMSL > 0) {
            star++;
            perfectStoreModel.setFLAG_MSL("Y");
        } else {
            perfectStoreModel.setFLAG_MSL("N");
        }
        // At least 6: a value of 5 or less gives "N", and 6 or more gives "Y".
        if (valShelf >= 6) {
            star++;
            perfectStoreModel.setFLAG_PLANOGRAM("Y");
        } else {
            perfectStoreModel.setFLAG_PLANOGRAM("N");
        }
        if (valPOSM > 0) {
            star++;
            perfectStoreModel.setFLAG_POSM("Y");
        } else {
            perfectStoreModel.setFLAG_POSM("N");
        }

        // The record is saved before the stars are drawn; when exist finds a match it is updated
        // instead of inserted again. Each DAO call builds its own PerfectStoreDAOImpl.
        if (new PerfectStoreDAOImpl(PerfectStoreActivity.this).exist(perfectStoreModel)) {
            new PerfectStoreDAOImpl(PerfectStoreActivity.this).update(perfectStoreModel);
        } else {
            new PerfectStoreDAOImpl(PerfectStoreActivity.this).insert(perfectStoreModel);
        }

        // The first star stars are amber and the rest grey; the final else covers 3, the highest
        // value star can reach.
        if (star == 0) {
            //no star
            imgStar1.setColorFilter(ContextCompat.getColor(this, R.color.grey_500), PorterDuff.Mode.SRC_IN);
            imgStar2.setColorFilter(ContextCompat.getColor(this, R.color.grey_500), PorterDuff.Mode.SRC_IN);
            imgStar3.setColorFilter(ContextCompat.getColor(this, R.color.grey_500), PorterDuff.Mode.SRC_IN);
        } else if (star == 1) {
            //one star
            imgStar1.setColorFilter(ContextCompat.getColor(this, R.color.amber_600), PorterDuff.Mode.SRC_IN);
            imgStar2.setColorFilter(ContextCompat.getColor(this, R.color.grey_500), PorterDuff.Mode.SRC_IN);
            imgStar3.setColorFilter(ContextCompat.getColor(this, R.color.grey_500), PorterDuff.Mode.SRC_IN);
        } else if (star == 2) {
            //two star
            imgStar1.setColorFilter(ContextCompat.getColor(this, R.color.amber_600), PorterDuff.Mode.SRC_IN);
            imgStar2.setColorFilter(ContextCompat.getColor(this, R.color.amber_600), PorterDuff.Mode.SRC_IN);
            imgStar3.setColorFilter(ContextCompat.getColor(this, R.color.grey_500), PorterDuff.Mode.SRC_IN);
        } else {
            //three star
            imgStar1.setColorFilter(ContextCompat.getColor(this, R.color.amber_600), PorterDuff.Mode.SRC_IN);
            imgStar2.setColorFilter(ContextCompat.getColor(this, R.color.amber_600), PorterDuff.Mode.SRC_IN);
            imgStar3.setColorFilter(ContextCompat.getColor(this, R.color.amber_600), PorterDuff.Mode.SRC_IN);
        }
    }

    @Override
    public void onClose() {
        // Finishes with no transition override.
        finish();
    }

    /**
     * View-taking form for a layout onClick handler; it only delegates to onClose().
     */
    public void onClose(View view) {
        onClose();
    }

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
}
