/*
 * Builds a per-customer sales summary from FKPL_D1_MTD joined with product names from FMASTER. The
 * rows are mapped into ActualSalesMTDCustObject rather than the table's own model. The BaseDAO
 * overrides carry no SQL and return false or null.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKplD1MTDModel;
import com.solbetra.eskamobile.Object.ActualSalesMTDCustObject;

import java.util.ArrayList;

public class FKplD1MTDDAOImpl extends BaseDAOImpl implements BaseDAO<FKplD1MTDModel> {
    public FKplD1MTDDAOImpl(Context context) {
        super(context);
    }

    public ArrayList<ActualSalesMTDCustObject> readAll(String cust){
        ArrayList<ActualSalesMTDCustObject> models      = new ArrayList<>();
        // Rows are grouped by date and product, so two lines of one product on one date with QTY 2
        // and 3 yield a single row with QTY 5. Columns outside the GROUP BY and not aggregated,
        // such as UNIT1 or FLAG_MSL, take their value from one row of the group as SQLite picks
        // it. TOTAL_QTY and TOTAL_AMOUNT are correlated subqueries over every line of that order,
        // date and customer, not just this product, so the order total repeats on each product
        // row. The LEFT JOIN keeps products that have no FMASTER row and leaves their PCODENAME
        // null.
        String query    = "SELECT S.CUSTNO, S.SLSNO, S.ORDERNO, S.TGLORDER, S.PCODE, S.UNIT1, " +
                "S.UNIT2, S.UNIT3, S.UNIT4, S.UNIT5, S.PCODEUCI, S.FLAG_MSL, S.FLAG_NPD, S.FLAG_MSS, " +
                "S.TARGET_MSL, S.TARGET_MSS, S.TARGET_NPD, SUM(S.ACTUAL_MSL) AS ACTUAL_MSL, " +
                "SUM(S.ACTUAL_MSS) AS ACTUAL_MSS, SUM(S.ACTUAL_NPD) AS ACTUAL_NPD, " +
                "S.TRX_TYPE, SUM(S.QTY) AS QTY, SUM(S.AMOUNT) AS AMOUNT, " +
                "FMASTER.PCODENAME AS PCODENAME, " +
                "(SELECT SUM(D.QTY) FROM FKPL_D1_MTD AS D  WHERE D.ORDERNO = S.ORDERNO AND D.TGLORDER = S.TGLORDER AND D.CUSTNO = S.CUSTNO) AS TOTAL_QTY, " +
                "(SELECT SUM(D.AMOUNT) FROM FKPL_D1_MTD AS D WHERE D.ORDERNO = S.ORDERNO AND D.TGLORDER = S.TGLORDER AND D.CUSTNO = S.CUSTNO) AS TOTAL_AMOUNT FROM FKPL_D1_MTD AS S " +
                "LEFT JOIN FMASTER " +
                "ON FMASTER.PCODE = S.PCODE ";
        // The customer filter is appended before GROUP BY because SQL requires WHERE to come ahead
        // of the grouping.
        query +="WHERE CUSTNO = '"+ cust +"' GROUP BY S.TGLORDER, S.PCODE";
        models = fieldToObjects(query, ActualSalesMTDCustObject.class);
        return models;
    }

    @Override
    public boolean insert(FKplD1MTDModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FKplD1MTDModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FKplD1MTDModel object) {
        return false;
    }
}
