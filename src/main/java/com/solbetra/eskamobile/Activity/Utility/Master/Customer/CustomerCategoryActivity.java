/*
 * Shows a searchable list of rows read through GMCustCatDAOImpl and hands the tapped row back to
 * the caller. onCreate builds the list and adapter, binds the views, wires the app bar and list,
 * then loads rows once. Each edit of the search text is stored in keyword and triggers a full
 * reload through onFillLayout. A tap serializes the row with Gson, sets it as the OK result and
 * closes with a slide animation; leaving through the left icon sets no result, so the caller gets
 * the default canceled result.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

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
import com.solbetra.eskamobile.Adapter.CustomerCategoryAdapter;
import com.solbetra.eskamobile.DAOImpl.GMCustCatDAOImpl;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.GMCustCatModel;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

/**
 * Picker of customer categories matching the search keyword. The chosen row goes back to the caller as JSON under "result".
 */
public class CustomerCategoryActivity extends BaseActivity {

    /**
     * Rows on screen. The same object is given to the adapter in onInstance and is only cleared
     * and refilled, never reassigned.
     */
    private ArrayList<GMCustCatModel> gmCustCatModels;

    /**
     * Current search text, empty until the user types; every reload passes it to readAll.
     */
    private String keyword;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private CustomerCategoryAdapter customerCategoryAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customercategory);

        // The order matters: the adapter from onInstance is attached in onComponentController, and
        // the views found in onComponent must exist before they are configured. The last call
        // loads the first rows with the empty keyword.
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        gmCustCatModels = new ArrayList<>();
        keyword = "";
        customerCategoryAdapter = new CustomerCategoryAdapter(getContext(), gmCustCatModels);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {

        // SkyAppBar Controller
        {
            skyAppBar.setTitle(getTranslation(R.string.category));
            skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
                    // Runs after every edit, so typing "abc" reloads three times, with "a", "ab"
                    // and "abc". Each reload queries synchronously on the main thread.
                    keyword = s.toString();
                    onFillLayout();
                }
            });
        }

        // RecyclerView Controller
        {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // One divider is added per call, so this block must run only once per screen or the
            // dividers stack.
            recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
            recyclerView.setAdapter(customerCategoryAdapter);

            customerCategoryAdapter.setOnItemClickListener(new OnItemClickListener<GMCustCatModel>() {
                @Override
                public void onItemClick(View view, GMCustCatModel data, int position) {
                    Intent resultData = new Intent();
                    // setResult has to come before onClose calls finish, or the caller never
                    // receives the row. The row travels as a JSON string under "result".
                    resultData.putExtra("result", new Gson().toJson(data));
                    setResult(RESULT_OK, resultData);
                    onClose();
                }
            });
        }
    }

    @Override
    public void onFillLayout() {
        // The list is emptied and refilled in place, so the adapter keeps the object it was built
        // with; notifyDataChanged follows only after the new rows are in.
        customerCategoryAdapter.setMoreDataAvailable(true);
        gmCustCatModels.clear();

        gmCustCatModels.addAll(new GMCustCatDAOImpl(getContext()).readAll(keyword));
        customerCategoryAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish so the slide animation applies to
        // this closing screen.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }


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
        return false;
    }
}
