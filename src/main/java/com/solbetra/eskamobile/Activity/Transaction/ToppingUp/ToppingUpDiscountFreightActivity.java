/*
 * Lets the user pick freight discount vouchers for the current topping-up order, limits how much
 * discount they may use, and writes the chosen set to the order's freight records. onCreate runs
 * four steps in a fixed order: onInstance loads the DAOs and limits and makes a working copy of
 * the saved selection, onComponent binds the views, onComponentController wires the click handler
 * and paging, and onFillLayout loads the first ten vouchers. While the screen is open, selections
 * live in App's temp list. onSave promotes that list to the committed one and rewrites the freight
 * rows, and onCancel throws it away.
 */
package com.solbetra.eskamobile.Activity.Transaction.ToppingUp;

import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.TakingOrderDiscountFreightAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDiscFreightDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderFreightDAOImpl;
import com.solbetra.eskamobile.Decorator.VerticalLineDecorator;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Model.FOrderFreightModel;
import com.solbetra.eskamobile.Object.DiscountFreightListObject;
import com.solbetra.eskamobile.Object.DiscountFreightObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.NumberHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ToppingUpDiscountFreightActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SkyTextView textView, txtTitleVoucherLimit, txtTitleVoucher, txtVoucherLimit, txtTitleDiscountAvailable, txtDiscountAvailable;

    private boolean isLoading;
    private ArrayList<DiscountFreightListObject> discountFreightListObjects;
    private TakingOrderDiscountFreightAdapter takingOrderDiscountFreightAdapter;

    private FDiscFreightDAOImpl fDiscFreightDAOImpl;
    private FOrderD1DAOImpl fOrderD1DAOImpl;
    private FOrderFreightDAOImpl fOrderFreightDAOImpl;

    /**
     * maxLimit is a percentage. maxAmount is that percentage of the order's net amount. maxDisc is
     * the smaller of the summary discount and maxAmount.
     */
    private double amount, maxAmount, maxDisc, maxLimit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_takingorderdiscountfreight);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        isLoading = false;

        fOrderD1DAOImpl = new FOrderD1DAOImpl(getContext());

        discountFreightListObjects = new ArrayList<>();
        fDiscFreightDAOImpl = new FDiscFreightDAOImpl(getContext());
        fOrderFreightDAOImpl = new FOrderFreightDAOImpl(getContext());

        takingOrderDiscountFreightAdapter = new TakingOrderDiscountFreightAdapter(getBaseActivity(), discountFreightListObjects);

        // Edits are made against a fresh temp list seeded with the committed selection, so
        // onCancel can drop them and leave App's committed list as it was.
        App.setDiscountFreightTempObjects(new ArrayList<DiscountFreightObject>());
        App.getDiscountFreightTempObjects().addAll(App.getDiscountFreightObjects());

        amount = fOrderD1DAOImpl.readAmount(App.getfToppingUpHModel().getORDERNO());

        maxLimit = fDiscFreightDAOImpl.readMaxLimit(App.getfCustmstModel().getCUSTNO());
        maxDisc = fDiscFreightDAOImpl.readSummaryDiscount(App.getfToppingUpHModel().getORDERNO(), App.getfCustmstModel().getCUSTNO(), maxLimit);
        // maxLimit / 100 is double division, so a 5 percent limit stays 0.05. Example: gross
        // 1,000,000 minus discount 100,000 gives 900,000, times 0.05 gives a cap of 45,000.
        maxAmount = ((fOrderD1DAOImpl.readBrutAmount(App.getfToppingUpHModel().getORDERNO()) - fOrderD1DAOImpl.readDiscount(App.getfToppingUpHModel().getORDERNO())) * (maxLimit / 100));

        // The shown discount can never exceed the percentage cap. With a summary of 60,000 and a
        // cap of 45,000, maxDisc becomes 45,000.
        if (maxAmount < maxDisc)
            maxDisc = maxAmount;
        takingOrderDiscountFreightAdapter.setMaxAmount(maxAmount);
    }

    @Override
    public void onComponent() {
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        txtTitleVoucher = (SkyTextView) findViewById(R.id.txtTitleVoucher);
        txtDiscountAvailable = (SkyTextView) findViewById(R.id.txtDiscountAvailable);
        txtVoucherLimit = (SkyTextView) findViewById(R.id.txtVoucherLimit);
        textView = (SkyTextView) findViewById(R.id.textView);

        txtTitleVoucherLimit = (SkyTextView) findViewById(R.id.txtTitleVoucherLimit);
        txtTitleDiscountAvailable = (SkyTextView) findViewById(R.id.txtTitleDiscountAvailable);
    }

    @Override
    public void onComponentController() {
        textView.setText(getTranslation(R.string.discount_freight));

        txtTitleVoucher.setText(getTranslation(R.string.select_voucher));
        txtTitleVoucherLimit.setText(getTranslation(R.string.voucher_limit));
        txtTitleDiscountAvailable.setText(getTranslation(R.string.discount_available));

        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        takingOrderDiscountFreightAdapter.setOnItemClickListener(new OnItemClickListener<DiscountFreightListObject>() {
            @Override
            public void onItemClick(View v, DiscountFreightListObject model, int position) {
                // Usage is summed again from the temp list on every click rather than tracked step
                // by step, so it always matches whatever the list now holds.
                double usedDiscount = 0;

                for (DiscountFreightObject discountFreightObject : App.getDiscountFreightTempObjects())
                    usedDiscount += discountFreightObject.getUSEDAMOUNT();

                // Overuse shows as zero rather than a negative value. With maxDisc 45,000 and
                // 50,000 used, the label shows 0.
                if (maxDisc - usedDiscount < 0) {
                    txtDiscountAvailable.setText(CurrencyHelper.doubleToCurrency(0));
                } else {
                    txtDiscountAvailable.setText(CurrencyHelper.doubleToCurrency(maxDisc - usedDiscount));
                }

                // First the limit field is restamped on every loaded row, then the adapter is told
                // to redraw.
                onRefreshList(model.getLIMITATION());
                takingOrderDiscountFreightAdapter.notifyDataChangedOtherData();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.addItemDecoration(new VerticalLineDecorator(2));
        recyclerView.setAdapter(takingOrderDiscountFreightAdapter);

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView rv, int dx, int dy) {
                super.onScrolled(rv, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) rv.getLayoutManager();

                // Paging starts only when no load is pending, a full first page of at least ten
                // rows is present, and the last row is completely visible.
                if (!isLoading) {
                    if (discountFreightListObjects.size() >= 10) {
                        if (layoutManager != null && layoutManager.findLastCompletelyVisibleItemPosition() == discountFreightListObjects.size() - 1) {
                            // A null item shows the loading row until the next page arrives
                            discountFreightListObjects.add(null);
                            takingOrderDiscountFreightAdapter.notifyItemInserted(discountFreightListObjects.size() - 1);

                            // The next page loads after a two-second delay on the UI thread.
                            // isLoading is set just after posting, and that still happens before
                            // the runnable can run, so further scroll events are ignored until it
                            // finishes.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // Drops the null loading row added above, so the offset counts
                                    // only real vouchers.
                                    discountFreightListObjects.remove(discountFreightListObjects.size() - 1);

                                    // After removal the list size equals the index the placeholder
                                    // held, which is the position the adapter must be told was
                                    // removed.
                                    int scrollPosition = discountFreightListObjects.size();

                                    takingOrderDiscountFreightAdapter.notifyItemRemoved(scrollPosition);
                                    int nextLimit = discountFreightListObjects.size();
                                    // The current size is the offset for the next ten rows. With
                                    // 10 rows loaded, it reads rows 10 to 19.
                                    discountFreightListObjects.addAll(fDiscFreightDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfToppingUpHModel().getORDERNO(), maxAmount, nextLimit, 10));
                                    takingOrderDiscountFreightAdapter.notifyItemRangeInserted(nextLimit, discountFreightListObjects.size() - nextLimit);

                                    isLoading = false;
                                }
                            }, 2000);

                            isLoading = true;
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onFillLayout() {
        // After clear the size is 0, so the first page is read from offset 0.
        discountFreightListObjects.clear();
        int limit = discountFreightListObjects.size();
        discountFreightListObjects.addAll(fDiscFreightDAOImpl.readAll(App.getfCustmstModel().getCUSTNO(), App.getfToppingUpHModel().getORDERNO(), maxAmount, limit, 10));
        takingOrderDiscountFreightAdapter.notifyItemRangeInserted(0, discountFreightListObjects.size());
        recyclerView.setAdapter(takingOrderDiscountFreightAdapter);

        txtDiscountAvailable.setText(CurrencyHelper.doubleToCurrency(maxDisc));
        // The count shown covers only the loaded page, which is at most ten vouchers.
        txtTitleVoucher.setText(getTranslation(R.string.message_youhavevoucher, discountFreightListObjects.size()));
        // The limit label starts at 0% until a voucher click sets it through onRefreshList.
        txtVoucherLimit.setText("0%");
    }

    /**
     * Only the temp list is replaced. The committed selection and the stored freight rows are not
     * touched.
     */
    public void onCancel(View v) {
        App.setDiscountFreightTempObjects(new ArrayList<DiscountFreightObject>());
        onClose();
    }

    /**
     * Adds up the USEDAMOUNT of every selected voucher and checks the total against maxAmount
     * before anything is written.
     */
    public void onSave(View v) {
        double x = 0;
        for (DiscountFreightObject discountFreightObject : App.getDiscountFreightTempObjects()) {
            x += discountFreightObject.getUSEDAMOUNT();
        }

        // Example: with maxAmount 45,000 and a total of 50,000, the warning is shown, nothing is
        // saved, and the screen stays open because the OK handler does nothing further.
        if (maxAmount - x < 0) {
            new MaterialDialog.Builder(getContext())
                    .cancelable(false)
                    .title(getTranslation(R.string.warning))
                    .content(getTranslation(R.string.message_toomanyvoucher))
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        }
                    })
                    .show();
        } else {
            // From here the committed selection and the temp list are the same list object.
            App.setDiscountFreightObjects(App.getDiscountFreightTempObjects());

            // All freight rows for the order are deleted before the inserts, so saving again
            // replaces the set instead of adding duplicate rows.
            fOrderFreightDAOImpl.delete(App.getfToppingUpHModel().getORDERNO());
            for (DiscountFreightObject model : App.getDiscountFreightObjects()) {
                // Each row joins the order number, the salesman, date, region and entity from the
                // param model, the customer and origin fields, and the voucher's ID, used amount
                // and account.
                FOrderFreightModel fOrderFreightModel = new FOrderFreightModel();
                fOrderFreightModel.setORDERNO(App.getfToppingUpHModel().getORDERNO());
                fOrderFreightModel.setSLSNO(App.getfParamModel().getSLSNO());
                fOrderFreightModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
                fOrderFreightModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fOrderFreightModel.setCUSTNO_ORIGIN(App.getfCustmstModel().getCUSTNO_ORIGIN());
                fOrderFreightModel.setBID_ORIGIN(App.getfCustmstModel().getBID_ORIGIN());
                fOrderFreightModel.setSLSNO_ORIGIN(App.getfCustmstModel().getSLSNO_ORIGIN());
                fOrderFreightModel.setID(model.getID());
                fOrderFreightModel.setDISCOUNT(model.getUSEDAMOUNT());
                fOrderFreightModel.setREGION(App.getfParamModel().getREGION());
                fOrderFreightModel.setENTITY(App.getfParamModel().getENTITY());
                // The branch column is filled from DISTID.
                fOrderFreightModel.setBRANCH(App.getfParamModel().getDISTID());
                fOrderFreightModel.setID_ACCOUNT(model.getID_ACCOUNT());
                fOrderFreightDAOImpl.insert(fOrderFreightModel);
            }

            onClose();
        }
    }

    /**
     * When any voucher is selected, the clicked voucher's LIMITATION is stamped into LIMITSELECTED
     * on every loaded row. Otherwise every row is reset to 0. Null loading rows are skipped. set
     * stores the same object back at its index.
     */
    private void onRefreshList(double limit) {
        int size = App.getDiscountFreightTempObjects().size();
        if (size > 0) {
            for (int i = 0; i < discountFreightListObjects.size(); i++) {
                DiscountFreightListObject discountFreightListObject = discountFreightListObjects.get(i);
                if (discountFreightListObject == null)
                    continue;
                discountFreightListObject.setLIMITSELECTED(limit);
                discountFreightListObjects.set(i, discountFreightListObject);
            }
            // Example: a limitation of 5 updates the label to the formatted number followed by
            // "%".
            txtVoucherLimit.setText(NumberHelper.beautifulNumber(limit) + "%");
        } else {
            for (int i = 0; i < discountFreightListObjects.size(); i++) {
                DiscountFreightListObject discountFreightListObject = discountFreightListObjects.get(i);
                if (discountFreightListObject == null)
                    continue;
                discountFreightListObject.setLIMITSELECTED(0);
                discountFreightListObjects.set(i, discountFreightListObject);
                txtVoucherLimit.setText("0%");
            }
        }
    }

    /**
     * Ends the activity with a left-to-right slide transition.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * The camera, call, back and home keys are consumed and do nothing, so the screen can only be
     * left through onCancel or onSave. Any other key returns false.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
