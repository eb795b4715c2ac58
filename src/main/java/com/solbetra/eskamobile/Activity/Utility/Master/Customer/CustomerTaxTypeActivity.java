/*
 * Shows a fixed list of two tax type strings under a search-enabled app bar and returns the tapped
 * string to the calling activity. onCreate runs onInstance, onComponent, onComponentController and
 * onFillLayout in that order. The list and adapter must exist before the controller attaches the
 * adapter, and the views must be found before listeners go on them. A tap stores the string under
 * the "result" extra, sets RESULT_OK and closes the screen with a slide animation.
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
import com.solbetra.eskamobile.Adapter.CustomerTaxTypeAdapter;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerTaxTypeActivity extends BaseActivity {

    /**
     * Backing list for the adapter; onFillLayout refills this same object in place rather than
     * assigning a new list.
     */
    private ArrayList<String> taxTypes;
    /**
     * Latest search text, starting empty and overwritten on each edit of the app bar's search
     * field.
     */
    private String keyword;

    private CustomerTaxTypeAdapter customerTaxTypeAdapter;

    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customertaxtype);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        taxTypes = new ArrayList<>();
        keyword =  "";

        // Built here because onComponentController, which runs next but one, attaches this adapter
        // to the RecyclerView and registers its click listener.
        customerTaxTypeAdapter = new CustomerTaxTypeAdapter(getContext(), taxTypes);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.tax_type));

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
                // afterTextChanged fires once per edit, so typing three characters causes three
                // refills through onFillLayout.
                keyword = s.toString();
                onFillLayout();
            }
        });

        // Tells RecyclerView that adapter changes never alter its own size, so it can skip
        // measuring itself again on updates.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new DividerItemDecoration(recyclerView.getContext(), DividerItemDecoration.VERTICAL));
        recyclerView.setAdapter(customerTaxTypeAdapter);

        customerTaxTypeAdapter.setOnItemClickListener(new OnItemClickListener<String>() {
            @Override
            public void onItemClick(View view, String obj, int pos) {
                Intent intent = new Intent();
                // The plain string is returned, not JSON, so the caller reads it directly from the
                // "result" extra.
                intent.putExtra("result", obj);
                // The result must be set before onClose calls finish, or the caller would not
                // receive RESULT_OK with this intent.
                setResult(Activity.RESULT_OK, intent);
                onClose();
            }
        });
    }

    @Override
    public void onFillLayout() {
        customerTaxTypeAdapter.setMoreDataAvailable(true);
        // Clearing first means every call leaves exactly the two entries, however often the search
        // text changes.
        taxTypes.clear();
        taxTypes.add("PKP");
        taxTypes.add("Non PKP");
        customerTaxTypeAdapter.notifyDataChanged();
    }

    @Override
    public void onClose() {
        // overridePendingTransition is called right after finish so the exit uses the slide
        // animations instead of the default one.
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the key, so camera, call, back and home presses do nothing here.
        // The left app bar icon or a list tap is how this screen is left. Any other key returns
        // false and is reported as unhandled.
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
