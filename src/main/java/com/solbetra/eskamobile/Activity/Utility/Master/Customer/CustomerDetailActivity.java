/*
 * Shows the customer record held in App.getfCustmstModel() and offers actions on it: edit, SMS,
 * call, a map route and making the customer non-active. onCreate runs onInstance, onComponent,
 * onComponentController and onFillLayout in that order. onInstance reads five lookup records by
 * the customer's codes, onComponent binds the views, onComponentController sets translated
 * captions and listeners, and onFillLayout writes the customer's values over the placeholder
 * captions. The App customer model is shared state that every handler reads when it fires. The
 * non-active flow writes FLAGOUT into it and saves it through FCustmstDAOImpl, restoring the old
 * value if the save fails.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.app.Dialog;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.library.skyward.listener.OnActiveListener;
import com.rensatia.core.system.library.skyward.palette.SkyLockableScrollView;
import com.rensatia.core.system.library.skyward.palette.SkySwipeButton;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGdiscDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGhargaDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGroupSalesDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FGrupoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FStockKonsinyasiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.ImageHelper;
import com.solbetra.eskamobile.Model.FGdiscModel;
import com.solbetra.eskamobile.Model.FGhargaModel;
import com.solbetra.eskamobile.Model.FGroupSalesModel;
import com.solbetra.eskamobile.Model.FGrupoutModel;
import com.solbetra.eskamobile.Model.FTypeoutModel;
import com.solbetra.eskamobile.R;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyButton;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Every field is assigned in onInstance or onComponent rather than in an initializer, so nothing
 * here may be touched before onCreate has run those steps.
 */
public class CustomerDetailActivity extends BaseActivity {

    /**
     * Its left icon closes the screen and its right icon opens the editor; both handlers are
     * attached in onComponentController.
     */
    private SkyAppBar skyAppBar;

    /**
     * The txtTitle* views and the schedule headings (txtVisitSchedule, txtWeek, txtDay and the
     * weekday names) only ever show translated captions. The remaining views show customer values:
     * onComponentController first gives them caption text as a placeholder, and onFillLayout then
     * overwrites it. txtCustno and txtCustname get no placeholder and are filled only by
     * onFillLayout.
     */
    private SkyTextView txtTitleLocation,
                        txtTitleAddress,
                        txtTitleProvince,
                        txtTitleRegency,
                        txtTitleCity,
                        txtTitleDistricts,
                        txtTitleVillage,
                        txtTitleClassification,
                        txtTitleOutletType,
                        txtTitleOutletGroup,
                        txtTitlePriceGroup,
                        txtTitleDiscountGroup,
                        txtTitleSalesGroup,
                        txtTitleOwner,
                        txtTitleOwnerMobile1,
                        txtTitleOwnerMobile2,
                        txtTitleOwnerPhone1,
                        txtTitleOwnerPhone2,
                        txtTitleOwnerEmail,
                        txtTitlePIC,
                        txtTitlePICMobile1,
                        txtTitlePICMobile2,
                        txtTitlePICPhone1,
                        txtTitlePICPhone2,
                        txtTitlePICEmail,
                        txtVisitSchedule,
                        txtWeek,
                        txtDay,
                        txtMonday,
                        txtTuesday,
                        txtWednesday,
                        txtThursday,
                        txtFriday,
                        txtSaturday,
                        txtCustno,
                        txtCustname,
                        txtCustadd,
                        txtProvince,
                        txtRegency,
                        txtCity,
                        txtDistricts,
                        txtVillage,
                        txtCUstSeeOnMap,
                        txtOutletType,
                        txtOutletGroup,
                        txtPriceGroup,
                        txtDiscountGroup,
                        txtSalesGroup,
                        txtOwnerName,
                        txtOwnerMobile1,
                        txtOwnerMobile2,
                        txtOwnerPhone1,
                        txtOwnerPhone2,
                        txtOwnerEmail,
                        txtPICName,
                        txtPICMobile1,
                        txtPICMobile2,
                        txtPICPhone1,
                        txtPICPhone2,
                        txtPICEmail;

