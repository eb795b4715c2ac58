/*
 * Shows the salesperson's visit list as a swipeable pager with tabs, and a floating action menu
 * that leads to new-customer entry, new-customer survey, directions, gift products and a QR scan
 * that starts a customer visit. Setup is deferred: onCreateView posts a runnable that runs
 * onInstance, onComponent, onComponentController and onFillLayout in that order, then hides the
 * loading overlay. The QR path runs scan, customer lookup, loading the customer into the App
 * globals, an optional front photo, a confirmation, a GPS fix, route and card updates, reports,
 * sending, a QR transaction record and then navigation. The fields qrcode, address, photoName and
 * photoNameVisit carry values across these asynchronous callbacks until InsertDataBarcode writes
 * them out.
 */
package com.solbetra.eskamobile.Fragment.Main;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.rensatia.core.system.base.BaseFragment;
import me.pete.skywardlibrary.palette.SkyFloatingActionButton;
import com.solbetra.eskamobile.Activity.Camera.CameraActivity;
import com.solbetra.eskamobile.Activity.Camera.CameraQrActivity;
import com.solbetra.eskamobile.Activity.Direction.DirectionActivity;
import com.solbetra.eskamobile.Activity.GiftProduct.GiftProductActivity;
import com.solbetra.eskamobile.Activity.Transaction.Survey.SurveyActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FCustcard1DAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMapQRDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMapQRTrxDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.Price2RlsDAOImpl;
import com.solbetra.eskamobile.DAOImpl.RptVisitAnHDAOImpl;
import com.solbetra.eskamobile.FPA.VisitFPA;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Helper.EskaHelper;
import com.solbetra.eskamobile.Helper.LoadingHelper;
import com.solbetra.eskamobile.Helper.MenuHelper;
import com.solbetra.eskamobile.Helper.ProductStatusHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Helper.VisitHelper;
import com.solbetra.eskamobile.Listener.OnFinishListener;
import com.solbetra.eskamobile.Model.FCustcard1Model;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FMapQRTrxModel;
import com.solbetra.eskamobile.Object.RoutesListObject;
import com.solbetra.eskamobile.R;
import com.solbetra.eskamobile.Util.ViewAnimation;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import java.io.File;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import me.pete.skywardlibrary.palette.SkyTextView;

public class VisitFragment extends BaseFragment {

    private SkyFloatingActionButton floatingActionButton;
    private SkyFloatingActionButton fabNewCustomer;
    private SkyFloatingActionButton fabNewCustomerSurvey;
    private SkyFloatingActionButton fabDirection;
    private SkyFloatingActionButton fabGift;
    private SkyFloatingActionButton fabBarcode;
    private LinearLayout linearNewCustomer;
    private LinearLayout linearNewCustomerSurvey;
    private LinearLayout linearDirection;
    /**
     * True while the floating menu is expanded; toggleFabMode flips it on each press of the main
     * button and uses the new value to decide between showing and hiding the rows.
     */
    private boolean isRotate;
    /**
     * Read once in onInstance from whether menu "M19" exists; toggleFabMode shows the gift row
     * only when it is true.
     */
    private boolean isGiftOutside;
    private LinearLayout linearLoading;
    /**
     * The deferred setup task; it is kept in a field so onDestroyView can remove it from the
     * handler if the view goes away before it runs.
     */
    private Runnable runnable;
    private Handler handler = new Handler();
    /**
     * Holds the last scanned QR value after newline replacement; InsertDataBarcode writes this
     * field, not its own qr argument, into the transaction record.
     */
    private String qrcode;
    /**
     * Reset to empty in onInstance and onComponent, and written as the GOOGLE_ADDRESS column of
     * each QR transaction record.
     */
    private String address;
    /**
     * File name of the photo taken by the QR camera screen, stored as FOTO in the QR transaction.
     */
    private String photoName;
    /**
     * File name of the optional front photo taken before a visit; it stays empty when the photo is
     * skipped and is stored as FOTO_VISIT.
     */
    private String photoNameVisit;
    private String path;
    private LinearLayout linearGift;

    private BaseActivity activity;
    private FragmentStateAdapter pagerAdapter;
    private ViewPager2 viewPager;
    private TabLayout tabLayout;
    private TabLayout tabLayout2;
    private VisitFPA visitFPA;

