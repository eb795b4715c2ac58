/*
 * Shows today's sales list, read once from FRuteDAOImpl.readTodaySalesList in onInstance, in a
 * vertical RecyclerView with an empty-state panel. The whole list is fetched in one call and never
 * reloaded, so onFillLayout only switches linearEmpty between visible and gone depending on
 * whether that list has rows. The order in onCreate matters: the data and adapter are created
 * before the views are configured, and onFillLayout runs last, after linearEmpty has been found.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.Sales;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TodaySalesAdapter;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Object.TodaySalesObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Kelas TodaySalesActivity digunakan untuk menampilkan daftar sales hari ini
 */
public class TodaySalesActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private TodaySalesAdapter todaySalesAdapter;
    private ArrayList<TodaySalesObject> todaySalesObjects;
    private SkyTextView title,brief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_todaysales);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // This empty list is replaced on the next line by the DAO result, and that result is the
        // instance handed to the adapter.
        todaySalesObjects = new ArrayList<>();
        todaySalesObjects = new FRuteDAOImpl(getContext()).readTodaySalesList();
        todaySalesAdapter = new TodaySalesAdapter(getBaseActivity(), todaySalesObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.today_sales));
        // The title and brief belong to the empty-state panel; the brief text is the no-sales
        // message.
        title.setText(getTranslation(R.string.today_sales));
        brief.setText(getTranslation(R.string.message_notgotsales));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(todaySalesAdapter);


    }

    @Override
    public void onFillLayout() {
        // The empty panel shows only when the DAO returned no rows; otherwise it is hidden and the
        // list is visible.
        if(todaySalesObjects.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        // Called after finish so the closing transition uses the slide-in-left and slide-out-right
        // pair.
        overridePendingTransition(R.anim.slide_in_left,R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Hardware camera, call, back and home keys are consumed
        if(keyCode==KeyEvent.KEYCODE_CAMERA){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_CALL){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_BACK){
            return true;
        }else if(keyCode==KeyEvent.KEYCODE_HOME){
            return true;
        }
        // Any other key returns false, reporting it as not handled here.
        return false;
    }
}
