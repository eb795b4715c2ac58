package me.pete.ocarinalibrary.helper;

public final class StringHelper {

    /**
     * Whether the text holds no letter: "1,250.50" is a number, "12a" is not.
     */
    public static boolean isNumber(String text) {
        for (int i = 0; i < text.length(); i++) {
            if (Character.isLetter(text.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Keeps digits and dots: "RUTE-007" gives "007".
     */
    public static String removeAlphabethics(String text) {
        return text.replaceAll("[^\\d.]", "");
    }

    /**
     * Keeps Latin letters only: "RUTE-007" gives "RUTE".
     */
    public static String removeNumerics(String text) {
        return text.replaceAll("[^A-Za-z]", "");
    }

    /**
     * Each line break becomes a space.
     */
    public static String removeNewline(String text) {
        return text.replace("\r\n", " ").replace("\n", " ").replace("\r", " ");
    }

    /**
     * Keeps letters, digits and spaces: "PO#12/3" gives "PO123".
     */
    public static String removeSymbols(String text) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < text.length(); i++) {
            char item = text.charAt(i);
            if (Character.isLetterOrDigit(item) || Character.isSpaceChar(item)) {
                result.append(item);
            }
        }
        return result.toString();
    }

    /**
     * A missing value, or the text "null" a server or database wrote for one, becomes "".
     */
    public static String removeNull(String text) {
        if (text == null || text.trim().equalsIgnoreCase("null")) {
            return "";
        }
        return text;
    }

    /**
     * Pads the text with spaces on the right to the given width, for aligned columns.
     */
    public static String extensionWithSpace(String text, int width) {
        StringBuilder result = new StringBuilder(text);
        while (result.length() < width) {
            result.append(' ');
        }
        return result.toString();
    }
}
