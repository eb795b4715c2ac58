/*
 * Decides which FMSL_H header rows apply to one customer, and returns either their IDs or whether
 * any match. Each header is scored on six filters by SQL CASE expressions. The filters check the
 * detail tables FMSL_D1, FMSL_D2, FMSL_D3, FMSL_D8, FMSL_D9 and FMSL_D6, and an outer query keeps
 * a header only when every score passes. The customer attributes come from the pricing model when
 * App.isUsingPrcTable() is true and from the customer master model otherwise. readIdList and exist
 * build the same query text and differ only in what they do with it: fieldToStringList collects
 * the IDs, while runSQLExist gives a yes/no answer.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FMslHModel;

import java.util.ArrayList;

/**
 * The BaseDAO contract methods here return fixed values and run no SQL. The working reads are
 * readIdList and exist, which rely on query helpers inherited from BaseDAOImpl.
 */
public class FMslHDAOImpl extends BaseDAOImpl implements BaseDAO<FMslHModel> {

    /**
     * Hands the context straight to BaseDAOImpl; no other setup happens here.
     */
    public FMslHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns false without writing anything. update and delete below also return false, and
     * readAll returns null rather than an empty list, so none of these four touches the database.
     */
    @Override
    public boolean insert(FMslHModel model) {
        return false;
    }

