/*
 * Builds and runs the route section of a customer form: visit weeks and weekdays, opening and
 * closing hours, delivery address, delivery guide and receiving time, billing day, the one-bill
 * flag and a choice of distributor salesman per team. onCreateView inflates the layout and then
 * calls onInstance, onComponent, onComponentController and onFillLayout in that order, because
 * each step needs the fields or listeners set by the one before. Every widget writes straight into
 * the shared customer model from App.getfCustmstModel(), and salesman choices go into the shared
 * list from App.getCustomerSalesmans(). MFormConfigAppendix decides, field by field, whether a
 * field is shown, marked mandatory with a crimson title, or locked while an existing customer is
 * being edited.
 */
package com.solbetra.eskamobile.Fragment.Customer;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import com.solbetra.eskamobile.Activity.Utility.Master.Customer.CustomerDaystoBillActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FDayDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMapBranchDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FSalesmanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FDayModel;
import com.solbetra.eskamobile.Model.FSalesmanModel;
import com.solbetra.eskamobile.Object.CustomerSalesmanChoiceObject;
import com.solbetra.eskamobile.R;
import com.google.gson.Gson;

import java.util.ArrayList;

import me.pete.ocarinalibrary.enumerator.OnTimeSetListener;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.skywardlibrary.palette.SkyRipple;
import me.pete.skywardlibrary.palette.SkyTextView;

