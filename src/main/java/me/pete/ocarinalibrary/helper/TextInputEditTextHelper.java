/*
 * Static helpers for Material text fields: they switch a field between editable and locked, build
 * TextWatchers that reformat typed amounts as grouped currency text while the user types, and
 * style a field as required. Each watcher keeps the last text it wrote in its own `current` field.
 * When the text differs from that, the watcher detaches itself, rewrites the text, moves the
 * cursor to the end and reattaches, so its own setText does not call it again. The watchers are
 * returned, not attached, so the caller must pass them to addTextChangedListener. The listener
 * overloads do the same work and also forward each stage to an OnTextWatcherListener.
 */
package me.pete.ocarinalibrary.helper;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.text.NumberFormat;
import java.util.Locale;

import me.pete.ocarinalibrary.Ocarina;
import me.pete.ocarinalibrary.R;
import me.pete.ocarinalibrary.listener.OnTextWatcherListener;

/**
 * Holds only static members and no shared state; each returned watcher carries its own `current`
 * string, so one watcher instance should serve one field.
 */
public abstract class TextInputEditTextHelper {

    /**
     * Sets enabled, focusable, focusable-in-touch-mode and clickable together, so the field can
     * take focus and input again after disableEditable.
     */
    public static void enableEditable(TextInputEditText textInputEditText) {
        textInputEditText.setEnabled(true);
        textInputEditText.setFocusable(true);
        textInputEditText.setFocusableInTouchMode(true);
        textInputEditText.setClickable(true);
    }


    /**
     * Clears all four flags that enableEditable sets, so the field can neither take focus nor
     * respond to touches while locked.
     */
    public static void disableEditable(TextInputEditText textInputEditText) {
        textInputEditText.setEnabled(false);
        textInputEditText.setFocusable(false);
        textInputEditText.setFocusableInTouchMode(false);
        textInputEditText.setClickable(false);
    }


