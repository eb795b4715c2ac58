/*
 * Builds per-product stock rows for one customer. The SHELF, WH and SYSTEM quantities from
 * FSHELFING_D, FSTOKOUT and FSTOKOUT_SOH are combined into one derived table A, summed per product
 * code, and given an average quantity: from FRRDOI in readAll, or from FRRDOI_NEW in
 * readAllSaleout. App.isUsingPrcTable() decides whether products are reported under FMASTER's own
 * PCODE and name, or under PCODEUCI with the name taken from FMASTER_PRC. Each read comes in a
 * full form, which writes out both query variants in an if/else, and a paged form, which builds
 * the same query inline with ternaries and appends LIMIT.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.DoiDAO;
import com.solbetra.eskamobile.Object.DoiObject;

import java.util.ArrayList;

public class DoiDAOImpl extends BaseDAOImpl implements DoiDAO {


    public DoiDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<DoiObject> readAll(String CustNo) {
        ArrayList<DoiObject> list = new ArrayList<>();
        String SQL = "";
        // In the conversion branch, FMASTER maps each raw code to PCODEUCI. The INNER JOIN to
        // FMASTER_PRC then drops any code that has no FMASTER row or no FMASTER_PRC row. Grouping
        // is still by the raw A.PCODE, so two raw codes P1 and P2 that share PCODEUCI U produce
        // two result rows, both labelled U. The other branch uses only LEFT JOINs, so a code
        // missing from FMASTER still appears, with a null PCODE and PCODENAME.
        if (App.isUsingPrcTable()) {
            //versi dengan konversi
            SQL = "SELECT FMASTER.PCODEUCI AS PCODE, FMASTER_PRC.PCODENAME AS PCODENAME," +
                    " SUM(A.SHELF) AS SHELF," +
                    " SUM(A.WH) AS WH," +
                    " SUM(A.SYSTEM) AS SYSTEM," +
                    " FRRDOI.QTY_AVG AS AVG" +
                    " FROM (" +
                    "SELECT FSHELFING_D.PCODE AS PCODE, FSHELFING_D.QTY AS SHELF, 0 AS WH, 0 AS SYSTEM FROM FSHELFING_D WHERE FSHELFING_D.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT.PCODE AS PCODE, 0 AS SHELF, FSTOKOUT.QTY AS WH, 0 AS SYSTEM FROM FSTOKOUT WHERE FSTOKOUT.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT_SOH.PCODE AS PCODE, 0 AS SHELF, 0 AS WH, FSTOKOUT_SOH.QTY AS SYSTEM FROM FSTOKOUT_SOH WHERE FSTOKOUT_SOH.CUSTNO = '" + CustNo + "'" +
                    ") AS A LEFT JOIN FMASTER ON FMASTER.PCODE = A.PCODE" +
                    " INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI" +
                    " LEFT JOIN FRRDOI ON FRRDOI.PCODEPRC = FMASTER_PRC.PCODE AND FRRDOI.CUSTNO = '" + CustNo + "'" +
                    " GROUP BY A.PCODE";
        } else {
            //versi tanpa konversi
            SQL = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME," +
                    " SUM(A.SHELF) AS SHELF," +
                    " SUM(A.WH) AS WH," +
                    " SUM(A.SYSTEM) AS SYSTEM," +
                    " FRRDOI.QTY_AVG AS AVG" +
                    " FROM (" +
                    "SELECT FSHELFING_D.PCODE AS PCODE, FSHELFING_D.QTY AS SHELF, 0 AS WH, 0 AS SYSTEM FROM FSHELFING_D WHERE FSHELFING_D.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT.PCODE AS PCODE, 0 AS SHELF, FSTOKOUT.QTY AS WH, 0 AS SYSTEM FROM FSTOKOUT WHERE FSTOKOUT.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT_SOH.PCODE AS PCODE, 0 AS SHELF, 0 AS WH, FSTOKOUT_SOH.QTY AS SYSTEM FROM FSTOKOUT_SOH WHERE FSTOKOUT_SOH.CUSTNO = '" + CustNo + "'" +
                    ") AS A LEFT JOIN FMASTER ON FMASTER.PCODE = A.PCODE" +
                    " LEFT JOIN FRRDOI ON FRRDOI.PCODEPRC = FMASTER.PCODE AND FRRDOI.CUSTNO = '" + CustNo + "'" +
                    " GROUP BY A.PCODE";
        }
        // The aliases PCODE, PCODENAME, SHELF, WH, SYSTEM and AVG are the column names handed to
        // fieldToObjects. QTY_AVG is not aggregated, so it is taken from the joined FRRDOI row,
        // and it is null when the customer has no FRRDOI row for the product. Every matching
        // FRRDOI row repeats that product's rows of A before SUM runs.
        list = fieldToObjects(SQL, DoiObject.class);
        return list;
    }

    @Override
    public ArrayList<DoiObject> readAll(String CustNo, int offset, int limit) {
        ArrayList<DoiObject> list = new ArrayList<>();
        // This builds the same query as readAll(String) from three App.isUsingPrcTable()
        // ternaries. They must agree, because the FMASTER_PRC columns in the select list resolve
        // only when the FMASTER_PRC join is also included.
        String SQL = "SELECT " + (App.isUsingPrcTable() ? "FMASTER.PCODEUCI AS PCODE, FMASTER_PRC.PCODENAME AS PCODENAME," : "FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME,") +
                " SUM(A.SHELF) AS SHELF," +
                " SUM(A.WH) AS WH," +
                " SUM(A.SYSTEM) AS SYSTEM," +
                " FRRDOI.QTY_AVG AS AVG" +
                " FROM (" +
                "SELECT FSHELFING_D.PCODE AS PCODE, FSHELFING_D.QTY AS SHELF, 0 AS WH, 0 AS SYSTEM FROM FSHELFING_D WHERE FSHELFING_D.CUSTNO = '" + CustNo + "'" +
                " UNION " +
                "SELECT FSTOKOUT.PCODE AS PCODE, 0 AS SHELF, FSTOKOUT.QTY AS WH, 0 AS SYSTEM FROM FSTOKOUT WHERE FSTOKOUT.CUSTNO = '" + CustNo + "'" +
                " UNION " +
                "SELECT FSTOKOUT_SOH.PCODE AS PCODE, 0 AS SHELF, 0 AS WH, FSTOKOUT_SOH.QTY AS SYSTEM FROM FSTOKOUT_SOH WHERE FSTOKOUT_SOH.CUSTNO = '" + CustNo + "'" +
                ") AS A LEFT JOIN FMASTER ON FMASTER.PCODE = A.PCODE" +
                (App.isUsingPrcTable() ? " INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI" : "") +
                " LEFT JOIN FRRDOI ON FRRDOI.PCODEPRC = " + (App.isUsingPrcTable() ? "FMASTER_PRC.PCODE" : "FMASTER.PCODE") + " AND FRRDOI.CUSTNO = '" + CustNo + "'" +
                " GROUP BY A.PCODE" +
                " LIMIT " + offset + ", " + limit;
        list = fieldToObjects(SQL, DoiObject.class);
        return list;
    }


    //for new doi
    @Override
    public ArrayList<DoiObject> readAllSaleout(String CustNo) {
        ArrayList<DoiObject> list = new ArrayList<>();
        String SQL = "";
        // This is the same query as readAll(String), and the same rules apply to it. The only
        // difference is that the AVG column is joined from FRRDOI_NEW instead of FRRDOI, again
        // matched on PCODEPRC and the customer.
        if (App.isUsingPrcTable()) {
            //versi dengan konversi
            SQL = "SELECT FMASTER.PCODEUCI AS PCODE, FMASTER_PRC.PCODENAME AS PCODENAME," +
                    " SUM(A.SHELF) AS SHELF," +
                    " SUM(A.WH) AS WH," +
                    " SUM(A.SYSTEM) AS SYSTEM," +
                    " FRRDOI_NEW.QTY_AVG AS AVG" +
                    " FROM (" +
                    "SELECT FSHELFING_D.PCODE AS PCODE, FSHELFING_D.QTY AS SHELF, 0 AS WH, 0 AS SYSTEM FROM FSHELFING_D WHERE FSHELFING_D.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT.PCODE AS PCODE, 0 AS SHELF, FSTOKOUT.QTY AS WH, 0 AS SYSTEM FROM FSTOKOUT WHERE FSTOKOUT.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT_SOH.PCODE AS PCODE, 0 AS SHELF, 0 AS WH, FSTOKOUT_SOH.QTY AS SYSTEM FROM FSTOKOUT_SOH WHERE FSTOKOUT_SOH.CUSTNO = '" + CustNo + "'" +
                    ") AS A LEFT JOIN FMASTER ON FMASTER.PCODE = A.PCODE" +
                    " INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI" +
                    " LEFT JOIN FRRDOI_NEW ON FRRDOI_NEW.PCODEPRC = FMASTER_PRC.PCODE AND FRRDOI_NEW.CUSTNO = '" + CustNo + "'" +
                    " GROUP BY A.PCODE";
        } else {
            //versi tanpa konversi
            SQL = "SELECT FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME," +
                    " SUM(A.SHELF) AS SHELF," +
                    " SUM(A.WH) AS WH," +
                    " SUM(A.SYSTEM) AS SYSTEM," +
                    " FRRDOI_NEW.QTY_AVG AS AVG" +
                    " FROM (" +
                    "SELECT FSHELFING_D.PCODE AS PCODE, FSHELFING_D.QTY AS SHELF, 0 AS WH, 0 AS SYSTEM FROM FSHELFING_D WHERE FSHELFING_D.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT.PCODE AS PCODE, 0 AS SHELF, FSTOKOUT.QTY AS WH, 0 AS SYSTEM FROM FSTOKOUT WHERE FSTOKOUT.CUSTNO = '" + CustNo + "'" +
                    " UNION " +
                    "SELECT FSTOKOUT_SOH.PCODE AS PCODE, 0 AS SHELF, 0 AS WH, FSTOKOUT_SOH.QTY AS SYSTEM FROM FSTOKOUT_SOH WHERE FSTOKOUT_SOH.CUSTNO = '" + CustNo + "'" +
                    ") AS A LEFT JOIN FMASTER ON FMASTER.PCODE = A.PCODE" +
                    " LEFT JOIN FRRDOI_NEW ON FRRDOI_NEW.PCODEPRC = FMASTER.PCODE AND FRRDOI_NEW.CUSTNO = '" + CustNo + "'" +
                    " GROUP BY A.PCODE";
        }
        list = fieldToObjects(SQL, DoiObject.class);
        return list;
    }

    @Override
    public ArrayList<DoiObject> readAllSaleout(String CustNo, int offset, int limit) {
        ArrayList<DoiObject> list = new ArrayList<>();
        // Paged version of readAllSaleout(String). It uses the same three matching ternaries as
        // the paged readAll, with FRRDOI_NEW as the source of the average, and appends "LIMIT
        // offset, limit" with no ORDER BY.
        String SQL = "SELECT " + (App.isUsingPrcTable() ? "FMASTER.PCODEUCI AS PCODE, FMASTER_PRC.PCODENAME AS PCODENAME," : "FMASTER.PCODE AS PCODE, FMASTER.PCODENAME AS PCODENAME,") +
                " SUM(A.SHELF) AS SHELF," +
                " SUM(A.WH) AS WH," +
                " SUM(A.SYSTEM) AS SYSTEM," +
                " FRRDOI_NEW.QTY_AVG AS AVG" +
                " FROM (" +
                "SELECT FSHELFING_D.PCODE AS PCODE, FSHELFING_D.QTY AS SHELF, 0 AS WH, 0 AS SYSTEM FROM FSHELFING_D WHERE FSHELFING_D.CUSTNO = '" + CustNo + "'" +
                " UNION " +
                "SELECT FSTOKOUT.PCODE AS PCODE, 0 AS SHELF, FSTOKOUT.QTY AS WH, 0 AS SYSTEM FROM FSTOKOUT WHERE FSTOKOUT.CUSTNO = '" + CustNo + "'" +
                " UNION " +
                "SELECT FSTOKOUT_SOH.PCODE AS PCODE, 0 AS SHELF, 0 AS WH, FSTOKOUT_SOH.QTY AS SYSTEM FROM FSTOKOUT_SOH WHERE FSTOKOUT_SOH.CUSTNO = '" + CustNo + "'" +
                ") AS A LEFT JOIN FMASTER ON FMASTER.PCODE = A.PCODE" +
                (App.isUsingPrcTable() ? " INNER JOIN FMASTER_PRC ON FMASTER_PRC.PCODE = FMASTER.PCODEUCI" : "") +
                " LEFT JOIN FRRDOI_NEW ON FRRDOI_NEW.PCODEPRC = " + (App.isUsingPrcTable() ? "FMASTER_PRC.PCODE" : "FMASTER.PCODE") + " AND FRRDOI_NEW.CUSTNO = '" + CustNo + "'" +
                " GROUP BY A.PCODE" +
                " LIMIT " + offset + ", " + limit;
        list = fieldToObjects(SQL, DoiObject.class);
        return list;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public boolean insert(DoiObject sender) {
        return false;
    }

    @Override
    public ArrayList<DoiObject> readAll() {
        return null;
    }

    @Override
    public boolean update(DoiObject sender) {
        return false;
    }
}
