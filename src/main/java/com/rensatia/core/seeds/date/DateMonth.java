package com.rensatia.core.seeds.date;

/**
 * The set of Month by specific language.
 * <br/><br/>
 *
 * <fieldTitle>Example :</fieldTitle><br/>
 * <codeBlock>
 *     DateMonth.getMonthName(Month.OCTOBER.getValue(), DateLocale.INDONESIAN) // result => Oktober
 *     DateMonth.getMonthName(Month.JANUARY.getValue(), DateLocale.ENGLISH)
 * </codeBlock>
 *
 * @see DateLocale
 * @see AppendixEN
 * @see AppendixID
 */
public class DateMonth {

    /**
     * A null locale is not INDONESIAN, so it takes the AppendixEN branch. Each call creates a new
     * appendix object.
     */
    public static String getMonthName(int monthValue, DateLocale locale) {
        if (locale == DateLocale.INDONESIAN) {
            return new AppendixID().getMonthName(monthValue);
        } else {
            return new AppendixEN().getMonthName(monthValue);
        }
    }

}