    private SkyTextView txtNewCustomer;
    private SkyTextView txtNewCustomerSurvey;
    private SkyTextView txtDirection;
    private SkyTextView txtGiftProduct;
    private View viewBack;
    private LatLng latLngPhoto;
    /**
     * Page count, 2 by default and raised to 3 in onInstance when the not-visited list is enabled,
     * matching the third tab that onComponentController labels.
     */
    private int NUM_PAGES=2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout whose loading overlay stays visible until the deferred runnable
        // finishes setup.
        setContentView(inflater, container, R.layout.new_fragment_visit);
        this.linearLoading=(LinearLayout)findViewById(R.id.linearLoading);
        runnable=new Runnable() {
            @Override
            public void run() {
                // The runnable fires 300 ms later, by which time the fragment may have been
                // detached; both checks keep setup from touching a missing activity or context.
                if (getActivity()!=null) {
                    if (isAdded()) {
                        // Order matters: onInstance sets the activity field that
                        // onComponentController uses for every translated label, and onComponent
                        // must find the views before the controller wires them.
                        onInstance();
                        onComponent();
                        onComponentController();
                        onFillLayout();

                        // linearLoading is set to null in onDestroyView, so this check covers the
                        // runnable racing with view teardown.
                        if (linearLoading!=null)
                            linearLoading.setVisibility(View.GONE);
                    }
                }
            }
        };

        // A 300 ms delay lets the fragment return its view first; onDestroyView removes this
        // callback so it never runs after the view is gone.
        handler.postDelayed(runnable,300);

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onInstance() {
        // When the not-visited list is enabled, a third page and tab are used, labelled at
        // position 2 below.
        if(new MobileConfigDAOImpl(getContext()).isUsingNotVisitList()){
            this.NUM_PAGES=3;
        }

        this.photoName="";
        this.photoNameVisit="";
        this.qrcode="";
        this.address="";
        this.visitFPA =new VisitFPA(getActivity());
        this.activity=(BaseActivity)getActivity();
        this.isRotate=false;
        // Gift access depends only on whether menu "M19" exists at setup time; later changes to
        // the menu table are not seen until the view is rebuilt.
        this.isGiftOutside=new FMenuDAOImpl(getContext()).isExist("M19");
        // Starts the photo location at latitude 0, longitude 0.
        this.latLngPhoto=new LatLng(0,0);
    }

    @Override
    public void onComponent() {
        // onComponent clears qrcode and address again, so any value left from an earlier scan is
        // dropped before the buttons are wired.
        this.qrcode="";
        this.address="";

        this.floatingActionButton=(SkyFloatingActionButton)findViewById(R.id.floatingActionButton);
        this.linearNewCustomer=(LinearLayout) findViewById(R.id.linearNewCustomer);
        this.linearNewCustomerSurvey=(LinearLayout) findViewById(R.id.linearNewCustomerSurvey);
        this.linearDirection=(LinearLayout) findViewById(R.id.linearDirection);
        this.linearGift=(LinearLayout) findViewById(R.id.linearGift);
        this.fabNewCustomer=(SkyFloatingActionButton) findViewById(R.id.fabNewCustomer);
        this.fabNewCustomerSurvey=(SkyFloatingActionButton) findViewById(R.id.fabNewCustomerSurvey);
        this.fabDirection=(SkyFloatingActionButton) findViewById(R.id.fabDirection);
        this.fabGift=(SkyFloatingActionButton) findViewById(R.id.fabGift);
        this.fabBarcode=(SkyFloatingActionButton)findViewById(R.id.fabBarcode);
        this.viewPager=(ViewPager2)findViewById(R.id.container);
        this.tabLayout=(TabLayout)findViewById(R.id.tabs);
        // Two tab strips exist in the layout; onComponentController shows exactly one of them
        // depending on the not-visited list setting.
        this.tabLayout2=(TabLayout)findViewById(R.id.tabs2);
        this.viewBack=findViewById(R.id.viewBack);
        this.txtNewCustomer=(SkyTextView)findViewById(R.id.txtNewCustomer);
        this.txtNewCustomerSurvey=(SkyTextView)findViewById(R.id.txtNewCustomerSurvey);
        this.txtDirection=(SkyTextView)findViewById(R.id.txtDirection);
        this.txtGiftProduct=(SkyTextView)findViewById(R.id.txtGiftProduct);


    }

