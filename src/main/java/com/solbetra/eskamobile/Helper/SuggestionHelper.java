/*
 * Estimates an order quantity by projecting past sales and purchases, net of starting stock, from
 * the days elapsed to a target date.
 */
package com.solbetra.eskamobile.Helper;

import me.pete.ocarinalibrary.helper.DateTimeHelper;

public class SuggestionHelper {

    public static double suggestionAPL(String partno, String klink,
                                          int totalBeliStart, int totalJualStart, double stockStart,
                                          String dateCurrent, String dateStart, String dateTarget) {
        double target = 0;

        // Calculation
        double suggestion = (totalJualStart + totalBeliStart) - stockStart;

        try {
            // Example: sales 30 and purchases 20 with start stock 10 give 40, which over 10
            // elapsed days is 4 a day. With 5 days to the target, the result is 4*5-10 = 10. Zero
            // elapsed days give an infinite or NaN result, which leaves 0, as does any exception.
            double dailyAverage = suggestion / DateTimeHelper.differenceInDay(dateStart, dateCurrent);
            double days = DateTimeHelper.differenceInDay(dateCurrent, dateTarget);
            double result = dailyAverage * days - stockStart;

            // Fix Order: keep zero when every factor is zero
            if (!Double.isNaN(result) && !Double.isInfinite(result)
                    && (dailyAverage != 0 || days != 0 || stockStart != 0)) {
                target = result;
            }
        } catch (Exception ex) {

        }

        return target;
    }
    
}
