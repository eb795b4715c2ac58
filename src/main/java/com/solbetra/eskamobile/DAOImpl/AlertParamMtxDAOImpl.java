/*
 * Has only a constructor that hands the context to BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

public class AlertParamMtxDAOImpl extends BaseDAOImpl {

    public AlertParamMtxDAOImpl(Context context) {
        super(context);
    }
}
