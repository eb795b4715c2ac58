package com.solbetra.eskamobile.Activity.Utility.Master.Customer;

import android.view.KeyEvent;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FCustmstDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import me.pete.ocarinalibrary.helper.FileHelper;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen for adding a customer: validation of the document fields, removing the
 * photos taken for a customer, and the handling of closing the screen and key presses.
 */
public class CustomerAddActivity extends BaseActivity {

    private FCustmstDAOImpl fCustmstDAOImpl;
    /**
     * Checks the document fields in a fixed order and returns false at the first failing check, so
     * each call shows at most one warning and the order decides which one. Every block follows the
     * same rule. A field that is empty, visible and mandatory blocks saving when a customer is
     * being added. When a customer is being edited, it blocks only if the form config also marks
     * the field editable, so an empty read-only field passes. Returns true when no block fires.
     */
    public boolean onValidateDocument() {
        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKANUMBER)){
            // The number rule applies only when the TYPEOUT record of the customer has FLAG_SIKA
            // equal to "Y".
            if(new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_SIKA().contentEquals("Y")){
                if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIKANUMBER)) {
                    if(App.isNowEditCustomer()) {
                        if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKANUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKANUMBER)) {
                            SkyToast.warning(this, getTranslation(R.string.message_emptysikanumber), 1).show();
                            return false;
                        }
                    } else {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysikanumber), 1).show();
                        return false;
                    }
                }
            }
        }

        // The expiry rule also depends on FLAG_SIKA being "Y". Because isMandatory comes first in
        // the condition, the TYPEOUT record is read only when the field is mandatory.
        if(App.getfCustmstModel().getSIKA_EXP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKAEXP)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIKAEXP) && new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_SIKA().contentEquals("Y")){
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIKAEXP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIKAEXP)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysikaexpired), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysikaexpired), 1).show();
                    return false;
                }
            }
        }

        // From here on, each block depends only on the form config and the field value, not on the
        // customer's TYPEOUT.
        if(App.getfCustmstModel().getSIPA_NUMBER().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPANUMBER)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPANUMBER)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPANUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPANUMBER)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysipanumber), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysipanumber), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getSIPA_EXP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPAEXP)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIPAEXP)){
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIPAEXP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIPAEXP)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysipaexpired), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysipaexpired), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getSIUP_NUMBER().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPNUMBER)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIUPNUMBER)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPNUMBER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPNUMBER)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysiupnumber), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysiupnumber), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getSIUP_EXP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPEXP)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SIUPEXP)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SIUPEXP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SIUPEXP)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptysiupexpired), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysiupexpired), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getAKTE_PENDIRIAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPENDIRIAN)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_AKTEPENDIRIAN)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPENDIRIAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPENDIRIAN)) {
                        SkyToast.warning(this, getTranslation(R.string.message_emptybuildingcert), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_emptybuildingcert), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getAKTE_PERUBAHAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
            if (MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_AKTEPERUBAHAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_AKTEPERUBAHAN)) {
                        SkyToast.warning(this, getTranslation(R.string.message_exchangebuildingcertempty), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_exchangebuildingcertempty), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getIZINSARANA_NO1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO1)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANANO1)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO1)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsarana1), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsarana1), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getIZINSARANA_EXP1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP1)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANAEXP1)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP1) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP1)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired1), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired1), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getIZINSARANA_NO2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO2)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANANO2)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANANO2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANANO2)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsarana2), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsarana2), 1).show();
                    return false;
                }
            }
        }

        if(App.getfCustmstModel().getIZINSARANA_EXP2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP2)){
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_IZINSARANAEXP2)) {
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_IZINSARANAEXP2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_IZINSARANAEXP2)) {
                        SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired2), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_izinsaranaexpired2), 1).show();
                    return false;
                }
            }
        }

        // The photo is found only by its file name: the image folder, then
        // DISTID-SLSNO-CUSTNO-TRANSDATE_SPA.jpg, with slashes removed from CUSTNO and dashes from
        // TRANSDATE. For example, DISTID "D1", SLSNO "S2", CUSTNO "C/7" and TRANSDATE "AB-CD" give
        // "D1-S2-C7-ABCD_SPA.jpg". Only whether the file exists is tested, not what it contains.
        File spaphoto = new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SPA.jpg");
        // Same rule as the text fields, with a missing file counting as an empty field.
        if(!spaphoto.exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SPALETTERPHOTO)) {
            if(MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SPALETTERPHOTO)){
                if(App.isNowEditCustomer()) {
                    if(MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SPALETTERPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SPALETTERPHOTO)) {
                        SkyToast.warning(this, getTranslation(R.string.message_nottakenphotospa), 1).show();
                        return false;
                    }
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotospa), 1).show();
                    return false;
                }
            }
        }

        return true;
    }

    public boolean onValidateShipTO() {
        return true;
    }

    @Override
    public void onFillLayout() {

    }

    @Override
    public void onClose() {
        // Photos are removed only while the customer number has no stored record. Leaving an
        // unsaved new customer discards its photos, while a stored customer keeps them.
        if (!fCustmstDAOImpl.exists(App.getfCustmstModel().getCUSTNO())) {
            onDeletePhoto();
        }
        finish();
        // overridePendingTransition must come right after finish so the slide animation applies to
        // this exit.
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right);
    }

    /**
     * Deletes the photo files whose names follow the same pattern as the one checked in
     * onValidateDocument. If the pattern changes, it has to change in both places, or the names no
     * longer match the files.
     */
    private void onDeletePhoto() {
        List<String> photos = new ArrayList<>();

        // A "/" in CUSTNO would turn the name into a subdirectory path, so it is stripped, just as
        // the dashes are stripped from TRANSDATE.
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

        for (String photo : photos) {
            FileHelper.delete(App.getImageFolder(), photo);
        }
    }

    // Swallows the camera, call, back and home keys.
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_CAMERA) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_CALL) {
            return true;
        }
        // Returning true stops the default back handling, so the back key does not close this
        // screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        // Any other key returns false without calling super.onKeyDown, so it is reported as not
        // handled.
        return keyCode == KeyEvent.KEYCODE_HOME;
    }

    @Override
    protected void onDestroy() {
        // onClose runs after super.onDestroy, so the photo cleanup for an unsaved customer also
        // happens whenever this screen is destroyed.
        super.onDestroy();
        onClose();
    }


}
