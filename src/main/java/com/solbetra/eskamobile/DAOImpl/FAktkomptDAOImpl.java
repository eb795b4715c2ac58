/*
 * Reads and writes FAKTKOMPT rows, each identified by CUSNO, KOMPCODE, AKTIVITAS and PCODE,
 * through the query helpers inherited from BaseDAOImpl. Every query is built as a string. Each
 * caller-supplied text value passes through sqlText, and only the integer offset and size are
 * inlined bare. readNotSent and updateFlagSend both work on FLAG_KIRIM. The updateFoto methods
 * find their row from a CompetitorActivityListObject, such as one returned by
 * readCompetitorActivityList.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAktkomptModel;
import com.solbetra.eskamobile.Object.CompetitorActivityListObject;

import java.util.ArrayList;

public class FAktkomptDAOImpl extends BaseDAOImpl implements BaseDAO<FAktkomptModel> {

    public FAktkomptDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAktkomptModel> readAll() {
        ArrayList<FAktkomptModel> dataObjects = new ArrayList<>();
        String query = "SELECT * FROM FAKTKOMPT";
        dataObjects = fieldToObjects(query, FAktkomptModel.class);
        return dataObjects;
    }

    @Override
    public boolean insert(FAktkomptModel object) {
        String query = createInsertQuery(object, FAktkomptModel.class);
        return super.runSQL(query);
    }

    @Override
    public boolean delete() {
        String query = "DELETE FROM FAKTKOMPT";
        return super.runSQL(query);
    }

    @Override
    public boolean update(FAktkomptModel object) {
        // The column names and values pair up by position, so reorder both arrays together. DOCNO
        // is not part of this key, unlike in the updateFoto methods.
        String[] keys = {"CUSNO", "KOMPCODE", "AKTIVITAS", "PCODE"};
        Object[] args = {object.getCUSNO(), object.getKOMPCODE(), object.getAKTIVITAS(), object.getPCODE()};
        String query = createUpdateQuery(object, FAktkomptModel.class, keys, args);
        return super.runSQL(query);
    }

    public ArrayList<CompetitorActivityListObject> readCompetitorActivityList(String custno, int offset, int size){
        ArrayList<CompetitorActivityListObject> dataObjects = new ArrayList<>();
        // The LEFT JOINs keep every FAKTKOMPT row of the customer even when no FPRLIN, FMASTER or
        // FAKTIVITAS row matches; those joined columns are then NULL. Putting KOMPFLAG = '*' in
        // the ON clause rather than in WHERE keeps such rows instead of dropping them. FAKTIVITAS
        // must match on both KODEA and KODE. In SQLite, LIMIT a, b skips a rows and returns at
        // most b, so offset 20 and size 10 give the 21st to 30th rows. With no ORDER BY, the page
        // order is whatever SQLite yields.
        String query = "SELECT "+
                "FAKTKOMPT.KOMPCODE AS KOMPCODE, "+
                "FAKTKOMPT.DOCNO AS DOCNO, "+
                "FAKTKOMPT.CUSNO AS CUSNO, "+
                "FPRLIN.PRLINAME AS PRLINAME, "+
                "FAKTKOMPT.AKTIVITAS AS AKTIVITAS, "+
                "FAKTIVITAS.KET AS KET, "+
                "FAKTKOMPT.PCODE AS PCODE, "+
                "FMASTER.PCODENAME AS PCODENAME, "+
                "FMASTER.NETWEIGHT AS NETWEIGHT, "+
                "FAKTKOMPT.REMARK AS REMARK, "+
                "FAKTKOMPT.FREETEKS AS NOTE, "+
                "FAKTKOMPT.FOTO1 AS FOTO1, "+
                "FAKTKOMPT.FOTO2 AS FOTO2, "+
                "FAKTKOMPT.FOTO3 AS FOTO3, "+
                "FAKTKOMPT.PRICE AS PRICE "+
                "FROM FAKTKOMPT "+
                "LEFT JOIN FPRLIN ON "
                +"FPRLIN.PRLIN = FAKTKOMPT.KOMPCODE "
                +" AND FPRLIN.KOMPFLAG = '*' "+
                "LEFT JOIN FMASTER ON "
                +"FMASTER.PCODE = FAKTKOMPT.PCODE "+
                "LEFT JOIN FAKTIVITAS ON "
                +"FAKTIVITAS.KODEA = FAKTKOMPT.AKTIVITAS "
                +"AND FAKTIVITAS.KODE = FAKTKOMPT.KOMPCODE "+
                "WHERE FAKTKOMPT.CUSNO = "+sqlText(custno)+" "+
        "LIMIT "+offset+", "+size;
        dataObjects = fieldToObjects(query, CompetitorActivityListObject.class);
        return dataObjects;
    }

    public ArrayList<FAktkomptModel> readNotSent() {
        ArrayList<FAktkomptModel> dataObjects = new ArrayList<>();
        // A row whose FLAG_KIRIM is NULL is not returned, because NULL <> 'K' is not true in SQL.
        String query = "SELECT * FROM FAKTKOMPT "+
                "WHERE FLAG_KIRIM <> 'K'";
        dataObjects = fieldToObjects(query, FAktkomptModel.class);
        return dataObjects;
    }

    public String readDocno(String CusNo)
    {
        // GROUP BY CUSNO collapses the customer's rows into one, so a single DOCNO comes back even
        // if the rows hold different ones. SQLite takes it from one of the grouped rows.
        String query = "SELECT DOCNO FROM FAKTKOMPT WHERE CUSNO = " + sqlText(CusNo) +" GROUP BY CUSNO";
        return fieldToString(query,"DOCNO");
    }

    public boolean updateFlagSend(String currentFlag, String value) {
        // Rewrites every row holding currentFlag, in any customer. For example,
        // updateFlagSend("N", "K") marks all "N" rows as "K", after which readNotSent no longer
        // returns them. Rows with a NULL flag are never matched.
        String query = "UPDATE FAKTKOMPT SET FLAG_KIRIM = "+sqlText(value)+" " +
                "WHERE FLAG_KIRIM = "+sqlText(currentFlag);

        return runSQL(query);
    }

    /**
     * The row is matched on five columns including DOCNO, one more than update, delete and exist
     * use.
     */
    public boolean updateFoto1(String foto,CompetitorActivityListObject competitor){
        String query = "UPDATE FAKTKOMPT SET FOTO1 = "+sqlText(foto)+" " ;

        query += "WHERE DOCNO = "+sqlText(competitor.getDOCNO())+" ";
        query += "AND CUSNO = "+sqlText(competitor.getCUSNO())+" ";
        query += "AND KOMPCODE = "+sqlText(competitor.getKOMPCODE())+" ";
        query += "AND AKTIVITAS = "+sqlText(competitor.getAKTIVITAS())+" ";
        query += "AND PCODE = "+sqlText(competitor.getPCODE())+" ";

        return runSQL(query);
    }

    /**
     * Same five-column match as updateFoto1, writing FOTO2 instead.
     */
    public boolean updateFoto2(String foto,CompetitorActivityListObject competitor){
        String query = "UPDATE FAKTKOMPT SET FOTO2 = "+sqlText(foto)+" " ;

        query += "WHERE DOCNO = "+sqlText(competitor.getDOCNO())+" ";
        query += "AND CUSNO = "+sqlText(competitor.getCUSNO())+" ";
        query += "AND KOMPCODE = "+sqlText(competitor.getKOMPCODE())+" ";
        query += "AND AKTIVITAS = "+sqlText(competitor.getAKTIVITAS())+" ";
        query += "AND PCODE = "+sqlText(competitor.getPCODE())+" ";

        return runSQL(query);
    }

    /**
     * Same five-column match as updateFoto1, writing FOTO3 instead.
     */
    public boolean updateFoto3(String foto,CompetitorActivityListObject competitor){
        String query = "UPDATE FAKTKOMPT SET FOTO3 = "+sqlText(foto)+" " ;

        query += "WHERE DOCNO = "+sqlText(competitor.getDOCNO())+" ";
        query += "AND CUSNO = "+sqlText(competitor.getCUSNO())+" ";
        query += "AND KOMPCODE = "+sqlText(competitor.getKOMPCODE())+" ";
        query += "AND AKTIVITAS = "+sqlText(competitor.getAKTIVITAS())+" ";
        query += "AND PCODE = "+sqlText(competitor.getPCODE())+" ";

        return runSQL(query);
    }

    /**
     * DOCNO is not in the filter, so rows with this key are removed whatever their DOCNO.
     */
    public boolean delete(String cus, String komp, String activity, String pcode){
        String query = "DELETE FROM FAKTKOMPT ";
        query += "WHERE CUSNO = "+sqlText(cus)+" ";
        query += "AND KOMPCODE = "+sqlText(komp)+" ";
        query += "AND AKTIVITAS = "+sqlText(activity)+" ";
        query += "AND PCODE = "+sqlText(pcode);
        return super.runSQL(query);
    }

    public boolean exist(String cusno){
        // True when the customer has at least one row of any activity.
        String query = "SELECT * FROM FAKTKOMPT "+
                "WHERE CUSNO = " +sqlText(cusno);
        return runSQLExist(query);
    }

    public boolean exist(String cusno, String komptcode, String aktivitas, String pcode ){
        String query = "SELECT * FROM FAKTKOMPT "+
                "WHERE CUSNO = " +sqlText(cusno) +" "+
                "AND KOMPCODE = "+sqlText(komptcode)+" "+
                "AND AKTIVITAS = "+sqlText(aktivitas)+" "+
                "AND PCODE = "+sqlText(pcode);

        return runSQLExist(query);
    }

    /**
     * sqlEscapeString wraps the text in single quotes and doubles any quote inside it, so O'Neil
     * becomes 'O''Neil'. String.valueOf turns null into the text "null", so a null argument
     * compares against 'null' and never matches a NULL column.
     */
    private static String sqlText(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }
}
