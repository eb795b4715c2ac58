package com.solbetra.eskamobile.Object;

/**
 * One column of a row being written by BaseDAOImpl: the column name, its value already in SQL
 * literal form, and whether the column is auto-incremented (and so left out of an INSERT).
 */
public class FieldObject {
    private String field = "";
    private String value = "";
    private boolean autoIncrement = false;

    public String getField() {
        return field;
    }

    public void setField(String field) {
        this.field = field;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isAutoIncrement() {
        return autoIncrement;
    }

    public void setAutoIncrement(boolean autoIncrement) {
        this.autoIncrement = autoIncrement;
    }
}
