/*
 * Shows a fixed list of two plan types, "Join Visit" and "Supervision", and returns the tapped one
 * to the calling activity. The chosen string goes back as the "result" extra with RESULT_OK.
 * Leaving through the app bar's left icon finishes without setting a result, so the caller gets
 * the platform default. onCreate prepares fields, views, listeners and then the list contents, in
 * that order.
 */
package com.solbetra.eskamobile.Activity.SetPlanCalendar;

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
import com.solbetra.eskamobile.Adapter.SetPlanCalendarTypeAdapter;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class SetPlanCalendarTypeActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private SetPlanCalendarTypeAdapter setPlanCalendarTypeAdapter;
    /**
     * Shared with the adapter from onInstance onward; onFillLayout refills it in place so the
     * adapter keeps the same list.
     */
    private ArrayList<String> types;

    private SkyAppBar skyAppBar;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setplancalendartype);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        types = new ArrayList<>();
        keyword="";
        setPlanCalendarTypeAdapter = new SetPlanCalendarTypeAdapter(getContext(), types);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });
        skyAppBar.setSearchTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Stores the search text and rebuilds the list on every edit.
                keyword = editable.toString();
                onFillLayout();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(setPlanCalendarTypeAdapter);

        setPlanCalendarTypeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String object, int position) {
                // The tapped string is passed back under "result". The result is set before
                // onClose because onClose itself sets none.
                Intent intent = new Intent();
                intent.putExtra("result", object);
                setResult(RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        // Clearing before adding keeps repeated calls, such as one per search edit, from
        // duplicating the two entries.
        setPlanCalendarTypeAdapter.setMoreDataAvailable(true);
        types.clear();
        types.add("Join Visit");
        types.add("Supervision");
        setPlanCalendarTypeAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Hardware keys are swallowed; the screen is left through the app bar.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_CAMERA:
                return true;
            case KeyEvent.KEYCODE_CALL:
                return true;
            case KeyEvent.KEYCODE_BACK:
                return true;
            case KeyEvent.KEYCODE_HOME:
                return true;
        }
        return false;
    }
}
