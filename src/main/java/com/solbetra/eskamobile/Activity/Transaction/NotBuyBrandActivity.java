/*
 * Lists the sub-brands the current customer has not bought, read once in onInstance, as rows in a
 * full-screen activity with a transparent window. Its only button decides the result from the
 * "from" extra: "profile" cancels and closes. "transaction" asks whether to give a reason; on yes
 * it opens ReasonNotBuyBrandActivity and passes that activity's OK or cancel back as its own
 * result, and on no it cancels, closing in every case. Any other value leaves the button doing
 * nothing.
 */
package com.solbetra.eskamobile.Activity.Transaction;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Activity.Transaction.Reason.ReasonNotBuyBrandActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FSubBrandDAOImpl;
import com.solbetra.eskamobile.Object.NotBuyBrandObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class NotBuyBrandActivity extends BaseActivity {

    private SkyButton btnCancel;
    private LinearLayout linearBrandData;
    private ArrayList<NotBuyBrandObject> notBuyBrandObjects;
    private Bundle bundle;
    private String fromActivity;
    private SkyTextView txtInformation, txtInformationMsg, txtSubbrandName, txtSubbrand;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_notbuybrand);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        bundle = getIntent().getExtras();
        // A missing "from" key yields the empty string, which matches neither branch of the cancel
        // handler.
        fromActivity = bundle.getString("from", "");
        // The rows are read once here and never refreshed while the screen is open.
        notBuyBrandObjects = new FSubBrandDAOImpl(this).readNotBuyBrand(App.getfCustmstModel().getCUSTNO());
    }

    @Override
    public void onComponent() {
        btnCancel = (SkyButton) findViewById(R.id.btnCancel);
        linearBrandData = (LinearLayout) findViewById(R.id.linearBrandData);
        txtInformation = (SkyTextView) findViewById(R.id.txtInformation);
        txtInformationMsg = (SkyTextView) findViewById(R.id.txtInformationMsg);
        txtSubbrandName = (SkyTextView) findViewById(R.id.txtSubbrandName);
        txtSubbrand = (SkyTextView) findViewById(R.id.txtSubbrand);
    }

    @Override
    public void onComponentController() {
        txtInformation.setText(getTranslation(R.string.information));
        txtInformationMsg.setText(getTranslation(R.string.message_subbrandnotyetbuy));
        txtSubbrandName.setText(getTranslation(R.string.subbrand_name));
        txtSubbrand.setText(getTranslation(R.string.subbrand));

        btnCancel.setText(getTranslation(R.string.cancel));

        // The full-size transparent window makes this activity look like a dialog over the
        // previous screen. Touching outside does not finish it, so the button is the only way out.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);

        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // From the profile the result is always RESULT_CANCELED, with no reason step.
                if (fromActivity.contentEquals("profile")) {
                    setResult(RESULT_CANCELED);
                    onClose();
                } else if (fromActivity.contentEquals("transaction")) {
                    onReasonNotBuyBrandDialog();
                }
            }
        });
    }

    private void onReasonNotBuyBrandDialog() {
        // Not cancelable, so the user must answer yes or no, and both answers end by closing this
        // activity.
        new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(getTranslation(R.string.information))
                .content(getTranslation(R.string.message_reasonnotbuysubbrand))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent intent = new Intent();
                        intent.setClass(getContext(), ReasonNotBuyBrandActivity.class);
                        // The reason screen's outcome is relayed unchanged: OK there becomes
                        // RESULT_OK here, and cancel becomes RESULT_CANCELED.
                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                setResult(RESULT_OK);
                                onClose();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                setResult(RESULT_CANCELED);
                                onClose();
                            }
                        });
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        setResult(RESULT_CANCELED);
                        onClose();
                    }
                }).show();
    }

    @Override
    public void onFillLayout() {
        // One row is inflated per sub-brand, in the order the DAO returns them. With a null
        // parent, the row root's own layout parameters from the XML are not applied, and an empty
        // list adds no rows.
        for (NotBuyBrandObject object : notBuyBrandObjects) {
            View view = getLayoutInflater().inflate(R.layout.row_notbuybrand, null);
            SkyTextView txtPrlin = (SkyTextView) view.findViewById(R.id.txtPrlin);
            SkyTextView txtBrand = (SkyTextView) view.findViewById(R.id.txtBrand);

            txtPrlin.setText(object.getSUBBRANDNAME());
            txtBrand.setText(object.getSUBBRAND());

            linearBrandData.addView(view);
        }
    }

    @Override
    public void onClose() {
        finish();
    }

}