    @Override
    public boolean update(FMslHModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMslHModel> readAll() {
        return null;
    }

    // Each FLAG_* column: 'Y' applies to everyone, 'N' only to values listed in the matching detail table ('S').
    public ArrayList<String> readIdList(FCustmstModel custModel, FCustmstPrcModel prcModel) {
        ArrayList<String> idList = new ArrayList<>();

        String SQL;
        // Chooses where the customer attributes come from. In the pricing-table branch only
        // prcModel is dereferenced, so custModel may be null there; in the other branch the
        // reverse holds. A null model on the branch taken throws NullPointerException from its
        // first getter call.
        if (App.isUsingPrcTable()) {
            // Pricing-table variant: the type, customer-number and class checks read TYPEOUT,
            // CUSTNO_PRC and CLASSID from prcModel. Each "value IN (subquery filtered by that same
            // value)" is an existence test on the detail rows sharing the header's ID. A flag that
            // is NULL or any letter other than Y or N falls through to ELSE 'N'. Example: with
            // FLAG_CUST = 'N' and one FMSL_D3 row (ID M1, CUSTNO C7), MSLCUST is 'S' for C7 but
            // 'N' for C8, so M1 is dropped for C8.
            SQL = "SELECT ID FROM( " +

                    "SELECT " +

                    "CASE WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND " + sqlValue(prcModel.getTYPEOUT()) + " IN " +
                    "(SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT = " + sqlValue(prcModel.getTYPEOUT()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_TYPEOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLTYPEOUT, " +

                    "CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND '' IN " +
                    "(SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT = '') " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_GROUPOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLGROUPOUT, " +

                    "CASE WHEN FMSL_H.FLAG_CUST = 'N' AND " + sqlValue(prcModel.getCUSTNO_PRC()) + " IN " +
                    "(SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO = " + sqlValue(prcModel.getCUSTNO_PRC()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CUST = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCUST, " +

                    "CASE WHEN FMSL_H.FLAG_CHAN = 'N' AND '' IN " +
                    "(SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL = '') " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CHAN = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCHAN, " +

                    "CASE WHEN FMSL_H.FLAG_CLASS = 'N' AND " + sqlValue(prcModel.getCLASSID()) + " IN " +
                    "(SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS = " + sqlValue(prcModel.getCLASSID()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CLASS = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCLASS, " +

                    "CASE WHEN FMSL_H.FLAG_KATEGORI = 'N' AND '' IN " +
                    "(SELECT FMSL_D6.KATEGORI FROM FMSL_D6 WHERE FMSL_D6.ID = FMSL_H.ID AND FMSL_D6.KATEGORI = '') " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_KATEGORI = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLKAT, " +

                    "FMSL_H.ID FROM FMSL_H ) " +

                    "WHERE (MSLTYPEOUT = 'Y' OR MSLTYPEOUT = 'S') " +
                    " AND (MSLGROUPOUT = 'Y' OR MSLGROUPOUT = 'S') " +
                    " AND (MSLCUST = 'Y' OR MSLCUST = 'S') " +
                    " AND (MSLCHAN = 'Y' OR MSLCHAN = 'S') " +
                    " AND (MSLCLASS = 'Y' OR MSLCLASS = 'S') " +
                    "AND (MSLKAT = 'Y' OR MSLKAT = 'S')";
        } else {
            // Customer-master variant: the six checks take TYPEOUT, GRUPOUT, CUSTNO, KODEINDUSTRI,
            // KLASIFIKASI and KATEGORI from custModel and match them against FMSL_D1, D2, D3, D8,
            // D9 and D6 in that order. The outer WHERE needs all six scores to be 'Y' or 'S', so a
            // single 'N' excludes the header. For example, a header with FLAG_CUST = 'Y' and
            // FLAG_CHAN = 'N' whose FMSL_D8 rows list channel X comes back for any customer, but
            // only when KODEINDUSTRI equals X.
            SQL = "SELECT ID FROM( " +

                    "SELECT " +

                    "CASE WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND " + sqlValue(custModel.getTYPEOUT()) + " IN " +
                    "(SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT = " + sqlValue(custModel.getTYPEOUT()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_TYPEOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLTYPEOUT, " +

                    "CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND " + sqlValue(custModel.getGRUPOUT()) + " IN " +
                    "(SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT = " + sqlValue(custModel.getGRUPOUT()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_GROUPOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLGROUPOUT, " +

                    "CASE WHEN FMSL_H.FLAG_CUST = 'N' AND " + sqlValue(custModel.getCUSTNO()) + " IN " +
                    "(SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO = " + sqlValue(custModel.getCUSTNO()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CUST = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCUST, " +

                    "CASE WHEN FMSL_H.FLAG_CHAN = 'N' AND " + sqlValue(custModel.getKODEINDUSTRI()) + " IN " +
                    "(SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL = " + sqlValue(custModel.getKODEINDUSTRI()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CHAN = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCHAN, " +

                    "CASE WHEN FMSL_H.FLAG_CLASS = 'N' AND " + sqlValue(custModel.getKLASIFIKASI()) + " IN " +
                    "(SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS = " + sqlValue(custModel.getKLASIFIKASI()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CLASS = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCLASS, " +

                    "CASE WHEN FMSL_H.FLAG_KATEGORI = 'N' AND " + sqlValue(custModel.getKATEGORI()) + " IN " +
                    "(SELECT FMSL_D6.KATEGORI FROM FMSL_D6 WHERE FMSL_D6.ID = FMSL_H.ID AND FMSL_D6.KATEGORI = " + sqlValue(custModel.getKATEGORI()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_KATEGORI = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLKAT, " +

                    "FMSL_H.ID FROM FMSL_H ) " +

                    "WHERE (MSLTYPEOUT = 'Y' OR MSLTYPEOUT = 'S') " +
                    " AND (MSLGROUPOUT = 'Y' OR MSLGROUPOUT = 'S') " +
                    " AND (MSLCUST = 'Y' OR MSLCUST = 'S') " +
                    " AND (MSLCHAN = 'Y' OR MSLCHAN = 'S') " +
                    " AND (MSLCLASS = 'Y' OR MSLCLASS = 'S') " +
                    "AND (MSLKAT = 'Y' OR MSLKAT = 'S')";
        }

        // The inherited fieldToStringList reads the ID column of each result row. The inner query
        // produces one row per FMSL_H row, so each passing header contributes one entry.
        idList = fieldToStringList(SQL, "ID");

        return idList;
    }

    /**
     * Runs the same filter as readIdList but hands it to runSQLExist instead of fetching IDs. The
     * query text is duplicated across four string builds, two here and two in readIdList. Any
     * change to a filter must be made in all four, or the list and the existence check will
     * disagree.
     */
    public boolean exist(FCustmstModel custModel, FCustmstPrcModel custPrcModel) {
        String SQL;
        // Same branch rule as readIdList: custPrcModel must be non-null when the pricing table is
        // in use, and custModel must be non-null otherwise.
        if (App.isUsingPrcTable()) {
            SQL = "SELECT ID FROM( " +

                    "SELECT " +

                    "CASE WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND " + sqlValue(custPrcModel.getTYPEOUT()) + " IN " +
                    "(SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT = " + sqlValue(custPrcModel.getTYPEOUT()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_TYPEOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLTYPEOUT, " +

                    "CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND '' IN " +
                    "(SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT = '') " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_GROUPOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLGROUPOUT, " +

                    "CASE WHEN FMSL_H.FLAG_CUST = 'N' AND " + sqlValue(custPrcModel.getCUSTNO_PRC()) + " IN " +
                    "(SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO = " + sqlValue(custPrcModel.getCUSTNO_PRC()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CUST = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCUST, " +

                    "CASE WHEN FMSL_H.FLAG_CHAN = 'N' AND '' IN " +
                    "(SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL = '') " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CHAN = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCHAN, " +

                    "CASE WHEN FMSL_H.FLAG_CLASS = 'N' AND " + sqlValue(custPrcModel.getCLASSID()) + " IN " +
                    "(SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS = " + sqlValue(custPrcModel.getCLASSID()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CLASS = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCLASS, " +

                    "CASE WHEN FMSL_H.FLAG_KATEGORI = 'N' AND '' IN " +
                    "(SELECT FMSL_D6.KATEGORI FROM FMSL_D6 WHERE FMSL_D6.ID = FMSL_H.ID AND FMSL_D6.KATEGORI = '') " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_KATEGORI = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLKAT, " +

                    "FMSL_H.ID FROM FMSL_H ) " +

                    "WHERE (MSLTYPEOUT = 'Y' OR MSLTYPEOUT = 'S') " +
                    " AND (MSLGROUPOUT = 'Y' OR MSLGROUPOUT = 'S') " +
                    " AND (MSLCUST = 'Y' OR MSLCUST = 'S') " +
                    " AND (MSLCHAN = 'Y' OR MSLCHAN = 'S') " +
                    " AND (MSLCLASS = 'Y' OR MSLCLASS = 'S') " +
                    "AND (MSLKAT = 'Y' OR MSLKAT = 'S')";
        } else {
            SQL = "SELECT ID FROM( " +

                    "SELECT " +

                    "CASE WHEN FMSL_H.FLAG_TYPEOUT = 'N' AND " + sqlValue(custModel.getTYPEOUT()) + " IN " +
                    "(SELECT FMSL_D1.TYPEOUT FROM FMSL_D1 WHERE FMSL_D1.ID = FMSL_H.ID AND FMSL_D1.TYPEOUT = " + sqlValue(custModel.getTYPEOUT()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_TYPEOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLTYPEOUT, " +

                    "CASE WHEN FMSL_H.FLAG_GROUPOUT = 'N' AND " + sqlValue(custModel.getGRUPOUT()) + " IN " +
                    "(SELECT FMSL_D2.GROUPOUT FROM FMSL_D2 WHERE FMSL_D2.ID = FMSL_H.ID AND FMSL_D2.GROUPOUT = " + sqlValue(custModel.getGRUPOUT()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_GROUPOUT = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLGROUPOUT, " +

                    "CASE WHEN FMSL_H.FLAG_CUST = 'N' AND " + sqlValue(custModel.getCUSTNO()) + " IN " +
                    "(SELECT FMSL_D3.CUSTNO FROM FMSL_D3 WHERE FMSL_D3.ID = FMSL_H.ID AND FMSL_D3.CUSTNO = " + sqlValue(custModel.getCUSTNO()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CUST = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCUST, " +

                    "CASE WHEN FMSL_H.FLAG_CHAN = 'N' AND " + sqlValue(custModel.getKODEINDUSTRI()) + " IN " +
                    "(SELECT FMSL_D8.CHANNEL FROM FMSL_D8 WHERE FMSL_D8.ID = FMSL_H.ID AND FMSL_D8.CHANNEL = " + sqlValue(custModel.getKODEINDUSTRI()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CHAN = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCHAN, " +

                    "CASE WHEN FMSL_H.FLAG_CLASS = 'N' AND " + sqlValue(custModel.getKLASIFIKASI()) + " IN " +
                    "(SELECT FMSL_D9.CLASS FROM FMSL_D9 WHERE FMSL_D9.ID = FMSL_H.ID AND FMSL_D9.CLASS = " + sqlValue(custModel.getKLASIFIKASI()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_CLASS = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLCLASS, " +

                    "CASE WHEN FMSL_H.FLAG_KATEGORI = 'N' AND " + sqlValue(custModel.getKATEGORI()) + " IN " +
                    "(SELECT FMSL_D6.KATEGORI FROM FMSL_D6 WHERE FMSL_D6.ID = FMSL_H.ID AND FMSL_D6.KATEGORI = " + sqlValue(custModel.getKATEGORI()) + ") " +
                    "THEN 'S' " +
                    "WHEN FMSL_H.FLAG_KATEGORI = 'Y' " +
                    "THEN 'Y' " +
                    "ELSE 'N' " +
                    "END AS MSLKAT, " +

                    "FMSL_H.ID FROM FMSL_H ) " +

                    "WHERE (MSLTYPEOUT = 'Y' OR MSLTYPEOUT = 'S') " +
                    " AND (MSLGROUPOUT = 'Y' OR MSLGROUPOUT = 'S') " +
                    " AND (MSLCUST = 'Y' OR MSLCUST = 'S') " +
                    " AND (MSLCHAN = 'Y' OR MSLCHAN = 'S') " +
                    " AND (MSLCLASS = 'Y' OR MSLCLASS = 'S') " +
                    "AND (MSLKAT = 'Y' OR MSLKAT = 'S')";
        }

        // The returned boolean is whatever runSQLExist reports for this query; no IDs are kept.
        return runSQLExist(SQL);
    }

    /**
     * Turns any value into a quoted SQL literal. String.valueOf maps null to the text "null", and
     * sqlEscapeString wraps the text in single quotes and doubles any embedded quote, so O'Neil
     * becomes 'O''Neil'. A null attribute is therefore compared as the four-letter string 'null',
     * never as SQL NULL.
     */
    private static String sqlValue(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
