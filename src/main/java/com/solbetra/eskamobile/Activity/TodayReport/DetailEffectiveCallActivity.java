/*
 * Shows one customer's effective-call details: a header with photo, customer number, name and a
 * total, above a list of detail rows that grows in pages of 30. The customer is looked up by the
 * "custno" extra and the total comes from the "amount" extra. onCreate runs onInstance,
 * onComponent, onComponentController and onFillLayout directly, with no delay. The adapter's
 * load-more listener appends the next page each time it fires, until an empty page arrives.
 * Tapping a row opens DetailEffectiveCallByProductActivity for that order.
 */
package com.solbetra.eskamobile.Activity.TodayReport;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.DetailEffectiveCallAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.SummaryDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.DetailEffectiveCallObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class DetailEffectiveCallActivity extends BaseActivity {
    private RecyclerView recyclerView;
    private DetailEffectiveCallAdapter detailTotalEffectiveCallAdapter;
    private SkyAppBar skyAppBar;
    private ImageView imgPhoto;
    private SkyTextView txtCustname, txtCustno, txtTotal;

    /**
     * Read once in onInstance; the load-more query, row clicks and the header all take the
     * customer number from it.
     */
    private FCustmstModel fCustmstModel;

    private ArrayList<DetailEffectiveCallObject> detailEffectiveCallObjects;
    private ArrayList<DetailEffectiveCallObject> detailEffectiveCallSourceObjects;

    private double amount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_effective_call);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        fCustmstModel = new FCustmstDAOImpl(getContext()).read(getIntent().getStringExtra("custno"));
        // Defaults to 0 when the extra is missing; it is shown as the total, not summed from the
        // rows.
        amount = getIntent().getDoubleExtra("amount", 0);

        detailEffectiveCallObjects = new ArrayList<>();
        detailEffectiveCallSourceObjects = new ArrayList<>();
        // The later call passes the current row count as the second argument, so this first page
        // is offset 0, size 30. After it, load-more asks for offset 30, and if that returns 12
        // rows the next request starts at 42.
        detailEffectiveCallObjects = new SummaryDAOImpl(getContext()).readDetail(fCustmstModel.getCUSTNO(), 0, 30);
        detailTotalEffectiveCallAdapter = new DetailEffectiveCallAdapter(getContext(), detailEffectiveCallObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        skyAppBar = findViewById(R.id.skyAppBar);
        imgPhoto = findViewById(R.id.imgPhoto);
        txtCustname = findViewById(R.id.txtCustname);
        txtCustno = findViewById(R.id.txtCustno);
        txtTotal = findViewById(R.id.txtTotal);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(detailTotalEffectiveCallAdapter);
        detailTotalEffectiveCallAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Posting defers the query and the adapter update to a later main-thread pass
                // instead of running them inside the callback that fired load-more, where
                // RecyclerView may be mid-scroll.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        detailEffectiveCallSourceObjects = new SummaryDAOImpl(getContext()).readDetail(fCustmstModel.getCUSTNO(), detailEffectiveCallObjects.size(), 30);
                        // An empty page is treated as the end, and the adapter is flagged with
                        // setMoreDataAvailable(false).
                        if (detailEffectiveCallSourceObjects.size() > 0) {
                            // Rows are appended to the list handed to the adapter, then the whole
                            // adapter is refreshed.
                            detailEffectiveCallObjects.addAll(detailEffectiveCallSourceObjects);
                            detailTotalEffectiveCallAdapter.notifyDataSetChanged();
                        } else {
                            detailTotalEffectiveCallAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
        detailTotalEffectiveCallAdapter.setOnItemClickListener(new OnItemClickListener<DetailEffectiveCallObject>() {
            @Override
            public void onItemClick(View view, DetailEffectiveCallObject object, int position) {
                Intent intent = new Intent(getContext(), DetailEffectiveCallByProductActivity.class);
                intent.putExtra("orderno", object.getORDERNO());
                intent.putExtra("custno", fCustmstModel.getCUSTNO());
                // The row's SUBTOTALR travels under "amount", the same key this screen takes its
                // own total from.
                intent.putExtra("amount", object.getSUBTOTALR());
                intent.putExtra("tipe", object.getTIPE());
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onFillLayout() {
        // The image location is the WEBADD base plus "/image/reason/", with FOTO_T as the file
        // name; App.isUsingDownloadPhoto is passed through to ImageHelper.
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD() + "/image/reason/", fCustmstModel.getFOTO_T(), imgPhoto, App.isUsingDownloadPhoto());
        txtCustno.setText(fCustmstModel.getCUSTNO());
        txtCustname.setText(fCustmstModel.getCUSTNAME());
        txtTotal.setText(CurrencyHelper.doubleToCurrency(amount));
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }
}