    @Override
    public void onComponentController() {
        this.txtNewCustomer.setText(activity.getTranslation(R.string.new_customer));
        this.txtDirection.setText(activity.getTranslation(R.string.direction));
        this.txtGiftProduct.setText(activity.getTranslation(R.string.gift_product));

        // The QR scan button is visible only when getSLS_ONEKINO() returns exactly 1; any other
        // value hides it.
        if (new MobileConfigDAOImpl(getContext()).getSLS_ONEKINO()==1)
            this.fabBarcode.setVisibility(View.VISIBLE);
        else
            this.fabBarcode.setVisibility(View.GONE);

        setHasOptionsMenu(true);

        // The pager gets its own VisitFPA built from the host activity; the page count comes from
        // that adapter.
        this.pagerAdapter =new VisitFPA(getActivity());
        viewPager.setAdapter(pagerAdapter);

        // With the not-visited list on, the second tab strip is shown and configured for three
        // positions; otherwise the first strip is configured for two.
        if(new MobileConfigDAOImpl(getContext()).isUsingNotVisitList()){
            tabLayout.setVisibility(View.GONE);
            tabLayout2.setVisibility(View.VISIBLE);

            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout2, viewPager,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            // Position 0 is labelled route, 1 nonroute and 2 not visited; a
                            // position without a branch gets no text.
                            if (position == 0) {
                                tab.setText(activity.getTranslation(R.string.route));
                            }else if (position==1){
                                tab.setText(activity.getTranslation(R.string.nonroute));
                            } else if (position == 2) {
                                tab.setText(activity.getTranslation(R.string.not_visited));
                            }
                        }
                    }
            );
            // Attaching links the tab strip to the pager so tab taps and swipes stay in sync;
            // without it the tabs would neither switch pages nor show labels.
            tabLayoutMediator.attach();
        }else {
            TabLayoutMediator tabLayoutMediator = new TabLayoutMediator(tabLayout, viewPager,
                    new TabLayoutMediator.TabConfigurationStrategy() {
                        @Override
                        public void onConfigureTab(@NonNull TabLayout.Tab tab, int position) {
                            if (position == 0) {
                                tab.setText(activity.getTranslation(R.string.route));
                            } else if (position==1) {
                                tab.setText(activity.getTranslation(R.string.nonroute));
                            }
                        }
                    }
            );
            tabLayoutMediator.attach();
        }
        
        // The main button only expands or collapses the menu rows; it starts no action itself.
        this.floatingActionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                toggleFabMode();
            }
        });

        fabNewCustomer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A new customer is allowed only during an open working day: the visit record must
                // have a start time TMGO and no back time TMBCK. For example, TMGO empty shows the
                // dialog, and TMGO and TMBCK both filled also show it.
                if (new FVisitDAOImpl(getContext()).read().getTMGO().contentEquals("") || !new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.information))
                            .content(activity.getTranslation(R.string.message_cantnoofullday))
                            .cancelable(false)
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                } else {
                    // Both flags are set before asking for a location so CustomerHelper.onAdd runs
                    // in plain add mode, neither editing an existing customer nor in survey mode.
                    App.setNowEditCustomer(false);
                    App.setNooSurvey(false);

                    App.getCoordinate(new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(CoordinateHelper.Coordinate coordinate) {
                            // The new customer form gets the current latitude and longitude; only
                            // an OK result triggers the NOO channel upload, a cancel does nothing.
                            CustomerHelper.onAdd(getBaseActivity(), coordinate.getLatitude(), coordinate.getLongitude(), new BaseActivity.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    App.getRest().run(getContext(), Rest.Channel.NOO);
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    });
                }
            }
        });

        fabNewCustomerSurvey.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same open-day check as the new customer button: TMGO must be filled and TMBCK
                // empty.
                if (new FVisitDAOImpl(getContext()).read().getTMGO().contentEquals("") || !new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")){
                    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.information))
                            .content(activity.getTranslation(R.string.message_cantnoofullday))
                            .cancelable(false)
                            .positiveText(activity.getTranslation(R.string.ok))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                }
                            }).show();
                }else {
                    App.setNowEditCustomer(false);
                    // The only difference from the plain new customer flow is that the survey flag
                    // is set to true before the form opens.
                    App.setNooSurvey(true);

                    App.getCoordinate(new OnGetCoordinateListener() {
                        @Override
                        public void onLocation(CoordinateHelper.Coordinate coordinate) {
                            CustomerHelper.onAdd(getBaseActivity(), coordinate.getLatitude(), coordinate.getLongitude(), new BaseActivity.OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    App.getRest().run(getContext(), Rest.Channel.NOO);
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });
                        }
                    });
                }
            }
        });

        // Opens the directions screen with no extra data.
        fabDirection.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), DirectionActivity.class);
                startActivityWithTransition(intent);
            }
        });

        this.fabBarcode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in order and each failure shows a warning and stops: the
                // transaction date must equal today, the visit day must have started (TMGO
                // filled), must not have ended (TMBCK empty), and ACTCUST must be empty.
                if (!App.getfParamModel().getTRANSDATE().contentEquals(DateTimeHelper.getDateNow())){
                    MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                            .title(activity.getTranslation(R.string.warning))
                            .content(activity.getTranslation(R.string.message_data_outofdate))
                            .cancelable(false)
                            .positiveText(activity.getTranslation(R.string.yes))
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                }
                            }).show();

                }else {
                    if (new FVisitDAOImpl(getContext()).read().getTMGO().contentEquals("")) {
                        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.message_visitfirst))
                                .cancelable(false)
                                .positiveText(activity.getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                }).show();
                    } else if (!new FVisitDAOImpl(getContext()).read().getTMBCK().contentEquals("")) {
                        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.message_visiteod))
                                .cancelable(false)
                                .positiveText(activity.getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                }).show();
                    } else if (!new FParamDAOImpl(getContext()).read().getACTCUST().contentEquals("")) {
                        MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                                .title(activity.getTranslation(R.string.warning))
                                .content(activity.getTranslation(R.string.message_customeractive))
                                .cancelable(false)
                                .positiveText(activity.getTranslation(R.string.yes))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    }
                                }).show();
                    } else {
                        // The photo name joins DISTID, SLSNO, the current time without colons and
                        // TRANSDATE without dashes. For example, DISTID "D1", SLSNO "S2" and time
                        // "08:15:30" give "QR_D1-S2-081530-" followed by the date digits and
                        // ".jpg".
                        photoName="QR_"+App.getfParamModel().getDISTID()+"-"+ App.getfParamModel().getSLSNO()+"-"+
                                DateTimeHelper.getTimeNow().replace(":","")+"-"+
                                App.getfParamModel().getTRANSDATE().replace("-","")+".jpg";

                        // The full path is kept in a field; the camera screen receives it as a
                        // File in the "file" extra.
                        path = App.getImageFolder() + photoName;

                        final File file=new File(path);

                        Intent intent=new Intent(getContext(), CameraQrActivity.class);
                        intent.putExtra("file",file);
                        // The QR camera screen is asked for an accurate location through the
                        // isAccurateLoc extra.
                        intent.putExtra("isAccurateLoc",true);

                        startActivityWithTransitionForResult(intent, new OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // All result handling is wrapped so any exception, including a
                                // missing "result" extra, is shown as a warning dialog with the
                                // exception text instead of ending the screen.
                                try {
                                    // An empty scan result shows the please-scan warning and
                                    // stops.
                                    if (!data.getStringExtra("result").equals("")){
                                        // Newlines in the scan are replaced by the configured
                                        // replacement, or removed when it is empty. For example,
                                        // "AB\nCD" becomes "AB-CD" with replacement "-" and "ABCD"
                                        // with none.
                                        if (!new MobileConfigDAOImpl(getContext()).getQrReplaceValue().contentEquals("")) {
                                            qrcode = data.getStringExtra("result").replace("\n", new MobileConfigDAOImpl(getContext()).getQrReplaceValue());
                                        }else {
                                            qrcode = data.getStringExtra("result").replace("\n", "");
                                        }

                                        // The code must be in the QR map table; its customer
                                        // number is then looked up in the route list, so the visit
                                        // uses that route entry's number, name, flag and visit
                                        // state.
                                        if (new FMapQRDAOImpl(getContext()).isExist(qrcode)){
                                            RoutesListObject routesListObject=new FRuteDAOImpl(getContext()).readRouteList(new FMapQRDAOImpl(getContext()).readbybarcode(qrcode).getCUSTNO());

                                            // These steps depend on each other: the price model is
                                            // read using the customer just stored in App, and the
                                            // product status helper needs both models already set.
                                            App.setfCustmstModel(new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO()));
                                            App.setfCustmstPrcModel(new FCustmstPrcDAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));
                                            App.setProductStatusHelper(new ProductStatusHelper().onInstance(getContext(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                                            App.setFlagRoute(routesListObject.getFLAG());

                                            // The special price model is loaded only when special
                                            // pricing is enabled; otherwise the previous App value
                                            // is left as it was.
                                            if (App.isUsingSpecialPrice()) {
                                                App.setPrice2RlsModel(new Price2RlsDAOImpl(getContext()).read(App.getfParamModel(), App.getfCustmstModel(), App.getfCustmstPrcModel()));
                                            }

                                            // The menu is set for the scanned customer before the
                                            // photo and visit dialogs, so the screen opened after
                                            // the visit shows that customer's menus.
                                            MenuHelper.setMenu(getContext(), App.getfCustmstModel());

                                           // An unknown code falls to the else branch below and
                                           // shows a not-found warning; nothing is loaded into App
                                           // in that case.
                                           onTakePhotoVisit(routesListObject);
                                        }else {
                                            MaterialDialog dialog = new MaterialDialog.Builder(getContext())
                                                    .cancelable(false)
                                                    .title(activity.getTranslation(R.string.warning))
                                                    .content(activity.getTranslation(R.string.message_barcodecannotfindindata))
                                                    .positiveText(activity.getTranslation(R.string.ok))
                                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                        @Override
                                                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                        }
                                                    })
                                                    .show();
                                        }
                                    }else {
                                        MaterialDialog dialog= new MaterialDialog.Builder(getContext())
                                                .cancelable(false)
                                                .title(activity.getTranslation(R.string.warning))
                                                .content(activity.getTranslation(R.string.message_pleasescanbarcode))
                                                .positiveText(activity.getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                                                    }
                                                })
                                                .show();

                                    }
                                }catch (Exception e){
                                    MaterialDialog dialog= new MaterialDialog.Builder(getContext())
                                            .cancelable(false)
                                            .title(activity.getTranslation(R.string.warning))
                                            .content(e.toString())
                                            .positiveText(activity.getTranslation(R.string.ok))
                                            .show();
                                }
                            }

                            @Override
                            public void onResultCancel(Intent data) {

                            }
                        });
                    }
                }
            }
        });

        fabGift.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(getContext(), GiftProductActivity.class);
                startActivityWithTransition(intent);
            }
        });

        linearNewCustomer.setVisibility(View.GONE);
        linearNewCustomerSurvey.setVisibility(View.GONE);
        linearDirection.setVisibility(View.GONE);
        linearGift.setVisibility(View.GONE);
        viewBack.setVisibility(View.GONE);
    }

    private void onTakePhotoVisit(RoutesListObject routesListObject){
        // Cleared first so a front photo from an earlier visit is never attached to this one.
        photoNameVisit = "";
        // Visit photo mode 1 asks yes or no and continues either way; mode 2 offers only yes, so
        // the visit dialog opens only after a photo is taken; any other value goes straight to the
        // visit dialog.
        if (new MobileConfigDAOImpl(getContext()).getVisitPhoto() == 1){
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(activity.getTranslation(R.string.confirmation))
                    .content(activity.getTranslation(R.string.message_takephotovisit))
                    .positiveText(activity.getTranslation(R.string.yes))
                    .negativeText(activity.getTranslation(R.string.no))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // The front photo name is DISTID, SLSNO, CUSTNO with slashes removed,
                            // TRANSDATE without dashes and a timestamp, ending in
                            // "_FOTODEPAN.jpg"; for example, a CUSTNO of "A/12" becomes "A12" in
                            // the name.
                            final String photoNameV = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + DateTimeHelper.getDateTimeStamp() + "_FOTODEPAN.jpg";
                            final File file = new File(App.getImageFolder() + photoNameV);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            // photoNameVisit is set only on an OK result; a cancelled camera
                            // leaves it empty and no visit dialog appears.
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    photoNameVisit = photoNameV;

                                    onVisitDialog(routesListObject);
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });

                        }
                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Choosing no keeps the photo name empty and still offers to start the
                            // visit.
                            photoNameVisit = "";

                            onVisitDialog(routesListObject);
                        }
                    })
                    .show();
        }
        else if (new MobileConfigDAOImpl(getContext()).getVisitPhoto() == 2){
            // Same photo flow as mode 1 but without a no button, so the visit cannot start here
            // without a photo.
            MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                    .title(activity.getTranslation(R.string.confirmation))
                    .content(activity.getTranslation(R.string.message_takephotovisit))
                    .positiveText(activity.getTranslation(R.string.yes))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            final String photoNameV = App.getfParamModel().getDISTID() + "-" +
                                    App.getfParamModel().getSLSNO() + "-" +
                                    App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" +
                                    App.getfParamModel().getTRANSDATE().replace("-", "") + "-"
                                    + DateTimeHelper.getDateTimeStamp() + "_FOTODEPAN.jpg";
                            final File file = new File(App.getImageFolder() + photoNameV);
                            Intent intent = new Intent(getContext(), CameraActivity.class);
                            intent.putExtra("file", file);
                            startActivityForResult(intent, new OnActivityResult() {
                                @Override
                                public void onResultOk(Intent data) {
                                    photoNameVisit = photoNameV;

                                    onVisitDialog(routesListObject);
                                }

                                @Override
                                public void onResultCancel(Intent data) {

                                }
                            });

                        }
                    })
                    .show();
        }else {
            onVisitDialog(routesListObject);
        }
    }

    private void onVisitDialog(RoutesListObject routesListObject) {
        // Non-cancellable confirmation showing the customer number and name from the route entry;
        // choosing no ends the flow with nothing written.
        MaterialDialog materialDialog = new MaterialDialog.Builder(getContext())
                .cancelable(false)
                .title(activity.getTranslation(R.string.confirmation))
                .content(activity.getTranslation(R.string.message_want_start_visit_cust,routesListObject.getCUSTNO(),routesListObject.getCUSTNAME()))
                .positiveText(activity.getTranslation(R.string.yes))
                .negativeText(activity.getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // The progress dialog is created before the location request, and each
                        // branch below dismisses it, so a failure at any step never leaves it on
                        // screen.
                        final ProgressDialog progressDialog = LoadingHelper.createProgressDialog(getBaseActivity(), new ProgressDialog(getContext()));

                        App.getCoordinate(new OnGetCoordinateListener() {
                            @Override
                            public void onLocation(CoordinateHelper.Coordinate coordinate) {
                                // A latitude or longitude of exactly 0 is treated as no fix; the
                                // flow stops silently after dismissing the progress dialog.
                                if (coordinate.getLatitude() != 0 && coordinate.getLongitude() != 0) {
                                    // ACTCUST is set to this customer only while its route entry
                                    // is not complete; a complete route leaves it unchanged but
                                    // the visit still proceeds.
                                    if (!new FRuteDAOImpl(getContext()).complete(routesListObject.getCUSTNO())) {
                                        new FParamDAOImpl(getContext()).updateActcust(routesListObject.getCUSTNO());
                                    }

                                    // Marking the visit start on the route must succeed before any
                                    // card record is written; on failure the flow stops.
                                    if (new FRuteDAOImpl(getContext()).updateStVisitIn(routesListObject.getCUSTNO())) {
                                        // The card record stores the visit start time, FLAG_PJP
                                        // "R", STATUS "M", FLAG_VISIT "Y" and the fix coordinates
                                        // as strings.
                                        final FCustcard1Model custcard1Migracion = new FCustcard1Model();
                                        custcard1Migracion.setCUSTNO(routesListObject.getCUSTNO());
                                        custcard1Migracion.setTIMEIN(DateTimeHelper.getDateTimeNow());
                                        custcard1Migracion.setFLAG_PJP("R");
                                        custcard1Migracion.setSTATUS("M");
                                        custcard1Migracion.setLA(Double.toString(coordinate.getLatitude()));
                                        custcard1Migracion.setLG(Double.toString(coordinate.getLongitude()));
                                        custcard1Migracion.setFLAG_VISIT("Y");

                                        // Logging, reports and navigation follow only when the
                                        // card insert succeeds; a failed insert ends the flow.
                                        if (new FCustcard1DAOImpl(getContext()).insert(custcard1Migracion)) {
                                            EskaHelper.onLogGPS(getContext(), routesListObject.getCUSTNO());

                                            // The card is read back by the customer in App, which
                                            // the scan flow set to this same route customer, so
                                            // later screens see the record just inserted.
                                            App.setfCustcard1Model(new FCustcard1DAOImpl(getContext()).read(App.getfCustmstModel().getCUSTNO()));

                                            // Reporting is asynchronous; every following step runs
                                            // in onFinish, after the report has been created.
                                            new VisitHelper().createRptVisitAnHReport(getContext(), true, false, "N", "", coordinate, new OnFinishListener() {
                                                @Override
                                                public void onFinish() {
                                                    // More than one visit in the report marks the
                                                    // journey as not the first; a count of 0 or 1 passes
                                                    // true, so the first visit of the day is flagged.
                                                    if (new RptVisitAnHDAOImpl(getContext()).readCountVisit() > 1) {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), false);
                                                    } else {
                                                        new VisitHelper().createJourneyTVisitReport(getContext(), new FVisitDAOImpl(getContext()).read(), true);
                                                    }

                                                    // Pending transactions are sent before the QR
                                                    // transaction is recorded, so this scan's record is
                                                    // not part of this send.
                                                    new ServiceHelper().onSendTransaction();

                                                    InsertDataBarcode(routesListObject, qrcode, coordinate.getLatitude(), coordinate.getLongitude());

                                                    // With mandatory survey set to 1, FLAGCUST "8" leads
                                                    // to the low survey step when ST_VISIT is "S" or to
                                                    // the survey screen otherwise, FLAGCUST "9" leads to
                                                    // completing customer data, and any other flag opens
                                                    // the first menu. Any other setting always opens the
                                                    // first menu.
                                                    if (App.getNooMandatorySurvey() == 1) {
                                                        if (App.getfCustmstModel().getFLAGCUST().contentEquals("8")) {
                                                            if (routesListObject.getST_VISIT().contentEquals("S")) {
                                                                CustomerHelper.onLowSurveyNoo(getBaseActivity());
                                                            } else {
                                                                Intent intent = new Intent();
                                                                intent.setClass(getContext(), SurveyActivity.class);
                                                                intent.putExtra("fromTransaction", true);
                                                                startActivity(intent);
                                                            }
                                                        } else if (App.getfCustmstModel().getFLAGCUST().contentEquals("9")) {
                                                            CustomerHelper.onCompleteDataNoo(getBaseActivity());
                                                        } else {
                                                            startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                        }
                                                    } else {
                                                        startActivity(new Intent(getContext(), MenuHelper.onFirstMenu()));
                                                    }

                                                    // The progress dialog is dismissed at the end
                                                    // of this chain. Paths that stop earlier dismiss
                                                    // it too.
                                                    progressDialog.dismiss();
                                                }
                                            });
                                        } else {
                                            progressDialog.dismiss();
                                        }
                                    } else {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    progressDialog.dismiss();
                                }
                            }
                        });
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
     * Writes one QR transaction row for the visit, combining the route entry, the master record,
     * the scan fix and the photo and address fields.
     */
    private void InsertDataBarcode(RoutesListObject routesListObject, String qr, Double lat, Double lng){
        // Deviation stays 0 unless the master record has both latitude and longitude.
        double d = 0;
        FCustmstModel custmstModel = new FCustmstModel();
        custmstModel=new FCustmstDAOImpl(getContext()).read(routesListObject.getCUSTNO());

        if (!custmstModel.getLA().contentEquals("") && !custmstModel.getLG().contentEquals("")){
            // Distance between the master coordinates and the scan fix; the master strings must
            // parse as numbers here.
            d = CoordinateHelper.distance(Double.valueOf(custmstModel.getLA()), Double.valueOf(custmstModel.getLG()), lat, lng, 0.0D, 0.0D);
        }

        // FLAGNEW is "N" when the map table already pairs this customer with the scanned code and
        // "Y" otherwise; all other fields are filled the same way in both branches.
        if (new FMapQRDAOImpl(getContext()).isExist(routesListObject.getCUSTNO(), qrcode)) {
            FMapQRTrxModel fMapQRTrxModel = new FMapQRTrxModel();
            fMapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
            fMapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
            fMapQRTrxModel.setCUSTNO(routesListObject.getCUSTNO());
            fMapQRTrxModel.setCUSTNAME(routesListObject.getCUSTNAME());
            fMapQRTrxModel.setCUSTADD(custmstModel.getCUSTADD1());
            fMapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            fMapQRTrxModel.setQRCODE(qrcode);
            fMapQRTrxModel.setLA(Double.toString(lat));
            fMapQRTrxModel.setLG(Double.toString(lng));
            fMapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
            fMapQRTrxModel.setFLAGNEW("N");
            // address is the field cleared during setup; the value written is whatever it holds
            // when the visit is recorded.
            fMapQRTrxModel.setGOOGLE_ADDRESS(address);
            fMapQRTrxModel.setFOTO(photoName);
            fMapQRTrxModel.setFOTO_VISIT(photoNameVisit);

            // MLA and MLG keep the master coordinates as stored strings, next to DEVIASI, the
            // computed distance.
            fMapQRTrxModel.setMLA(custmstModel.getLA());
            fMapQRTrxModel.setMLG(custmstModel.getLG());
            fMapQRTrxModel.setDEVIASI(d);

            new FMapQRTrxDAOImpl(getContext()).insert(fMapQRTrxModel);
        } else {
            FMapQRTrxModel fMapQRTrxModel = new FMapQRTrxModel();
            fMapQRTrxModel.setKODECABANG(App.getfParamModel().getDISTID());
            fMapQRTrxModel.setSLSNO(App.getfParamModel().getSLSNO());
            fMapQRTrxModel.setCUSTNO(routesListObject.getCUSTNO());
            fMapQRTrxModel.setCUSTNAME(routesListObject.getCUSTNAME());
            fMapQRTrxModel.setCUSTADD(custmstModel.getCUSTADD1());
            fMapQRTrxModel.setTRANSDATE(App.getfParamModel().getTRANSDATE());
            fMapQRTrxModel.setQRCODE(qrcode);
            fMapQRTrxModel.setLA(Double.toString(lat));
            fMapQRTrxModel.setLG(Double.toString(lng));
            fMapQRTrxModel.setTIMESCAN(DateTimeHelper.getDateTimeNow());
            // The pair of this customer and this code was not found in the map table, so the row
            // is marked as new.
            fMapQRTrxModel.setFLAGNEW("Y");
            fMapQRTrxModel.setGOOGLE_ADDRESS(address);
            fMapQRTrxModel.setFOTO(photoName);
            fMapQRTrxModel.setFOTO_VISIT(photoNameVisit);

            fMapQRTrxModel.setMLA(custmstModel.getLA());
            fMapQRTrxModel.setMLG(custmstModel.getLG());
            fMapQRTrxModel.setDEVIASI(d);

            new FMapQRTrxDAOImpl(getContext()).insert(fMapQRTrxModel);
        }
    }

    /**
     * Each call flips isRotate and shows or hides the menu rows together with the dim background
     * view behind them.
     */
    private void toggleFabMode() {

        isRotate = !isRotate;
        if (isRotate) {
            // Directions are always offered; the other rows depend on settings and menus.
            linearDirection.setVisibility(View.VISIBLE);
            ViewAnimation.showIn(linearDirection);

            // The new customer row appears only when neither the regular NOO switch nor the NOO
            // menu switch is off.
            if(new MobileConfigDAOImpl(getContext()).isDeactiveNooReguler() || new MobileConfigDAOImpl(getContext()).isDeactiveNooMenu()){

            }else {
                linearNewCustomer.setVisibility(View.VISIBLE);
                ViewAnimation.showIn(linearNewCustomer);
            }

            // The survey row needs menu "M121" and an active NOO menu.
            if (new FMenuDAOImpl(getContext()).isExist("M121") && !new MobileConfigDAOImpl(getContext()).isDeactiveNooMenu()){
                linearNewCustomerSurvey.setVisibility(View.VISIBLE);
                ViewAnimation.showIn(linearNewCustomerSurvey);
            }

            if (isGiftOutside) {
                linearGift.setVisibility(View.VISIBLE);
                ViewAnimation.showIn(linearGift);
            }

            viewBack.setVisibility(View.VISIBLE);

        } else {
            ViewAnimation.showOut(linearDirection);

            // Collapsing checks the same conditions as expanding, so only rows that were shown are
            // animated out.
            if(new MobileConfigDAOImpl(getContext()).isDeactiveNooReguler() || new MobileConfigDAOImpl(getContext()).isDeactiveNooMenu()){

            }else {
                ViewAnimation.showOut(linearNewCustomer);
            }

            if (new FMenuDAOImpl(getContext()).isExist("M121") && !new MobileConfigDAOImpl(getContext()).isDeactiveNooMenu()){
                ViewAnimation.showOut(linearNewCustomerSurvey);
            }

            if (isGiftOutside) {
                ViewAnimation.showOut(linearGift);
            }

            // Hiding the background view ends the dimmed state along with the collapsed menu.
            viewBack.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClose() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Removing the callback stops deferred setup from running on a destroyed view; nulling
        // linearLoading pairs with the null check inside the runnable.
        handler.removeCallbacks(runnable);
        this.linearLoading=null;
        // visitFPA is null if the view is destroyed before onInstance has run, hence the check.
        if (this.visitFPA!=null)
            this.visitFPA.deattach();
    }

    /**
     * Called last in the deferred setup, after wiring; it adds nothing, so the loading overlay is
     * hidden right after onComponentController.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * Only defers to the base class; nothing here reloads the pager when the user returns from a
     * visit.
     */
    @Override
    public void onResume() {
        super.onResume();
    }
}
