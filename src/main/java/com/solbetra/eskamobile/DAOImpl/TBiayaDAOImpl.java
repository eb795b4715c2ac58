/*
 * Lists salesman cost entries by joining the TBIAYA code table with FBIAYA values, either whole or
 * one page at a time. Rows are mapped to SalesmanCostObject rather than TBiayaModel.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.TBiayaModel;
import com.solbetra.eskamobile.Object.SalesmanCostObject;

import java.util.ArrayList;

public class TBiayaDAOImpl extends BaseDAOImpl implements BaseDAO<TBiayaModel> {
    public TBiayaDAOImpl(Context context) {
        super(context);
    }

    @Override
    public ArrayList<TBiayaModel> readAll() {
        return null;
    }

    @Override
    public boolean insert(TBiayaModel model) {
        return false;
    }

    @Override
    public boolean update(TBiayaModel model) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public ArrayList<SalesmanCostObject> readCostList(){
        // The LEFT JOIN keeps every TBIAYA code, with NILAI NULL where FBIAYA has no row for it.
        String querySQL = "SELECT TBIAYA.KODE, TBIAYA.KET, FBIAYA.NILAI FROM TBIAYA LEFT JOIN FBIAYA ON FBIAYA.KODE = TBIAYA.KODE";

        return fieldToObjects(querySQL, SalesmanCostObject.class);
    }

    public ArrayList<SalesmanCostObject> readCostList(int index, int perPage){
        // SQLite's LIMIT a, b takes a as a row offset and b as the count, so index is a row
        // offset, not a page number. For example, index 20 and perPage 10 give rows 21 to 30.
        String querySQL = "SELECT TBIAYA.KODE, TBIAYA.KET, FBIAYA.NILAI FROM TBIAYA LEFT JOIN FBIAYA ON FBIAYA.KODE = TBIAYA.KODE LIMIT " + String.valueOf(index) + ", " + String.valueOf(perPage);

        return fieldToObjects(querySQL, SalesmanCostObject.class);
    }
}
