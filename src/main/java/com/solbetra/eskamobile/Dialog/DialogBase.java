/*
 * Dialog subclass whose setType hides the title bar, picks one of two layouts by type and
 * stretches the window to full width with height wrapping its content.
 */
package com.solbetra.eskamobile.Dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.ViewGroup;
import android.view.Window;

import com.solbetra.eskamobile.R;

/**
 * Base Dialog
 */
public class DialogBase extends Dialog {

    /**
     * @type = Type of Dialog
     * 0 = dialog_base layout
     * otherwise = dialog_base2 layout
     */
    protected int type = 0;

    public DialogBase(Context context) {
        super(context);
    }

    /**
     * requestWindowFeature must run before setContentView, because Android rejects window features
     * once content is set, so call this once, before any other content is added.
     */
    protected void setType(int type) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        if (type == 0) {
            setContentView(R.layout.dialog_base);
        } else {
            setContentView(R.layout.dialog_base2);
        }
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
}
