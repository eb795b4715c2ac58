/*
 * Finds the IDs of FNPD_H headers whose five restrictions (type out, group out, customer, channel
 * and class) all admit a given customer. It builds one SQL statement and reads its ID column
 * through the inherited fieldToStringList. App.isUsingPrcTable() decides whether the customer's
 * values come from the FCustmstPrcModel or the FCustmstModel argument. The BaseDAO CRUD overrides
 * run no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FNpdHModel;

import java.util.ArrayList;

public class FNpdHDAOImpl extends BaseDAOImpl implements BaseDAO<FNpdHModel> {
    public FNpdHDAOImpl(Context context) {
        super(context);
    }

    /**
     * The four BaseDAO overrides do no database work. readAll returns null rather than an empty
     * list, so callers must not iterate its result, and insert, update and delete report false.
     */
    @Override
    public ArrayList<FNpdHModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(FNpdHModel input) {
        return false;
    }

    @Override
    public boolean update(FNpdHModel input) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    /**
     * Each inner CASE scores one restriction per header. It gives 'Y' when the header's flag is
     * 'Y', and 'S' when the flag is 'N' and the matching detail table has a row for this header
     * equal to the customer's value. It gives 'N' otherwise, including for any other flag value.
     * The outer WHERE keeps a header only when all five scores are 'Y' or 'S'. Example: FLAG_CUST
     * = 'N' with no FNPD_D3 row for the customer gives NPDCUST = 'N', so that ID is dropped even
     * if the other four scores pass.
     */
    public ArrayList<String> readIdList(FCustmstModel modelInput, FCustmstPrcModel modelInputPrc) {
        ArrayList<String> outputArrayList = new ArrayList<>();

        String sql = "";

        // Only the model of the branch taken is read, so the other argument may be null. This
        // branch takes type out, customer number and class from modelInputPrc.
        if (App.isUsingPrcTable()) {
            sql = "" +
                    "SELECT ID FROM(" +
                    " SELECT " +
                    " CASE WHEN FNPD_H.FLAG_TYPEOUT = 'N' AND '" + modelInputPrc.getTYPEOUT() + "' IN (SELECT FNPD_D1.TYPEOUT FROM FNPD_D1 WHERE FNPD_D1.ID = FNPD_H.ID AND FNPD_D1.TYPEOUT = '" + modelInputPrc.getTYPEOUT() + "') THEN 'S' WHEN FNPD_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS NPDTYPEOUT," +
                    " CASE WHEN FNPD_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FNPD_D2.GROUPOUT FROM FNPD_D2 WHERE FNPD_D2.ID = FNPD_H.ID AND FNPD_D2.GROUPOUT = '') THEN 'S' WHEN FNPD_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS NPDGROUPOUT," +
                    " CASE WHEN FNPD_H.FLAG_CUST = 'N' AND '" + modelInputPrc.getCUSTNO_PRC() + "' IN (SELECT FNPD_D3.CUSTNO FROM FNPD_D3 WHERE FNPD_D3.ID = FNPD_H.ID AND FNPD_D3.CUSTNO = '" + modelInputPrc.getCUSTNO_PRC() + "') THEN 'S' WHEN FNPD_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS NPDCUST," +
                    " CASE WHEN FNPD_H.FLAG_CHAN = 'N' AND '' IN (SELECT FNPD_D8.CHANNEL FROM FNPD_D8 WHERE FNPD_D8.ID = FNPD_H.ID AND FNPD_D8.CHANNEL = '') THEN 'S' WHEN FNPD_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS NPDCHAN," +
                    " CASE WHEN FNPD_H.FLAG_CLASS = 'N' AND '" + modelInputPrc.getCLASSID() + "' IN (SELECT FNPD_D9.CLASS FROM FNPD_D9 WHERE FNPD_D9.ID = FNPD_H.ID AND FNPD_D9.CLASS = '" + modelInputPrc.getCLASSID() + "') THEN 'S' WHEN FNPD_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS NPDCLASS," +
                    " FNPD_H.ID" +
                    " FROM FNPD_H" +
                    " )" +
                    " WHERE" +
                    " (NPDTYPEOUT = 'Y' OR NPDTYPEOUT = 'S') " +
                    " AND (NPDGROUPOUT = 'Y' OR NPDGROUPOUT = 'S') " +
                    " AND (NPDCUST = 'Y' OR NPDCUST = 'S') " +
                    " AND (NPDCHAN = 'Y' OR NPDCHAN = 'S') " +
                    " AND (NPDCLASS = 'Y' OR NPDCLASS = 'S')";
        } else {
            // Here all five values come from modelInput: KODEINDUSTRI is matched against the
            // channel table FNPD_D8, and KLASIFIKASI against the class table FNPD_D9.
            sql = "" +
                    "SELECT ID FROM(" +
                    " SELECT " +
                    " CASE WHEN FNPD_H.FLAG_TYPEOUT = 'N' AND '" + modelInput.getTYPEOUT() + "' IN (SELECT FNPD_D1.TYPEOUT FROM FNPD_D1 WHERE FNPD_D1.ID = FNPD_H.ID AND FNPD_D1.TYPEOUT = '" + modelInput.getTYPEOUT() + "') THEN 'S' WHEN FNPD_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS NPDTYPEOUT," +
                    " CASE WHEN FNPD_H.FLAG_GROUPOUT = 'N' AND '" + modelInput.getGRUPOUT() + "' IN (SELECT FNPD_D2.GROUPOUT FROM FNPD_D2 WHERE FNPD_D2.ID = FNPD_H.ID AND FNPD_D2.GROUPOUT = '" + modelInput.getGRUPOUT() + "') THEN 'S' WHEN FNPD_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS NPDGROUPOUT," +
                    " CASE WHEN FNPD_H.FLAG_CUST = 'N' AND '" + modelInput.getCUSTNO() + "' IN (SELECT FNPD_D3.CUSTNO FROM FNPD_D3 WHERE FNPD_D3.ID = FNPD_H.ID AND FNPD_D3.CUSTNO = '" + modelInput.getCUSTNO() + "') THEN 'S' WHEN FNPD_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS NPDCUST," +
                    " CASE WHEN FNPD_H.FLAG_CHAN = 'N' AND '" + modelInput.getKODEINDUSTRI() + "' IN (SELECT FNPD_D8.CHANNEL FROM FNPD_D8 WHERE FNPD_D8.ID = FNPD_H.ID AND FNPD_D8.CHANNEL = '" + modelInput.getKODEINDUSTRI() + "') THEN 'S' WHEN FNPD_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS NPDCHAN," +
                    " CASE WHEN FNPD_H.FLAG_CLASS = 'N' AND '" + modelInput.getKLASIFIKASI() + "' IN (SELECT FNPD_D9.CLASS FROM FNPD_D9 WHERE FNPD_D9.ID = FNPD_H.ID AND FNPD_D9.CLASS = '" + modelInput.getKLASIFIKASI() + "') THEN 'S' WHEN FNPD_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS NPDCLASS," +
                    " FNPD_H.ID" +
                    " FROM FNPD_H" +
                    " )" +
                    " WHERE" +
                    " (NPDTYPEOUT = 'Y' OR NPDTYPEOUT = 'S') " +
                    " AND (NPDGROUPOUT = 'Y' OR NPDGROUPOUT = 'S') " +
                    " AND (NPDCUST = 'Y' OR NPDCUST = 'S') " +
                    " AND (NPDCHAN = 'Y' OR NPDCHAN = 'S') " +
                    " AND (NPDCLASS = 'Y' OR NPDCLASS = 'S')";
        }

        // fieldToStringList collects the ID column of the result. Its return value replaces the
        // empty list created at the top.
        outputArrayList = fieldToStringList(sql, "ID");
        return outputArrayList;

    }
}
