/*
 * Lists customers from the local store with search and paging, opens a customer's detail screen,
 * and starts the flow that adds a new customer. Setup waits 500 ms behind a loading view, then
 * runs onInstance, onComponent, onComponentController and onFillLayout in that order. keyword is
 * shared by the search box, onFillLayout and the load-more callback, so every page read uses the
 * current filter. Adding goes from the app bar's right icon through visit and menu checks to
 * onCreateCustomer, which sets App.setNooSurvey, gets a location and hands off to
 * CustomerHelper.onAdd; a saved customer triggers a Rest run and a list reload.
 */
package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Adapter.CustomerAdapter;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Core.Rest;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FMenuDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FVisitDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Helper.CustomerHelper;
import com.solbetra.eskamobile.Listener.OnItemClickListener;
import com.solbetra.eskamobile.Listener.OnLoadMoreListener;
import com.solbetra.eskamobile.Model.FVisitModel;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.R;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;
import me.pete.ocarinalibrary.listener.OnGetCoordinateListener;
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;

public class CustomerActivity extends BaseActivity {

    /**
     * Current search text, empty until the user types; it is passed to readCustomerList on every
     * page read.
     */
    private String keyword;
    /**
     * Set while an add flow is open, so repeated taps on the add icon start only one flow; the
     * result callbacks clear it.
     */
    private boolean isAdd;

    private SkyAppBar skyAppBar;
    private RecyclerView recyclerView;

    /**
     * Backing list shared with the adapter; it is changed in place and must not be replaced by a
     * new list.
     */
    private ArrayList<CustomerListObject> customerListObjects;
    private ArrayList<CustomerListObject> customerListObjectsSourceModels;

    private FCustmstDAOImpl fCustmstDAOImpl;

