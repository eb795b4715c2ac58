/*
 * Manages FAGENDA rows keyed by the integer SEQ. Inserts and full updates are generated from the
 * model, and STATUS can also be set on its own through updateFlagKirim. Single rows are read by
 * SEQ, by TIME_IN, or as the highest SEQ. Lists cover the whole table, the rows with STATUS 'A',
 * or one page of a TITLE search. The existence checks look for any row, a given SEQ, or rows with
 * no TIME_OUT.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;
import android.database.DatabaseUtils;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FAgendaModel;

import java.util.ArrayList;

public class FAgendaDAOImpl extends BaseDAOImpl implements BaseDAO<FAgendaModel> {
    public FAgendaDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<FAgendaModel> readAll(){
        ArrayList<FAgendaModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM FAGENDA";
        arrayList = fieldToObjects(sql, FAgendaModel.class);
        return arrayList;
    }

    public ArrayList<FAgendaModel> readNotSend(){
        ArrayList<FAgendaModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM FAGENDA WHERE STATUS = 'A'";
        arrayList = fieldToObjects(sql, FAgendaModel.class);
        return arrayList;
    }

    public ArrayList<FAgendaModel> readAgendaList(String date, int offset, int limit){
        ArrayList<FAgendaModel> arrayList = new ArrayList<>();
        String sql = "";
        // date must not be null, because contentEquals is called on it. An empty string selects
        // the unfiltered branch.
        if(!date.contentEquals("")){
            // sqlEscapeString quotes the pattern and doubles any single quote inside it. The
            // surrounding % signs let the text match anywhere in TITLE, so "05" finds any title
            // that contains 05. The newest SEQ comes first.
            sql = "SELECT * FROM FAGENDA WHERE TITLE LIKE "+DatabaseUtils.sqlEscapeString("%"+date+"%")+" ORDER BY SEQ DESC ";
        }
        else{
            // With no search text, every row is paged with no ORDER BY, in the order SQLite
            // returns them.
            sql = "SELECT * FROM FAGENDA ";
        }
        // Both branches end with a space, so LIMIT is appended cleanly. "LIMIT offset, limit"
        // skips offset rows and returns at most limit rows.
        sql += "LIMIT "+offset+", "+limit;
        arrayList = fieldToObjectsWithKeyword(sql, FAgendaModel.class);
        return arrayList;
    }


    public FAgendaModel read(){
        FAgendaModel sender = new FAgendaModel();
        // Sorting by SEQ descending and keeping one row returns the entry with the highest SEQ.
        String sql = "SELECT * FROM FAGENDA ORDER BY SEQ DESC LIMIT 1";
        sender = fieldToObject(sql, FAgendaModel.class);
        return sender;
    }

    public FAgendaModel read(int seq){
        FAgendaModel sender = new FAgendaModel();
        String sql = "SELECT * FROM FAGENDA WHERE SEQ = "+seq;
        sender = fieldToObject(sql, FAgendaModel.class);
        return sender;
    }

    public FAgendaModel read(String activity){
        FAgendaModel sender = new FAgendaModel();
        String sql = "SELECT * FROM FAGENDA WHERE TIME_IN = '"+activity+"'";
        sender = fieldToObject(sql, FAgendaModel.class);
        return sender;
    }

    @Override
    public boolean insert(FAgendaModel sender){
        String sql = createInsertQuery(sender, FAgendaModel.class);
        return runSQL(sql);
    }
    @Override
    public boolean update(FAgendaModel sender){
        String idFields[] = {"SEQ"};
        // The row is matched on SEQ, and the key value is taken from the model, so the model must
        // carry the SEQ of an existing row.
        String sql = createUpdateQuery(sender, FAgendaModel.class, idFields, new Object[]{sender.getSEQ()});
        return runSQL(sql);
    }

    public boolean updateFlagKirim(int seq, String status){
        String sql = "UPDATE FAGENDA SET STATUS = '"+status+"' WHERE SEQ = "+seq;
        return runSQL(sql);
    }


    public boolean delete(int seq){
        String sql = "DELETE FROM FAGENDA WHERE SEQ = "+seq;
        return runSQL(sql);
    }

    @Override
    public boolean delete(){
        return false;
    }
    public boolean exist(){
        String sql = "SELECT * FROM FAGENDA";
        return runSQLExist(sql);
    }

    public boolean exist(int seq){
        String sql = "SELECT * FROM FAGENDA WHERE SEQ = " + seq;
        return runSQLExist(sql);
    }

    public boolean existNotFinished(){
        // An entry counts as not finished whether TIME_OUT holds an empty string or NULL.
        String sql = "SELECT * FROM FAGENDA WHERE TIME_OUT = '' OR TIME_OUT IS NULL";
        return runSQLExist(sql);
    }

}
