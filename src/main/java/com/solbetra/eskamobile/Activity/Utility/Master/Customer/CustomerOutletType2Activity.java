/*
 * Shows a searchable list of level-2 customer type records limited by a typeout value from the
 * launching intent, and returns the tapped record. onCreate builds the list and adapter and reads
 * typeout, finds the views, wires listeners, then loads data, in that order. Each search edit
 * updates keyword and reloads through GMCustTypeLevel2DAOImpl.readList with keyword and typeout; a
 * tap returns the record as JSON.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CustomerOutletType2Adapter;
import com.solbetra.eskamobile.DAOImpl.GMCustTypeLevel2DAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustTypeLevel2Model;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerOutletType2Activity extends BaseActivity{
    private RecyclerView                            recyclerView;
    private CustomerOutletType2Adapter              customerOutletType2Adapter;
    private ArrayList<GMCustTypeLevel2Model>        gmCustTypeLevel2Models;
    /**
     * keyword follows the search box; typeout is read once in onInstance and stays fixed while the
     * screen is open.
     */
    private String                                  keyword, typeout;
    private SkyAppBar                               skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeroutlettype2);

        // The adapter built and typeout read in onInstance, and the views from onComponent, must
        // exist before onComponentController and onFillLayout use them.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustTypeLevel2Models = new ArrayList<>();
        keyword = "";
        // Null if the caller did not put a "typeout" extra; the value is passed unchecked to
        // readList.
        typeout = getIntent().getStringExtra("typeout");
        customerOutletType2Adapter = new CustomerOutletType2Adapter(getContext(), gmCustTypeLevel2Models);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.outlet_type2));
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No result is set on this path, so the caller sees Android's default
                // RESULT_CANCELED.
                onClose();
            }
        });
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit reloads with the full text, so typing "ab" reloads for "a" and then
                // "ab", both with the same typeout.
                keyword = s.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerOutletType2Adapter);
        customerOutletType2Adapter.setOnItemClickListener(new OnItemClickListener<GMCustTypeLevel2Model>() {
            @Override
            public void onItemClick(View view, GMCustTypeLevel2Model viewModel, int pos) {
                Intent intent = new Intent();
                // The model is serialized by Gson under "result"; the caller must parse it back
                // into GMCustTypeLevel2Model.
                intent.putExtra("result", new Gson().toJson(viewModel));
                // Comes before onClose so the result is recorded before the activity finishes.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerOutletType2Adapter.setMoreDataAvailable(true);
        // This list object was passed to the adapter's constructor, so it is cleared and refilled
        // in place; unlike the other pickers, readList also takes typeout.
        gmCustTypeLevel2Models.clear();
        gmCustTypeLevel2Models.addAll(new GMCustTypeLevel2DAOImpl(getContext()).readList(keyword, typeout));
        customerOutletType2Adapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        this.finish();
        // After finish, so these slide animations play on close.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Consumes the hardware keys; the screen is left through the app bar or a selection
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_HOME:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_CAMERA:
                return true;
        }

        return false;
    }
}
