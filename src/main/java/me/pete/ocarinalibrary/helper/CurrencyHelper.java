package me.pete.ocarinalibrary.helper;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

import me.pete.ocarinalibrary.Ocarina;
import me.pete.ocarinalibrary.enumerator.CurrencyEnum;

/**
 * Amounts are shown with "," between thousands and "." before the cents, as the currency
 * fields type them: 1234567.5 gives "1,234,567.50" with Ocarina.CENT_CURRENCY at 2. A negative
 * amount stands in parentheses, -1250 giving "(1,250.00)", as the payment checkout reads it back.
 * The currency symbol is left to the caller.
 */
public final class CurrencyHelper {

    public static String doubleToCurrency(double value) {
        return format(value, Ocarina.CENT_CURRENCY);
    }

    /**
     * A whole amount loses its cents: 75.0 gives "75" and 1500000 gives "1,500,000", while 75.5
     * gives "75.50".
     */
    public static String doubleToCurrencyRemoveDecimalIfInteger(double value) {
        if (value == Math.rint(value)) {
            return format(value, 0);
        }
        return format(value, Ocarina.CENT_CURRENCY);
    }

    /**
     * Reads back what doubleToCurrency wrote: grouping commas, spaces and any symbol are dropped,
     * so "Rp 1,234,567.50" gives 1234567.5 and "(1,250.00)" gives -1250. Text without digits gives 0.
     */
    public static double currencyToDouble(String currency) {
        if (currency == null) {
            return 0;
        }
        double value = DoubleHelper.parseDouble(currency.replaceAll("[^\\d.\\-]", ""));
        return currency.contains("(") ? -value : value;
    }

    /**
     * The amount in words followed by the currency name, rounded to the shown cents first:
     * 1250000 in Indonesian gives "Satu Juta Dua Ratus Lima Puluh Ribu Rupiah".
     */
    public static String spellCurrency(double value, NumberHelper.NumberLocale locale, CurrencyEnum currencyEnum) {
        String text = NumberHelper.spellNumber(DoubleHelper.round(value, Ocarina.CENT_CURRENCY), locale);
        if (currencyEnum == CurrencyEnum.RUPIAH) {
            text = (text + " Rupiah").trim();
        }
        return text;
    }

    private static String format(double value, int digits) {
        StringBuilder pattern = new StringBuilder("#,##0");
        if (digits > 0) {
            pattern.append(".");
            for (int i = 0; i < digits; i++) {
                pattern.append("0");
            }
        }
        DecimalFormat decimalFormat = new DecimalFormat(pattern + ";(" + pattern + ")", DecimalFormatSymbols.getInstance(Locale.US));
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        return decimalFormat.format(value);
    }
}
