/*
 * Offers a fixed choice of two entries, the strings getTranslation returns for R.string.male and
 * R.string.female, and sends the tapped one back to the caller. onFillLayout rebuilds the list on
 * the first load and after every search edit. It does not read the stored keyword, so typing
 * rebuilds the same two entries. A tap sets RESULT_OK with the plain string, not JSON, under
 * "result" and closes the screen. The left app bar icon closes it without setting a result.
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
import com.solbetra.eskamobile.Adapter.CustomerGenderAdapter;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerGenderActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private String keyword;

    private CustomerGenderAdapter customerGenderAdapter;
    private ArrayList<String> genders;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customergender);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        genders = new ArrayList<>();
        keyword = "";
        customerGenderAdapter = new CustomerGenderAdapter(getContext(), genders);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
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
            public void afterTextChanged(Editable editable) {
                keyword = editable.toString();
                onFillLayout();
            }
        });
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerGenderAdapter);
        customerGenderAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String s, int position) {
                Intent intent = new Intent();
                // The result is the list's string itself, so the caller receives exactly the value
                // that getTranslation produced for that entry.
                intent.putExtra("result", s);
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerGenderAdapter.setMoreDataAvailable(true);
        // The list is cleared before the two adds, so repeated loads never accumulate duplicates,
        // and it stays the instance given to the adapter.
        genders.clear();
        genders.add(getTranslation(R.string.male));
        genders.add(getTranslation(R.string.female));
        // This is called after both entries are added, so the adapter is told about the complete
        // two-item list.
        customerGenderAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        // overridePendingTransition right after finish sets the slide animations for this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keycode, KeyEvent event) {
        // Camera, call, back and home return true without reaching the superclass, which marks
        // them as consumed. Other keys return false.
        if (keycode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keycode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keycode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keycode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
