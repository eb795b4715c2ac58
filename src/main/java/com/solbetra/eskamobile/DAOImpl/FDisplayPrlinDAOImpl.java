/*
 * Reads, writes and checks rows of the FDISPLAY_PRLIN table through SQL strings that are run by
 * the inherited BaseDAOImpl helpers: fieldToObjects and fieldToObject map rows to model classes,
 * fieldToDouble reads one numeric column, runSQL executes writes and runSQLExist answers yes/no
 * queries. Several reads join FCUSTMST, FCUSTCARD, FBO, FORDER_D1 or FMASTER to build list objects
 * for screens. Every caller-supplied string is passed through escapeSql before it is spliced into
 * a quoted literal. The one exception is existOrderDetailEmpty, which binds its value to a
 * placeholder.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDisplayPrlinModel;
import com.solbetra.eskamobile.Object.OrderObject;
import com.solbetra.eskamobile.Object.TakingOrderListObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetDetailObject;
import com.solbetra.eskamobile.Object.TodaySalesTargetObject;
import com.solbetra.eskamobile.Object.ToppingUpSalesListObject;

import java.util.ArrayList;

public class FDisplayPrlinDAOImpl extends BaseDAOImpl implements BaseDAO<FDisplayPrlinModel> {
  public FDisplayPrlinDAOImpl(Context context) {
    super(context);
  }
  @Override
  public ArrayList<FDisplayPrlinModel> readAll() {
    ArrayList<FDisplayPrlinModel> data = new ArrayList<>();
    String sql = "SELECT * FROM FDISPLAY_PRLIN";
    data = fieldToObjects(sql, FDisplayPrlinModel.class);
    return data;
  }

  @Override
  public boolean insert(FDisplayPrlinModel Model) {
    String sql = createInsertQuery(Model, FDisplayPrlinModel.class);
    return runSQL(sql);
  }

  @Override
  public boolean update(FDisplayPrlinModel Model) {
    String[] field = {"SLSNO", "CUSTNO", "PRLIN"};
    // The three key values are read from the same model that supplies the new column values, so
    // the row that gets updated is the one whose SLSNO, CUSTNO and PRLIN match the model.
    String sql = createUpdateQuery(Model, FDisplayPrlinModel.class, field, new Object[]{Model.getSLSNO(), Model.getCUSTNO(), Model.getPRLIN()});
    return runSQL(sql);
  }

  @Override
  public boolean delete() {
    // This has no WHERE clause, so it clears the whole table; delete(String) removes a single
    // order.
    String sql = "DELETE FROM FDISPLAY_PRLIN";
    return runSQL(sql);
  }

  public ArrayList<FDisplayPrlinModel> readAll(String custNo) {
    ArrayList<FDisplayPrlinModel> data = new ArrayList<>();
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "'";
    data = fieldToObjects(sql, FDisplayPrlinModel.class);
    return data;
  }

  /**
   * LIMIT off, lim skips off rows and then returns at most lim rows, so off=20 and lim=10 gives
   * rows 21 to 30. The keyword is matched as a substring of either CUSTNO or ORDERNO, so "12"
   * matches CUSTNO "A120". Only FDISPLAY_PRLIN columns are selected even though FCUSTMST is
   * joined.
   */
  public ArrayList<FDisplayPrlinModel> readAll(String query, int off, int lim) {
    // Mengatur construktor data lempar return (data)
    ArrayList<FDisplayPrlinModel> data = new ArrayList<>();
    // Mebuat string dan menyimpan query join kedalam variable sql
    String sql = "SELECT FDISPLAY_PRLIN.* FROM FDISPLAY_PRLIN LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISPLAY_PRLIN.CUSTNO "
            + "WHERE "
            + "(FDISPLAY_PRLIN.CUSTNO LIKE '%" + escapeSql(query) + "%' "
            + "OR FDISPLAY_PRLIN.ORDERNO LIKE '%" + escapeSql(query) + "%') "
            + "LIMIT " + off + ", " + lim;
    // ubah sql menjadi bentuk Object Class Model mengikuti variable Pada Database
    data = fieldToObjectsWithKeyword(sql, FDisplayPrlinModel.class);
    return data;
  }


  public ArrayList<ToppingUpSalesListObject> readAllTopupNotConfirm() {
    ArrayList<ToppingUpSalesListObject> data = new ArrayList<>();
    // The LEFT JOIN keeps unconfirmed rows whose customer is missing from FCUSTMST; their CUSTNAME
    // comes back null. SUBTOTALR is aliased to AMOUNT so that it maps onto the list object's
    // field.
    String sql = "SELECT FDISPLAY_PRLIN.CUSTNO, FCUSTMST.CUSTNAME, FDISPLAY_PRLIN.ORDERNO, FDISPLAY_PRLIN.SUBTOTALR AS AMOUNT " +
            "FROM FDISPLAY_PRLIN " +
            "LEFT JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISPLAY_PRLIN.CUSTNO " +
            "WHERE FDISPLAY_PRLIN.TOPPINGUP_CONFIRM = 'N'";
    data = fieldToObjects(sql, ToppingUpSalesListObject.class);
    return data;
  }

  public ArrayList<TakingOrderListObject> readTakingOrderList(String custNo, int off, int lim) {
    ArrayList<TakingOrderListObject> data = new ArrayList<>();
    // The INNER JOIN requires a FCUSTCARD row with the same document number and customer. Orders
    // without one are left out. FLAGTOPPINGUP = 'N' limits the list to ordinary orders rather than
    // top-ups.
    String sql = "SELECT FDISPLAY_PRLIN.ORDERNO, FDISPLAY_PRLIN.SUBTOTALR, FCUSTCARD.KIRIM, FDISPLAY_PRLIN.COMPLETE" +
            " FROM FDISPLAY_PRLIN" +
            " INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FDISPLAY_PRLIN.ORDERNO AND FCUSTCARD.CUSTNO = FDISPLAY_PRLIN.CUSTNO" +
            " WHERE FDISPLAY_PRLIN.CUSTNO = '" + escapeSql(custNo) + "' AND FDISPLAY_PRLIN.FLAGTOPPINGUP = 'N' LIMIT " + off + ", " + lim;
    data = fieldToObjects(sql, TakingOrderListObject.class);
    return data;
  }

  public ArrayList<FDisplayPrlinModel> readDisplayPrlinList(String custNo, int off, int lim) {
    ArrayList<FDisplayPrlinModel> data = new ArrayList<>();
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE FDISPLAY_PRLIN.CUSTNO = '" + escapeSql(custNo) + "' LIMIT " + off + ", " + lim;
    data = fieldToObjects(sql, FDisplayPrlinModel.class);
    return data;
  }

  public ArrayList<TakingOrderListObject> readToppingUpList(String custNo, int off, int lim) {
    ArrayList<TakingOrderListObject> data = new ArrayList<>();
    // The same column set as readTakingOrderList, but for top-up rows, with FLAGTOPPINGUP = 'Y'.
    // The join here matches FCUSTCARD on DOCNO alone.
    String sql = "SELECT FDISPLAY_PRLIN.ORDERNO, FDISPLAY_PRLIN.SUBTOTALR, FCUSTCARD.KIRIM, FDISPLAY_PRLIN.COMPLETE" +
            " FROM FDISPLAY_PRLIN" +
            " INNER JOIN FCUSTCARD ON FCUSTCARD.DOCNO = FDISPLAY_PRLIN.ORDERNO" +
            " WHERE FDISPLAY_PRLIN.CUSTNO = '" + escapeSql(custNo) + "' AND FDISPLAY_PRLIN.FLAGTOPPINGUP = 'Y' LIMIT " + off + ", " + lim;
    data = fieldToObjects(sql, TakingOrderListObject.class);
    return data;
  }
  public ArrayList<FDisplayPrlinModel> readToppingUpList(){
    ArrayList<FDisplayPrlinModel> data = new ArrayList<>();
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE FDISPLAY_PRLIN.FLAGTOPPINGUP = 'Y' ";
    data = fieldToObjects(sql, FDisplayPrlinModel.class);
    return data;
  }
  public ArrayList<FDisplayPrlinModel> readToppingUpSendList(){
    ArrayList<FDisplayPrlinModel> data = new ArrayList<>();
    // A top-up row is selected only if it has a non-empty ORDERNO_TOPUP and is either confirmed,
    // or not complete with a blank confirmation. So COMPLETE='N' with TOPPINGUP_CONFIRM='' is
    // included, COMPLETE='Y' with '' is excluded, and any row with 'Y' is included whatever its
    // COMPLETE value.
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE FLAGTOPPINGUP = 'Y' AND ORDERNO_TOPUP <> '' AND ((COMPLETE = 'N' AND TOPPINGUP_CONFIRM = '') OR TOPPINGUP_CONFIRM = 'Y')";
    data = fieldToObjects(sql, FDisplayPrlinModel.class);
    return data;
  }

  public ArrayList<TodaySalesTargetObject> readTodaySalesTargetList(String custNo, int off, int lim) {
    ArrayList<TodaySalesTargetObject> data = new ArrayList<>();
    // Each customer becomes one row whose SUBTOTALR is the sum over all of that customer's rows.
    // The INNER JOIN drops rows whose customer is missing from FCUSTMST.
    String sql = "SELECT FDISPLAY_PRLIN.CUSTNO, SUM(SUBTOTALR) AS SUBTOTALR, FCUSTMST.CUSTNAME, FOTO_T AS PHOTO FROM FDISPLAY_PRLIN " +
            "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISPLAY_PRLIN.CUSTNO " +
            "GROUP BY FDISPLAY_PRLIN.CUSTNO " +
            "LIMIT " + off + ", " + lim;
    data = fieldToObjects(sql, TodaySalesTargetObject.class);
    return data;
  }

  public ArrayList<TodaySalesTargetDetailObject> readTodaySalesTargetDetailList(String custNo, String keyword,int off, int lim) {
    ArrayList<TodaySalesTargetDetailObject> data = new ArrayList<>();
    // Item amounts are summed per product code across every order that belongs to the customer in
    // FDISPLAY_PRLIN. Two order lines for the same PCODE, with amounts 5 and 3, yield one row with
    // 8.
    String sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FORDER_D1 " +
            "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
            "WHERE FORDER_D1.ORDERNO IN (SELECT ORDERNO FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "') " +
            "GROUP BY FORDER_D1.PCODE " +
            "LIMIT " + off + ", " + lim;
    data = fieldToObjects(sql, TodaySalesTargetDetailObject.class);
    return data;
  }

  public ArrayList<OrderObject> readReferenceOrder(String custNo){
    ArrayList<OrderObject> data = new ArrayList<>();
    // Only orders whose approval status is P or S are returned as references.
    String sql = "SELECT ORDERNO, CUSTNO, STATUS_APPR FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "' AND STATUS_APPR IN ('P', 'S') ";
    data = fieldToObjects(sql, OrderObject.class);
    return data;
  }
  public FDisplayPrlinModel read(String orderNo) {
    FDisplayPrlinModel data = new FDisplayPrlinModel();
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE ORDERNO = '" + escapeSql(orderNo) + "'";
    // The empty model built above is replaced by whatever fieldToObject returns for this order
    // number.
    data = fieldToObject(sql, FDisplayPrlinModel.class);
    return data;
  }

  public FDisplayPrlinModel readToppingUpExist(String orderNoTopup, String custNo) {
    FDisplayPrlinModel data = new FDisplayPrlinModel();
    // Looks up the top-up row for this top-up order number and customer; existToppingUp(String,
    // String) runs the same filter as a yes/no check.
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE FLAGTOPPINGUP = 'Y' AND ORDERNO_TOPUP = '" + escapeSql(orderNoTopup) + "' AND CUSTNO = '" + escapeSql(custNo) + "'";
    data = fieldToObject(sql, FDisplayPrlinModel.class);
    return data;
  }

  public double readSubtotalR(String custNo) {
    String sql = "SELECT SUM(SUBTOTALR) AS TOTINV FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "'";
    double result = fieldToDouble(sql, "TOTINV");
    return result;
  }

  public double readSubtotalRInvoice(String custNo) {
    // The inner query collapses the join to one row per order before summing. For example, an
    // order with SUBTOTALR 100 that has both an INVOICE and a DELIVERY row in FBO joins twice, but
    // it adds 100 rather than 200. IFNULL turns the sum over no matching orders into 0.
    String sql = "SELECT IFNULL(SUM(SUBTOTALR), 0) AS TOTINV FROM (" +
            "SELECT FDISPLAY_PRLIN.SUBTOTALR FROM FDISPLAY_PRLIN INNER JOIN FBO ON FBO.ORDERNO = FDISPLAY_PRLIN.ORDERNO AND (FBO.PESAN = 'INVOICE' OR FBO.PESAN = 'DELIVERY')" +
            " WHERE FDISPLAY_PRLIN.CUSTNO = '" + escapeSql(custNo) + "' GROUP BY FDISPLAY_PRLIN.ORDERNO" +
            ")";
    double result = fieldToDouble(sql, "TOTINV");
    return result;
  }

  public double readSubtotalRExcl(String orderNo, String custNo) {
    // Totals the customer's orders except the one given. With orders A=100 and B=50, excluding A
    // returns 50.
    String sql = "SELECT SUM(SUBTOTALR) AS TOTINV FROM FDISPLAY_PRLIN WHERE ORDERNO <> '" + escapeSql(orderNo) + "' AND CUSTNO = '" + escapeSql(custNo) + "'";
    double result = fieldToDouble(sql, "TOTINV");
    return result;
  }

  public boolean updateCetak(String orderNo) {
    String sql = "UPDATE FDISPLAY_PRLIN SET FLAG_CETAK = 'Y' WHERE ORDERNO = '" + escapeSql(orderNo) + "' ";
    return runSQL(sql);
  }
  public boolean updateTopupConfirm(String orderNo) {
    String sql = "UPDATE FDISPLAY_PRLIN SET TOPPINGUP_CONFIRM = 'Y' WHERE ORDERNO = '" + escapeSql(orderNo) + "' ";
    return runSQL(sql);
  }

  public boolean updateStatusAppr(String orderNo, String orderDate, String stattusAppr) {
    // The order date must match as well as the order number, so a wrong date updates no rows.
    String sql = "UPDATE FDISPLAY_PRLIN SET STATUS_APPR = '" + escapeSql(stattusAppr) + "' WHERE ORDERNO = '" + escapeSql(orderNo) + "' AND ORDERDATE = '" + escapeSql(orderDate) + "'";
    return runSQL(sql);
  }

  public boolean updateFlagPriceFood(String orderNo, String flagCabang, String flagNasional) {
    String sql = "UPDATE FDISPLAY_PRLIN SET FLAG_CABANG = '" + escapeSql(flagCabang) + "', FLAG_NASIONAL = '" + escapeSql(flagNasional) + "' WHERE ORDERNO = '" + escapeSql(orderNo) + "' ";
    return runSQL(sql);
  }

  public boolean updateFlagPriceFeed(String orderNo, String flagUnderprice) {
    String sql = "UPDATE FDISPLAY_PRLIN SET FLAG_UNDERPRICE = '" + escapeSql(flagUnderprice) + "' WHERE ORDERNO = '" + escapeSql(orderNo) + "' ";
    return runSQL(sql);
  }

  public boolean delete(String orderNo) {
    String sql = "DELETE FROM FDISPLAY_PRLIN WHERE ORDERNO = '" + escapeSql(orderNo) + "'";
    return runSQL(sql);
  }

  public boolean exist(String custNo) {
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "'";
    return runSQLExist(sql);
  }

  public boolean existPrlin(String custNo, String prlin) {
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "' AND PRLIN = '" + escapeSql(prlin) + "'";
    return runSQLExist(sql);
  }

  public boolean existOrder(String custNo) {
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "' AND FLAGTOPPINGUP = 'N'";
    return runSQLExist(sql);
  }
  public boolean existOrderNotComplete(String custNo) {
    // In SQL, a null COMPLETE does not satisfy COMPLETE <> 'Y', so such rows do not count as not
    // complete here.
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "' AND FLAGTOPPINGUP = 'N' AND COMPLETE <> 'Y'";
    return runSQLExist(sql);
  }

  public boolean existOrderDetailEmpty(String custNo) {

    // Finds the customer's orders that have no line in FORDER_D1. The customer number is passed
    // separately for the ? placeholder instead of being escaped and spliced into the string.
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = ? AND ORDERNO NOT IN (SELECT ORDERNO FROM FORDER_D1)";
    return runSQLExist(sql, new String[]{custNo});
  }

  public boolean existToppingUp(String custNo) {
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "' AND FLAGTOPPINGUP = 'Y'";
    return runSQLExist(sql);
  }

  public boolean existToppingUp(String orderNoTopup, String custNo) {
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE ORDERNO_TOPUP = '" + escapeSql(orderNoTopup) + "' AND CUSTNO = '" + escapeSql(custNo) + "' AND FLAGTOPPINGUP = 'Y'";
    return runSQLExist(sql);
  }

  public boolean existOrderToppingUp(String custNo) {
    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "' ";
    return runSQLExist(sql);
  }

  public boolean existRejected() {

    String sql = "SELECT * FROM FDISPLAY_PRLIN WHERE STATUS_APPR = 'R'";
    return runSQLExist(sql);
  }

  public boolean existTodaySalesTarget() {
    // Runs the same grouping as readTodaySalesTargetList, without paging, to test whether any
    // customer total exists.
    String sql = "SELECT FDISPLAY_PRLIN.CUSTNO, SUM(SUBTOTALR) AS SUBTOTALR, FCUSTMST.CUSTNAME, FOTO_T AS PHOTO FROM FDISPLAY_PRLIN " +
            "INNER JOIN FCUSTMST ON FCUSTMST.CUSTNO = FDISPLAY_PRLIN.CUSTNO " +
            "GROUP BY FDISPLAY_PRLIN.CUSTNO ";
    return runSQLExist(sql);
  }

  public boolean existTodaySalesTargetDetail(String custNo) {
    // Runs the same product grouping as readTodaySalesTargetDetailList, without paging, to test
    // whether the customer has any order lines.
    String sql = "SELECT FORDER_D1.PCODE, SUM(FORDER_D1.AMOUNT) AS AMOUNT, FMASTER.PCODENAME, FMASTER.FILE_NEW FROM FORDER_D1 " +
            "INNER JOIN FMASTER ON FMASTER.PCODE = FORDER_D1.PCODE " +
            "WHERE FORDER_D1.ORDERNO IN (SELECT ORDERNO FROM FDISPLAY_PRLIN WHERE CUSTNO = '" + escapeSql(custNo) + "') " +
            "GROUP BY FORDER_D1.PCODE ";
    return runSQLExist(sql);
  }

  /**
   * Doubles each single quote so that the value stays inside its quoted SQL literal; for example,
   * AB'C becomes AB''C.
   */
  private static String escapeSql(String value) {
    return value == null ? null : value.replace("'", "''");
  }
}
