package com.solbetra.eskamobile.Object;

import java.util.ArrayList;

/**
 * A Model's table whose columns are missing from ESKA.db, reported as JSON by
 * LostFieldInterfaceActivity: exists is false when none of the columns is there.
 */
public class LostFieldObject {
    private String table = "";
    private boolean exists = false;
    private ArrayList<String> field = new ArrayList<>();

    public void setTable(String table) {
        this.table = table;
    }

    public void setExists(boolean exists) {
        this.exists = exists;
    }

    public void setField(ArrayList<String> field) {
        this.field = field;
    }
}
