/*
 * Lets the user spread one payment, given by the payno, PaymentTypeEnum and nominal extras of the
 * launching intent, across the current customer's receivables. Receivables are read from
 * FPiutangDAOImpl in pages of 30 into fPiutangModels, the list handed to the adapter, which asks
 * for more pages through its load-more callback. The footer shows the part of the nominal not yet
 * allocated. Saving through the right app bar icon is refused when PiutangHelper reports a used
 * amount above the nominal; otherwise visit and FArCndn records are updated and the screen closes.
 * Cancelling through the left icon deletes the stored payment for that type and recalculates paid
 * amounts. Both paths finish with RESULT_OK.
 */
package com.solbetra.eskamobile.Activity.Transaction.Payment;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.PaymentAllocationAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArCheqDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArCndnDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArGiroDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArReasonDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FArTransDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FPiutangDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnRDAOImpl;
import com.solbetra.eskamobile.Enum.PaymentTypeEnum;
import com.solbetra.eskamobile.Helper.PiutangHelper;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FArCndnModel;
import com.solbetra.eskamobile.Model.FArModel;
import com.solbetra.eskamobile.Model.FPiutangModel;
import com.solbetra.eskamobile.Model.RptVisitAnHModel;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CurrencyHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

public class PaymentAllocationActivity extends BaseActivity {
    private FArReasonDAOImpl fArReasonDAOImpl;

    private PaymentAllocationAdapter paymentAllocationAdapter;

    private FArModel farModel;
    private double amountPaid;

    private PaymentTypeEnum paymentTypeEnum;
    private double nominal;
    private String payno;

