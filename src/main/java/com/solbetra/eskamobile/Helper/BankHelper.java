/*
 * Chooses a bank logo by case-insensitive substring matches on the bank name, checked in a fixed
 * order, and falls back to a no-image placeholder.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.solbetra.eskamobile.R;

public class BankHelper {

    /**
     * The first match wins: a name containing both "MANDIRI" and "BNI" gets the Mandiri logo.
     * Matching is by substring, so any name containing "BCA" counts. bankname must be non-null.
     */
    public static Drawable getIcon(Context context, String bankname) {
        Drawable drawable = null;
        if (bankname.toUpperCase().contains("BCA") || bankname.toUpperCase().contains("BANK CENTRAL ASIA")) {
            drawable = context.getDrawable(R.drawable.logo_bank_bca);
        } else if (bankname.toUpperCase().contains("MANDIRI")) {
            drawable = context.getDrawable(R.drawable.logo_bank_mandiri);
        } else if (bankname.toUpperCase().contains("NISP") || bankname.toUpperCase().contains("OCBC")) {
            drawable = context.getDrawable(R.drawable.logo_bank_ocbcnisp);
        } else if (bankname.toUpperCase().contains("BNI") || bankname.toUpperCase().contains("BANK NEGARA INDONESIA")) {
            drawable = context.getDrawable(R.drawable.logo_bank_bni);
        } else {
            drawable = context.getDrawable(R.drawable.img_no_image_available);
        }

        return drawable;
    }

}
