/*
 * Formats numbers as US-grouped text, rounds decimals one digit at a time, and spells numbers as
 * Indonesian or English words. spellNumber turns a double into text, splits its whole and fraction
 * digits into three-digit groups, and passes each list to spellNumberIndonesian or
 * spellNumberEnglish. Those walk the groups from the left, ask spellNumberToIndonesian or
 * spellNumberToEnglish for each digit's word, and add a scale word from the nominalLevelName
 * methods. The helpers share no state, and every method except roundLikeSAPCalculate is static.
 */
package me.pete.ocarinalibrary.helper;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Locale;

public final class NumberHelper {
    /**
     * Picks the language in spellNumber; any value other than INDONESIAN, null included, gives
     * English.
     */
    public enum NumberLocale {
        INDONESIAN, ENGLISH_US
    }

    /**
     * Formats with the US pattern and a comma between groups of three, so 1234567 gives
     * "1,234,567".
     */
    public static String beautifulNumber(int number) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        System.out.println(formatter.format(number));

        return formatter.format(number);
    }

    /**
     * Same as the int form, but the default pattern keeps at most three fraction digits with
     * half-even rounding, so 1234.5678 gives "1,234.568".
     */
    public static String beautifulNumber(double number) {
        DecimalFormat formatter = (DecimalFormat) NumberFormat.getInstance(Locale.US);
        DecimalFormatSymbols symbols = formatter.getDecimalFormatSymbols();

        symbols.setGroupingSeparator(',');
        formatter.setDecimalFormatSymbols(symbols);
        System.out.println(formatter.format(number));

        return formatter.format(number);
    }

    /**
     * The cast truncates toward zero, so 3.0 gives "3" and 3.5 gives "3.5"; values outside int
     * range saturate the cast, fail the equality and keep the double form.
     */
    public static String removeDecimalIfInteger(double numb) {
        // Cast because that keeps the numbers in front of the dot and removes the ones after the dot
        int other = (int) numb;
        // If the cast dropped a fractional part, keep the double form, else show it as an integer.
        if (other != numb) {
            return Double.toString(numb);
        }
        else {
            return Integer.toString(other);
        }
    }

    /**
     * Rounds by repeated steps of one decimal place, each half-up from the digits left by the step
     * before, until mindesimal places remain. If value prints as 1.445 with maksDesimal 3 and
     * mindesimal 1, it goes 1.445 to 1.45 to 1.5, while one direct half-up rounding would give
     * 1.4.
     */
    public BigDecimal roundLikeSAPCalculate(double value, int maksDesimal, int mindesimal) {
        //merubah round menjadi String agar mudah di round
        String numboy = DoubleHelper.bigValue(DoubleHelper.round(value, maksDesimal), maksDesimal);

        if (numboy.contains(".")) {
            // Counts the fraction digits that the text form shows.
            int desimal = numboy.split("\\.")[1].length();

            // The count never exceeds maksDesimal, so each recursive call, which passes desimal -
            // 1 as the new maximum, works on one place fewer.
            if (desimal > maksDesimal) {
                desimal = maksDesimal;
            }

            // At least one decimal place is always kept on this path; the no-dot branch below uses
            // mindesimal as given.
            if (mindesimal < 1) {
                mindesimal = 1;
            }

            // Recursion stops once the digit count reaches mindesimal, and the result is then
            // padded or cut to exactly mindesimal places.
            if (desimal > mindesimal) {
                // RoundingMode.valueOf(4) is the legacy constant for HALF_UP.
                BigDecimal big = BigDecimal.valueOf(value).setScale(desimal - 1, RoundingMode.valueOf(4));
                value = big.doubleValue();
                return roundLikeSAPCalculate(value, desimal - 1, mindesimal);
            } else {
                BigDecimal big = BigDecimal.valueOf(value).setScale(mindesimal, RoundingMode.valueOf(4));
                return big;
            }
        } else {
            // With no dot the value is rounded to a whole number first, then given mindesimal zero
            // places.
            BigDecimal big = new BigDecimal(Math.round(value)).setScale(mindesimal, RoundingMode.valueOf(4));
            return big;
        }

    }

    /**
     * The whole and fraction digits come from the text of value, so the spelling follows the
     * digits DoubleHelper.bigValue prints. For 0.25 it gives "Nol Koma Dua Puluh Lima" or "Zero
     * And Twenty Five Cent".
     */
    public static String spellNumber(double value, NumberLocale locale) {
        String wholeNumberString = DoubleHelper.bigValue(value).split("\\.")[0];
        String decimalNumberWithZeroString = DoubleHelper.bigValue(value).split("\\.")[1];
        // Reversing, reading as an integer and reversing back drops trailing zeros but keeps
        // leading ones: "050" reverses to "050", reads as 50, prints "50" and ends as "05". An
        // all-zero fraction reads as 0, and no decimal words follow.
        int decimalNumberWithoutZero = IntegerHelper.parseInt(new StringBuilder(decimalNumberWithZeroString).reverse().toString());
        String decimalNumberString = new StringBuilder(Integer.toString(decimalNumberWithoutZero)).reverse().toString();

        int firstLimit = wholeNumberString.length();
        int secondLimit = decimalNumberString.length();

        ArrayList<String> wholeNumberList = new ArrayList<>();
        ArrayList<String> decimalNumberList = new ArrayList<>();

        // Cuts three-digit groups from the right; the leftmost group keeps one to three digits.
        // "1234567" adds "567" and "234", and firstLimit ends at 1.
        for (int i=wholeNumberString.length(); i>3; i-=3) {
            wholeNumberList.add(wholeNumberString.substring(i-3, i));
            firstLimit = i-3;
        }

        // Adds the remaining leading digits; when the length is three or less the loop never ran
        // and firstLimit is still the full length.
        wholeNumberList.add(wholeNumberString.substring(0, firstLimit));


        for (int o=decimalNumberString.length(); o>3; o-=3) {
            decimalNumberList.add(decimalNumberString.substring(o-3, o));
            secondLimit = o-3;
        }
        decimalNumberList.add(decimalNumberString.substring(0, secondLimit));

        // Groups were gathered right to left, so reversing puts the highest group first, as the
        // spellers expect.
        Collections.reverse(wholeNumberList);
        Collections.reverse(decimalNumberList);

        String text="";

        // A zero whole part is said as a word because the group spellers return nothing for zero
        // digits.
        if (locale == NumberLocale.INDONESIAN) {
            text += DoubleHelper.parseDouble(wholeNumberString) == 0 ? "Nol " : spellNumberIndonesian(wholeNumberList);
            if (decimalNumberWithoutZero > 0) {
                text += "Koma " + spellNumberIndonesian(decimalNumberList);
            }
        }
        else {
            text += DoubleHelper.parseDouble(wholeNumberString) == 0 ? "Zero " : spellNumberEnglish(wholeNumberList);
            if (decimalNumberWithoutZero > 0) {
                text += "And " + spellNumberEnglish(decimalNumberList) + "Cent";
            }

        }

        // Every word carries a trailing space, so trim removes the last one.
        return text.trim();
    }

    /**
     * decimalLevel starts at the group count and drops by one per group, so the first group gets
     * the highest scale word and the last gets none. For 1001, ["1","001"] gives "Seribu " at
     * level 2, then "Satu " at level 1.
     */
    public static String spellNumberIndonesian(ArrayList<String> numberList) {
        int decimalLevel = numberList.size();
        String text = "";
        for (String thousand : numberList) {
            // An all-zero group says nothing, but its level still counts.
            if (thousand.contentEquals("000")) { decimalLevel--; continue; }

            if (thousand.length() == 3) {
                // A hundreds digit of 1 falls to spellNumberToIndonesian(1, -2), which gives
                // "Seratus "; 0 gives nothing.
                if (DoubleHelper.parseDouble(thousand.substring(0, 1)) > 1) {
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), -2) + "Ratus ";
                } else {
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), -2);
                }

                if (DoubleHelper.parseDouble(thousand.substring(1, 2)) == 1) {
                    // "Sepuluh" and "Sebelas" are whole words; only 12 to 19 take "Belas".
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(1, 2)), DoubleHelper.parseDouble(thousand.substring(2, 3))) + (DoubleHelper.parseDouble(thousand.substring(2, 3)) > 1 ? "Belas " : "");
                } else if (DoubleHelper.parseDouble(thousand.substring(1, 2)) > 0) {
                    // For tens above 1, spellNumberToIndonesian ignores its second argument and
                    // gives the plain digit word.
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(1, 2)), DoubleHelper.parseDouble(thousand.substring(2, 3))) + "Puluh ";
                }

                // After a tens digit of 1 the units digit is already spoken, so it is skipped
                // here.
                if (DoubleHelper.parseDouble(thousand.substring(1, 2)) != 1) {
                    // The -3 flag applies only when the whole group is 001 at the thousand level,
                    // so one thousand comes out as "Seribu " rather than "Satu Ribu ".
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(2)), (decimalLevel == 2 && DoubleHelper.parseDouble(thousand) == 1) ? -3 : -1);
                }
            }
            else if (thousand.length() == 1) {
                // A lone 1 at the thousand level becomes "Seribu "; other digits still get the
                // plain word because the number > 1 case is tested first.
                if (decimalLevel == 2) {
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), -3);
                }
                else {
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), -1);
                }
            }
            else if (thousand.length() == 2) {
                // "15" gives "Lima Belas ", "11" gives "Sebelas ", and "10" is handled by the next
                // branch as "Sepuluh ".
                if (DoubleHelper.parseDouble(thousand.substring(0, 1)) == 1 && DoubleHelper.parseDouble(thousand.substring(1, 2)) > 0) {
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), DoubleHelper.parseDouble(thousand.substring(1, 2))) + (DoubleHelper.parseDouble(thousand.substring(1, 2)) > 1 ? "Belas " : "");
                } else if (DoubleHelper.parseDouble(thousand.substring(0, 1)) == 1 && DoubleHelper.parseDouble(thousand.substring(1, 2)) == 0) {
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), DoubleHelper.parseDouble(thousand.substring(1, 2)));
                } else {
                    // "25" gives "Dua " + "Puluh " + "Lima "; a units digit of 0 adds nothing.
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(0, 1)), DoubleHelper.parseDouble(thousand.substring(1, 2))) + "Puluh ";
                    text += spellNumberToIndonesian(DoubleHelper.parseDouble(thousand.substring(1, 2)), -1);
                }
            }

            // "Seribu " already names the thousand level
            if (!(decimalLevel == 2 && DoubleHelper.parseDouble(thousand) == 1)) {
                text += nominalLevelNameIndonesian(decimalLevel);
            }
            decimalLevel--;
        }

        return text;
    }

    public static String spellNumberToIndonesian(double number, double decimal) {
        // Case order matters: any number above 1 returns its plain word before the -2 and -3 flags
        // are looked at, so only a 1 can become "Seratus " or "Seribu ". A 0, or any pair not
        // listed, gives "".
        if (number==1 && decimal==-1) return "Satu ";
        else if (number==2 && decimal==-1) return "Dua ";
        else if (number==3 && decimal==-1) return "Tiga ";
        else if (number==4 && decimal==-1) return "Empat ";
        else if (number==5 && decimal==-1) return "Lima ";
        else if (number==6 && decimal==-1) return "Enam ";
        else if (number==7 && decimal==-1) return "Tujuh ";
        else if (number==8 && decimal==-1) return "Delapan ";
        else if (number==9 && decimal==-1) return "Sembilan ";
        else if (number==1 && decimal==0) return "Sepuluh ";
        else if (number==1 && decimal==1) return "Sebelas ";
        else if(number==1 && decimal>1) return spellNumberToIndonesian(decimal,-1);
        else if(number>1) return spellNumberToIndonesian(number,-1);

        else if (number==1 && decimal==-2) return "Seratus ";
        else if (number==1 && decimal==-3) return "Seribu ";

        else return "";

    }

    /**
     * The English form has no one-thousand special case: every spoken group gets its level word,
     * so 1001 gives "One Thousand One ".
     */
    public static String spellNumberEnglish(ArrayList<String> numberList) {
        int decimalLevel = numberList.size();
        String text = "";

        for (String thousand : numberList) {
            // An all-zero group says nothing, but its level still counts.
            if (thousand.contentEquals("000")) { decimalLevel--; continue; }

            if (thousand.length() == 3) {
                // Unlike the Indonesian form, a hundreds digit of 1 is said as "One Hundred ".
                if (DoubleHelper.parseDouble(thousand.substring(0, 1)) > 0) {
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(0, 1)), -1) + "Hundred ";
                }

                // A tens digit of 1 picks Ten to Nineteen from the units digit; otherwise the -2
                // flag gives Twenty to Ninety, or nothing for 0.
                if (DoubleHelper.parseDouble(thousand.substring(1, 2)) == 1) {
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(1, 2)), DoubleHelper.parseDouble(thousand.substring(2, 3)));
                } else {
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(1, 2)), -2);
                }

                // The units digit is skipped after a teen word, which already includes it.
                if (DoubleHelper.parseDouble(thousand.substring(1, 2)) != 1) {
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(2)), -1);
                }

            }
            else if (thousand.length() == 1) {
                // A lone group digit gets its plain word; a 0 gives nothing.
                text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand), -1);
            }
            else if (thousand.length() == 2) {
                if (DoubleHelper.parseDouble(thousand.substring(0, 1)) == 1) {
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(0, 1)), DoubleHelper.parseDouble(thousand.substring(1, 2)));
                } else {
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(0, 1)), -2);
                    text += spellNumberToEnglish(DoubleHelper.parseDouble(thousand.substring(1, 2)), -1);
                }
            }

            // Level 1 and levels above 11 add no scale word.
            text += nominalLevelNameEnglish(decimalLevel);
            decimalLevel--;
        }

        return text;
    }

    /**
     * Level 2 is thousands, each level above it one step of a thousand more; any other level
     * returns "".
     */
    public static String nominalLevelNameEnglish(int level) {
        if (level == 2) return "Thousand ";
        else if (level == 3) return "Million ";
        else if (level == 4) return "Billion ";
        else if (level == 5) return "Trillion ";
        else if (level == 6) return "Quadrillion ";
        else if (level == 7) return "Quintillion ";
        else if (level == 8) return "Sextillion ";
        else if (level == 9) return "Septillion ";
        else if (level == 10) return "Octillion ";
        else if (level == 11) return "Nonillion ";
        else return "";
    }

    /**
     * Uses the same levels as nominalLevelNameEnglish, with Indonesian scale words.
     */
    public static String nominalLevelNameIndonesian(int level) {
        if (level == 2) return "Ribu ";
        else if (level == 3) return "Juta ";
        else if (level == 4) return "Miliar ";
        else if (level == 5) return "Triliun ";
        else if (level == 6) return "Kuadriliun ";
        else if (level == 7) return "Kuintiliun ";
        else if (level == 8) return "Sekstiliun ";
        else if (level == 9) return "Septiliun ";
        else if (level == 10) return "Oktiliun ";
        else if (level == 11) return "Noniliun ";
        else return "";
    }

    /**
     * decimal -1 asks for the units word, 0 to 9 with number 1 asks for Ten to Nineteen, and -2
     * asks for a tens word. Every other pair, number 0 included, gives "".
     */
    public static String spellNumberToEnglish(double number, double decimal) {
        if (number==1 && decimal==-1) return "One ";
        else if (number==2 && decimal==-1) return "Two ";
        else if (number==3 && decimal==-1) return "Three ";
        else if (number==4 && decimal==-1) return "Four ";
        else if (number==5 && decimal==-1) return "Five ";
        else if (number==6 && decimal==-1) return "Six ";
        else if (number==7 && decimal==-1) return "Seven ";
        else if (number==8 && decimal==-1) return "Eight ";
        else if (number==9 && decimal==-1) return "Nine ";
        else if (number==1 && decimal==0) return "Ten ";
        else if (number==1 && decimal==1) return "Eleven ";
        else if (number==1 && decimal==2) return "Twelve ";
        else if (number==1 && decimal==3) return "Thirteen ";
        else if (number==1 && decimal==4) return "Fourteen ";
        else if (number==1 && decimal==5) return "Fifteen ";
        else if (number==1 && decimal==6) return "Sixteen ";
        else if (number==1 && decimal==7) return "Seventeen ";
        else if (number==1 && decimal==8) return "Eighteen ";
        else if (number==1 && decimal==9) return "Nineteen ";

        else if (number==2 && decimal==-2) return "Twenty ";
        else if (number==3 && decimal==-2) return "Thirty ";
        else if (number==4 && decimal==-2) return "Forty ";
        else if (number==5 && decimal==-2) return "Fifty ";
        else if (number==6 && decimal==-2) return "Sixty ";
        else if (number==7 && decimal==-2) return "Seventy ";
        else if (number==8 && decimal==-2) return "Eighty ";
        else if (number==9 && decimal==-2) return "Ninety ";

        else return "";
    }

}
