/*
 * Shows a non-cancelable list of file names for one product code. The constructor collects the
 * names through ProductStatusHelper.getFile, using the NPD, MSS, MSL, CP and promo lists held by
 * App's shared ProductStatusHelper. It wraps them in a ProductFileAdapter and then builds and
 * shows the dialog at once, so creating an instance displays it.
 */
package com.solbetra.eskamobile.Dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageButton;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solbetra.eskamobile.Adapter.ProductFileAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

public class ProductFileDialog {

    private Activity activity;
    private ArrayList<String> filenames;

    private Dialog dialog;
    private ProductFileAdapter productFileAdapter;

    public ProductFileDialog(Activity activity, String prodkode) {
        this.activity = activity;
        filenames = new ArrayList<>();
        // The lookup runs on a new helper, while the five breakdown lists come from App's shared
        // instance, so they reflect whatever state that instance holds now.
        filenames = new ProductStatusHelper().getFile(activity,
                prodkode,
                App.getProductStatusHelper().getNpdIdListToBreakdown(),
                App.getProductStatusHelper().getMssIdListToBreakdown(),
                App.getProductStatusHelper().getMslIdListToBreakdown(),
                App.getProductStatusHelper().getCpIdListToBreakdown(),
                App.getProductStatusHelper().getPromoKodeListToBreakdown());
        productFileAdapter = new ProductFileAdapter(activity, filenames);
        // onCreate reads filenames and productFileAdapter, so both must be assigned before this
        // call.
        onCreate();
    }

    private void onCreate() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_productfile);
        // With cancel disabled, neither the back key nor an outside touch closes the dialog; only
        // the close button dismisses it.
        dialog.setCancelable(false);
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
        wlp.copyFrom(dialog.getWindow().getAttributes());
        wlp.width = WindowManager.LayoutParams.MATCH_PARENT;
        wlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(wlp);

        RecyclerView recyclerView = dialog.findViewById(R.id.recyclerView);
        ImageButton imgBtnClose = dialog.findViewById(R.id.imgBtnClose);

        // The empty placeholder stays visible only when getFile returned no names.
        if (!filenames.isEmpty()) {
            dialog.findViewById(R.id.relativeEmpty).setVisibility(View.GONE);
        }
        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });


        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(productFileAdapter);
        productFileAdapter.notifyDataChanged();

        dialog.show();
    }
}
