/*
 * Contract for turning one model, or a list of them, into text blocks.
 */
package com.solbetra.eskamobile.Txt;

import android.content.Context;

import java.util.ArrayList;

public interface BaseTxt<T> {

    String convertToBlock(Context context, ArrayList<T> models);

    String convertToBlock(Context context, T m);

}
