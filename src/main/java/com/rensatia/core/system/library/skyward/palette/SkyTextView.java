/*
 * Swaps the view's typeface for a bundled font chosen by text style and applies a text color that
 * defaults to black. Both constructors end in initialize, which loads the Bold asset for bold or
 * bold-italic and the Light asset otherwise, keeping the current style flag.
 */
package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.rensatia.core.R;

/**
 * Custom TextView's extends from AppCompatTextView
 *
 * @see AppCompatTextView
 */

public class SkyTextView extends AppCompatTextView {

    /**
     * Stays black unless the layout's textColor attribute supplies a value.
     */
    private int mTextColor = Color.BLACK;

    public SkyTextView(Context context) {
        super(context);
        initialize();
    }

    public SkyTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Runs before initialize, which applies whatever color this leaves in the field.
        initAttributesArray(context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0));
        initialize();
    }

    private void initAttributesArray(TypedArray a) {
        mTextColor = a.getColor(
                R.styleable.Skyward_android_textColor, mTextColor);
        // Releases the array after its single read, so it must not be used afterward.
        a.recycle();
    }

    private void initialize() {
        if (getTypeface().getStyle() == Typeface.BOLD || getTypeface().getStyle() == Typeface.BOLD_ITALIC) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Bold.ttf"), getTypeface().getStyle());
        } else if (getTypeface().getStyle() == Typeface.ITALIC) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"), getTypeface().getStyle());
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"), getTypeface().getStyle());
        }
        setTextColor(mTextColor);
    }

    /**
     * Picks the font the same way as initialize but for the given style, and leaves the text color
     * unchanged.
     */
    public void setTextStyle(int style) {
        if (style == Typeface.BOLD || style == Typeface.BOLD_ITALIC) {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Bold.ttf"), style);
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"), style);
        }
    }
}