    /**
     * onFillLayout tints these. imgWeek1..4 turn green when the matching POLAWK flag is "Y",
     * imgDay1..6 when DAYCODE contains the matching digit, and imgMessage and imgCall when CPHONE1
     * is non-empty. Otherwise they are grey. imgCust, imgOwner and imgPIC receive photos through
     * ImageHelper.
     */
    private ImageView imgWeek1,
                      imgWeek2,
                      imgWeek3,
                      imgWeek4,
                      imgDay1,
                      imgDay2,
                      imgDay3,
                      imgDay4,
                      imgDay5,
                      imgDay6,
                      imgCust,
                      imgOwner,
                      imgPIC,
                      imgMessage,
                      imgCall;

    /**
     * linearSeeOnMap starts the map route on click; linearNonActive wraps the non-active swipe
     * button and is hidden when the mobile config turns that feature off.
     */
    private LinearLayout linearSeeOnMap,
                         linearNonActive;

    /**
     * These five lookup records are read once in onInstance from the customer's codes.
     * onFillLayout calls their getters directly, so onInstance has to run before it.
     */
    private FTypeoutModel fTypeoutModel;
    private FGrupoutModel fGrupoutModel;
    private FGhargaModel fGhargaModel;
    private FGdiscModel fGdiscModel;
    private FGroupSalesModel fGroupSalesModel;

    /**
     * The swipe button fires onActive when the swipe completes; the scroll view's lock is reset on
     * every new touch by the listener in onComponentController.
     */
    private SkySwipeButton btnNonActive;
    private SkyLockableScrollView lockableScrollView;

    /**
     * The call order is required: views must exist before captions and listeners are set, and the
     * lookup models and placeholders must be in place before onFillLayout overwrites the values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be inflated before onComponent, or every findViewById there would find
        // nothing.
        setContentView(R.layout.new_activity_customerdetail);

        onInstance();
        onComponent();
        onComponentController();
        onFillLayout();
    }

    /**
     * Resolves each classification code on the customer (TYPEOUT, GRUPOUT, GHARGA, GDISC,
     * SLS_GROUP) to its record through a new DAO per lookup. This runs once per creation of the
     * activity, so the names shown reflect the codes as they were when the screen opened.
     */
    @Override
    public void onInstance() {
        fTypeoutModel = new FTypeoutDAOImpl(getContext()).read(App.getfCustmstModel().getTYPEOUT());
        fGrupoutModel = new FGrupoutDAOImpl(getContext()).read(App.getfCustmstModel().getGRUPOUT());
        fGhargaModel = new FGhargaDAOImpl(getContext()).read(App.getfCustmstModel().getGHARGA());
        fGdiscModel = new FGdiscDAOImpl(getContext()).read(App.getfCustmstModel().getGDISC());
        fGroupSalesModel = new FGroupSalesDAOImpl(getContext()).read(App.getfCustmstModel().getSLS_GROUP());
    }

    /**
     * Binds every view field to its id in the inflated layout; a field whose id is absent from the
     * layout would stay null.
     */
    @Override
    public void onComponent() {

        imgWeek1 = (ImageView) findViewById(R.id.imgWeek1);
        imgWeek2 = (ImageView) findViewById(R.id.imgWeek2);
        imgWeek3 = (ImageView) findViewById(R.id.imgWeek3);
        imgWeek4 = (ImageView) findViewById(R.id.imgWeek4);
        imgDay1 = (ImageView) findViewById(R.id.imgDay1);
        imgDay2 = (ImageView) findViewById(R.id.imgDay2);
        imgDay3 = (ImageView) findViewById(R.id.imgDay3);
        imgDay4 = (ImageView) findViewById(R.id.imgDay4);
        imgDay5 = (ImageView) findViewById(R.id.imgDay5);
        imgDay6 = (ImageView) findViewById(R.id.imgDay6);
        imgCust = (ImageView) findViewById(R.id.imgCust);
        imgOwner = (ImageView) findViewById(R.id.imgOwner);
        imgPIC = (ImageView) findViewById(R.id.imgPIC);
        imgMessage = (ImageView) findViewById(R.id.imgMessage);
        imgCall = (ImageView) findViewById(R.id.imgCall);

        txtCustno = (SkyTextView) findViewById(R.id.txtCustno);
        txtCustname = (SkyTextView) findViewById(R.id.txtCustname);
        txtCustadd = (SkyTextView) findViewById(R.id.txtCustadd);
        txtProvince = (SkyTextView) findViewById(R.id.txtProvince);
        txtRegency = (SkyTextView) findViewById(R.id.txtRegency);
        txtCity = (SkyTextView) findViewById(R.id.txtCity);
        txtDistricts = (SkyTextView) findViewById(R.id.txtDistricts);
        txtVillage = (SkyTextView) findViewById(R.id.txtVillage);
        txtOutletType = (SkyTextView) findViewById(R.id.txtOutletType);
        txtOutletGroup = (SkyTextView) findViewById(R.id.txtOutletGroup);
        txtPriceGroup = (SkyTextView) findViewById(R.id.txtPriceGroup);
        txtDiscountGroup = (SkyTextView) findViewById(R.id.txtDiscountGroup);
        txtSalesGroup = (SkyTextView) findViewById(R.id.txtSalesGroup);
        txtOwnerName = (SkyTextView) findViewById(R.id.txtOwnerName);
        txtOwnerMobile1 = (SkyTextView) findViewById(R.id.txtOwnerMobile1);
        txtOwnerMobile2 = (SkyTextView) findViewById(R.id.txtOwnerMobile2);
        txtOwnerPhone1 = (SkyTextView) findViewById(R.id.txtOwnerPhone1);
        txtOwnerPhone2 = (SkyTextView) findViewById(R.id.txtOwnerPhone2);
        txtOwnerEmail = (SkyTextView) findViewById(R.id.txtOwnerEmail);
        txtPICName = (SkyTextView) findViewById(R.id.txtPICName);
        txtPICMobile1 = (SkyTextView) findViewById(R.id.txtPICMobile1);
        txtPICMobile2 = (SkyTextView) findViewById(R.id.txtPICMobile2);
        txtPICPhone1 = (SkyTextView) findViewById(R.id.txtPICPhone1);
        txtPICPhone2 = (SkyTextView) findViewById(R.id.txtPICPhone2);
        txtPICEmail = (SkyTextView) findViewById(R.id.txtPICEmail);

        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);

