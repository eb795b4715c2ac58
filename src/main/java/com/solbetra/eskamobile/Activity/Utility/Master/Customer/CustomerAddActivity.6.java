package com.solbetra.eskamobile.Activity.Utility.Master.Customer;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.R;

import java.io.File;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen for adding or editing a customer record. onValidatePersonInCharge reads the shared
 * customer and parameter models held by App rather than view state, so those models must be filled
 * in from the form before it is called.
 */
public class CustomerAddActivity extends BaseActivity {

    /**
     * A value of zero or below turns off the mobile number length check in
     * onValidatePersonInCharge. Zero is the field's default until something assigns it.
     */
    private int maxHp;

    /**
     * Checks the required person-in-charge photos and form fields of the customer record
     * and reports the first missing or empty item with a warning toast.
     */
    public boolean onValidatePersonInCharge() {
        // The expected photo path is the image folder followed by DISTID-SLSNO-CUSTNO-TRANSDATE
        // and a per-photo suffix. Every "/" is stripped from CUSTNO and every "-" from TRANSDATE,
        // so for DISTID "D01", SLSNO "S7", CUSTNO "A/12" and TRANSDATE "YYYY-MM-DD" the file is
        // "D01-S7-A12-YYYYMMDD_SM.jpg". This name must match the one the photo is saved under, or
        // this check never passes.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SM" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHOTO)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHOTO)) {
            // A missing item blocks only when it is both visible and mandatory. When editing an
            // existing customer, it must also be editable, so a locked field the user cannot
            // change never stops the save. When adding a customer, visible and mandatory is
            // enough.
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHOTO)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenpicphoto), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenpicphoto), 1).show();
                return false;
            }
        }

        // Same file naming as the person-in-charge photo with the suffix "_SMKTP". The checks run
        // top to bottom and stop at the first failure, so their order decides which single message
        // the user sees.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMKTP" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFOTOKTP)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMFOTOKTP)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFOTOKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFOTOKTP)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoid), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoid), 1).show();
                return false;
            }
        }

        // Family card photo, suffix "_KK". It follows the same visible, mandatory and edit-mode
        // rule as the photos before it.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_KK" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKK)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOKK)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKK) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKK)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofamily), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofamily), 1).show();
                return false;
            }
        }

        // Domicile letter photo, suffix "_DOMISILI".
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DOMISILI" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKETDOMISILI)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOKETDOMISILI)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOKETDOMISILI) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOKETDOMISILI)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotodomicile), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotodomicile), 1).show();
                return false;
            }
        }

        // Electricity bill photo, suffix "_LISTRIK".
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_LISTRIK" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOREKLISTRIK)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOREKLISTRIK)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOREKLISTRIK) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOREKLISTRIK)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoelectricity), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoelectricity), 1).show();
                return false;
            }
        }


        // Land tax photo, suffix "_PBB".
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_PBB" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOPBB)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOPBB)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOPBB) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOPBB)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolandtax), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolandtax), 1).show();
                return false;
            }
        }

        // Business licence photo, suffix "_IZINUSAHA". This is the last photo before the text
        // fields.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_IZINUSAHA" + ".jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FOTOSURATIZINUSAHA)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolicense), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotolicense), 1).show();
                return false;
            }
        }

        // Only an exact empty string counts as missing, so a value of spaces passes. The text
        // fields are expected to be non-null, because calling contentEquals on null throws
        // NullPointerException.
        if (App.getfCustmstModel().getSM_TITLE().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMTITLENAME)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMTITLENAME)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMTITLENAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMTITLENAME)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptytitlepic), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptytitlepic), 1).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_NAME().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMNAME)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMNAME)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMNAME)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptypicname), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptypicname), 1).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_JENIS_KELAMIN().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMGENDER)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMGENDER)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMGENDER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMGENDER)) {
                    SkyToast.warning(this, getTranslation(R.string.message_picsexnotselected), 1).show();
                    return false;
                }

            } else {
                SkyToast.warning(this, getTranslation(R.string.message_picsexnotselected), 1).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_TTL().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMBIRTH)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMBIRTH)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMBIRTH) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMBIRTH)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptydateofbirth), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptydateofbirth), 1).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_AGAMA().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMRELIGION)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMRELIGION)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMRELIGION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMRELIGION)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyreligion), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyreligion), 1).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getSM_KTP().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMKTP)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMKTP)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMKTP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMKTP)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyktp), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyktp), 1).show();
                return false;
            }
        }

        // Mobile number 1 must pass the empty check here before the length limit below is applied
        // to it.
        if (App.getfCustmstModel().getSM_HP1().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP1)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMHP1)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP1)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber1), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber1), 1).show();
                return false;
            }
        }

        // Mobile number 2 has its own configuration entry, so it can be mandatory independently of
        // number 1.
        if (App.getfCustmstModel().getSM_HP2().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP2)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMHP2)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMHP2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMHP2)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber2), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptymobilenumber2), 1).show();
                return false;
            }
        }

        // The length limit applies only when maxHp is above zero. It runs whatever the visibility,
        // mandatory or edit settings are, and an empty number skips it. It comes after the empty
        // checks, so a required but empty number is reported as missing rather than too long.
        if (maxHp > 0) {
            // Length counts characters, not digits. With maxHp 12, "081234567890" (12 characters)
            // passes, while the same number with a leading "+" (13 characters) is rejected.
            if (!App.getfCustmstModel().getSM_HP1().contentEquals("")
                    && App.getfCustmstModel().getSM_HP1().length() > maxHp) {
                // The message receives the slot number "1" and the limit as text, so the same
                // string serves both mobile numbers.
                SkyToast.warning(this, getTranslation(R.string.message_maxhpdigit, "1", String.valueOf(maxHp)), 1).show();
                return false;
            }

            // Same limit and example as number 1, reported with slot "2".
            if (!App.getfCustmstModel().getSM_HP2().contentEquals("")
                    && App.getfCustmstModel().getSM_HP2().length() > maxHp) {
                SkyToast.warning(this, getTranslation(R.string.message_maxhpdigit, "2", String.valueOf(maxHp)), 1).show();
                return false;
            }
        }
        // Landline numbers get only the empty check. The maxHp limit does not apply to them.
        if (App.getfCustmstModel().getSM_TELP1().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE1)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHONE1)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE1)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber1), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber1), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSM_TELP2().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE2)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMPHONE2)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMPHONE2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMPHONE2)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber2), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber2), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSM_FAX().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFAX)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMFAX)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMFAX) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMFAX)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSM_EMAIL().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMEMAIL)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMEMAIL)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMEMAIL) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMEMAIL)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyemail), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyemail), 1).show();
                return false;
            }
        }


        // The relatives fields are checked one by one in a fixed order, each under the same
        // visible, mandatory and edit-mode rule as the fields above.
        if (App.getfCustmstModel().getRELATIVES_ADDRESS().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESADDRESS)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESADDRESS)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESADDRESS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESADDRESS)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesaddr), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesaddr), 1).show();
                return false;
            }
        }


        if (App.getfCustmstModel().getRELATIVES_NAME().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNAME)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESNAME)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNAME)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesname), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesname), 1).show();
                return false;
            }
        }

        if (App.getfCustmstModel().getRELATIVES_NUMBER().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNUMBER)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESNUMBER)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESNUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESNUMBER)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesnumb), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesnumb), 1).show();
                return false;
            }
        }


        if (App.getfCustmstModel().getRELATIVES_RELATION().contentEquals("")
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESRELATION)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_RELATIVESRELATION)) {
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_RELATIVESRELATION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_RELATIVESRELATION)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesrelation), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_emptyrelativesrelation), 1).show();
                return false;
            }
        }

        // The signature follows the same naming as the photos with the suffix "_SMSIG". It is
        // checked last, so every text field problem is reported before a missing signature.
        if (!(new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SMSIG.jpg")).exists()
                && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMSIG)
                && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SMSIG)){
            if (App.isNowEditCustomer()) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SMSIG) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SMSIG)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenpicsig), 1).show();
                    return false;
                }
            } else {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenpicsig), 1).show();
                return false;
            }
        }

        // Reached only when no check has failed. No toast is shown in that case.
        return true;
    }
}
