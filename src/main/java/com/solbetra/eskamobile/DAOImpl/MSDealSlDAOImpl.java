/*
 * Builds discount-level queries over M_SDEAL_SL joined to M_SDEAL_LV for DBASE. They decide which
 * SD_IDs and levels apply to a product or document, and whether a level is already recorded in
 * SFA_FORDER_DISC_D or, for canvas, SFA_FJUAL_DISC_D. relIds is placed unquoted inside IN (...),
 * so it must already be a valid SQL value list such as 7,3. Most queries end their ORDER BY with a
 * CASE built from relIds, so ids earlier in the list win ties. MobileConfigDAOImpl.isSDealSPI and
 * App.isUsingSDealTop1 switch on extra SQL, so results depend on that configuration at call time.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.TransactionTypeEnum;
import com.solbetra.eskamobile.Model.MSDealSlModel;
import com.solbetra.eskamobile.Object.SDealLvObject;

import java.util.ArrayList;

public class MSDealSlDAOImpl extends BaseDAOImpl implements BaseDAO<MSDealSlModel> {

    public MSDealSlDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(MSDealSlModel model) {
        return false;
    }

    @Override
    public boolean update(MSDealSlModel model) {
        return false;
    }

    @Override
    public ArrayList<MSDealSlModel> readAll() {
        return null;
    }

    /**
     * Returns one row per SD_ID (GROUP BY) for the rules in relIds where a product of the rule
     * appears on a delivery line whose SONO equals fl_proj. Rows are ordered by level, then
     * FL_PROMO descending, then STEP, then position in relIds.
     */
    public ArrayList<SDealLvObject> readDiscountList(String relIds, String fl_proj){
        ArrayList<SDealLvObject> list = new ArrayList<>();
        String sOrd = "";
        // A single id such as "7", or an empty string, splits into one element and falls back to
        // plain REL_ID order; the CASE is built only for two or more ids.
        if(relIds.split(",").length>1){
            String[] rl = relIds.split(",");
            int i=1;
            sOrd += "CASE ";
            for (String r: rl){
                // The rank is the 1-based position in relIds: "7, 3" gives CASE WHEN
                // M_SDEAL_SL.REL_ID = 7 THEN 1 WHEN M_SDEAL_SL.REL_ID = 3 THEN 2 ELSE 99999 END
                // ASC, so 7 sorts ahead of 3; trim removes the space after the comma.
                sOrd += "WHEN M_SDEAL_SL.REL_ID = " + r.trim() + " THEN "+i+" ";
                i++;
            }
            sOrd += "ELSE 99999 END ASC ";
        } else {
            sOrd += "M_SDEAL_SL.REL_ID";
        }

        String sql = "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, " +
                "M_SDEAL_SL.MUSTGET_FLAG, M_SDEAL_LV.DBASE " +
                "FROM M_SDEAL_SL " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_SL.SD_ID " +
                "WHERE M_SDEAL_SL.REL_ID IN ("+relIds+") " +
                "AND(M_SDEAL_SL.REL_ID IN (SELECT M_SDEAL_RP_PRODUCT.REL_ID FROM M_SDEAL_RP_PRODUCT WHERE M_SDEAL_RP_PRODUCT.PCODE IN (SELECT PCODE FROM FDELIVER_D WHERE SONO = '"+fl_proj+"')))" +
                "GROUP BY M_SDEAL_SL.SD_ID " +
                "ORDER BY M_SDEAL_SL.LV_ID ASC, M_SDEAL_H.FL_PROMO DESC, M_SDEAL_H.STEP ASC, "+sOrd;

        list = this.fieldToObjects(sql, SDealLvObject.class);
        return list;
    }

    /**
     * Ranks candidate deals for one document. Products come from FJUAL_D1 for CANVAS or from
     * FORDER_D1 for TAKINGORDER, and rules with ALL_PRD_PCODE = 'Y' match regardless of products.
     * The result is one row per SD_ID carrying a DISC_PRIORITY column.
     */
    public ArrayList<SDealLvObject> readDiscountList(String relIds, TransactionTypeEnum tte, String orderNo){
        ArrayList<SDealLvObject> list = new ArrayList<>();
        String sOrd = "";
        if(relIds.split(",").length>1){
            String[] rl = relIds.split(",");
            int i=1;
            sOrd += "CASE ";
            for (String r: rl){
                sOrd += "WHEN M_SDEAL_SL.REL_ID = " + r.trim() + " THEN "+i+" ";
                i++;
            }
            sOrd += "ELSE 99999 END ASC ";
        } else {
            sOrd += "M_SDEAL_SL.REL_ID";
        }

        String sql = "";
        // With SPI on, the SDEAL_PRIORITY CTE gives a DISC_PRIORITY to each M_SDEAL_RLS rule in
        // relIds whose product levels LV6 to LV12 are all 'Y'. The value is 1 when ALL_CST_CUST =
        // 'N', else 2 when ALL_CST_TYP = 'N', else 99. CASE takes the first true branch, so a rule
        // with both flags 'N' gets 1.
        if(new MobileConfigDAOImpl(this.context).isSDealSPI()){
            sql += "WITH RECURSIVE SDEAL_PRIORITY AS (" +
                    "SELECT SD_ID, REL_ID, " +
                    "CASE " +
                    "WHEN ALL_CST_CUST = 'N' THEN 1 " +
                    "WHEN ALL_CST_TYP = 'N' THEN 2 " +
                    "ELSE 99 END AS DISC_PRIORITY " +
                    "FROM M_SDEAL_RLS " +
                    "WHERE ((M_SDEAL_RLS.ALL_PRD_LV6 = 'Y' " +
                    "AND M_SDEAL_RLS.ALL_PRD_LV7 = 'Y' " +
                    "AND M_SDEAL_RLS.ALL_PRD_LV8 = 'Y' " +
                    "AND M_SDEAL_RLS.ALL_PRD_LV9 = 'Y' " +
                    "AND M_SDEAL_RLS.ALL_PRD_LV10 = 'Y' " +
                    "AND M_SDEAL_RLS.ALL_PRD_LV11 = 'Y' " +
                    "AND M_SDEAL_RLS.ALL_PRD_LV12 = 'Y')) " +
                    "AND M_SDEAL_RLS.REL_ID IN ("+relIds+") " +
                    "ORDER BY DISC_PRIORITY ASC) ";
        }

        // DISC_PRIORITY is selected in both branches because the final ORDER BY names it
        // unconditionally. Without SPI, the constant '1' leaves the ordering to the other keys.
        sql += "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, M_SDEAL_SL.MUSTGET_FLAG, ";
        if(new MobileConfigDAOImpl(this.context).isSDealSPI()){
            sql += "SDEAL_PRIORITY.DISC_PRIORITY, ";
        }else{
            sql += "'1' AS DISC_PRIORITY, ";
        }
        sql += "M_SDEAL_LV.DBASE " +
                "FROM M_SDEAL_SL " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_SL.SD_ID " +
                "LEFT JOIN M_SDEAL_RLS ON M_SDEAL_RLS.REL_ID = M_SDEAL_SL.REL_ID AND M_SDEAL_RLS.SD_ID = M_SDEAL_SL.SD_ID ";

        // The join uses both REL_ID and SD_ID. As a LEFT JOIN, rows of a rule outside the CTE
        // filter keep a null DISC_PRIORITY rather than being dropped.
        if(new MobileConfigDAOImpl(this.context).isSDealSPI()){
            sql += "LEFT JOIN SDEAL_PRIORITY ON SDEAL_PRIORITY.REL_ID = M_SDEAL_RLS.REL_ID AND SDEAL_PRIORITY.SD_ID = M_SDEAL_SL.SD_ID ";
        }

        // The parenthesis opened here is closed after the transaction-specific branch below. This
        // keeps the product test grouped as ALL_PRD_PCODE = 'Y' OR product on the document.
        sql += "WHERE M_SDEAL_SL.REL_ID IN ("+relIds+") " +
                "AND (M_SDEAL_RLS.ALL_PRD_PCODE = 'Y' OR ";
        // CANVAS reads the ordered products from FJUAL_D1 and TAKINGORDER reads them from
        // FORDER_D1, both matched by ORDERNO.
        if(tte == TransactionTypeEnum.CANVAS){
            sql += "M_SDEAL_RLS.REL_ID IN (SELECT M_SDEAL_RP_PRODUCT.REL_ID FROM M_SDEAL_RP_PRODUCT WHERE M_SDEAL_RP_PRODUCT.PCODE IN (SELECT PCODE FROM FJUAL_D1 WHERE ORDERNO = '"+orderNo+"'))";
        }else if(tte == TransactionTypeEnum.TAKINGORDER){
            sql += "M_SDEAL_RLS.REL_ID IN (SELECT M_SDEAL_RP_PRODUCT.REL_ID FROM M_SDEAL_RP_PRODUCT WHERE M_SDEAL_RP_PRODUCT.PCODE IN (SELECT PCODE FROM FORDER_D1 WHERE ORDERNO = '"+orderNo+"'))";
        }
        sql += ") " +
                "GROUP BY M_SDEAL_SL.SD_ID " +
                "ORDER BY M_SDEAL_SL.LV_ID ASC, ";
        // With the Top1 setting, ALL_CST_CUST ascending is inserted right after the level and
        // ahead of FL_PROMO, so 'N' rules sort before 'Y' rules within a level.
        if(App.isUsingSDealTop1()){
            sql += "M_SDEAL_RLS.ALL_CST_CUST ASC, ";
        }
        // Final order: level, optional ALL_CST_CUST, FL_PROMO descending, STEP, DISC_PRIORITY,
        // then position in relIds.
        sql += "M_SDEAL_H.FL_PROMO DESC, M_SDEAL_H.STEP ASC, DISC_PRIORITY ASC, "+sOrd;

        list = this.fieldToObjects(sql, SDealLvObject.class);
        return list;
    }

    /**
     * Picks the single top deal at one level. Here fl_proj is compared as a PCODE in the rule's
     * M_SDEAL_RP_PRODUCT rows, not as a SONO. LIMIT 1 keeps the first row of the same ordering
     * used by the first overload, plus the optional ALL_CST_CUST key and without DISC_PRIORITY.
     */
    public SDealLvObject readDiscountList(String relIds, String fl_proj, int level){
        SDealLvObject list = new SDealLvObject();
        String sOrd = "";
        if(relIds.split(",").length>1){
            String[] rl = relIds.split(",");
            int i=1;
            sOrd += "CASE ";
            for (String r: rl){
                sOrd += "WHEN M_SDEAL_SL.REL_ID = " + r.trim() + " THEN "+i+" ";
                i++;
            }
            sOrd += "ELSE 99999 END ASC ";
        } else {
            sOrd += "M_SDEAL_SL.REL_ID";
        }

        String sql = "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, " +
                "M_SDEAL_SL.MUSTGET_FLAG, M_SDEAL_LV.DBASE " +
                "FROM M_SDEAL_SL " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "INNER JOIN M_SDEAL_H ON M_SDEAL_H.ID = M_SDEAL_SL.SD_ID " +
                "LEFT JOIN M_SDEAL_RLS ON M_SDEAL_RLS.REL_ID = M_SDEAL_SL.REL_ID AND M_SDEAL_RLS.SD_ID = M_SDEAL_SL.SD_ID " +
                "WHERE M_SDEAL_SL.REL_ID IN ("+relIds+") " +
                "AND (M_SDEAL_RLS.ALL_PRD_PCODE = 'Y' OR '"+fl_proj+"' IN (SELECT PCODE FROM M_SDEAL_RP_PRODUCT WHERE M_SDEAL_RP_PRODUCT.REL_ID = M_SDEAL_SL.REL_ID)) " +
                "AND M_SDEAL_SL.LV_ID = '" + level + "'" +
                "GROUP BY M_SDEAL_SL.SD_ID " +
                "ORDER BY M_SDEAL_SL.LV_ID ASC, ";
        if(App.isUsingSDealTop1()){
            sql += "M_SDEAL_RLS.ALL_CST_CUST ASC, ";
        }
        sql += "M_SDEAL_H.FL_PROMO DESC, M_SDEAL_H.STEP ASC, "+sOrd+" LIMIT 1";

        list = this.fieldToObject(sql, SDealLvObject.class);
        return list;
    }

    /**
     * Asks runSQLExist whether any row matches: a rule in relIds that covers product fl_proj,
     * either directly or through ALL_PRD_PCODE = 'Y', at a level that SFA_FORDER_DISC_D already
     * records for that product, level and SFA_DOC_NO.
     */
    public boolean isGetDiscountByLevel(String relIds, String fl_proj, int level, String docno){
        String sql= "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, M_SDEAL_SL.MUSTGET_FLAG, M_SDEAL_LV.DBASE " +
                "FROM M_SDEAL_SL  " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "LEFT JOIN M_SDEAL_RP_PRODUCT ON M_SDEAL_RP_PRODUCT.REL_ID = M_SDEAL_SL.REL_ID " +
                "LEFT JOIN M_SDEAL_RLS ON M_SDEAL_RLS.REL_ID = M_SDEAL_SL.REL_ID " +
                "WHERE (M_SDEAL_RP_PRODUCT.PCODE = '"+fl_proj+"' OR M_SDEAL_RLS.ALL_PRD_PCODE = 'Y') " +
                "AND M_SDEAL_SL.REL_ID IN ("+relIds+") AND M_SDEAL_SL.LV_ID IN (SELECT SFA_DISC_LEVEL FROM SFA_FORDER_DISC_D WHERE SFA_DISC_PCODE = '"+fl_proj+"' AND SFA_DISC_LEVEL = "+ level + " AND SFA_DOC_NO = '" + docno + "')";
        return this.runSQLExist(sql);
    }

    /**
     * Same check, with the table chosen by tte: SFA_FJUAL_DISC_D for CANVAS, and SFA_FORDER_DISC_D
     * for every other value, including null.
     */
    public boolean isGetDiscountByLevel(String relIds, String fl_proj, int level, String docno, TransactionTypeEnum tte){
        String sql= "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, M_SDEAL_SL.MUSTGET_FLAG, M_SDEAL_LV.DBASE " +
                "FROM M_SDEAL_SL  " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "LEFT JOIN M_SDEAL_RP_PRODUCT ON M_SDEAL_RP_PRODUCT.REL_ID = M_SDEAL_SL.REL_ID " +
                "LEFT JOIN M_SDEAL_RLS ON M_SDEAL_RLS.REL_ID = M_SDEAL_SL.REL_ID " +
                "WHERE (M_SDEAL_RP_PRODUCT.PCODE = '"+fl_proj+"' OR M_SDEAL_RLS.ALL_PRD_PCODE = 'Y') " +
                "AND M_SDEAL_SL.REL_ID IN ("+relIds+") ";
        if(tte == TransactionTypeEnum.CANVAS){
            sql += "AND M_SDEAL_SL.LV_ID IN (SELECT SFA_DISC_LEVEL FROM SFA_FJUAL_DISC_D WHERE SFA_DISC_PCODE = '"+fl_proj+"' AND SFA_DISC_LEVEL = "+ level + " AND SFA_DOC_NO = '" + docno + "')";
        }else{
            sql +=  "AND M_SDEAL_SL.LV_ID IN (SELECT SFA_DISC_LEVEL FROM SFA_FORDER_DISC_D WHERE SFA_DISC_PCODE = '"+fl_proj+"' AND SFA_DISC_LEVEL = "+ level + " AND SFA_DOC_NO = '" + docno + "')";
        }
        return this.runSQLExist(sql);
    }

    /**
     * Asks runSQLExist whether a rule in relIds that covers fl_proj has a MUSTGET_FLAG = 'Y' level
     * below level that SFA_FORDER_DISC_D does not yet record for that product and document.
     * Example: level 3, must-get levels 1 and 2, level 1 recorded: level 2 still matches, so the
     * check is true.
     */
    public boolean isGetDiscountLowerLevel(String relIds, String fl_proj, int level, String doDocno){
        String sOrd = "";
        if(relIds.split(",").length>1){
            String[] rl = relIds.split(",");
            int i=1;
            sOrd += "CASE ";
            for (String r: rl){
                sOrd += "WHEN M_SDEAL_SL.REL_ID = " + r.trim() + " THEN "+i+" ";
                i++;
            }
            sOrd += "ELSE 99999 END ASC ";
        } else {
            sOrd += "M_SDEAL_SL.REL_ID";
        }

        String sql = "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, M_SDEAL_SL.MUSTGET_FLAG, M_SDEAL_LV.DBASE FROM M_SDEAL_SL  " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "LEFT JOIN M_SDEAL_RP_PRODUCT ON M_SDEAL_RP_PRODUCT.REL_ID = M_SDEAL_SL.REL_ID " +
                "LEFT JOIN M_SDEAL_RLS ON M_SDEAL_RLS.REL_ID = M_SDEAL_SL.REL_ID " +
                "WHERE (M_SDEAL_RP_PRODUCT.PCODE = '"+fl_proj+"' OR M_SDEAL_RLS.ALL_PRD_PCODE = 'Y') " +
                "AND M_SDEAL_SL.REL_ID IN ("+relIds+") " +
                "AND M_SDEAL_SL.LV_ID < " + level + " " +
                "AND M_SDEAL_SL.MUSTGET_FLAG = 'Y' " +
                "AND M_SDEAL_SL.LV_ID NOT IN (SELECT SFA_DISC_LEVEL FROM SFA_FORDER_DISC_D WHERE PCODE = '"+fl_proj+"'  AND SFA_DOC_NO = '"+doDocno+"') " +
                "ORDER BY M_SDEAL_SL.LV_ID ASC, "+sOrd;
        return this.runSQLExist(sql);
    }

    /**
     * Canvas-aware form: the recorded levels come from SFA_FJUAL_DISC_D when tte is CANVAS and
     * from SFA_FORDER_DISC_D otherwise; the rest of the query matches the overload above.
     */
    public boolean isGetDiscountLowerLevel(String relIds, String fl_proj, int level, String doDocno, TransactionTypeEnum tte){
        String sOrd = "";
        if(relIds.split(",").length>1){
            String[] rl = relIds.split(",");
            int i=1;
            sOrd += "CASE ";
            for (String r: rl){
                sOrd += "WHEN M_SDEAL_SL.REL_ID = " + r.trim() + " THEN "+i+" ";
                i++;
            }
            sOrd += "ELSE 99999 END ASC ";
        } else {
            sOrd += "M_SDEAL_SL.REL_ID";
        }

        String sql = "SELECT M_SDEAL_SL.REL_ID, M_SDEAL_SL.LV_ID, M_SDEAL_SL.SD_ID, M_SDEAL_SL.MUSTGET_FLAG, M_SDEAL_LV.DBASE FROM M_SDEAL_SL  " +
                "INNER JOIN M_SDEAL_LV ON M_SDEAL_LV.LV_ID = M_SDEAL_SL.LV_ID " +
                "LEFT JOIN M_SDEAL_RP_PRODUCT ON M_SDEAL_RP_PRODUCT.REL_ID = M_SDEAL_SL.REL_ID " +
                "LEFT JOIN M_SDEAL_RLS ON M_SDEAL_RLS.REL_ID = M_SDEAL_SL.REL_ID " +
                "WHERE (M_SDEAL_RP_PRODUCT.PCODE = '"+fl_proj+"' OR M_SDEAL_RLS.ALL_PRD_PCODE = 'Y') " +
                "AND M_SDEAL_SL.REL_ID IN ("+relIds+") " +
                "AND M_SDEAL_SL.LV_ID < " + level + " " +
                "AND M_SDEAL_SL.MUSTGET_FLAG = 'Y' ";
        if(tte == TransactionTypeEnum.CANVAS){
            sql +=  "AND M_SDEAL_SL.LV_ID NOT IN (SELECT SFA_DISC_LEVEL FROM SFA_FJUAL_DISC_D WHERE PCODE = '"+fl_proj+"' AND SFA_DOC_NO = '"+doDocno+"') ";
        }else{
            sql +=  "AND M_SDEAL_SL.LV_ID NOT IN (SELECT SFA_DISC_LEVEL FROM SFA_FORDER_DISC_D WHERE PCODE = '"+fl_proj+"' AND SFA_DOC_NO = '"+doDocno+"') ";
        }
        sql += "ORDER BY M_SDEAL_SL.LV_ID ASC, "+sOrd;
        return this.runSQLExist(sql);
    }

    @Override
    public boolean delete() {
        return false;
    }
}