public class CustomerAddOutletRouteFragment extends BaseFragment {
    /**
     * Host activity, cast in onInstance and used for translated labels and for the toast context.
     * The host must be a BaseActivity, or the cast throws ClassCastException.
     */
    private BaseActivity activity;
    /**
     * Day code read once in onInstance, before any listener exists. onFillLayout needs this copy
     * because each day box it checks fires onSetDaycode, which rewrites the model's DAYCODE.
     * Example: with "135" stored, checking Monday makes the model "1", so a fresh read would then
     * miss Wednesday and Friday.
     */
    private String daycode;
    private LinearLayoutCompat linearDaystoBill, linearVisitWeekly, linearVisitDaily,linearVisitTime, linearJamBuka, linearJamTutup, linearDelivery, linearDeliveryAddress, linearDeliveryGuide,
            linearReceivingTime, linearDistributor, linearlistDistributor;
    private SkyTextView txtTitleVisitWeekly, txtTitleVisitDaily, txtTitleJamBuka, txtTitleJamTutup, txtTitleDeliveryAddress, txtTitleDeliveryGuide, txtTitleReceivingTime, txtTitleDaystoBill,
            txtTitleDistributor,txtTitleRoute,txtTitleVisitTime,txtTitleDelivery,txtTitleBill,txtTitleDistributor2;
    private SkyTextView txtDaystoBill;
    private CheckBox chkOneBill, chkWeek1, chkWeek2, chkWeek3, chkWeek4, chkAllDay, chkMonday, chkTuesday, chkWednesday, chkThursday, chkFriday, chkSaturday;
    private EditText edJamBuka, edJamTutup, edDeliveryAddress, edReceivingTime, edDeliveryGuide;
    private RelativeLayout relativeDistributor;
    private SkyRipple rippleDaystoBill;
    private FDayDAOImpl fDayDAOImpl;
    private FMapBranchDAOImpl fMapBranchDAOImpl;
    private FSalesmanDAOImpl fSalesmanDAOImpl;
    /**
     * Last billing day returned by CustomerDaystoBillActivity; its DAYCODE is the value that goes
     * into HARI_TAGIH.
     */
    private FDayModel fDayModel;
    /**
     * Pairs each salesman radio button with its salesman row, so onCheckSalesman can find the row
     * from the button that was checked. It is rebuilt each time the distributor list is built.
     */
    private ArrayList<CustomerSalesmanChoiceObject> customerSalesmanChoiceObjects;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the form before any lookup; the later steps bind, wire and fill views of this
        // layout.
        this.setContentView(inflater, container, R.layout.new_fragment_customeraddoutletroute);
        this.onInstance();
        this.onComponent();
        this.onComponentController();
        // Runs after the listeners are registered, so each box it checks and each watched text it
        // sets also fires its listener and writes the same value back into the model.
        this.onFillLayout();

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        activity = (BaseActivity) this.getActivity();
        daycode = App.getfCustmstModel().getDAYCODE();
        fMapBranchDAOImpl = new FMapBranchDAOImpl(this.getContext());
        fSalesmanDAOImpl = new FSalesmanDAOImpl(this.getContext());
        // Starts empty, so onCheckSalesman matches nothing if the distributor list is never built.
        customerSalesmanChoiceObjects = new ArrayList<>();

    }

    @Override
    public void onComponent() {
        // Every view used later is bound here; onComponentController and onFillLayout both assume
        // these lookups have already run.
        rippleDaystoBill = (SkyRipple) findViewById(R.id.rippleDaystoBill);
        linearDaystoBill = (LinearLayoutCompat) findViewById(R.id.linearDaystoBill);
        linearVisitWeekly = (LinearLayoutCompat) findViewById(R.id.linearVisitWeekly);
        linearVisitDaily = (LinearLayoutCompat) findViewById(R.id.linearVisitDaily);
        linearVisitTime = (LinearLayoutCompat) findViewById(R.id.linearVisitTime);
        linearJamBuka = (LinearLayoutCompat) findViewById(R.id.linearJamBuka);
        linearJamTutup = (LinearLayoutCompat) findViewById(R.id.linearJamTutup);
        linearDelivery = (LinearLayoutCompat) findViewById(R.id.linearDelivery);
        linearDeliveryAddress = (LinearLayoutCompat) findViewById(R.id.linearDeliveryAddress);
        linearDeliveryGuide = (LinearLayoutCompat) findViewById(R.id.linearDeliveryGuide);
        linearReceivingTime = (LinearLayoutCompat) findViewById(R.id.linearReceivingTime);
        linearDistributor = (LinearLayoutCompat) findViewById(R.id.linearDistributor);
        linearlistDistributor = (LinearLayoutCompat) findViewById(R.id.linearlistDistributor);
        txtTitleVisitWeekly = (SkyTextView) findViewById(R.id.txtTitleVisitWeekly);
        txtTitleVisitDaily = (SkyTextView) findViewById(R.id.txtTitleVisitDaily);
        txtTitleJamBuka = (SkyTextView) findViewById(R.id.txtTitleJamBuka);
        txtTitleJamTutup = (SkyTextView) findViewById(R.id.txtTitleJamTutup);
        txtTitleDeliveryAddress = (SkyTextView) findViewById(R.id.txtTitleDeliveryAddress);
        txtTitleDeliveryGuide = (SkyTextView) findViewById(R.id.txtTitleDeliveryGuide);
        txtTitleReceivingTime = (SkyTextView) findViewById(R.id.txtTitleReceivingTime);
        txtTitleDaystoBill = (SkyTextView) findViewById(R.id.txtTitleDaystoBill);
        txtTitleDistributor = (SkyTextView) findViewById(R.id.txtTitleDistributor);
        txtDaystoBill = (SkyTextView) findViewById(R.id.txtDaystoBill);
        chkOneBill = (CheckBox) findViewById(R.id.chkOneBill);
        chkWeek1 = (CheckBox) findViewById(R.id.chkWeek1);
        chkWeek2 = (CheckBox) findViewById(R.id.chkWeek2);
        chkWeek3 = (CheckBox) findViewById(R.id.chkWeek3);
        chkWeek4 = (CheckBox) findViewById(R.id.chkWeek4);
        chkAllDay = (CheckBox) findViewById(R.id.chkAllDay);
        chkMonday = (CheckBox) findViewById(R.id.chkMonday);
        chkTuesday = (CheckBox) findViewById(R.id.chkTuesday);
        chkWednesday = (CheckBox) findViewById(R.id.chkWednesday);
        chkThursday = (CheckBox) findViewById(R.id.chkThursday);
        chkFriday = (CheckBox) findViewById(R.id.chkFriday);
        chkSaturday = (CheckBox) findViewById(R.id.chkSaturday);
        edJamBuka = (EditText) findViewById(R.id.edJamBuka);
        edJamTutup = (EditText) findViewById(R.id.edJamTutup);
        edDeliveryAddress = (EditText) findViewById(R.id.edDeliveryAddress);
        edReceivingTime = (EditText) findViewById(R.id.edReceivingTime);
        edDeliveryGuide = (EditText) findViewById(R.id.edDeliveryGuide);
        relativeDistributor = (RelativeLayout) findViewById(R.id.relativeDistributor);
        txtTitleRoute = (SkyTextView) findViewById(R.id.txtTitleRoute);
        txtTitleVisitTime = (SkyTextView) findViewById(R.id.txtTitleVisitTime);
        txtTitleDelivery = (SkyTextView) findViewById(R.id.txtTitleDelivery);
        txtTitleBill = (SkyTextView) findViewById(R.id.txtTitleBill);
        txtTitleDistributor2 = (SkyTextView) findViewById(R.id.txtTitleDistributor2);
    }

    @Override
    public void onComponentController() {
        txtTitleRoute.setText(activity.getTranslation(R.string.route));
        txtTitleVisitWeekly.setText(activity.getTranslation(R.string.visit_weekly));
        txtTitleVisitDaily.setText(activity.getTranslation(R.string.visit_daily));
        chkAllDay.setText(activity.getTranslation(R.string.all));
        chkMonday.setText(activity.getTranslation(R.string.monday));
        chkTuesday.setText(activity.getTranslation(R.string.tuesday));
        chkWednesday.setText(activity.getTranslation(R.string.wednesday));
        chkThursday.setText(activity.getTranslation(R.string.thursday));
        chkFriday.setText(activity.getTranslation(R.string.friday));
        chkSaturday.setText(activity.getTranslation(R.string.saturday));
        txtTitleVisitTime.setText(activity.getTranslation(R.string.visit_time));
        txtTitleJamBuka.setText(activity.getTranslation(R.string.opening_hours));
        txtTitleJamTutup.setText(activity.getTranslation(R.string.closing_hours));
        txtTitleDelivery.setText(activity.getTranslation(R.string.delivery));
        txtTitleDeliveryAddress.setText(activity.getTranslation(R.string.address));
        txtTitleDeliveryGuide.setText(activity.getTranslation(R.string.delivery_guide));
        txtTitleReceivingTime.setText(activity.getTranslation(R.string.receiving_time));
        txtTitleBill.setText(activity.getTranslation(R.string.bill));
        txtTitleDaystoBill.setText(activity.getTranslation(R.string.days_tobill));
        txtDaystoBill.setText(activity.getTranslation(R.string.set));
        chkOneBill.setText(activity.getTranslation(R.string.one_bill));
        txtTitleDistributor2.setText(activity.getTranslation(R.string.distributor));
        txtTitleDistributor.setText(activity.getTranslation(R.string.distributor));

        // When the mobile config asks for capitals, all five text inputs get an all-caps filter;
        // see setInputAllCaps.
        if (new MobileConfigDAOImpl(getContext()).isNooInputAllCaps()) {
            this.setInputAllCaps();
        }

        // Same pattern for each field below. The field is hidden when the form config says it is
        // not visible. Its title turns crimson for a mandatory field only when the field can
        // actually be filled, meaning for a new customer or when editing is allowed. While an
        // existing customer is edited without edit permission, the inputs are disabled but still
        // show their stored values.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEWEEKLY)) {
            linearVisitWeekly.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEWEEKLY))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEWEEKLY)) {
                    txtTitleVisitWeekly.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            // Disabling does not stop setChecked calls from code, so onFillLayout still shows the
            // stored weeks on these boxes.
            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEWEEKLY)) {
                chkWeek1.setEnabled(false);
                chkWeek2.setEnabled(false);
                chkWeek3.setEnabled(false);
                chkWeek4.setEnabled(false);
            }
        } else {
            linearVisitWeekly.setVisibility(View.GONE);
        }

        // Because && binds tighter than ||, this reads as (not editing and visible) or (editing
        // and editable). Unlike the weekly row, while an existing customer is edited the weekday
        // row appears only when it may be changed.
        if (!App.isNowEditCustomer() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEDAILY) ||
                App.isNowEditCustomer() && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEDAILY)) {
            linearVisitDaily.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEDAILY))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEDAILY)) {
                    txtTitleVisitDaily.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEDAILY)) {
                chkAllDay.setEnabled(false);
                chkMonday.setEnabled(false);
                chkTuesday.setEnabled(false);
                chkWednesday.setEnabled(false);
                chkThursday.setEnabled(false);
                chkFriday.setEnabled(false);
                chkSaturday.setEnabled(false);
            }
        } else {
            linearVisitDaily.setVisibility(View.GONE);
        }

        // The visit time header is hidden only when both opening and closing hours are hidden; if
        // either hour is visible, the header stays.
        if(!MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_BUKA) && !MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_TUTUP)) {
            linearVisitTime.setVisibility(View.GONE);
        } else {
            linearVisitTime.setVisibility(View.VISIBLE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_BUKA)) {
            linearJamBuka.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_JAM_BUKA))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_JAM_BUKA)) {
                    txtTitleJamBuka.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            // A locked hour field also gets the disabled-box background, so it looks different
            // from an editable one.
            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_JAM_BUKA)) {
                edJamBuka.setEnabled(false);
                edJamBuka.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearJamBuka.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_TUTUP)) {
            linearJamTutup.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_JAM_TUTUP))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_JAM_TUTUP)) {
                    txtTitleJamTutup.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_JAM_TUTUP)) {
                edJamTutup.setEnabled(false);
                edJamTutup.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearJamTutup.setVisibility(View.GONE);
        }

        // The delivery header is hidden only when receiving time, delivery address and delivery
        // guide are all hidden.
        if (!MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTERECEIVINGTIME) && !MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ALAMAT_KIRIM) && !MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PATOKAN_KIRIM)) {
            linearDelivery.setVisibility(View.GONE);
        } else {
            linearDelivery.setVisibility(View.VISIBLE);
        }
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ALAMAT_KIRIM)) {
            linearDeliveryAddress.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ALAMAT_KIRIM))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ALAMAT_KIRIM)) {
                    txtTitleDeliveryAddress.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ALAMAT_KIRIM)) {
                edDeliveryAddress.setEnabled(false);
                edDeliveryAddress.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearDeliveryAddress.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PATOKAN_KIRIM)) {
            linearDeliveryGuide.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PATOKAN_KIRIM))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PATOKAN_KIRIM)) {
                    txtTitleDeliveryGuide.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PATOKAN_KIRIM)) {
                edDeliveryGuide.setEnabled(false);
                edDeliveryGuide.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearDeliveryGuide.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTERECEIVINGTIME)) {
            linearReceivingTime.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTERECEIVINGTIME))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTERECEIVINGTIME)) {
                    txtTitleReceivingTime.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTERECEIVINGTIME)) {
                edReceivingTime.setEnabled(false);
                edReceivingTime.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_edittextbox_disable_relativelayout));
            }
        } else {
            linearReceivingTime.setVisibility(View.GONE);
        }

        // The billing day row is shown through its ripple container. The chosen day is kept as a
        // code in HARI_TAGIH and shown to the user as its description.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEHARITAGIH)) {
            rippleDaystoBill.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEHARITAGIH))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEHARITAGIH)) {
                    txtTitleDaystoBill.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }

            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEHARITAGIH)) {
                linearDaystoBill.setEnabled(false);
            }
            // A tap opens CustomerDaystoBillActivity and waits for its result.
            linearDaystoBill.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    startActivityWithTransitionForResult(new Intent(getContext(), CustomerDaystoBillActivity.class), new OnActivityResult() {
                        @Override
                        public void onResultOk(Intent data) {
                            // The "result" extra holds an FDayModel as JSON. Its description
                            // becomes the label and its DAYCODE is stored; for example, a day with
                            // code "3" puts "3" into HARI_TAGIH.
                            fDayModel = new Gson().fromJson(data.getStringExtra("result"), FDayModel.class);
                            txtDaystoBill.setText(fDayModel.getDAYDESC());
                            App.getfCustmstModel().setHARI_TAGIH(fDayModel.getDAYCODE());
                        }

                        // Cancel leaves the label, fDayModel and HARI_TAGIH as they were.
                        @Override
                        public void onResultCancel(Intent data) {

                        }
                    });
                }
            });
        } else {
            rippleDaystoBill.setVisibility(View.GONE);
        }

        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEONEBILL)) {
            chkOneBill.setVisibility(View.VISIBLE);
            if (App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEONEBILL)) {
                chkOneBill.setEnabled(false);
            }
            // Uses the same flag convention as the week boxes: "Y" when checked, "T" when not.
            chkOneBill.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    App.getfCustmstModel().setCM_ONE_BILL(isChecked ? "Y" : "T");
                }
            });
        } else {
            chkOneBill.setVisibility(View.GONE);
        }


        // The distributor section is shown only when the config makes it visible and the salesman
        // table has at least one row. An empty table hides it even when the field is mandatory.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISTRIBUTOR) && fSalesmanDAOImpl.readAll().size() > 0) {
            linearDistributor.setVisibility(View.VISIBLE);
            relativeDistributor.setVisibility(View.VISIBLE);
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISTRIBUTOR))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISTRIBUTOR)) {
                    txtTitleDistributor.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
        } else {
            linearDistributor.setVisibility(View.GONE);
            relativeDistributor.setVisibility(View.GONE);
        }

        // Same condition as the block above, so the list is built only when the section is shown.
        if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISTRIBUTOR) && fSalesmanDAOImpl.readAll().size() > 0) {
            if ((!App.isNowEditCustomer() || MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISTRIBUTOR))) {
                if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISTRIBUTOR)) {
                    txtTitleDistributor.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.crimson)));
                }
            }
            // Clearing the container and the pairing list first keeps buttons from an earlier
            // build from piling up or being matched by onCheckSalesman.
            linearlistDistributor.removeAllViews();
            customerSalesmanChoiceObjects = new ArrayList<>();
            // Each team entry is "<team>-<distributor name>"
            for (String data : fSalesmanDAOImpl.readAllTeam()) {
                // Each team row sits inside its own try, so an entry that fails only drops that
                // row; the error is logged and the loop moves on to the next team.
                try {
                    View view = getLayoutInflater().inflate(R.layout.row_selectdistributor, null);
                    SkyTextView txtDist = (SkyTextView) view.findViewById(R.id.txtDist);
                    LinearLayoutCompat linearTeam = (LinearLayoutCompat) view.findViewById(R.id.linearTeam);

                    // The entry is split on "-": index 1 becomes the label and index 0 is the team
                    // key used in the query below. For "T1-Central" the label is "Central" and the
                    // query uses "T1". For "T1-North-East" only "North" shows. An entry with no
                    // "-" throws ArrayIndexOutOfBoundsException, which is caught below, so that
                    // team is skipped.
                    txtDist.setText(data.split("-")[1]);

                    // One RadioGroup per team, so only one salesman can be picked per team, and
                    // buttons in different teams do not clear each other.
                    RadioGroup rg = new RadioGroup(getContext());
                    LinearLayoutCompat.LayoutParams layoutParams;
                    RadioButton radioButton;
                    for (FSalesmanModel fSalesmanModel : fSalesmanDAOImpl.readAllTeam(data.split("-")[0])) {
                        layoutParams = new LinearLayoutCompat.LayoutParams(LinearLayoutCompat.LayoutParams.MATCH_PARENT, LinearLayoutCompat.LayoutParams.WRAP_CONTENT);
                        // LayoutParams margins are in pixels, not dp.
                        layoutParams.topMargin = 20;
                        layoutParams.bottomMargin = 20;

                        radioButton = new RadioButton(getContext());
                        // The button text is the distributor id, a line break, then the salesman
                        // name.
                        radioButton.setText(fSalesmanModel.getDISTID()+"\n"+fSalesmanModel.getSLSNAME());
                        // RadioGroup gives a child without an id a generated id when it is added.
                        // The findViewById(checkedId) lookup in the listener below relies on that
                        // id.
                        rg.addView(radioButton, layoutParams);
                        // Preselection happens before the group listener is set below, so
                        // restoring a stored choice neither runs onCheckSalesman nor touches the
                        // shared list.
                        if(onExistSalesman(fSalesmanModel.getTEAM(),fSalesmanModel.getDISTID(),fSalesmanModel.getSLSNO())) {
                            radioButton.setChecked(true);
                        }

                        // Every button is paired with its model here, including preselected and
                        // disabled ones.
                        CustomerSalesmanChoiceObject object = new CustomerSalesmanChoiceObject();
                        object.setRadioButton(radioButton);
                        object.setfSalesmanModel(fSalesmanModel);

                        customerSalesmanChoiceObjects.add(object);
                    }

                    // setEnabled on a ViewGroup does not reach its children, so each button is
                    // disabled one by one to lock the choice.
                    if((App.isNowEditCustomer() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISTRIBUTOR))) {
                        rg.setEnabled(false);
                        for (int i = 0; i < rg.getChildCount(); i++) {
                            rg.getChildAt(i).setEnabled(false);
                        }
                    }

                    rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                        @Override
                        public void onCheckedChanged(RadioGroup group, int checkedId) {
                            // When the check is cleared, RadioGroup reports -1 and findViewById
                            // returns null. onCheckSalesman then matches nothing, so the shared
                            // list stays unchanged.
                            RadioButton button = (RadioButton)group.findViewById(checkedId);
                            onCheckSalesman(button);
                        }
                    });

                    // This check uses App.isCustomerEdit() rather than isNowEditCustomer(), and it
                    // disables only the group, not its buttons.
                    if(App.isCustomerEdit() && !MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISTRIBUTOR)) {
                        rg.setEnabled(false);
                    }

                    // The group goes into the row's team container and the row into the list, so
                    // each distributor name appears above its salesmen.
                    linearTeam.addView(rg);
                    linearlistDistributor.addView(view);
                } catch (Exception e) {
                    Log.e("CustomerAddOutletRouteFragment", e.toString());
                }
            }
        } else {
            linearDistributor.setVisibility(View.GONE);
        }

        // The opening hour comes from a time dialog rather than typing; the picked string goes to
        // both the field and JAM_BUKA.
        edJamBuka.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateTimeHelper.dialogTimePickerLight(CustomerAddOutletRouteFragment.this, activity.getTranslation(R.string.select_time), new OnTimeSetListener() {
                    @Override
                    public void onTimeSet(String time) {
                        edJamBuka.setText(time);
                        App.getfCustmstModel().setJAM_BUKA(time);
                    }
                }, true);
            }
        });

        edJamTutup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A closing hour needs an opening hour first whenever the opening-hour field is
                // shown. When that field is hidden, any closing time is accepted.
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_BUKA) && App.getfCustmstModel().getJAM_BUKA().contentEquals("")) {
                    SkyToast.warning(activity.getContext(), activity.getTranslation(R.string.message_setopeninghour), Toast.LENGTH_SHORT).show();
                } else {
                    DateTimeHelper.dialogTimePickerLight(CustomerAddOutletRouteFragment.this, activity.getTranslation(R.string.select_time), new OnTimeSetListener() {
                        @Override
                        public void onTimeSet(String time) {
                            // Times are compared as numbers with the colons removed. An opening
                            // time of "08:30" gives 830 and a closing time of "07:45" gives 745;
                            // since 830 > 745, a warning shows and nothing is stored. Equal times
                            // pass.
                            int jamTutup = Integer.valueOf(time.replace(":", ""));
                            if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_BUKA)
                                    && Integer.valueOf(App.getfCustmstModel().getJAM_BUKA().replace(":", "")) > jamTutup) {
                                SkyToast.warning(activity.getContext(), activity.getTranslation(R.string.message_closinghourearlier), Toast.LENGTH_SHORT).show();
                            } else {
                                edJamTutup.setText(time);
                                // Only an accepted closing time reaches the model; a rejected pick
                                // leaves both the field text and JAM_TUTUP as they were.
                                App.getfCustmstModel().setJAM_TUTUP(time);
                            }
                        }
                    }, true);
                }
            }
        });

        // The delivery address and guide save on every text change, so the model always holds the
        // full current text with no separate save step.
        edDeliveryAddress.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                App.getfCustmstModel().setALAMAT_KIRIM(editable.toString());
            }
        });

        edDeliveryGuide.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                App.getfCustmstModel().setPATOKAN_KIRIM(editable.toString());
            }
        });

        // The receiving time is picked the same way as the opening hour, with no ordering check.
        edReceivingTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DateTimeHelper.dialogTimePickerLight(CustomerAddOutletRouteFragment.this, activity.getTranslation(R.string.select_time), new OnTimeSetListener() {
                    @Override
                    public void onTimeSet(String time) {
                        edReceivingTime.setText(time);
                        App.getfCustmstModel().setRECEIVING_TIME(time);
                    }
                }, true);
            }
        });

        // Each week box writes its own POLAWK flag as "Y" or "T"; onFillLayout checks a box only
        // when its flag is "Y".
        chkWeek1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.getfCustmstModel().setPOLAWK1("Y");
                } else {
                    App.getfCustmstModel().setPOLAWK1("T");
                }
            }
        });
        chkWeek2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.getfCustmstModel().setPOLAWK2("Y");
                } else {
                    App.getfCustmstModel().setPOLAWK2("T");
                }
            }
        });
        chkWeek3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.getfCustmstModel().setPOLAWK3("Y");
                } else {
                    App.getfCustmstModel().setPOLAWK3("T");
                }
            }
        });
        chkWeek4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    App.getfCustmstModel().setPOLAWK4("Y");
                } else {
                    App.getfCustmstModel().setPOLAWK4("T");
                }
            }
        });
        // Setting the six days fires the listener of each day that actually changes, so
        // onSetDaycode runs up to six times before this final call. Unchecking "all" clears all
        // six days. The day boxes never change this box.
        chkAllDay.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                chkMonday.setChecked(isChecked);
                chkTuesday.setChecked(isChecked);
                chkWednesday.setChecked(isChecked);
                chkThursday.setChecked(isChecked);
                chkFriday.setChecked(isChecked);
                chkSaturday.setChecked(isChecked);
                onSetDaycode();
            }
        });

        // Each single day rebuilds the whole code from all six boxes, so the order of the clicks
        // never changes the result.
        chkMonday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSetDaycode();
            }
        });
        chkTuesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSetDaycode();
            }
        });
        chkWednesday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSetDaycode();
            }
        });
        chkThursday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSetDaycode();
            }
        });
        chkFriday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSetDaycode();
            }
        });
        chkSaturday.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                onSetDaycode();
            }
        });
    }

    // Day code lists the checked days as digits, Monday = 1 through Saturday = 6
    private void onSetDaycode() {
        // Builds the code in weekday order from the current box states. Monday, Wednesday and
        // Friday give "135"; no checked box gives an empty string; all six give "123456".
        String weekly = "";

        if (chkMonday.isChecked() && chkTuesday.isChecked() && chkWednesday.isChecked()
                && chkThursday.isChecked() && chkFriday.isChecked() && chkSaturday.isChecked()) {
            weekly = "123456";
        } else {
            // Assigning here has the same effect as appending, because weekly is still empty at
            // this point.
            if (chkMonday.isChecked()) {
                weekly = "1";
            }
            if (chkTuesday.isChecked()) {
                weekly += "2";
            }
            if (chkWednesday.isChecked()) {
                weekly += "3";
            }
            if (chkThursday.isChecked()) {
                weekly += "4";
            }
            if (chkFriday.isChecked()) {
                weekly += "5";
            }
            if (chkSaturday.isChecked()) {
                weekly += "6";
            }
        }

        // The code is stored even when empty, so clearing every day also clears DAYCODE.
        App.getfCustmstModel().setDAYCODE(weekly);
    }

    /**
     * setFilters replaces whatever filters these inputs already had, including any set in the
     * layout, with a single all-caps filter.
     */
    private void setInputAllCaps() {
        this.edJamBuka.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        this.edJamTutup.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        this.edDeliveryAddress.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        this.edDeliveryGuide.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
        this.edReceivingTime.setFilters(new InputFilter[]{new InputFilter.AllCaps()});
    }

    @Override
    public void onFillLayout() {
        // Only "Y" checks a week box; any other value leaves the box as the layout set it.
        if (App.getfCustmstModel().getPOLAWK1().contentEquals("Y")) {
            chkWeek1.setChecked(true);
        }
        if (App.getfCustmstModel().getPOLAWK2().contentEquals("Y")) {
            chkWeek2.setChecked(true);
        }
        if (App.getfCustmstModel().getPOLAWK3().contentEquals("Y")) {
            chkWeek3.setChecked(true);
        }
        if (App.getfCustmstModel().getPOLAWK4().contentEquals("Y")) {
            chkWeek4.setChecked(true);
        }
        // An exact "123456" checks the "all" box, which in turn checks all six days. Otherwise
        // each digit found checks its day, so "246" checks Tuesday, Thursday and Saturday.
        if (daycode.contentEquals("123456")) {
            chkAllDay.setChecked(true);
        } else {
            if (daycode.contains("1")) {
                chkMonday.setChecked(true);
            }
            if (daycode.contains("2")) {
                chkTuesday.setChecked(true);
            }
            if (daycode.contains("3")) {
                chkWednesday.setChecked(true);
            }
            if (daycode.contains("4")) {
                chkThursday.setChecked(true);
            }
            if (daycode.contains("5")) {
                chkFriday.setChecked(true);
            }
            if (daycode.contains("6")) {
                chkSaturday.setChecked(true);
            }
        }
        // With no billing day stored, the label keeps the translated "set" text from
        // onComponentController; otherwise the code is looked up to show its description.
        if (!App.getfCustmstModel().getHARI_TAGIH().contentEquals("")) {
            txtDaystoBill.setText(new FDayDAOImpl(getContext()).read(App.getfCustmstModel().getHARI_TAGIH()).getDAYDESC());
        }
        edJamBuka.setText(App.getfCustmstModel().getJAM_BUKA());
        edJamTutup.setText(App.getfCustmstModel().getJAM_TUTUP());
        // This setText and the next one also fire the delivery watchers, which write the same text
        // back into the model.
        edDeliveryAddress.setText(App.getfCustmstModel().getALAMAT_KIRIM());
        edDeliveryGuide.setText(App.getfCustmstModel().getPATOKAN_KIRIM());
        edReceivingTime.setText(App.getfCustmstModel().getRECEIVING_TIME());

        // CompoundButton calls its listener only when the state changes, so for a box that is
        // already unchecked, CM_ONE_BILL is left untouched.
        if (App.getfCustmstModel().getCM_ONE_BILL().contentEquals("Y")) {
            chkOneBill.setChecked(true);
        } else {
            chkOneBill.setChecked(false);
        }
    }

    @Override
    public void onClose() {

    }

    // Stored salesman entries have the form "<team>#<distId>#<slsNo>"
    private void onCheckSalesman(RadioButton radioButton) {
        // The checked button is found by reference among the pairs. A button not in the list,
        // including null, changes nothing.
        for(CustomerSalesmanChoiceObject object : customerSalesmanChoiceObjects) {
            if(radioButton == object.getRadioButton()) {
                FSalesmanModel model = object.getfSalesmanModel();
                // The earlier pick for the same team and distributor is removed first, then the
                // new salesman is added. For example, team "A", distributor "D1" and salesman "S2"
                // becomes "A#D1#S2".
                onRemoveSalesman(object.getfSalesmanModel().getTEAM(),model.getDISTID());
                // Entry format must stay "<team>#<distId>#<slsNo>" for the prefix check in
                // onRemoveSalesman and the whole-entry match in onExistSalesman to find it.
                App.getCustomerSalesmans().add(model.getTEAM()+ "#"+model.getDISTID()+"#"+model.getSLSNO());
                break;
            }
        }
    }

    /**
     * Removes the first stored entry whose text starts with the team and distributor key. If no
     * entry matches, the list stays as it is.
     */
    private void onRemoveSalesman(String team,String distId) {
        for(String salesman : App.getCustomerSalesmans()) {
            if(salesman.startsWith(team+"#"+distId)) {
                App.getCustomerSalesmans().remove(salesman);
                // Stopping right after the removal means the loop never continues over the list it
                // has just changed.
                break;
            }
        }
    }

    /**
     * Returns true at the first stored entry equal to the full key; an empty list gives false.
     */
    private boolean onExistSalesman(String team,String distId,String slsNo) {
        for(String salesman : App.getCustomerSalesmans()) {
            // Matching is by the whole "<team>#<distId>#<slsNo>" entry, so only the stored
            // salesman counts as a match for the button being built.
            if(salesman.contentEquals(team+"#"+distId+"#"+slsNo)) {
                return true;
            }
        }
        return false;
    }
}
