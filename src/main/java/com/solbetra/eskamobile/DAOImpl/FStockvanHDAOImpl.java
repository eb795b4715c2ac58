/*
 * Local SQLite access for FSTOCKVAN_H header rows, each identified by the TGL_STOCK and DOCNO
 * pair. Reads map rows to FStockvanHModel through the base class's fieldToObjects and
 * fieldToObject. Writes and existence checks go through runSQL and runSQLExist. Every
 * caller-supplied value is quoted by sqlValue before it is concatenated into the SQL. Most of the
 * class moves a header through single-letter STATUS codes: each update method sets one letter and
 * the read and exist methods select by sets of letters, so the status one method writes decides
 * which later queries see the row.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FStockvanHModel;

import java.util.ArrayList;

public class FStockvanHDAOImpl extends BaseDAOImpl implements BaseDAO<FStockvanHModel> {

    public FStockvanHDAOImpl(Context context)
    {
        super(context);
    }

    @Override
    public boolean insert(FStockvanHModel model)
    {
        return this.runSQL(this.createInsertQuery(model, FStockvanHModel.class));
    }

    @Override
    public boolean update(FStockvanHModel model)
    {
        // The arrays are parallel: each column name pairs with the model value at the same index,
        // here the same TGL_STOCK and DOCNO pair that keys the status updates below.
        String[] columns = new String[]{"TGL_STOCK", "DOCNO"};
        Object[] values = new Object[]{model.getTGL_STOCK(), model.getDOCNO()};

        return this.runSQL(this.createUpdateQuery(model, FStockvanHModel.class, columns, values));
    }

    public ArrayList<FStockvanHModel> readAll()
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H", FStockvanHModel.class);

        return objects;
    }

    public ArrayList<FStockvanHModel> readAll(int from, int limit)
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        // SQLite reads "LIMIT a, b" as offset a and count b, so from=20, limit=10 yields the 21st
        // to 30th rows; with no ORDER BY the page order is whatever SQLite returns.
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H LIMIT " + from + ", " + limit, FStockvanHModel.class);

        return objects;
    }

    public ArrayList<FStockvanHModel> readSendAll()
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        // Picks the rows last set by updateSend ('R') or updateSending ('P').
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('R', 'P')", FStockvanHModel.class);

        return objects;
    }

    public ArrayList<FStockvanHModel> readStockedAll()
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        // Picks rows set by updateSubmit ('S') or updateSendVerify ('G'); readStockedAllUnloading
        // uses the same set sorted by DOCNO.
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('S', 'G')", FStockvanHModel.class);

        return objects;
    }

    public ArrayList<FStockvanHModel> readSendGR()
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        // Takes the 'S' rows plus those marked 'I' by updateSendingGR.
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('S', 'I')", FStockvanHModel.class);

        return objects;
    }

    public ArrayList<FStockvanHModel> readStockedAllUnloading()
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('S', 'G') ORDER BY DOCNO ASC ", FStockvanHModel.class);

        return objects;
    }

    public ArrayList<FStockvanHModel> readCheckServerList() {

        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H WHERE STATUS = 'C'", FStockvanHModel.class);

        return objects;
    }

    public FStockvanHModel read(String docno)
    {
        FStockvanHModel object = new FStockvanHModel();
        // This overload matches DOCNO alone and ignores TGL_STOCK; use read(docno, tglStock) when
        // the same DOCNO can appear under more than one TGL_STOCK.
        object = this.fieldToObject("SELECT * FROM FSTOCKVAN_H WHERE DOCNO = "+ sqlValue(docno) +" ", FStockvanHModel.class);

        return object;
    }

    public FStockvanHModel readLoading(String tglStock)
    {
        FStockvanHModel object = new FStockvanHModel();
        // Returns a header for the given TGL_STOCK only while its status is 'S' or 'G'.
        object = this.fieldToObject("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('S', 'G') AND TGL_STOCK ="+ sqlValue(tglStock) +" ", FStockvanHModel.class);

        return object;
    }

    public FStockvanHModel read(String docno, String tglStock)
    {
        FStockvanHModel object = new FStockvanHModel();
        object = this.fieldToObject("SELECT * FROM FSTOCKVAN_H WHERE DOCNO = "+ sqlValue(docno) +" AND TGL_STOCK ="+ sqlValue(tglStock) +" ", FStockvanHModel.class);

        return object;
    }

    public ArrayList<FStockvanHModel> readStockvanByDate(String tglStock)
    {
        ArrayList<FStockvanHModel> objects = new ArrayList<>();
        // The argument is matched against TGL_KIRIM, not TGL_STOCK.
        objects = this.fieldToObjects("SELECT * FROM FSTOCKVAN_H WHERE TGL_KIRIM = "+ sqlValue(tglStock), FStockvanHModel.class);

        return objects;
    }

    public boolean updateSend(String tglStock, String docno)
    {
        // Each status update touches only the row with this exact TGL_STOCK and DOCNO pair; if no
        // row matches, the UPDATE changes nothing.
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'R' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno) +" ");
    }

    public boolean updateSended(String tglStock, String docno)
    {
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'K' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean updateSending(String tglStock, String docno)
    {
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'P' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean updateSendingGR(String tglStock, String docno)
    {
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'I' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean updateSendVerify(String tglStock, String docno)
    {
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'G' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean updateSubmit(String tglStock, String docno)
    {
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'S' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean updateVerify(String tglStock, String docno)
    {
        return this.runSQL("UPDATE FSTOCKVAN_H SET STATUS = 'V' WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean updateFlagFrom(String tglStock, String docno, String flagFrom)
    {
        // A null flagFrom is written as the text 'null', not SQL NULL, because sqlValue goes
        // through String.valueOf.
        return this.runSQL("UPDATE FSTOCKVAN_H SET FLAG_FROM = "+ sqlValue(flagFrom) +" WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno) +" ");
    }

    public boolean delete()
    {
        // Clears the whole table with no condition.
        return this.runSQL("DELETE FROM FSTOCKVAN_H");
    }

    public boolean delete(String tglStock, String docno)
    {
        return this.runSQL("DELETE FROM FSTOCKVAN_H WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean exist(String tglStock)
    {
        // True when any header exists for the TGL_STOCK, whatever its status.
        return this.runSQLExist("SELECT * FROM FSTOCKVAN_H WHERE TGL_STOCK = "+ sqlValue(tglStock));
    }

    public boolean exist(String tglStock, String docno)
    {
        return this.runSQLExist("SELECT * FROM FSTOCKVAN_H WHERE TGL_STOCK = "+ sqlValue(tglStock) +" AND DOCNO = "+ sqlValue(docno));
    }

    public boolean existSending()
    {
        // 'P' and 'I' are the two states set by updateSending and updateSendingGR.
        return this.runSQLExist("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('P', 'I')");
    }

    public boolean existApproved(String tglStock)
    {
        // existApprovedVerify widens this check to 'S' or 'G'.
        return this.runSQLExist("SELECT * FROM FSTOCKVAN_H WHERE STATUS = 'S' AND TGL_STOCK = "+ sqlValue(tglStock));
    }

    public boolean existApprovedVerify(String tglStock)
    {
        return this.runSQLExist("SELECT * FROM FSTOCKVAN_H WHERE STATUS IN ('S', 'G') AND TGL_STOCK = "+ sqlValue(tglStock));
    }

    private static String sqlValue(Object value)
    {
        // sqlEscapeString wraps the text in single quotes and doubles any inner quote, so O'Brien
        // becomes 'O''Brien'; non-strings pass through String.valueOf first.
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