    private CustomerAdapter customerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customer);

        // The loading view stays visible until the delayed task below has built the screen and
        // read the first page.
        final LinearLayout linearLoading = (LinearLayout) findViewById(R.id.linearLoading);
        linearLoading.setVisibility(View.VISIBLE);
        // Every field and view reference stays unset until this task runs 500 ms after onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
                linearLoading.setVisibility(View.GONE);
            }
        }, 500);
    }

    @Override
    public void onInstance() {
        keyword = "";
        isAdd = false;
        customerListObjects = new ArrayList<>();
        customerListObjectsSourceModels = new ArrayList<>();
        fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
        customerAdapter = new CustomerAdapter(this, customerListObjects);
    }

    @Override
    public void onComponent() {
        skyAppBar = (SkyAppBar) findViewById(R.id.skyAppBar);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
        // The add icon is hidden when the stored config turns off the NOO menu.
        if (mobileConfigDAOImpl.isDeactiveNooMenu()) {
            skyAppBar.setVisibliltyRightIcon(false);
        }
    }

    @Override
    public void onComponentController() {

        // SkyAppBar Controller
        {
            skyAppBar.setTitle(getTranslation(R.string.customer));
            skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClose();
                }
            });

            MobileConfigDAOImpl mobileConfigDAOImpl = new MobileConfigDAOImpl(getContext());
            if (mobileConfigDAOImpl.isDeactiveNooMenu()) {
                skyAppBar.setVisibliltyRightIcon(false);
            }
            skyAppBar.setOnRightIconClick(new View.OnClickListener() {
                @Override
                public void onClick(View v) {


                    // Adding is allowed only while the current visit has a non-empty TMGO and an
                    // empty TMBCK; otherwise an information dialog is shown whose OK button does
                    // nothing further.
                    FVisitModel fVisitModel = new FVisitDAOImpl(getContext()).read();
                    if (!fVisitModel.getTMGO().contentEquals("") && fVisitModel.getTMBCK().contentEquals("")) {
                        FMenuDAOImpl fMenuDAOImpl = new FMenuDAOImpl(getContext());
                        // The presence of menu M121 makes the survey type of new customer
                        // available.
                        boolean isNooSurvey = fMenuDAOImpl.isExist("M121");

                        // When the survey menu exists and the regular type is not turned off, the
                        // user picks the type here and the choice is stored through
                        // App.setNooSurvey before onCreateCustomer(true), which then skips its own
                        // choice. In the other cases onCreateCustomer(false) decides the type.
                        if (isNooSurvey && !new MobileConfigDAOImpl(getContext()).isDeactiveNooReguler()) {
                            new MaterialDialog.Builder(getContext())
                                    .title(getTranslation(R.string.confirmation))
                                    .cancelable(false)
                                    .content(getTranslation(R.string.message_customerchoosetype))
                                    .positiveText(getTranslation(R.string.customer))
                                    .negativeText(getTranslation(R.string.customersurvey))
                                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            App.setNooSurvey(false);
                                            onCreateCustomer(true);
                                        }
                                    })
                                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                                        @Override
                                        public void onClick(MaterialDialog dialog, DialogAction which) {
                                            App.setNooSurvey(true);
                                            onCreateCustomer(true);
                                        }
                                    })
                                    .show();
                        } else {
                            onCreateCustomer(false);
                        }
                    } else {
                        new MaterialDialog.Builder(getContext())
                                .title(getTranslation(R.string.information))
                                .cancelable(false)
                                .content(getTranslation(R.string.message_cantnoofullday))
                                .positiveText(getTranslation(R.string.ok))
                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                    @Override
                                    public void onClick(MaterialDialog dialog, DialogAction which) {

                                    }
                                })
                                .show();
                    }
                }
            });

            skyAppBar.setSearchTextWatcher(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Each text change resets the list to the first page filtered by the new
                    // keyword.
                    keyword = s.toString();
                    onFillLayout();
                }
            });
        }

        // RecyclerView Controller
        {
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            recyclerView.setAdapter(customerAdapter);
            customerAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
                @Override
                public void onLoadMore() {
                    // Posting moves the read and notifyDataChanged to a later main-thread turn,
                    // outside the adapter's callback.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            int limitCount = 30;
                            // The offset is the number of rows already shown: after a first page
                            // of 30 the next read asks for offset 30, limit 30. An empty page
                            // stops further load-more calls until onFillLayout turns paging back
                            // on.
                            int offsetCount = customerListObjects.size();
                            customerListObjectsSourceModels = fCustmstDAOImpl.readCustomerList(keyword, offsetCount, limitCount);
                            if (customerListObjectsSourceModels.size() > 0) {
                                customerListObjects.addAll(customerListObjectsSourceModels);
                                customerAdapter.notifyDataChanged();
                            } else {
                                customerAdapter.setMoreDataAvailable(false);
                            }
                        }
                    });
                }
            });
            customerAdapter.setOnItemClickListener(new OnItemClickListener<CustomerListObject>() {
                @Override
                public void onItemClick(View view, CustomerListObject data, int position) {
                    // The full customer record is read by the row's CUSTNO and stored through
                    // App.setfCustmstModel before the detail screen opens; nothing is put on the
                    // intent itself.
                    FCustmstDAOImpl fCustmstDAOImpl = new FCustmstDAOImpl(getContext());
                    App.setfCustmstModel(fCustmstDAOImpl.read(data.getCUSTNO()));
                    startActivityWithTransition(new Intent(getContext(), CustomerDetailActivity.class));
                }
            });
        }
    }

    @Override
    public void onFillLayout() {
        // Clearing first makes customerListObjects.size() zero, so the read below starts at offset
        // 0 with the current keyword.
        customerListObjects.clear();
        customerAdapter.setMoreDataAvailable(true);

        int limitCount = 30;

        customerListObjectsSourceModels = fCustmstDAOImpl.readCustomerList(keyword, customerListObjects.size(), limitCount);
        customerListObjects.addAll(customerListObjectsSourceModels);

        customerAdapter.notifyDataChanged();
    }

    /**
     * Starts adding a new customer. isChosen is true when the user already picked the type in the
     * dialog, so the value set there through App.setNooSurvey is kept.
     */
    private void onCreateCustomer(boolean isChosen) {
        try {
            if (!isAdd) {
                isAdd = true;
                App.setNowEditCustomer(false);

                if (!isChosen) {
                    FMenuDAOImpl fMenuDAOImpl = new FMenuDAOImpl(getContext());
                    boolean isNooSurvey = fMenuDAOImpl.isExist("M121");
                    // Without a dialog choice, the survey type is used only when menu M121 exists
                    // and the regular type is turned off. For example, M121 present with the
                    // regular type off gives true, while M121 absent gives false whatever the
                    // config says.
                    if (isNooSurvey && new MobileConfigDAOImpl(getContext()).isDeactiveNooReguler()) {
                        App.setNooSurvey(true);
                    } else {
                        App.setNooSurvey(false);
                    }
                }

                // The location arrives through a callback, and its latitude and longitude go to
                // CustomerHelper.onAdd, whose result callbacks end the add flow.
                App.getCoordinate(new OnGetCoordinateListener() {
                    @Override
                    public void onLocation(CoordinateHelper.Coordinate coordinate) {
                        CustomerHelper.onAdd(getBaseActivity(), coordinate.getLatitude(), coordinate.getLongitude(), new BaseActivity.OnActivityResult() {
                            @Override
                            public void onResultOk(Intent data) {
                                // After a saved customer the NOO channel is run through Rest,
                                // isAdd is cleared so the icon works again, and the list is
                                // reloaded from the first page.
                                App.getRest().run(getContext(), Rest.Channel.NOO);
                                isAdd = false;
                                onFillLayout();
                            }

                            @Override
                            public void onResultCancel(Intent data) {
                                isAdd = false;
                            }
                        });
                    }
                });
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onClose() {
        finish();
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Camera, call, back and home key presses are consumed by returning true, so only the left
        // icon closes this screen; other keys are left unhandled.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        }
        return false;
    }
}
