/*
 * Parameter access keyed by code: read one model, test existence, and typed insert and update.
 */
package com.solbetra.eskamobile.DAO;

import com.solbetra.eskamobile.Model.ParameterModel;

public interface ParameterDAO extends BaseDAO<ParameterModel> {
    ParameterModel read(String paramCode);
    boolean exists(String paramCode);
    boolean insert(ParameterModel model);
    boolean update(ParameterModel model);
}
