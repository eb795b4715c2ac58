package me.pete.ocarinalibrary.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.pete.ocarinalibrary.Ocarina;

public final class DoubleHelper {

    /**
     * Plain text of a number with Ocarina.CENT_DIGIT decimals, no grouping and a dot as the
     * separator whatever the device locale: 1234.5 gives "1234.5000" and 1.0E10 gives
     * "10000000000.0000".
     */
    public static String bigValue(double value) {
        return bigValue(value, Ocarina.CENT_DIGIT);
    }

    /**
     * Same as bigValue(double) with the given number of decimals, rounded half up; 0 gives no
     * decimal point.
     */
    public static String bigValue(double value, int digits) {
        StringBuilder pattern = new StringBuilder("#0");
        if (digits > 0) {
            pattern.append(".");
            for (int i = 0; i < digits; i++) {
                pattern.append("0");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern.toString(), DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }

    /**
     * Unparseable or null input yields 0, which cannot be told apart from "0".
     */
    public static double parseDouble(String value) {
        try {
            return Double.parseDouble(value.trim());
        } catch (Exception e) {
            return 0;
        }
    }

    /**
     * Rounds half up at the given number of decimals: round(2.345, 2) gives 2.35.
     */
    public static double round(double value, int digits) {
        if (Double.isNaN(value) || Double.isInfinite(value)) {
            return value;
        }
        return new BigDecimal(Double.toString(value)).setScale(digits, RoundingMode.HALF_UP).doubleValue();
    }
}
