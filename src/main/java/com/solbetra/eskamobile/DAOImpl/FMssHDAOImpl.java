/*
 * Works out which FMSS_H header IDs apply to one customer by testing five filter dimensions
 * against the FMSS_D1, D2, D3, D8 and D9 detail tables: type, group, customer number, channel and
 * class. readIdList builds one SQL string and hands it to the inherited fieldToStringList helper.
 * App.isUsingPrcTable decides whether its compared values come from the price-table customer model
 * or the plain customer model. The BaseDAO write and list methods return false or null without
 * running SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.Application.App;
import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FCustmstModel;
import com.solbetra.eskamobile.Model.FCustmstPrcModel;
import com.solbetra.eskamobile.Model.FMssHModel;

import java.util.ArrayList;

public class FMssHDAOImpl extends BaseDAOImpl implements BaseDAO<FMssHModel> {
    public FMssHDAOImpl(Context context) {
        super(context);
    }

    /**
     * Getter results are placed between single quotes in the SQL text, so each becomes a string
     * literal in the query. Only the model for the chosen branch is read, so the other argument is
     * never dereferenced.
     */
    public ArrayList<String> readIdList(FCustmstModel fCustmstModel, FCustmstPrcModel fCustmstPrcModel) {
        ArrayList<String> result = new ArrayList<>();
        String strSql = "";
        // The price-table branch reads only type, customer number and class from FCustmstPrcModel,
        // and its GROUPOUT and CHANNEL tests take no model value.
        if (App.isUsingPrcTable()) {
            // Each CASE maps one dimension of a header to Y, S or N. Flag Y means the header
            // applies to every value. Flag N gives S only if the customer's value is listed under
            // the same ID in that detail table. Anything else gives N. For example, a header with
            // FLAG_CUST N whose FMSS_D3 rows hold C1 yields S for customer C1 and N for C2. The
            // outer WHERE keeps an ID only when all five columns are Y or S, so a single N drops
            // it.
            strSql = "SELECT ID FROM( " +
                    "SELECT CASE WHEN FMSS_H.FLAG_TYPEOUT = 'N' AND '" + fCustmstPrcModel.getTYPEOUT() + "' IN (SELECT FMSS_D1.TYPEOUT FROM FMSS_D1 WHERE FMSS_D1.ID = FMSS_H.ID AND FMSS_D1.TYPEOUT = '" + fCustmstPrcModel.getTYPEOUT() + "') THEN 'S' WHEN FMSS_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MSSTYPEOUT, " +
                    "CASE WHEN FMSS_H.FLAG_GROUPOUT = 'N' AND '' IN (SELECT FMSS_D2.GROUPOUT FROM FMSS_D2 WHERE FMSS_D2.ID = FMSS_H.ID AND FMSS_D2.GROUPOUT = '') THEN 'S' WHEN FMSS_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MSSGROUPOUT, " +
                    "CASE WHEN FMSS_H.FLAG_CUST = 'N' AND '" + fCustmstPrcModel.getCUSTNO_PRC() + "' IN (SELECT FMSS_D3.CUSTNO FROM FMSS_D3 WHERE FMSS_D3.ID = FMSS_H.ID AND FMSS_D3.CUSTNO = '" + fCustmstPrcModel.getCUSTNO_PRC() + "') THEN 'S' WHEN FMSS_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MSSCUST, " +
                    "CASE WHEN FMSS_H.FLAG_CHAN = 'N' AND '' IN (SELECT FMSS_D8.CHANNEL FROM FMSS_D8 WHERE FMSS_D8.ID = FMSS_H.ID AND FMSS_D8.CHANNEL = '') THEN 'S' WHEN FMSS_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MSSCHAN, " +
                    "CASE WHEN FMSS_H.FLAG_CLASS = 'N' AND '" + fCustmstPrcModel.getCLASSID() + "' IN (SELECT FMSS_D9.CLASS FROM FMSS_D9 WHERE FMSS_D9.ID = FMSS_H.ID AND FMSS_D9.CLASS = '" + fCustmstPrcModel.getCLASSID() + "') THEN 'S' WHEN FMSS_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MSSCLASS, FMSS_H.ID FROM FMSS_H ) " +
                    "WHERE (MSSTYPEOUT = 'Y' OR MSSTYPEOUT = 'S')  " +
                    "AND (MSSGROUPOUT = 'Y' OR MSSGROUPOUT = 'S')  " +
                    "AND (MSSCUST = 'Y' OR MSSCUST = 'S')  " +
                    "AND (MSSCHAN = 'Y' OR MSSCHAN = 'S')  " +
                    "AND (MSSCLASS = 'Y' OR MSSCLASS = 'S')";
        } else {
            // This branch has the same query shape, with all five values taken from FCustmstModel:
            // TYPEOUT, GRUPOUT, CUSTNO, KODEINDUSTRI as the channel and KLASIFIKASI as the class.
            strSql = "SELECT ID FROM( " +
                    "SELECT CASE WHEN FMSS_H.FLAG_TYPEOUT = 'N' AND '" + fCustmstModel.getTYPEOUT() + "' IN (SELECT FMSS_D1.TYPEOUT FROM FMSS_D1 WHERE FMSS_D1.ID = FMSS_H.ID AND FMSS_D1.TYPEOUT = '" + fCustmstModel.getTYPEOUT() + "') THEN 'S' WHEN FMSS_H.FLAG_TYPEOUT = 'Y' THEN 'Y' ELSE 'N' END AS MSSTYPEOUT, " +
                    "CASE WHEN FMSS_H.FLAG_GROUPOUT = 'N' AND '" + fCustmstModel.getGRUPOUT() + "' IN (SELECT FMSS_D2.GROUPOUT FROM FMSS_D2 WHERE FMSS_D2.ID = FMSS_H.ID AND FMSS_D2.GROUPOUT = '" + fCustmstModel.getGRUPOUT() + "') THEN 'S' WHEN FMSS_H.FLAG_GROUPOUT = 'Y' THEN 'Y' ELSE 'N' END AS MSSGROUPOUT, " +
                    "CASE WHEN FMSS_H.FLAG_CUST = 'N' AND '" + fCustmstModel.getCUSTNO() + "' IN (SELECT FMSS_D3.CUSTNO FROM FMSS_D3 WHERE FMSS_D3.ID = FMSS_H.ID AND FMSS_D3.CUSTNO = '" + fCustmstModel.getCUSTNO() + "') THEN 'S' WHEN FMSS_H.FLAG_CUST = 'Y' THEN 'Y' ELSE 'N' END AS MSSCUST, " +
                    "CASE WHEN FMSS_H.FLAG_CHAN = 'N' AND '" + fCustmstModel.getKODEINDUSTRI() + "' IN (SELECT FMSS_D8.CHANNEL FROM FMSS_D8 WHERE FMSS_D8.ID = FMSS_H.ID AND FMSS_D8.CHANNEL = '" + fCustmstModel.getKODEINDUSTRI() + "') THEN 'S' WHEN FMSS_H.FLAG_CHAN = 'Y' THEN 'Y' ELSE 'N' END AS MSSCHAN, " +
                    "CASE WHEN FMSS_H.FLAG_CLASS = 'N' AND '" + fCustmstModel.getKLASIFIKASI() + "' IN (SELECT FMSS_D9.CLASS FROM FMSS_D9 WHERE FMSS_D9.ID = FMSS_H.ID AND FMSS_D9.CLASS = '" + fCustmstModel.getKLASIFIKASI() + "') THEN 'S' WHEN FMSS_H.FLAG_CLASS = 'Y' THEN 'Y' ELSE 'N' END AS MSSCLASS, FMSS_H.ID FROM FMSS_H ) " +
                    "WHERE (MSSTYPEOUT = 'Y' OR MSSTYPEOUT = 'S')  " +
                    "AND (MSSGROUPOUT = 'Y' OR MSSGROUPOUT = 'S')  " +
                    "AND (MSSCUST = 'Y' OR MSSCUST = 'S')  " +
                    "AND (MSSCHAN = 'Y' OR MSSCHAN = 'S')  " +
                    "AND (MSSCLASS = 'Y' OR MSSCLASS = 'S')";
        }
        // Collects the ID column of the result rows through the inherited helper.
        return fieldToStringList(strSql, "ID");
    }

    @Override
    public boolean insert(FMssHModel objectModel) {
        return false;
    }

    @Override
    public boolean update(FMssHModel objectModel) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FMssHModel> readAll() {
        return null;
    }
}
