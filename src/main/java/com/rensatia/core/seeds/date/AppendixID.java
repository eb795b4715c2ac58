/*
 * Turns a month number into its Indonesian month name by testing the value against 1 to 11 in
 * turn. 12, and any value not matched such as 0 or 13, gives "Desember".
 */
package com.rensatia.core.seeds.date;

/**
 * The set of appendix language bundles.
 * <br/><br/>
 *
 * <fieldTitle>Example :</fieldTitle><br/>
 * <codeBlock>
 *     new AppendixID().getMonthName(Month.OCTOBER.getValue()) // result => Oktober
 * </codeBlock>
 *
 * @see AppendixEN
 */
class AppendixID {

    /**
     * Expects the 1-based numbering of java.time Month.getValue, as in the class example: 10 gives
     * Oktober.
     */
    public String getMonthName(int monthValue) {
        String month;
        if (monthValue == 1) {
            month ="Januari";
        } else if (monthValue == 2) {
            month = "Februari";
        } else if (monthValue == 3) {
            month = "Maret";
        } else if (monthValue == 2) {
            month = "Maret";
        } else if (monthValue == 4) {
            month = "April";
        } else if (monthValue == 5) {
            month = "Mei";
        } else if (monthValue == 6) {
            month = "Juni";
        } else if (monthValue == 7) {
            month = "Juli";
        } else if (monthValue == 8) {
            month = "Agustus";
        } else if (monthValue == 9) {
            month = "September";
        } else if (monthValue == 10) {
            month = "Oktober";
        } else if (monthValue == 11) {
            month = "November";
        }  else {
            month = "Desember";
        }
        return month;
    }

}
