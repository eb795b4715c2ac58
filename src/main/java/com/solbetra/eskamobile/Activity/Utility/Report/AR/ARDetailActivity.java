/*
 * Shows the header of one invoice, taken from the invoice and customer models in App, and lists
 * that invoice's collection lines read through FArDAOImpl. onInstance reads the collection lines
 * by the shared CUSTNO and INVNO, so both App fields must be set before this screen is created.
 * onFillLayout formats the invoice fields: a verification badge, an invoice-type capsule, dates, a
 * countdown to the due date and three amounts. The collection list is read once and never
 * reloaded.
 */
package com.solbetra.eskamobile.Activity.Utility.Report.AR;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.ARDetailAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FArDAOImpl;
import com.solbetra.eskamobile.Object.ARDetailListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.DateFormatEnum;
import me.pete.ocarinalibrary.helper.CurrencyHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;

public class ARDetailActivity extends BaseActivity {

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;
    private SkyTextView txtCustname, txtCustno, txtInvno, txtType, txtInvDate, txtDueDate, txtDino, txtDidate,
            txtRemaining, txtInvAmount, txtPaidOff, txtPaidOffToday, txtNoCollection, txtTitleInvNo, txtVerifikasi,
            txtTitleInvDate, txtTitleDueDate, txtTitleInvAmount, txtTitlePaidOff, txtOtherInformation, txtTitleDtNo,
            txtTitleDtDate, txtTitlePaidOffToday, txtTotal;
    /**
     * These rows are shown or hidden depending on the invoice. relativeRemaining is hidden once
     * the due date has passed.
     */
    private RelativeLayout relativeVerification, relativeType, relativeRemaining;

    /**
     * The DAO result is handed directly to the adapter, and its size also decides whether the
     * no-collection text stays visible.
     */
    private ArrayList<ARDetailListObject> arDetailListObjects;

