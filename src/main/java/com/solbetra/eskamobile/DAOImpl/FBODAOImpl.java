/*
 * Builds SQLite statements against the FBO table and runs them through helpers inherited from
 * BaseDAOImpl: runSQL for writes, runSQLExist for the existence check, fieldToObjectsWithKeyword
 * for list reads and fieldToString for one column. Caller strings and model values are embedded as
 * literals via quote, while paging integers are concatenated as they are. update, updateStatus and
 * exist locate a row by the triple CUSTNO, PCODE and SFA_ORDER_NO. updateSFANO and delete(String)
 * instead act on every row sharing an I_NUMBER.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FBOModel;
import com.solbetra.eskamobile.Object.BackOrderListObject;
import com.solbetra.eskamobile.Object.BackOrderOrderListObject;
import com.solbetra.eskamobile.Object.BackOrderProdListObject;

import java.util.ArrayList;

public class FBODAOImpl extends BaseDAOImpl implements BaseDAO<FBOModel> {

    public FBODAOImpl(Context ctx) {
        super(ctx);
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so O'Neil
     * becomes 'O''Neil'. String.valueOf turns null into the text null, so a null argument is
     * compared as the literal 'null', not as SQL NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public boolean insert(FBOModel model) {
        String sql = createInsertQuery(model, FBOModel.class);
        return runSQL(sql);
    }

    @Override
    public boolean update(FBOModel model) {
        // Filter fields and values pair up by position, so both arrays must keep the same order.
        String[] fieldFilter = {"CUSTNO", "PCODE", "SFA_ORDER_NO"};
        Object[] valueFilter = {model.getCUSTNO(), model.getPCODE(), model.getSFA_ORDER_NO()};
        String sql = createUpdateQuery(model, FBOModel.class, fieldFilter, valueFilter);
        return runSQL(sql);
    }

    public ArrayList<BackOrderOrderListObject> readBackOrderList(String custNo){
        ArrayList<BackOrderOrderListObject> items = new ArrayList<>();
        // DOC_DATE comes back under the name ORDERDATE; with no paging or grouping, every FBO row
        // of the customer is returned.
        String sql = "SELECT I_NUMBER, ORDERNO, DOC_DATE AS ORDERDATE, PESAN, SFA_ORDER_NO, MESSAGE FROM FBO WHERE CUSTNO = "+quote(custNo)+" ";
        items = fieldToObjectsWithKeyword(sql, BackOrderOrderListObject.class);
        return items;
    }

    public ArrayList<BackOrderListObject> readBackOrderList(String keyword, int offset, int limit){
        ArrayList<BackOrderListObject> items = new ArrayList<>();
        // Only quotes are escaped, so a % or _ inside keyword still acts as a wildcard, and an
        // empty keyword gives '%%', which matches any non-null value. GROUP BY FBO.CUSTNO
        // collapses the join to one row per customer, and SIZE counts that customer's distinct
        // I_NUMBER values. SQLite reads LIMIT a, b as offset a, count b, so offset 20 with limit
        // 10 returns rows 21 to 30.
        String sql = "SELECT FBO.CUSTNO, FCUSTMST.CUSTNAME, " +
                "(SELECT COUNT(DISTINCT(F.I_NUMBER)) " +
                "FROM FBO AS F " +
                "WHERE F.CUSTNO = FBO.CUSTNO) AS SIZE " +
                "FROM FBO INNER JOIN FCUSTMST ON FBO.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FBO.CUSTNO LIKE "+quote("%"+keyword+"%")+" OR FCUSTMST.CUSTNAME LIKE "+quote("%"+keyword+"%")+" " +
                "GROUP BY FBO.CUSTNO " +
                "LIMIT "+offset+", "+limit;
        items = fieldToObjectsWithKeyword(sql, BackOrderListObject.class);
        return items;
    }

    public ArrayList<BackOrderOrderListObject> readBackOrderList(String iNumber, String custNo, int offset, int limit){
        ArrayList<BackOrderOrderListObject> items = new ArrayList<>();
        // Grouping by I_NUMBER and ORDERNO gives one row per pair, sorted by ORDERNO before the
        // page is cut.
        String sql = "SELECT I_NUMBER, ORDERNO, DOC_DATE AS ORDERDATE, PESAN, SFA_ORDER_NO, MESSAGE FROM FBO WHERE CUSTNO = "+quote(custNo)+" AND I_NUMBER LIKE "+quote("%"+iNumber+"%")+" GROUP BY I_NUMBER, ORDERNO ORDER BY ORDERNO LIMIT "+offset+", "+limit;
        items = fieldToObjectsWithKeyword(sql, BackOrderOrderListObject.class);
        return items;
    }

    public ArrayList<BackOrderProdListObject> readBackOrderList(String keyword, String custNo, String orderNo, int offset, int limit){
        ArrayList<BackOrderProdListObject> items = new ArrayList<>();
        // The LEFT JOIN keeps FBO rows with no FMASTER match, leaving PCODENAME null; such rows
        // can still pass through the PCODE LIKE branch of the OR.
        String sql = "select FBO.*, FMASTER.PCODENAME from FBO LEFT JOIN FMASTER ON FBO.PCODE = FMASTER.PCODE WHERE FBO.CUSTNO = "+quote(custNo)+" AND FBO.ORDERNO = "+quote(orderNo)+" AND (FBO.PCODE LIKE "+quote("%"+keyword+"%")+" OR FMASTER.PCODENAME LIKE "+quote("%"+keyword+"%")+") LIMIT "+offset+", "+limit;
        items = fieldToObjectsWithKeyword(sql, BackOrderProdListObject.class);
        return items;
    }

    public boolean updateSFANO(String iNumber, String custNo, String sfaOrderNo, String pesan){
        // Every row of this customer carrying that I_NUMBER is changed, not a single product row.
        String sql = "UPDATE FBO SET SFA_ORDER_NO = "+quote(sfaOrderNo)+", PESAN = "+quote(pesan)+" WHERE CUSTNO = "+quote(custNo)+" AND I_NUMBER = "+quote(iNumber);
        return runSQL(sql);
    }

    public boolean updateStatus(FBOModel model){
        // I_NUMBER is overwritten as well, because the row is found by CUSTNO, PCODE and
        // SFA_ORDER_NO alone.
        String sql = "UPDATE FBO SET I_NUMBER = "+quote(model.getI_NUMBER())+", " +
                "I_QTY = "+quote(model.getI_QTY())+", BO_QTY = "+quote(model.getBO_QTY())+", PESAN = "+quote(model.getPESAN())+", " +
                "MESSAGE = "+quote(model.getMESSAGE())+", " +
                "SALES_ORDERNO = "+quote(model.getSALES_ORDERNO())+" " +
                "WHERE CUSTNO = "+quote(model.getCUSTNO())+" AND PCODE = "+quote(model.getPCODE())+" " +
                "AND SFA_ORDER_NO = "+quote(model.getSFA_ORDER_NO());
        return runSQL(sql);
    }

    public boolean delete(String iNumber){
        // No customer filter applies, so rows of any CUSTNO with this I_NUMBER are removed.
        String sql = "DELETE FROM FBO WHERE I_NUMBER = "+quote(iNumber);
        return runSQL(sql);
    }

    @Override
    public boolean delete(){
        return false;
    }

    @Override
    public ArrayList<FBOModel> readAll(){
        return null;
    }

    public boolean exist(FBOModel model){
        String sql = "SELECT * FROM FBO WHERE CUSTNO = "+quote(model.getCUSTNO())+" " +
                "AND PCODE = "+quote(model.getPCODE())+" AND SFA_ORDER_NO = "+quote(model.getSFA_ORDER_NO());
        return runSQLExist(sql);
    }

    public String readBackOrderNeedUpdateList(){
        String result = "";
        // NOTNULL is SQLite's postfix form of IS NOT NULL. Together with <> '' it drops missing
        // order numbers, and only the PESAN values OPEN, BLOCK or DELIVERY qualify.
        String sql = "SELECT DISTINCT SFA_ORDER_NO FROM FBO WHERE SFA_ORDER_NO <> '' AND SFA_ORDER_NO NOTNULL AND (PESAN = 'OPEN' OR PESAN = 'BLOCK' OR PESAN = 'DELIVERY')";
        result = fieldToString(sql, "SFA_ORDER_NO");
        // A | is appended after whatever fieldToString returned.
        result += "|";
        return result;
    }

}