        linearSeeOnMap = (LinearLayout) findViewById(R.id.linearSeeOnMap);

        txtTitleLocation = (SkyTextView) findViewById(R.id.txtTitleLocation);
        txtTitleAddress = (SkyTextView) findViewById(R.id.txtTitleAddress);
        txtTitleProvince = (SkyTextView) findViewById(R.id.txtTitleProvince);
        txtTitleRegency = (SkyTextView) findViewById(R.id.txtTitleRegency);
        txtTitleCity = (SkyTextView) findViewById(R.id.txtTitleCity);
        txtTitleDistricts = (SkyTextView) findViewById(R.id.txtTitleDistricts);
        txtTitleVillage = (SkyTextView) findViewById(R.id.txtTitleVillage);
        txtCUstSeeOnMap = (SkyTextView) findViewById(R.id.txtCUstSeeOnMap);
        txtTitleClassification = (SkyTextView) findViewById(R.id.txtTitleClassification);
        txtTitleOutletType = (SkyTextView) findViewById(R.id.txtTitleOutletType);
        txtTitleOutletGroup = (SkyTextView) findViewById(R.id.txtTitleOutletGroup);
        txtTitlePriceGroup = (SkyTextView) findViewById(R.id.txtTitlePriceGroup);
        txtTitleDiscountGroup = (SkyTextView) findViewById(R.id.txtTitleDiscountGroup);
        txtTitleSalesGroup = (SkyTextView) findViewById(R.id.txtTitleSalesGroup);
        txtTitleOwner = (SkyTextView) findViewById(R.id.txtTitleOwner);
        txtTitleOwnerMobile1 = (SkyTextView) findViewById(R.id.txtTitleOwnerMobile1);
        txtTitleOwnerMobile2 = (SkyTextView) findViewById(R.id.txtTitleOwnerMobile2);
        txtTitleOwnerPhone1 = (SkyTextView) findViewById(R.id.txtTitleOwnerPhone1);
        txtTitleOwnerPhone2 = (SkyTextView) findViewById(R.id.txtTitleOwnerPhone2);
        txtTitleOwnerEmail = (SkyTextView) findViewById(R.id.txtTitleOwnerEmail);
        txtTitlePIC = (SkyTextView) findViewById(R.id.txtTitlePIC);
        txtTitlePICMobile1 = (SkyTextView) findViewById(R.id.txtTitlePICMobile1);
        txtTitlePICMobile2 = (SkyTextView) findViewById(R.id.txtTitlePICMobile2);
        txtTitlePICPhone1 = (SkyTextView) findViewById(R.id.txtTitlePICPhone1);
        txtTitlePICPhone2 = (SkyTextView) findViewById(R.id.txtTitlePICPhone2);
        txtTitlePICEmail = (SkyTextView) findViewById(R.id.txtTitlePICEmail);
        txtVisitSchedule = (SkyTextView) findViewById(R.id.txtVisitSchedule);
        txtWeek = (SkyTextView) findViewById(R.id.txtWeek);
        txtDay = (SkyTextView) findViewById(R.id.txtDay);
        txtMonday = (SkyTextView) findViewById(R.id.txtMonday);
        txtTuesday = (SkyTextView) findViewById(R.id.txtTuesday);
        txtWednesday = (SkyTextView) findViewById(R.id.txtWednesday);
        txtThursday = (SkyTextView) findViewById(R.id.txtThursday);
        txtFriday = (SkyTextView) findViewById(R.id.txtFriday);
        txtSaturday = (SkyTextView) findViewById(R.id.txtSaturday);

