package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstSuggestDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.Enum.NOOPageEnum;
import com.solbetra.eskamobile.Fragment.Customer.CustomerAddOutletDocumentFragment;
import com.solbetra.eskamobile.Fragment.Customer.CustomerAddOutletInfoFragment;
import com.solbetra.eskamobile.Fragment.Customer.CustomerAddOutletRouteFragment;
import com.solbetra.eskamobile.Fragment.Customer.CustomerAddOutletShipToFragment;
import com.solbetra.eskamobile.Fragment.Customer.CustomerAddOwnerInfoFragment;
import com.solbetra.eskamobile.Fragment.Customer.CustomerAddPersonInChargeInfoFragment;
import com.solbetra.eskamobile.Fragment.Customer.LoadingFragment;
import com.solbetra.eskamobile.R;
import java.util.ArrayList;
import me.pete.skywardlibrary.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/*
 * Multi-step customer form: builds the list of step fragments, wires the app bar,
 * the back and next buttons and the progress dots, and moves between steps.
 */
public class CustomerAddActivity extends BaseActivity {
    private ArrayList<Fragment> fragments;
    private ArrayList<NOOPageEnum> nooPageEnums;
    private CustomerAddOutletInfoFragment customerAddOutletInfoFragment;
    private FCustmstDAOImpl fCustmstDAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    private FRuteDAOImpl fRuteDAOImpl;
    private boolean isSuggest;
    private int maxHp;
    
