/*
 * Has only a constructor that hands the context to BaseDAOImpl.
 */
package com.solbetra.eskamobile.DAOImpl;

import android.content.Context;

public class AlertLvlDAOImpl extends BaseDAOImpl {

    public AlertLvlDAOImpl(Context context) {
        super(context);
    }
}
