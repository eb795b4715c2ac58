/*
 * Reads rows of the BPEXT_H table into BpextHModel objects through the query helpers inherited
 * from BaseDAOImpl: readAll maps the whole table, and read(long) fetches the row whose BPH_ID
 * matches the given id.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

import com.solbetra.eskamobile.DAO.BaseDAO;
import com.solbetra.eskamobile.Model.BpextHModel;

import java.util.ArrayList;

public class BpextHDAOImpl extends BaseDAOImpl implements BaseDAO<BpextHModel> {

    public BpextHDAOImpl(Context context) {
        super(context);
    }

    @Override
    public boolean insert(BpextHModel sender) {
        return false;
    }

    @Override
    public ArrayList<BpextHModel> readAll() {
        ArrayList<BpextHModel> arrayList = new ArrayList<>();
        String sql = "SELECT * FROM BPEXT_H";
        arrayList = fieldToObjects(sql, BpextHModel.class);
        return arrayList;
    }

    @Override
    public boolean update(BpextHModel sender) {
        return false;
    }

    @Override
    public boolean delete() {
        return false;
    }

    public BpextHModel read(long id_bph){
        BpextHModel sender = new BpextHModel();
        // The numeric id is placed inside quotes, so SQLite compares BPH_ID with a text literal
        // such as '15'.
        String sql = "SELECT * FROM BPEXT_H WHERE BPH_ID = '"+id_bph+"'";
        // The empty model built above is discarded and replaced by whatever fieldToObject returns
        // for this query.
        sender = fieldToObject(sql, BpextHModel.class);
        return sender;
    }
}
