/*
 * Shows the bonus products of the sales deal whose id App.getSdIdSelectBonus holds, as a
 * full-screen overlay with a transparent background. onFillLayout inflates one checkout-style row
 * per MSDealSPIFModel, labels it with the product name and a "free" tag, and adds it to
 * linearProduct. Tapping a row stores its PCODE in App, sets the bonus-selected flag to true and
 * closes with RESULT_OK. The caller reads the choice from App, not from the result intent.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesDeal;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MSDealSPIFDAOImpl;
import com.solbetra.eskamobile.Model.FMasterModel;
import com.solbetra.eskamobile.Model.MSDealSPIFModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.skywardlibrary.palette.SkyTextView;

public class SDealSelectBonusActivity extends BaseActivity
{

    private SkyTextView txtTitleSDeal, txtTitleBonus, txtDescription;

    private LinearLayout linearProduct;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sdealselectbonus);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {

    }

    @Override
    public void onComponent()
    {
        txtTitleSDeal   = findViewById(R.id.txtTitleSDeal);
        txtTitleBonus   = findViewById(R.id.txtTitleBonus);
        txtDescription  = findViewById(R.id.txtDescription);
        linearProduct   = findViewById(R.id.linearProduct);
    }

    @Override
    public void onComponentController()
    {
        // The window is stretched to match the screen and given a transparent background so the
        // layout shows as an overlay. Touches outside it do not finish the activity.
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setFinishOnTouchOutside(false);
        txtTitleSDeal.setText(getTranslation(R.string.sales_deal));
        txtTitleBonus.setText(getTranslation(R.string.product_bonus));
        txtDescription.setText(getTranslation(R.string.message_selectbonus));
    }

    @Override
    public void onFillLayout()
    {
        // Each MSDealSPIFModel becomes one row. An empty list leaves linearProduct with nothing to
        // tap.
        ArrayList<MSDealSPIFModel> msDealSPIFModels = new MSDealSPIFDAOImpl(getContext()).readAll(App.getSdIdSelectBonus());
        for (final MSDealSPIFModel msDealSPIFModel : msDealSPIFModels)
        {
            // Inflating with a null parent drops the row root's layout attributes, so addView
            // gives the row LinearLayout's default parameters.
            View view   = LayoutInflater.from(getContext()).inflate(R.layout.row_takingordercheckout, null);
            SkyTextView txtPcodeName = view.findViewById(R.id.txtPcodename);
            LinearLayout linearDiscount = view.findViewById(R.id.linearDiscount);
            SkyTextView txtXqty = view.findViewById(R.id.txtXqty);
            SkyTextView txtAmount = view.findViewById(R.id.txtAmount);
            RelativeLayout relativeOrder = view.findViewById(R.id.relativeOrder);

            // Each row does its own FMasterDAOImpl lookup by PCODE to get the product name.
            FMasterModel fMasterModel = new FMasterDAOImpl(getContext()).read(msDealSPIFModel.getPCODE());
            txtPcodeName.setText(fMasterModel.getPCODENAME());
            txtPcodeName.setTypeface(txtPcodeName.getTypeface(), Typeface.BOLD_ITALIC);
            txtPcodeName.setTextColor(ContextCompat.getColor(getContext(), R.color.green_700));

            txtAmount.setText(getTranslation(R.string.free_caps));
            // Copies the name's typeface, which was made bold italic just above, so the free tag
            // matches the name.
            txtAmount.setTypeface(txtPcodeName.getTypeface(), Typeface.BOLD_ITALIC);
            txtAmount.setTextColor(ContextCompat.getColor(getContext(), R.color.green_700));

            // The quantity and discount parts of the reused row layout are hidden because a bonus
            // row only shows the product and the free tag.
            txtXqty.setVisibility(View.GONE);
            linearDiscount.setVisibility(View.GONE);

            linearProduct.addView(view);

            // msDealSPIFModel is final so each click listener keeps its own row's model.
            relativeOrder.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    App.setPcodeBonusSelected(msDealSPIFModel.getPCODE());
                    App.setBonusSelected(true);
                    setResult(RESULT_OK);
                    onClose();
                }
            });

        }
    }

    @Override
    public void onClose()
    {
        // Unlike the other screens here, it closes without a custom transition.
        finish();
    }

}
