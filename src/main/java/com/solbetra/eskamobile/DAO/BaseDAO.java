/*
 * Generic data access contract: insert or update a model, delete, and read all rows.
 */
package com.solbetra.eskamobile.DAO;

import java.util.ArrayList;

public interface BaseDAO<T> {
    boolean insert(T model);
    boolean delete();
    boolean update(T model);
    ArrayList<T> readAll();
}
