/*
 * Registry access keyed by regId: single read, existence check and keyed delete.
 */
package com.solbetra.eskamobile.DAO;

import com.solbetra.eskamobile.Model.RegistryModel;

public interface RegistryDAO extends BaseDAO<RegistryModel> {
    RegistryModel read(String regId);
    boolean exists(String regId);
    boolean delete(String regId);
}
