/*
 * Shows a modal loading dialog whose title and message come from the activity's translations.
 */
package com.solbetra.eskamobile.Helper;

import android.app.ProgressDialog;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.R;

public class LoadingHelper
{
    /**
     * The argument is overwritten, so keep the returned dialog; users cannot cancel it, so code
     * must dismiss it.
     */
    public static ProgressDialog createProgressDialog(BaseActivity baseActivity, ProgressDialog progressDialog) {
        progressDialog = ProgressDialog.show(baseActivity, baseActivity.getTranslation(R.string.loading),
                baseActivity.getTranslation(R.string.please_wait));
        progressDialog.setCancelable(false);
        progressDialog.show();

        return progressDialog;
    }

}
