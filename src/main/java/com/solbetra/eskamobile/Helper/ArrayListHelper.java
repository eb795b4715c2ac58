/*
 * Joins list values into comma-separated text and removes duplicates from lists. Each join helper
 * puts ", " between items and has its own result for an empty list.
 */
package com.solbetra.eskamobile.Helper;

import java.util.ArrayList;

import me.pete.ocarinalibrary.helper.NumberHelper;

public final class ArrayListHelper {

    /**
     * Wraps each value in single quotes, so ["A", "B"] gives 'A', 'B'. An empty list gives '', a
     * pair of quote marks.
     */
    public static String breakDownToString(ArrayList<String> values) {
        String breakDown = "";

        for (int i = 0; i < values.size(); i++) {
            breakDown += "'" + values.get(i) + "'";

            if (i < (values.size() - 1)) {
                breakDown += ", ";
            }
        }

        if (breakDown.contentEquals("")) {
            breakDown = "''";
        }

        return breakDown;
    }

    /**
     * Leaves values unquoted, so [1, 2] gives 1, 2, yet an empty list still gives a pair of quote
     * marks.
     */
    public static String breakDownToInt(ArrayList<Integer> values) {
        String breakDown = "";

        for (int i = 0; i < values.size(); i++) {
            breakDown += String.valueOf(values.get(i));

            if (i < (values.size() - 1)) {
                breakDown += ", ";
            }
        }

        if (breakDown.contentEquals("")) {
            breakDown = "''";
        }

        return breakDown;
    }

    /**
     * Formats each value with NumberHelper.beautifulNumber. Unlike the other helpers, an empty
     * list stays an empty string.
     */
    public static String breakDownToNumber(ArrayList<Double> values) {
        String breakDown = "";

        for (int i = 0; i < values.size(); i++) {
            breakDown += NumberHelper.beautifulNumber(values.get(i));

            if (i < (values.size() - 1)) {
                breakDown += ", ";
            }
        }

        if (breakDown.contentEquals("")) {
            breakDown = "";
        }

        return breakDown;
    }

    /**
     * The integer form of breakDownToString: [1, 2] gives '1', '2', and an empty list gives a pair
     * of quote marks.
     */
    public static String breakDownToStringFromInt(ArrayList<Integer> values) {
        String breakDown = "";

        for (int i = 0; i < values.size(); i++) {
            breakDown += "'" + String.valueOf(values.get(i)) + "'";

            if (i < (values.size() - 1)) {
                breakDown += ", ";
            }
        }

        if (breakDown.contentEquals("")) {
            breakDown = "''";
        }

        return breakDown;
    }

    /**
     * Returns a new list holding the first occurrence of each element in the original order,
     * compared with equals. Because contains scans the new list each time, the cost grows with the
     * square of the size.
     */
    public static <T> ArrayList<T> removeDuplicates(ArrayList<T> list) {
        ArrayList<T> newList = new ArrayList<>();

        for (T element : list) {
            if (!newList.contains(element)) {
                newList.add(element);
            }
        }

        return newList;
    }

}
