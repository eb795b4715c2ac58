/*
 * Schema lookups: list table names, list a table's fields, and test whether a field exists.
 */
package com.solbetra.eskamobile.DAO;

import java.util.ArrayList;

public interface DatabaseServiceDAO {
    ArrayList<String> readAllTable();
    ArrayList<String> readAllField(String table);
    boolean isExistField(String table, String field);
}
