package com.solbetra.eskamobile.Activity.Utility.Master.Customer;
import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Appendix.MFormConfigAppendix;
import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAOImpl.FKabupatenDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKecamatanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FKelurahanDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FProvinsiDAOImpl;
import com.solbetra.eskamobile.DAOImpl.FTypeoutDAOImpl;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.R;

import java.io.File;
import me.pete.skywardlibrary.widget.skytoast.SkyToast;

/**
 * Screen for adding or editing a customer. Validation reads the customer from the shared
 * App.getfCustmstModel() and the session values from App.getfParamModel(), not from fields of this
 * activity. App.isNowEditCustomer() tells add mode from edit mode.
 */
public class CustomerAddActivity extends BaseActivity {
    /**
     * Upper bound on CPHONE1 length, in characters. Zero or a negative value means no limit.
     */
    private int maxHp;

    /**
     * Checks the required photos and customer form fields; shows a warning and
     * returns false on the first one that is missing.
     */
    private boolean onValidateOutlet() {
        // Photos are found only by file name. The name is the image folder, then DISTID, SLSNO,
        // CUSTNO with every "/" removed and TRANSDATE with every "-" removed, joined by "-", then
        // a suffix per photo. For example DISTID "D1", SLSNO "S2", CUSTNO "C/01" and TRANSDATE
        // "aa-bb-cc" give "D1-S2-C01-aabbcc_T.jpg". No separator is added after the folder, so
        // getImageFolder() has to end with one. The check fires only when the file is absent and
        // the photo is both visible and mandatory.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_T.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETPHOTO)) {
            // In add mode a missing mandatory item always fails. In edit mode it fails only if the
            // item is also editable, so an empty mandatory item that the config locks during edits
            // is let through. Every block below uses this same split. The first failing block
            // returns, so block order decides which single warning is shown.
            if (!App.isNowEditCustomer()) {
                // The outlet photo message changes when the inside photo is also shown, so the
                // user can tell which of the two is missing.
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutside), 1).show();
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutlet), 1).show();
                }

                return false;
            } else if (MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETPHOTO) && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETPHOTO)) {
                if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutside), 1).show();
                } else {
                    SkyToast.warning(this, getTranslation(R.string.message_nottakenphotooutlet), 1).show();
                }
                return false;
            }
        }
        // The remaining photo blocks differ only in suffix, config key and message. A suffix here
        // has to match the name the photo is saved under, or the photo always counts as missing.
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_INSIDE.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoinsidestore), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETINSIDEPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoinsidestore), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTLEFT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTLEFT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontleft), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTLEFT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTLEFT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontleft), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_FRONTRIGHT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTRIGHT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontright), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETFRONTRIGHT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETFRONTRIGHT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotofrontright), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISLEFT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_LEFT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoleftdisplay), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_LEFT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_LEFT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotoleftdisplay), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_DISRIGHT.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotorightdisplay), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISPLAY_IN_RIGHT)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotorightdisplay), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_BACKDIS.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_BACK_DISPLAY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_BACK_DISPLAY)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotobackdisplay), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_BACK_DISPLAY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_BACK_DISPLAY)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotobackdisplay), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_SALES.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotosales), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotosales), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_CHANGE.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotochangecustdata), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotochangecustdata), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_NOTSTAMP.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_NOSTAMPPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotonostamp), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_NOSTAMPPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_NOSTAMPPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotonostamp), 1).show();
                return false;
            }
        }
        if (!new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP2.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostampsame), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostampsame), 1).show();
                return false;
            }
        }
        // CUSTNO is checked only after the photos, even though every photo name above embeds it.
        // With an empty CUSTNO the photos are looked up under names like "D1-S2--aabbcc_T.jpg", so
        // a photo warning can appear before this empty-ID one. As in all text checks here, only an
        // exact empty string counts as missing; a value made of spaces passes.
        if (App.getfCustmstModel().getCUSTNO().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNO) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNO)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomerid), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNO) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNO)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomerid), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTNAME().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTNAME)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomername), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTNAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTNAME)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomername), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTADD1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyaddress), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyaddress), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getOUTLET_POS().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KODEPOS) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KODEPOS)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyzipcode), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KODEPOS) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KODEPOS)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyzipcode), 1).show();
                return false;
            }
        }
        // Region IDs are checked only when all four region tables hold data. If any one of them is
        // empty, the free-text name fields in the else branch are checked instead, under the same
        // config keys.
        if (new FProvinsiDAOImpl(this).exist() && new FKabupatenDAOImpl(this).exist() && new FKecamatanDAOImpl(this).exist() && new FKelurahanDAOImpl(this).exist()) {
            if (App.getfCustmstModel().getPROVINSI_ID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PROVINCE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), 1).show();
                    return false;
                }
            }
            if (App.getfCustmstModel().getKABUPATEN_ID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_REGENCYCITY)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), 1).show();
                    return false;
                }
            }
            if (App.getfCustmstModel().getKELURAHAN_ID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_VILLAGE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), 1).show();
                    return false;
                }
            }
        } else {
            // These are checked in the order village, subdistrict, city, province. Only the first
            // empty one is reported.
            if (App.getfCustmstModel().getKELURAHAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_VILLAGE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_VILLAGE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_VILLAGE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyvillage), 1).show();
                    return false;
                }
            }
            if (App.getfCustmstModel().getKECAMATAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SUBDISTRICT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SUBDISTRICT)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysubdistrict), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SUBDISTRICT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SUBDISTRICT)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptysubdistrict), 1).show();
                    return false;
                }
            }
            // The free-text city uses the NOO_REGENCYCITY key, the same one that governs
            // KABUPATEN_ID in the branch above.
            if (App.getfCustmstModel().getCCITY().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_REGENCYCITY)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_REGENCYCITY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_REGENCYCITY)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyregencycity), 1).show();
                    return false;
                }
            }
            if (App.getfCustmstModel().getPROVINSI().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PROVINCE)) {
                if (!App.isNowEditCustomer()) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), 1).show();
                    return false;
                } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PROVINCE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PROVINCE)) {
                    SkyToast.warning(this, getTranslation(R.string.message_emptyprovince), 1).show();
                    return false;
                }
            }
        }
        // An empty phone is reported here when it is mandatory. The length check below skips empty
        // values, so an optional phone may stay blank.
        if (App.getfCustmstModel().getCPHONE1().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TELP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TELP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TELP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TELP)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyphonenumber), 1).show();
                return false;
            }
        }
        // This limit ignores the form config and edit mode. A maxHp of 0 or less turns it off, and
        // an empty phone is skipped. With maxHp 12, a 13-character CPHONE1 fails. The limit counts
        // characters rather than digits, so spaces or "+" count too.
        if (maxHp > 0 && !App.getfCustmstModel().getCPHONE1().contentEquals("") && App.getfCustmstModel().getCPHONE1().length() > maxHp) {
            SkyToast.warning(this, getTranslation(R.string.message_maxphonedigit, "1", String.valueOf(maxHp)), 1).show();
            return false;
        }
        if (App.getfCustmstModel().getCFAXNO().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FAX) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_FAX)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_FAX) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_FAX)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptyfaxnumber), 1).show();
                return false;
            }
        }
        // The outlet type is validated before the stamp check, which looks up this type to read
        // its FLAG_STAMP.
        if (App.getfCustmstModel().getTYPEOUT().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettypenotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettypenotselected), 1).show();
                return false;
            }
        }
        // Hierarchy levels 2 to 5 are checked one by one with their own config keys. Any level can
        // be required independently of the others.
        if (App.getfCustmstModel().getCM_CUST_TYPE_2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype2notselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype2notselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCM_CUST_TYPE_3().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype3notselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype3notselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCM_CUST_TYPE_4().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype4notselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype4notselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCM_CUST_TYPE_5().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype5notselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5)) {
                SkyToast.warning(this, getTranslation(R.string.message_outlettype5notselected), 1).show();
                return false;
            }
        }
        // The stamp photo is required only for outlet types whose FLAG_STAMP is exactly "Y". The
        // type lookup is the first operand, so it runs on every validation, even when the stamp
        // photo is hidden. In add mode, a mandatory outlet type has already been checked above. By
        // the time this lookup runs, that type is therefore non-empty.
        if (new FTypeoutDAOImpl(this).read(App.getfCustmstModel().getTYPEOUT()).getFLAG_STAMP().contentEquals("Y") && !new File(App.getImageFolder() + App.getfParamModel().getDISTID() + "-" + App.getfParamModel().getSLSNO() + "-" + App.getfCustmstModel().getCUSTNO().replace("/", "") + "-" + App.getfParamModel().getTRANSDATE().replace("-", "") + "_STAMP.jpg").exists() && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAKESTAMP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TAKESTAMP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostamp), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TAKESTAMP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TAKESTAMP)) {
                SkyToast.warning(this, getTranslation(R.string.message_nottakenphotostamp), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getGRUPOUT().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETGROUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_OUTLETGROUP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_outletgroupnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_OUTLETGROUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_OUTLETGROUP)) {
                SkyToast.warning(this, getTranslation(R.string.message_outletgroupnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getGHARGA().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PRICELIST) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_PRICELIST)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_pricelistnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_PRICELIST) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_PRICELIST)) {
                SkyToast.warning(this, getTranslation(R.string.message_pricelistnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getGDISC().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISCGROUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_DISCGROUP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_discountgroupnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_DISCGROUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_DISCGROUP)) {
                SkyToast.warning(this, getTranslation(R.string.message_discountgroupnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCTERM().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TOP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TOP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_topnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TOP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TOP)) {
                SkyToast.warning(this, getTranslation(R.string.message_topnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSLS_GROUP().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESGROUP) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_SALESGROUP)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_salesgroupnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_SALESGROUP) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_SALESGROUP)) {
                SkyToast.warning(this, getTranslation(R.string.message_salesgroupnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getKODEINDUSTRI().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_INDUSTRY) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_INDUSTRY)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_industrynotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_INDUSTRY) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_INDUSTRY)) {
                SkyToast.warning(this, getTranslation(R.string.message_industrynotselected), 1).show();
                return false;
            }
        }
        // OUTLET_EPM is only checked for being set here. Its value "Y" drives the wholesaler
        // checks further down, and those apply even when this item is optional.
        if (App.getfCustmstModel().getOUTLET_EPM().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALER) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_WHOLESALER)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_wholesalernotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_WHOLESALER) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_WHOLESALER)) {
                SkyToast.warning(this, getTranslation(R.string.message_wholesalernotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTADD2().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD2) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD2)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress2), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD2) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD2)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress2), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTADD3().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD3) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD3)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress3), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD3) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD3)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress3), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUSTADD4().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD4) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTADD4)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress4), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTADD4) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTADD4)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycustomeraddress4), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getTITLE_NAME().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TITLENAME) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TITLENAME)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_customertitlenotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TITLENAME) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TITLENAME)) {
                SkyToast.warning(this, getTranslation(R.string.message_customertitlenotselected), 1).show();
                return false;
            }
        }
        // Only a negative credit limit counts as missing; zero is accepted as a real limit.
        if (App.getfCustmstModel().getCLIMIT() < 0 && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KREDITLIMIT) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KREDITLIMIT)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycreditlimit), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KREDITLIMIT) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KREDITLIMIT)) {
                SkyToast.warning(this, getTranslation(R.string.message_emptycreditlimit), 1).show();
                return false;
            }
        }
        // When the wholesaler flag is "Y", these checks run regardless of form config or edit
        // mode. At least one of the three wholesaler names must be filled. Each name and its
        // address must be filled together or left empty together.
        if (App.getfCustmstModel().getOUTLET_EPM().contentEquals("Y")) {
            // All three names empty fails even if addresses are filled; one name is enough to pass
            // this step.
            if (App.getfCustmstModel().getGROSIR1().contentEquals("") && App.getfCustmstModel().getGROSIR2().contentEquals("") && App.getfCustmstModel().getGROSIR3().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_fillwholesalerinfo), 1).show();
                return false;
            }
            // GROSIR1 empty with ALAMAT_GROSIR1 filled asks for the name, and the reverse asks for
            // the address. Slots 2 and 3 repeat this and are checked in slot order, so only the
            // first bad slot is reported.
            if (App.getfCustmstModel().getGROSIR1().contentEquals("") && !App.getfCustmstModel().getALAMAT_GROSIR1().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler1name), 1).show();
                return false;
            } else if (!App.getfCustmstModel().getGROSIR1().contentEquals("") && App.getfCustmstModel().getALAMAT_GROSIR1().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler1address), 1).show();
                return false;
            }
            if (App.getfCustmstModel().getGROSIR2().contentEquals("") && !App.getfCustmstModel().getALAMAT_GROSIR2().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler2name), 1).show();
                return false;
            } else if (!App.getfCustmstModel().getGROSIR2().contentEquals("") && App.getfCustmstModel().getALAMAT_GROSIR2().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler2address), 1).show();
                return false;
            }
            if (App.getfCustmstModel().getGROSIR3().contentEquals("") && !App.getfCustmstModel().getALAMAT_GROSIR3().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler3name), 1).show();
                return false;
            } else if (!App.getfCustmstModel().getGROSIR3().contentEquals("") && App.getfCustmstModel().getALAMAT_GROSIR3().contentEquals("")) {
                SkyToast.warning(this, getTranslation(R.string.message_emptywholesaler3address), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCLASSID().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CLASSID) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CLASSID)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_classificationnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CLASSID) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CLASSID)) {
                SkyToast.warning(this, getTranslation(R.string.message_classificationnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getTYPE_BANGUNAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_BANGUNAN) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_buildingtypenotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_BANGUNAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_BANGUNAN)) {
                SkyToast.warning(this, getTranslation(R.string.message_buildingtypenotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getTYPE_JALAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_JALAN) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_TYPE_JALAN)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_streettypenotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_TYPE_JALAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_TYPE_JALAN)) {
                SkyToast.warning(this, getTranslation(R.string.message_streettypenotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getSTS_KEPEMILIKAN().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STS_KEPEMILIKAN) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_ownershipnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_STS_KEPEMILIKAN) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_STS_KEPEMILIKAN)) {
                SkyToast.warning(this, getTranslation(R.string.message_ownershipnotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getKLASIFIKASI().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KLASIFIKASI) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_KLASIFIKASI)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_countertypenotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_KLASIFIKASI) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_KLASIFIKASI)) {
                SkyToast.warning(this, getTranslation(R.string.message_countertypenotselected), 1).show();
                return false;
            }
        }
        if (App.getfCustmstModel().getCUST_LOCATION().contentEquals("") && MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTLOCATION) && MFormConfigAppendix.isMandatory(MFormConfigEnum.NOO_CUSTLOCATION)) {
            if (!App.isNowEditCustomer()) {
                SkyToast.warning(this, getTranslation(R.string.message_customerlocationnotselected), 1).show();
                return false;
            } else if (MFormConfigAppendix.isVisible(MFormConfigEnum.NOO_CUSTLOCATION) && MFormConfigAppendix.isEdit(MFormConfigEnum.NOO_CUSTLOCATION)) {
                SkyToast.warning(this, getTranslation(R.string.message_customerlocationnotselected), 1).show();
                return false;
            }
        }
        // Reached when no check fails, including when every item is hidden or optional in the form
        // config.
        return true;
    }
}
