/*
 * Maps each MFormConfigEnum form field to a visible flag, a mandatory flag and an edit flag, from
 * two kinds of source. The first kind is fixed per-constant defaults written as chains of identity
 * comparisons, which read no state. The second kind is live lookups in a configuration map and a
 * current customer record, both reached through static calls on App. isVisible and isMandatory
 * first work out a survey-mode condition from App's NOO survey settings and the customer's
 * FLAGCUST, then choose which string flag of the map entry to test against "Y". isEdit chooses its
 * flag from the customer's NOO_INJECT value. Every lookup keys the map by String.valueOf of the
 * constant and returns false when the key is absent.
 */
package com.solbetra.eskamobile.Appendix;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.MFormConfigModel;

/**
 * Abstract with only static members, so it is never instantiated directly and holds no fields of
 * its own; all state the lookup methods depend on is read fresh from App on every call, so results
 * change as soon as App's map or customer record changes.
 */
public abstract class MFormConfigAppendix {
    /**
     * Returns the built-in visibility for a field without consulting App, by walking the if/else
     * chain below until a branch's constant matches and returning that branch's literal. Because
     * no method dereferences the argument, a null argument matches nothing and yields false
     * instead of throwing. The values here are independent of isMandatoryDefault: for example
     * NOO_TELP gives true here but false there, so the field is shown yet optional by default.
     */
    public static boolean isVisibleDefault(MFormConfigEnum mFormConfigEnum) {
        // Enum constants are compared by reference, so the first branch naming a constant decides
        // its result; any later branch for the same constant is never evaluated. A new constant
        // needs its own branch here or it falls through to the final false.
        if(mFormConfigEnum == MFormConfigEnum.COLL_CASHPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_TRANSPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_GIROPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_CHEQUEPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_OTHERSPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_CNDNPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.CONSIGMENT_FILLUP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.CONSIGMENT_PICKUP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.CONSIGMENT_REMAIN) return true;
        else if(mFormConfigEnum == MFormConfigEnum.CREDITTOCONTRABON) return false;
        else if(mFormConfigEnum == MFormConfigEnum.GIFT_MUST_ORDER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_BRAND) return true;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_CATEGORY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_PRICE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_OMZET) return true;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_QTY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_PRLIN) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETPHOTO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETINSIDEPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTNO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_VILLAGE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SUBDISTRICT) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_REGENCYCITY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PROVINCE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TELP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_FAX) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETGROUP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PRICELIST) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISCGROUP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TOP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SALESGROUP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_INDUSTRY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_WHOLESALER) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERPHOTO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERKTP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERGENDER) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERBIRTH) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERRELIGION) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERKTP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERHP1) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERHP2) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERPHONE1) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERPHONE2) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERFAX) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNEREMAIL) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEWEEKLY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEDAILY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMPHOTO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMFOTOKTP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMGENDER) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMBIRTH) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMRELIGION) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMKTP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMHP1) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMHP2) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMPHONE1) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMPHONE2) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMFAX) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMEMAIL) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXCODE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXTYPE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAKESTAMP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIKANUMBER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIKAEXP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIPANUMBER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIPAEXP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIUPNUMBER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIUPEXP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_AKTEPENDIRIAN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_AKTEPERUBAHAN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_URAIANPOTENSI1) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_URAIANPOTENSI2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_URAIANPOTENSI3) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TITLENAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD3) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD4) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTERECEIVINGTIME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEHARITAGIH) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEONEBILL) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPSTATUS) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPNO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPTGL) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPFOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERTITLENAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERSIG) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMTITLENAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMSIG) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETFRONTLEFT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETFRONTRIGHT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISPLAY_IN_LEFT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISPLAY_IN_RIGHT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_BACK_DISPLAY) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SALESPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SPALETTERPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_NOSTAMPPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISTRIBUTOR) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KREDITLIMIT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KODEPASAR) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_BEAT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SUBBEAT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISTRIK) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CLASSID) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTLOCATION) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KLASIFIKASI) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KODEPOS) return false;
        else if(mFormConfigEnum == MFormConfigEnum.RETURN_EXFAKTUR) return false;
        else if(mFormConfigEnum == MFormConfigEnum.RETURN_BATCHNO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.RETURN_PHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SAMPLE_MUST_ORDER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SALESCOST_DATE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SELLINGIN_SELLIN) return true;
        else if(mFormConfigEnum == MFormConfigEnum.SELLINGIN_STKOUT) return true;
        else if(mFormConfigEnum == MFormConfigEnum.STOCKOUT_EXPDATE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.STOCKVAN_SIGN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.START_INPUTKM) return true;
        else if(mFormConfigEnum == MFormConfigEnum.TO_CASHDISCOUNT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_CHECKOUTSLIDEPREVIEW) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_CROSSDOCKING) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_DELIVERYDATE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.TO_ORDERSHIPTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_ORDERTYPE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_DISCSUBMISSION) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_SPLITINVOICE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_CHOOSESALESMAN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_PRODUCTSDEALPCT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_TAKEPHOTOSP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_TAKESIGNATURE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_TAKESLSSIGNATURE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.UNLOADING_NOTE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.UNLOADING_TAKESIGN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SHIPTOADDRESS) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SHIPTOBRANCH) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SHIPTOCUSTNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_BRAND) return true;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_SIZE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_TYPE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_COMPLETENESS) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_PHOTOPIC) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_OWNER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SALESFACILITY_PHOTOASSET) return true;
        // Fallback for any constant with no branch above, and for null. For example,
        // NOO_TAXADDRESS has a branch in isMandatoryDefault but none in this chain, so
        // isVisibleDefault(NOO_TAXADDRESS) reaches this line and returns false.
        return false;
    }

    /**
     * Returns the built-in mandatory flag for a field without consulting App, using the same
     * first-match if/else chain as isVisibleDefault, but over its own list of constants and
     * values. Because the argument is only compared and never dereferenced, null returns false. A
     * true result here does not depend on the visible default: START_INPUTKM is true in both,
     * while NOO_TELP is visible by default but not mandatory.
     */
    public static boolean isMandatoryDefault(MFormConfigEnum mFormConfigEnum) {
        // As in the visibility chain, the first branch for a constant wins and the order of
        // branches matters only when the same constant appears more than once. This chain names a
        // different set of constants from the visibility chain, so a constant added to the enum
        // must be given a branch in each method separately.
        if(mFormConfigEnum == MFormConfigEnum.COLL_CASHPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_TRANSPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_GIROPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_CHEQUEPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_OTHERSPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.COLL_CNDNPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.CREDITTOCONTRABON) return false;
        else if(mFormConfigEnum == MFormConfigEnum.GIFT_MUST_ORDER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_BRAND) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_CATEGORY) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_PRICE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_OMZET) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_QTY) return false;
        else if(mFormConfigEnum == MFormConfigEnum.MARKETSHARE_PRLIN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETPHOTO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETINSIDEPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTNO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_VILLAGE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SUBDISTRICT) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_REGENCYCITY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PROVINCE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TELP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_FAX) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETGROUP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PRICELIST) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISCGROUP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TOP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SALESGROUP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_INDUSTRY) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_WHOLESALER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERPHOTO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERKTP) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERGENDER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERBIRTH) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERRELIGION) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERKTP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERHP1) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERHP2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERPHONE1) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERPHONE2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERFAX) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNEREMAIL) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEWEEKLY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEDAILY) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMPHOTO) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMFOTOKTP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMNAME) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMGENDER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMBIRTH) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMRELIGION) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMKTP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMHP1) return true;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMHP2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMPHONE1) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMPHONE2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMFAX) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMEMAIL) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXCODE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXNAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXADDRESS) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAXTYPE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TAKESTAMP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIKANUMBER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIKAEXP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIPANUMBER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIPAEXP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIUPNUMBER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SIUPEXP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_AKTEPENDIRIAN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_AKTEPERUBAHAN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_3) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_4) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETTYPE_HIERARCHY_5) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_URAIANPOTENSI1) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_URAIANPOTENSI2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_URAIANPOTENSI3) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_TITLENAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD2) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD3) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTADD4) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTERECEIVINGTIME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEHARITAGIH) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_ROUTEONEBILL) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPSTATUS) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPNO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPTGL) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PKPFOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERTITLENAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERSIG) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMTITLENAME) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SMSIG) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETFRONTLEFT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OUTLETFRONTRIGHT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISPLAY_IN_LEFT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISPLAY_IN_RIGHT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_BACK_DISPLAY) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_PHOTO_OWNER_SIGNATURE_FILE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SALESPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SPALETTERPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_NOSTAMPPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_STAMPNOTESAMEPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CHANGECUSTOMERDATAPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_OWNERSTATEMENTPHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISTRIBUTOR) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KREDITLIMIT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KODEPASAR) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_BEAT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_SUBBEAT) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_DISTRIK) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CLASSID) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_CUSTLOCATION) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KLASIFIKASI) return false;
        else if(mFormConfigEnum == MFormConfigEnum.NOO_KODEPOS) return false;
        else if(mFormConfigEnum == MFormConfigEnum.RETURN_EXFAKTUR) return false;
        else if(mFormConfigEnum == MFormConfigEnum.RETURN_BATCHNO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.RETURN_PHOTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SAMPLE_MUST_ORDER) return false;
        else if(mFormConfigEnum == MFormConfigEnum.SALESCOST_DATE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.STOCKOUT_EXPDATE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.STOCKVAN_SIGN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.START_INPUTKM) return true;
        else if(mFormConfigEnum == MFormConfigEnum.TO_ORDERSHIPTO) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_ORDERTYPE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_DISCSUBMISSION) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_SPLITINVOICE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_CHOOSESALESMAN) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_TAKEPHOTOSP) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_TAKESIGNATURE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.TO_TAKESLSSIGNATURE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.UNLOADING_NOTE) return false;
        else if(mFormConfigEnum == MFormConfigEnum.UNLOADING_TAKESIGN) return false;
        // Fallback for constants with no branch above and for null. Several constants that have a
        // branch in isVisibleDefault have none here and land on this false: CONSIGMENT_FILLUP,
        // SELLINGIN_SELLIN and TO_DELIVERYDATE are each visible by default but reach this line, so
        // they are optional by default.
        return false;
    }

    /**
     * Returns whether a field is shown, from the live entry in App.getHashMap() rather than from
     * isVisibleDefault. The survey condition is built with short-circuit &&, so
     * App.getfCustmstModel() is only read when a NOO survey is active, the mandatory-survey
     * setting is 1 and no survey edit is in progress; at that point the customer model and its
     * FLAGCUST must be non-null, since contentEquals is called on FLAGCUST. When the key exists,
     * the chosen flag getter must also return non-null.
     */
    public static boolean isVisible(MFormConfigEnum mFormConfigEnum) {
        // During a NOO survey, visibility follows the survey-mandatory flag
        boolean isNoo = (App.isNooSurvey() &&
                App.getNooMandatorySurvey() == 1 &&
                !App.isEditSurveyNoo() &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("2") &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("3") &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("5") &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("6")
        );
        // isNoo is true only when all of the survey conditions hold and FLAGCUST is none of "2",
        // "3", "5" or "6". For example: survey on, setting 1, not editing and FLAGCUST "1" gives
        // true. The same case with FLAGCUST "3" gives false, and the call moves on to the next
        // branch.
        if(isNoo) {
            // containsKey runs before get so that a field with no entry returns false instead of
            // dereferencing a missing value. The key is the constant's toString(); with the
            // default enum toString that is its declared name, e.g. "NOO_CUSTNAME".
            // contentEquals("Y") is an exact, case-sensitive match, so "y" or " Y" counts as
            // false.
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getMANDATORY_SURVEY().contentEquals("Y");
        } else if(App.isNooSurvey() && !App.isEditSurveyNoo()) {
            // Taken when a NOO survey is active and no survey edit is in progress but isNoo is
            // false, for example because the mandatory-survey setting is not 1 or FLAGCUST is "2",
            // "3", "5" or "6". This branch also tests MANDATORY_SURVEY, so whenever
            // App.isNooSurvey() is true and App.isEditSurveyNoo() is false the result is the same
            // whether or not isNoo holds.
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getMANDATORY_SURVEY().contentEquals("Y");
        } else {
            // Used outside a NOO survey, or while a survey is being edited; only here does the
            // entry's own VISIBLE flag decide. For example, with App.isNooSurvey() false, an entry
            // whose VISIBLE is "Y" returns true even if its MANDATORY_SURVEY is "N".
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getVISIBLE().contentEquals("Y");
        }
    }

    /**
     * Returns whether a field must be filled in, from the live map entry rather than from
     * isMandatoryDefault. It reads the same App state and follows the same branch structure as
     * isVisible, with the same preconditions on the customer model, on FLAGCUST and on the chosen
     * flag getter. In survey mode both methods test MANDATORY_SURVEY, so for any one field they
     * return the same value there.
     */
    public static boolean isMandatory(MFormConfigEnum mFormConfigEnum) {
        // The condition is built exactly as in isVisible. Both copies need to stay in step, or a
        // field could be reported mandatory while it is hidden for the same customer and survey
        // state. Because && short-circuits, FLAGCUST is only read once the first three survey
        // checks have passed.
        boolean isNoo = (App.isNooSurvey() &&
                App.getNooMandatorySurvey() == 1 &&
                !App.isEditSurveyNoo() &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("2") &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("3") &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("5") &&
                !App.getfCustmstModel().getFLAGCUST().contentEquals("6")
        );
        // For example: survey on, setting 1, not editing and FLAGCUST "5" makes isNoo false.
        // Control then goes to the next branch, which in this method reads the same
        // MANDATORY_SURVEY flag.
        if(isNoo) {
            // Missing key gives false. Otherwise the field is mandatory only if the entry's
            // MANDATORY_SURVEY is exactly "Y", regardless of its ordinary MANDATORY value.
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getMANDATORY_SURVEY().contentEquals("Y");
        } else if(App.isNooSurvey() && !App.isEditSurveyNoo()) {
            // Taken when a survey is active and not being edited but isNoo failed, for example
            // because of the mandatory-survey setting or a FLAGCUST value of "2", "3", "5" or "6".
            // The result is still decided by MANDATORY_SURVEY, as in the branch above.
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getMANDATORY_SURVEY().contentEquals("Y");
        } else {
            // Outside a survey, or while a survey is being edited, the entry's ordinary MANDATORY
            // flag decides. For example, an entry with MANDATORY "Y" and MANDATORY_SURVEY "N"
            // returns true here but false in the survey branches.
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getMANDATORY().contentEquals("Y");
        }
    }

        /**
         * Returns whether a field may be edited. It reads App.getfCustmstModel() unconditionally,
         * so the current customer model and its NOO_INJECT value must be non-null on every call,
         * unlike isVisible and isMandatory, where the customer model is only reached in survey
         * mode. As with the other lookups, a constant with no map entry returns false.
         */
        public static boolean isEdit(MFormConfigEnum mFormConfigEnum){
            // The customer's NOO_INJECT chooses which flag of the map entry is tested, and the
            // comparison is exact, so only "Y" selects the VISIBLE branch. Any other value, such
            // as "N" or "y", falls to the FLAG_EDIT branch.
            if(App.getfCustmstModel().getNOO_INJECT().contentEquals("Y")) {
            // When NOO_INJECT is "Y", a field is editable exactly when its entry's VISIBLE flag is
            // "Y", so FLAG_EDIT is ignored. For example, VISIBLE "Y" with FLAG_EDIT "N" returns
            // true.
            return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                    App.getHashMap().get(String.valueOf(mFormConfigEnum)).getVISIBLE().contentEquals("Y");
            }else{
                // Otherwise the entry's FLAG_EDIT flag alone decides, and VISIBLE is ignored. The
                // same entry with VISIBLE "Y" and FLAG_EDIT "N" returns false here, and
                // containsKey again guards against a field with no entry.
                return App.getHashMap().containsKey(String.valueOf(mFormConfigEnum)) &&
                        App.getHashMap().get(String.valueOf(mFormConfigEnum)).getFLAG_EDIT().contentEquals("Y");
            }
        }


}
