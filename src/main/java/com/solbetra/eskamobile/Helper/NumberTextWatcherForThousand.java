/*
 * Formats an EditText's number with comma thousands separators while the user types, and offers
 * static helpers to add or strip separators. afterTextChanged detaches itself, normalises a
 * leading "." or "0", strips old commas, regroups the integer part with getDecimalFormattedString,
 * puts the cursor at the end and reattaches. Detaching first keeps its own setText calls from
 * calling it again. getSeparator groups a plain digit string without decimal handling, and
 * trimCommaOfString removes the commas again.
 */
package com.solbetra.eskamobile.Helper;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.StringTokenizer;

public class NumberTextWatcherForThousand implements TextWatcher {

    EditText editText;

    public NumberTextWatcherForThousand(EditText editText) {
        this.editText = editText;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // Without this, each setText below would call afterTextChanged again.
            editText.removeTextChangedListener(this);

            // The checks below use this snapshot, not the text as changed by the previous step.
            String value = editText.getText().toString();
            if (value != null && !value.equals("")) {
                // A leading dot gets a zero before it, so ".5" becomes "0.5".
                if (value.startsWith(".")) {
                    editText.setText("0" + value);
                }
                // A leading zero not followed by a dot clears the field, so "0" or "05" cannot
                // stay typed.
                if (value.startsWith("0") && !value.startsWith("0.")) {
                    editText.setText("");
                }
                String str = editText.getText().toString().replaceAll(",", "");
                if (!value.equals(""))
                    editText.setText(getDecimalFormattedString(str));
                // setText moves the caret to the start, so it is put back at the end of the
                // formatted text.
                editText.setSelection(editText.getText().toString().length());
            }
            editText.addTextChangedListener(this);
        } catch (Exception e) {
            e.printStackTrace();
            // Reattaches on failure too, so one bad input does not leave the field unformatted
            // from then on.
            editText.addTextChangedListener(this);
        }
    }

    /**
     * Groups the integer part in threes from the right and keeps the fraction as is; "1234567.89"
     * gives "1,234,567.89". Only the first two dot-separated pieces are used, so "1.2.3" gives
     * "1.2". A trailing dot is kept: "1234." gives "1,234.".
     */
    public static String getDecimalFormattedString(String value) {
        StringTokenizer lst = new StringTokenizer(value, ".");
        String str1 = value;
        String str2 = "";
        if (lst.countTokens() > 1) {
            str1 = lst.nextToken();
            str2 = lst.nextToken();
        }
        String str3 = "";
        int i = 0;
        int j = -1 + str1.length();
        if (str1.charAt(-1 + str1.length()) == '.') {
            j--;
            str3 = ".";
        }
        int k = j;
        while (k >= 0) {
            // A comma is prefixed after every third digit written, counting from the rightmost.
            if (i == 3) {
                str3 = "," + str3;
                i = 0;
            }
            str3 = str1.charAt(k) + str3;
            i++;
            k--;
        }
        if (str2.length() > 0)
            str3 = str3 + '.' + str2;
        return str3;
    }
    public static String trimCommaOfString(String string) {
        if (string.contains(",")) {
            return string.replace(",", "");
        } else {
            return string;
        }
    }
    /**
     * Counts every character, a dot included, so it suits plain digit strings; "1234567" gives
     * "1,234,567".
     */
    public static String getSeparator(String str){
        final int size = str.length();
        String buffer = "";
        int pos = 0;
        int koma = 0;

        for (int i = size; i > pos; i--) {
            if (koma == 3) {
                koma = 0;
                buffer = "," + buffer;
            }
            koma++;
            String pop = str.substring(i - 1, i);
            buffer = pop + buffer;
        }
        return buffer;

    }
}
