/*
 * Reads a customer's per-product purchase figures from FKPL, on their own or joined with FMASTER
 * for product names. The results feed FKplModel, LineSoldObject or a single double total. The join
 * queries sort by BELI descending, and the profile list adds an optional keyword filter and
 * paging. The BaseDAO overrides issue no SQL.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FKplModel;
import com.solbetra.eskamobile.Object.LineSoldObject;

import java.util.ArrayList;

public class FKplDAOImpl extends BaseDAOImpl implements BaseDAO<FKplModel> {
    public FKplDAOImpl(Context context) {
        super(context);
    }

    /**
     * Returns every FKPL row of one customer as FKplModel objects.
     */
    public ArrayList<FKplModel> read(String cust){
        ArrayList<FKplModel> models   = new ArrayList<>();
        models      = fieldToObjects("SELECT * FROM FKPL  WHERE CUSTNO  = '"+cust+"'", FKplModel.class);
        return models;
    }

    /**
     * When the customer has no rows, SUM yields SQL NULL, so the result then depends on how
     * fieldToDouble reads a null VALUE column.
     */
    public double readPurchasingMTD(String custno){
        return fieldToDouble("SELECT SUM(BELI_VALUE) AS VALUE FROM FKPL WHERE CUSTNO = '"+custno+"'", "VALUE");
    }

    /**
     * The INNER JOIN drops products with no FMASTER row, and rows come with the largest BELI
     * first.
     */
    public ArrayList<LineSoldObject> readTopLineSold(String cust) {
        ArrayList<LineSoldObject> models   = new ArrayList<>();
        models      = fieldToObjects("SELECT FKPL.PCODE, FKPL.BELI, FMASTER.PCODENAME FROM FKPL INNER JOIN FMASTER ON FMASTER.PCODE = FKPL.PCODE WHERE FKPL.CUSTNO = '"+cust+"' ORDER BY FKPL.BELI DESC", LineSoldObject.class);
        return models;
    }

    /**
     * Same query as readTopLineSold, cut to the first three rows by LIMIT 3.
     */
    public ArrayList<LineSoldObject> readTopLineSoldTop3(String cust){
        ArrayList<LineSoldObject> models   = new ArrayList<>();
        models      = fieldToObjects("SELECT FKPL.PCODE, FKPL.BELI, FMASTER.PCODENAME FROM FKPL INNER JOIN FMASTER ON FMASTER.PCODE = FKPL.PCODE WHERE FKPL.CUSTNO = '"+cust+"' ORDER BY FKPL.BELI DESC LIMIT 3", LineSoldObject.class);
        return models;
    }

    /**
     * Paged, optionally filtered line list for one customer. The keyword must not be null: an
     * empty string means no filter, while null makes contentEquals throw NullPointerException.
     */
    public ArrayList<LineSoldObject> readProfileLineSoldList(String cust, String keyword, int offset, int limit) {
        ArrayList<LineSoldObject> models            = new ArrayList<>();
        String query    = "SELECT FKPL.PCODE, FKPL.BELI, FMASTER.PCODENAME, FMASTER.FILE_NEW  FROM FKPL " +
                "INNER JOIN FMASTER " +
                "ON FMASTER.PCODE = FKPL.PCODE " +
                "WHERE FKPL.CUSTNO = '"+cust+"' ";
        if (!keyword.contentEquals("")){
            // sqlEscapeString quotes and escapes the pattern, so keyword sab becomes '%sab%' and
            // matches product codes or names containing sab.
            String pattern = DatabaseUtils.sqlEscapeString("%"+keyword+"%");
            query +=  "AND (" +
                    "FMASTER.PCODE LIKE "+pattern+" " +
                    "OR FMASTER.PCODENAME LIKE "+pattern+") ";
        }
        // SQLite reads LIMIT a, b as offset a then count b, so offset 20 and limit 10 return the
        // 21st to 30th rows in BELI order.
        query += "ORDER BY FKPL.BELI DESC LIMIT "+offset+", "+limit;
        models = fieldToObjectsWithKeyword(query, LineSoldObject.class);
        return models;
    }

    @Override
    public boolean insert(FKplModel object) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    @Override
    public ArrayList<FKplModel> readAll() {
        return null;
    }

    @Override
    public boolean update(FKplModel object) {
        return false;
    }
}
