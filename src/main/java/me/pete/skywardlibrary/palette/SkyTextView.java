/*
 * Shows text in a bundled font asset picked from the typeface style, with bold or bold-italic
 * using the bold face and other styles the light face, colored from the layout's textColor
 * attribute or black. Both constructors set the color before initialize, which applies it.
 */
package me.pete.skywardlibrary.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import me.pete.skywardlibrary.R;

public class SkyTextView extends AppCompatTextView {

    private int mTextColor;

    public SkyTextView(Context context) {
        super(context);
        mTextColor = Color.BLACK;
        initialize();
    }

    public SkyTextView(Context context, AttributeSet attrs){
        super(context, attrs);
        mTextColor = Color.BLACK;

        // A textColor attribute overrides the black default, and the array is recycled after this
        // single read.
        initAttributesArray(context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0));
        initialize();
    }

    private void initAttributesArray(TypedArray attrsArray){
        mTextColor = attrsArray.getColor(R.styleable.Skyward_android_textColor, mTextColor);
        attrsArray.recycle();
    }

    private void initialize(){
        // The style comes from the typeface that super already applied, so textStyle="bold" in a
        // layout selects the bold asset.
        if(getTypeface().getStyle() == Typeface.BOLD || getTypeface().getStyle() == Typeface.BOLD_ITALIC){
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Bold.ttf"), getTypeface().getStyle());
        } else if (getTypeface().getStyle() == Typeface.ITALIC){
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"), getTypeface().getStyle());
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"), getTypeface().getStyle());
        }

        // Without a textColor attribute, this forces black over any theme color.
        setTextColor(mTextColor);

    }

    /**
     * Unlike initialize, this leaves the text color unchanged.
     */
    public void setTextStyle(int textStyle){
        if(textStyle == Typeface.BOLD || textStyle == Typeface.BOLD_ITALIC){
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Bold.ttf"), textStyle);
        } else {
            setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"), textStyle);
        }
    }

}
