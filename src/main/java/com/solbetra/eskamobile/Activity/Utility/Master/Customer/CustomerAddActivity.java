/*
 * Runs a multi-step customer entry flow. onCreate shows a loading placeholder, then builds the
 * step list from mobile configuration, binds the controls and shows the first step. Each Next
 * press runs the validator for the current page type, may block a duplicate found in the suggest
 * table, and then moves on. On the last step onSave checks the route and delivery fields, asks for
 * confirmation, sets flag fields, and then either updates the existing record or inserts one
 * record per team salesman. current_step is the one piece of navigation state; nextStep, backStep
 * and the dot indicator all read it, and closing removes photos for a customer number with no
 * stored record.
 */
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
import com.rensatia.core.system.library.skyward.palette.SkyAppBar;
import me.pete.skywardlibrary.palette.SkyTextView;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;
import android.widget.Toast;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import java.io.File;
import java.math.BigDecimal;
import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import android.graphics.PorterDuff;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Model.ParameterModel;
import com.solbetra.eskamobile.DAOImpl.FKabupatenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKecamatanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKelurahanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProvinsiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import android.view.KeyEvent;
import java.util.List;

/*
 * Multi-step customer form: builds the list of step fragments, wires the app bar,
 * the back and next buttons and the progress dots, and moves between steps.
 *
 * Step-by-step screen for entering a customer. Steps are numbered from 1, and step n shows
 * fragments[n-1] and is checked against nooPageEnums[n-1].
 *
 * Screen for adding or editing a customer. Saving validates the required form fields,
 * asks for confirmation, and stores the customer record, its price and route data,
 * and any copied images.
 *
 * Screen for adding or editing a customer. Validation reads the customer from the shared
 * App.getfCustmstModel() and the session values from App.getfParamModel(), not from fields of this
 * activity. App.isNowEditCustomer() tells add mode from edit mode.
 *
 * Screen for adding or editing a customer record. onValidatePersonInCharge reads the shared
 * customer and parameter models held by App rather than view state, so those models must be filled
 * in from the form before it is called.
 *
 * Screen for adding a customer: validation of the document fields, removing the
 * photos taken for a customer, and the handling of closing the screen and key presses.
 */
public class CustomerAddActivity extends BaseActivity {
    /**
     * Ordered step screens: index i holds step i+1. Only onInstance fills it, in step with
     * nooPageEnums. Adding a step to one list but not the other would make onValidate run the
     * wrong validator or read past the end.
     */
    private ArrayList<Fragment> fragments;
    /**
     * Page type for the fragment at the same index. onValidate picks a validator from it, and a
     * size of 1 makes onComponentController show the save label on Next from the start.
     */
    private ArrayList<NOOPageEnum> nooPageEnums;
    /**
     * Fallback outlet info instance, shown only when fragments is empty. It is in neither list, so
     * nextStep and backStep never reach it by index.
     */
    private CustomerAddOutletInfoFragment customerAddOutletInfoFragment;
    //DAO
    private FCustmstDAOImpl fCustmstDAOImpl;
    /**
     * Used only by onCreateCustomer to write the incremented DUMMYNO through updateDummyno; the
     * follow-up steps there depend on that call returning true.
     */
    private FParamDAOImpl fParamDAOImpl;
    /**
     * Shared route DAO: onCreateCustomer inserts a new route row through it, and onSave updates
     * the stored row through it when an existing dummy customer is edited.
     */
    private FRuteDAOImpl fRuteDAOImpl;
    /**
     * Read once in onInstance. When true, every Next press that passes validation is checked
     * against FCustmstSuggestDAOImpl on name, first address line and first phone, and a match
     * keeps the user on the current step.
     */
    private boolean isSuggest;
    /**
     * Upper bound on CPHONE1 length, in characters. Zero or a negative value means no limit.
     * A value of zero or below turns off the mobile number length check in
     * onValidatePersonInCharge. Zero is the field's default until something assigns it.
     */
    private int maxHp;
    
    /**
     * App bar whose left icon is the visible way to leave the screen without saving, since
     * onKeyDown consumes the back key.
     */
    private SkyAppBar skyAppBar;
    /**
     * The step methods change imgNext: nextStep hides it on arrival at the last step, and backStep
     * shows it again. For the back control, the lyt_back container is toggled rather than imgBack.
     */
    private ImageView imgBack, imgNext;
    /**
     * txtNext switches between the translated next label and the save label as the user moves
     * between the last step and earlier ones.
     */
    private SkyTextView txtBack, txtNext;
    /**
     * 1-based number of the visible step. It starts at 1 and only nextStep and backStep change it,
     * which keeps it within 1..fragments.size() whenever fragments is not empty.
     */
    private int current_step = 1;

    /**
     * Shows a placeholder at once and moves all setup into a delayed callback on the same thread.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must provide the fragment container, lyt_back, lyt_next, layoutDots and every
        // view looked up in onComponent.
        setContentView(R.layout.new_activity_customeradd);
        // LoadingFragment holds the container until onComponentController replaces it with the
        // first step.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, new LoadingFragment()).commit();
        // Posting with a 100 ms delay lets onCreate return first, so the loading view can be drawn
        // before the configuration and database reads in the setup run on this same thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // The order matters: onInstance builds the lists, DAOs and flags, onComponent
                // binds the views, and onComponentController then uses both. Swapping them would
                // reach null fields.
                onInstance();
                onComponent();
                onComponentController();
                // Called last; it is empty here, so it only keeps the setup sequence complete.
                onFillLayout();
            }
        }, 100);
    }

    /**
     * Builds the step list in a fixed order: outlet, owner, person in charge, document, route,
     * ship-to. The first type switched on becomes step 1. For each type a survey condition chooses
     * between the survey page switch and the regular page switch, so the same screen can show a
     * different set of steps per mode.
     */
    @Override
    public void onInstance() {
        // Both lists start empty here, so a step is present only if one of the blocks below adds
        // it.
        fragments = new ArrayList<>();
        nooPageEnums = new ArrayList<>();

        // Survey condition: isNooSurvey() is true, isEditSurveyNoo() is false and FLAGCUST is
        // empty. Only then does the survey switch decide. Example: a survey whose customer already
        // has FLAGCUST '1' fails the condition and uses isNooPageOutlet instead.
        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            // A new MobileConfigDAOImpl is created for every lookup in this method. Each call here
            // answers one switch, and a false answer leaves this page type out entirely.
            if (new MobileConfigDAOImpl(this).isNooSurveyPageOutlet()) {
                fragments.add(new CustomerAddOutletInfoFragment());
                nooPageEnums.add(NOOPageEnum.OUTLET);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageOutlet()) {
            fragments.add(new CustomerAddOutletInfoFragment());
            nooPageEnums.add(NOOPageEnum.OUTLET);
        }

        // The owner step is added after the outlet step, so with both on the owner page is step 2;
        // with the outlet off it becomes step 1.
        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPageOwner()) {
                fragments.add(new CustomerAddOwnerInfoFragment());
                nooPageEnums.add(NOOPageEnum.OWNER);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageOwner()) {
            fragments.add(new CustomerAddOwnerInfoFragment());
            nooPageEnums.add(NOOPageEnum.OWNER);
        }

