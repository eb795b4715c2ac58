package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.graphics.PorterDuff;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FParamDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.Enum.NOOPageEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ParameterHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.Model.ParameterModel;
import com.solbetra.eskamobile.R;
import java.util.ArrayList;
import me.pete.skywardlibrary.palette.SkyTextView;

/**
 * Step-by-step screen for entering a customer. Steps are numbered from 1, and step n shows
 * fragments[n-1] and is checked against nooPageEnums[n-1].
 */
public class CustomerAddActivity extends BaseActivity {
    private SkyTextView txtNext;
    private ImageView imgNext;

    private FRuteDAOImpl fRuteDAOImpl;
    private FCustmstDAOImpl fCustmstDAOImpl;
    private FParamDAOImpl fParamDAOImpl;
    private ArrayList<NOOPageEnum> nooPageEnums;
    private ArrayList<Fragment> fragments;
    private int current_step = 1;

    private void onCreateCustomer() {
        // If the customer insert fails, nothing below runs: no result is set and no dialog is
        // shown.
        if (fCustmstDAOImpl.insert(App.getfCustmstModel())) {
            setResult(RESULT_OK);
            // DUMMYNO is stored as text and parsed as an int, so a non-numeric value throws here.
            // Both tables receive the parameter-table value plus one, for example "41" becomes
            // "42".
            if (fParamDAOImpl.updateDummyno(String.valueOf(Integer.parseInt(new ParameterDAOImpl(this).read("DUMMYNO").getVALUE()) + 1))) {
                ParameterModel parameterModel = new ParameterModel();
                parameterModel.setPARAMETER("DUMMYNO");
                parameterModel.setVALUE(String.valueOf(Integer.parseInt(new ParameterDAOImpl(this).read("DUMMYNO").getVALUE()) + 1));
                // This runs before the route branch, so the DUMMYNO read there is already the
                // incremented value.
                new ParameterDAOImpl(this).update(parameterModel);
                // A new dummy customer gets its own route entry
                if (App.getfParamModel().getFLAG_NOOTRX().contentEquals("Y") && App.getfCustmstModel().getCUSTNO().startsWith("D")) {
                    FRuteModel fRuteModel = new FRuteModel();
                    // With route salesman "D" the route number comes from the last route in the
                    // route table. Otherwise it comes from the new DUMMYNO.
                    if (new MobileConfigDAOImpl(CustomerAddActivity.this).getRouteSalesman().contentEquals("D")) {
                        fRuteModel.setNORUTEGENERATE(Integer.toString(new FRuteDAOImpl(CustomerAddActivity.this).readLastNoruteRoute()));
                    } else {
                        fRuteModel.setNORUTEGENERATE(new ParameterDAOImpl(CustomerAddActivity.this).read("DUMMYNO").getVALUE());
                    }
                    fRuteModel.setNORUTE(ParameterHelper.getNorute(getContext(), fRuteModel.getNORUTEGENERATE()));
                    fRuteModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                    fRuteModel.setFLAG("R");
                    fRuteModel.setST_VISIT("");
                    fRuteModel.setAMOUNT(0.00);
                    fRuteModel.setJMLVISIT(1.00);
                    fRuteModel.setTP(App.getfParamModel().getSLSTP());
                    fRuteModel.setLAMS3("0");
                    fRuteModel.setLPROMOSI("0");
                    fRuteModel.setLPIUTANG("0");

                    // Week flags M1–M4 become "Y" only for an exact "Y". Any other value gives
                    // "T", and a null value throws.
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

                    // H1–H7 test for a digit anywhere in DAYCODE. For example, "135" sets H1, H3
                    // and H5 to "Y" and the rest to "T".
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

                    fRuteDAOImpl.insert(fRuteModel);
                }
            }

            // The price row depends only on the customer insert, not on the DUMMYNO update.
            if (App.isUsingPrcTable()) {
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
                new FCustmstPrcDAOImpl(CustomerAddActivity.this).insert(fCustmstPrcModel);
            }
            // Backups run after every insert so they include the new rows.
            DatabaseHelper.backup();

            new ServiceHelper().onCreateBackup();

            // The customer is read back so the dialog shows the stored number and name. A "D"
            // prefix selects the create message; any other prefix selects the edit message.
            FCustmstModel fCustmstModel = new FCustmstDAOImpl(CustomerAddActivity.this).read(App.getfCustmstModel().getCUSTNO());
            String message = fCustmstModel.getCUSTNO().startsWith("D") ? getTranslation(R.string.message_successcreatenewcust, fCustmstModel.getCUSTNO(), fCustmstModel.getCUSTNAME()) : getTranslation(R.string.message_successeditnewcust, fCustmstModel.getCUSTNO(), fCustmstModel.getCUSTNAME());
            new MaterialDialog.Builder(this)
                    .cancelable(false)
                    .title(getTranslation(R.string.information))
                    .content(message)
                    .positiveText(getTranslation(R.string.ok))
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(MaterialDialog dialog, DialogAction which) {

                            if (App.getNooMandatorySurvey() == 1) {
                                setResult(RESULT_OK);
                            }

                            onClose();
                        }
                    })
                    .show();
        }
    }

    /**
     * position is the 1-based step being left. Nothing moves when it is already 1.
     */
    private void backStep(int position) {
        if (position > 1) {
            position = position - 1;
            if (position == 1) {
                // The back control is hidden on the first step.
                findViewById(R.id.lyt_back).setVisibility(View.INVISIBLE);
            }
            current_step = position;
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragments.get((current_step) - 1)).commit();
        }

        // This also runs when no move happened, and it restores the NEXT control on any step
        // before the last.
        if (position < fragments.size()) {
            imgNext.setVisibility(View.VISIBLE);
            txtNext.setText("NEXT");
        }
    }

    /**
     * current_index is 1-based and must lie between 1 and fragments.size(), or the highlight
     * indexing throws.
     */
    private void bottomProgressDots(int current_index) {
        current_index = current_index - 1;
        LinearLayout dotsLayout = (LinearLayout) findViewById(R.id.layoutDots);
        int NUM_PAGES = fragments.size();
        ImageView[] dots = new ImageView[NUM_PAGES];
        // The dots are rebuilt from scratch on every call, one per fragment.
        dotsLayout.removeAllViews();
        for (int i = 0; i < dots.length; i++) {
            dots[i] = new ImageView(this);
            // These sizes are raw pixels: 15×15 dots with 10 px margins.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(new ViewGroup.LayoutParams(15, 15));
            params.setMargins(10, 10, 10, 10);
            dots[i].setLayoutParams(params);
            dots[i].setImageResource(R.drawable.shape_circle);
            dots[i].setColorFilter(getResources().getColor(R.color.grey_20), PorterDuff.Mode.SRC_IN);
            dotsLayout.addView(dots[i]);
        }

        // With no fragments there is no dot to highlight.
        if (dots.length > 0) {
            dots[current_index].setImageResource(R.drawable.shape_circle);
            dots[current_index].setColorFilter(getResources().getColor(R.color.colorPrimary), PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * position is 1-based. Page types without a validator always pass.
     */
    public boolean onValidate(int position) {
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
        return true;
    }
}
