package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FParamModel;
import com.solbetra.eskamobile.Model.Price2RlsModel;

import java.util.ArrayList;

/**
 * Picks the special price (PRICE2_RLS) that applies to a customer, the way MSDealRlsDAOImpl picks
 * sales deal releases. Each ALL_x flag is "Y" for every value or "N" for only the values listed
 * for the PRICE_ID in PRICE2_RO_x (the salesman's region, entity, branch) or PRICE2_RC_x (the
 * customer's fields).
 */
public class Price2RlsDAOImpl extends BaseDAOImpl implements BaseDAO<Price2RlsModel> {

    public Price2RlsDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(Price2RlsModel model) {
        return false;
    }

    @Override
    public boolean update(Price2RlsModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<Price2RlsModel> readAll() {
        return null;
    }

    /**
     * The special price for this customer: among the rules every scope of which admits it, the
     * one matched specifically on the most particular scope (customer first, region last). With
     * the PRC table in use the customer's type, class, industry and number come from the PRC
     * model, and the scopes it has no value for only pass with ALL_x "Y". PRICE_ID is "" when no
     * rule applies.
     */
    public Price2RlsModel read(FParamModel param, FCustmstModel cust, FCustmstPrcModel prc) {
        boolean usingPrc = App.isUsingPrcTable();
        // Scopes from the most particular to the least: flag column, side table, side column, value.
        String[][] scopes = {
                {"ALL_CST_CUST", "PRICE2_RC_CUST", "CUSTCODE1", usingPrc ? prc.getCUSTNO() : cust.getCUSTNO()},
                {"ALL_CST_CNTR", "PRICE2_RC_CNTR", "CNTR_ID", ""},
                {"ALL_CST_TOP", "PRICE2_RC_TOP", "TOP_ID", usingPrc ? "" : cust.getCTERM()},
                {"ALL_CST_INDS", "PRICE2_RC_INDS", "INDS_ID", usingPrc ? prc.getINDUSID() : cust.getKODEINDUSTRI()},
                {"ALL_CST_MRKT", "PRICE2_RC_MRKT", "MRKT_ID", usingPrc ? "" : cust.getKODEPASAR()},
                {"ALL_CST_LOC", "PRICE2_RC_LOC", "LOC_ID", usingPrc ? "" : cust.getLOKASI()},
                {"ALL_CST_CLAS", "PRICE2_RC_CLAS", "CLAS_ID", usingPrc ? prc.getCLASSID() : cust.getKLASIFIKASI()},
                {"ALL_CST_CAT", "PRICE2_RC_CAT", "CAT_ID", ""},
                {"ALL_CST_TYP", "PRICE2_RC_TYP", "TYP_ID", usingPrc ? prc.getTYPEOUT() : cust.getTYPEOUT()},
                {"ALL_CST_GRP", "PRICE2_RC_GRP", "GRP_ID", usingPrc ? "" : cust.getGRUPOUT()},
                {"ALL_CST_SBEAT", "PRICE2_RC_SBEAT", "SBEAT_ID", usingPrc ? "" : cust.getSUBBEAT()},
                {"ALL_CST_BEAT", "PRICE2_RC_BEAT", "BEAT_ID", usingPrc ? "" : cust.getBEAT()},
                {"ALL_CST_DSTRK", "PRICE2_RC_DSTRK", "DSTRK_ID", usingPrc ? "" : cust.getDISTRIK()},
                {"ALL_BR", "PRICE2_RO_BR", "BID", param.getDISTID()},
                {"ALL_EN", "PRICE2_RO_EN", "EID", param.getENTITY()},
                {"ALL_RG", "PRICE2_RO_RG", "RID", param.getREGION()}};

        ArrayList<String> args = new ArrayList<>();
        StringBuilder flags = new StringBuilder();
        StringBuilder where = new StringBuilder();
        StringBuilder rank = new StringBuilder("CASE");
        for (int i = 0; i < scopes.length; i++) {
            String[] s = scopes[i];
            // 'S' = listed specifically, 'Y' = open to all, 'N' = not admitted.
            flags.append(", CASE WHEN PRICE2_RLS.").append(s[0]).append(" = 'N' AND EXISTS (SELECT 1 FROM ").append(s[1])
                    .append(" WHERE ").append(s[1]).append(".PRICE_ID = PRICE2_RLS.PRICE_ID AND ").append(s[1]).append(".")
                    .append(s[2]).append(" = ?) THEN 'S' WHEN PRICE2_RLS.").append(s[0]).append(" = 'Y' THEN 'Y' ELSE 'N' END AS F").append(i);
            args.add(s[3]);
            where.append(i == 0 ? " WHERE " : " AND ").append("F").append(i).append(" IN ('S', 'Y')");
            rank.append(" WHEN F").append(i).append(" = 'S' THEN ").append(i);
        }
        rank.append(" ELSE ").append(scopes.length).append(" END");

        String sql = "SELECT * FROM (SELECT PRICE2_RLS.*" + flags + " FROM PRICE2_RLS)" + where
                + " ORDER BY " + rank + ", PRICE_ID LIMIT 1";
        return fieldToObject(sql, args.toArray(new String[0]), Price2RlsModel.class);
    }
}
