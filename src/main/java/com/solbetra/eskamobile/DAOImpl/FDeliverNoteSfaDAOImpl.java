/*
 * Reads and writes the FDELIVER_NOTE_SFA table through query helpers inherited from BaseDAOImpl,
 * escaping each value before placing it in a quoted SQL literal. Notes are identified by customer
 * and NOSO. update matches on both keys, readByCustno and readByNoso each map one row for a single
 * key, and the paged readList overloads return one row per customer ordered by customer number.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.FDeliverNoteSfaModel;

import java.util.ArrayList;

public class FDeliverNoteSfaDAOImpl extends BaseDAOImpl implements BaseDAO<FDeliverNoteSfaModel> {
    public FDeliverNoteSfaDAOImpl(Context context) {
        super(context);
    }

    /**
     * Doubles single quotes so the value cannot close the literal. A null argument becomes the
     * text null.
     */
    private static String escape(Object value) {
        return String.valueOf(value).replace("'", "''");
    }

    @Override
    public ArrayList<FDeliverNoteSfaModel> readAll() {
        ArrayList<FDeliverNoteSfaModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER_NOTE_SFA";

        list = fieldToObjects(query, FDeliverNoteSfaModel.class);

        return list;
    }

    @Override
    public boolean insert(FDeliverNoteSfaModel object) {
        String query = createInsertQuery(object, FDeliverNoteSfaModel.class);

        return runSQL(query);
    }

    @Override
    public boolean update(FDeliverNoteSfaModel object) {
        // The key values come from the object being saved, so an update cannot move a note to
        // another customer or NOSO.
        Object[] value = new Object[]{
                object.getCUSTNO(),
                object.getNOSO()
        };

        String[] key = new String[]{
                "CUSTNO",
                "NOSO"
        };
        // Rows are matched on CUSTNO and NOSO, so only this note of the customer receives this
        // object's values.
        String query = createUpdateQuery(object, FDeliverNoteSfaModel.class, key, value);
        return runSQL(query);
    }


    public ArrayList<FDeliverNoteSfaModel> readList() {
        ArrayList<FDeliverNoteSfaModel> list = new ArrayList<>();

        String query = "SELECT * FROM FDELIVER_NOTE_SFA ";

        list = fieldToObjects(query, FDeliverNoteSfaModel.class);

        return list;
    }

    public ArrayList<FDeliverNoteSfaModel> readList(String CUSTNO, int start, int limit){
        ArrayList<FDeliverNoteSfaModel> list= new ArrayList<>();

        // Returns one row per customer, ordered by CUSTNO cast to an integer so that '10' comes
        // after '9'; text with no leading digits casts to 0. LIMIT start, limit is read as offset
        // then count.
        String query = "SELECT * FROM FDELIVER_NOTE_SFA " +
                "GROUP BY CUSTNO ORDER BY CAST(CUSTNO AS INTEGER) " +
                "LIMIT " + start + ", " + limit;
        list = fieldToObjects(query, FDeliverNoteSfaModel.class);

        return list;
    }

    public ArrayList<FDeliverNoteSfaModel> readList(String CUSTNO, String NOSO ,int start, int limit){
        ArrayList<FDeliverNoteSfaModel> list= new ArrayList<>();

        // Uses the same paging but restricted to one customer, so a page holds at most one row.
        String query = "SELECT * FROM FDELIVER_NOTE_SFA " +
                "WHERE CUSTNO = '"+escape(CUSTNO)+"'" +
                "GROUP BY CUSTNO ORDER BY CAST(CUSTNO AS INTEGER) " +
                "LIMIT " + start + ", " + limit;
        list = fieldToObjects(query, FDeliverNoteSfaModel.class);

        return list;
    }

    public int readTotalCount(){
        // The ORDER BY does not change how many rows the query returns. The query is not grouped,
        // so every note row is counted.
        String query = "SELECT * FROM FDELIVER_NOTE_SFA " +
                "ORDER BY CAST(CUSTNO AS INTEGER) ";

        return runSQLCount(query);
    }

    public FDeliverNoteSfaModel readByCustno(String CUSTNO){
        FDeliverNoteSfaModel object = new FDeliverNoteSfaModel();
        String query = "SELECT * FROM FDELIVER_NOTE_SFA WHERE CUSTNO = '"+escape(CUSTNO)+"'";
        object = fieldToObject(query, FDeliverNoteSfaModel.class);
        return object;
    }

    public FDeliverNoteSfaModel readByNoso(String NOSO){
        FDeliverNoteSfaModel object = new FDeliverNoteSfaModel();
        String query = "SELECT * FROM FDELIVER_NOTE_SFA WHERE NOSO = '"+escape(NOSO)+"'";
        object = fieldToObject(query, FDeliverNoteSfaModel.class);
        return object;
    }

    public ArrayList<FDeliverNoteSfaModel> readAll(String CUSTNO) {
        ArrayList<FDeliverNoteSfaModel> list = new ArrayList<>();
        String query = "SELECT * FROM FDELIVER_NOTE_SFA WHERE CUSTNO = '"+escape(CUSTNO)+"'";
        list = fieldToObjects(query, FDeliverNoteSfaModel.class);
        return list;
    }

    @Override
    public boolean delete() {
        return false;
    }
}
