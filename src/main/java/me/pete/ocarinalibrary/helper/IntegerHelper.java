package me.pete.ocarinalibrary.helper;

public final class IntegerHelper {

    /**
     * Unparseable, null or out-of-range input yields 0. Surrounding spaces are ignored.
     */
    public static int parseInt(String value) {
        try {
            return Integer.parseInt(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }
}
