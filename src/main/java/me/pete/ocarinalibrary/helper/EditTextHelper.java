/*
 * Builds TextWatchers that rewrite an EditText into grouped currency text as the user types. Each
 * watcher keeps the last text it wrote, and on a change it detaches itself, formats through
 * CurrencyHelper and DoubleHelper, writes the result back, puts the caret at the end and attaches
 * itself again. The public methods choose between a whole-amount watcher and a decimal watcher
 * with an optional cap and listener.
 */
package me.pete.ocarinalibrary.helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import me.pete.ocarinalibrary.Ocarina;
import me.pete.ocarinalibrary.listener.OnTextWatcherListener;

/**
 * The EditText side of TextInputEditTextHelper's currency watchers: the field is rewritten as the
 * user types, with "," between thousands, so CurrencyHelper.currencyToDouble reads it back.
 */
public final class EditTextHelper {

    /**
     * Whole amounts only: every digit typed counts, so "1,234" plus "5" shows "12,345".
     */
    public static TextWatcher textWatcherOnCurrency(final EditText editText) {
        // Each call returns a new watcher with its own current, so one watcher serves one field.
        return new TextWatcher() {
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Text equal to the last rewrite is skipped, so the watcher's own output is not
                // formatted again.
                if (!sequence.toString().equals(current)) {
                    editText.removeTextChangedListener(this);

                    // Dots are stripped along with commas, so a typed "." is read as nothing and
                    // only digits remain.
                    String formatted = CurrencyHelper.doubleToCurrencyRemoveDecimalIfInteger(
                            DoubleHelper.parseDouble(sequence.toString().replaceAll("[$,.]", "")));

                    current = formatted;
                    editText.setText(formatted);
                    // setText moves the caret to the start, so it is put back at the end, where
                    // typing goes on.
                    editText.setSelection(editText.length());
                    editText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }

    public static TextWatcher textWatcherOnCurrencyDecimal(EditText editText) {
        // Without a cap or listener the decimal watcher only formats.
        return decimalWatcher(editText, null, null);
    }

    public static TextWatcher textWatcherOnCurrencyDecimal(EditText editText, OnTextWatcherListener onTextWatcherListener) {
        return decimalWatcher(editText, null, onTextWatcherListener);
    }

    /**
     * @param maxValue an amount above this is replaced by this
     */
    public static TextWatcher textWatcherOnCurrencyDecimal(EditText editText, double maxValue, OnTextWatcherListener onTextWatcherListener) {
        return decimalWatcher(editText, maxValue, onTextWatcherListener);
    }

    /**
     * Groups the whole part and keeps the dot with at most Ocarina.CENT_DIGIT digits after it, so
     * "1234567.891234" shows "1,234,567.8912" and a trailing "." stays for the cents to follow.
     * The listener, when given, hears onTextChanged only after a rewrite.
     */
    private static TextWatcher decimalWatcher(final EditText editText, final Double maxValue, final OnTextWatcherListener onTextWatcherListener) {
        return new TextWatcher() {
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                if (onTextWatcherListener != null) {
                    onTextWatcherListener.beforeTextChanged();
                }
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Only this branch calls the listener's onTextChanged, so the listener hears
                // nothing when the text is unchanged.
                if (!sequence.toString().equals(current)) {
                    editText.removeTextChangedListener(this);

                    String noFormat = sequence.toString().replaceAll("[$,]", "");
                    int dot = noFormat.indexOf('.');
                    String whole = dot < 0 ? noFormat : noFormat.substring(0, dot);
                    String dec = "";
                    if (dot >= 0) {
                        // Only the first dot splits the text; non-digits after it, including
                        // further dots, are dropped.
                        String cents = noFormat.substring(dot + 1).replaceAll("\\D", "");
                        // Digits beyond Ocarina.CENT_DIGIT are cut, and a negative setting counts
                        // as 0, keeping just the dot.
                        dec = "." + cents.substring(0, Math.min(cents.length(), Math.max(Ocarina.CENT_DIGIT, 0)));
                    }

                    // Only the part before the dot is kept from the formatted whole amount, and
                    // the typed decimals are added as they are, so "12." keeps its dot.
                    String formatted = CurrencyHelper.doubleToCurrency(DoubleHelper.parseDouble(whole)).split("\\.")[0] + dec;
                    // The cap is checked on the amount as typed, so "12.5" with a cap of 10 is
                    // compared as 12.5.
                    if (maxValue != null && DoubleHelper.parseDouble(whole + dec) > maxValue) {
                        // The capped text comes in CurrencyHelper's own form, and the decimals the
                        // user typed are dropped.
                        formatted = CurrencyHelper.doubleToCurrency(maxValue);
                    }

                    current = formatted;
                    editText.setText(formatted);
                    editText.setSelection(editText.length());
                    editText.addTextChangedListener(this);

                    if (onTextWatcherListener != null) {
                        onTextWatcherListener.onTextChanged();
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (onTextWatcherListener != null) {
                    onTextWatcherListener.afterTextChanged();
                }
            }
        };
    }
}
