/*
 * A finger-signature pad that collects strokes into one Path and draws them in black. Touch events
 * build the path and set signed, and clear resets both. Once signed, save renders a given view, or
 * the layout, into a bitmap and writes it to filepath.
 */
package com.solbetra.eskamobile.Helper;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import java.io.FileOutputStream;

/**
 * The pad a signature is drawn on with a finger. save writes what the layout shows to the file
 * given at construction (PNG, or JPEG for a .jpg name).
 */
public class SignatureHelper extends View {

    /**
     * What save renders when it gets a null view, so the image holds everything the layout draws,
     * not only the strokes.
     */
    private final ViewGroup layout;
    private final String filepath;
    private final Paint paint = new Paint();
    /**
     * Holds every stroke since the last clear; each new touch adds a sub-path to it rather than
     * replacing it.
     */
    private final Path path = new Path();
    /**
     * Set by any move or lift of a finger and cleared only by clear; save returns false while it
     * is unset.
     */
    private boolean signed;

    public SignatureHelper(Context context, AttributeSet attrs, ViewGroup layout, String filepath) {
        super(context, attrs);
        this.layout = layout;
        this.filepath = filepath;
        // Round joins and caps keep corners and stroke ends smooth at the 5-pixel width.
        paint.setAntiAlias(true);
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStrokeWidth(5f);
    }

    /** False when nothing has been drawn or the file can't be written. */
    public boolean save(View view) {
        if (!signed) {
            return false;
        }
        View source = view != null ? view : layout;
        Bitmap bitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        source.draw(new Canvas(bitmap));
        // Case-insensitive: "sign.JPEG" lowercases to "sign.jpeg" and gives JPEG, while "sign.png"
        // or a name with no extension gives PNG.
        Bitmap.CompressFormat format = filepath.toLowerCase().endsWith(".jpg") || filepath.toLowerCase().endsWith(".jpeg")
                ? Bitmap.CompressFormat.JPEG : Bitmap.CompressFormat.PNG;
        try (FileOutputStream out = new FileOutputStream(filepath)) {
            // Quality 90 only matters for JPEG; a false from compress becomes save's result, and
            // the stream is closed either way.
            return bitmap.compress(format, 90, out);
        } catch (Exception e) {
            LogHelper.e("SignatureHelper", e.toString());
            return false;
        }
    }

    public void clear() {
        path.reset();
        signed = false;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawPath(path, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            // moveTo starts a new sub-path so earlier strokes stay; returning true keeps this
            // gesture's later events coming to the view.
            case MotionEvent.ACTION_DOWN:
                path.moveTo(x, y);
                return true;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // Points batched since the last event are added first, in order, so a fast stroke
                // keeps its curve instead of becoming one straight segment.
                for (int i = 0; i < event.getHistorySize(); i++) {
                    path.lineTo(event.getHistoricalX(i), event.getHistoricalY(i));
                }
                path.lineTo(x, y);
                // A tap alone, down then up at the same spot, also sets this.
                signed = true;
                invalidate();
                return true;
            default:
                return false;
        }
    }
}
