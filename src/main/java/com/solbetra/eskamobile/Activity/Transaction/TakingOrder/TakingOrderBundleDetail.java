/*
 * Shows the component products of a bundle in a full-screen transparent window. The bundle's
 * product code arrives as the "pcode" intent extra and supplies the header name from the product
 * master. One checkout-style row is inflated per bundling record, listing the component's name,
 * its bundled quantity and a unit label, all in italics. The screen only displays data and returns
 * no result; the close button is the only way out because the back key is consumed.
 */
package com.solbetra.eskamobile.Activity.Transaction.TakingOrder;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ImPrdMasterBundlingDAOImpl;
import com.solbetra.eskamobile.Helper.QtyHelper;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.ImPrdMasterBundlingModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;

public class TakingOrderBundleDetail extends BaseActivity {
    private SkyTextView txtPcodeBundleName;
    private SkyButton btnClose;
    private LinearLayout linearBundle;

    private FMasterModel fMasterModel;
    private String pcode;
    private ArrayList<ImPrdMasterBundlingModel> imPrdMasterBundlingModels;

    /**
     * Camera, call, back and home presses are consumed here; any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if(keyCode == KeyEvent.KEYCODE_CAMERA){
            return true;
        }   else if(keyCode == KeyEvent.KEYCODE_CALL){
            return true;

        }   else if(keyCode == KeyEvent.KEYCODE_BACK){
            return true;
        }    else if(keyCode == KeyEvent.KEYCODE_HOME){
            return true;
        }
        return false;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bundledetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        pcode = getIntent().getStringExtra("pcode");
        // If the extra is missing pcode is null, and that null is passed on both to this lookup
        // and to the bundle query in onFillLayout.
        fMasterModel = new FMasterDAOImpl(getContext()).read(pcode);
    }

    @Override
    public void onComponent() {
        btnClose = (SkyButton)findViewById(R.id.btnClose);
        linearBundle = (LinearLayout)findViewById(R.id.linearBundle);
        txtPcodeBundleName = (SkyTextView)findViewById(R.id.txtPcodeBundleName);
    }

    @Override
    public void onComponentController() {
        // Fills the screen with a transparent background and ignores touches outside the window,
        // so the overlay is closed only through btnClose.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);
        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        txtPcodeBundleName.setText(fMasterModel.getPCODENAME());
        imPrdMasterBundlingModels = new ArrayList<ImPrdMasterBundlingModel>();
        // Each returned record names one component product and its bundled quantity. If the list
        // is empty, linearBundle gets no rows and only the header shows.
        imPrdMasterBundlingModels = new ImPrdMasterBundlingDAOImpl(getContext()).readBundleProducts(pcode);

        for(ImPrdMasterBundlingModel e: imPrdMasterBundlingModels){
            LayoutInflater layoutInflater = LayoutInflater.from(getContext());
            // The row layout is reused from the checkout list. Inflating with a null parent means
            // the row's own root layout parameters are not applied until addView attaches it.
            View row = layoutInflater.inflate(R.layout.row_takingordercheckout, null);
            SkyTextView txtPcodename = (SkyTextView)row.findViewById(R.id.txtPcodename);
            LinearLayout linearDiscount = (LinearLayout)row.findViewById(R.id.linearDiscount);
            SkyTextView txtXqty = (SkyTextView)row.findViewById(R.id.txtXqty);
            SkyTextView txtAmount = (SkyTextView)row.findViewById(R.id.txtAmount);
            // This local fMasterModel describes the component and hides the field holding the
            // bundle's master record.
            FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(e.getPRMB_PRODUCT_CODE());
            txtPcodename.setText(fMasterModel.getPCODENAME());
            txtPcodename.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
            // The bundled quantity is shown split into per-unit parts in QtyHelper's five-part
            // form.
            txtXqty.setText(QtyHelper.convertQtyToXQty5(e.getPRMB_PRD_BUNDLING_QTY(), fMasterModel));
            txtXqty.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);

            // Because each second test compares a unit with itself, the label shown is the first
            // non-empty one from UNIT5 down to UNIT1. If all five are empty, txtAmount keeps its
            // layout text.
            if(!fMasterModel.getUNIT5().contentEquals("") && fMasterModel.getUNIT5().contentEquals(fMasterModel.getUNIT5())){
                txtAmount.setText(fMasterModel.getUNIT5());
            }   else if(!fMasterModel.getUNIT4().contentEquals("") && fMasterModel.getUNIT4().contentEquals(fMasterModel.getUNIT4())){
                txtAmount.setText(fMasterModel.getUNIT4());
            }   else if(!fMasterModel.getUNIT3().contentEquals("") && fMasterModel.getUNIT3().contentEquals(fMasterModel.getUNIT3())){
                txtAmount.setText(fMasterModel.getUNIT3());
            }   else if(!fMasterModel.getUNIT2().contentEquals("") && fMasterModel.getUNIT2().contentEquals(fMasterModel.getUNIT2())){
                txtAmount.setText(fMasterModel.getUNIT2());
            }   else if(!fMasterModel.getUNIT1().contentEquals("") && fMasterModel.getUNIT1().contentEquals(fMasterModel.getUNIT1())){
                txtAmount.setText(fMasterModel.getUNIT1());
            }

            txtAmount.setTypeface(txtPcodename.getTypeface(), Typeface.ITALIC);
            // Discount details do not apply to bundle components, so that part of the checkout row
            // is hidden.
            linearDiscount.setVisibility(View.GONE);
            linearBundle.addView(row);
        }

    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
