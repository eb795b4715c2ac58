/*
 * Has only a constructor that hands the context to BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

public class AlertParamDAOImpl extends BaseDAOImpl {

    public AlertParamDAOImpl(Context context) {
        super(context);
    }
}
