/*
 * Reads and writes customer master rows in the FCUSTMST table by building SQL text and passing it
 * to the helpers inherited from BaseDAOImpl (runSQL, fieldToObjects, fieldToObject, fieldToInt,
 * runSQLExist, fieldToObjectsWithKeyword). Most reads join FRUTE, FCUSTCARD1 or FRUTE_DAY_G to
 * pick customers by route or status flag. They map the rows onto FCustmstModel or onto lighter
 * view objects for lists, maps and reports. The FLAGCUST and FLAG_KIRIM columns are written by the
 * update helpers and read back by the filtered queries. As a result, updateResend and
 * updateFlagKirim directly change what readNewCustomerNotSend and readDoneCustomerSend return.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.BottomSheet.SalesProgressFilterBottomSheet;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Object.CoverageObject;
import com.solbetra.eskamobile.Object.CustomerListObject;
import com.solbetra.eskamobile.Object.DestinationObject;
import com.solbetra.eskamobile.Object.ProfileCustomerObject;
import com.solbetra.eskamobile.Object.SalesProgressObject;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.CoordinateHelper;

public class FCustmstDAOImpl extends BaseDAOImpl implements BaseDAO<FCustmstModel> {

    public FCustmstDAOImpl(Context context){
        super(context);
    }

    @Override
    public boolean delete(){
        return false;
    }

    @Override
    public boolean insert(FCustmstModel fCustmstModel){
        try {
            String stringBuilder = createInsertQuery(fCustmstModel, FCustmstModel.class);
            return runSQL(stringBuilder);
        }catch (java.lang.Exception e){
            return false;
        }
    }

    @Override
    public boolean update(FCustmstModel fCustmstModel) {
        // CUSTNO is the only key column, paired by position with the model's own CUSTNO value, so
        // the model must carry the CUSTNO of the row it should overwrite.
        String upKey[] = {"CUSTNO"};
        Object upValue[] = {fCustmstModel.getCUSTNO()};
        String stringBuilder = createUpdateQuery(fCustmstModel, FCustmstModel.class, upKey, upValue);
        return runSQL(stringBuilder);
    }

    @Override
    public ArrayList<FCustmstModel> readAll() {
        ArrayList<FCustmstModel> fCustmstModel = new ArrayList<>();
        String SQL = "SELECT * FROM FCUSTMST";
        fCustmstModel = fieldToObjects(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public ArrayList<FCustmstModel> readNewCustomer(){
        ArrayList<FCustmstModel> fCustmstModel = new ArrayList<>();
        // AND binds tighter than OR, so FLAGCUST '4' rows qualify only when NOO_INJECT is not 'Y',
        // or when it is 'Y' and a joined FCUSTCARD1 row has FLAG_VISIT 'Y'. Any row with FLAGOUT
        // 'D' qualifies whatever its FLAGCUST. A NULL NOO_INJECT fails the <> 'Y' test. Because of
        // the LEFT JOIN without DISTINCT, a customer with several FCUSTCARD1 rows can appear once
        // per matching card row.
        String SQL = "SELECT FCUSTMST.* FROM FCUSTMST " +
                "LEFT JOIN FCUSTCARD1 ON FCUSTCARD1.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FCUSTMST.FLAGCUST = '1' OR FCUSTMST.FLAGCUST = '2' " +
                "OR (FCUSTMST.FLAGCUST = '4' AND FCUSTMST.NOO_INJECT <> 'Y') " +
                "OR (FCUSTMST.FLAGCUST = '4' AND NOO_INJECT = 'Y' AND FCUSTCARD1.FLAG_VISIT = 'Y') " +
                "OR FCUSTMST.FLAGCUST = '5' " +
                "OR FCUSTMST.FLAGCUST = '8' " +
                "OR FCUSTMST.FLAGCUST = '9' " +
                "OR FLAGOUT = 'D'";
        fCustmstModel = fieldToObjects(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public ArrayList<FCustmstModel> readCustRute(){
        ArrayList<FCustmstModel> fCustmstModel = new ArrayList<>();
        // The inner join keeps only customers that have a FRUTE row with FLAG 'R'. SELECT *
        // returns columns from both tables, which are then mapped onto FCustmstModel.
        String SQL = "SELECT * FROM FCUSTMST " +
                "INNER JOIN FRUTE " +
                "ON FRUTE.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R' ";
        fCustmstModel = fieldToObjects(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public ArrayList<FCustmstModel> readNewCustomerNotSend(){
        ArrayList<FCustmstModel> fCustmstModel = new ArrayList<>();
        // FLAG_KIRIM 'A' rows are the ones still to send; updateResend turns 'P' back into 'A', so
        // those rows show up here again.
        String SQL = "SELECT * FROM FCUSTMST WHERE (FLAGCUST = '1' OR FLAGCUST = '5') AND FLAG_KIRIM = 'A'";
        fCustmstModel = fieldToObjects(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public ArrayList<FCustmstModel> readDoneCustomerSend(){
        ArrayList<FCustmstModel> fCustmstModel = new ArrayList<>();
        // Unlike readNewCustomerNotSend, this accepts both 'P' and 'A', so it covers the rows that
        // are pending as well as those already marked 'P'.
        String SQL = "SELECT * FROM FCUSTMST WHERE (FLAGCUST = '1' OR FLAGCUST = '5') AND FLAG_KIRIM IN ('P', 'A') ";
        fCustmstModel = fieldToObjects(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public ArrayList<FCustmstModel> readNonRouteFromFRuteDayGList(String date) {
        ArrayList<FCustmstModel> custmstModelList = new ArrayList<>();
        // Returns customers with no FRUTE_DAY_G row for the given TGL. The date string must match
        // the stored TGL text exactly, for example the same day in a different format matches
        // nothing and every customer is returned.
        String SQL = "SELECT FCUSTMST.* FROM FCUSTMST WHERE CUSTNO NOT IN (SELECT CUSTNO FROM FRUTE_DAY_G WHERE TGL = '" + date + "')";
        custmstModelList = fieldToObjects(SQL, FCustmstModel.class);
        return custmstModelList;
    }

    public ArrayList<CustomerListObject> readCustomerList() {
        ArrayList<CustomerListObject> customerModelList = new ArrayList<>();
        String SQL = "SELECT CUSTNO, CUSTNAME, FOTO_T AS PHOTO FROM FCUSTMST";
        customerModelList = fieldToObjects(SQL, CustomerListObject.class);
        return customerModelList;
    }

    public ArrayList<FCustmstModel> readCustomerList(String search) {
        ArrayList<FCustmstModel> customerModelList = new ArrayList<>();
        String SQL = "";
        // An empty search skips the WHERE clause and lists every customer. Otherwise the term is
        // wrapped in % and quoted by DatabaseUtils.sqlEscapeString, so "ab" becomes '%ab%' and
        // matches either CUSTNO or CUSTNAME containing it.
        if(!search.contentEquals("")) SQL = "SELECT CUSTNO, CUSTNAME, FOTO_T AS PHOTO FROM FCUSTMST WHERE (CUSTNO LIKE " + DatabaseUtils.sqlEscapeString("%" + search + "%") + " OR CUSTNAME LIKE " + DatabaseUtils.sqlEscapeString("%" + search + "%") + ") ";
        else SQL = "SELECT CUSTNO, CUSTNAME, FOTO_T AS PHOTO FROM FCUSTMST ";
        customerModelList = fieldToObjects(SQL, FCustmstModel.class);
        return customerModelList;
    }

    public ArrayList<CustomerListObject> readCustomerList(int offset, int range) {
        ArrayList<CustomerListObject> customerModelList = new ArrayList<>();
        // SQLite reads "LIMIT a, b" as offset a and count b, so offset 20 with range 10 returns
        // the 21st to 30th rows in the table's natural order.
        String SQL = "SELECT CUSTNO, CUSTNAME FROM FCUSTMST " +
                "LIMIT " + offset + ", " + range;
        customerModelList = fieldToObjects(SQL, CustomerListObject.class);
        return customerModelList;
    }

    public ArrayList<CustomerListObject> readCustomerList(String search, int offset, int range) {
        ArrayList<CustomerListObject> customerModelList = new ArrayList<>();
        String SQL = "";
        // Same search rule as the single-argument overload, with paging appended afterwards. The
        // LIMIT must come last, which is why it is added after the optional WHERE.
        if(!search.contentEquals("")) SQL = "SELECT CUSTNO, CUSTNAME, FOTO_T AS PHOTO FROM FCUSTMST WHERE (CUSTNO LIKE " + DatabaseUtils.sqlEscapeString("%" + search + "%") + " OR CUSTNAME LIKE " + DatabaseUtils.sqlEscapeString("%" + search + "%") + ") ";
        else SQL = "SELECT CUSTNO, CUSTNAME, FOTO_T AS PHOTO FROM FCUSTMST ";
        SQL += "LIMIT " + offset + ", " + range;
        customerModelList = fieldToObjectsWithKeyword(SQL, CustomerListObject.class);
        return customerModelList;
    }

    public ArrayList<CoverageObject> readCustomerCoverageList() {
        ArrayList<CoverageObject> customerModelList = new ArrayList<>();
        // The LEFT JOIN keeps customers that have no FRUTE row, whose FLAG then comes back NULL.
        // The <> '' tests also drop rows whose LA or LG is NULL, so only customers with both
        // coordinates are placed on the coverage list.
        String SQL = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.LA, FCUSTMST.LG, FRUTE.FLAG FROM FCUSTMST " +
                "LEFT JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE LA <> '' AND LG <> ''";
        customerModelList = fieldToObjects(SQL, CoverageObject.class);
        return customerModelList;
    }

    public ArrayList<CustomerListObject> readCustomerDirectionList() {
        ArrayList<CustomerListObject> customerModelList = new ArrayList<>();
        String SQL = "SELECT CUSTNO, CUSTNAME FROM FCUSTMST WHERE LA <> '' AND LG <> ''";
        customerModelList = fieldToObjects(SQL, CustomerListObject.class);
        return customerModelList;
    }

    public int getCount() {
        // The count is aliased as CUSTNO so fieldToInt can read it back by that column name.
        String SQL = "SELECT COUNT(CUSTNO) AS CUSTNO FROM FCUSTMST";
        return fieldToInt(SQL, "CUSTNO");
    }

    public int readCountNOO() {
        // Counts customers whose FLAGCUST is '1', '4' or '7'. An empty table yields 0.
        String SQL = "SELECT COUNT(CUSTNO) AS COUNT FROM FCUSTMST WHERE FLAGCUST IN ('1', '4', '7')";
        return fieldToInt(SQL, "COUNT");
    }

    public boolean updateFlagCust(String cUSTNO, String fLAGCUST){
        String SQL = "UPDATE FCUSTMST SET FLAGCUST = '" + fLAGCUST + "' WHERE CUSTNO = '" + cUSTNO + "'";
        return runSQL(SQL);
    }

    public boolean updateFlagCustNextDay(){
        // Every row with FLAGCUST '1', '2', '4' or '5' ends up at '2'; rows with any other
        // FLAGCUST are left unchanged.
        String SQL = "UPDATE FCUSTMST SET FLAGCUST = '2'" +
                "WHERE FLAGCUST = '1' OR FLAGCUST = '2' OR FLAGCUST = '4' OR FLAGCUST = '5'";
        return runSQL(SQL);
    }

    public boolean updateFlagKirim(String cUSTNO, String fLAG_KIRIM){
        String SQL = "UPDATE FCUSTMST SET FLAG_KIRIM = '" + fLAG_KIRIM + "' WHERE CUSTNO = '" + cUSTNO + "'";
        return runSQL(SQL);
    }

    public boolean updateResend(){
        // Moves every FLAG_KIRIM 'P' row back to 'A' so that readNewCustomerNotSend picks those
        // rows up again.
        String SQL = "UPDATE FCUSTMST SET FLAG_KIRIM = 'A' WHERE FLAG_KIRIM = 'P'";
        return runSQL(SQL);
    }

    public ArrayList<DestinationObject> readCustomerDestinationList(LatLng mypos){
        ArrayList<DestinationObject> customerModelList = new ArrayList<>();
        // Only route rows with FLAG 'R' and non-empty coordinates are read. The loop then fills
        // JARAK with the CoordinateHelper.distance result divided by 1000. For example, a result
        // of 2500 is stored as 2.5.
        String SQL = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.CUSTADD1, FCUSTMST.LA, FCUSTMST.LG, FRUTE.ST_VISIT FROM FCUSTMST " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FCUSTMST.LA <> '' AND FCUSTMST.LG <> '' AND FRUTE.FLAG = 'R'";
        customerModelList = fieldToObjects(SQL, DestinationObject.class);
        try {
            for (int i = 0; i < customerModelList.size(); i++) {
                // The per-row try lets a row whose LA or LG does not parse as a double keep its
                // JARAK unset while the remaining rows are still processed.
                try {
                    DestinationObject destinationObject = customerModelList.get(i);
                    double distance = CoordinateHelper.distance(mypos.latitude, mypos.longitude, Double.parseDouble(destinationObject.getLA()), Double.parseDouble(destinationObject.getLG()), 0, 0);
                    destinationObject.setJARAK(distance / 1000);
                    customerModelList.set(i, destinationObject);
                } catch (Exception e) {

                }
            }
        } catch (Exception e) {

        }
        return customerModelList;
    }

    public ArrayList<DestinationObject> readCustomerNearDistanceForRouteList(LatLng mypos){
        ArrayList<DestinationObject> customerModelList = new ArrayList<>();
        // Unlike readCustomerDestinationList, this neither filters out empty coordinates nor fills
        // JARAK.
        String SQL = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.CUSTADD1, FCUSTMST.LA, FCUSTMST.LG, FRUTE.ST_VISIT FROM FCUSTMST " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = 'R'";
        customerModelList = fieldToObjects(SQL, DestinationObject.class);
        return customerModelList;
    }

    public ArrayList<DestinationObject> readCustomerNearDistanceForRouteList(LatLng mypost, String visitTime){
        ArrayList<DestinationObject> customerModelList = new ArrayList<>();
        // visitTime is compared directly with FRUTE.FLAG, so passing 'R' gives the same rows as
        // the one-argument overload.
        String SQL = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.CUSTADD1, FCUSTMST.LA, FCUSTMST.LG, FRUTE.ST_VISIT FROM FCUSTMST " +
                "INNER JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE FRUTE.FLAG = '" + visitTime + "'";
        customerModelList = fieldToObjects(SQL, DestinationObject.class);
        return customerModelList;
    }

    public ArrayList<SalesProgressObject> readReportCustomerAchievement(String keyword, SalesProgressFilterBottomSheet.SalesProgressFilterEnum filterBy, int offset, int range) {
        ArrayList<SalesProgressObject> salesProgressObjectArrayList = new ArrayList<>();
        String SQL = "";
        // A non-empty keyword filters on CUSTNO or CUSTNAME with an escaped '%keyword%' pattern.
        // The LEFT JOIN keeps customers without a FRUTE row, whose route, M and H columns come
        // back NULL.
        if (!keyword.contentEquals(""))
            SQL = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.LASTDATETRS, FCUSTMST.LSALES, FCUSTMST.RPP, FCUSTMST.FOTO_T AS PHOTO, FRUTE.FLAG, FRUTE.M1, FRUTE.M2, FRUTE.M3, FRUTE.M4, FRUTE.H1, FRUTE.H2, FRUTE.H3, FRUTE.H4, FRUTE.H5, FRUTE.H6, FRUTE.H7 FROM FCUSTMST " +
                "LEFT JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO " +
                "WHERE (FCUSTMST.CUSTNO LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%") + " OR FCUSTMST.CUSTNAME LIKE " + DatabaseUtils.sqlEscapeString("%" + keyword + "%") + ") ";
        else
            SQL = "SELECT FCUSTMST.CUSTNO, FCUSTMST.CUSTNAME, FCUSTMST.LASTDATETRS, FCUSTMST.LSALES, FCUSTMST.RPP, FCUSTMST.FOTO_T AS PHOTO, FRUTE.FLAG, FRUTE.M1, FRUTE.M2, FRUTE.M3, FRUTE.M4, FRUTE.H1, FRUTE.H2, FRUTE.H3, FRUTE.H4, FRUTE.H5, FRUTE.H6, FRUTE.H7 FROM FCUSTMST " +
                    "LEFT JOIN FRUTE ON FRUTE.CUSTNO = FCUSTMST.CUSTNO ";

        // Sort order by the selected filter
        if (filterBy == SalesProgressFilterBottomSheet.SalesProgressFilterEnum.CUSTOMER_NUMBER) SQL += "ORDER BY FCUSTMST.CUSTNO ASC ";
        else if (filterBy == SalesProgressFilterBottomSheet.SalesProgressFilterEnum.CUSTOMER_NAME) SQL += "ORDER BY FCUSTMST.CUSTNAME ASC ";
        else if (filterBy == SalesProgressFilterBottomSheet.SalesProgressFilterEnum.AVERAGE_ORDER) SQL += "ORDER BY FCUSTMST.RPP DESC ";
        else if (filterBy == SalesProgressFilterBottomSheet.SalesProgressFilterEnum.LAST_ORDER) SQL += "ORDER BY FCUSTMST.LORDER DESC ";
        else if (filterBy == SalesProgressFilterBottomSheet.SalesProgressFilterEnum.LAST_ORDER_DATE) SQL += "ORDER BY FCUSTMST.LASTDATETRS DESC ";

        // Paging
        SQL += "LIMIT " + offset + ", " + range;
        // When filterBy matches none of the five values, including null, no ORDER BY is added and
        // page contents follow the table's natural order.
        salesProgressObjectArrayList = fieldToObjectsWithKeyword(SQL, SalesProgressObject.class);
        return salesProgressObjectArrayList;
    }

    public ArrayList<FCustmstModel> readAllDummy(){
        ArrayList<FCustmstModel> customerModelList = new ArrayList<>();
        // SQLite LIKE ignores ASCII case by default, so CUSTNO values starting with 'd' match as
        // well as 'D'.
        String SQL = "SELECT * FROM FCUSTMST WHERE CUSTNO LIKE 'D%'";
        customerModelList = fieldToObjects(SQL, FCustmstModel.class);
        return customerModelList;
    }

    public FCustmstModel read(String cUSTNO) {
        FCustmstModel fCustmstModel = new FCustmstModel();
        String SQL = "SELECT * FROM FCUSTMST WHERE CUSTNO = '" + cUSTNO + "'";
        // The FCustmstModel created above is replaced by whatever fieldToObject returns for this
        // CUSTNO.
        fCustmstModel = fieldToObject(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public boolean exists(String cUSTNO) {
        String SQL = "SELECT * FROM FCUSTMST WHERE CUSTNO = '" + cUSTNO + "'";
        // Any row with this CUSTNO makes runSQLExist decide the result; no columns are mapped.
        return runSQLExist(SQL);
    }

    public String readCustname(String cUSTNO) {
        FCustmstModel fCustmstModel;
        String SQL = "SELECT * FROM FCUSTMST WHERE CUSTNO ='" + cUSTNO + "'";
        fCustmstModel = fieldToObject(SQL, FCustmstModel.class);
        // Returns the stored name when it is non-empty and "" otherwise.
        if (!fCustmstModel.getCUSTNAME().contentEquals(""))
            return fCustmstModel.getCUSTNAME();
        else
            return "";
    }

    public ArrayList<FCustmstModel> readTTL(){
        ArrayList<FCustmstModel> fCustmstModel = new ArrayList<>();
        // The <> '' test also excludes rows where TTL is NULL, so only customers with a TTL value
        // are returned.
        String SQL = "SELECT * FROM FCUSTMST WHERE TTL <> ''";
        fCustmstModel = fieldToObjects(SQL, FCustmstModel.class);
        return fCustmstModel;
    }

    public ProfileCustomerObject readProfileCustomer(String slsNo, FCustmstModel fCustmstModel){
        ProfileCustomerObject profileCustomerObject = new ProfileCustomerObject();
        // Each CTE yields rows tagged ID 1, and the final SELECT left-joins them all onto
        // CTE_PROMO. Because CTE_PROMO is a COUNT aggregate, it always has exactly one row, so a
        // profile row exists even when FTYPEOUT, FTOP or FRUTE has no match; those columns are
        // then NULL. CTE_PIUTANG subtracts total paid from total REALINV, excluding INV_TYPE
        // 'RET': invoices of 500 and 300 with 200 paid give 600. When either SUM is NULL, IFNULL
        // yields 0. SUMMARY_ORDER adds FORDER_H subtotals to FJUAL_H amounts, and SUMMARY_QTY adds
        // non-promo quantities from FORDER_D1 and FJUAL_D1, each side defaulting to 0.
        // NOTBUY_SUBBRAND counts FSUBBRAND entries found neither in Z_ORDEREDBRAND nor in
        // RPT_PROD_NOTEC_BRAND for this customer.
        String SQL = "WITH RECURSIVE " +
                "CTE_TYPEOUT AS (SELECT 1 AS ID, TYPE, TYPENAME FROM FTYPEOUT WHERE TYPE = '" + fCustmstModel.getTYPEOUT() + "'), " +
                "CTE_TOP AS (SELECT 1 AS ID, TOP1, KET AS TOP_KET FROM FTOP WHERE TOP1 = '" + fCustmstModel.getCTERM() + "'), " +
                "CTE_ORDER AS (SELECT 1 AS ID, IFNULL(SUM(SUBTOTALR), 0) AS TOTAL_ORDER FROM FORDER_H WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), " +
                "CTE_PIUTANG AS (SELECT 1 AS ID, IFNULL((SUM(REALINV) - SUM(AMOUNTPAID)), 0) AS TOTAL_INVOICE FROM FPIUTANG WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "' AND INV_TYPE <> 'RET'), " +
                "CTE_ROUTE AS (SELECT 1 AS ID, FRUTE.TODAY_TARGET, FRUTE.TODAY_TARGET_QTY, FRUTE.HIGH_SALES FROM FRUTE WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), " +
                "CTE_BO AS (SELECT 1 AS ID, COUNT(*) BO FROM FBO WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), " +
                "CTE_PROMO AS (SELECT 1 AS ID, COUNT(*) AS PROMO_DISP FROM FPROMO_DISP WHERE KODECABANG = '" + App.getfParamModel().getDISTID() + "' AND SLSNO = '" + slsNo + "' AND CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), " +
                "CTE_ZORDER AS (SELECT * FROM Z_ORDEREDBRAND WHERE Z_ORDEREDBRAND.CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), " +
                "CTE_SUMMARYORDER AS (SELECT 1 AS ID, ((SELECT IFNULL(SUM(SUBTOTALR),0) FROM FORDER_H WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "') + (SELECT IFNULL(SUM(INVAMOUNT),0) FROM FJUAL_H  WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "')) AS SUMMARY_ORDER), " +
                "CTE_SUMMARYQTY AS (SELECT 1 AS ID, (IFNULL((SELECT SUM(QTY) AS SUMMARY FROM FORDER_D1 WHERE FLAG_PROMO = 'N' AND CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), 0) + IFNULL((SELECT SUM(QTY) AS SUMMARY FROM FJUAL_D1 WHERE FLAG_PROMO = 'N' AND CUSTNO = '" + fCustmstModel.getCUSTNO() + "'), 0)) AS SUMMARY_QTY), " +
                "CTESUBBRAND AS (SELECT 1 AS ID, COUNT(*) AS NOTBUY_SUBBRAND FROM FSUBBRAND " +
                                "WHERE FSUBBRAND.SUBBRAND NOT IN " +
                                "(SELECT SUBBRAND FROM Z_ORDEREDBRAND " +
                                "WHERE FSUBBRAND.SUBBRAND = Z_ORDEREDBRAND.SUBBRAND " +
                                "AND Z_ORDEREDBRAND.CUSTNO = '" + fCustmstModel.getCUSTNO() + "' " +
                                "UNION " +
                                "SELECT SUBBRAND FROM RPT_PROD_NOTEC_BRAND " +
                                "WHERE CUSTNO = '" + fCustmstModel.getCUSTNO() + "') " +
                                "ORDER BY FSUBBRAND.SUBBRAND) " +
                "SELECT CTE_PROMO.PROMO_DISP, CTE_BO.BO, CTE_TYPEOUT.TYPE, CTE_TYPEOUT.TYPENAME, CTE_TOP.TOP1, CTE_TOP.TOP_KET, CTE_ORDER.TOTAL_ORDER, CTESUBBRAND.NOTBUY_SUBBRAND, CTE_PIUTANG.TOTAL_INVOICE, CTE_ROUTE.TODAY_TARGET, CTE_ROUTE.TODAY_TARGET_QTY, CTE_ROUTE.HIGH_SALES, CTE_SUMMARYORDER.SUMMARY_ORDER,CTE_SUMMARYQTY.SUMMARY_QTY FROM CTE_PROMO " +
                "LEFT JOIN CTE_BO ON CTE_BO.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_TYPEOUT ON CTE_TYPEOUT.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_TOP ON CTE_TOP.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_ORDER ON CTE_ORDER.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_PIUTANG ON CTE_PIUTANG.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_ROUTE ON CTE_ROUTE.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTESUBBRAND ON CTESUBBRAND.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_SUMMARYORDER ON CTE_SUMMARYORDER.ID = CTE_PROMO.ID " +
                "LEFT JOIN CTE_SUMMARYQTY ON CTE_SUMMARYQTY.ID = CTE_PROMO.ID";
        profileCustomerObject = fieldToObject(SQL, ProfileCustomerObject.class);
        return profileCustomerObject;
    }

}
