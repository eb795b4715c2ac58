/*
 * Static bridges that cast an untyped argument to ParameterModel and call the matching typed
 * method on the given DAO.
 */
package com.solbetra.eskamobile.DAO;

import com.solbetra.eskamobile.Model.ParameterModel;

public final class ParameterDAO$_CC {
    public static boolean $default$insert(ParameterDAO _this, Object param) {
        return _this.insert((ParameterModel) param);
    }

    public static boolean $default$update(ParameterDAO _this, Object param) {
        return _this.update((ParameterModel) param);
    }
}