    private ARDetailAdapter arDetailAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_ardetail);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    @Override
    public void onInstance() {
        // Runs before the views exist, so the adapter gets a ready list. A missing shared invoice
        // or customer fails here, at creation.
        arDetailListObjects = new FArDAOImpl(getContext()).readARList(App.getfCustmstModel().getCUSTNO(),
                App.getfPiutangModel().getINVNO());
        arDetailAdapter = new ARDetailAdapter(getBaseActivity(), arDetailListObjects);
    }

    @Override
    public void onComponent() {
        recyclerView = findViewById(R.id.recyclerView);
        relativeVerification = findViewById(R.id.relativeVerification);
        relativeType = findViewById(R.id.relativeType);
        relativeRemaining = findViewById(R.id.relativeRemaining);
        skyAppBar = findViewById(R.id.skyAppBar);
        txtCustname = findViewById(R.id.txtCustname);
        txtCustno = findViewById(R.id.txtCustno);
        txtInvno = findViewById(R.id.txtInvno);
        txtType = findViewById(R.id.txtType);
        txtInvDate = findViewById(R.id.txtInvDate);
        txtDueDate = findViewById(R.id.txtDueDate);
        txtDino = findViewById(R.id.txtDino);
        txtDidate = findViewById(R.id.txtDidate);
        txtRemaining = findViewById(R.id.txtRemaining);
        txtInvAmount = findViewById(R.id.txtInvAmount);
        txtPaidOff = findViewById(R.id.txtPaidOff);
        txtPaidOffToday = findViewById(R.id.txtPaidOffToday);
        txtNoCollection = findViewById(R.id.txtNoCollection);
        txtTitleInvNo = findViewById(R.id.txtTitleInvNo);
        txtVerifikasi = findViewById(R.id.txtVerifikasi);
        txtTitleInvDate = findViewById(R.id.txtTitleInvDate);
        txtTitleDueDate = findViewById(R.id.txtTitleDueDate);
        txtTitleInvAmount = findViewById(R.id.txtTitleInvAmount);
        txtTitlePaidOff = findViewById(R.id.txtTitlePaidOff);
        txtOtherInformation = findViewById(R.id.txtOtherInformation);
        txtTitleDtNo = findViewById(R.id.txtTitleDtNo);
        txtTitleDtDate = findViewById(R.id.txtTitleDtDate);
        txtTitlePaidOffToday = findViewById(R.id.txtTitlePaidOffToday);
        txtTotal = findViewById(R.id.txtTotal);
    }

    @Override
    public void onComponentController() {
        txtTitleInvNo.setText(getTranslation(R.string.invoice_number));
        txtVerifikasi.setText(getTranslation(R.string.verified));
        txtTitleInvDate.setText(getTranslation(R.string.invoice_date));
        txtTitleDueDate.setText(getTranslation(R.string.due_date));
        txtTitleInvAmount.setText(getTranslation(R.string.invoice_amount));
        txtTitlePaidOff.setText(getTranslation(R.string.paid_off));
        txtOtherInformation.setText(getTranslation(R.string.other_information));
        txtTitleDtNo.setText(getTranslation(R.string.dt_number));
        txtTitleDtDate.setText(getTranslation(R.string.dt_date));
        txtTitlePaidOffToday.setText(getTranslation(R.string.paid_off_today));
        txtTotal.setText(getTranslation(R.string.total));

        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClose();
            }
        });

        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(arDetailAdapter);
    }

    @Override
    public void onFillLayout() {
        txtCustname.setText(App.getfCustmstModel().getCUSTNAME());
        txtCustno.setText(App.getfCustmstModel().getCUSTNO());
        txtInvno.setText(App.getfPiutangModel().getINVNO());

        // Only the exact value "Y" shows the verified badge. INVISIBLE hides it but keeps its
        // space in the layout.
        if (App.getfPiutangModel().getFLAG_VERIFIKASI().contentEquals("Y")) {
            relativeVerification.setVisibility(View.VISIBLE);
        } else {
            relativeVerification.setVisibility(View.INVISIBLE);
        }

        // "INV" gets the gold capsule and the invoice label. Any other type is shown as an
        // exchange invoice in green.
        if (App.getfPiutangModel().getINV_TYPE().contentEquals("INV")) {
            relativeType.setBackground(getDrawable(R.drawable.shape_capsule_gold));
            txtType.setText(getTranslation(R.string.invoice));
        } else {
            relativeType.setBackground(getDrawable(R.drawable.shape_capsule_green300));
            txtType.setText(getTranslation(R.string.exchange_invoice));
        }

        // Splitting on a space keeps only the date part before any time suffix. A value without a
        // space is passed whole.
        txtInvDate.setText(DateTimeHelper.dateFormat(App.getfPiutangModel().getINVDATE().split(" ")[0], DateFormatEnum.DDMMMMYYYY));
        txtDueDate.setText(DateTimeHelper.dateFormat(App.getfPiutangModel().getDUEDATE().split(" ")[0], DateFormatEnum.DDMMMMYYYY));
        // An empty DINO or DIDATE is shown as "-". DIDATE is shown raw, without the date
        // formatting used for the invoice and due dates.
        txtDino.setText(App.getfPiutangModel().getDINO().contentEquals("") ? "-" : App.getfPiutangModel().getDINO());
        txtDidate.setText(App.getfPiutangModel().getDIDATE().contentEquals("") ? "-" : App.getfPiutangModel().getDIDATE());

        // The day difference between the due date and the transaction date in App's parameter
        // model is cut to an int, and its sign picks the branch. For example, 3 shows the due-date
        // message with "3", 0 shows the today text, and a negative value hides the row.
        int remainingDays = (int) DateTimeHelper.differenceInDay(App.getfPiutangModel().getDUEDATE().split(" ")[0], App.getfParamModel().getTRANSDATE());
        if (remainingDays > 0) {
            txtRemaining.setText(getTranslation(R.string.ar_information_duedate, Integer.toString(remainingDays)));
        } else if (remainingDays == 0) {
            txtRemaining.setText(getTranslation(R.string.today));
        } else {
            // No text is set on this branch; the row is made invisible and keeps its space.
            relativeRemaining.setVisibility(View.INVISIBLE);
        }

        txtInvAmount.setText(CurrencyHelper.doubleToCurrency(App.getfPiutangModel().getINVAMOUNT()));
        // AMOUNTPAID fills the paid-off-today field, and it is also subtracted in the paid-off
        // figure below.
        txtPaidOffToday.setText(CurrencyHelper.doubleToCurrency(App.getfPiutangModel().getAMOUNTPAID()));
        // Paid off is INVAMOUNT minus REALINV minus AMOUNTPAID. For example, 1000 − 600 − 100
        // shows 300.
        txtPaidOff.setText(CurrencyHelper.doubleToCurrency(App.getfPiutangModel().getINVAMOUNT()
                - App.getfPiutangModel().getREALINV() - App.getfPiutangModel().getAMOUNTPAID()));

        // The no-collection text is only ever hidden here, when lines exist. Otherwise its
        // visibility from the layout is left as is.
        if (arDetailListObjects.size() > 0) {
            txtNoCollection.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    // Camera, call, back and home keys are consumed; closing goes through the app bar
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
            default:
                return false;
        }
    }
}
