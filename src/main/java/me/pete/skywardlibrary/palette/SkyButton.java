/*
 * Builds a card-style button out of two nested CardViews: the outer card's background shows as a
 * border ring because the inner card is inset by the border width, and the inner card carries the
 * button colour. Inside the inner card, a padded RelativeLayout centres a vertical stack of three
 * rows: a top icon row, a middle row of left icon, title and right icon, and a bottom icon row.
 * onSetupIconLocation fills at most one of these icon slots. Both constructors set the same
 * defaults, the XML one then overrides them from the Skyward styleable, and both finish with
 * onInstanceView, whose child views the view-touching setters depend on. Setters update a stored
 * field and then repaint or re-lay the affected child, picking normal or disabled colours from the
 * shared enabled flag. Clicks pass through a wrapper that drops repeats within two seconds.
 */
package me.pete.skywardlibrary.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import java.lang.reflect.Field;

import me.pete.skywardlibrary.R;
import me.pete.skywardlibrary.Utils;

public class SkyButton extends CardView {
    /**
     * Pushed to the title when the views are built; kept here so isTextAllCaps reports the last
     * value set.
     */
    private boolean textAllCaps = false;

    /**
     * The four slots an icon can occupy; the XML sky_iconPosition integers 0 to 3 map to them in
     * declaration order.
     */
    private enum IconPosition {
        LEFT,
        TOP,
        RIGHT,
        BOTTOM
    }

