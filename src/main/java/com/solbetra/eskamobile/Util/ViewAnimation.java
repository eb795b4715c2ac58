package com.solbetra.eskamobile.Util;

import android.view.View;

/**
 * The small animations of the payment checkout's add button: the button turns while its options
 * slide in, and the options slide out again.
 */
public class ViewAnimation {

    /** Turns the view 135 degrees when {@code rotate}, back otherwise; returns {@code rotate}. */
    public static boolean rotateFab(View view, boolean rotate) {
        view.animate().setDuration(200).rotation(rotate ? 135f : 0f);
        return rotate;
    }

    public static void showIn(View view) {
        view.setVisibility(View.VISIBLE);
        view.setAlpha(0f);
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(200).translationY(0).alpha(1f);
    }

    public static void showOut(View view) {
        view.animate().setDuration(200).translationY(view.getHeight()).alpha(0f)
                .withEndAction(() -> view.setVisibility(View.GONE));
    }
}
