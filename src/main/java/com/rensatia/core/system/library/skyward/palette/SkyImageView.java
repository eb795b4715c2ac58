package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * Image view that, while it has no image, shows the initials of its text on a filled circle.
 */
public class SkyImageView extends AppCompatImageView {

    private final Paint circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String initials = "";

    public SkyImageView(Context context) {
        this(context, null);
    }

    public SkyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        circlePaint.setColor(Color.GRAY);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        setTextSize(16f);
    }

    /**
     * Keeps the first letter of the first two words, upper-cased: "toko maju jaya" shows "TM".
     */
    public void setText(String text) {
        StringBuilder builder = new StringBuilder();
        if (text != null) {
            for (String word : text.trim().split("\\s+")) {
                if (!word.isEmpty() && builder.length() < 2) {
                    builder.append(Character.toUpperCase(word.charAt(0)));
                }
            }
        }
        initials = builder.toString();
        invalidate();
    }

    /**
     * The size is in sp, like TextView.setTextSize.
     */
    public void setTextSize(float size) {
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, size, getResources().getDisplayMetrics()));
        invalidate();
    }

    public void setBackgroundColorInitialText(int color) {
        circlePaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (getDrawable() != null) {
            super.onDraw(canvas);
            return;
        }
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), circlePaint);
        // Centre the text box vertically on the circle's centre.
        canvas.drawText(initials, cx, cy - (textPaint.descent() + textPaint.ascent()) / 2f, textPaint);
    }
}