    private SkyAppBar skyAppBar;
    private ImageView imgBack, imgNext;
    private SkyTextView txtBack, txtNext;
    private int current_step = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.new_activity_customeradd);
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new LoadingFragment()).commit();
        // Setup runs on the main thread about 100 ms after onCreate returns, so the loading
        // fragment is on screen while the step list is built from config.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                onInstance();
                onComponent();
                onComponentController();
                onFillLayout();
            }
        }, 100);
    }

    @Override
    public void onInstance() {
        fragments = new ArrayList<>();
        nooPageEnums = new ArrayList<>();

        // Survey page flags apply only to a new NOO survey that is not being edited and whose
        // FLAGCUST is empty. Every other case uses the regular page flags. The same test is
        // repeated for each page below.
        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPageOutlet()) {
                // Pages are appended in a fixed order, and fragments and nooPageEnums are filled
                // together. Index i of both is step i + 1, since current_step is 1-based.
                fragments.add(new CustomerAddOutletInfoFragment());
                nooPageEnums.add(NOOPageEnum.OUTLET);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageOutlet()) {
            fragments.add(new CustomerAddOutletInfoFragment());
            nooPageEnums.add(NOOPageEnum.OUTLET);
        }

        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPageOwner()) {
                fragments.add(new CustomerAddOwnerInfoFragment());
                nooPageEnums.add(NOOPageEnum.OWNER);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageOwner()) {
            fragments.add(new CustomerAddOwnerInfoFragment());
            nooPageEnums.add(NOOPageEnum.OWNER);
        }

        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPagePersonInCharge()) {
                fragments.add(new CustomerAddPersonInChargeInfoFragment());
                nooPageEnums.add(NOOPageEnum.PERSON_IN_CHARGE);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPagePersonInCharge()) {
            fragments.add(new CustomerAddPersonInChargeInfoFragment());
            nooPageEnums.add(NOOPageEnum.PERSON_IN_CHARGE);
        }

        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPageDocument()) {
                fragments.add(new CustomerAddOutletDocumentFragment());
                nooPageEnums.add(NOOPageEnum.DOCUMENT);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageDocument()) {
            fragments.add(new CustomerAddOutletDocumentFragment());
            nooPageEnums.add(NOOPageEnum.DOCUMENT);
        }

        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPageRoute()) {
                fragments.add(new CustomerAddOutletRouteFragment());
                nooPageEnums.add(NOOPageEnum.ROUTE);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageRoute()) {
            fragments.add(new CustomerAddOutletRouteFragment());
            nooPageEnums.add(NOOPageEnum.ROUTE);
        }

        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            // The ship-to page is left out whenever a customer is being edited, in both the survey
            // and the regular case.
            if (new MobileConfigDAOImpl(this).isNooSurveyPageShipTO() && !App.isNowEditCustomer()) {
                fragments.add(new CustomerAddOutletShipToFragment());
                nooPageEnums.add(NOOPageEnum.SHIPTO);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageShipTO() && !App.isNowEditCustomer()) {
            fragments.add(new CustomerAddOutletShipToFragment());
            nooPageEnums.add(NOOPageEnum.SHIPTO);
        }

        this.customerAddOutletInfoFragment = new CustomerAddOutletInfoFragment();
        this.fCustmstDAOImpl = new FCustmstDAOImpl(this);
        this.fParamDAOImpl = new FParamDAOImpl(this);
        this.fRuteDAOImpl = new FRuteDAOImpl(this);
        this.isSuggest = new MobileConfigDAOImpl(getContext()).isNOOSuggest();
        this.maxHp = new MobileConfigDAOImpl(this).getNooMaxHP();
        // The shared salesman list is reset to empty each time this form is built.
        App.setCustomerSalesmans(new ArrayList<>());
    }

    @Override
    public void onComponent() {
        this.skyAppBar = findViewById(R.id.skyAppBar);
        this.imgBack = findViewById(R.id.imgBack);
        this.imgNext = findViewById(R.id.imgNext);
        this.txtBack = findViewById(R.id.txtBack);
        this.txtNext = findViewById(R.id.txtNext);
    }

    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        // With a single page the first step is also the last, so the button reads as save from the
        // start. nextStep then saves on the first valid press.
        if (nooPageEnums.size() == 1) {
            txtNext.setText(getTranslation(R.string.save_caps));
        }
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CustomerAddActivity.this.onClose();
            }
        });

        // Step 1 is shown with the separate outlet info instance created in onInstance, not the
        // one held in fragments.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, customerAddOutletInfoFragment).commit();
        // Back stays hidden at step 1 and becomes visible once nextStep advances.
        findViewById(R.id.lyt_back).setVisibility(View.INVISIBLE);
        findViewById(R.id.lyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                backStep(current_step);
                bottomProgressDots(current_step);
            }
        });
        findViewById(R.id.lyt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onValidate(current_step)) {
                    // With suggestions on, the customer is checked by name, first address line and
                    // first phone on every next press. A match stops the move with a warning and
                    // leaves the step unchanged.
                    if (isSuggest) {
                        FCustmstSuggestDAOImpl fCustmstSuggestDAOImpl = new FCustmstSuggestDAOImpl(getContext());
                        if (fCustmstSuggestDAOImpl.exists(App.getfCustmstModel().getCUSTNAME(), App.getfCustmstModel().getCUSTADD1(), App.getfCustmstModel().getCPHONE1())) {
                            SkyToast.warning(CustomerAddActivity.this, "Customer already in data.", 1).show();
                        } else {
                            nextStep(current_step);
                            bottomProgressDots(current_step);
                        }
                    } else {
                        nextStep(current_step);
                        bottomProgressDots(current_step);
                    }
                }
            }
        });
        bottomProgressDots(current_step);
    }

    /**
     * The parameter shadows the field and is passed the field's value. The field is written back
     * only when the step advances.
     */
    public void nextStep(int current_step) {
        // Pressing next on the last step saves instead of advancing. For example, with 3 pages,
        // step 3 calls onSave.
        if (current_step == fragments.size()) {
            onSave();
        } else {
            if (current_step < fragments.size()) {
                current_step += 1;
                this.current_step = current_step;
                // The step is 1-based, so moving from step 2 to step 3 shows fragments.get(2).
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragments.get(this.current_step - 1)).commit();
                findViewById(R.id.lyt_back).setVisibility(View.VISIBLE);
            }
            // On arriving at the last step, the next arrow is hidden and the label turns to save,
            // so the next press goes to onSave.
            if (current_step == fragments.size()) {
                imgNext.setVisibility(View.INVISIBLE);
                txtNext.setText(getTranslation(R.string.save_caps));
            }
        }
    }

}
