/*
 * Reads app settings from the MOBILE_CONFIG table, where each row pairs a PARAMETER key with a
 * NILAI value and each public getter reads one key. Most getters fetch the row through the
 * inherited fieldToObject into a MobileConfigModel. They keep a typed default when PARAMETER comes
 * back empty, and otherwise turn NILAI into a flag, a number or a string. A few getters skip that
 * guard and test NILAI directly. Others push the 'Y' test into the SQL and call runSQLExist. The
 * class declares no fields, so nothing is shared between calls, each getter issues its own SELECT,
 * and getters can be called in any order.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.MobileConfigModel;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.DoubleHelper;
import me.pete.ocarinalibrary.helper.IntegerHelper;
import me.pete.ocarinalibrary.helper.StringHelper;

/**
 * The BaseDAO contract is typed to MobileConfigModel, but the real work of this class is the
 * key-by-key getters. Each getter builds a fixed SQL string with its key inlined, so no caller
 * input reaches a query.
 */
public class MobileConfigDAOImpl extends BaseDAOImpl implements BaseDAO<MobileConfigModel> {
    /**
     * The Context goes straight to BaseDAOImpl, which supplies the fieldToObject and runSQLExist
     * calls that every getter below uses to reach MOBILE_CONFIG.
     */
    public MobileConfigDAOImpl(Context context) {
        super(context);
    }

    /**
     * Reads key APPRLASTBUYSWAP and returns false when it is missing. With a row, only an exact,
     * case-sensitive NILAI of "Y" gives true, so "y", "Yes" or "Y " all give false.
     */
    public boolean isAppLastBuySwap() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'APPRLASTBUYSWAP'", MobileConfigModel.class);
        // This PARAMETER check is the guard most getters share: an empty PARAMETER is taken to
        // mean no row matched the key, and the initial result is returned untouched.
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Flag from COLL_VIEWONLY, false by default. A stored "N", a blank NILAI and any other text
     * besides "Y" also end as false.
     */
    public boolean isCollViewOnly() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COLL_VIEWONLY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CUSTOMER_EDIT flag, false when absent. It is unrelated to CUSTOMER_EDIT_LOC, which
     * isEditCustLoc and getEditCustLoc read.
     */
    public boolean isCustomerEdit() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CUSTOMER_EDIT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads DEPOSIT_RECONSILE with the key spelled exactly as shown. The result is true only when
     * that row exists and holds "Y".
     */
    public boolean isDepositUseReconsile() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DEPOSIT_RECONSILE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * INVVERIFY_DIFFDATE flag, defaulting to false. It is one of three INVVERIFY_ keys, with
     * INVVERIFY_GROUPBYDT below and the numeric INVVERIFY_VERIFYTYPE.
     */
    public boolean isInvVerifyDiffDate() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INVVERIFY_DIFFDATE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * INVVERIFY_GROUPBYDT flag, false unless the row holds "Y". The method name's capital F does
     * not change the key read.
     */
    public boolean isInvVeriFyGroupByDT() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INVVERIFY_GROUPBYDT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * No model is built here: the query itself requires PARAMETER = 'PRINCIPLE_APP' and NILAI =
     * 'Y', so the answer is whatever runSQLExist reports for that filter. A missing key and a
     * non-Y value both fall into the same outcome, with no separate default.
     */
    public boolean isPrincipleApp() {
        return runSQLExist("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRINCIPLE_APP' AND NILAI = 'Y'");
    }

