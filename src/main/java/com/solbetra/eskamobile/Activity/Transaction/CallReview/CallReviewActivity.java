/*
 * Shows a review of the current customer visit: who the customer is, when the visit started, how
 * long it has lasted, and order, target, collection and return figures read through several DAOs.
 * onCreate runs onInstance, onComponent, onComponentController and onFillLayout in that order, and
 * each step relies on the ones before it. The customer and visit card come from static models on
 * App, while the visit report row is read once into rptVisitAnHModel. While the visit card has no
 * time out, a background thread refreshes the shown duration each second. Closing interrupts that
 * thread, finishes the screen and opens TransactionActivity.
 */
package com.solbetra.eskamobile.Activity.Transaction.CallReview;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import com.solbetra.eskamobile.Activity.Transaction.TransactionActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FClassificationDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FJualHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMasterDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMslProductDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderD1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FOrderHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FReturHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CallReviewActivity extends BaseActivity {

    /**
     * Comp
     */
    private Thread thread;

    /**
     * Model, Object, Class Flag, dll
     */
    private boolean canClose;
    /**
     * Read from the launching intent in onInstance and only used by onClose to decide whether the
     * slide animation is played.
     */
    private boolean isAnimatedClose;
    /**
     * The visit report row read in onInstance, whose TIME_IN is the start point for the live
     * duration shown while the visit is still open.
     */
    private RptVisitAnHModel rptVisitAnHModel;

    /**
     * View
     */
    private SkyAppBar skyAppBar;
    /**
     * Title views get translated text in onComponentController, while value views are filled in
     * onFillLayout, so each view must be bound in onComponent first.
     */
    private SkyTextView txtCustno, txtCustname, txtVisitTime, txtTimeIn, txtTarget, txtTotalOrder, txtNewProduct, txtProductFocus, txtLineSold, txtCollection, txtReturn, txtVisitReview, txtTitleVisitTime, txtTitleTimeIn, txtYourPerformance, txtTitleTotalOrder, txtTitleTarget, txtTitleNewProduct, txtTitleProductFocus, txtTitleLineSold, txtTitleCollection, txtTitleReturn, txtClose, txtRemainingTarget, txtTypeOut, txtClassType, txtOmzetOutlet;
    /**
     * These views are only made visible by onComponentController when the mobile config value is
     * 1; otherwise they keep whatever visibility the layout gives them.
     */
    private LinearLayout linearTitleClassView, linearClassView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated here, before onComponent, or every findViewById lookup would
        // return null.
        setContentView(R.layout.new_activity_callreview);

        /**
         * Main
         */
        onInstance();
        // Order matters: onComponentController can start a thread that reads rptVisitAnHModel,
        // which onInstance sets, and both later steps use views bound by onComponent.
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        /**
         * Instance
         */
        canClose = true;
        // Defaults to false when the caller passes no such extra, so onClose then skips the custom
        // transition.
        isAnimatedClose = getIntent().getBooleanExtra("isAnimatedClose", false);
        rptVisitAnHModel = new RptVisitAnHDAOImpl(getContext()).readLast();
    }

    @Override
    public void onComponent() {
        /**
         * Component
         */
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        txtCustno = (SkyTextView) findViewById(R.id.txtCustno);
        txtCustname = (SkyTextView) findViewById(R.id.txtCustname);
        txtVisitTime = (SkyTextView) findViewById(R.id.txtVisitTime);
        txtTimeIn = (SkyTextView) findViewById(R.id.txtTimeIn);
        txtTarget = (SkyTextView) findViewById(R.id.txtTarget);
        txtTotalOrder = (SkyTextView) findViewById(R.id.txtTotalOrder);
        txtNewProduct = (SkyTextView) findViewById(R.id.txtNewProduct);
        txtProductFocus = (SkyTextView) findViewById(R.id.txtProductFocus);
        txtLineSold = (SkyTextView) findViewById(R.id.txtLineSold);
        txtCollection = (SkyTextView) findViewById(R.id.txtCollection);
        txtReturn = (SkyTextView) findViewById(R.id.txtReturn);
        txtVisitReview = (SkyTextView) findViewById(R.id.txtVisitReview);
        txtTitleVisitTime = (SkyTextView) findViewById(R.id.txtTitleVisitTime);
        txtTitleTimeIn = (SkyTextView) findViewById(R.id.txtTitleTimeIn);
        txtYourPerformance = (SkyTextView) findViewById(R.id.txtYourPerformance);
        txtTitleTotalOrder = (SkyTextView) findViewById(R.id.txtTitleTotalOrder);
        txtTitleTarget = (SkyTextView) findViewById(R.id.txtTitleTarget);
        txtTitleNewProduct = (SkyTextView) findViewById(R.id.txtTitleNewProduct);
        txtTitleProductFocus = (SkyTextView) findViewById(R.id.txtTitleProductFocus);
        txtTitleLineSold = (SkyTextView) findViewById(R.id.txtTitleLineSold);
        txtTitleCollection = (SkyTextView) findViewById(R.id.txtTitleCollection);
        txtTitleReturn = (SkyTextView) findViewById(R.id.txtTitleReturn);
        txtClose = (SkyTextView) findViewById(R.id.txtClose);
        txtRemainingTarget = (SkyTextView) findViewById(R.id.txtRemainingTarget);
        linearTitleClassView = (LinearLayout) findViewById(R.id.linearTitleClassView);
        linearClassView = (LinearLayout) findViewById(R.id.linearClassView);
        txtTypeOut = (SkyTextView) findViewById(R.id.txtTypeOut);
        txtClassType = (SkyTextView) findViewById(R.id.txtClassType);
        txtOmzetOutlet = (SkyTextView) findViewById(R.id.txtOmzetOutlet);
    }

    @Override
    public void onComponentController() {
        /**
         * Set SkyAppBar title
         */
        skyAppBar.setTitle(getTranslation(R.string.callreview));

        /**
         * Set translation
         */
        txtVisitReview.setText(getTranslation(R.string.callreview));
        txtTitleVisitTime.setText(getTranslation(R.string.visit_time));
        txtTitleTimeIn.setText(getTranslation(R.string.time_in));
        txtYourPerformance.setText(getTranslation(R.string.your_performance_caps));
        txtTitleTotalOrder.setText(getTranslation(R.string.total_order));
        txtTitleTarget.setText(getTranslation(R.string.target));
        txtTitleNewProduct.setText(getTranslation(R.string.new_product));
        txtTitleProductFocus.setText(getTranslation(R.string.product_focus));
        txtTitleLineSold.setText(getTranslation(R.string.line_sold));
        txtTitleCollection.setText(getTranslation(R.string.collection));
        txtTitleReturn.setText(getTranslation(R.string.rreturn));
        txtClose.setText(getTranslation(R.string.close));

        /**
         * Set listener
         */
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Unlike onClose, this path does not interrupt the timer thread itself; onDestroy
                // does that once the finished activity is destroyed.
                setResult(RESULT_OK);
                startActivity(new Intent(getContext(), TransactionActivity.class));
                finish();
            }
        });

        // While the visit has no time out yet, refresh the visit duration every second
        if(App.getfCustcard1Model().getTIMEOUT().contentEquals("")){
            // The loop sleeps before each update, so the first duration appears after one second,
            // and an interrupt during sleep throws InterruptedException, which ends the loop
            // quietly.
            thread = new Thread() {
                @Override
                public void run() {
                    try {
                        while (!thread.isInterrupted()) {
                            Thread.sleep(1000);
                            // Views may only be changed on the main thread, so each refresh is
                            // posted there rather than set from this worker thread.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // Shows the gap between the report row's TIME_IN and the
                                    // current time, recomputed on every tick.
                                    txtVisitTime.setText(DateTimeHelper.differenceInTime(
                                            rptVisitAnHModel.getTIME_IN(),
                                            DateTimeHelper.getDateTimeNow()
                                    ));
                                }
                            });
                        }
                    } catch (InterruptedException e) {
                    }
                }
            };
            thread.start();
        }else {
            // For a finished visit the duration is fixed, from the card's TIMEIN to its TIMEOUT,
            // and no thread is created, so thread stays null.
            txtVisitTime.setText(DateTimeHelper.differenceInTime(
                    App.getfCustcard1Model().getTIMEIN(),
                    App.getfCustcard1Model().getTIMEOUT()
            ));
        }

        /**
         * Check config call review class view
         */
        if(new MobileConfigDAOImpl(getContext()).getCallReviewClassView() == 1){
            linearTitleClassView.setVisibility(View.VISIBLE);
            linearClassView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The card's TIMEIN is split on its first space into a date and a time, so a value of the form
     * "<date> <time>" shows as the formatted date, a comma, then the time part unchanged.
     */
    @Override
    public void onFillLayout() {
        /**
         * Set SkyAppbar subtitle
         */
        skyAppBar.setSubTitle(App.getfCustmstModel().getCUSTNO() + "-" +App.getfCustmstModel().getCUSTNAME());

        /**
         * Set text txtTimeIn
         */
        txtTimeIn.setText(
                DateTimeHelper.dateFormat(App.getfCustcard1Model().getTIMEIN().split(" ")[0],DateFormatEnum.DDMMMMYYYY)
                        + ", " +
                        App.getfCustcard1Model().getTIMEIN().split(" ")[1]
        );

        /**
         * Attach data with layout
         */
        txtCustno.setText(
                App.getfCustmstModel().getCUSTNO()
        );

        txtCustname.setText(
                App.getfCustmstModel().getCUSTNAME()
        );

        // The target is the TODAY_TARGET of the route record read for this customer number.
        txtTarget.setText(
                CurrencyHelper.doubleToCurrency(
                        new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getTODAY_TARGET()
                )
        );

        // Total order adds the readSubtotalR results of two DAOs, FJualH and FOrderH, for the same
        // customer.
        double totalOrder = (
                new FJualHDAOImpl(getContext()).readSubtotalR(App.getfCustmstModel().getCUSTNO())  +
                new FOrderHDAOImpl(getContext()).readSubtotalR(App.getfCustmstModel().getCUSTNO())
                );
        txtTotalOrder.setText(
                CurrencyHelper.doubleToCurrency(
                        totalOrder
                )
        );

        // Set Remaining Target
        double remainingTarget = (
                new FRuteDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()).getTODAY_TARGET() -
                        totalOrder
        );
        // Negative remainders are clamped to zero: a target of 500000 against a total order of
        // 650000 gives -150000, which is shown as 0.
        if(remainingTarget < 0){
            txtRemainingTarget.setText(
                    CurrencyHelper.doubleToCurrency(
                            0
                    )
            );
        }else {
            txtRemainingTarget.setText(
                    CurrencyHelper.doubleToCurrency(
                            remainingTarget
                    )
            );
        }

        int totalNewProduct = new FMasterDAOImpl(getContext()).readNewProductCount();
        int salesmanMeetProduct = new FOrderD1DAOImpl(getContext()).readNewProduct(App.getfCustmstModel().getCUSTNO());
        // Integer division truncates and the zero check avoids dividing by zero: 2 products out of
        // 3 give 200 / 3 = 66%, and 0 products in total give 0%.
        int percentNewProduct = totalNewProduct > 0 ? salesmanMeetProduct*100/totalNewProduct : 0;

        txtNewProduct.setText(
                percentNewProduct + "%"
        );

        int rk3Count = new FOrderD1DAOImpl(getContext()).readProductFocus(App.getfCustmstModel().getCUSTNO());
        // The denominator counts MSL products for the id list taken from App's product status
        // helper.
        int productFocusCount = new FMslProductDAOImpl(getContext()).count(App.getProductStatusHelper().getMslIdListToBreakdown());
        // Same integer percentage as above: with rk3Count 5 and productFocusCount 8 this gives 500
        // / 8 = 62%.
        int percentProductFocus = productFocusCount > 0 ? rk3Count*100/productFocusCount : 0;

        txtProductFocus.setText(
                percentProductFocus + "%"
        );

        // Line sold is the plain integer returned by readPcode for this customer, with no currency
        // formatting.
        txtLineSold.setText(
                Integer.toString(new FOrderD1DAOImpl(getContext()).readPcode(App.getfCustmstModel().getCUSTNO()))
        );

        // Collection shows the total residual that FPiutangDAOImpl returns for this customer.
        txtCollection.setText(
                CurrencyHelper.doubleToCurrency(
                        new FPiutangDAOImpl(getContext()).getTotalResidual(App.getfCustmstModel().getCUSTNO())
                )
        );

        txtReturn.setText(
                CurrencyHelper.doubleToCurrency(
                        new FReturHDAOImpl(getContext()).readSummary(App.getfCustmstModel().getCUSTNO())
                )
        );

        // Outlet type and class names are looked up by the customer's TYPEOUT and KLASIFIKASI
        // codes.
        txtTypeOut.setText(
                new FTypeoutDAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT()).getTYPENAME()
        );

        txtClassType.setText(
                new FClassificationDAOImpl(getContext()).read(App.getfCustmstModel().getKLASIFIKASI()).getCLASSNAME()
        );

        // Outlet turnover uses only the FOrderH subtotal, while total order above also adds the
        // FJualH subtotal.
        txtOmzetOutlet.setText(
                CurrencyHelper.doubleToCurrency(
                        new FOrderHDAOImpl(getContext()).readSubtotalR(App.getfCustmstModel().getCUSTNO())
                )
        );
    }

    /**
     * Takes a View so it can serve as a click handler; canClose lets only the first call reach
     * onClose, so repeated taps cannot finish the screen and start TransactionActivity twice.
     */
    public void onClose(View view) {
        setResult(RESULT_OK);
        try {
            if(canClose) {
                canClose = false;
                onClose();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onClose() {
        try{
            // thread is null when the visit already had a time out, so this call then throws and
            // the catch ignores it.
            thread.interrupt();
        }catch (Exception e){
        }
        // The activity is finished before TransactionActivity starts, and the slide transition is
        // applied only when isAnimatedClose was passed as true.
        finish();
        startActivity(new Intent(getContext(), TransactionActivity.class));
        if(isAnimatedClose) {
            overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home keys are consumed by returning true, so back cannot leave
        // this screen; only the app bar icon or onClose do.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        // Other keys return false without calling the superclass, so this method does no other
        // handling for them.
        return false;
    }

    @Override
    protected void onDestroy() {
        // The null check is needed because the thread only exists for visits that were still open
        // when the screen was set up.
        if (thread != null) {
            thread.interrupt();
        }
        super.onDestroy();
    }



}