    public static TextWatcher textWatcherOnCurrency(TextInputEditText textInputEditText) {
        return new TextWatcher() {
            // The last text this watcher wrote; it starts empty, so the first change always gets
            // formatted.
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                // Skips the work when the text already matches what this watcher last produced.
                if (!sequence.toString().equals(current)) {
                    textInputEditText.removeTextChangedListener(this);

                    // Dots are stripped along with "$" and commas, so every digit counts toward
                    // the whole amount. For example, "1,234" followed by a typed 5 becomes
                    // "12345", parses to 12345, formats in the US locale as "$12,345.00", and
                    // after the two replacements shows "12,345".
                    String cleanString = sequence.toString().replaceAll("[$,.]", "");

                    double parsed;
                    try {
                        parsed = Double.parseDouble(cleanString);
                    } catch (Exception e) {
                        parsed = 0.00;
                    }

                    String formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed)
                            .replace("$", "").replace(".00", "");

                    current = formatted;

                    textInputEditText.setText(formatted);
                    // Grouping commas change the length of the text, so the cursor is put back at
                    // the end rather than left at its old offset.
                    textInputEditText.setSelection(formatted.length());
                    textInputEditText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }


    public static TextWatcher textWatcherOnCurrency(TextInputEditText textInputEditText, OnTextWatcherListener onTextWatcherListener) {
        return new TextWatcher() {
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Forwarded on every change. While the watcher is detached during its own setText,
                // none of the three listener callbacks fire.
                onTextWatcherListener.beforeTextChanged();
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                if (!sequence.toString().equals(current)) {
                    textInputEditText.removeTextChangedListener(this);

                    String cleanString = sequence.toString().replaceAll("[$,.]", "");

                    double parsed;
                    try {
                        parsed = Double.parseDouble(cleanString);
                    } catch (Exception e) {
                        parsed = 0.00;
                    }

                    String formatted = NumberFormat.getCurrencyInstance(Locale.US).format(parsed)
                            .replace("$", "").replace(".00", "");

                    current = formatted;

                    textInputEditText.setText(formatted);
                    textInputEditText.setSelection(formatted.length());
                    textInputEditText.addTextChangedListener(this);

                    // Called only when a reformat actually happened, after the watcher has been
                    // reattached.
                    onTextWatcherListener.onTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Forwarded on every change, whether or not a reformat happened.
                onTextWatcherListener.afterTextChanged();
            }
        };
    }


    public static TextWatcher textWatcherOnCurrencyDecimal(TextInputEditText textInputEditText) {
        return new TextWatcher() {
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                if (!sequence.toString().equals(current)) {
                    textInputEditText.removeTextChangedListener(this);

                    String formatted;
                    // Unlike the whole-number watcher, this one keeps the dot so that the fraction
                    // digits survive.
                    String noFormat = sequence.toString().replaceAll("[$,]", "");
                    String dec = "";

                    if (sequence.toString().contains(".")) {

                        try {
                            // The parse only checks that the fraction is all digits. When the text
                            // ends in a dot, split drops the trailing empty piece, so index 1
                            // throws. Any failure in this block lands in the catch and keeps just
                            // ".", so the user can go on typing after the point.
                            int pos = Integer.parseInt(noFormat.split("\\.")[1]);
                            if (pos >= 0 && !noFormat.split("\\.")[1].contentEquals("")) {

                                // keep at most CENT_DIGIT digits after the decimal point
                                for (int k = 0; k < noFormat.split("\\.")[1].length() && k <= Ocarina.CENT_DIGIT - 1; k++) {
                                    // Digits are copied one at a time from the left, so any typed
                                    // past the limit are dropped, not rounded.
                                    dec += noFormat.split("\\.")[1].substring(k, k + 1);
                                }
                                dec = "." + dec;
                            } else {
                                if (sequence.toString().endsWith(".")) {
                                    dec = ".";
                                }
                            }
                        } catch (Exception e) {
                            dec = ".";
                        }
                    }

                    // The limit of -1 keeps empty pieces, so index 0 is the part before the first
                    // dot, even when the text starts with a dot. Only that whole part goes through
                    // CurrencyHelper.doubleToCurrency.
                    String in = CurrencyHelper.doubleToCurrency(DoubleHelper.parseDouble(noFormat.split("\\.", -1)[0]));
                    // Everything after the first dot in the formatted whole part is discarded and
                    // replaced by the fraction built above. For example, "1234.5" keeps ".5" after
                    // the reformatted 1234.
                    formatted = in.split("\\.")[0] + dec;

                    current = formatted;
                    textInputEditText.setText(formatted);

                    // Reads the length back from the field rather than from `formatted`, then
                    // places the cursor at the end.
                    textInputEditText.setSelection(textInputEditText.getText().toString().length());
                    textInputEditText.addTextChangedListener(this);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        };
    }


    public static TextWatcher textWatcherOnCurrencyDecimal(TextInputEditText textInputEditText, OnTextWatcherListener onTextWatcherListener) {
        return new TextWatcher() {
            String current = "";

            @Override
            public void beforeTextChanged(CharSequence sequence, int i, int i1, int i2) {
                // Forwarded on every change, as in the whole-number listener overload.
                onTextWatcherListener.beforeTextChanged();
            }

            @Override
            public void onTextChanged(CharSequence sequence, int i, int i1, int i2) {

                if (!sequence.toString().equals(current)) {
                    textInputEditText.removeTextChangedListener(this);

                    String formatted;
                    String noFormat = sequence.toString().replaceAll("[$,]", "");
                    String dec = "";

                    if (sequence.toString().contains(".")) {

                        try {
                            int pos = Integer.parseInt(noFormat.split("\\.")[1]);
                            if (pos >= 0 && !noFormat.split("\\.")[1].contentEquals("")) {

                                // keep at most CENT_DIGIT digits after the decimal point
                                for (int k = 0; k < noFormat.split("\\.")[1].length() && k <= Ocarina.CENT_DIGIT - 1; k++) {
                                    dec += noFormat.split("\\.")[1].substring(k, k + 1);
                                }
                                dec = "." + dec;
                            } else {
                                if (sequence.toString().endsWith(".")) {
                                    dec = ".";
                                }
                            }
                        } catch (Exception e) {
                            dec = ".";
                        }
                    }

                    String in = CurrencyHelper.doubleToCurrency(DoubleHelper.parseDouble(noFormat.split("\\.", -1)[0]));
                    formatted = in.split("\\.")[0] + dec;

                    current = formatted;
                    textInputEditText.setText(formatted);

                    textInputEditText.setSelection(textInputEditText.getText().toString().length());
                    textInputEditText.addTextChangedListener(this);

                    // Fires only after a reformat and after the watcher has been reattached.
                    onTextWatcherListener.onTextChanged();
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                onTextWatcherListener.afterTextChanged();
            }
        };
    }

    /**
     * Shows the layout and tints both the hint and the field background with the crimson color
     * resource. Nothing in this class undoes the tint, so a field that stops being required needs
     * its colors reset elsewhere.
     */
    public static void setRequiredField(Context context, TextInputLayout textInputLayout, TextInputEditText textInputEditText) {
        textInputLayout.setVisibility(View.VISIBLE);
        textInputLayout.setDefaultHintTextColor(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
        textInputEditText.setSupportBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(context, R.color.crimson)));
    }

}
