package com.rensatia.core.seeds.date;

import java.text.DateFormatSymbols;
import java.util.Locale;

/**
 * English month names.
 *
 * @see AppendixID
 */
class AppendixEN {

    /**
     * Maps 1 to 12 to January to December; like AppendixID, any other value gives December.
     */
    public String getMonthName(int monthValue) {
        String[] months = DateFormatSymbols.getInstance(Locale.ENGLISH).getMonths();
        return monthValue >= 1 && monthValue <= 12 ? months[monthValue - 1] : months[11];
    }
}
