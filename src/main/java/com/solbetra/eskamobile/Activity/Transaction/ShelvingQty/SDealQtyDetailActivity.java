/*
 * Shows the sales-deal detail rows for one product, read-only. onInstance reads the rows through
 * SDealDetailDAOImpl.readDetailList, using the "relIdList" and "pcode" strings from the launching
 * intent, and wraps them in SDealQtyDetailAdapter. onComponentController then binds that adapter
 * to a vertical RecyclerView. The screen is left only through the app bar's left icon.
 */
package com.solbetra.eskamobile.Activity.Transaction.ShelvingQty;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.SDealQtyDetailAdapter;
import com.solbetra.eskamobile.DAOImpl.SDealDetailDAOImpl;
import com.solbetra.eskamobile.Object.SDealDetailObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SDealQtyDetailActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SkyAppBar   skyAppBar;

    private SDealDetailDAOImpl     sDealDetailDAOImpl;
    private ArrayList<SDealDetailObject>   sDealDetailObjects;

    private SDealQtyDetailAdapter sDealQtyDetailAdapter;

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.new_activity_sdealqtydetail);

        // Order matters: onInstance builds the adapter and onComponent finds the views, so both
        // must run before onComponentController joins them, or it would use null fields.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override public void onInstance() {
        sDealDetailObjects = new ArrayList<>();
        sDealDetailDAOImpl = new SDealDetailDAOImpl(getContext());
        sDealDetailObjects = sDealDetailDAOImpl.readDetailList(getIntent().getStringExtra("relIdList"), getIntent().getStringExtra("pcode"));

        sDealQtyDetailAdapter = new SDealQtyDetailAdapter(getBaseActivity(), sDealDetailObjects);
    }

    @Override public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);

        recyclerView = findViewById(R.id.recyclerView);
    }

    @Override public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.sales_deal));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(sDealQtyDetailAdapter);
    }

    /**
     * Left empty because the rows are bound once at creation; nothing here reloads them, so
     * changes made elsewhere show only when the screen is opened again.
     */
    @Override public void onFillLayout() {
    }

    @Override public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returning true consumes camera, call, back and home presses, so the back key cannot close
     * the screen. Any other key returns false without calling super, so this method does not
     * handle it.
     */
    @Override public boolean onKeyDown(int keyCode, KeyEvent event) {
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
