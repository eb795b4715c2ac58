/*
 * Reads customer target products from the local SQLite tables and answers counts, sums and
 * existence checks over target rows chosen by a list of target IDs. readIdList picks the FMSS_H
 * header IDs whose filters accept a customer. The other methods take an ID list string and splice
 * it as it stands into an IN (...) clause, so it must already be valid SQL such as 3,7. When
 * App.isUsingPrcTable() is true, readIdList matches on the price-table customer model and the
 * product listings return PCODEUCI instead of PCODE. Text arguments go through quote, and the SQL
 * runs through the BaseDAOImpl helpers.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FTrgtSlmCstModel;
import com.solbetra.eskamobile.Object.ProductListObject;

import java.util.ArrayList;

public class FTrgtSlmCstDAOImpl extends BaseDAOImpl implements BaseDAO<FTrgtSlmCstModel> {

    public FTrgtSlmCstDAOImpl(Context context) {
        super(context);
    }

    /**
     * Wraps the text form of the value in single quotes and doubles any inner quote, so ab'c
     * becomes 'ab''c'. Through String.valueOf, a null argument turns into the literal 'null'
     * rather than SQL NULL.
     */
    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    /**
     * Lists the products of the target rows in idLIst that have no FKPL row for this customer.
     * Both branches join and exclude on FMASTER.PCODE and differ only in the first column. There
     * is no DISTINCT, so a product that sits under two matching target IDs comes back twice.
     */
    public ArrayList<ProductListObject> readNotInAMS3All(String custNo, String idLIst) {
        String SQL;

        ArrayList<ProductListObject> productListObjects = new ArrayList<>();

        // Price-table mode returns PCODEUCI in the first column, while the other branch returns
        // PCODE.
        if(App.isUsingPrcTable()){
            SQL = "SELECT FMASTER.PCODEUCI, FMASTER.PCODENAME, FMASTER.FILE_NEW" +
                    " FROM FMASTER INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.PCODE = FMASTER.PCODE" +
                    " WHERE FTRGT_SLM_CST.ID IN (" + idLIst + ")" +
                    " AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + quote(custNo) + ")";
            productListObjects = this.fieldToObjects(SQL, ProductListObject.class);
        }else{
            SQL = "SELECT FMASTER.PCODE, FMASTER.PCODENAME, FMASTER.FILE_NEW" +
                    " FROM FMASTER INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.PCODE = FMASTER.PCODE" +
                    " WHERE FTRGT_SLM_CST.ID IN (" + idLIst + ")" +
                    " AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + quote(custNo) + ")";
            productListObjects = this.fieldToObjects(SQL, ProductListObject.class);
        }

        return productListObjects;
    }
    /**
     * Paged form of the method above, with the same filter. SQLite reads LIMIT offset, limit as
     * skip then take, so offset 20 and limit 10 return the 21st to 30th rows.
     */
    public ArrayList<ProductListObject> readNotInAMS3All(String custNo, String idLIst, int offset, int limit) {

        String SQL;
        ArrayList<ProductListObject> productListObjects = new ArrayList<>();
        if(App.isUsingPrcTable()){
            SQL = "SELECT FMASTER.PCODEUCI, FMASTER.PCODENAME, FMASTER.FILE_NEW" +
                    " FROM FMASTER INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.PCODE = FMASTER.PCODE" +
                    " WHERE FTRGT_SLM_CST.ID IN (" + idLIst + ")" +
                    " AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + quote(custNo) + ") LIMIT " + offset + ", " + limit;
            productListObjects = this.fieldToObjects(SQL, ProductListObject.class);
        }else{
            SQL = "SELECT FMASTER.PCODE, FMASTER.PCODENAME, FMASTER.FILE_NEW" +
                    " FROM FMASTER INNER JOIN FTRGT_SLM_CST ON FTRGT_SLM_CST.PCODE = FMASTER.PCODE" +
                    " WHERE FTRGT_SLM_CST.ID IN (" + idLIst + ")" +
                    " AND FMASTER.PCODE NOT IN (SELECT PCODE FROM FKPL WHERE CUSTNO = " + quote(custNo) + ")" +
                    "LIMIT " + offset + ", " + limit;
            productListObjects = this.fieldToObjects(SQL, ProductListObject.class);
        }

        return productListObjects;
    }


    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(FTrgtSlmCstModel fTrgtSlmCstModel) {
        return false;
    }

    @Override
    public ArrayList<FTrgtSlmCstModel> readAll() {
        return null;
    }

    /**
     * The query yields one row per target row whose ID is in idList, and the method returns
     * whatever runSQLCount gives for that query.
     */
    public int count(String idList) {
        String SQL;

        SQL = "SELECT * FROM FTRGT_SLM_CST WHERE ID IN (" + idList + ")";

        return runSQLCount(SQL);
    }

    /**
     * Grouping by PRLIN leaves one row per distinct product line among the listed target products,
     * so lines A, A and B give two rows.
     */
    public int countByProductLine(String idList) {
        String SQL;

        SQL = "SELECT FMASTER.PRLIN FROM FTRGT_SLM_CST" +
                " INNER JOIN FMASTER ON FMASTER.PCODE = FTRGT_SLM_CST.PCODE" +
                " WHERE FTRGT_SLM_CST.ID IN (" + idList + ") GROUP BY FMASTER.PRLIN";

        return runSQLCount(SQL);
    }

    /**
     * Adds MIN_QTY over the listed target rows, so values 5 and 3 give 8.
     */
    public int readTotalQtyTarget(String idList) {
        String SQL = "SELECT SUM(MIN_QTY) FROM FTRGT_SLM_CST WHERE ID IN (" + idList + ")";

        return this.fieldToInt(SQL);
    }

    /**
     * Sums QTY over this customer's order lines for the given order number whose product is on the
     * given target row. The idList argument is quoted as one literal and compared with =, so it
     * selects a single ID. When no order line matches, IFNULL turns the empty sum into 0.
     */
    public int readQtyOrderMSL(String custNo, String idList, String noOrderFake) {
        int rs = 0;

        String SQL = "SELECT IFNULL(SUM(FORDER_D1.QTY), 0) AS QTY" +
                " FROM FTRGT_SLM_CST" +
                " LEFT JOIN FORDER_D1 ON FORDER_D1.PCODE = FTRGT_SLM_CST.PCODE" +
                " WHERE FORDER_D1.CUSTNO = " + quote(custNo) + " AND FORDER_D1.ORDERNO = " + quote(noOrderFake) +
                " AND FTRGT_SLM_CST.ID =" + quote(idList) + " ";

        rs = fieldToInt(SQL, "QTY");

        return rs;
    }

    @Override
    public boolean update(FTrgtSlmCstModel fTrgtSlmCstModel) {
        return false;
    }


    /**
     * Keeps the listed target products that have no order line with FLAG_PROMO 'N' for this
     * customer, across all of that customer's orders. runSQLExist reports on that result, so it
     * reflects at least one target product not yet bought outside promotion.
     */
    public boolean existNotBuy(FCustmstModel fCustmstModel, String idList) {
        String SQL = "SELECT FTRGT_SLM_CST.PCODE FROM FTRGT_SLM_CST" +
                " WHERE FTRGT_SLM_CST.ID IN (" + idList + ")" +
                " AND FTRGT_SLM_CST.PCODE NOT IN("+
                    "SELECT FORDER_D1.PCODE FROM FORDER_D1" +
                    " WHERE FORDER_D1.CUSTNO = " + quote(fCustmstModel.getCUSTNO()) +
                    " AND FORDER_D1.FLAG_PROMO = 'N'" +
                    ")";

        return runSQLExist(SQL);
    }

    // IDs of FMSS_H headers whose type, group, customer, channel and class filters all match the customer
    public ArrayList<String> readIdList(FCustmstModel fCustmstModel, FCustmstPrcModel fCustmstPrcModel) {
        String SQL;

        ArrayList<String> stringArrayList = new ArrayList<>();
        // Each branch reads only one of the two models: the price-table model here, and the
        // customer master model in the else branch.
        if(App.isUsingPrcTable()){
            // For each FMSS_H row, every CASE gives 'Y' when its flag is 'Y', 'S' when its flag is
            // 'N' and the customer's value is listed in that ID's detail table, and 'N' otherwise,
            // including for any other flag value. The outer WHERE keeps only the headers whose
            // five results are all Y or S. For example, FLAG_CUST 'N' with no FMSS_D3 row for this
            // customer gives MSSCUST 'N', so that header is dropped even if every other dimension
            // passes.
            SQL = "SELECT ID FROM( "+
                    "SELECT CASE " +
                    "WHEN FMSS_H.FLAG_TYPEOUT = 'N' AND "+quote(fCustmstPrcModel.getTYPEOUT())+" IN (SELECT FMSS_D1.TYPEOUT FROM FMSS_D1 WHERE FMSS_D1.ID = FMSS_H.ID AND FMSS_D1.TYPEOUT = "+quote(fCustmstPrcModel.getTYPEOUT())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSTYPEOUT, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMSS_D2.GROUPOUT FROM FMSS_D2 WHERE FMSS_D2.ID = FMSS_H.ID AND FMSS_D2.GROUPOUT = '') THEN 'S' " +
                    "WHEN FMSS_H.FLAG_GROUPOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSGROUPOUT, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_CUST = 'N' AND "+quote(fCustmstPrcModel.getCUSTNO_PRC())+" IN (SELECT FMSS_D3.CUSTNO FROM FMSS_D3 WHERE FMSS_D3.ID = FMSS_H.ID AND FMSS_D3.CUSTNO = "+quote(fCustmstPrcModel.getCUSTNO_PRC())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_CUST = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSCUST, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMSS_D8.CHANNEL FROM FMSS_D8 WHERE FMSS_D8.ID = FMSS_H.ID AND FMSS_D8.CHANNEL = '') THEN 'S' " +
                    "WHEN FMSS_H.FLAG_CHAN = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSCHAN, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_CLASS = 'N' AND "+quote(fCustmstPrcModel.getCLASSID())+" IN (SELECT FMSS_D9.CLASS FROM FMSS_D9 WHERE FMSS_D9.ID = FMSS_H.ID AND FMSS_D9.CLASS = "+quote(fCustmstPrcModel.getCLASSID())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_CLASS = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSCLASS, " +
                    "FMSS_H.ID " +
                    "FROM FMSS_H " +
                    ") " +
                    "WHERE (MSSTYPEOUT = 'Y' OR MSSTYPEOUT = 'S') " +
                    " AND (MSSGROUPOUT = 'Y' OR MSSGROUPOUT = 'S') " +
                    " AND (MSSCUST = 'Y' OR MSSCUST = 'S') " +
                    " AND (MSSCHAN = 'Y' OR MSSCHAN = 'S') " +
                    " AND (MSSCLASS = 'Y' OR MSSCLASS = 'S')";

            stringArrayList = fieldToStringList(SQL, "ID");
        }else{
            // Uses the same scheme on the customer master fields, with TYPEOUT, GRUPOUT and
            // CUSTNO, KODEINDUSTRI as the channel and KLASIFIKASI as the class.
            SQL = "SELECT ID FROM( " +
                    "SELECT CASE " +
                    "WHEN FMSS_H.FLAG_TYPEOUT = 'N' AND "+quote(fCustmstModel.getTYPEOUT())+" IN (SELECT FMSS_D1.TYPEOUT FROM FMSS_D1 WHERE FMSS_D1.ID = FMSS_H.ID AND FMSS_D1.TYPEOUT = "+quote(fCustmstModel.getTYPEOUT())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_TYPEOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSTYPEOUT, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_GROUPOUT = 'N' AND "+quote(fCustmstModel.getGRUPOUT())+" IN (SELECT FMSS_D2.GROUPOUT FROM FMSS_D2 WHERE FMSS_D2.ID = FMSS_H.ID AND FMSS_D2.GROUPOUT = "+quote(fCustmstModel.getGRUPOUT())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_GROUPOUT = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSGROUPOUT, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_CUST = 'N' AND "+quote(fCustmstModel.getCUSTNO())+" IN (SELECT FMSS_D3.CUSTNO FROM FMSS_D3 WHERE FMSS_D3.ID = FMSS_H.ID AND FMSS_D3.CUSTNO = "+quote(fCustmstModel.getCUSTNO())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_CUST = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSCUST, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_CHAN = 'N' AND "+quote(fCustmstModel.getKODEINDUSTRI())+" IN (SELECT FMSS_D8.CHANNEL FROM FMSS_D8 WHERE FMSS_D8.ID = FMSS_H.ID AND FMSS_D8.CHANNEL = "+quote(fCustmstModel.getKODEINDUSTRI())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_CHAN = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSCHAN, " +
                    "CASE " +
                    "WHEN FMSS_H.FLAG_CLASS = 'N' AND "+quote(fCustmstModel.getKLASIFIKASI())+" IN (SELECT FMSS_D9.CLASS FROM FMSS_D9 WHERE FMSS_D9.ID = FMSS_H.ID AND FMSS_D9.CLASS = "+quote(fCustmstModel.getKLASIFIKASI())+") THEN 'S' " +
                    "WHEN FMSS_H.FLAG_CLASS = 'Y' THEN 'Y' " +
                    "ELSE 'N' END AS MSSCLASS, " +
                    "FMSS_H.ID " +
                    "FROM FMSS_H " +
                    ") " +
                    "WHERE (MSSTYPEOUT = 'Y' OR MSSTYPEOUT = 'S') " +
                    " AND (MSSGROUPOUT = 'Y' OR MSSGROUPOUT = 'S') " +
                    " AND (MSSCUST = 'Y' OR MSSCUST = 'S') " +
                    " AND (MSSCHAN = 'Y' OR MSSCHAN = 'S') " +
                    " AND (MSSCLASS = 'Y' OR MSSCLASS = 'S')";

            stringArrayList = fieldToStringList(SQL, "ID");
        }


        return stringArrayList;
    }

}
