/*
 * Adds filtered reads of DoiObject rows. Plain and sale-out reads each take a where condition,
 * optionally paged by limit and offset.
 */
package com.solbetra.eskamobile.DAO;

import com.solbetra.eskamobile.Object.DoiObject;

import java.util.ArrayList;

public interface DoiDAO extends BaseDAO<DoiObject> {

    ArrayList<DoiObject> readAll(String where);
    ArrayList<DoiObject> readAll(String where, int limit, int offset);

    ArrayList<DoiObject> readAllSaleout(String where);
    ArrayList<DoiObject> readAllSaleout(String where, int limit, int offset);
}
