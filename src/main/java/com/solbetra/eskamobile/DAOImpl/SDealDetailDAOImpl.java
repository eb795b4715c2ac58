package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Object.SDealDetailObject;

import java.util.ArrayList;

/**
 * Describes the sales deals (M_SDEAL_*) a product takes part in, for the deal screens. A deal
 * (M_SDEAL_H) reaches a product through the releases (M_SDEAL_RLS) and levels (M_SDEAL_SL) in
 * the relation list, when the release covers all products or lists the product in
 * M_SDEAL_RP_PRODUCT. Its terms are in M_SDEAL_M (FL_RM "M" multiple, "E" multiple by product) or
 * in the ranges of M_SDEAL_R (FL_RM "R" range, "A" range by product); the product lines they name
 * are in M_SDEAL_M_PRD / M_SDEAL_R_PRD and their bonus products in M_SDEAL_M_PRD_B /
 * M_SDEAL_R_PRD_B. DETAIL lists those lines as "level|code|minimum" joined with ";".
 */
public class SDealDetailDAOImpl extends BaseDAOImpl {

    public SDealDetailDAOImpl(Context context) {
        super(context);
    }

    /**
     * One row per term of each deal: the deal's multiple rule, or each of its ranges.
     */
    public ArrayList<SDealDetailObject> readAll(String relIdList, String pcode) {
        ArrayList<String> args = new ArrayList<>();
        String sql = select("M.MIN_BUY, M.MAX_BUY, M.MUL_BUY, M.SD_TP, M.SD_PCT, M.SD_VAL, M.SD_BQTY, 0 AS ROW_NO",
                "M_SDEAL_M_PRD_B", "B.SD_ID = H.ID",
                "(SELECT GROUP_CONCAT(P.PRD_HIER_LV || '|' || P.PRD_HIER_CD || '|' || P.MIN_BUY, ';') FROM M_SDEAL_M_PRD P WHERE P.SD_ID = H.ID)")
                + "INNER JOIN M_SDEAL_M M ON M.SD_ID = H.ID " + where("('M', 'E')", relIdList, pcode, args)
                + "UNION ALL "
                + select("R.MIN_BUY, R.MAX_BUY, 0 AS MUL_BUY, R.SD_TP, R.SD_PCT, R.SD_VAL, R.SD_BQTY, R.ROW_ID AS ROW_NO",
                "M_SDEAL_R_PRD_B", "B.SD_ID = H.ID AND B.R_ROW_ID = R.ROW_ID",
                "(SELECT GROUP_CONCAT(P.PRD_HIER_LV || '|' || P.PRD_HIER_CD || '|' || P.MIN_BUY, ';') FROM M_SDEAL_R_PRD P WHERE P.SD_ID = H.ID AND P.ROW_ID = R.ROW_ID)")
                + "INNER JOIN M_SDEAL_R R ON R.SD_ID = H.ID " + where("('R', 'A')", relIdList, pcode, args)
                + "ORDER BY LV_ID, SD_ID, ROW_NO";
        return fieldToObjects(sql, args.toArray(new String[0]), SDealDetailObject.class);
    }

    /**
     * One row per product line named in a deal's terms, each with that line's own limits and
     * reward.
     */
    public ArrayList<SDealDetailObject> readDetailList(String relIdList, String pcode) {
        ArrayList<String> args = new ArrayList<>();
        String sql = select("P.MIN_BUY, P.MAX_BUY, P.MUL_BUY, P.SD_TP, P.SD_PCT, P.SD_VAL, P.SD_ITEM_B AS SD_BQTY, P.PRD_ROW_ID AS ROW_NO",
                "M_SDEAL_M_PRD_B", "B.SD_ID = H.ID AND B.M_PRD_ROW_ID = P.PRD_ROW_ID",
                "P.PRD_HIER_LV || '|' || P.PRD_HIER_CD || '|' || P.MIN_BUY")
                + "INNER JOIN M_SDEAL_M_PRD P ON P.SD_ID = H.ID " + where("('M', 'E')", relIdList, pcode, args)
                + "UNION ALL "
                + select("P.MIN_BUY, P.MAX_BUY, 0 AS MUL_BUY, P.SD_TP, P.SD_PCT, P.SD_VAL, P.SD_ITEM_B AS SD_BQTY, P.PRD_ROW_ID AS ROW_NO",
                "M_SDEAL_R_PRD_B", "B.SD_ID = H.ID AND B.R_ROW_ID = P.ROW_ID AND B.R_PRD_ROW_ID = P.PRD_ROW_ID",
                "P.PRD_HIER_LV || '|' || P.PRD_HIER_CD || '|' || P.MIN_BUY")
                + "INNER JOIN M_SDEAL_R_PRD P ON P.SD_ID = H.ID " + where("('R', 'A')", relIdList, pcode, args)
                + "ORDER BY LV_ID, SD_ID, ROW_NO";
        return fieldToObjects(sql, args.toArray(new String[0]), SDealDetailObject.class);
    }

    // The columns every row carries; terms are the rule's own columns, bonus the bonus table and
    // its match, detail the expression for DETAIL.
    private static String select(String terms, String bonusTable, String bonusMatch, String detail) {
        String bonus = " FROM " + bonusTable + " B LEFT JOIN FMASTER ON FMASTER.PCODE = B.PCODE WHERE " + bonusMatch + " ORDER BY B.ROW_ID LIMIT 1)";
        return "SELECT SL.LV_ID, SL.REL_ID, H.ID AS SD_ID, H.SDESC, H.LDESC, H.FL_RM, H.FL_UOM, H.UOM_BASE, H.DRULE, "
                + "RLS.ALL_PRD_PCODE, " + terms + ", "
                + "(SELECT B.PCODE" + bonus + " AS PCODE_BONUS, "
                + "(SELECT FMASTER.PCODENAME" + bonus + " AS PCODENAME_BONUS, "
                + "(SELECT B.UOM" + bonus + " AS UOM_BONUS, "
                + "IFNULL(" + detail + ", '') AS DETAIL "
                + "FROM M_SDEAL_SL SL "
                + "INNER JOIN M_SDEAL_RLS RLS ON RLS.REL_ID = SL.REL_ID "
                + "INNER JOIN M_SDEAL_H H ON H.ID = SL.SD_ID ";
    }

    private String where(String ruleKinds, String relIdList, String pcode, ArrayList<String> args) {
        String sql = "WHERE H.FL_RM IN " + ruleKinds + " AND SL.REL_ID IN (" + bindList(relIdList, args) + ") "
                + "AND (RLS.ALL_PRD_PCODE = 'Y' OR EXISTS (SELECT 1 FROM M_SDEAL_RP_PRODUCT RP WHERE RP.REL_ID = SL.REL_ID AND RP.PCODE = ?)) ";
        args.add(pcode);
        return sql;
    }
}
