/*
 * Shows the sales-deal detail rows that SDealDetailDAOImpl.readAll returns for the intent extras
 * "relIdList" and "pcode". The rows are read once in onInstance and handed to the adapter, so
 * onFillLayout has nothing to do. The screen closes through the app bar's left icon with a slide
 * transition.
 */
package com.solbetra.eskamobile.Activity.Transaction.SalesDeal;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SDealDetailAdapter;
import com.solbetra.eskamobile.DAOImpl.SDealDetailDAOImpl;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SDealDetailActivity extends BaseActivity
{
    private ArrayList<SDealDetailObject> sDealDetailObjects;

    private SDealDetailDAOImpl sDealDetailDAOImpl;

    private SDealDetailAdapter sDealDetailAdapter;

    private RecyclerView recyclerView;

    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_sdealdetail);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance()
    {
        // This empty list is replaced at once by the list readAll returns. The adapter is given
        // that returned list.
        sDealDetailObjects = new ArrayList<>();
        sDealDetailDAOImpl = new SDealDetailDAOImpl(getContext());
        sDealDetailObjects = sDealDetailDAOImpl.readAll(getIntent().getStringExtra("relIdList"), getIntent().getStringExtra("pcode"));
        sDealDetailAdapter = new SDealDetailAdapter(getBaseActivity(), sDealDetailObjects);
    }

    @Override
    public void onComponent()
    {
        skyAppBar       = findViewById(R.id.skyAppBar);
        recyclerView    = findViewById(R.id.recyclerView);
    }

    @Override
    public void onComponentController()
    {
        skyAppBar.setTitle(getTranslation(R.string.sales_deal));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                onClose();
            }
        });

        // Declares that the RecyclerView's own size does not change when the adapter's contents
        // change.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sDealDetailAdapter);
    }

    @Override
    public void onFillLayout()
    {

    }

    @Override
    public void onClose()
    {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        if(keyCode == KeyEvent.KEYCODE_CAMERA)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_CALL)
        {
            return  true;
        }
        else if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            return true;
        }
        else if (keyCode == KeyEvent.KEYCODE_HOME)
        {
            return true;
        }
        return false;
    }

}
