/*
 * Thin DialogBase subclass that exposes setType publicly as setDialogType, returning this so calls
 * can be chained.
 */
package com.solbetra.eskamobile.Dialog;

import android.content.Context;

public class MaterialDialog extends DialogBase {

    public MaterialDialog(Context context) {
        super(context);
    }

    public MaterialDialog setDialogType(int type) {
        super.setType(type);
        return this;
    }
}
