/*
 * Maps a card name to a color resource by its uppercased first letter. Several letters share a
 * color, and anything outside A to Z falls back to colorPrimary.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;

import com.solbetra.eskamobile.R;

public class ColorHelper {

    /**
     * Uppercases the whole name and compares only its first character against A to Z in turn. For
     * example, "budi" becomes "B" and gives indigo_500, while "9 Card" matches no letter and gives
     * colorPrimary. An empty name makes substring(0, 1) throw StringIndexOutOfBoundsException, and
     * a null name throws NullPointerException. toUpperCase follows the default locale, so under a
     * Turkish locale "i" turns into a dotted capital I, matches no branch and falls back to
     * colorPrimary.
     */
    public static int getColor(Context context, String cardName) {
        int color = 0;
        if (cardName.toUpperCase().substring(0, 1).contentEquals("A")) {
            color = context.getColor(R.color.pink_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("B")) {
            color = context.getColor(R.color.indigo_500);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("C")) {
            color = context.getColor(R.color.lime_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("D")) {
            color = context.getColor(R.color.grey_700);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("E")) {
            color = context.getColor(R.color.pink_A400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("F")) {
            color = context.getColor(R.color.light_blue_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("G")) {
            color = context.getColor(R.color.amber_800);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("H")) {
            color = context.getColor(R.color.brown_600);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("I")) {
            color = context.getColor(R.color.teal_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("J")) {
            // The color set repeats across the alphabet. J shares light_blue_400 with F, Q, R and
            // Y, and K shares pink_400 with A and S. Changing one resource here affects every
            // letter that uses it.
            color = context.getColor(R.color.light_blue_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("K")) {
            color = context.getColor(R.color.pink_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("L")) {
            color = context.getColor(R.color.amber_800);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("M")) {
            color = context.getColor(R.color.indigo_500);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("N")) {
            color = context.getColor(R.color.lime_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("O")) {
            color = context.getColor(R.color.lime_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("P")) {
            color = context.getColor(R.color.pink_A400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("Q")) {
            color = context.getColor(R.color.light_blue_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("R")) {
            color = context.getColor(R.color.light_blue_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("S")) {
            color = context.getColor(R.color.pink_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("T")) {
            color = context.getColor(R.color.lime_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("U")) {
            color = context.getColor(R.color.grey_700);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("V")) {
            color = context.getColor(R.color.indigo_500);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("W")) {
            color = context.getColor(R.color.amber_800);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("X")) {
            color = context.getColor(R.color.pink_A400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("Y")) {
            color = context.getColor(R.color.light_blue_400);
        } else if (cardName.toUpperCase().substring(0, 1).contentEquals("Z")) {
            color = context.getColor(R.color.brown_600);
        } else {
            // Reached for digits, punctuation, spaces and non-Latin first characters.
            color = context.getColor(R.color.colorPrimary);
        }
        return color;
    }

}
