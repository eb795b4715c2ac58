/*
 * Lists top-up orders that are not yet confirmed, as read by
 * FOrderHDAOImpl.readAllTopupNotConfirm, and opens a detail screen for the tapped order. onCreate
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order, so the
 * adapter exists before it is attached and the views exist before they are filled. The activity
 * keeps one list object, and every reload empties and refills that object in place rather than
 * replacing it. The screen is closed by the app bar icon, because onKeyDown consumes the back key.
 */
package com.solbetra.eskamobile.Activity.ToppingUpSales;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ToppingUpSalesAdapter;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Object.ToppingUpSalesListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpSalesActivity extends BaseActivity {

    private ArrayList<ToppingUpSalesListObject> toppingUpSalesListObject;
    private ToppingUpSalesAdapter toppingUpSalesAdapter;

    private LinearLayout linearEmpty;
    private RecyclerView recyclerView;
    private SkyAppBar skyAppBar;
    private SkyTextView title, brief;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_toppingupsales);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        toppingUpSalesListObject = new ArrayList<>();
        FOrderHDAOImpl fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
        toppingUpSalesListObject = fOrderHDAOImpl.readAllTopupNotConfirm();
        // The adapter gets this list object, and onFillLayout refills the same object, so the
        // field must not be reassigned later.
        toppingUpSalesAdapter = new ToppingUpSalesAdapter(getContext(), toppingUpSalesListObject);
    }

    @Override
    public void onComponent() {
        linearEmpty = findViewById(R.id.linearEmpty);
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        title = findViewById(R.id.title);
        brief = findViewById(R.id.brief);
    }

    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.topping_up));
        title.setText(getTranslation(R.string.empty_toppingup));
        brief.setText(getTranslation(R.string.message_emptytoppingup));

        // The left icon goes through onClose, which finishes the screen with a slide-out
        // animation.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(toppingUpSalesAdapter);

        // The detail screen receives the tapped row's order number, customer number and amount
        // under the keys "orderno", "custno" and "amount", and it must read those same keys.
        toppingUpSalesAdapter.setOnItemClickListener(new OnItemClickListener<ToppingUpSalesListObject>() {
            @Override
            public void onItemClick(View view, ToppingUpSalesListObject obj, int position) {
                Intent intent = new Intent(getContext(), ToppingUpSalesDetailActivity.class);
                intent.putExtra("orderno", obj.getORDERNO());
                intent.putExtra("custno", obj.getCUSTNO());
                intent.putExtra("amount", obj.getAMOUNT());
                // This startActivityForResult overload takes callbacks from BaseActivity; an OK
                // result queries the database again so the list shows what the detail screen
                // changed.
                startActivityForResult(intent, new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        onFillLayout();
                    }

                    @Override
                    public void onResultCancel(Intent data) {
                        // A cancel result only shows a short toast and leaves the list as it is.
                        Toast.makeText(ToppingUpSalesActivity.this, "cancel", Toast.LENGTH_SHORT).show();
                    }
                });
            }
        });
    }

    @Override
    public void onFillLayout() {
        // This flag is set again on every reload, before the data changes.
        toppingUpSalesAdapter.setMoreDataAvailable(true);
        // The list is cleared and then given the new rows with addAll, so the list object stays
        // the same; an empty result leaves zero rows.
        toppingUpSalesListObject.clear();
        FOrderHDAOImpl fOrderHDAOImpl = new FOrderHDAOImpl(getContext());
        ArrayList<ToppingUpSalesListObject> newData = fOrderHDAOImpl.readAllTopupNotConfirm();
        toppingUpSalesListObject.addAll(newData);
        toppingUpSalesAdapter.notifyDataChanged();
        // With zero rows the empty-state panel is shown, and it is hidden again once rows exist.
        if (toppingUpSalesListObject.isEmpty()) {
            linearEmpty.setVisibility(View.VISIBLE);
        } else {
            linearEmpty.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) return true;
        if (keyCode == KeyEvent.KEYCODE_CALL) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) return true;
        if (keyCode == KeyEvent.KEYCODE_HOME) return true;
        else return false;
    }
}
