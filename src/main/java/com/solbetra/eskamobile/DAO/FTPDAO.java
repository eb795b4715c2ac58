/*
 * Extends BaseDAO with a no-argument read returning one FTPModel.
 */
package com.solbetra.eskamobile.DAO;

import com.solbetra.eskamobile.Model.FTPModel;

public interface FTPDAO extends BaseDAO<FTPModel> {
    FTPModel read();
}
