package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.widget.Toast;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FCustmstPrcDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FRuteDAOImpl;
import com.solbetra.eskamobile.DAOImpl.MobileConfigDAOImpl;
import com.solbetra.eskamobile.DAOImpl.ParameterDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Helper.DatabaseHelper;
import com.solbetra.eskamobile.Helper.ServiceHelper;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FRuteModel;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.math.BigDecimal;

import me.pete.ocarinalibrary.helper.DateTimeHelper;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen for adding or editing a customer. Saving validates the required form fields,
 * asks for confirmation, and stores the customer record, its price and route data,
 * and any copied images.
 */
public class CustomerAddActivity extends BaseActivity {

    //DAO
    private FRuteDAOImpl fRuteDAOImpl;
    private FCustmstDAOImpl fCustmstDAOImpl;

    /**
     * Validates the form, then asks for confirmation. Nothing is written until Yes is pressed, and
     * the first failed check returns without saving.
     */
    public void onSave(){

        // Every check below follows the same rule. A visible, mandatory field left empty blocks a
        // new customer. When editing, it blocks only if the field is also editable, so an empty
        // read-only field does not stop an edit. The first failing check warns and returns, so at
        // most one warning appears.
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEWEEKLY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEWEEKLY)){
            // At least one of the four POLAWK values must be exactly "Y". Any other value,
            // including empty, counts as not selected.
            if(!App.getfCustmstModel().getPOLAWK1().contentEquals("Y")
                    && !App.getfCustmstModel().getPOLAWK2().contentEquals("Y")
                    && !App.getfCustmstModel().getPOLAWK3().contentEquals("Y")
                    && !App.getfCustmstModel().getPOLAWK4().contentEquals("Y")){

                if(!App.isNowEditCustomer()){
                    SkyToast.warning(this, getTranslation(R.string.message_weeklynotselected), Toast.LENGTH_LONG).show();
                    return;
                } else{
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEWEEKLY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_ROUTEWEEKLY)){
                        SkyToast.warning(this, getTranslation(R.string.message_weeklynotselected), Toast.LENGTH_LONG).show();
                        return;
                    }
                }
            }
        }
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_ROUTEDAILY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_ROUTEDAILY)){
            // An empty DAYCODE means no day was picked. Its digits later set H1 to H7.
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

        // A CUSTNO starting with "D" selects the save wording and any other CUSTNO the edit
        // wording. The same test picks the success message after saving.
        String s = App.getfCustmstModel().getCUSTNO().startsWith("D") ? getTranslation(R.string.message_savenoo) : getTranslation(R.string.message_editnoo);
        // This dialog is not cancelable, so only Yes or No closes it. No does nothing and leaves
        // the form as it was.
        new MaterialDialog.Builder(this)
                .cancelable(false)
                .title(getTranslation(R.string.confirmation))
                .content(s)
                .positiveText(getTranslation(R.string.yes))
                .negativeText(getTranslation(R.string.no))
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {

                        // With a mandatory survey, a FLAGCUST other than 2, 3, 5 or 6 becomes "8"
                        // for a new customer outside survey editing, and "1" otherwise. Failing
                        // that, any non-empty FLAGCUST other than 1, 4 or 7 becomes "5", which
                        // includes 2, 3, 5 and 6 under a mandatory survey. Empty, 1, 4 and 7
                        // become "1".
                        if (App.getNooMandatorySurvey() == 1
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("2")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("3")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("5")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("6")) {
                            if(!App.isNowEditCustomer() && !App.isEditSurveyNoo()){
                                App.getfCustmstModel().setFLAGCUST("8");
                            } else{
                                App.getfCustmstModel().setFLAGCUST("1");
                                App.getfCustmstModel().setFLAG_CONS("N");
                            }
                        } else if(!App.getfCustmstModel().getFLAGCUST().contentEquals("")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("1")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("4")
                                && !App.getfCustmstModel().getFLAGCUST().contentEquals("7")){
                            App.getfCustmstModel().setFLAGCUST("5");
                        } else {
                            App.getfCustmstModel().setFLAGCUST("1");
                            // LOKASI becomes LA and LG joined by one space, so "a" and "b" give "a
                            // b". Only this branch rewrites it.
                            App.getfCustmstModel().setLOKASI(App.getfCustmstModel().getLA() + " " + App.getfCustmstModel().getLG());
                            App.getfCustmstModel().setFLAG_CONS("N");
                        }
                        // Every save, whether update or create, sets FLAG_KIRIM to "A" before
                        // branching.
                        App.getfCustmstModel().setFLAG_KIRIM("A");

                        // LEGEND_CUST is "N" only when the mobile config value is exactly "Y". Any
                        // other value clears it.
                        if(new MobileConfigDAOImpl(CustomerAddActivity.this).getLegendCust().contentEquals("Y")){
                            App.getfCustmstModel().setLEGEND_CUST("N");
                        } else{
                            App.getfCustmstModel().setLEGEND_CUST("");
                        }
                        // An existing CUSTNO is updated in place. Otherwise one record is created
                        // per listed salesman, or a single one when the list is empty. If the
                        // update returns false, nothing further happens and no dialog is shown.
                        if(fCustmstDAOImpl.exists(App.getfCustmstModel().getCUSTNO())){
                            if(fCustmstDAOImpl.update(App.getfCustmstModel())){
                                if(App.isUsingPrcTable()){
                                    // The price row mirrors the customer. CUSTNO_PRC and CUSTNO
                                    // both take CUSTNO, while the description fields and
                                    // FLAG_REBATE are left empty.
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
                                // This is set as soon as the customer update succeeds, before
                                // either success dialog appears.
                                setResult(RESULT_OK);
                                // Only a "D" customer with FLAG_NOOTRX "Y" has its route row
                                // rewritten. Every other customer goes straight to backup.
                                if(App.getfParamModel().getFLAG_NOOTRX().contentEquals("Y") && App.getfCustmstModel().getCUSTNO().startsWith("D")){
                                    FRuteModel fRuteModel = new FRuteDAOImpl(CustomerAddActivity.this).read(App.getfCustmstModel().getCUSTNO());
                                    fRuteModel.setCUSTNO(App.getfCustmstModel().getCUSTNO());
                                    fRuteModel.setFLAG("R");
                                    // The route row is reset to one visit with zero amount, and
                                    // LAMS3, LPROMOSI and LPIUTANG are all set to "0".
                                    fRuteModel.setAMOUNT(0D);
                                    fRuteModel.setJMLVISIT(1D);
                                    fRuteModel.setTP(App.getfParamModel().getSLSTP());
                                    fRuteModel.setLAMS3("0");
                                    fRuteModel.setLPROMOSI("0");
                                    fRuteModel.setLPIUTANG("0");
                                    // M1 to M4 copy POLAWK1 to POLAWK4. Anything other than "Y"
                                    // becomes "T".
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
                                    // H1 to H7 are "Y" when DAYCODE contains that digit anywhere,
                                    // so "135" sets H1, H3 and H5 to "Y" and the rest to "T".
                                    // Order and separators in DAYCODE do not matter.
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
                                    // The backup and success dialog follow only a successful route
                                    // update. If it fails, the save ends with the customer already
                                    // updated and no dialog shown.
                                    if (fRuteDAOImpl.update(fRuteModel)) {
                                        DatabaseHelper.backup();
                                        new ServiceHelper().onCreateBackup();

                                        // The message is built from the record as read back from
                                        // storage, not from the in-memory model.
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
                                                        // The activity closes only through OK, since this
                                                        // dialog cannot be dismissed any other way.
                                                        onClose();
                                                    }
                                                })
                                                .show();
                                    }
                                } else{
                                    // Without the route step, the backup and success dialog follow
                                    // the customer update directly.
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
                            if(App.getCustomerSalesmans().size() > 0){
                                boolean isCreateInTeam = false;
                                for(String data : App.getCustomerSalesmans()){
                                    // Each entry is split on "#" into team, branch id and
                                    // salesman, so "T1#B1#S1" gives team "T1" and salesman "S1".
                                    // An entry with fewer than three parts throws
                                    // ArrayIndexOutOfBoundsException. Every entry is created from
                                    // the same shared model, which ends up holding the values of
                                    // the last entry.
                                    String[] temp = data.split("#");
                                    App.getfCustmstModel().setTEAM_ORIGIN(temp[0]);
                                    App.getfCustmstModel().setSLSNO_ORIGIN(temp[2]);
                                    App.getfCustmstModel().setBID_ORIGIN(temp[1]);
                                    App.getfCustmstModel().setBID_ORIGIN(App.getfParamModel().getDISTID());
                                    // BID_ORIGIN already holds DISTID here, set on the line above.
                                    // CUSTNO_ORIGIN is that id, a dash, and DUMMYNO plus one, so
                                    // "X1" with DUMMYNO "41" gives "X1-42". DUMMYNO is read again
                                    // on every pass and must parse as an int, or
                                    // NumberFormatException is thrown.
                                    App.getfCustmstModel().setCUSTNO_ORIGIN(App.getfCustmstModel().getBID_ORIGIN() + "-" + new BigDecimal(Integer.parseInt(new ParameterDAOImpl(CustomerAddActivity.this).read("DUMMYNO").getVALUE()) + 1));

                                    // every salesman after the first gets a new dummy customer number and its own copies of the images
                                    if(isCreateInTeam){
                                        // With DUMMYNO "41" the new number is "D42". It must be
                                        // set on the model before the image names below, because
                                        // they embed CUSTNO.
                                        String custno = "D" + new BigDecimal(Integer.parseInt(new ParameterDAOImpl(CustomerAddActivity.this).read("DUMMYNO").getVALUE()) + 1);
                                        App.getfCustmstModel().setCUSTNO(custno);

                                        // Image names take the form
                                        // DISTID-SLSNO-CUSTNO-TRANSDATE_SUFFIX.jpg. Slashes are
                                        // dropped from CUSTNO because "/" is a path separator, and
                                        // dashes are dropped from TRANSDATE. DISTID "X1", SLSNO
                                        // "S7" and CUSTNO "D42" give "X1-S7-D42-", then the date
                                        // without dashes, then "_T.jpg". SLSNO comes from the
                                        // device parameters, not from the entry. The ten names
                                        // below differ only in suffix.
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

                                        // These copies are taken from the file names still stored
                                        // on the model. They must run before the setters below
                                        // repoint the model at the new names, or the new names
                                        // would be used as the sources.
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
                                    // Each created record gets its own TIME_OUT, taken just before
                                    // it is created.
                                    App.getfCustmstModel().setTIME_OUT(DateTimeHelper.getDateTimeNow());
                                    onCreateCustomer();
                                    // This is set only after the first onCreateCustomer call. The
                                    // first entry is saved under the customer number and images
                                    // already on the model, and every later entry gets a fresh
                                    // dummy number and its own image copies.
                                    isCreateInTeam = true;
                                }
                            } else{
                                // With no salesman list, a single record is created, with origin
                                // team, salesman and branch taken from the device parameters.
                                App.getfCustmstModel().setTEAM_ORIGIN(App.getfParamModel().getTEAM());
                                App.getfCustmstModel().setSLSNO_ORIGIN(App.getfParamModel().getSLSNO());
                                App.getfCustmstModel().setBID_ORIGIN(App.getfParamModel().getDISTID());
                                App.getfCustmstModel().setTIME_OUT(DateTimeHelper.getDateTimeNow());
                                onCreateCustomer();
                            }
                        }
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                    }
                })
                .show();
    }

}