    /**
     * One of the getters whose default is true. With no INFORM_CREDITLIMIT row it returns true,
     * while a row holding "N" or a blank value returns false.
     */
    public boolean isInformCreditLimit() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INFORM_CREDITLIMIT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * INFORM_EXPDATEWAREHOUSE flag with a false default. Unlike INFORM_CREDITLIMIT, a missing row
     * here means off.
     */
    public boolean isInformExpDateWarehouse() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INFORM_EXPDATEWAREHOUSE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * INFORM_SIKA flag, false when missing or not exactly "Y". It sits beside INFORM_SIPA and
     * INFORM_SIUP, which follow the same rule.
     */
    public boolean isInformSika() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INFORM_SIKA'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * INFORM_SIPA flag. The default and the "Y" test match INFORM_SIKA, so the two differ only by
     * the key read.
     */
    public boolean isInformSipa() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INFORM_SIPA'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * INFORM_SIUP flag, false by default. A lowercase "y" stored by the server would read as
     * false.
     */
    public boolean isInformSiup() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INFORM_SIUP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NEXTDAY_OPTION defaults to true, so a missing row turns the option on. The separate key
     * NEXTDAY_BY_DATE is read without this guard by NEXTDAY_BY_DATE().
     */
    public boolean isNextdayOption() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NEXTDAY_OPTION'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * The key read is NOO_CANVAS_POSTAL, not NOO_CANVAS. It is distinct from NOO_POSTAL, which
     * isNooPostal reads, so the two flags can disagree.
     */
    public boolean isNooCanvas() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_CANVAS_POSTAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_PAGEOUTLET defaults to true, while its survey twin NOOSURVEY_PAGEOUTLET defaults to
     * false. With both rows absent, this returns true and the survey variant returns false.
     */
    public boolean isNooPageOutlet() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PAGEOUTLET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Survey counterpart of NOO_PAGEOUTLET, read from NOOSURVEY_PAGEOUTLET. It is off unless the
     * row holds "Y".
     */
    public boolean isNooSurveyPageOutlet() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOOSURVEY_PAGEOUTLET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_PAGEOWNER defaults to true. Only a present row with a value other than "Y" turns it off.
     */
    public boolean isNooPageOwner() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PAGEOWNER'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOOSURVEY_PAGEOWNER flag. Its false default differs from the true default of the non-survey
     * owner page.
     */
    public boolean isNooSurveyPageOwner() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOOSURVEY_PAGEOWNER'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads NOO_PAGEPIC. Its default is false, unlike the outlet, owner and route NOO pages, which
     * default to true.
     */
    public boolean isNooPagePersonInCharge() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PAGEPIC'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Survey variant keyed NOOSURVEY_PAGEPIC, false when the key is missing.
     */
    public boolean isNooSurveyPagePersonInCharge() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOOSURVEY_PAGEPIC'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_PAGEDOCUMENT flag, false by default, matching its survey counterpart below.
     */
    public boolean isNooPageDocument() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PAGEDOCUMENT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOOSURVEY_PAGEDOCUMENT flag. It is true only when that exact key exists and holds "Y".
     */
    public boolean isNooSurveyPageDocument() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOOSURVEY_PAGEDOCUMENT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_PAGEROUTE defaults to true, so the route page counts as enabled until a row says
     * otherwise.
     */
    public boolean isNooPageRoute() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PAGEROUTE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOOSURVEY_PAGEROUTE defaults to false, the opposite of NOO_PAGEROUTE when both rows are
     * absent.
     */
    public boolean isNooSurveyPageRoute() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOOSURVEY_PAGEROUTE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_PAGESHIPTO flag. Unlike the outlet, owner and route pages, the ship-to page defaults to
     * false.
     */
    public boolean isNooPageShipTO() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PAGESHIPTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Survey ship-to flag from NOOSURVEY_PAGESHIPTO, false unless the row holds "Y".
     */
    public boolean isNooSurveyPageShipTO() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOOSURVEY_PAGESHIPTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_POSTAL flag. It is a different row from NOO_CANVAS_POSTAL, which isNooCanvas reads.
     */
    public boolean isNooPostal() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_POSTAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * The key read is TO_NOO_MANDATORY, whatever the method name suggests. The result is false
     * when the key is missing.
     */
    public boolean isNooHaveOrder() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_NOO_MANDATORY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Returns 0 when NOO_MAX_OWNER_KTP is missing. Once the row exists, the value from
     * IntegerHelper.parseInt replaces 0 whatever it is, so the 0 default covers only the
     * missing-key case and not a blank or non-numeric NILAI.
     */
    public int getNooMaxOwnerKtp() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_MAX_OWNER_KTP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Integer from NOO_MAX_HP with a 0 default. As with every parsed getter here, a present row is
     * never replaced by the default afterwards.
     */
    public int getNooMaxHP() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_MAX_HP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Returns "" when PAID_OFF is missing. Otherwise NILAI is passed through
     * StringHelper.removeNull and returned as text, leaving its meaning to the caller.
     */
    public String getPaidOff() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAID_OFF'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * String from QR_START_WITH, "" when absent. QR_REPLACEVALUE, read by getQrReplaceValue, is a
     * separate row.
     */
    public String getQRStartWith() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'QR_START_WITH'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * PAYMENT_CREDITCAP flag with a false default. DELIVERY_FULL_CAP is read differently further
     * down, true unless it holds "N".
     */
    public boolean isPaymentCreditCap() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_CREDITCAP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PAYMENT_CREDITSIG flag, false unless "Y". Compare DELIVERY_FULL_SIG, which is read without
     * the guard.
     */
    public boolean isPaymentCreditSig() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_CREDITSIG'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PAYMENT_OTHERS flag, defaulting to false when the row is absent.
     */
    public boolean isPaymentOthers() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_OTHERS'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_TOP flag, false by default. TO_CBDTOP and PRODUCT_TOP are separate keys.
     */
    public boolean isNooTop() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_TOP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads NOO_PHOTOOWNEROCR. The result is true only when the row holds exactly "Y".
     */
    public boolean isPhotoOwnerOCR() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_PHOTOOWNEROCR'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PRODTRX_COMMODITY flag, false by default, and independent of PRODTRX_PARETO.
     */
    public boolean isProdTrxCommodity() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRODTRX_COMMODITY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PRODTRX_PARETO flag. Both PRODTRX flags can be true at once, since nothing here makes them
     * exclusive.
     */
    public boolean isProdTrxPareto() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRODTRX_PARETO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * RETURN_BATCHEXFAKTURAPI flag, off unless the row holds "Y".
     */
    public boolean isReturnBatchExFakturAPI() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RETURN_BATCHEXFAKTURAPI'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * ROUTE_SHOWSEQUENCE flag with a false default. ROUTE_SORTBY and ROUTE_SHOWTARGETBY are read
     * separately.
     */
    public boolean isRouteShowSequence() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ROUTE_SHOWSEQUENCE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SDEAL flag. SDEAL_TOP1, SDEAL_SPI and SDEAL_HIDEPHOTO are independent rows, so enabling
     * SDEAL does not set them.
     */
    public boolean isSDeal() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SDEAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SYNC_UPLOAD defaults to true, so a missing row enables it. Only a row holding something
     * other than "Y" disables it.
     */
    public boolean isSyncUpload() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SYNC_UPLOAD'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * HOME_TARGET_EC flag, false when absent.
     */
    public boolean isHomeTargetEC() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'HOME_TARGET_EC'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PROFILE_TARGET flag, false unless the row holds "Y".
     */
    public boolean isProfileTarget() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PROFILE_TARGET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_DISCAPI flag. The version number is read separately from DISCAPI_VERSION by
     * getDiscountAPIVersion, with default 1.
     */
    public boolean isToDiscAPI() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_DISCAPI'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_DISCAPI flag, independent of TO_DISCAPI, so each can be on alone.
     */
    public boolean isCanvasDiscAPI() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_DISCAPI'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TAX_SHOW defaults to true. A row holding "N" or an empty value switches it off.
     */
    public boolean isTaxShow() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TAX_SHOW'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_DISCFREIGHT flag, false by default.
     */
    public boolean isToDiscFreight() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_DISCFREIGHT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_PREFIXPONO flag, false unless the row holds "Y".
     */
    public boolean isToPrefixPono() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_PREFIXPONO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CONSIGNMENT_EDITPHYSICQTY flag with a false default. The separate consignment number comes
     * from CONSIGMEN_AUTOQTYJUAL.
     */
    public boolean isConsignmentEditPhysicQty() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CONSIGNMENT_EDITPHYSICQTY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * MSS_OUTLET flag, off when the row is missing.
     */
    public boolean isMSSOutlet() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'MSS_OUTLET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * QTY_MAIN_CONVERTER defaults to false, while XQTY_CONVERTER below defaults to true. With
     * neither row present, only the X variant is on.
     */
    public boolean isQtyMainConverter() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'QTY_MAIN_CONVERTER'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SDEAL_TOP1 flag, read independently of SDEAL.
     */
    public boolean isSDealTop1() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SDEAL_TOP1'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * XQTY_CONVERTER defaults to true. A present row turns it off for anything but "Y", so a blank
     * NILAI gives false.
     */
    public boolean isXQtyConverter() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'XQTY_CONVERTER'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * WARNING_SYSTEM flag, false by default.
     */
    public boolean isWarningSystem() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'WARNING_SYSTEM'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SPECIAL_PRICE flag, false unless the row holds "Y".
     */
    public boolean isSpecialPrice() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SPECIAL_PRICE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * UPDATE_STOCKWAREHOUSE flag, off when the key is absent.
     */
    public boolean isUpdateStockwarehouse() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'UPDATE_STOCKWAREHOUSE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * ORDER_ITEM flag with a false default.
     */
    public boolean isOrderItem() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ORDER_ITEM'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * FLAG_ORIGIN flag. FLAG_PLU is a separate key, read by isFlagPlu.
     */
    public boolean isFlagOrigin() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'FLAG_ORIGIN'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads PAYMENT_FIRSTOPTION. The result is false unless the row holds "Y".
     */
    public boolean isPaymentFirst() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_FIRSTOPTION'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHAREPDF flag. The payment and canvas PDF flags below are separate rows with the same
     * false default.
     */
    public boolean isTOSharePDF() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHAREPDF'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PAYMENT_SHAREPDF flag, false unless the row holds "Y".
     */
    public boolean isPaySharePDF() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_SHAREPDF'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_SHAREPDF flag, false when the key is missing.
     */
    public boolean isCanvasSharePDF() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_SHAREPDF'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads APPRLASTBUYRETUR, the companion of APPRLASTBUYSWAP used by isAppLastBuySwap. Both
     * default to false.
     */
    public boolean isLastBuyRetur() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'APPRLASTBUYRETUR'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PAYMENT_RETURN flag, false by default.
     */
    public boolean isPaymentReturn() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_RETURN'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PAYMENT_CNDN flag, off unless the row holds "Y".
     */
    public boolean isPaymentCndn() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PAYMENT_CNDN'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * QR_ID_VISIBLE flag, false when the row is absent.
     */
    public boolean isQrIdVisible() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'QR_ID_VISIBLE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * NOO_SUGGEST flag, false by default.
     */
    public boolean isNOOSuggest() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_SUGGEST'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SURVEY_FREETEKS_SUGGEST flag, read with the key spelled as shown.
     */
    public boolean isSurveyFreeteksSuggest() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SURVEY_FREETEKS_SUGGEST'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_QTY_GUDANG_UOM flag, false unless the row holds "Y". QTYGUDANG_ORDER is a separate,
     * unguarded key.
     */
    public boolean isToQtyGudangUOM() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_QTY_GUDANG_UOM'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * This flag is inverted: it returns true only when TO_VALIDATE_QTY_WH holds exactly "N". A
     * missing row, "Y", "n" or a blank value all give false, so validation counts as deactivated
     * only on an explicit "N".
     */
    public boolean isDeactiveToValidateQtyWH() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_VALIDATE_QTY_WH'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("N");
        }

        return result;
    }

    /**
     * TO_PDF_SHOW_UOM flag, false by default.
     */
    public boolean isToPdfShowUOM() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_PDF_SHOW_UOM'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Double from DEPOSIT_AMOUNTRULE via DoubleHelper.parseDouble, 0 when the key is missing. It
     * pairs with DEPOSIT_DAYRULE, whose default is -1 instead.
     */
    public double getDepositAmountRule() {
        double result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DEPOSIT_AMOUNTRULE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = DoubleHelper.parseDouble(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Double from IDLE_RADIUS. The default is 999999999 when the key is absent, and any present
     * row replaces that default with the parsed value.
     */
    public double getIdleRadius() {
        double result = 999999999;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'IDLE_RADIUS'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = DoubleHelper.parseDouble(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Integer from ABSENT_COORDINATE, 0 when missing.
     */
    public int getAbsentCoordinate() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ABSENT_COORDINATE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * ABSENT_RADIUS_TRX defaults to 4, not 0. A present row replaces that with whatever
     * IntegerHelper.parseInt returns for NILAI.
     */
    public int getAbsentRadiusTrx() {
        int result = 4;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ABSENT_RADIUS_TRX'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * CENT_LENGTH defaults to 4 when the row is absent.
     */
    public int getCentLength() {
        int result = 4;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CENT_LENGTH'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * COLL_PAYMORE defaults to -1. That lets a caller tell a missing row from a stored 0, as long
     * as no row itself stores -1.
     */
    public int getCollPayMore() {
        int result = -1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COLL_PAYMORE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * COMPRESS_IMAGESIZE integer with a 0 default when absent.
     */
    public int getCompressImageSize() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COMPRESS_IMAGESIZE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * CUSTOMER_ZIPCODE_AUTO is read as an integer rather than a Y/N flag, defaulting to 0.
     */
    public int getCustomerZipcodeAuto() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CUSTOMER_ZIPCODE_AUTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * DAY_OF_ESKAKEEP defaults to 7. A present row overrides it with the parsed NILAI.
     */
    public int getDayOfEskaKeep() {
        int result = 7;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DAY_OF_ESKAKEEP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * DEPOSIT_DAYRULE defaults to -1, unlike DEPOSIT_AMOUNTRULE's 0. A stored 0 and a missing row
     * therefore come back as different values.
     */
    public int getDepositDayRule() {
        int result = -1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DEPOSIT_DAYRULE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads DISCAPI_VERSION with a default of 1. The version is independent of whether TO_DISCAPI
     * or CANVAS_DISCAPI is on.
     */
    public int getDiscountAPIVersion() {
        int result = 1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DISCAPI_VERSION'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * IDLE_DURATION integer, 0 when missing. It sits beside the double IDLE_RADIUS, whose default
     * is 999999999.
     */
    public int getIdleDuration() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'IDLE_DURATION'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads INVVERIFY_VERIFYTYPE as an integer with a 0 default.
     */
    public int getInvoiceVerificationType() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INVVERIFY_VERIFYTYPE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * PRODUCT_TOP integer, 0 when the key is absent.
     */
    public int getProductTOP() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRODUCT_TOP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * RADIUS_TRX integer with a default of 999999999. USE_RADIUS_TRX and ABSENT_RADIUS_TRX are
     * separate rows with defaults of 0 and 4.
     */
    public int getRadiusTrx() {
        int result = 999999999;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RADIUS_TRX'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * RETURN_PHOTO integer defaulting to 0. RETURN_PHOTO_COUNT and RETURN_PHOTO_MANDATORY default
     * to 1 instead.
     */
    public int getReturnPhoto() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RETURN_PHOTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * ROUTE_SHOWTARGETBY integer, 0 when missing.
     */
    public int getRouteShowTargetBy() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ROUTE_SHOWTARGETBY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * SERVERCHECK_TIME defaults to 60 when the row is absent, and the parsed NILAI replaces it
     * otherwise.
     */
    public int getServerCheckTime() {
        int result = 60;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SERVERCHECK_TIME'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * STOCKWH_VIEWTYPE integer with a 0 default.
     */
    public int getStockWHViewType() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'STOCKWH_VIEWTYPE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * SYNC_DEFAULT defaults to 1, not 0. A present row overrides it even when it parses to 0.
     */
    public int getSyncDefault() {
        int result = 1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SYNC_DEFAULT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * USE_RADIUS_TRX is read as an integer rather than a Y/N flag, 0 when absent.
     */
    public int getUseRadiusTrx() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'USE_RADIUS_TRX'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * USER_TYPE integer, 0 when the key is missing.
     */
    public int getUserType() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'USER_TYPE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * CLIENT_ID string, "" when absent. CLIENT_NAME is a separate row.
     */
    public String getClientId() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CLIENT_ID'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads the same CUSTOMER_EDIT_LOC row as isEditCustLoc but returns the raw text, defaulting
     * to "N". A missing row gives "N" here and false there, so the two agree for an absent key.
     */
    public String getEditCustLoc() {
        String result = "N";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CUSTOMER_EDIT_LOC'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * COMPANY_NAME string, "" when absent, otherwise NILAI after StringHelper.removeNull.
     */
    public String getCompanyName() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COMPANY_NAME'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * LAYOUT_SPLASH_LOGO defaults to the literal "default" rather than "". Callers can compare
     * against that word to spot a missing row.
     */
    public String getLayoutSplashLogo() {
        String result = "default";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'LAYOUT_SPLASH_LOGO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * LAYOUT_SPLASH_BGCOLOR also defaults to the literal "default" when the row is absent.
     */
    public String getLayoutSplashBgColor() {
        String result = "default";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'LAYOUT_SPLASH_BGCOLOR'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * ROUTE_SALESMAN string, "" when the key is missing.
     */
    public String getRouteSalesman() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ROUTE_SALESMAN'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * ROUTE_SORTBY defaults to "N" instead of "". A present row returns its NILAI through
     * StringHelper.removeNull.
     */
    public String getRouteSortBy() {
        String result = "N";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ROUTE_SORTBY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * WEBADD_API string, "" by default. The stored text is returned as is, with nothing here
     * checking its format.
     */
    public String getWebaddApi() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'WEBADD_API'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * SYNCHRONIZE is read as text rather than a flag, "" when absent. The caller decides what the
     * value means.
     */
    public String getSynchronize() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SYNCHRONIZE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * PRINTER_TYPE string, "" when missing.
     */
    public String getPrinterType() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRINTER_TYPE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * CLIENT_NAME string, independent of CLIENT_ID, and "" when absent.
     */
    public String getClientName() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CLIENT_NAME'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads MAXDAY_REQSTOK with a default of 999999999. A present row replaces that with its
     * parsed value.
     */
    public int getMaxDayReqStock() {
        int result = 999999999;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'MAXDAY_REQSTOK'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * REPEAT_REQSTOK also defaults to 999999999 when absent.
     */
    public int getRepeatReqStock() {
        int result = 999999999;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'REPEAT_REQSTOK'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads NPWP_BRANCH and returns "" when the key is missing.
     */
    public String getNPWP() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NPWP_BRANCH'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * COMPANY_ICON string, "" when absent. The print variant is a separate row.
     */
    public String getIcon() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COMPANY_ICON'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * COMPANY_ICON_PRINT string. It is read independently, so it does not fall back to
     * COMPANY_ICON when missing.
     */
    public String getIconPrint() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COMPANY_ICON_PRINT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * DAYS_DUEDATE_GIRO integer, 0 when the row is absent.
     */
    public int getDaysDuedateGiro() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DAYS_DUEDATE_GIRO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads DAYS_DUEDATE_CHEQ, with the key spelled as shown, and a 0 default.
     */
    public int getDaysDuedateCheque() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DAYS_DUEDATE_CHEQ'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads TO_PRINT with a true default, so printing counts as on until a row holds something
     * other than "Y".
     */
    public boolean isPrintOrder() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_PRINT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_PRINT defaults to true, like TO_PRINT, GIFT_PRINT and SAMPLE_PRINT.
     */
    public boolean isPrintCanvas() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_PRINT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * GIFT_PRINT defaults to true. A row holding "N" turns it off.
     */
    public boolean isPrintGift() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'GIFT_PRINT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SAMPLE_PRINT defaults to true when the row is absent.
     */
    public boolean isPrintSample() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SAMPLE_PRINT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * DOWNLOAD_FOTO flag, false by default.
     */
    public boolean isDownloadFoto() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DOWNLOAD_FOTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_CASHONLY flag, false unless the row holds "Y".
     */
    public boolean isCanvasCashOnly() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_CASHONLY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Boolean view of CUSTOMER_EDIT_LOC: true only for an exact "Y". getEditCustLoc returns the
     * same row as raw text.
     */
    public boolean isEditCustLoc() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CUSTOMER_EDIT_LOC'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads EXINV_CANPAY with a false default.
     */
    public boolean isExcInvCanPay() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'EXINV_CANPAY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_AMOUNT_BONUS defaults to true when the key is missing.
     */
    public boolean isTOAmountBonus() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_AMOUNT_BONUS'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_AMOUNT_PRODUCT defaults to true, as TO_AMOUNT_BONUS does.
     */
    public boolean isTOAmountProduct() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_AMOUNT_PRODUCT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWTARGET flag, false by default, and separate from the per-product TO_SHOWTARGET_PROD.
     */
    public boolean isTOShowTarget() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWTARGET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads TO_PRICE_VIEW, false unless the row holds "Y".
     */
    public boolean isTOShowPrice() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_PRICE_VIEW'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_SHOWTARGET flag, independent of TO_SHOWTARGET.
     */
    public boolean isCanvasShowTarget() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_SHOWTARGET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWTARGET_PROD flag, false when absent.
     */
    public boolean isTOShowTargetProd() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWTARGET_PROD'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWACTUAL_PROD flag with a false default.
     */
    public boolean isTOShowActualProd() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWACTUAL_PROD'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads TO_SHOWPERCENT_PROD. The result is false unless the row holds "Y".
     */
    public boolean isTOShowActualPercentProd() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWPERCENT_PROD'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWAVG defaults to true. Each TO_SHOW getter from here through TO_SHOWORDER starts at
     * true rather than false.
     */
    public boolean isTOShowAvg() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWAVG'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWSTOCKOUTLET defaults to true when absent.
     */
    public boolean isTOShowStockOutlet() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWSTOCKOUTLET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWSUGGEST defaults to true. Any present NILAI other than "Y" turns it off.
     */
    public boolean isTOShowSuggest() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWSUGGEST'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWSTOCKWH defaults to true.
     */
    public boolean isTOShowStockWh() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWSTOCKWH'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_SHOWORDER defaults to true when the row is missing.
     */
    public boolean isTOShowOrder() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_SHOWORDER'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * ROUTE_SHOWINVOVERDUE defaults to true, unlike ROUTE_SHOWSEQUENCE, which defaults to false.
     */
    public boolean isRouteShowInvOverdue() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ROUTE_SHOWINVOVERDUE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * VISIT_EC_DIALOG flag, false by default.
     */
    public boolean isVisitECDialog() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'VISIT_EC_DIALOG'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_ATTRIBUTE flag. It is independent of TO_ATTRIBUTE, and both default to false.
     */
    public boolean isCanvasAttribute() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_ATTRIBUTE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads TO_CHOOSEPRLIN, false unless the row holds "Y".
     */
    public boolean isToPrlin() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_CHOOSEPRLIN'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_ATTRIBUTE flag, off when the key is missing.
     */
    public boolean isToAttribute() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_ATTRIBUTE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * MARKETSHARE_PRICE flag, false by default.
     */
    public boolean isMarketSharePrice() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'MARKETSHARE_PRICE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * RETURN_PHOTO_COUNT defaults to 1. A present row replaces it with the parsed value, even if
     * that is 0.
     */
    public int getReturnPhotoCount() {
        int result = 1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RETURN_PHOTO_COUNT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * RETURN_PHOTO_MANDATORY defaults to 1, matching RETURN_PHOTO_COUNT.
     */
    public int getReturnPhotoMandatory() {
        int result = 1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RETURN_PHOTO_MANDATORY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * No PARAMETER guard and no default: the result comes straight from NILAI, trimmed before the
     * test. A stored " Y" or "Y " therefore counts as true here, and any other text gives false.
     */
    public boolean isReasonNotBuyBrand() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'REASON_NOT_BUY_BRAND'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().trim().contentEquals("Y");
    }

    /**
     * Same REASON_NOT_BUY_BRAND key, tested through the query instead of a model. The trim in
     * isReasonNotBuyBrand has no counterpart in this WHERE clause, so the two methods can disagree
     * on a value padded with spaces.
     */
    public boolean isUsingReasonNotBuyBrand() {
        return runSQLExist("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'REASON_NOT_BUY_BRAND' AND NILAI = 'Y'");
    }

    /**
     * Guarded read of POP_CUSTNOTEC, false when absent.
     */
    public boolean isPopCustNotEC() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'POP_CUSTNOTEC'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Query-based read of POP_CUSTNOTEC that filters on NILAI = 'Y' in SQL. isPopCustNotEC reads
     * the same row through the model instead.
     */
    public boolean isUsingPopCustNotEC() {
        return runSQLExist("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'POP_CUSTNOTEC' AND NILAI = 'Y'");
    }

    /**
     * Unguarded read of DELIVERY_FOTO_SO: there is no PARAMETER check or default step, so the
     * answer rests on NILAI alone, with no trim.
     */
    public boolean DELIVERY_FOTO_SO() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FOTO_SO'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * DELIVERY_FOTO_SW, read like DELIVERY_FOTO_SO. An exact "Y" gives true.
     */
    public boolean DELIVERY_FOTO_SW() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FOTO_SW'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * DELIVERY_FOTO_SR flag, read unguarded and case-sensitive.
     */
    public boolean DELIVERY_FOTO_SR() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FOTO_SR'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * DELIVERY_FOTO_SS flag. As in its siblings, a padded "Y " gives false because nothing trims
     * it.
     */
    public boolean DELIVERY_FOTO_SS() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FOTO_SS'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * DELIVERY_FOTO_SG flag, read directly from NILAI.
     */
    public boolean DELIVERY_FOTO_SG() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FOTO_SG'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * DELIVERY_FOTO_SC flag, the last of the six DELIVERY_FOTO_ keys, all read the same way.
     */
    public boolean DELIVERY_FOTO_SC() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FOTO_SC'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * FMS_RETURN_MUST_FULL read without the PARAMETER guard. It is true only for an exact "Y".
     */
    public boolean isFmsReturnMustFull() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'FMS_RETURN_MUST_FULL'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * SO_CASH_CANT_PARTIAL comes back as raw text ("" when absent), so callers must compare the
     * string themselves.
     */
    public String getSO_CASH_CANT_PARTIAL() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SO_CASH_CANT_PARTIAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * DELIVERY_COD_HAVEINV read unguarded and true only for "Y".
     */
    public boolean isDeliveryCODHaveInv() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_COD_HAVEINV'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * SO_CREDIT_CANT_PARTIAL text, "" when absent, and handled like its cash counterpart.
     */
    public String getSO_CREDIT_CANT_PARTIAL() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SO_CREDIT_CANT_PARTIAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * SLS_ONEKINO integer, 0 when the row is missing.
     */
    public int getSLS_ONEKINO() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SLS_ONEKINO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * CREDIT_PAYMENT is read as an integer rather than a flag, defaulting to 0.
     */
    public int getCREDIT_PAYMENT() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CREDIT_PAYMENT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Inverted test: any NILAI other than an exact "N" gives true. "Y", "", "n" and "No" all give
     * true, so only a stored "N" turns DELIVERY_FULL_CAP off.
     */
    public boolean isDeliveryFullCap() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FULL_CAP'", MobileConfigModel.class);
        return !mobileConfigModel.getNILAI().equals("N");
    }

    /**
     * Unlike DELIVERY_FULL_CAP, this needs an exact "Y". A blank NILAI therefore gives cap true
     * but sig false.
     */
    public boolean isDeliveryFullSig() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELIVERY_FULL_SIG'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * ORDER_BY_PHONE is compared with equals instead of contentEquals. For a String literal the
     * two agree, so only "Y" gives true.
     */
    public boolean isUsingOrderByPhone() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ORDER_BY_PHONE'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * NEXTDAY_BY_DATE read without a guard. It is independent of NEXTDAY_OPTION, which defaults to
     * true.
     */
    public boolean NEXTDAY_BY_DATE() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NEXTDAY_BY_DATE'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * Reads NON_AKTIF_CUST unguarded. It is true only when NILAI equals "Y".
     */
    public boolean isUsingNonActiveCustomer() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NON_AKTIF_CUST'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * Reads ROUTE_NOTVISITED_LIST directly from NILAI, with no default step.
     */
    public boolean isUsingNotVisitList() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ROUTE_NOTVISITED_LIST'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * Reads RPTVISIT_MULTIVISIT, true only for an exact "Y".
     */
    public boolean isMultipleRecordVisit() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RPTVISIT_MULTIVISIT'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * EDIT_COLLECTION read unguarded with contentEquals, true for "Y".
     */
    public boolean isEditCollection() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'EDIT_COLLECTION'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * FULLDAY_DEPOSIT read without the PARAMETER guard. Any value but "Y" gives false.
     */
    public boolean isFullDayDeposit() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'FULLDAY_DEPOSIT'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * CAMERA_WATERMARK integer, 0 when the key is missing.
     */
    public int getCameraWatermark() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CAMERA_WATERMARK'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * FLAG_PLU flag with a false default, separate from FLAG_ORIGIN.
     */
    public boolean isFlagPlu() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'FLAG_PLU'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_COMPLETE read unguarded, while PHOTO_COMPLETE just below uses the guard. The two are
     * independent keys.
     */
    public boolean isCanvasComplete() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_COMPLETE'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * PHOTO_COMPLETE flag, false when absent. COMPLETEPHOTO_DISABLE is a separate row, read by
     * getCompletePhotoDisable.
     */
    public boolean isPhotoComplete() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PHOTO_COMPLETE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * QTYGUDANG_ORDER read directly from NILAI, true only for "Y".
     */
    public boolean isQtyGudangOrder() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'QTYGUDANG_ORDER'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * HBD_CUST defaults to -1. That separates a missing row from a stored 0, unless a row stores
     * -1 itself.
     */
    public int getHbdCust() {
        int result = -1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'HBD_CUST'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads COLL_TAKESIGNATURE without a guard. It is true only for an exact "Y".
     */
    public boolean isCollSig() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COLL_TAKESIGNATURE'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * RETURNPRICE parsed as a double, 0 when the row is absent.
     */
    public double getReturnPrice() {
        double result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RETURNPRICE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = DoubleHelper.parseDouble(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * PRINT_DISTNM read unguarded, true for "Y".
     */
    public boolean isPrintDistnm() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRINT_DISTNM'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * Reads PRINT_EXCLUDEPPN directly. Any value other than "Y" leaves it false.
     */
    public boolean isPrintExcPPN() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRINT_EXCLUDEPPN'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * DELAY_BUTTON read without the guard, true only for "Y".
     */
    public boolean isDelayButton() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'DELAY_BUTTON'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * Reads VISIT_WNFC. It is true only when NILAI equals "Y".
     */
    public boolean isVisitWithNFC() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'VISIT_WNFC'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * USER_NOKEY read directly from NILAI.
     */
    public boolean isUserNoKey() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'USER_NOKEY'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * VISIT_FILTERBYOPENHOUR read unguarded, true for an exact "Y".
     */
    public boolean isVisitFilterByOpenHour() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'VISIT_FILTERBYOPENHOUR'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * Reads GETSTOCKVAN_VERIFICATION, with no default step.
     */
    public boolean isGetStockvanVerif() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'GETSTOCKVAN_VERIFICATION'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * COMPT_PCODENAME read directly, true only for "Y".
     */
    public boolean isComptPcodename() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COMPT_PCODENAME'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().equals("Y");
    }

    /**
     * Inverted like DELIVERY_FULL_CAP: only an exact "N" in TOPPINGUP_SLSNOTO gives false, and a
     * blank or lowercase "n" gives true.
     */
    public boolean isToppingUpSlsnoto() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TOPPINGUP_SLSNOTO'", MobileConfigModel.class);
        return !mobileConfigModel.getNILAI().equals("N");
    }

    /**
     * Reads CONSIGMEN_AUTOQTYJUAL, with the key spelled as shown. The default is 1 when absent.
     */
    public int getConsJual() {
        int result = 1;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CONSIGMEN_AUTOQTYJUAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * NOO_MANDATORYSURVEY integer, 0 by default.
     */
    public int getNOOMandatorySurvey() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_MANDATORYSURVEY'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Inverted: SDEAL_HIDEPHOTO is true for anything but an exact "N", including an empty NILAI.
     */
    public boolean isSdealHidePhoto() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SDEAL_HIDEPHOTO'", MobileConfigModel.class);
        return !mobileConfigModel.getNILAI().equals("N");
    }

    /**
     * Integer from UNIT_MAXLENGTH with a 0 default, then capped at 10 below.
     */
    public int getUnitMaxLength() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'UNIT_MAXLENGTH'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        // The cap applies after parsing, so a stored value that parses to 15 returns 10 and 7
        // returns 7. There is no lower bound, so a negative parse passes through unchanged.
        if (result > 10) {
            result = 10;
        }

        return result;
    }

    /**
     * SURVEYNOO_SCORE integer, 0 when missing.
     */
    public int getSurveyNooScore() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SURVEYNOO_SCORE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * INITIAL_BYPASS flag, false unless the row holds "Y".
     */
    public boolean isInitialBypass() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INITIAL_BYPASS'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * USING_MENUINOUT flag with a false default.
     */
    public boolean isUsingMenuInOut() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'USING_MENUINOUT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * REQSTOK_METHOD integer, 0 when absent. The two REQSTOK limits above default to 999999999
     * instead.
     */
    public int ReqStokMethod() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'REQSTOK_METHOD'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Reads INACTIVE_SHELVING, false by default.
     */
    public boolean isUsingInactiveShelving() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'INACTIVE_SHELVING'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * BARCODE_SHELVING flag, off unless the row holds "Y".
     */
    public boolean isBarcodeShelving() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'BARCODE_SHELVING'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Inverted like TO_VALIDATE_QTY_WH: true only when NOO_REGULER holds exactly "N". A missing
     * row gives false.
     */
    public boolean isDeactiveNooReguler() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_REGULER'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("N");
        }

        return result;
    }

    /**
     * CALLREVIEW_CLASS_VIEW integer, 0 when the key is absent.
     */
    public int getCallReviewClassView() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CALLREVIEW_CLASS_VIEW'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * AUTOPLOT_LALG is read as an integer rather than a flag, 0 by default.
     */
    public int getAutoPlotLaLg() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'AUTOPLOT_LALG'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * SELLINGIN_QTYINPUT read unguarded, true only for "Y".
     */
    public boolean SellingInQtyInput() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SELLINGIN_QTYINPUT'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * SHELVING_QTYNOL read directly from NILAI, with no default step.
     */
    public boolean ShelvingQtyNol() {
        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SHELVING_QTYNOL'", MobileConfigModel.class);
        return mobileConfigModel.getNILAI().contentEquals("Y");
    }

    /**
     * SALESFACILITY_SCAN flag, false when absent.
     */
    public boolean isSalesFacilityScan() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SALESFACILITY_SCAN'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads PRICE_EDIT_TO. CANVAS_EDIT_PRICE is the separate canvas counterpart.
     */
    public boolean isEditPriceTO() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRICE_EDIT_TO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Despite the inverted-sounding name, this reads NOO_HIDEMENU and returns true on "Y", not on
     * "N" as isDeactiveNooReguler does.
     */
    public boolean isDeactiveNooMenu() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_HIDEMENU'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SURVEY_SPLITBARCODE flag, false by default.
     */
    public boolean isSurveySplitBarcode() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SURVEY_SPLITBARCODE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads CANVAS_GETSTATUS, false unless the row holds "Y".
     */
    public boolean isUsingGetCanvasStatus() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_GETSTATUS'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * LAST_ORDERVISIT flag with a false default.
     */
    public boolean isLastOrderVisit() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'LAST_ORDERVISIT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * RPTPROD_SEASONAL flag, off when the key is missing.
     */
    public boolean isRptProdSeasonal() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'RPTPROD_SEASONAL'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SURVEY_USINGLOCATION flag, false by default.
     */
    public boolean isSurveyUsingLocation() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SURVEY_USINGLOCATION'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * LEGEND_CUST returned as text, "" when absent.
     */
    public String getLegendCust() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'LEGEND_CUST'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * VISIT_PHOTO integer, 0 by default.
     */
    public int getVisitPhoto() {
        int result = 0;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'VISIT_PHOTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = IntegerHelper.parseInt(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * Returns a boolean despite the get prefix: true only when COMPLETEPHOTO_DISABLE holds "Y".
     */
    public boolean getCompletePhotoDisable() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'COMPLETEPHOTO_DISABLE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * QR_REPLACEVALUE text, "" when absent, and read independently of QR_START_WITH.
     */
    public String getQrReplaceValue() {
        String result = "";

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'QR_REPLACEVALUE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = StringHelper.removeNull(mobileConfigModel.getNILAI());
        }

        return result;
    }

    /**
     * NOO_INPUTALLCAPS flag, false by default.
     */
    public boolean isNooInputAllCaps() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'NOO_INPUTALLCAPS'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads HOME_BTOCOMPLETEALLROUTE, false unless the row holds "Y".
     */
    public boolean isBTOCompleteAllRoute() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'HOME_BTOCOMPLETEALLROUTE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * VISIT_DISABLEAFTERBTO flag, separate from HOME_BTOCOMPLETEALLROUTE.
     */
    public boolean isVisitDisableAfterBTO() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'VISIT_DISABLEAFTERBTO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * TO_CBDTOP flag, false when absent.
     */
    public boolean isToCBDTop() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'TO_CBDTOP'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads ACTUAL_PO with a true default. A row with any value other than "Y" turns it off.
     */
    public boolean isActualPOMTD() {
        boolean result = true;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'ACTUAL_PO'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * Reads REMAINING_TARGET, false by default.
     */
    public boolean isTargetWithRemaining() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'REMAINING_TARGET'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SPECIFIC_URL_MEDIA flag, false unless the row holds "Y".
     */
    public boolean isSpecificUrlMedia() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SPECIFIC_URL_MEDIA'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * PRODUCTBY_MASTERAUDIT flag, off when the key is missing.
     */
    public boolean isPRODUCTBY_MASTERAUDIT() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'PRODUCTBY_MASTERAUDIT'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * SDEAL_SPI flag, read independently of SDEAL.
     */
    public boolean isSDealSPI() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'SDEAL_SPI'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    /**
     * CANVAS_EDIT_PRICE flag, false by default, and independent of PRICE_EDIT_TO.
     */
    public boolean isCanvasEditPrice() {
        boolean result = false;

        MobileConfigModel mobileConfigModel = fieldToObject("SELECT * FROM MOBILE_CONFIG WHERE PARAMETER = 'CANVAS_EDIT_PRICE'", MobileConfigModel.class);
        if (!mobileConfigModel.getPARAMETER().contentEquals("")) {
            result = mobileConfigModel.getNILAI().contentEquals("Y");
        }

        return result;
    }

    @Override
    public boolean insert(MobileConfigModel entity) {
        return false;
    }

    @Override
    public ArrayList<MobileConfigModel> readAll() {
        return null;
    }

    @Override
    public boolean update(MobileConfigModel entity) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

}
