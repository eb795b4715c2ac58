/*
 * Manages the FBIAYA table, where KODE together with TGL identifies a row. insert and update use
 * the generated queries of BaseDAOImpl, while reads and deletes build SQL by hand. The cost lists
 * join FBIAYA to TBIAYA for the KET text, and they ask MFormConfigDAOImpl whether SALESCOST_DATE
 * is visible before selecting TGL. Exceptions inside insert, update and the keyed deletes are
 * caught and reported as false.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Enum.MFormConfigEnum;
import com.solbetra.eskamobile.Model.FBiayaModel;
import com.solbetra.eskamobile.Object.SalesmanCostObject;

import java.util.ArrayList;

public class FBiayaDAOImpl extends BaseDAOImpl implements BaseDAO<FBiayaModel> {

    public FBiayaDAOImpl(Context ctx) {
        super(ctx);
    }

    private static String quote(Object value) {
        return DatabaseUtils.sqlEscapeString(String.valueOf(value));
    }

    @Override
    public ArrayList<FBiayaModel> readAll() {
        ArrayList<FBiayaModel> regions = new ArrayList<>();
        String sql = "SELECT * FROM FBIAYA";
        regions = fieldToObjects(sql, FBiayaModel.class);
        return regions;
    }

    @Override
    public boolean insert(FBiayaModel model) {
        // Any exception while building or running the statement is swallowed, so the caller only
        // sees false.
        try{
            String sql = createInsertQuery(model, FBiayaModel.class);
            return runSQL(sql);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public boolean update(FBiayaModel model) {
        try{
            // KODE and TGL pair with their values by position, and together they pick one row.
            String[] fieldFilter = {"KODE", "TGL"};
            Object[] valueFilter = {model.getKODE(), model.getTGL()};
            String sql = createUpdateQuery(model, FBiayaModel.class, fieldFilter, valueFilter);
            return runSQL(sql);
        }catch (Exception e){
            return false;
        }
    }

    @Override
    public boolean delete() {
        // Removes every row of FBIAYA, with no filter.
        String sql = "DELETE FROM FBIAYA";
        return runSQL(sql);
    }

    public ArrayList<SalesmanCostObject> readCostList(){
        ArrayList<SalesmanCostObject> items = new ArrayList<>();
        String sql = "";
        // A fresh config DAO is built on each call from the inherited context.
        MFormConfigDAOImpl config = new MFormConfigDAOImpl(context);

        if (config.isVisible(MFormConfigEnum.SALESCOST_DATE)){
            sql = "SELECT TBIAYA.KODE, TBIAYA.KET, FBIAYA.TGL, ";
        } else{
            sql = "SELECT TBIAYA.KODE, TBIAYA.KET, ";
        }
        // Both branches above end with a trailing comma, so this shared tail completes the column
        // list. The INNER JOIN drops FBIAYA rows whose KODE has no TBIAYA entry.
        sql += "FBIAYA.NILAI " +
                "FROM FBIAYA " +
                "INNER JOIN TBIAYA ON TBIAYA.KODE = FBIAYA.KODE";
        items = fieldToObjects(sql, SalesmanCostObject.class);
        return items;
    }

    public ArrayList<SalesmanCostObject> readCostList(int offset, int limit){
        ArrayList<SalesmanCostObject> items = new ArrayList<>();
        String sql = "";
        MFormConfigDAOImpl config = new MFormConfigDAOImpl(context);

        if (config.isVisible(MFormConfigEnum.SALESCOST_DATE)){
            // Unlike the unpaged list, TGL is renamed DATE here and NOTE is added. LIMIT offset,
            // limit skips offset rows and returns at most limit, so 10, 10 gives rows 11 to 20.
            sql = "SELECT TBIAYA.KODE, TBIAYA.KET, FBIAYA.TGL AS DATE, ";
        } else{
            sql = "SELECT TBIAYA.KODE, TBIAYA.KET, ";
        }
        sql += "FBIAYA.NILAI, FBIAYA.NOTE " +
                "FROM FBIAYA " +
                "INNER JOIN TBIAYA ON TBIAYA.KODE = FBIAYA.KODE " +
                "LIMIT "+offset+", "+limit;
        items = fieldToObjects(sql, SalesmanCostObject.class);
        return items;
    }

    public FBiayaModel read(String kode, String tgl) {
        FBiayaModel items = new FBiayaModel();
        String sql =
                "SELECT * FROM FBIAYA WHERE KODE = "+quote(kode)+" AND TGL = "+quote(tgl);
        items = fieldToObject(sql, FBiayaModel.class);
        return items;
    }
    public FBiayaModel read(String kode) {
        FBiayaModel items = new FBiayaModel();
        // Only KODE is filtered, so several dated rows can match, and which one is mapped is left
        // to fieldToObject.
        String sql =
                "SELECT * FROM FBIAYA WHERE KODE = "+quote(kode)+" ";
        items = fieldToObject(sql, FBiayaModel.class);
        return items;
    }

    public double readSummaryNilai(){
        // SUM over an empty table yields NULL rather than 0; turning that into a double is left to
        // fieldToDouble.
        String sql = "SELECT SUM(NILAI) AS NILAI FROM FBIAYA";
        return fieldToDouble(sql, "NILAI");
    }

    public boolean isExist(String kode) {
        String sql = "SELECT KODE FROM FBIAYA WHERE KODE = "+quote(kode);
        return runSQLExist(sql);
    }
    public boolean isExist(String kode, String tgl) {
        String sql = "SELECT KODE FROM FBIAYA WHERE KODE = "+quote(kode)+" AND TGL = "+quote(tgl);
        return runSQLExist(sql);
    }

    public boolean delete(String kode){
        try{
            // Deletes this code on every date; the overload below narrows the delete to one TGL.
            String sql = "DELETE FROM FBIAYA WHERE KODE = "+quote(kode);
            return runSQL(sql);
        }catch(Exception e){
            return false;
        }
    }

    public boolean delete(String kode, String tgl){
        try{
            String sql = "DELETE FROM FBIAYA WHERE KODE = "+quote(kode)+" AND TGL = "+quote(tgl);
            return runSQL(sql);
        }catch(Exception e){
            return false;
        }
    }
}
