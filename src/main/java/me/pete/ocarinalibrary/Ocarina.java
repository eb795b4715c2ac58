package me.pete.ocarinalibrary;

/**
 * Library-wide settings, shared by every helper. The app sets them once its configuration is
 * loaded.
 */
public final class Ocarina {
    // Digits after the decimal point that CurrencyHelper shows on an amount.
    public static int CENT_CURRENCY = 2;
    // Digits after the decimal point that DoubleHelper.bigValue writes and that a decimal
    // currency field keeps.
    public static int CENT_DIGIT = 4;

    public static void setCentCurrency(int centCurrency) {
        CENT_CURRENCY = centCurrency;
    }

    public static void setCentDigit(int centDigit) {
        CENT_DIGIT = centDigit;
    }
}