    /**
     * Shared by this view, contentLayout, linearTop and linearBottom; the two rows sit in a
     * LinearLayout, which stores its own generated copy on addView, so later edits to this object
     * reach only the views whose parent kept it.
     */
    private final ViewGroup.LayoutParams matchWrapParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
    );
    /**
     * Height 0 with weight 1, so in a vertical LinearLayout a spacer takes a share of the leftover
     * height; every spacer from blankSpace uses this one object.
     */
    private final LinearLayout.LayoutParams horizontalBlankSpaceParams = new LinearLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT,
            0,
            1.0f
    );

    /**
     * Own copy of the enabled state, used to choose normal or disabled colours; setEnabled keeps
     * it in step with View's state and isEnabled returns it.
     */
    private boolean enabled;

    /**
     * Appearance settings: the constructors set defaults, initAttributesArray may override them,
     * onInstanceView reads them once to build the views, and each setter changes one field plus
     * the view it affects.
     */
    private Drawable icon;
    /**
     * From XML this is the pixel value getDimension returns; setCornerRadius stores its argument
     * unconverted and converts it only when applying it to the cards.
     */
    private float cornerRadius;
    private IconPosition iconPosition;
    /**
     * A value of 0, or one equal to buttonColor, means no visible border: the outer card is
     * painted with the button colour instead.
     */
    private int borderColor;
    private int borderWidth;
    private int buttonColor;
    private int disabledBorderColor;
    private int disabledButtonColor;
    private int disabledTextColor;
    private int padding;
    private int iconSpace;
    private int iconWidth;
    private int iconHeight;
    private int iconTint;
    private int textColor;
    /**
     * Held in the pixel unit getDimension returns and turned into sp with Utils.pxToSp each time
     * it reaches the title.
     */
    private float textSize;
    private int textStyle;
    /**
     * Becomes null when the XML has no sky_text, since getString returns null for a missing
     * attribute; the margin code checks for null and empty before using it.
     */
    private String text;
    /**
     * elapsedRealtime of the last click the debounce wrapper let through; 0 until then.
     */
    private long lastClickTime;

    /**
     * Child views created in onInstanceView, which both constructors call last; they are null
     * before that call.
     */
    private LinearLayout linearTop;
    private LinearLayout linearBottom;
    private ImageView imgLeft;
    private ImageView imgRight;
    private ImageView imgTop;
    private ImageView imgBottom;
    private RelativeLayout contentLayout;
    private CardView contentCardView;
    private SkyTextView txtTitle;
    /**
     * Shared by outerLayout and the middle row; the CENTER_IN_PARENT rule added in onInstanceView
     * only matters for outerLayout, whose parent is a RelativeLayout, while the row's LinearLayout
     * parent keeps a copy without rules.
     */
    RelativeLayout.LayoutParams wrapWrapParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

    /**
     * Programmatic constructor: the same defaults as the XML constructor, then the views are built
     * with no attribute pass.
     */
    public SkyButton(@NonNull Context context) {
        super(context);
        enabled = true;
        icon = null;
        cornerRadius = Utils.toDIP(getContext(), 5);
        iconPosition = IconPosition.LEFT;
        // Border and button both start from the theme's primary colour, so by default borderColor
        // equals buttonColor and no separate border is drawn.
        borderColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
        borderWidth = Utils.toDIP(getContext(), 2);
        buttonColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
        // Disabled colours default to the library's grey palette.
        disabledBorderColor = getResources().getColor(R.color.grey_500);
        disabledButtonColor = getResources().getColor(R.color.grey_400);
        disabledTextColor = getResources().getColor(R.color.grey_100);
        padding = Utils.toDIP(getContext(), 10);
        iconSpace = Utils.toDIP(getContext(), 10);
        iconWidth = Utils.toDIP(getContext(), 24);
        iconHeight = Utils.toDIP(getContext(), 24);
        iconTint = Color.BLACK;
        textColor = Color.BLACK;
        textSize = Utils.toDIP(getContext(), 14);
        textStyle = 0;
        text = "";
        lastClickTime = 0L;

        onInstanceView();
    }

    /**
     * XML constructor: same defaults as above, overridden from the Skyward attributes before
     * building, so the views are created with the XML values.
     */
    public SkyButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        enabled = true;
        icon = null;
        cornerRadius = Utils.toDIP(getContext(), 5);
        iconPosition = IconPosition.LEFT;
        borderColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
        borderWidth = Utils.toDIP(getContext(), 2);
        buttonColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
        disabledBorderColor = getResources().getColor(R.color.grey_500);
        disabledButtonColor = getResources().getColor(R.color.grey_400);
        disabledTextColor = getResources().getColor(R.color.grey_100);
        padding = Utils.toDIP(getContext(), 10);
        iconSpace = Utils.toDIP(getContext(), 10);
        iconWidth = Utils.toDIP(getContext(), 24);
        iconHeight = Utils.toDIP(getContext(), 24);
        iconTint = Color.BLACK;
        textColor = Color.BLACK;
        textSize = Utils.toDIP(getContext(), 14);
        textStyle = 0;
        text = "";
        lastClickTime = 0L;

        // initAttributesArray reads this array and recycles it when done.
        initAttributesArray(context.obtainStyledAttributes(attrs, R.styleable.Skyward,0,0));

        onInstanceView();
    }

    /**
     * Each read uses the current default as its fallback, so omitted attributes keep the
     * constructor values; getDimension returns pixels, truncated to int for the integer fields.
     * The border colour falls back to the buttonColor read just before it, so omitting
     * sky_borderColor makes the two equal and no border is drawn.
     */
    private void initAttributesArray(@NonNull TypedArray attrsArray) {
        // Read here so the first colours chosen in onInstanceView follow the XML enabled state.
        enabled = attrsArray.getBoolean(
                R.styleable.Skyward_android_enabled,
                enabled
        );

        /* PADDING - Inner spacing of the layouts found inside the main layout */
        padding = (int)attrsArray.getDimension(
                R.styleable.Skyward_sky_padding,
                padding
        );

        /* COLOR - Color of the Button's main/inner layout */
        buttonColor = attrsArray.getColor(
                R.styleable.Skyward_sky_buttonColor,
                buttonColor
        );

        /* BORDER COLOR - Falls back to the button color */
        borderColor = attrsArray.getColor(
                R.styleable.Skyward_sky_borderColor,
                buttonColor
        );

        /* BORDER WIDTH */
        borderWidth = (int)attrsArray.getDimension(
                R.styleable.Skyward_sky_borderWidth,
                borderWidth
        );


        /* CORNER RADIUS */
        cornerRadius = attrsArray.getDimension(
                R.styleable.Skyward_sky_cornerRadius,
                cornerRadius
        );

        /* DISABLED COLOR */
        disabledBorderColor = attrsArray.getColor(
                R.styleable.Skyward_sky_disabledBorderColor,
                disabledBorderColor
        );

        /* DISABLED BUTTON COLOR */
        disabledButtonColor = attrsArray.getColor(
                R.styleable.Skyward_sky_disabledButtonColor,
                disabledButtonColor
        );

        /* DISABLED TEXT COLOR */
        disabledTextColor = attrsArray.getColor(
                R.styleable.Skyward_sky_disabledTextColor,
                disabledTextColor
        );

        /* ICON - Drawable which appears alongside the text */
        icon = attrsArray.getDrawable(
                R.styleable.Skyward_sky_icon
        );

        /* ICON HEIGHT */
        iconHeight = (int)attrsArray.getDimension(
                R.styleable.Skyward_sky_iconHeight,
                iconHeight
        );

        /* ICON SPACE - Space between the icon and the text itself */
        iconSpace = (int)attrsArray.getDimension(
                R.styleable.Skyward_sky_iconSpace,
                iconSpace
        );

        /* ICON TINT COLOR */
        iconTint = attrsArray.getColor(
                R.styleable.Skyward_sky_textColor,
                iconTint
        );

        /* ICON WIDTH */
        iconWidth = (int)attrsArray.getDimension(
                R.styleable.Skyward_sky_iconWidth,
                iconWidth
        );

        /* ICON POSITION */
        int iconPositionID = attrsArray.getInt(
                R.styleable.Skyward_sky_iconPosition,
                0
        );


        // A missing attribute reads 0 and gives LEFT; a number outside 0 to 3 matches no branch
        // and leaves the LEFT default in place.
        if (iconPositionID == 0) {
            iconPosition = IconPosition.LEFT;
        } else if (iconPositionID == 1) {
            iconPosition = IconPosition.TOP;
        } else if (iconPositionID == 2) {
            iconPosition = IconPosition.RIGHT;
        } else if (iconPositionID == 3) {
            iconPosition = IconPosition.BOTTOM;
        }

        /* TEXT */
        text = attrsArray.getString(
                R.styleable.Skyward_sky_text
        );

        /* TEXT ALL CAPS */
        textAllCaps = attrsArray.getBoolean(
                R.styleable.Skyward_sky_textAllCaps,
                textAllCaps
        );

        /* TEXT SIZE */
        textSize = attrsArray.getDimension(
                R.styleable.Skyward_sky_textSize,
                textSize
        );

        /* TEXT STYLE */
        textStyle = attrsArray.getInt(
                R.styleable.Skyward_sky_textStyle,
                textStyle
        );

        /* TEXT COLOR */
        textColor = attrsArray.getColor(
                R.styleable.Skyward_sky_textColor,
                textColor
        );
        // Recycled last because a TypedArray must not be read after recycle.
        attrsArray.recycle();
    }

    /**
     * Builds the whole child tree from the current fields and sets up touch feedback. Each call
     * adds a new content card to this view, so it is meant to run once, from the constructors.
     */
    public void onInstanceView() {
        // Fills the parent's width and wraps its height; a parent that adds this view with its own
        // params replaces these.
        setLayoutParams(matchWrapParams);
        setRadius(cornerRadius);
        
        // With a visible border, this outer card shows only as the ring left by the inner card's
        // margins, so it takes borderColor; otherwise it takes the button colour so the ring
        // blends in. When disabled, each branch uses its matching disabled colour.
        if(borderColor != 0 && borderColor != buttonColor) {
            if(enabled == true) {
                setCardBackgroundColor(borderColor);
            } else {
                setCardBackgroundColor(disabledBorderColor);
            }
        } else {
            if(enabled == true) {
                setCardBackgroundColor(buttonColor);
            } else {
                setCardBackgroundColor(disabledButtonColor);
            }
        }

        // Zero elevation on both cards, so no shadow is drawn around the button or its inner card.
        setCardElevation(0.0f);

        contentCardView = new CardView(getContext());
        FrameLayout.LayoutParams contentCardViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        // Equal margins on all sides expose that much of the outer card; for example, a
        // borderWidth of 4 leaves a 4-pixel ring.
        contentCardViewParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
        contentCardView.setLayoutParams(contentCardViewParams);

        if(enabled == true) {
            contentCardView.setCardBackgroundColor(buttonColor);
        } else {
            contentCardView.setCardBackgroundColor(disabledButtonColor);
        }

        contentCardView.setCardElevation(0.0f);
        // Same radius as the outer card so the inner corners follow the outer ones.
        contentCardView.setRadius(cornerRadius);

        contentLayout = new RelativeLayout(getContext());
        contentLayout.setLayoutParams(matchWrapParams);
        // sky_padding is the gap between the inner card's edge and the centred content.
        contentLayout.setPadding(padding, padding, padding, padding);

        //CardView to Layout Hierarchy
        contentCardView.addView(contentLayout);

        LinearLayout outerLayout = new LinearLayout(getContext());
        // CENTER_IN_PARENT centres the stack of rows inside contentLayout.
        wrapWrapParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        outerLayout.setLayoutParams(wrapWrapParams);
        outerLayout.setOrientation(LinearLayout.VERTICAL);

        // One params object shared by all four icon views; setIconSize later gives only the active
        // slot a new one.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);

        linearTop = new LinearLayout(getContext());
        linearTop.setOrientation(LinearLayout.HORIZONTAL);
        linearTop.setLayoutParams(matchWrapParams);
        // The top and bottom rows span the width and centre their single icon horizontally.
        linearTop.setGravity(Gravity.CENTER_HORIZONTAL);

        // All four icon views get the icon and tint here; onSetupIconLocation then clears the
        // three that are not in use.
        imgTop = new ImageView(getContext());
        imgTop.setImageDrawable(icon);
        imgTop.setLayoutParams(iconParams);
        imgTop.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);

        linearTop.addView(imgTop);
        outerLayout.addView(linearTop);

        //Row of Views [Icon - Left, Title, Icon - Right]
        LinearLayout rowLinearLayout = new LinearLayout(getContext());
        rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
        rowLinearLayout.setLayoutParams(wrapWrapParams);
        // Centre gravity keeps the side icons aligned with the title vertically.
        rowLinearLayout.setGravity(Gravity.CENTER);

        imgLeft = new ImageView(getContext());
        imgLeft.setImageDrawable(icon);
        imgLeft.setLayoutParams(iconParams);
        imgLeft.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);

        rowLinearLayout.addView(imgLeft);

        RelativeLayout.LayoutParams textParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        // The margin goes on the title's side facing the icon, and only when there is non-empty
        // text and an icon. For example, LEFT with an iconSpace of 20 gives a 20-pixel left margin
        // between imgLeft and the title.
        if (text != null) {
            if (!text.contentEquals("")) {
                if (iconPosition == IconPosition.LEFT && icon != null) {
                    textParams.setMargins(iconSpace, 0, 0, 0);
                } else if (iconPosition == IconPosition.TOP && icon != null) {
                    textParams.setMargins(0, iconSpace, 0, 0);
                } else if (iconPosition == IconPosition.RIGHT && icon != null) {
                    textParams.setMargins(0, 0, iconSpace, 0);
                } else if (iconPosition == IconPosition.BOTTOM && icon != null) {
                    textParams.setMargins(0, 0, 0, iconSpace);
                }
            }
        }

        // The params are RelativeLayout ones, but the row is a LinearLayout, so addView stores a
        // LinearLayout copy that keeps these margins.
        txtTitle = new SkyTextView(getContext());
        txtTitle.setLayoutParams(textParams);

        txtTitle.setAllCaps(textAllCaps);
        // A textColor of 0 skips both branches and leaves the title's own default colour in place.
        if(textColor != 0) {
            if(enabled == true) {
                txtTitle.setTextColor(textColor);
            } else {
                txtTitle.setTextColor(disabledTextColor);
            }
        }
        txtTitle.setText(text);
        // Converted back to sp because the one-argument setTextSize takes sp.
        txtTitle.setTextSize(Utils.pxToSp(getContext(), textSize));
        txtTitle.setTextStyle(textStyle);

        rowLinearLayout.addView(txtTitle);

        imgRight = new ImageView(getContext());
        imgRight.setImageDrawable(icon);
        imgRight.setLayoutParams(iconParams);
        imgRight.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);

        rowLinearLayout.addView(imgRight);
        outerLayout.addView(rowLinearLayout);

        linearBottom = new LinearLayout(getContext());
        linearBottom.setOrientation(LinearLayout.HORIZONTAL);
        linearBottom.setLayoutParams(matchWrapParams);
        linearBottom.setGravity(Gravity.CENTER_HORIZONTAL);

        imgBottom = new ImageView(getContext());
        imgBottom.setImageDrawable(icon);
        imgBottom.setLayoutParams(iconParams);
        imgBottom.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);

        linearBottom.addView(imgBottom);
        outerLayout.addView(linearBottom);
        contentLayout.addView(outerLayout);
        //Main Layout Hierarchy
        addView(contentCardView);

        // Runs after every slot has been filled and added, so it can clear the unused slots and
        // hide the empty rows.
        onSetupIconLocation();

        // Resolves the theme's selectableItemBackground and uses it as foreground, so presses show
        // the standard feedback over the card colours.
        TypedValue outValue = new TypedValue();
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        // Clickable from the start, so the foreground gets a pressed state even before a listener
        // is set.
        setClickable(true);
        setForeground(getContext().getDrawable(outValue.resourceId));
    }

    /**
     * Each call makes a fresh spacer view that uses the shared weight-1 params.
     */
    private View blankSpace() {
        View blankFillSpace = new View(getContext());
        blankFillSpace.setLayoutParams(horizontalBlankSpaceParams);
        return blankFillSpace;
    }

    /**
     * Reads View's private listener holder through reflection, then its mOnClickListener field.
     * Returns null when the holder is null or when a field or class cannot be found, logging the
     * cause under the tag Reflection. A listener installed through setOnClickListener here comes
     * back as the debouncing wrapper, not the listener that was passed in.
     */
    private View.OnClickListener getOnClickListener()
    {
        View.OnClickListener retrievedListener = null;
        String viewStr = "android.view.View";
        Field field;
        try
        {
            field = Class.forName(viewStr).getDeclaredField("mListenerInfo");
            Object object = null;
            if (field != null)
            {
                field.setAccessible(true);
                object = field.get(this);
            }
            viewStr = "android.view.View$ListenerInfo";
            field = Class.forName(viewStr).getDeclaredField("mOnClickListener");
            if (field != null && object != null)
            {
                retrievedListener = (View.OnClickListener) field.get(object);
            }
        } catch (NoSuchFieldException ex) {
            Log.e("Reflection", "No Such Field.");
        } catch (IllegalAccessException ex) {
            Log.e("Reflection", "Illegal Access.");
        } catch (ClassNotFoundException ex) {
            Log.e("Reflection", "Class Not Found.");
        }

        return retrievedListener;
    }

    /**
     * Empties every slot and hides the top and bottom rows, then fills at most one slot; with a
     * null icon all slots stay empty. The left and right image views stay in the row even when
     * empty and keep the size set by their params.
     */
    private void onSetupIconLocation()
    {
        linearTop.setVisibility(GONE);
        imgTop.setImageDrawable(null);
        imgLeft.setImageDrawable(null);
        imgRight.setImageDrawable(null);
        imgBottom.setImageDrawable(null);
        linearBottom.setVisibility(GONE);
        if (iconPosition == IconPosition.TOP && icon != null) {
            linearTop.setVisibility(VISIBLE);
            imgTop.setImageDrawable(icon);
        } else if (iconPosition == IconPosition.LEFT && icon != null) {
            imgLeft.setImageDrawable(icon);
        } else if (iconPosition == IconPosition.RIGHT && icon != null) {
            imgRight.setImageDrawable(icon);
        } else if (iconPosition == IconPosition.BOTTOM && icon != null) {
            linearBottom.setVisibility(VISIBLE);
            imgBottom.setImageDrawable(icon);
        }
    }



    /**
     * Updates the field and the title together.
     */
    public  void setTextAllCaps(boolean textAllCaps) {
        this.textAllCaps = textAllCaps;
        this.txtTitle.setAllCaps(textAllCaps);
    }

    /**
     * Updates the local flag and lets View handle its own enabled state. Then it repaints the
     * outer card by the same border rule as onInstanceView, the inner card, and the title unless
     * textColor is 0.
     */
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
        super.setEnabled(enabled);
        if (this.borderColor != 0 && this.borderColor != this.buttonColor) {
            if (enabled == true) {
                setCardBackgroundColor(this.borderColor);
            } else {
                setCardBackgroundColor(disabledBorderColor);
            }
        } else {
            if (enabled == true) {
                setCardBackgroundColor(this.buttonColor);
            } else {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
        if (enabled == true) {
            this.contentCardView.setCardBackgroundColor(this.buttonColor);
        } else {
            this.contentCardView.setCardBackgroundColor(disabledButtonColor);
        }
        if (this.textColor != 0) {
            this.txtTitle.setTextColor(enabled ? this.textColor : disabledTextColor);
        }
    }

    /**
     * The field keeps the argument as given, and both cards get it converted from dp with
     * applyDimension; for example, 8 on a density-2 screen gives a 16-pixel radius.
     */
    public void setCornerRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
        this.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics()));
        this.contentCardView.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics()));
    }

    /**
     * Only the icon slot changes here; the title's margin is recomputed only by setIconSpace.
     */
    public void setIconPosition(IconPosition iconPosition) {
        this.iconPosition = iconPosition;
        onSetupIconLocation();
    }

    /**
     * Takes a colour resource id. A value of 0, or one whose colour equals buttonColor, collapses
     * the border into the button colour.
     */
    public void setBorderColor(int borderColor) {
        // A nonzero argument is a colour resource id and is resolved to a colour; 0 skips
        // resolution and falls into the no-border branch.
        if (borderColor != 0) {
            borderColor = ContextCompat.getColor(getContext(), borderColor);
        }
        if (borderColor != 0 && borderColor != this.buttonColor) {
            this.borderColor = borderColor;
            if (this.enabled == true) {
                setCardBackgroundColor(borderColor);
            } else {
                setCardBackgroundColor(disabledBorderColor);
            }
        } else {
            // Storing buttonColor keeps the no-border state recognisable to setEnabled and
            // setDisabledBorderColor, which compare borderColor with buttonColor.
            this.borderColor = buttonColor;
            if (this.enabled == true) {
                setCardBackgroundColor(buttonColor);
            } else {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
    }

    /**
     * The argument goes through Utils.toDIP, and fresh params are set so the inner card is laid
     * out again with the new margins.
     */
    public void setBorderWidth(int borderWidth) {
        this.borderWidth = Utils.toDIP(this.getContext(), borderWidth);
        FrameLayout.LayoutParams contentCardViewParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
        );
        contentCardViewParams.setMargins(this.borderWidth, this.borderWidth, this.borderWidth, this.borderWidth);
        this.contentCardView.setLayoutParams(contentCardViewParams);
    }

    /**
     * Resolved from a resource id; only the inner card is repainted here, and the outer card keeps
     * the colour it had.
     */
    public void setButtonColor(int buttonColor) {
        this.buttonColor = ContextCompat.getColor(getContext(), buttonColor);
        if (this.enabled == true) {
            this.contentCardView.setCardBackgroundColor(this.buttonColor);
        } else {
            this.contentCardView.setCardBackgroundColor(disabledButtonColor);
        }
    }

    /**
     * Resolved from a resource id; the outer card is repainted by the border rule, so the new
     * value shows only while disabled with a visible border.
     */
    public void setDisabledBorderColor(int disabledBorderColor) {
        this.disabledBorderColor = ContextCompat.getColor(getContext(), disabledBorderColor);
        if (this.borderColor != 0 && this.borderColor != this.buttonColor) {
            if (this.enabled == true) {
                setCardBackgroundColor(this.borderColor);
            } else {
                setCardBackgroundColor(this.disabledBorderColor);
            }
        } else {
            if (this.enabled == true) {
                setCardBackgroundColor(buttonColor);
            } else {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
    }

    /**
     * Resolved from a resource id; the inner card shows it only while disabled.
     */
    public void setDisabledButtonColor(int disabledButtonColor) {
        this.disabledButtonColor = ContextCompat.getColor(getContext(), disabledButtonColor);
        if (this.enabled == true) {
            this.contentCardView.setCardBackgroundColor(this.buttonColor);
        } else {
            this.contentCardView.setCardBackgroundColor(this.disabledButtonColor);
        }
    }

    /**
     * Takes a colour value directly rather than a resource id; the title is left untouched while
     * textColor is 0.
     */
    public void setDisabledTextColor(int disabledTextColor) {
        this.disabledTextColor = disabledTextColor;
        if (this.textColor != 0) {
            if (this.enabled == true) {
                this.txtTitle.setTextColor(textColor);
            } else {
                this.txtTitle.setTextColor(disabledTextColor);
            }
        }
    }

    /**
     * Only the image view for the current position receives the icon, and its row is shown when it
     * is the top or bottom one. Other slots are left as they are.
     */
    public void setIcon(int iconResID) {
        // getDrawable throws Resources.NotFoundException for an id that does not exist.
        this.icon = getResources().getDrawable(iconResID);

        if (this.iconPosition == IconPosition.TOP && this.icon != null) {
            this.linearTop.setVisibility(VISIBLE);
            this.imgTop.setImageDrawable(this.icon);
        } else if (this.iconPosition == IconPosition.LEFT && this.icon != null) {
            this.imgLeft.setImageDrawable(this.icon);
        } else if (this.iconPosition == IconPosition.RIGHT && this.icon != null) {
            this.imgRight.setImageDrawable(this.icon);
        } else if (this.iconPosition == IconPosition.BOTTOM && this.icon != null) {
            this.linearBottom.setVisibility(VISIBLE);
            this.imgBottom.setImageDrawable(this.icon);
        }
    }

    /**
     * Places the icon the same way as setIcon(int); a null drawable is stored but changes no view.
     */
    public void setIcon(Drawable icon) {
        this.icon = icon;

        if (this.iconPosition == IconPosition.TOP && this.icon != null) {
            this.linearTop.setVisibility(VISIBLE);
            this.imgTop.setImageDrawable(this.icon);
        } else if (this.iconPosition == IconPosition.LEFT && this.icon != null) {
            this.imgLeft.setImageDrawable(this.icon);
        } else if (this.iconPosition == IconPosition.RIGHT && this.icon != null) {
            this.imgRight.setImageDrawable(this.icon);
        } else if (this.iconPosition == IconPosition.BOTTOM && this.icon != null) {
            this.linearBottom.setVisibility(VISIBLE);
            this.imgBottom.setImageDrawable(this.icon);
        }
    }

    /**
     * An overload of View's four-argument setPadding: the value goes through Utils.toDIP and pads
     * contentLayout, not this view.
     */
    public void setPadding(int padding) {
        this.padding = Utils.toDIP(getContext(), padding);
        this.contentLayout.setPadding(this.padding, this.padding, this.padding, this.padding);
    }

    /**
     * The margin is applied to the title's own params, the copy its row made when it was added, on
     * the side facing the icon. No margin changes when the text is null or empty or there is no
     * icon.
     */
    public void setIconSpace(int iconSpace) {
        this.iconSpace = Utils.toDIP(getContext(), iconSpace);
        ViewGroup.MarginLayoutParams relativeLayoutParams = (ViewGroup.MarginLayoutParams) this.txtTitle.getLayoutParams();
        if (this.text != null) {
            if (!this.text.contentEquals("")) {
                if (this.iconPosition == IconPosition.LEFT && this.icon != null) {
                    relativeLayoutParams.setMargins(this.iconSpace, 0, 0, 0);
                } else if (this.iconPosition == IconPosition.TOP && this.icon != null) {
                    relativeLayoutParams.setMargins(0, this.iconSpace, 0, 0);
                } else if (this.iconPosition == IconPosition.RIGHT && this.icon != null) {
                    relativeLayoutParams.setMargins(0, 0, this.iconSpace, 0);
                } else if (this.iconPosition == IconPosition.BOTTOM && this.icon != null) {
                    relativeLayoutParams.setMargins(0, 0,0, this.iconSpace);
                }
            }
        }
        // Setting the params back requests a new layout, so the changed margin takes effect.
        this.txtTitle.setLayoutParams(relativeLayoutParams);
    }

    /**
     * Only the active slot gets the new size, and nothing changes when the icon is null; the other
     * slots keep the params from onInstanceView.
     */
    public void setIconSize(int iconWidth, int iconHeight) {
        this.iconWidth = Utils.toDIP(getContext(), iconWidth);
        this.iconHeight = Utils.toDIP(getContext(), iconHeight);
        LinearLayout.LayoutParams iconLayoutParams = new LinearLayout.LayoutParams(this.iconWidth, this.iconHeight);

        if (this.iconPosition == IconPosition.TOP && this.icon != null) {
            this.imgTop.setLayoutParams(iconLayoutParams);
        } else if (this.iconPosition == IconPosition.LEFT && this.icon != null) {
            this.imgLeft.setLayoutParams(iconLayoutParams);
        } else if (this.iconPosition == IconPosition.RIGHT && this.icon != null) {
            this.imgRight.setLayoutParams(iconLayoutParams);
        } else if (this.iconPosition == IconPosition.BOTTOM && this.icon != null) {
            this.imgBottom.setLayoutParams(iconLayoutParams);
        }
    }

    /**
     * Takes a colour value; only the active slot is retinted, and the others keep the tint from
     * construction.
     */
    public void setIconTint(int iconTint) {
        this.iconTint = iconTint;
        if (this.iconPosition == IconPosition.TOP && this.icon != null) {
            this.imgTop.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        } else if (this.iconPosition == IconPosition.LEFT && this.icon != null) {
            this.imgLeft.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        } else if (this.iconPosition == IconPosition.RIGHT && this.icon != null) {
            this.imgRight.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        } else if (this.iconPosition == IconPosition.BOTTOM && this.icon != null) {
            this.imgBottom.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        }
    }

    /**
     * A nonzero argument is a colour resource id resolved through ContextCompat. A 0 is stored as
     * is and leaves the title unchanged, and later enabled changes then skip the title too.
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (this.textColor != 0) {
            this.textColor = ContextCompat.getColor(getContext(), textColor);
            if (this.enabled == true) {
                this.txtTitle.setTextColor(this.textColor);
            } else {
                this.txtTitle.setTextColor(disabledTextColor);
            }
        }
    }

    /**
     * Expects pixels, like the XML attribute, since Utils.pxToSp converts it before it reaches the
     * title.
     */
    public void setTextSize(float textSize) {
        this.textSize = textSize;
        this.txtTitle.setTextSize(Utils.pxToSp(getContext(), textSize));
    }

    public void setTextStyle(int textStyle) {
        this.textStyle = textStyle;
        this.txtTitle.setTextStyle(textStyle);
    }

    /**
     * Also feeds the null and empty check in setIconSpace; margins are not recomputed here.
     */
    public void setText(String text) {
        this.text = text;
        this.txtTitle.setText(text);
    }

    /**
     * Resolves a string resource, then updates the field and the title like setText(String).
     */
    public void setText(int textID) {
        this.text = getResources().getString(textID);
        this.txtTitle.setText(this.text);
    }

    //onClick listener alternative that ignores multiple rapid clicks
    public void setOnClickListener(final View.OnClickListener l) {
        // null clears the listener outright instead of installing an empty wrapper.
        if (l == null) {
            super.setOnClickListener(null);
            return;
        }
        // The wrapper drops a click that comes less than 2000 ms after the last accepted one, and
        // dropped clicks do not move lastClickTime. For example: accepted at 10,000, ignored at
        // 11,500, accepted at 12,100.
        super.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // elapsedRealtime counts from boot, so while lastClickTime is still 0 a click in
                // the first two seconds after boot is also dropped.
                if(SystemClock.elapsedRealtime() - lastClickTime < 2_000){
                    return;
                }

                // Stamped before the listener runs, so a listener that throws still starts the
                // two-second window.
                lastClickTime = SystemClock.elapsedRealtime();

                l.onClick(v);
            }
        });
    }

    /**
     * Returns the stored drawable, which is null when none was given.
     */
    public Drawable getIcon() {
        return icon;
    }

    /**
     * Returns the local flag that setEnabled keeps in step, not View's own enabled check.
     */
    public boolean isEnabled() {
        return enabled;
    }

    public boolean isTextAllCaps() {
        return textAllCaps;
    }
}
