/*
 * Builds and shows a toast whose background colour and system icon follow its kind. Each factory
 * fixes a colour and an icon; the overloads without a duration pass Toast.LENGTH_SHORT, and the
 * one taking messageRes looks the text up first. show runs makeToast on the main thread, either
 * directly or through a posted task. makeToast then lays out a rounded, coloured LinearLayout
 * holding a white icon and white text.
 */
package me.pete.skywardlibrary.widget.skytoast;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import me.pete.skywardlibrary.Utils;

/**
 * A toast coloured and marked by its kind: info, success, warning or error. The duration is
 * Toast.LENGTH_SHORT or Toast.LENGTH_LONG; the overloads without one use LENGTH_SHORT.
 */
public class SkyToast {

    private final Context context;
    private final String message;
    private final int duration;
    private final int color;
    private final int icon;

    private SkyToast(Context context, String message, int duration, int color, int icon) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.message = message;
        this.duration = duration;
        this.color = color;
        this.icon = icon;
    }

    public static SkyToast info(Context context, String message, int duration) {
        return new SkyToast(context, message, duration, Color.rgb(33, 150, 243), android.R.drawable.ic_dialog_info);
    }

    public static SkyToast success(Context context, String message, int duration) {
        return new SkyToast(context, message, duration, Color.rgb(67, 160, 71), android.R.drawable.checkbox_on_background);
    }

    public static SkyToast success(Context context, String message) {
        return success(context, message, Toast.LENGTH_SHORT);
    }

    public static SkyToast success(Context context, int messageRes, int duration) {
        // The string is looked up through the caller's context, before the constructor swaps in
        // the application context.
        return success(context, context.getString(messageRes), duration);
    }

    public static SkyToast warning(Context context, String message, int duration) {
        return new SkyToast(context, message, duration, Color.rgb(251, 140, 0), android.R.drawable.ic_dialog_alert);
    }

    public static SkyToast warning(Context context, String message) {
        return warning(context, message, Toast.LENGTH_SHORT);
    }

    public static SkyToast error(Context context, String message, int duration) {
        return new SkyToast(context, message, duration, Color.rgb(229, 57, 53), android.R.drawable.ic_delete);
    }

    public static SkyToast error(Context context, String message) {
        return error(context, message, Toast.LENGTH_SHORT);
    }

    /**
     * May be called from any thread; the toast is shown from the main thread.
     */
    public void show() {
        // The Toast is created as well as shown on the main thread, because constructing a Toast
        // on a thread with no Looper throws.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeToast().show();
        } else {
            // Off the main thread, show returns at once, and the view is built later when the main
            // looper runs the task; each call makes its own Handler.
            new Handler(Looper.getMainLooper()).post(() -> makeToast().show());
        }
    }

    private Toast makeToast() {
        // Utils.toDIP's result for 12 is the unit for the whole layout: half of it for the top and
        // bottom padding and the icon's end margin, and twice it for the corner radius. With a
        // unit of 36 that gives 18, 18 and 72.
        int padding = Utils.toDIP(context, 12);
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER_VERTICAL);
        layout.setPadding(padding, padding / 2, padding, padding / 2);
        GradientDrawable background = new GradientDrawable();
        background.setColor(color);
        background.setCornerRadius(padding * 2);
        layout.setBackground(background);

        ImageView imageView = new ImageView(context);
        imageView.setImageResource(icon);
        // SRC_IN keeps the icon's alpha but replaces its colours with white, so each system icon
        // shows as a white shape on the kind's colour.
        imageView.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        int size = Utils.toDIP(context, 20);
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(size, size);
        iconParams.setMarginEnd(padding / 2);
        layout.addView(imageView, iconParams);

        TextView textView = new TextView(context);
        textView.setText(message);
        textView.setTextColor(Color.WHITE);
        layout.addView(textView);

        Toast toast = new Toast(context);
        toast.setView(layout);
        toast.setDuration(duration);
        return toast;
    }
}
