package com.solbetra.eskamobile.Object;

import java.util.ArrayList;

/**
 * One table of the open database with its column names, cached on App by
 * DatabaseHelper.inspection for BaseDAOImpl.isExistTable / isExistField.
 */
public class DatabaseStructureObject {
    private String table = "";
    private ArrayList<String> field = new ArrayList<>();

    public String getTable() {
        return table;
    }

    public void setTable(String table) {
        this.table = table;
    }

    public ArrayList<String> getField() {
        return field;
    }

    public void setField(ArrayList<String> field) {
        this.field = field;
    }
}