    private FPiutangDAOImpl fPiutangDAOImpl;
    /**
     * Shared with the adapter through its constructor; the code only clears and appends to it and
     * never reassigns it, so the list the adapter was given stays the one that changes.
     */
    private ArrayList<FPiutangModel> fPiutangModels;
    /**
     * Holds only the most recent page read from the DAO, not the whole list; each read replaces
     * it.
     */
    private ArrayList<FPiutangModel> fPiutangSourceModels;

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    private SkyTextView txtPaymentMethod;
    private SkyTextView txtTotalAmountPaid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_paymentallocation);
        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // getSerializableExtra yields null when the extra is absent, and then no payment-method
        // branch in onFillLayout matches; a missing nominal reads as 0.
        paymentTypeEnum = (PaymentTypeEnum) getIntent().getSerializableExtra("PaymentTypeEnum");
        nominal = getIntent().getDoubleExtra("nominal", 0);
        payno = getIntent().getStringExtra("payno");

        farModel = new FArModel();
        fArReasonDAOImpl = new FArReasonDAOImpl(getContext());

        fPiutangModels = new ArrayList<>();
        fPiutangSourceModels = new ArrayList<>();
        fPiutangDAOImpl = new FPiutangDAOImpl(getContext());

        paymentAllocationAdapter = new PaymentAllocationAdapter(getBaseActivity(), fPiutangModels, paymentTypeEnum, nominal, payno);
    }

    @Override
    public void onComponent() {
        skyAppBar = findViewById(R.id.skyAppBar);
        recyclerView = findViewById(R.id.recyclerView);

        txtPaymentMethod = findViewById(R.id.txtPaymentMethod);
        txtTotalAmountPaid = findViewById(R.id.txtTotalAmountPaid);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.payment_allocation));
        // The left icon does not close directly; it opens the discard confirmation in
        // onCancelPayment.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onCancelPayment();
            }
        });
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strictly greater, so allocating exactly the nominal is accepted. For example,
                // with nominal 100000 a returned 120000 shows the warning and saves nothing, while
                // 100000 goes on to save.
                if(PiutangHelper.updateUsedAmountFirstPay(getContext(), payno, paymentTypeEnum) > nominal){
                    new MaterialDialog.Builder(getContext())
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_paymentallocationlarger))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            })
                            .show();
                } else {
                    RptVisitAnHDAOImpl rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                    // Reads the latest visit header for the customer held in App; its activity
                    // flag is updated before the "PAYMENT" rows in RptVisitAnR are deleted for
                    // that customer.
                    RptVisitAnHModel rptVisitAnHModel = rptVisitAnHDAOImpl.readLast(App.getfCustmstModel().getCUSTNO());

                    rptVisitAnHDAOImpl = new RptVisitAnHDAOImpl(getContext());
                    rptVisitAnHDAOImpl.updateFlagActivity(rptVisitAnHModel);
                    new RptVisitAnRDAOImpl(getContext()).delete(App.getfCustmstModel().getCUSTNO(), "PAYMENT");
                    // Runs after the visit updates and before the result is set, so FArCndn data
                    // is settled before the screen closes.
                    onUpdateDataCndn();

                    SkyToast.success(getContext(), getTranslation(R.string.message_successupdatepayment), Toast.LENGTH_LONG).show();
                    setResult(RESULT_OK);
                    onClose();
                }
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(paymentAllocationAdapter);

        paymentAllocationAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Defers the read and notify to a later message on the UI thread instead of doing
                // them inside the adapter's callback.
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        // The offset is the number of rows already loaded: after the first page of
                        // 30, the next read starts at 30, then 60.
                        int start = fPiutangModels.size();
                        fPiutangSourceModels = fPiutangDAOImpl.readAllocationListByCustno(App.getfCustmstModel().getCUSTNO(),
                                paymentTypeEnum, start, 30);

                        if (fPiutangSourceModels.size() > 0){
                            fPiutangModels.addAll(fPiutangSourceModels);
                            paymentAllocationAdapter.notifyDataChanged();
                        } else {
                            // An empty page means the end was reached, so the adapter stops asking
                            // for more until onFillLayout turns it back on.
                            paymentAllocationAdapter.setMoreDataAvailable(false);
                        }
                    }
                });
            }
        });
    }

    /**
     * If an AR-out record exists for this payno, its DINO, DIDATE and DOCDATE are copied by
     * updateFarCndn; deleteAr runs in either case.
     */
    private void onUpdateDataCndn() {
        if (new FArCndnDAOImpl(getContext()).isExistArOut(payno)) {
            FArCndnModel fArCndnModel = new FArCndnDAOImpl(getContext()).readArOut(payno);
            new FArCndnDAOImpl(getContext()).updateFarCndn(payno, fArCndnModel.getDINO(), fArCndnModel.getDIDATE(), fArCndnModel.getDOCDATE());

        }
        new FArCndnDAOImpl(getContext()).deleteAr();
    }

    @Override
    public void onFillLayout() {
        // Re-enables paging, which a previous empty page may have switched off.
        paymentAllocationAdapter.setMoreDataAvailable(true);

        fPiutangModels.clear();
        fPiutangSourceModels = fPiutangDAOImpl.readAllocationListByCustno(App.getfCustmstModel().getCUSTNO(),
                paymentTypeEnum, 0, 30);
        fPiutangModels.addAll(fPiutangSourceModels);
        paymentAllocationAdapter.notifyDataChanged();

        // No branch matches a null type, so the label then keeps its layout text.
        if (paymentTypeEnum == PaymentTypeEnum.CASH) {
            txtPaymentMethod.setText(getTranslation(R.string.cash_caps));
        } else if (paymentTypeEnum == PaymentTypeEnum.CHEQUE) {
            txtPaymentMethod.setText(getTranslation(R.string.cheque_caps));
        } else if (paymentTypeEnum == PaymentTypeEnum.GIRO) {
            txtPaymentMethod.setText(getTranslation(R.string.giro_caps));
        } else if (paymentTypeEnum == PaymentTypeEnum.TRANSFER) {
            txtPaymentMethod.setText(getTranslation(R.string.transfer_caps));
        } else if (paymentTypeEnum == PaymentTypeEnum.OTHERS) {
            txtPaymentMethod.setText(getTranslation(R.string.others_caps));
        } else if (paymentTypeEnum == PaymentTypeEnum.CNDN) {
            txtPaymentMethod.setText(getTranslation(R.string.cndn_caps));
        }

        // Remaining amount is nominal minus what is allocated: nominal 500000 with 350000
        // allocated shows 150000 in currency format.
        txtTotalAmountPaid.setText(CurrencyHelper.doubleToCurrency(nominal - PiutangHelper.getAllocationAmountFirstPay(getContext(), payno, paymentTypeEnum)));
    }

    private void onCancelPayment() {
        new MaterialDialog.Builder(getContext())
                .title(getTranslation(R.string.confirmation))
                .content(getTranslation(R.string.message_exitwithoutsave))
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Deletes before setting the result, so the caller gets RESULT_OK here
                        // too, just as after a save.
                        deletePaymentHistory(paymentTypeEnum, payno);
                        setResult(RESULT_OK);
                        onClose();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .show();
    }

    /**
     * Picks one DAO by payment type. CASH deletes by customer number only and ignores payno.
     * OTHERS has no branch, so nothing is deleted for it. The paid amount of every receivable in
     * the verification list is then recalculated.
     */
    private void deletePaymentHistory(PaymentTypeEnum paymentType, String payno) {
        if (paymentType == PaymentTypeEnum.CASH) {
            new FArDAOImpl(getContext()).deleteByCustno(App.getfCustmstModel().getCUSTNO());

        } else if (paymentType == PaymentTypeEnum.CHEQUE) {
            new FArCheqDAOImpl(getContext()).delete(payno, App.getfCustmstModel().getCUSTNO());

        } else if (paymentType == PaymentTypeEnum.GIRO) {
            new FArGiroDAOImpl(getContext()).delete(payno, App.getfCustmstModel().getCUSTNO());

        } else if (paymentType == PaymentTypeEnum.TRANSFER) {
            new FArTransDAOImpl(getContext()).delete(payno, App.getfCustmstModel().getCUSTNO());

        } else if (paymentType == PaymentTypeEnum.CNDN) {
            new FArCndnDAOImpl(getContext()).delete(payno, App.getfCustmstModel().getCUSTNO());

        }

        ArrayList<FPiutangModel> fPiutangModels = new ArrayList<>();
        fPiutangModels = new FPiutangDAOImpl(getContext()).readARVerificationListByCustno(App.getfCustmstModel().getCUSTNO());

        for (FPiutangModel fPiutangModel : fPiutangModels) {
            PiutangHelper.calculateAmountPaidFirstPay(getContext(), fPiutangModel);
        }
    }

    @Override
    public void onClose() {
        finish();
    }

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
        } else {
            return false;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onFillLayout();
    }

    /**
     * Same remaining-amount computation as the end of onFillLayout, without reloading the list.
     */
    public void updateAllocationPayment(){
        txtTotalAmountPaid.setText(CurrencyHelper.doubleToCurrency(nominal - PiutangHelper.getAllocationAmountFirstPay(getContext(), payno, paymentTypeEnum)));
    }
}