        // Person-in-charge step. Its validator onValidatePersonInCharge is chosen through the
        // PERSON_IN_CHARGE entry added alongside it.
        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPagePersonInCharge()) {
                fragments.add(new CustomerAddPersonInChargeInfoFragment());
                nooPageEnums.add(NOOPageEnum.PERSON_IN_CHARGE);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPagePersonInCharge()) {
            fragments.add(new CustomerAddPersonInChargeInfoFragment());
            nooPageEnums.add(NOOPageEnum.PERSON_IN_CHARGE);
        }

        // Document step, checked by onValidateDocument through the DOCUMENT entry.
        if (App.isNooSurvey() && !App.isEditSurveyNoo() && App.getfCustmstModel().getFLAGCUST().contentEquals("")) {
            if (new MobileConfigDAOImpl(this).isNooSurveyPageDocument()) {
                fragments.add(new CustomerAddOutletDocumentFragment());
                nooPageEnums.add(NOOPageEnum.DOCUMENT);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageDocument()) {
            fragments.add(new CustomerAddOutletDocumentFragment());
            nooPageEnums.add(NOOPageEnum.DOCUMENT);
        }

        // Route step. onValidate has no branch for ROUTE, so this step always passes its check and
        // the route fields are checked in onSave instead.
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
            // The ship-to step also needs App.isNowEditCustomer() to be false, in both branches,
            // so editing an existing customer never shows it.
            if (new MobileConfigDAOImpl(this).isNooSurveyPageShipTO() && !App.isNowEditCustomer()) {
                fragments.add(new CustomerAddOutletShipToFragment());
                nooPageEnums.add(NOOPageEnum.SHIPTO);
            }
        } else if (new MobileConfigDAOImpl(this).isNooPageShipTO() && !App.isNowEditCustomer()) {
            fragments.add(new CustomerAddOutletShipToFragment());
            nooPageEnums.add(NOOPageEnum.SHIPTO);
        }

        // Created even when fragments is not empty; onComponentController shows it only if no step
        // was configured.
        this.customerAddOutletInfoFragment = new CustomerAddOutletInfoFragment();
        this.fCustmstDAOImpl = new FCustmstDAOImpl(this);
        this.fParamDAOImpl = new FParamDAOImpl(this);
        this.fRuteDAOImpl = new FRuteDAOImpl(this);
        // Fixed for the lifetime of the screen; changing the configuration while the screen is
        // open has no effect until it is reopened.
        this.isSuggest = new MobileConfigDAOImpl(getContext()).isNOOSuggest();
        // Read once. A value of zero or below turns off every mobile-number length check in
        // onValidateOutlet, onValidateOwner and onValidatePersonInCharge.
        this.maxHp = new MobileConfigDAOImpl(this).getNooMaxHP();
        // Clears the shared salesman list at start. Entries added to it afterwards make onSave
        // insert one record per entry; if it stays empty, onSave inserts a single record with
        // session origin values.
        App.setCustomerSalesmans(new ArrayList<>());
    }

    /**
     * Binds the views that onComponentController, nextStep and backStep change. It must run before
     * them, or those fields stay null.
     */
    @Override
    public void onComponent() {
        this.skyAppBar = findViewById(R.id.skyAppBar);
        this.imgBack = findViewById(R.id.imgBack);
        this.imgNext = findViewById(R.id.imgNext);
        this.txtBack = findViewById(R.id.txtBack);
        this.txtNext = findViewById(R.id.txtNext);
    }

    /**
     * Sets the labels, wires the close, back and next actions, shows the first step and draws the
     * dots. The next action is where validation, the duplicate check and the move to the next step
     * are chained.
     */
    @Override
    public void onComponentController() {
        skyAppBar.setTitle(getTranslation(R.string.customer));
        txtBack.setText(getTranslation(R.string.back));
        txtNext.setText(getTranslation(R.string.next));
        // With exactly one step the first Next press goes straight to onSave, because current_step
        // 1 equals fragments.size() 1. The save label is therefore set here, since nextStep would
        // never get to change it.
        if (nooPageEnums.size() == 1) {
            txtNext.setText(getTranslation(R.string.save_caps));
        }
        // The left icon calls onClose, which removes photos of an unsaved entry before finishing.
        skyAppBar.setOnLeftIconClick(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The qualified this reaches the activity from inside the anonymous listener.
                CustomerAddActivity.this.onClose();
            }
        });

        // Step 1 is shown with the first instance held in fragments, or with the separate outlet
        // info instance created in onInstance when fragments is empty.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragments.isEmpty() ? customerAddOutletInfoFragment : fragments.get(0)).commit();
        // Step 1 has nothing before it, so the back control starts hidden; nextStep makes it
        // visible.
        findViewById(R.id.lyt_back).setVisibility(View.INVISIBLE);
        // Back needs no validation, so the user can leave a step with incomplete fields.
        findViewById(R.id.lyt_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // backStep updates current_step before bottomProgressDots reads it, so the
                // highlighted dot follows the new step.
                backStep(current_step);
                bottomProgressDots(current_step);
            }
        });
        // Next validates first, may check for duplicates, then moves on or saves.
        findViewById(R.id.lyt_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A failing validator has already shown its own toast; returning false leaves the
                // step and the dots unchanged.
                if (onValidate(current_step)) {
                    // The duplicate check runs after every step that validates, not only the last
                    // one, so a match can stop progress on any step.
                    if (isSuggest) {
                        FCustmstSuggestDAOImpl fCustmstSuggestDAOImpl = new FCustmstSuggestDAOImpl(getContext());
                        // The three values are read from the shared customer model, so they hold
                        // whatever the step fragments have stored in it up to this point.
                        if (fCustmstSuggestDAOImpl.exists(App.getfCustmstModel().getCUSTNAME(), App.getfCustmstModel().getCUSTADD1(), App.getfCustmstModel().getCPHONE1())) {
                            SkyToast.warning(CustomerAddActivity.this, "Customer already in data.", Toast.LENGTH_LONG).show();
                        } else {
                            // nextStep writes the new step back to the field, so
                            // bottomProgressDots on the next line highlights the step just shown.
                            nextStep(current_step);
                            bottomProgressDots(current_step);
                        }
                    } else {
                        // Without the suggest check a valid step moves on at once.
                        nextStep(current_step);
                        bottomProgressDots(current_step);
                    }
                }
            }
        });
        // Draws the starting dots with the first one highlighted.
        bottomProgressDots(current_step);
    }

    /**
     * Moves forward one step, or saves when already on the last step. The parameter shadows the
     * field and is copied back after incrementing. Example with three steps: from 1 it shows
     * fragments[1] and sets current_step to 2; from 2 it shows fragments[2], sets 3 and turns Next
     * into the save label; from 3 it calls onSave.
     */
    public void nextStep(int current_step) {
        // On the last step current_step stays as it is, so if onSave stops on a missing field, the
        // user is still on that step.
        if (current_step == fragments.size()) {
            onSave();
        } else {
            // Guards against moving past the end; when fragments is empty, neither branch acts.
            if (current_step < fragments.size()) {
                // Increments the local copy, which the last-step test below reads.
                current_step += 1;
                this.current_step = current_step;
                // replace swaps in the fragment object held at that index, and the same object is
                // used again on each visit to the step.
                getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragments.get(this.current_step - 1)).commit();
                // Any step after the first can go back, so the back control is shown on every
                // forward move.
                findViewById(R.id.lyt_back).setVisibility(View.VISIBLE);
            }
            // Tested with the incremented value, so arriving at the last step hides the arrow and
            // shows the save label right away.
            if (current_step == fragments.size()) {
                imgNext.setVisibility(View.INVISIBLE);
                // The label now tells the user that the next press will save.
                txtNext.setText(getTranslation(R.string.save_caps));
            }
        }
    }


    /**
     * Inserts the shared customer model as a new record. Only when the insert returns true does it
     * raise DUMMYNO, possibly add a route row and a price row, run both backups and show a success
     * dialog. If the insert returns false, the method returns with nothing else written and no
     * message.
     */
    private void onCreateCustomer() {
        // In team mode onSave calls this once per salesman entry, and each call inserts the model
        // as it is set at that moment.
        if (fCustmstDAOImpl.insert(App.getfCustmstModel())) {
            // Set right after the insert, before the follow-up writes, so the caller receives
            // RESULT_OK once the customer row exists.
            setResult(RESULT_OK);
            // DUMMYNO is parsed as an int, so a non-numeric stored value throws
            // NumberFormatException here. Example: a stored '41' sends '42' to updateDummyno. The
            // route row below is written only if this update returns true.
            if (fParamDAOImpl.updateDummyno(String.valueOf(Integer.parseInt(new ParameterDAOImpl(this).read("DUMMYNO").getVALUE()) + 1))) {
                // The same counter is also written to the ParameterDAOImpl row named DUMMYNO.
                ParameterModel parameterModel = new ParameterModel();
                parameterModel.setPARAMETER("DUMMYNO");
                parameterModel.setVALUE(String.valueOf(Integer.parseInt(new ParameterDAOImpl(this).read("DUMMYNO").getVALUE()) + 1));
                // The value is read afresh and raised by one, not reused from the call above, so
                // the row ends one higher than the value read just before this update.
                new ParameterDAOImpl(this).update(parameterModel);
                // A new dummy customer gets its own route entry
                if (App.getfParamModel().getFLAG_NOOTRX().contentEquals("Y") && App.getfCustmstModel().getCUSTNO().startsWith("D")) {
                    // A fresh route row. Every field is set below from the session or from the
                    // customer model.
                    FRuteModel fRuteModel = new FRuteModel();
                    // With route setting 'D', NORUTEGENERATE is the value from
                    // readLastNoruteRoute() as a decimal string. Any other setting uses DUMMYNO,
                    // read after the update above, which is the new value once that update has
                    // been applied.
                    if (new MobileConfigDAOImpl(CustomerAddActivity.this).getRouteSalesman().contentEquals("D")) {
                        fRuteModel.setNORUTEGENERATE(Integer.toString(new FRuteDAOImpl(CustomerAddActivity.this).readLastNoruteRoute()));
                    } else {
                        // Reads the parameter row just written, not the number held before this
                        // method ran.
                        fRuteModel.setNORUTEGENERATE(new ParameterDAOImpl(CustomerAddActivity.this).read("DUMMYNO").getVALUE());
                    }
                    // ParameterHelper.getNorute derives NORUTE from NORUTEGENERATE, so
                    // NORUTEGENERATE has to be set first.
                    fRuteModel.setNORUTE(ParameterHelper.getNorute(getContext(), fRuteModel.getNORUTEGENERATE()));
                    // Links the route row to the customer that was just inserted.
                    fRuteModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    // Every route row built here gets FLAG 'R'; the edit path in onSave sets the
                    // same value.
                    fRuteModel.setFLAG("R");
                    // New rows start with an empty ST_VISIT, AMOUNT 0 and JMLVISIT 1.
                    fRuteModel.setST_VISIT("");
                    fRuteModel.setAMOUNT(0.00);
                    fRuteModel.setJMLVISIT(1.00);
                    // TP comes from the session's SLSTP.
                    fRuteModel.setTP(App.getfParamModel().getSLSTP());
                    // LAMS3, LPROMOSI and LPIUTANG all start as the string '0'.
                    fRuteModel.setLAMS3("0");
                    fRuteModel.setLPROMOSI("0");
                    fRuteModel.setLPIUTANG("0");

                    // M1..M4 follow POLAWK1..POLAWK4: exactly 'Y' gives 'Y', and anything else,
                    // including an empty string, gives 'T'.
                    if (App.getfCustmstModel().getPOLAWK1().contentEquals("Y"))
                        fRuteModel.setM1("Y");
                    else
                        fRuteModel.setM1("T");

                    if (App.getfCustmstModel().getPOLAWK2().contentEquals("Y"))
                        fRuteModel.setM2("Y");
                    else
                        fRuteModel.setM2("T");

                    if (App.getfCustmstModel().getPOLAWK3().contentEquals("Y"))
                        fRuteModel.setM3("Y");
                    else
                        fRuteModel.setM3("T");

                    if (App.getfCustmstModel().getPOLAWK4().contentEquals("Y"))
                        fRuteModel.setM4("Y");
                    else
                        fRuteModel.setM4("T");

                    // H1..H7 are 'Y' when DAYCODE contains that digit anywhere in the string.
                    // Example: DAYCODE '135' sets H1, H3 and H5 to 'Y' and the other four to 'T'.
                    if (App.getfCustmstModel().getDAYCODE().contains("1"))
                        fRuteModel.setH1("Y");
                    else
                        fRuteModel.setH1("T");

                    if (App.getfCustmstModel().getDAYCODE().contains("2"))
                        fRuteModel.setH2("Y");
                    else
                        fRuteModel.setH2("T");

                    if (App.getfCustmstModel().getDAYCODE().contains("3"))
                        fRuteModel.setH3("Y");
                    else
                        fRuteModel.setH3("T");

                    if (App.getfCustmstModel().getDAYCODE().contains("4"))
                        fRuteModel.setH4("Y");
                    else
                        fRuteModel.setH4("T");

                    if (App.getfCustmstModel().getDAYCODE().contains("5"))
                        fRuteModel.setH5("Y");
                    else
                        fRuteModel.setH5("T");

                    if (App.getfCustmstModel().getDAYCODE().contains("6"))
                        fRuteModel.setH6("Y");
                    else
                        fRuteModel.setH6("T");

                    if (App.getfCustmstModel().getDAYCODE().contains("7"))
                        fRuteModel.setH7("Y");
                    else
                        fRuteModel.setH7("T");

                    // The route row goes in only after the customer row and both DUMMYNO writes.
                    fRuteDAOImpl.insert(fRuteModel);
                }
            }

            // Runs whether or not the DUMMYNO update succeeded, as long as the customer insert
            // did.
            if (App.isUsingPrcTable()) {
                FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcModel();
                // CUSTNO_PRC and CUSTNO both take the customer's own number.
                fCustmstPrcModel.setCUSTNO_PRC(App.getfCustmstModel().getCUSTNO());
                fCustmstPrcModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                fCustmstPrcModel.setTYPEOUT(App.getfCustmstModel().getTYPEOUT());
                // TYPEOUTDESC, INDUSNAME, CLASSNAME and FLAG_REBATE are stored empty; only the
                // codes TYPEOUT, KODEINDUSTRI, KLASIFIKASI and GDISC are copied.
                fCustmstPrcModel.setTYPEOUTDESC("");
                fCustmstPrcModel.setINDUSID(App.getfCustmstModel().getKODEINDUSTRI());
                fCustmstPrcModel.setINDUSNAME("");
                fCustmstPrcModel.setCLASSID(App.getfCustmstModel().getKLASIFIKASI());
                fCustmstPrcModel.setCLASSNAME("");
                fCustmstPrcModel.setFLAG_REBATE("");
                // GDISC is copied as it is; onValidateOutlet has already required it when
                // NOO_DISCGROUP is visible and mandatory.
                fCustmstPrcModel.setGDISC(App.getfCustmstModel().getGDISC());
                new FCustmstPrcDAOImpl(CustomerAddActivity.this).insert(fCustmstPrcModel);
            }
            // The local database backup runs after all writes for this customer, so it includes
            // the customer, route and price rows.
            DatabaseHelper.backup();

            // The service backup runs after the local one, in the same order as the edit path in
            // onSave.
            new ServiceHelper().onCreateBackup();

            // The record is read back from the database so the dialog shows the stored number and
            // name rather than the in-memory values.
            FCustmstModel fCustmstModel = new FCustmstDAOImpl(CustomerAddActivity.this).read(App.getfCustmstModel().getCUSTNO());
            // A number starting with 'D' selects the create-success message; any other number
            // selects the edit-success message. Example: D42 gives message_successcreatenewcust.
            String message = fCustmstModel.getCUSTNO().startsWith("D") ? getTranslation(R.string.message_successcreatenewcust, fCustmstModel.getCUSTNO(), fCustmstModel.getCUSTNAME()) : getTranslation(R.string.message_successeditnewcust, fCustmstModel.getCUSTNO(), fCustmstModel.getCUSTNAME());
            // Not cancelable, so OK is the only way out, and it closes the screen.
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title(getTranslation(R.string.information))
                    .content(message)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            // RESULT_OK is set again when the mandatory-survey setting equals 1.
                            if (App.getNooMandatorySurvey() == 1) {
                                setResult(RESULT_OK);
                            }

                            // By now a record exists for CUSTNO, so onClose keeps the photos and
                            // only finishes.
                            onClose();
                        }
                    })
                    .show();
        }
    }

    /**
     * Goes back one step when not on step 1 and restores the Next arrow and label. Example with
     * three steps on step 3: position becomes 2, fragments[1] is shown, and the arrow and NEXT
     * label come back. From step 2 the move to 1 also hides the back control.
     */
    private void backStep(int position) {
        // On step 1 position stays 1 and no fragment is swapped.
        if (position > 1) {
            position = position - 1;
            // Landing on step 1 hides the back control again, as at start.
            if (position == 1) {
                findViewById(R.id.lyt_back).setVisibility(View.INVISIBLE);
            }
            // Writes the field before the swap and before the caller redraws the dots.
            current_step = position;
            // Shows the fragment object already held at that index, the same one shown earlier for
            // this step.
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragments.get((current_step) - 1)).commit();
        }

        // Uses the possibly decremented position. With a single step, 1 is not less than 1, so the
        // save label set at start is kept.
        if (position < fragments.size()) {
            imgNext.setVisibility(View.VISIBLE);
            txtNext.setText("NEXT");
        }
    }

    /**
     * Rebuilds the indicator on each call: one grey dot per step, then the dot for the current
     * step recoloured with the primary colour. The argument is the 1-based step.
     */
    private void bottomProgressDots(int current_index) {
        // Converts to a 0-based array index; step 1 highlights dots[0].
        current_index = current_index - 1;
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        // The dot count follows fragments, so it matches the number of steps shown.
        int NUM_PAGES = fragments.size();
        ImageView[] dots = new ImageView[NUM_PAGES];
        // Clears the dots from the previous call, so they do not pile up.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // The size and margins are pixel values passed straight to the layout parameters: 15
            // by 15 with 10 on every side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            // Every dot uses the same shape; only the colour filter tells the current one apart.
            dots[i].setImageResource(R.drawable.shape_circle);
            // SRC_IN tints the shape in the given colour while keeping its outline.
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        // With no steps the array is empty and no dot is highlighted.
        if (dots.length > 0) {
            // The current dot is coloured after the loop, so it overrides the grey set there.
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * Maps the 1-based step to its page type and returns that validator's result. ROUTE has no
     * branch and returns true. Example: with steps OUTLET, OWNER, ROUTE, step 3 passes with no
     * checks and step 2 runs onValidateOwner.
     */
    public boolean onValidate(int position) {
        // A position outside 1..nooPageEnums.size() makes get throw IndexOutOfBoundsException.
        if (nooPageEnums.get(position - 1) == NOOPageEnum.OUTLET) {
            return onValidateOutlet();
        } else if (nooPageEnums.get(position - 1) == NOOPageEnum.OWNER) {
            return onValidateOwner();
        } else if (nooPageEnums.get(position - 1) == NOOPageEnum.PERSON_IN_CHARGE) {
            return onValidatePersonInCharge();
        } else if (nooPageEnums.get(position - 1) == NOOPageEnum.DOCUMENT) {
            return onValidateDocument();
        } else if (nooPageEnums.get(position - 1) == NOOPageEnum.SHIPTO) {
            return onValidateShipTO();
        }
        // Any type without a branch is treated as valid.
        return true;
    }

    /**
     * Final checks on route and delivery fields of the shared model, then a Yes/No confirmation.
     * Yes sets the flag fields and writes; No does nothing. Each check shows a toast and returns
     * at the first miss, and the user stays on the last step.
     */
    public void onSave(){

        // Each block here follows the same rule: it acts only if the field is both visible and
        // mandatory in the form configuration and is empty. For a new customer that blocks the
        // save; for an edit the field must also be editable. Example: on edit, a mandatory weekly
        // pattern that is not editable lets the save go on with all four week flags unset.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEWEEKLY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEWEEKLY)){
            // Fails only when none of POLAWK1..POLAWK4 is exactly 'Y'; a single 'Y' is enough.
            if(!App.getfCustmstModel().getPOLAWK1().contentEquals("Y")
                    && !App.getfCustmstModel().getPOLAWK2().contentEquals("Y")
                    && !App.getfCustmstModel().getPOLAWK3().contentEquals("Y")
                    && !App.getfCustmstModel().getPOLAWK4().contentEquals("Y")){

                // New entries are blocked without any editability check.
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_weeklynotselected), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    // Visibility was already checked in the outer condition, so only isEdit
                    // decides here.
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEWEEKLY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEWEEKLY)){
                        SkyToast.warning(this, getTranslation(R.string.message_weeklynotselected), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // Daily pattern: an empty DAYCODE means no day was chosen; one digit is enough to pass.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEDAILY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEDAILY)){
            // Only an exactly empty string fails; any content passes here.
            if(App.getfCustmstModel().getDAYCODE().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_dailynotselected), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEDAILY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEDAILY)){
                        SkyToast.warning(this, getTranslation(R.string.message_dailynotselected), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // JAM_BUKA and JAM_TUTUP are checked separately, so either one alone can block the save
        // with its own message.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_BUKA) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_JAM_BUKA)){
            if(App.getfCustmstModel().getJAM_BUKA().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_openinghournotselected), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_BUKA) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_JAM_BUKA)){
                        SkyToast.warning(this, getTranslation(R.string.message_openinghournotselected), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // Same rule for JAM_TUTUP with message_closinghournotselected.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_TUTUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_JAM_TUTUP)){
            if(App.getfCustmstModel().getJAM_TUTUP().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_closinghournotselected), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_JAM_TUTUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_JAM_TUTUP)){
                        SkyToast.warning(this, getTranslation(R.string.message_closinghournotselected), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // ALAMAT_KIRIM and PATOKAN_KIRIM are compared only with the empty string, so a value made
        // only of spaces passes.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ALAMAT_KIRIM) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ALAMAT_KIRIM)){
            if(App.getfCustmstModel().getALAMAT_KIRIM().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_emptydeliveryaddress), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ALAMAT_KIRIM) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ALAMAT_KIRIM)){
                        SkyToast.warning(this, getTranslation(R.string.message_emptydeliveryaddress), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // PATOKAN_KIRIM check with message_emptydeliveryguide.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PATOKAN_KIRIM) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PATOKAN_KIRIM)){
            if(App.getfCustmstModel().getPATOKAN_KIRIM().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_emptydeliveryguide), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PATOKAN_KIRIM) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PATOKAN_KIRIM)){
                        SkyToast.warning(this, getTranslation(R.string.message_emptydeliveryguide), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // RECEIVING_TIME is checked under NOO_ROUTERECEIVINGTIME with the same visible, mandatory,
        // editable rule.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTERECEIVINGTIME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTERECEIVINGTIME)){
            if(App.getfCustmstModel().getRECEIVING_TIME().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_receivingtimenotselect), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTERECEIVINGTIME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTERECEIVINGTIME)){
                        SkyToast.warning(this, getTranslation(R.string.message_receivingtimenotselect), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        // HARI_TAGIH is the last check before the confirmation dialog; passing it always leads to
        // the dialog.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEHARITAGIH) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEHARITAGIH)){
            if(App.getfCustmstModel().getHARI_TAGIH().contentEquals("")){
                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_daystobillnotselect), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEHARITAGIH) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEHARITAGIH)){
                        SkyToast.warning(this, getTranslation(R.string.message_daystobillnotselect), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }

        // Wording follows the current number: a 'D' prefix asks to save, any other prefix asks to
        // edit.
        String s = App.getfCustmstModel().getCUSTNO().startsWith("D") ? getTranslation(R.string.message_savenoo) : getTranslation(R.string.message_editnoo);
        // Not cancelable, so the user must choose Yes or No; No closes the dialog and leaves the
        // form as it was.
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(s)
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // FLAGCUST is set before any write. The first branch applies when the
                        // mandatory-survey setting is 1 and FLAGCUST is none of '2', '3', '5' or
                        // '6'. Example: setting 1 with FLAGCUST '' enters this branch; setting 1
                        // with FLAGCUST '3' skips it.
                        if (App.getNooMandatorySurvey() == 1
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("2")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("3")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("5")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("6")) {
                            // Only a fresh entry, neither a customer edit nor a survey edit, gets
                            // '8'.
                            if(!App.isNowEditCustomer() && !App.isEditSurveyNoo()){
                                App.getfCustmstModel().setFLAGCUST("8");
                            } else{
                                // Any edit in this branch gets FLAGCUST '1' and FLAG_CONS 'N',
                                // with LOKASI left as it is.
                                App.getfCustmstModel().setFLAGCUST("1");
                                App.getfCustmstModel().setFLAG_CONS("N");
                            }
                        } else if(!App.getfCustmstModel().getFLAGCUST().contentEquals("")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("7")){
                            // Reached when the first branch does not apply and FLAGCUST is
                            // non-empty and not '1', '4' or '7'. The record becomes '5', and
                            // LOKASI and FLAG_CONS stay as they are. Example: FLAGCUST '3' with
                            // setting 1 ends here.
                            App.getfCustmstModel().setFLAGCUST("5");
                        } else {
                            // Empty FLAGCUST, or '1', '4' or '7', ends here: FLAGCUST '1',
                            // FLAG_CONS 'N', and LOKASI built as LA, a space, then LG. Example: LA
                            // '-6.2' and LG '106.8' give '-6.2 106.8'.
                            App.getfCustmstModel().setFLAGCUST("1");
                            App.getfCustmstModel().setLOKASI(App.getfCustmstModel().getLA() + " " + App.getfCustmstModel().getLG());
                            App.getfCustmstModel().setFLAG_CONS("N");
                        }
                        // FLAG_KIRIM is 'A' whichever branch ran.
                        App.getfCustmstModel().setFLAG_KIRIM("A");

                        // LEGEND_CUST is 'N' when the getLegendCust switch is 'Y', and empty for
                        // any other value.
                        if(new MobileConfigDAOImpl(CustomerAddActivity.this).getLegendCust().contentEquals("Y")){
                            App.getfCustmstModel().setLEGEND_CUST("N");
                        } else{
                            App.getfCustmstModel().setLEGEND_CUST("");
                        }
                        // An existing number means an edit: an update in place, no DUMMYNO change
                        // and no photo copies. Otherwise new records are inserted, possibly one
                        // per team salesman.
                        if(fCustmstDAOImpl.exists(App.getfCustmstModel().getCUSTNO())){
                            // When update returns false, nothing below runs and no message is
                            // shown.
                            if(fCustmstDAOImpl.update(App.getfCustmstModel())){
                                // Updates the price row with the same fields that onCreateCustomer
                                // inserts.
                                if(App.isUsingPrcTable()){
                                    FCustmstPrcModel fCustmstPrcModel = new FCustmstPrcModel();
                                    fCustmstPrcModel.setCUSTNO_PRC(App.getfCustmstModel().getCUSTNO());
                                    fCustmstPrcModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                    fCustmstPrcModel.setTYPEOUT(App.getfCustmstModel().getTYPEOUT());
                                    fCustmstPrcModel.setTYPEOUTDESC("");
                                    fCustmstPrcModel.setINDUSID(App.getfCustmstModel().getKODEINDUSTRI());
                                    fCustmstPrcModel.setINDUSNAME("");
                                    fCustmstPrcModel.setCLASSID(App.getfCustmstModel().getKLASIFIKASI());
                                    fCustmstPrcModel.setCLASSNAME("");
                                    fCustmstPrcModel.setFLAG_REBATE("");
                                    fCustmstPrcModel.setGDISC(App.getfCustmstModel().getGDISC());
                                    new FCustmstPrcDAOImpl(CustomerAddActivity.this).update(fCustmstPrcModel);
                                }
                                // Set once the customer update succeeds, before the route update.
                                setResult(RESULT_OK);
                                // Only dummy numbers with FLAG_NOOTRX 'Y' have their route row
                                // refreshed; other edits go straight to the backups in the else
                                // branch.
                                if(App.getfParamModel().getFLAG_NOOTRX().contentEquals("Y") && App.getfCustmstModel().getCUSTNO().startsWith("D")){
                                    // Starts from the stored route row, so NORUTE, NORUTEGENERATE
                                    // and ST_VISIT keep their stored values while the fields below
                                    // are overwritten.
                                    FRuteModel fRuteModel = new FRuteDAOImpl(CustomerAddActivity.this).read(App.getfCustmstModel().getCUSTNO());
                                    fRuteModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                    fRuteModel.setFLAG("R");
                                    // AMOUNT and JMLVISIT are reset to 0 and 1 on every edit, as
                                    // they are on creation.
                                    fRuteModel.setAMOUNT(0D);
                                    fRuteModel.setJMLVISIT(1D);
                                    fRuteModel.setTP(App.getfParamModel().getSLSTP());
                                    fRuteModel.setLAMS3("0");
                                    fRuteModel.setLPROMOSI("0");
                                    fRuteModel.setLPIUTANG("0");
                                    // The week flags are recomputed from POLAWK1..POLAWK4 with the
                                    // creation rule, so an edited pattern reaches the route row:
                                    // 'Y' stays 'Y' and anything else becomes 'T'.
                                    if (App.getfCustmstModel().getPOLAWK1().contentEquals("Y"))
                                        fRuteModel.setM1("Y");
                                    else
                                        fRuteModel.setM1("T");
                                    if (App.getfCustmstModel().getPOLAWK2().contentEquals("Y"))
                                        fRuteModel.setM2("Y");
                                    else
                                        fRuteModel.setM2("T");
                                    if (App.getfCustmstModel().getPOLAWK3().contentEquals("Y"))
                                        fRuteModel.setM3("Y");
                                    else
                                        fRuteModel.setM3("T");
                                    if (App.getfCustmstModel().getPOLAWK4().contentEquals("Y"))
                                        fRuteModel.setM4("Y");
                                    else
                                        fRuteModel.setM4("T");
                                    // Day flags from DAYCODE, as in onCreateCustomer: each digit
                                    // 1..7 found anywhere in it sets the matching H flag to 'Y'.
                                    if (App.getfCustmstModel().getDAYCODE().contains("1"))
                                        fRuteModel.setH1("Y");
                                    else
                                        fRuteModel.setH1("T");
                                    if (App.getfCustmstModel().getDAYCODE().contains("2"))
                                        fRuteModel.setH2("Y");
                                    else
                                        fRuteModel.setH2("T");
                                    if (App.getfCustmstModel().getDAYCODE().contains("3"))
                                        fRuteModel.setH3("Y");
                                    else
                                        fRuteModel.setH3("T");
                                    if (App.getfCustmstModel().getDAYCODE().contains("4"))
                                        fRuteModel.setH4("Y");
                                    else
                                        fRuteModel.setH4("T");
                                    if (App.getfCustmstModel().getDAYCODE().contains("5"))
                                        fRuteModel.setH5("Y");
                                    else
                                        fRuteModel.setH5("T");
                                    if (App.getfCustmstModel().getDAYCODE().contains("6"))
                                        fRuteModel.setH6("Y");
                                    else
                                        fRuteModel.setH6("T");
                                    if (App.getfCustmstModel().getDAYCODE().contains("7"))
                                        fRuteModel.setH7("Y");
                                    else
                                        fRuteModel.setH7("T");
                                    // Backups and the success dialog follow only when the route
                                    // update returns true; otherwise the method ends with no
                                    // message.
                                    if (fRuteDAOImpl.update(fRuteModel)) {
                                        DatabaseHelper.backup();
                                        new ServiceHelper().onCreateBackup();

                                        // Reads back the stored record so the dialog shows saved
                                        // values.
                                        FCustmstModel savedModel = new FCustmstDAOImpl(CustomerAddActivity.this).read(App.getfCustmstModel().getCUSTNO());
                                        String s = savedModel.getCUSTNO().startsWith("D") ?
                                                getTranslation(R.string.message_successcreatenewcust, savedModel.getCUSTNO(), savedModel.getCUSTNAME()) :
                                                getTranslation(R.string.message_successeditnewcust, savedModel.getCUSTNO(), savedModel.getCUSTNAME());

                                        // Built with the activity as context because this code
                                        // runs inside the confirmation dialog's callback.
                                        new MaterialDialog.Builder(CustomerAddActivity.this)
                                                .cancelable(false)
                                                .title(getTranslation(R.string.information))
                                                .content(s)
                                                .positiveText(getTranslation(R.string.ok))
                                                .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                    @Override
                                                    public void onClick(MaterialDialog dialog, DialogAction which) {
                                                        // As in onCreateCustomer, mandatory-survey setting 1
                                                        // sets RESULT_OK again before onClose.
                                                        if(App.getNooMandatorySurvey() == 1)
                                                            setResult(RESULT_OK);
                                                        onClose();
                                                    }
                                                })
                                                .show();
                                    }
                                } else{
                                    // Path for edits with no route row to refresh: backups run
                                    // right after the customer and price updates.
                                    DatabaseHelper.backup();
                                    new ServiceHelper().onCreateBackup();

                                    FCustmstModel savedModel = new FCustmstDAOImpl(CustomerAddActivity.this).read(App.getfCustmstModel().getCUSTNO());
                                    String s = savedModel.getCUSTNO().startsWith("D") ?
                                            getTranslation(R.string.message_successcreatenewcust, savedModel.getCUSTNO(), savedModel.getCUSTNAME()) :
                                            getTranslation(R.string.message_successeditnewcust, savedModel.getCUSTNO(), savedModel.getCUSTNAME());

                                    new MaterialDialog.Builder(CustomerAddActivity.this)
                                            .cancelable(false)
                                            .title(getTranslation(R.string.information))
                                            .content(s)
                                            .positiveText(getTranslation(R.string.ok))
                                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                                @Override
                                                public void onClick(MaterialDialog dialog, DialogAction which) {
                                                    if(App.getNooMandatorySurvey() == 1)
                                                        setResult(RESULT_OK);
                                                    onClose();
                                                }
                                            })
                                            .show();
                                }
                            }
                        } else {
                            // Team creation: each entry of the shared salesman list produces one
                            // inserted record, in list order.
                            if(App.getCustomerSalesmans().size() > 0){
                                // False for the first entry, so the first record keeps the number
                                // and photo names the form was built with. It becomes true after
                                // the first insert.
                                boolean isCreateInTeam = false;
                                for(String data : App.getCustomerSalesmans()){
                                    // Each entry is split on '#' and indices 0, 1 and 2 are read,
                                    // so an entry with fewer than three parts throws
                                    // ArrayIndexOutOfBoundsException. Example: 'T1#X#S3' gives
                                    // TEAM_ORIGIN 'T1' and SLSNO_ORIGIN 'S3'.
                                    String[] temp = data.split("#");
                                    // The origin fields are overwritten on each pass, so each
                                    // record carries its own salesman.
                                    App.getfCustmstModel().setTEAM_ORIGIN(temp[0]);
                                    App.getfCustmstModel().setSLSNO_ORIGIN(temp[2]);
                                    App.getfCustmstModel().setBID_ORIGIN(temp[1]);
                                    App.getfCustmstModel().setBID_ORIGIN(App.getfParamModel().getDISTID());
                                    // CUSTNO_ORIGIN is BID_ORIGIN, a dash, then DUMMYNO plus one,
                                    // read fresh on each pass. onCreateCustomer raises DUMMYNO
                                    // after each insert, so successive entries get successive
                                    // numbers. Example: DISTID 'B1' with DUMMYNO 41 gives 'B1-42'.
                                    App.getfCustmstModel().setCUSTNO_ORIGIN(App.getfCustmstModel().getBID_ORIGIN() + "-" + new BigDecimal(Integer.parseInt(new ParameterDAOImpl(CustomerAddActivity.this).read("DUMMYNO").getVALUE()) + 1));

                                    // every salesman after the first gets a new dummy customer number and its own copies of the images
                                    if(isCreateInTeam){
                                        // The new number is 'D' followed by DUMMYNO plus one.
                                        // Example: if the first insert raised DUMMYNO from 41 to
                                        // 42, the second entry becomes D43.
                                        String custno = "D" + new BigDecimal(Integer.parseInt(new ParameterDAOImpl(CustomerAddActivity.this).read("DUMMYNO").getVALUE()) + 1);
                                        App.getfCustmstModel().setCUSTNO(custno);

                                        // The photo names use the pattern the validators check:
                                        // DISTID, SLSNO, CUSTNO without slashes, and TRANSDATE
                                        // without dashes, joined by dashes, followed by a suffix.
                                        // They are built after CUSTNO changes, so they carry the
                                        // new number.
                                        String temp_fotot = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg";
                                        String temp_fotoinside = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg";
                                        String temp_fotostamp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP.jpg";
                                        String temp_fotop = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_P.jpg";
                                        String temp_fotoktp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_KTP.jpg";
                                        String temp_fotosig = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SIG.jpg";
                                        String temp_pkp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_TAX.jpg";
                                        String temp_pkp1 = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PKP.jpg";
                                        String temp_fotosm = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SM.jpg";
                                        String temp_fotosmktp = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMKTP.jpg";
                                        String temp_fotosmsig = App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMSIG.jpg";

                                        // Each photo is copied from the name currently held in the
                                        // model. From the third entry on, the sources are
                                        // therefore the copies made for the entry before.
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_T()), temp_fotot);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_INSIDE()), temp_fotoinside);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_STAMP()), temp_fotostamp);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_P()), temp_fotop);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getOWNER_FOTOKTP()), temp_fotoktp);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getOWNER_SIG()), temp_fotosig);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getTAX_PHOTO()), temp_pkp);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_PKP()), temp_pkp1);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getFOTO_SM()), temp_fotosm);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getSM_FOTOKTP()), temp_fotosmktp);
                                        FileHelper.duplicateWithOtherName(new File(App.getImageFolder() + App.getfCustmstModel().getSM_SIG()), temp_fotosmsig);

                                        // The model fields switch to the new names only after all
                                        // eleven copies are made, so every copy above reads the
                                        // previous names.
                                        App.getfCustmstModel().setFOTO_T(temp_fotot);
                                        App.getfCustmstModel().setFOTO_INSIDE(temp_fotoinside);
                                        App.getfCustmstModel().setFOTO_STAMP(temp_fotostamp);
                                        App.getfCustmstModel().setFOTO_P(temp_fotop);
                                        App.getfCustmstModel().setOWNER_FOTOKTP(temp_fotoktp);
                                        App.getfCustmstModel().setOWNER_SIG(temp_fotosig);
                                        App.getfCustmstModel().setTAX_PHOTO(temp_pkp);
                                        App.getfCustmstModel().setFOTO_PKP(temp_pkp1);
                                        App.getfCustmstModel().setFOTO_SM(temp_fotosm);
                                        App.getfCustmstModel().setSM_FOTOKTP(temp_fotosmktp);
                                        App.getfCustmstModel().setSM_SIG(temp_fotosmsig);
                                    }
                                    // TIME_OUT is stamped for each record just before its insert.
                                    App.getfCustmstModel().setTIME_OUT(DateTimeHelper.getDateTimeNow());
                                    // Each call inserts the model as currently set, raises
                                    // DUMMYNO, and shows its own success dialog when the insert
                                    // succeeds.
                                    onCreateCustomer();
                                    // Every entry after this one gets a new number and its own
                                    // photo copies.
                                    isCreateInTeam = true;
                                }
                            } else{
                                // Single-record path: TEAM_ORIGIN, SLSNO_ORIGIN and BID_ORIGIN
                                // come from the current session.
                                App.getfCustmstModel().setTEAM_ORIGIN(App.getfParamModel().getTEAM());
                                App.getfCustmstModel().setSLSNO_ORIGIN(App.getfParamModel().getSLSNO());
                                App.getfCustmstModel().setBID_ORIGIN(App.getfParamModel().getDISTID());
                                // Stamped just before the insert, as in the team loop.
                                App.getfCustmstModel().setTIME_OUT(DateTimeHelper.getDateTimeNow());
                                // Inserts the one record under the number the form was built with.
                                onCreateCustomer();
                            }
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    // No on the confirmation does nothing; the form and every field stay as they
                    // were.
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }


    /**
     * Checks the required photos and customer form fields; shows a warning and
     * returns false on the first one that is missing.
     */
    private boolean onValidateOutlet() {
        // The outlet photo counts as taken only if its file exists in the image folder under the
        // shared name pattern with suffix _T. A new customer needs it when visible and mandatory;
        // an edit needs it only if the field is also editable.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETPHOTO)) {
            if (!App.isNowEditCustomer()) {
                // When the inside photo field is shown too, the message asks for the outside
                // photo; otherwise it asks for the outlet photo in general.
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutside), Toast.LENGTH_LONG).show();
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutlet), Toast.LENGTH_LONG).show();
                }

                return false;
            } else if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETPHOTO) && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETPHOTO)) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutside), Toast.LENGTH_LONG).show();
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutlet), Toast.LENGTH_LONG).show();
                }
                return false;
            }
        }
        // The blocks that follow use the same rule on other suffixes, in this order: _INSIDE,
        // _FRONTLEFT, _FRONTRIGHT, _DISLEFT, _DISRIGHT, _BACKDIS, _SALES, _CHANGE, _NOTSTAMP and
        // _STAMP2. The first missing file decides the message.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoinsidestore), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoinsidestore), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Front-left and front-right photos are checked separately, so each can be required alone.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTLEFT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTLEFT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontleft), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTLEFT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontleft), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTRIGHT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTRIGHT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontright), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTRIGHT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontright), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The display photos use _DISLEFT, _DISRIGHT and _BACKDIS, each under its own
        // configuration entry.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISLEFT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_LEFT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoleftdisplay), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_LEFT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoleftdisplay), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISRIGHT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotorightdisplay), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotorightdisplay), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_BACKDIS.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_BACK_DISPLAY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_BACK_DISPLAY)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotobackdisplay), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_BACK_DISPLAY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_BACK_DISPLAY)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotobackdisplay), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The _SALES photo comes under NOO_SALESPHOTO.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SALES.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotosales), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotosales), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The _CHANGE photo comes under NOO_CHANGECUSTOMERDATAPHOTO, with the same rule as the
        // other photos.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_CHANGE.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotochangecustdata), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotochangecustdata), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // _NOTSTAMP and _STAMP2 are distinct files from the _STAMP photo checked later by outlet
        // type.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_NOTSTAMP.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_NOSTAMPPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotonostamp), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_NOSTAMPPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotonostamp), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The last plain photo check before the text fields.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP2.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostampsame), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostampsame), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Text fields fail only when exactly empty; a value made only of spaces passes. The first
        // text field is CUSTNO, which is also part of every photo name above.
        if (App.getfCustmstModel().getCUSTNO().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomerid), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNO)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomerid), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CUSTNAME is one of the three values the suggest check compares on Next.
        if (App.getfCustmstModel().getCUSTNAME().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNAME)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomername), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNAME)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomername), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CUSTADD1 is also compared by the suggest check.
        if (App.getfCustmstModel().getCUSTADD1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyaddress), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyaddress), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // OUTLET_POS is checked under NOO_KODEPOS.
        if (App.getfCustmstModel().getOUTLET_POS().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KODEPOS) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KODEPOS)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyzipcode), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KODEPOS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KODEPOS)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyzipcode), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // When exist() is true for all four region DAOs, the ID fields picked from lists are
        // checked; otherwise the typed name fields are. Example: an empty subdistrict table
        // switches to checking KELURAHAN, KECAMATAN, CCITY and PROVINSI.
        if (new FProvinsiDAOImpl(this).exist() && new FKabupatenDAOImpl(this).exist() && new FKecamatanDAOImpl(this).exist() && new FKelurahanDAOImpl(this).exist()) {
            // The ID branch checks PROVINSI_ID, KABUPATEN_ID and KELURAHAN_ID, in that order.
            if (App.getfCustmstModel().getPROVINSI_ID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PROVINCE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // KABUPATEN_ID comes under NOO_REGENCYCITY, the same entry that the text branch uses
            // for CCITY.
            if (App.getfCustmstModel().getKABUPATEN_ID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_REGENCYCITY)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // KELURAHAN_ID comes under NOO_VILLAGE.
            if (App.getfCustmstModel().getKELURAHAN_ID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_VILLAGE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        } else {
            // The text branch checks in the reverse order, village first and province last, so the
            // first message differs from the ID branch.
            if (App.getfCustmstModel().getKELURAHAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_VILLAGE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // KECAMATAN is required only in the text branch, under NOO_SUBDISTRICT.
            if (App.getfCustmstModel().getKECAMATAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SUBDISTRICT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SUBDISTRICT)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysubdistrict), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SUBDISTRICT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBDISTRICT)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysubdistrict), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // CCITY with message_emptyregencycity.
            if (App.getfCustmstModel().getCCITY().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_REGENCYCITY)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
            // PROVINSI with message_emptyprovince.
            if (App.getfCustmstModel().getPROVINSI().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PROVINCE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), Toast.LENGTH_LONG).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }
        // CPHONE1 empty check; the length check that follows runs whether or not this one applies.
        if (App.getfCustmstModel().getCPHONE1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TELP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TELP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TELP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TELP)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Runs whatever the form configuration says, when maxHp is positive and CPHONE1 is filled.
        // Example: with maxHp 13, a 14-character number fails and 13 characters pass. The '1' in
        // the message is a fixed slot argument.
        if (maxHp > 0 && !App.getfCustmstModel().getCPHONE1().contentEquals("") && App.getfCustmstModel().getCPHONE1().length() > maxHp) {
            SkyToast.warning(this, getTranslation(R.string.message_maxphonedigit, "1", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
            return false;
        }
        // CFAXNO check under NOO_FAX.
        if (App.getfCustmstModel().getCFAXNO().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FAX) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FAX)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FAX) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FAX)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // TYPEOUT is needed later for the stamp rule and by onValidateDocument, which looks up the
        // TYPEOUT row.
        if (App.getfCustmstModel().getTYPEOUT().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettypenotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettypenotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Levels CM_CUST_TYPE_2 to _5 are each checked on their own configuration entry, so a
        // deeper level can be required while a shallower one is not.
        if (App.getfCustmstModel().getCM_CUST_TYPE_2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype2notselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype2notselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCM_CUST_TYPE_3().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype3notselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype3notselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCM_CUST_TYPE_4().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype4notselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype4notselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCM_CUST_TYPE_5().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype5notselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype5notselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // The _STAMP photo is required only when the TYPEOUT row has FLAG_STAMP 'Y'. That row is
        // read first, before the file and configuration checks in the same condition.
        if (new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_STAMP().contentEquals("Y") && !new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAKESTAMP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAKESTAMP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostamp), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAKESTAMP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAKESTAMP)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostamp), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // GRUPOUT check under NOO_OUTLETGROUP.
        if (App.getfCustmstModel().getGRUPOUT().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETGROUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETGROUP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outletgroupnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETGROUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETGROUP)) {
                SkyToast.warning(this, getTranslation(R.string.message_outletgroupnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // GHARGA check under NOO_PRICELIST.
        if (App.getfCustmstModel().getGHARGA().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PRICELIST) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PRICELIST)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_pricelistnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PRICELIST) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PRICELIST)) {
                SkyToast.warning(this, getTranslation(R.string.message_pricelistnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // GDISC is later copied to the price row on save.
        if (App.getfCustmstModel().getGDISC().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISCGROUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISCGROUP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_discountgroupnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISCGROUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISCGROUP)) {
                SkyToast.warning(this, getTranslation(R.string.message_discountgroupnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CTERM check under NOO_TOP.
        if (App.getfCustmstModel().getCTERM().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TOP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TOP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_topnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TOP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TOP)) {
                SkyToast.warning(this, getTranslation(R.string.message_topnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // SLS_GROUP check under NOO_SALESGROUP.
        if (App.getfCustmstModel().getSLS_GROUP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESGROUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESGROUP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_salesgroupnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESGROUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESGROUP)) {
                SkyToast.warning(this, getTranslation(R.string.message_salesgroupnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // KODEINDUSTRI is later copied to INDUSID of the price row.
        if (App.getfCustmstModel().getKODEINDUSTRI().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_INDUSTRY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_INDUSTRY)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_industrynotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_INDUSTRY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_INDUSTRY)) {
                SkyToast.warning(this, getTranslation(R.string.message_industrynotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // OUTLET_EPM must be set when required; a value of 'Y' then triggers the wholesaler rules
        // below.
        if (App.getfCustmstModel().getOUTLET_EPM().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALER) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALER)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_wholesalernotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALER)) {
                SkyToast.warning(this, getTranslation(R.string.message_wholesalernotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CUSTADD2 to CUSTADD4 each have their own configuration entry and message.
        if (App.getfCustmstModel().getCUSTADD2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD2)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress2), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD2)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress2), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTADD3().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD3) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD3)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress3), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD3) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD3)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress3), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTADD4().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD4) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD4)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress4), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD4) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD4)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress4), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // TITLE_NAME check under NOO_TITLENAME.
        if (App.getfCustmstModel().getTITLE_NAME().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TITLENAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TITLENAME)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_customertitlenotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TITLENAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TITLENAME)) {
                SkyToast.warning(this, getTranslation(R.string.message_customertitlenotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CLIMIT is numeric, so only a negative value counts as empty; zero passes.
        if (App.getfCustmstModel().getCLIMIT() < 0 && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KREDITLIMIT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KREDITLIMIT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycreditlimit), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KREDITLIMIT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KREDITLIMIT)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycreditlimit), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // OUTLET_EPM 'Y' brings in wholesaler rules regardless of form configuration: at least one
        // of GROSIR1..GROSIR3 must be filled, and in each slot the name and the address must both
        // be filled or both be empty.
        if (App.getfCustmstModel().getOUTLET_EPM().contentEquals("Y")) {
            // Example: all three names empty fails with message_fillwholesalerinfo, even if an
            // address is filled.
            if (App.getfCustmstModel().getGROSIR1().contentEquals("") && App.getfCustmstModel().getGROSIR2().contentEquals("") && App.getfCustmstModel().getGROSIR3().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_fillwholesalerinfo), Toast.LENGTH_LONG).show();
                return false;
            }
            // Example: GROSIR1 empty with ALAMAT_GROSIR1 filled fails on the name; the reverse
            // fails on the address. Slots 2 and 3 follow the same rule.
            if (App.getfCustmstModel().getGROSIR1().contentEquals("") && !App.getfCustmstModel().getALAMAT_GROSIR1().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler1name), Toast.LENGTH_LONG).show();
                return false;
            } else if (!App.getfCustmstModel().getGROSIR1().contentEquals("") && App.getfCustmstModel().getALAMAT_GROSIR1().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler1address), Toast.LENGTH_LONG).show();
                return false;
            }
            if (App.getfCustmstModel().getGROSIR2().contentEquals("") && !App.getfCustmstModel().getALAMAT_GROSIR2().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler2name), Toast.LENGTH_LONG).show();
                return false;
            } else if (!App.getfCustmstModel().getGROSIR2().contentEquals("") && App.getfCustmstModel().getALAMAT_GROSIR2().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler2address), Toast.LENGTH_LONG).show();
                return false;
            }
            if (App.getfCustmstModel().getGROSIR3().contentEquals("") && !App.getfCustmstModel().getALAMAT_GROSIR3().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler3name), Toast.LENGTH_LONG).show();
                return false;
            } else if (!App.getfCustmstModel().getGROSIR3().contentEquals("") && App.getfCustmstModel().getALAMAT_GROSIR3().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler3address), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CLASSID check under NOO_CLASSID.
        if (App.getfCustmstModel().getCLASSID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CLASSID) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CLASSID)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_classificationnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CLASSID) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CLASSID)) {
                SkyToast.warning(this, getTranslation(R.string.message_classificationnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // TYPE_BANGUNAN, TYPE_JALAN and STS_KEPEMILIKAN follow, each under its own configuration
        // entry.
        if (App.getfCustmstModel().getTYPE_BANGUNAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_BANGUNAN) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_buildingtypenotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_BANGUNAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
                SkyToast.warning(this, getTranslation(R.string.message_buildingtypenotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getTYPE_JALAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_JALAN) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_JALAN)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_streettypenotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_JALAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_JALAN)) {
                SkyToast.warning(this, getTranslation(R.string.message_streettypenotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // STS_KEPEMILIKAN check with message_ownershipnotselected.
        if (App.getfCustmstModel().getSTS_KEPEMILIKAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STS_KEPEMILIKAN) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_ownershipnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STS_KEPEMILIKAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
                SkyToast.warning(this, getTranslation(R.string.message_ownershipnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // KLASIFIKASI is later copied to CLASSID of the price row.
        if (App.getfCustmstModel().getKLASIFIKASI().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KLASIFIKASI) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KLASIFIKASI)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_countertypenotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KLASIFIKASI) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KLASIFIKASI)) {
                SkyToast.warning(this, getTranslation(R.string.message_countertypenotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // CUST_LOCATION is the last outlet check.
        if (App.getfCustmstModel().getCUST_LOCATION().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTLOCATION) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTLOCATION)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_customerlocationnotselected), Toast.LENGTH_LONG).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTLOCATION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTLOCATION)) {
                SkyToast.warning(this, getTranslation(R.string.message_customerlocationnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // Reached only when every check passed or did not apply.
        return true;
    }

	/*
	 * Checks the owner photos, owner personal details, tax details and PKP details
	 * before a customer record can be saved.
	 */
	public boolean onValidateOwner(){
    	// Same file name pattern as in onValidateOutlet, with suffix _P. The checks run top to
    	// bottom, and the first miss returns false.
    	File takenPhotoOwner = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_P.jpg");
		// Same rule as the outlet checks: visible, mandatory and missing blocks a new entry, and
		// blocks an edit only if the field is editable.
		if (!takenPhotoOwner.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHOTO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoowner), Toast.LENGTH_LONG).show();
				return false;
			}else{
				// Visibility is checked again here even though the outer condition already
				// required it.
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHOTO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoowner), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator taken picture owner

		// The _KTP file is checked under NOO_OWNERFOTOKTP.
		File takenPhotoKTP = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_KTP.jpg");
		if (!takenPhotoKTP.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERFOTOKTP)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoid), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFOTOKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFOTOKTP)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoid), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator taken picture ktp

		// _SIGFILE is a different file from the _SIG file checked near the end of this method, and
		// it has its own configuration entry.
		File takenSignedForm = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_SIGFILE.jpg");
		if (!takenSignedForm.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotosigfile), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotosigfile), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator taken picture signature file

        // The _OWNERSTAT file is checked under NOO_OWNERSTATEMENTPHOTO.
        File takenPhotoOwnerStatement = new File(App.getImageFolder()+
                App.getfParamModel().getDISTID()+"-"+
                App.getfParamModel().getSLSNO()+"-"+
                App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
                App.getfParamModel().getTRANSDATE().replace("-", "")+"_OWNERSTAT.jpg");
        if (!takenPhotoOwnerStatement.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)){
            if(!App.isNowEditCustomer()) {
                SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoownerstatement), Toast.LENGTH_LONG).show();
                return false;
            }else{
                if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO)) {
                    SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotoownerstatement), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }//validator taken picture owner statement

		// Text fields, like photos, fail only when exactly empty.
		if(App.getfCustmstModel().getOWNER_TITLE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERTITLENAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERTITLENAME)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownertitle), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERTITLENAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERTITLENAME)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownertitle), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner title name
		// The owner name is stored in CCONTACT.
		if(App.getfCustmstModel().getCCONTACT().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERNAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERNAME)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownername), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERNAME)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyownername), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner name
		// JENIS_KELAMIN check under NOO_OWNERGENDER.
		if(App.getfCustmstModel().getJENIS_KELAMIN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERGENDER) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERGENDER)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_ownersexnotselected), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERGENDER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERGENDER)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_ownersexnotselected), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner sex
		// TTL check under NOO_OWNERBIRTH.
		if(App.getfCustmstModel().getTTL().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERBIRTH) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERBIRTH)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptydateofbirth), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERBIRTH) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERBIRTH)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptydateofbirth), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner date of birth
		if(App.getfCustmstModel().getAGAMA().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERRELIGION) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERRELIGION)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyreligion), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERRELIGION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERRELIGION)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyreligion), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner religion
		// KTP empty check; the length check that follows applies even when this one does not.
		if(App.getfCustmstModel().getKTP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERKTP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERKTP)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyktp), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERKTP)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyktp), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner ktp

		// KTP length has its own configuration limit, separate from maxHp. It is checked whether
		// or not the field is mandatory, and an empty value has length 0, so it passes.
		if (new MobileConfigDAOImpl(CustomerAddActivity.this).getNooMaxOwnerKtp() > 0) {
			int maxDigit = new MobileConfigDAOImpl(CustomerAddActivity.this).getNooMaxOwnerKtp();
			// Example: a limit of 16 rejects 17 characters and accepts 16.
			if (App.getfCustmstModel().getKTP().length() > maxDigit) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxktpdigit, String.valueOf(maxDigit)), Toast.LENGTH_LONG).show();
				return false;
			}
		}
		// HP1 and HP2 have empty checks; HP3 and HP4 have only the length check below.
		if(App.getfCustmstModel().getHP1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP1) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERHP1)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber1), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP1)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber1), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner mobile number 1
		// HP2 check under NOO_OWNERHP2.
		if(App.getfCustmstModel().getHP2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERHP2)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber2), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERHP2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERHP2)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptymobilenumber2), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner mobile number 2

		// HP1..HP4 share maxHp, and the slot number is passed to the message. Example: maxHp 12
		// with a 13-character HP3 shows the message for slot '3'.
		if (maxHp > 0){
			if(!App.getfCustmstModel().getHP1().contentEquals("") && App.getfCustmstModel().getHP1().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "1", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
				return false;
			}
			if(!App.getfCustmstModel().getHP2().contentEquals("") && App.getfCustmstModel().getHP2().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "2", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
				return false;
			}
			if(!App.getfCustmstModel().getHP3().contentEquals("") && App.getfCustmstModel().getHP3().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "3", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
				return false;
			}
			if(!App.getfCustmstModel().getHP4().contentEquals("") && App.getfCustmstModel().getHP4().length() > maxHp){
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_maxhpdigit, "4", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
				return false;
			}
		}

		// TELP1 and TELP2 have no length limit, only empty checks.
		if(App.getfCustmstModel().getTELP1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE1) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHONE1)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber1), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE1)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber1), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner phone number 1
		if(App.getfCustmstModel().getTELP2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERPHONE2)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber2), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERPHONE2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERPHONE2)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyphonenumber2), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner phone number 2
		// FAX uses the same message as the outlet fax check.
		if(App.getfCustmstModel().getFAX().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFAX) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERFAX)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyfaxnumber), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERFAX) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERFAX)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyfaxnumber), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner fax number
		// EMAIL is checked only for being empty; its format is not checked.
		if(App.getfCustmstModel().getEMAIL().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNEREMAIL) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNEREMAIL)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyemail), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNEREMAIL) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNEREMAIL)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptyemail), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator owner email


		// The _TAX file starts the tax checks.
		File takenPhotoTax = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_TAX.jpg");
		if (!takenPhotoTax.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXPHOTO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphototax), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXPHOTO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphototax), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator taken picture tax



		// TAX_CODE, TAX_NAME, TAX_ADDRESS1 and TAX_TYPE each use their own configuration entry.
		if(App.getfCustmstModel().getTAX_CODE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXCODE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXCODE)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxnumber), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXCODE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXCODE)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxnumber), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator tax number
		if(App.getfCustmstModel().getTAX_NAME().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXNAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXNAME)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxname), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXNAME)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxname), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator tax name
		if(App.getfCustmstModel().getTAX_ADDRESS1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXADDRESS) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXADDRESS)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxaddress), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXADDRESS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXADDRESS)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptytaxaddress), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator tax address
		// TAX_TYPE uses a not-selected message, since it is chosen rather than typed.
		if(App.getfCustmstModel().getTAX_TYPE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXTYPE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAXTYPE)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_taxtypenotselected), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAXTYPE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAXTYPE)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_taxtypenotselected), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator tax type


		// The _PKP file is checked under NOO_PKPFOTO.
		File takenPhotoPKP = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_PKP.jpg");
		if (!takenPhotoPKP.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPFOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPFOTO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotopkp), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPFOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPFOTO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenphotopkp), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator taken picture pkp

		// The _SIG file is also among the photos that onDeletePhoto removes and that team saves
		// copy.
		File takenPhotoSig = new File(App.getImageFolder()+
				App.getfParamModel().getDISTID()+"-"+
				App.getfParamModel().getSLSNO()+"-"+
				App.getfCustmstModel().getCUSTNO().replace("/", "")+"-"+
				App.getfParamModel().getTRANSDATE().replace("-", "")+"_SIG.jpg");
		if (!takenPhotoSig.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSIG) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OWNERSIG)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenownersig), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OWNERSIG) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OWNERSIG)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_nottakenownersig), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator taken picture sig


		// FLAG_PKP, PKP_NO and PKP_DATE are the last owner checks.
		if(App.getfCustmstModel().getFLAG_PKP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPSTATUS) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPSTATUS)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_pkpnotselected), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPSTATUS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPSTATUS)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_pkpnotselected), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator pkp status
		// PKP_NO check under NOO_PKPNO.
		if(App.getfCustmstModel().getPKP_NO().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPNO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPNO)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpnumber), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPNO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPNO)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpnumber), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator pkp number
		// PKP_DATE check under NOO_PKPTGL.
		if(App.getfCustmstModel().getPKP_DATE().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPTGL) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PKPTGL)){
			if(!App.isNowEditCustomer()) {
				SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpdate), Toast.LENGTH_LONG).show();
				return false;
			}else{
				if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PKPTGL) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PKPTGL)) {
					SkyToast.warning(CustomerAddActivity.this, getTranslation(R.string.message_emptypkpdate), Toast.LENGTH_LONG).show();
					return false;
				}
			}
		}//validator pkp date
		// Reached only when every owner check passed or did not apply.
		return true;
	}

    /**
     * Checks the required person-in-charge photos and form fields of the customer record
     * and reports the first missing or empty item with a warning toast.
     */
    public boolean onValidatePersonInCharge() {
        // The person-in-charge files use the suffixes _SM, _SMKTP, _KK, _DOMISILI, _LISTRIK, _PBB,
        // _IZINUSAHA and _SMSIG. The branches are written edit-first, but the rule matches the
        // other validators.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SM" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHOTO)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHOTO)) {
            // On edit the block fails only if the field is editable; otherwise the check passes
            // and the next block runs.
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHOTO)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenpicphoto), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                // A new entry is blocked as soon as the visible, mandatory file is missing.
                SkyToast.warning(this, getTranslation(R.string.message_nottakenpicphoto), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // _SMKTP uses the same message key as the owner's _KTP photo.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMKTP" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFOTOKTP)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMFOTOKTP)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFOTOKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFOTOKTP)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoid), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoid), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // The _KK file comes under NOO_FOTOKK.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_KK" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKK)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOKK)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKK) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKK)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofamily), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofamily), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // _DOMISILI, _LISTRIK, _PBB and _IZINUSAHA follow, each under its own entry.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DOMISILI" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKETDOMISILI)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOKETDOMISILI)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKETDOMISILI) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKETDOMISILI)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotodomicile), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotodomicile), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // The _LISTRIK file comes under NOO_FOTOREKLISTRIK.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_LISTRIK" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOREKLISTRIK)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOREKLISTRIK)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOREKLISTRIK) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOREKLISTRIK)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoelectricity), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoelectricity), Toast.LENGTH_LONG).show();
                return false;
            }
        }


        // The _PBB file comes under NOO_FOTOPBB.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PBB" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOPBB)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOPBB)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOPBB) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOPBB)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolandtax), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolandtax), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // _IZINUSAHA is the last photo before the text fields.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_IZINUSAHA" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolicense), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolicense), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Text checks start with SM_TITLE and SM_NAME.
        if (App.getfCustmstModel().getSM_TITLE().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMTITLENAME)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMTITLENAME)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMTITLENAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMTITLENAME)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptytitlepic), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptytitlepic), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_NAME().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMNAME)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMNAME)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMNAME)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptypicname), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptypicname), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // SM_JENIS_KELAMIN check under NOO_SMGENDER.
        if (App.getfCustmstModel().getSM_JENIS_KELAMIN().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMGENDER)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMGENDER)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMGENDER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMGENDER)) {
                    SkyToast.warning(this, getTranslation(R.string.message_picsexnotselected), Toast.LENGTH_LONG).show();
                    return false;
                }

            } else {
                SkyToast.warning(this, getTranslation(R.string.message_picsexnotselected), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // SM_TTL reuses the owner's date-of-birth message.
        if (App.getfCustmstModel().getSM_TTL().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMBIRTH)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMBIRTH)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMBIRTH) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMBIRTH)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptydateofbirth), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptydateofbirth), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_AGAMA().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMRELIGION)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMRELIGION)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMRELIGION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMRELIGION)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyreligion), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyreligion), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // SM_KTP has no length limit here, unlike the owner's KTP.
        if (App.getfCustmstModel().getSM_KTP().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMKTP)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMKTP)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMKTP)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyktp), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyktp), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // SM_HP1 and SM_HP2 are checked for being empty first, then for length below.
        if (App.getfCustmstModel().getSM_HP1().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP1)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMHP1)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP1)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber1), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber1), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_HP2().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP2)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMHP2)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP2)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber2), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber2), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // SM_HP1 and SM_HP2 share the maxHp limit with the outlet and owner numbers. The message
        // reuses the mobile-number text with slot '1' or '2'.
        if (maxHp > 0) {
            if (!App.getfCustmstModel().getSM_HP1().contentEquals("")
                    && App.getfCustmstModel().getSM_HP1().length() > maxHp) {
                SkyToast.warning(this, getTranslation(R.string.message_maxhpdigit, "1", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
                return false;
            }

            if (!App.getfCustmstModel().getSM_HP2().contentEquals("")
                    && App.getfCustmstModel().getSM_HP2().length() > maxHp) {
                SkyToast.warning(this, getTranslation(R.string.message_maxhpdigit, "2", String.valueOf(maxHp)), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // SM_TELP1 and SM_TELP2 have only empty checks.
        if (App.getfCustmstModel().getSM_TELP1().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE1)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHONE1)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE1)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber1), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber1), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSM_TELP2().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE2)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHONE2)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE2)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber2), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber2), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        // SM_FAX and SM_EMAIL use the same messages as the owner's fields.
        if (App.getfCustmstModel().getSM_FAX().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFAX)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMFAX)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFAX) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFAX)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), Toast.LENGTH_LONG).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSM_EMAIL().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMEMAIL)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMEMAIL)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMEMAIL) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMEMAIL)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyemail), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyemail), Toast.LENGTH_LONG).show();
                return false;
            }
        }


        // The four RELATIVES fields are each checked on their own entry: address, name, number,
        // then relation.
        if (App.getfCustmstModel().getRELATIVES_ADDRESS().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESADDRESS)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESADDRESS)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESADDRESS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESADDRESS)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesaddr), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesaddr), Toast.LENGTH_LONG).show();
                return false;
            }
        }


        if (App.getfCustmstModel().getRELATIVES_NAME().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNAME)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESNAME)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNAME)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesname), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesname), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // RELATIVES_NUMBER has no length check.
        if (App.getfCustmstModel().getRELATIVES_NUMBER().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNUMBER)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESNUMBER)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNUMBER)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesnumb), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesnumb), Toast.LENGTH_LONG).show();
                return false;
            }
        }


        if (App.getfCustmstModel().getRELATIVES_RELATION().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESRELATION)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESRELATION)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESRELATION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESRELATION)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesrelation), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesrelation), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // The _SMSIG file is the last person-in-charge check.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMSIG.jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMSIG)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMSIG)){
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMSIG) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMSIG)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenpicsig), Toast.LENGTH_LONG).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenpicsig), Toast.LENGTH_LONG).show();
                return false;
            }
        }

        // Reached only when no check failed.
        return true;
    }

    /**
     * Checks the document numbers, their expiry fields and the _SPA photo. Visibility is tested in
     * the outer condition and mandatory inside, but the outcome matches the other validators: a
     * visible, mandatory, empty field blocks a new entry, and blocks an edit only if it is
     * editable.
     */
    public boolean onValidateDocument() {
        // SIKA_NUMBER is required only when the TYPEOUT row has FLAG_SIKA 'Y'. That row is read
        // only after the field is found empty and visible.
        if(App.getfCustmstModel().getSIKA_NUMBER().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKANUMBER)){
            // Example: an empty SIKA_NUMBER for an outlet type whose FLAG_SIKA is not 'Y' passes.
            if(new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_SIKA().contentEquals("Y")){
                if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIKANUMBER)) {
                    if(App.isNowEditCustomer()) {
                        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKANUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKANUMBER)) {
                            SkyToast.warning(this, getTranslation(R.string.message_emptysikanumber), Toast.LENGTH_LONG).show();
                            return false;
                        }
                    } else {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysikanumber), Toast.LENGTH_LONG).show();
                        return false;
                    }
                }
            }
        }

        // SIKA_EXP uses the same FLAG_SIKA condition, here tested together with mandatory.
        if(App.getfCustmstModel().getSIKA_EXP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKAEXP)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIKAEXP) && new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_SIKA().contentEquals("Y")){
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKAEXP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKAEXP)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysikaexpired), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysikaexpired), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // SIPA, SIUP, both AKTE fields and both IZINSARANA pairs follow the plain rule, with no
        // outlet-type condition.
        if(App.getfCustmstModel().getSIPA_NUMBER().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPANUMBER)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPANUMBER)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPANUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPANUMBER)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysipanumber), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysipanumber), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // SIPA_EXP check under NOO_SIPAEXP.
        if(App.getfCustmstModel().getSIPA_EXP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPAEXP)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPAEXP)){
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPAEXP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPAEXP)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysipaexpired), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysipaexpired), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // SIUP_NUMBER and SIUP_EXP are checked separately, so either one can be required alone.
        if(App.getfCustmstModel().getSIUP_NUMBER().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPNUMBER)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIUPNUMBER)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPNUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPNUMBER)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysiupnumber), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysiupnumber), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getSIUP_EXP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPEXP)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIUPEXP)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPEXP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPEXP)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysiupexpired), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysiupexpired), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // AKTE_PENDIRIAN and AKTE_PERUBAHAN each have their own entry and message.
        if(App.getfCustmstModel().getAKTE_PENDIRIAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPENDIRIAN)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_AKTEPENDIRIAN)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPENDIRIAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPENDIRIAN)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptybuildingcert), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptybuildingcert), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getAKTE_PERUBAHAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPERUBAHAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
                        SkyToast.warning(this, getTranslation(R.string.message_exchangebuildingcertempty), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_exchangebuildingcertempty), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // The first IZINSARANA pair: number, then expiry.
        if(App.getfCustmstModel().getIZINSARANA_NO1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO1)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANANO1)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO1)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsarana1), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsarana1), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getIZINSARANA_EXP1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP1)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANAEXP1)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP1)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired1), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired1), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // The second IZINSARANA pair, checked like the first.
        if(App.getfCustmstModel().getIZINSARANA_NO2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO2)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANANO2)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO2)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsarana2), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsarana2), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getIZINSARANA_EXP2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP2)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANAEXP2)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP2)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired2), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired2), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // The _SPA file uses the same name pattern as the other photos.
        File spaphoto = new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SPA.jpg");
        if(!spaphoto.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SPALETTERPHOTO)) {
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SPALETTERPHOTO)){
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SPALETTERPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SPALETTERPHOTO)) {
                        SkyToast.warning(this, getTranslation(R.string.message_nottakenphotospa), Toast.LENGTH_LONG).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotospa), Toast.LENGTH_LONG).show();
                    return false;
                }
            }
        }

        // Reached only when no document check failed.
        return true;
    }

    /**
     * The ship-to step always passes, so Next on it moves on or saves with no checks.
     */
    public boolean onValidateShipTO() {
        return true;
    }

    /**
     * Empty; the delayed setup calls it last and it changes nothing.
     */
    @Override
    public void onFillLayout() {

    }

    /**
     * Photos are deleted only when no record exists for the current CUSTNO. Leaving an unsaved
     * entry therefore removes its photos, while a saved or edited record keeps them. The screen
     * then finishes with a slide animation.
     */
    @Override
    public void onClose() {
        // CUSTNO is read from the shared model at close time; after a team save it holds the last
        // inserted number.
        if (!fCustmstDAOImpl.exists(App.getfCustmstModel().getCUSTNO())) {
            onDeletePhoto();
        }
        // Ends this activity; the result set earlier, if any, goes back to the caller.
        finish();
        // Called after finish to set the exit transition.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Deletes the eleven photo files named from the current session and CUSTNO, with the same
     * suffixes that team saves copy: _T, _INSIDE, _STAMP, _P, _KTP, _SIG, _TAX, _PKP, _SM, _SMKTP
     * and _SMSIG.
     */
    private void onDeletePhoto() {
        // Names only; the folder is passed separately to FileHelper.delete.
        List<String> photos = new ArrayList<>();

        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_P.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_KTP.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SIG.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_TAX.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PKP.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SM.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMKTP.jpg");
        photos.add(App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMSIG.jpg");

        // Each name is deleted in turn.
        for (String photo : photos) {
            // The folder comes from App.getImageFolder(), the same folder the validators check.
            FileHelper.delete(App.getImageFolder(), photo);
        }
    }

    // Swallows the camera, call, back and home keys.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true marks the key as handled, so camera and call presses do nothing here.
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        // Back is consumed as well, so this screen closes only through the app-bar icon or the
        // success dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // HOME returns true as well; any other key returns false and is reported as not handled.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }

    /**
     * Calls onClose on destroy, so an unsaved entry's photos are removed however the screen ends.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // onClose runs after super.onDestroy, and it reads only the shared models, DAOs and files.
        onClose();
    }


}