        // These three use the generic findViewById, whose return type is inferred from the field,
        // so no cast is written.
        btnNonActive = findViewById(R.id.btnNonActive);
        linearNonActive = findViewById(R.id.linearNonActive);
        lockableScrollView = findViewById(R.id.lockableScrollView);
    }

    /**
     * Sets all captions through getTranslation, decides whether the non-active feature is shown,
     * and attaches each click, touch and swipe handler. Handlers read App.getfCustmstModel() when
     * they fire, not when they are attached.
     */
    @Override
    public void onComponentController() {

        skyAppBar.setTitle(getTranslation(R.string.customer));

        txtTitleLocation.setText(getTranslation(R.string.location));
        txtTitleAddress.setText(getTranslation(R.string.address));
        // Value views receive the caption as placeholder text; onFillLayout replaces it, with "-"
        // where the customer field is empty.
        txtCustadd.setText(getTranslation(R.string.address));
        txtTitleProvince.setText(getTranslation(R.string.province));
        txtProvince.setText(getTranslation(R.string.province));
        txtTitleRegency.setText(getTranslation(R.string.regency));
        txtRegency.setText(getTranslation(R.string.regency));
        txtTitleCity.setText(getTranslation(R.string.city));
        txtCity.setText(getTranslation(R.string.city));
        txtTitleDistricts.setText(getTranslation(R.string.districts));
        txtDistricts.setText(getTranslation(R.string.districts));
        txtTitleVillage.setText(getTranslation(R.string.village));
        txtVillage.setText(getTranslation(R.string.village));
        txtCUstSeeOnMap.setText(getTranslation(R.string.customer_seeonmap));
        txtTitleClassification.setText(getTranslation(R.string.classification));
        txtTitleOutletType.setText(getTranslation(R.string.customer_outlettype));
        txtOutletType.setText(getTranslation(R.string.customer_outlettype));
        txtTitleOutletGroup.setText(getTranslation(R.string.customer_outletgroup));
        txtOutletGroup.setText(getTranslation(R.string.customer_outletgroup));
        txtTitlePriceGroup.setText(getTranslation(R.string.customer_pricegroup));
        txtPriceGroup.setText(getTranslation(R.string.customer_pricegroup));
        txtTitleDiscountGroup.setText(getTranslation(R.string.customer_discountgroup));
        txtDiscountGroup.setText(getTranslation(R.string.customer_discountgroup));
        txtTitleSalesGroup.setText(getTranslation(R.string.customer_salesgroup));
        txtSalesGroup.setText(getTranslation(R.string.customer_salesgroup));
        txtTitleOwner.setText(getTranslation(R.string.owner));
        txtOwnerName.setText(getTranslation(R.string.owner_name));
        txtTitleOwnerMobile1.setText(getTranslation(R.string.customer_mobile1));
        txtOwnerMobile1.setText(getTranslation(R.string.customer_mobile1));
        txtTitleOwnerMobile2.setText(getTranslation(R.string.customer_mobile2));
        txtOwnerMobile2.setText(getTranslation(R.string.customer_mobile2));
        txtTitleOwnerPhone1.setText(getTranslation(R.string.customer_phone1));
        txtOwnerPhone1.setText(getTranslation(R.string.customer_phone1));
        txtTitleOwnerPhone2.setText(getTranslation(R.string.customer_phone2));
        txtOwnerPhone2.setText(getTranslation(R.string.customer_phone2));
        txtTitleOwnerEmail.setText(getTranslation(R.string.email));
        txtOwnerEmail.setText(getTranslation(R.string.email));
        txtTitlePIC.setText(getTranslation(R.string.person_in_charge));
        txtPICName.setText(getTranslation(R.string.pic_name));
        txtTitlePICMobile1.setText(getTranslation(R.string.customer_mobile1));
        txtPICMobile1.setText(getTranslation(R.string.customer_mobile1));
        txtTitlePICMobile2.setText(getTranslation(R.string.customer_mobile2));
        txtPICMobile2.setText(getTranslation(R.string.customer_mobile2));
        txtTitlePICPhone1.setText(getTranslation(R.string.customer_phone1));
        txtPICPhone1.setText(getTranslation(R.string.customer_phone1));
        txtTitlePICPhone2.setText(getTranslation(R.string.customer_phone2));
        txtPICPhone2.setText(getTranslation(R.string.customer_phone2));
        txtTitlePICEmail.setText(getTranslation(R.string.email));
        txtPICEmail.setText(getTranslation(R.string.email));
        txtVisitSchedule.setText(getTranslation(R.string.customer_visitschedule));
        txtWeek.setText(getTranslation(R.string.week));
        txtDay.setText(getTranslation(R.string.day));
        txtMonday.setText(getTranslation(R.string.monday));
        txtTuesday.setText(getTranslation(R.string.tuesday));
        txtWednesday.setText(getTranslation(R.string.wednesday));
        txtThursday.setText(getTranslation(R.string.thursday));
        txtFriday.setText(getTranslation(R.string.friday));
        txtSaturday.setText(getTranslation(R.string.saturday));

        // The caption is set even when the row is hidden next, so showing the row again needs no
        // extra setup.
        btnNonActive.setText(getTranslation(R.string.nonactive_customer));
        // When the config says non-active customers are not used, the whole row including the
        // swipe button is removed from layout with GONE, not just made invisible.
        if (!new MobileConfigDAOImpl(getContext()).isUsingNonActiveCustomer()) {
            linearNonActive.setVisibility(View.GONE);
        }


        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) { onClose(); }
        });

        // Opens CustomerAddActivity in edit mode. The App flags are set before the launch so the
        // editor starts in the right mode.
        skyAppBar.setOnRightIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks editing, clears the survey flag, and stores the current customer model as
                // the old model for the editor to use.
                App.setNowEditCustomer(true);
                App.setNooSurvey(false);
                App.setfCustmstOldModel(App.getfCustmstModel());
                startActivityWithTransitionForResult(new Intent(getContext(), CustomerAddActivity.class), new OnActivityResult() {
                    @Override
                    public void onResultOk(Intent data) {
                        // After a successful edit, runs the NOO channel of the shared Rest helper.
                        // A cancelled edit does nothing.
                        App.getRest().run(getContext(), Rest.Channel.NOO);
                    }

                    @Override
                    public void onResultCancel(Intent data) {

                    }
                });
            }
        });

        // The SMS app opens only when CPHONE1 is non-empty, the same test onFillLayout uses for
        // the icon tint, so a grey icon does nothing when tapped. The message body passed is
        // empty.
        imgMessage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getfCustmstModel().getCPHONE1().contentEquals(""))
                    openSMSApplication(App.getfCustmstModel().getCPHONE1(), "");
            }
        });

        // Same guard as the SMS icon: the dialer opens with CPHONE1 only when that field is
        // non-empty.
        imgCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!App.getfCustmstModel().getCPHONE1().contentEquals(""))
                    openPhoneDialer(App.getfCustmstModel().getCPHONE1());
            }
        });

        // Requests the device's current coordinate and, in the callback, either opens a driving
        // route to the customer or shows one of two warning dialogs.
        linearSeeOnMap.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                App.getCoordinate(new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate coordinate) {
                        // A latitude or longitude of exactly 0 counts as no fix. For example,
                        // latitude -6.2 with longitude 0 goes to the location-not-detected dialog
                        // below.
                        if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                            // Both the customer's LA and LG must be non-empty; if either is empty,
                            // the location-unknown dialog is shown instead of a route.
                            if (!App.getfCustmstModel().getLA().contentEquals("")
                                    && !App.getfCustmstModel().getLG().contentEquals("")) {
                                // Route from the current position to the customer in Google Maps
                                String uri = "http://maps.google.com/maps?f=d&hl=en&saddr=" + coordinate.getLatitude()
                                        + "," + coordinate.getLongitude() + "&daddr=" + App.getfCustmstModel().getLA()
                                        + "," + App.getfCustmstModel().getLG();
                                // Logs the full route URI, including both coordinate pairs, at
                                // info level.
                                Log.i("Uri-GoogleMaps", uri);
                                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
                                // Limits the intent to the Google Maps app, so no other map or
                                // browser app is offered as a chooser option.
                                intent.setPackage("com.google.android.apps.maps");
                                // resolveActivity returns null when no installed app matches the
                                // package, and then the tap does nothing, with no message shown.
                                if (intent.resolveActivity(getContext().getPackageManager()) != null) {
                                    startActivity(intent);
                                }
                            } else {
                                // Non-cancelable warning: back or an outside tap will not close
                                // it, so the OK button is the only way out; its callback adds no
                                // further action.
                                new MaterialDialog.Builder(getContext())
                                        .cancelable(false)
                                        .title(getTranslation(R.string.warning))
                                        .content(getTranslation(R.string.message_customer_location_unknown))
                                        .positiveText(getTranslation(R.string.ok))
                                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                                            @Override
                                            public void onClick(MaterialDialog dialog, DialogAction which) {}
                                        })
                                        .show();
                            }
                        } else {
                            // The same kind of non-cancelable warning, shown when the device
                            // position had a zero component.
                            new MaterialDialog.Builder(getContext())
                                    .cancelable(false)
                                    .title(getTranslation(R.string.warning))
                                    .content(getTranslation(R.string.message_locationnotdetected))
                                    .positiveText(getTranslation(R.string.ok))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {}
                                    })
                                    .show();
                        }
                    }
                });
            }
        });

        lockableScrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Every touch sequence starts with scrolling enabled on ACTION_DOWN, and it stays
                // on for the later events, so a drag that starts on a tappable row still scrolls
                // (the swipe button keeps its own drag). Returning false still passes every event
                // to the view's own handling, so this listener only sets the lock.
                if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
                    lockableScrollView.setScrollingEnabled(true);
                }
                return false;
            }
        });

        // Runs when the swipe completes. Deactivation is refused outright when consignment stock
        // exists; otherwise it takes a yes/no confirmation and then a typed confirmation in
        // onOpenDialog.
        btnNonActive.setOnActiveListener(new OnActiveListener() {
            @Override
            public void onActive() {
                // existCons checks consignment stock for this CUSTNO; if it finds any, only a
                // warning is shown and no flag is changed.
                if (new FStockKonsinyasiDAOImpl(getContext()).existCons(App.getfCustmstModel().getCUSTNO())) {
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_existconsignment))
                            .positiveText(getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {}
                            })
                            .show();
                } else {
                    // Yes leads on to onOpenDialog, while No closes without changes. The dialog is
                    // non-cancelable, so one of the two buttons must be pressed.
                    new MaterialDialog.Builder(getContext())
                            .cancelable(false)
                            .title(getTranslation(R.string.warning))
                            .content(getTranslation(R.string.message_nonactivecustomer))
                            .positiveText(getTranslation(R.string.yes))
                            .negativeText(getTranslation(R.string.no))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                    onOpenDialog();
                                }
                            })
                            .onNegative(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(MaterialDialog dialog, DialogAction which) {}
                            })
                            .show();
                }


            }
        });

    }

    /**
     * Builds a full-width, non-cancelable dialog where the user must type an exact phrase before
     * the customer's FLAGOUT is set to "D" and saved. Submitting a wrong phrase keeps the dialog
     * open, while the close button dismisses it with no change.
     */
    private void onOpenDialog() {
        final Dialog dialog = new Dialog(this);
        // The title feature has to be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_nonactivecustomer);
        // With both cancel paths off, back and outside taps do nothing, leaving the close button
        // or a submit as the only ways to end the dialog.
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        // ADJUST_RESIZE lets the window shrink when the keyboard opens, so the input and submit
        // button stay reachable.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);

        // The current window attributes are copied first so only width and height change. The
        // width becomes the full screen width and the height fits the content.
        WindowManager.LayoutParams matchLayout = new WindowManager.LayoutParams();
        matchLayout.copyFrom(dialog.getWindow().getAttributes());
        matchLayout.width = WindowManager.LayoutParams.MATCH_PARENT;
        matchLayout.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialog.getWindow().setAttributes(matchLayout);

        // These ids are looked up in the dialog's own layout through dialog.findViewById, not in
        // the activity's layout.
        final SkyTextView txtTitle = (SkyTextView) dialog.findViewById(R.id.textView);
        ImageButton imgBtnClose = (ImageButton) dialog.findViewById(R.id.imgBtnClose);
        final EditText edInput = (EditText) dialog.findViewById(R.id.edInput);
        SkyButton btnSubmit = (SkyButton)dialog.findViewById(R.id.btnSubmit);

        txtTitle.setText(getTranslation(R.string.warning));
        btnSubmit.setText(getTranslation(R.string.nonactive_customer));

        imgBtnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // contentEquals is exact and case-sensitive, so "non active customer", an extra
                // space or a trailing newline all fall to the warning branch and the dialog stays
                // open for another try.
                if (edInput.getText().toString().contentEquals("NON ACTIVE CUSTOMER")) {
                    // The old flag is kept so the shared in-memory model can be put back if the
                    // database update fails, keeping it in step with the stored row.
                    String previousFlagout = App.getfCustmstModel().getFLAGOUT();
                    App.getfCustmstModel().setFLAGOUT("D");
                    // update reports success as a boolean; only on true is the deactivation
                    // treated as done and the detail screen closed.
                    if (new FCustmstDAOImpl(getContext()).update(App.getfCustmstModel())) {
                        SkyToast.info(CustomerDetailActivity.this, getTranslation(R.string.message_succesnonactivecust), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                        // The deactivated customer's detail screen closes right away, through the
                        // same onClose the back arrow uses.
                        onClose();
                    } else {
                        // Restores the in-memory flag after a failed save. The dialog then closes,
                        // but the detail screen stays open.
                        App.getfCustmstModel().setFLAGOUT(previousFlagout);
                        SkyToast.error(CustomerDetailActivity.this, getTranslation(R.string.message_failednonactivecust), Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                } else {
                    SkyToast.warning(CustomerDetailActivity.this, getTranslation(R.string.message_wronginputnonactive), Toast.LENGTH_SHORT).show();
                }
            }
        });

        dialog.show();
    }

    /**
     * Copies the customer model and the five lookup records into the value views. It tints the
     * schedule and contact icons and loads the three photos. Each getter is called on its result
     * with no null check, so these fields are expected to be non-null strings.
     */
    @Override
    public void onFillLayout() {

        // Number, name and address are written as they are, so an empty value shows blank here
        // rather than the "-" used for the other fields.
        txtCustno.setText(App.getfCustmstModel().getCUSTNO());
        txtCustname.setText(App.getfCustmstModel().getCUSTNAME());
        txtCustadd.setText(App.getfCustmstModel().getCUSTADD1());
        // Each optional field shows "-" when it is the empty string; for example, an empty
        // KABUPATEN shows "-" in txtRegency.
        txtProvince.setText(!App.getfCustmstModel().getPROVINSI().contentEquals("") ? App.getfCustmstModel().getPROVINSI():"-");
        txtRegency.setText(!App.getfCustmstModel().getKABUPATEN().contentEquals("") ? App.getfCustmstModel().getKABUPATEN():"-");
        txtCity.setText(!App.getfCustmstModel().getCCITY().contentEquals("") ? App.getfCustmstModel().getCCITY():"-");
        txtDistricts.setText(!App.getfCustmstModel().getKECAMATAN().contentEquals("") ? App.getfCustmstModel().getKECAMATAN():"-");
        txtVillage.setText(!App.getfCustmstModel().getKELURAHAN().contentEquals("") ? App.getfCustmstModel().getKELURAHAN():"-");
        // Names come from the lookup records read in onInstance, not from the customer's own code
        // fields.
        txtOutletType.setText(!fTypeoutModel.getTYPENAME().contentEquals("") ? fTypeoutModel.getTYPENAME():"-");
        txtOutletGroup.setText(!fGrupoutModel.getGROUPNAME().contentEquals("") ? fGrupoutModel.getGROUPNAME():"-");
        txtPriceGroup.setText(!fGhargaModel.getKET().contentEquals("") ? fGhargaModel.getKET():"-");
        txtDiscountGroup.setText(!fGdiscModel.getGDDISCNAME().contentEquals("") ? fGdiscModel.getGDDISCNAME():"-");
        txtSalesGroup.setText(!fGroupSalesModel.getKET().contentEquals("") ? fGroupSalesModel.getKET():"-");
        txtOwnerName.setText(!App.getfCustmstModel().getCCONTACT().contentEquals("") ? App.getfCustmstModel().getCCONTACT():"-");
        txtOwnerMobile1.setText(!App.getfCustmstModel().getHP1().contentEquals("") ? App.getfCustmstModel().getHP1():"-");
        txtOwnerMobile2.setText(!App.getfCustmstModel().getHP2().contentEquals("") ? App.getfCustmstModel().getHP2():"-");
        txtOwnerPhone1.setText(!App.getfCustmstModel().getTELP1().contentEquals("") ? App.getfCustmstModel().getTELP1():"-");
        txtOwnerPhone2.setText(!App.getfCustmstModel().getTELP2().contentEquals("") ? App.getfCustmstModel().getTELP2():"-");
        txtOwnerEmail.setText(!App.getfCustmstModel().getEMAIL().contentEquals("") ? App.getfCustmstModel().getEMAIL():"-");
        txtPICName.setText(!App.getfCustmstModel().getSM_NAME().contentEquals("") ? App.getfCustmstModel().getSM_NAME():"-");
        txtPICMobile1.setText(!App.getfCustmstModel().getSM_HP1().contentEquals("") ? App.getfCustmstModel().getSM_HP1():"-");
        txtPICMobile2.setText(!App.getfCustmstModel().getSM_HP2().contentEquals("") ? App.getfCustmstModel().getSM_HP2():"-");
        txtPICPhone1.setText(!App.getfCustmstModel().getSM_TELP1().contentEquals("") ? App.getfCustmstModel().getSM_TELP1():"-");
        txtPICPhone2.setText(!App.getfCustmstModel().getSM_TELP2().contentEquals("") ? App.getfCustmstModel().getSM_TELP2():"-");
        txtPICEmail.setText(!App.getfCustmstModel().getSM_EMAIL().contentEquals("") ? App.getfCustmstModel().getSM_EMAIL():"-");

        // Only the exact string "Y" lights a week; "y", "N" or an empty value all give grey.
        if (App.getfCustmstModel().getPOLAWK1().contentEquals("Y")) {
            imgWeek1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgWeek1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getPOLAWK2().contentEquals("Y")) {
            imgWeek2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgWeek2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getPOLAWK3().contentEquals("Y")) {
            imgWeek3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgWeek3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getPOLAWK4().contentEquals("Y")) {
            imgWeek4.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgWeek4.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        // Each day is a substring test on DAYCODE, so order and separators do not matter. For
        // example, "135" and "1,3,5" both light imgDay1, imgDay3 and imgDay5 and leave the other
        // three grey.
        if (App.getfCustmstModel().getDAYCODE().contains("1")) {
            imgDay1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgDay1.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getDAYCODE().contains("2")) {
            imgDay2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgDay2.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getDAYCODE().contains("3")) {
            imgDay3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgDay3.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getDAYCODE().contains("4")) {
            imgDay4.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgDay4.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getDAYCODE().contains("5")) {
            imgDay5.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgDay5.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (App.getfCustmstModel().getDAYCODE().contains("6")) {
            imgDay6.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.green_400)));
        } else {
            imgDay6.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        // The CPHONE1 test here matches the one in the message and call click handlers, so the
        // icon colour shows whether a tap will act.
        if (!App.getfCustmstModel().getCPHONE1().contentEquals("")) {
            imgMessage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        } else {
            imgMessage.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        if (!App.getfCustmstModel().getCPHONE1().contentEquals("")) {
            imgCall.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
        } else {
            imgCall.setImageTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_400)));
        }

        // Each photo is loaded from the parameter model's WEBADD base together with the customer's
        // photo field, with the config's download flag passed along. A new MobileConfigDAOImpl is
        // created for each of the three calls.
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD(), App.getfCustmstModel().getFOTO_T(), imgCust, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD(), App.getfCustmstModel().getFOTO_P(), imgOwner, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
        ImageHelper.load(getContext(), App.getfParamModel().getWEBADD(), App.getfCustmstModel().getFOTO_SM(), imgPIC, new MobileConfigDAOImpl(getContext()).isDownloadFoto());
    }

    /**
     * Finishes the activity, then applies the slide animation for the exit transition.
     */
    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Returns true for the camera, call, back and home keys, marking them handled, so the back key
     * does not close this screen. Leaving happens through the app bar's left icon or a successful
     * deactivation. Any other key returns false without calling super.onKeyDown.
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
        } else {
            return false;
        }
    }
}
