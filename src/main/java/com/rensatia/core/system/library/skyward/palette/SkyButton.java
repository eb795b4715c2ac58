package com.rensatia.core.system.library.skyward.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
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

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import com.rensatia.core.R;
import com.rensatia.core.system.library.skyward.Utils;

import java.lang.reflect.Field;

public class SkyButton extends CardView
{    
    // Layout Parameters
    private final ViewGroup.LayoutParams matchWrapParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    /**
     * This one params object is given to contentLinearLayout, linearCenter and txtTitle. Its
     * CENTER_IN_PARENT rule and every margin later set on it apply to all three views at once.
     */
    RelativeLayout.LayoutParams wrapWrapParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    private final LinearLayout.LayoutParams horizontalBlankSpaceParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1.0f);
    
    // UI:
    private CardView contentCardView;
    private RelativeLayout contentLayout;
    private LinearLayout linearTop, linearBottom;
    private ImageView imgTop, imgBottom, imgLeft, imgRight;
    private SkyTextView txtTitle;
    
    // Primitives:
    private boolean textAllCaps = false, enabled = true;
    private Drawable icon = null;
    /**
     * Field initializers run after the CardView constructor returns, so getContext() already holds
     * the context here.
     */
    private float cornerRadius = Utils.toDIP(getContext(), 5);
    
    // Custom Enums:
    private enum IconPosition { LEFT, TOP, RIGHT, BOTTOM }
    
    // Objects:    
    private IconPosition iconPosition = IconPosition.LEFT;    
    private int borderColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext()), borderWidth = Utils.toDIP(getContext(), 2), buttonColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext()), disabledBorderColor = this.getResources().getColor(R.color.grey_500),
    disabledButtonColor = this.getResources().getColor(R.color.grey_400), disabledTextColor = this.getResources().getColor(R.color.grey_100),
    padding = Utils.toDIP(getContext(), 10), iconSpace = Utils.toDIP(getContext(), 10), iconWidth = Utils.toDIP(getContext(), 24),
    iconHeight = Utils.toDIP(getContext(), 24), iconTint = Color.BLACK, textColor = Color.BLACK, textStyle = Typeface.NORMAL;
    private float textSize = Utils.toDIP(getContext(), 14);
    
    // Strings:
    private String text = "";
    
    // long:
    private long lastClickTime = 0;
    
    /**
     * Without attributes, all field defaults are used as they stand.
     */
    public SkyButton(Context context)
    {
        super(context);
        onInstanceView();
    }
    
    public SkyButton(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // The styled attributes are read before onInstanceView so the views are built from XML
        // values instead of the field defaults.
        initAttributesArray(context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0));
        onInstanceView();
    }
    
    private void initAttributesArray(TypedArray mTypedArray)
    {
        // Initialize primitives:
        enabled = mTypedArray.getBoolean(R.styleable.Skyward_android_enabled, enabled);
        padding = (int)mTypedArray.getDimension(R.styleable.Skyward_sky_padding, padding);
        buttonColor = mTypedArray.getColor(R.styleable.Skyward_sky_buttonColor, buttonColor);
        // Read after buttonColor so that a missing sky_borderColor falls back to the button color.
        // Equal colors make onInstanceView paint the outer card with the button color, so no
        // border shows.
        borderColor = mTypedArray.getColor(R.styleable.Skyward_sky_borderColor, buttonColor);
        borderWidth = (int)mTypedArray.getDimension(R.styleable.Skyward_sky_borderWidth, borderWidth);
        cornerRadius = mTypedArray.getDimension(R.styleable.Skyward_sky_cornerRadius, cornerRadius);
        disabledBorderColor = mTypedArray.getColor(R.styleable.Skyward_sky_disabledBorderColor, disabledBorderColor);
        disabledButtonColor = mTypedArray.getColor(R.styleable.Skyward_sky_disabledButtonColor, disabledButtonColor);
        disabledTextColor = mTypedArray.getColor(R.styleable.Skyward_sky_disabledTextColor, disabledTextColor);
        icon = mTypedArray.getDrawable(R.styleable.Skyward_sky_icon);
        iconHeight = (int)mTypedArray.getDimension(R.styleable.Skyward_sky_iconHeight, iconHeight);
        iconSpace = (int)mTypedArray.getDimension(R.styleable.Skyward_sky_iconSpace, iconSpace);
        iconTint = mTypedArray.getColor(R.styleable.Skyward_sky_textColor, iconTint);
        iconWidth = (int)mTypedArray.getDimension(R.styleable.Skyward_sky_iconWidth, iconWidth);
        
        // Find named icon position:
        int iconPositionInteger = mTypedArray.getInt(R.styleable.Skyward_sky_iconPosition, 0);
        // Values 0 to 3 map to LEFT, TOP, RIGHT and BOTTOM. Any other value keeps the default
        // LEFT.
        if(iconPositionInteger == 0)
        {
            iconPosition = IconPosition.LEFT;
        } else if(iconPositionInteger == 1)
        {
            iconPosition = IconPosition.TOP;
        } else if(iconPositionInteger == 2)
        {
            iconPosition = IconPosition.RIGHT;
        } else if(iconPositionInteger == 3)
        {
            iconPosition = IconPosition.BOTTOM;
        }
        
        // Initialize text:
        text = mTypedArray.getString(R.styleable.Skyward_sky_text);
        textAllCaps = mTypedArray.getBoolean(R.styleable.Skyward_sky_textAllCaps, textAllCaps);
        textSize = mTypedArray.getDimension(R.styleable.Skyward_sky_textSize, textSize);
        textStyle = mTypedArray.getInt(R.styleable.Skyward_sky_textStyle, textStyle);
        textColor = mTypedArray.getColor(R.styleable.Skyward_sky_textColor, textColor);
        mTypedArray.recycle();
    }
    
    public void onInstanceView()
    {
        // Initialize Main Button Card View:
        setLayoutParams(matchWrapParams);
        setRadius(cornerRadius);
        // The border is the outer card's background showing through the borderWidth margin around
        // contentCardView. A border color of 0, or one equal to buttonColor, means no separate
        // border, so the outer card takes the button color or the disabled button color.
        if(borderColor != 0 && borderColor != buttonColor) // Not transparent, and not equal to button color
        {
            if(enabled) // Enabled, so use specified border color.
            {
                setCardBackgroundColor(borderColor);
            } else // Disabled, so use disabled border color.
            {
                setCardBackgroundColor(disabledBorderColor);
            }
        } else // Transparent border color, or same as button color
        {
            if(enabled) // Enabled, so use button color.
            {
                setCardBackgroundColor(buttonColor);
            } else // Disabled, so use disabled button color.
            {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
        // With no elevation, no shadow is drawn around the border ring.
        setCardElevation(0);
        
        // Initialize Content Card View:
        contentCardView = new CardView(getContext());
        FrameLayout.LayoutParams contentCardViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // These margins are the border thickness. For example, a borderWidth of 4 px leaves a 4 px
        // ring of the outer card's color on every side.
        contentCardViewParams.setMargins(borderWidth, borderWidth, borderWidth, borderWidth);
        contentCardView.setLayoutParams(contentCardViewParams);
        if(enabled)
        {
            contentCardView.setCardBackgroundColor(buttonColor);
        } else
        {
            contentCardView.setCardBackgroundColor(disabledButtonColor);
        }
        contentCardView.setCardElevation(0);
        // Uses the same radius as the outer card so the inner corners follow the outer ones.
        contentCardView.setRadius(cornerRadius);
        
        // Main Inner Layout:
        contentLayout = new RelativeLayout(getContext());
        contentLayout.setLayoutParams(matchWrapParams);
        contentLayout.setPadding(padding, padding, padding, padding);
        contentCardView.addView(contentLayout);
        
        // Main Inner Layout Content:
        LinearLayout contentLinearLayout = new LinearLayout(getContext());
        wrapWrapParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
        contentLinearLayout.setLayoutParams(wrapWrapParams);
        // Vertical so the top row, the center row and the bottom row stack in that order.
        contentLinearLayout.setOrientation(LinearLayout.VERTICAL);
        
        // Content layout items params
        LinearLayout.LayoutParams itemParams = new LinearLayout.LayoutParams(iconWidth, iconHeight);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // TOP
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        linearTop = new LinearLayout(getContext());
        linearTop.setOrientation(LinearLayout.HORIZONTAL);
        linearTop.setLayoutParams(matchWrapParams);
        linearTop.setGravity(Gravity.CENTER_HORIZONTAL);
        
        imgTop = new ImageView(getContext());
        imgTop.setImageDrawable(icon);
        // itemParams is one object shared by all four icon views, so they all start at iconWidth
        // by iconHeight.
        imgTop.setLayoutParams(itemParams);
        imgTop.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        linearTop.addView(imgTop);
        
        contentLinearLayout.addView(linearTop);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // CENTER
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        LinearLayout linearCenter = new LinearLayout(getContext());
        linearCenter.setOrientation(LinearLayout.HORIZONTAL);
        linearCenter.setLayoutParams(wrapWrapParams);
        // The center row holds the left icon, the text and the right icon, in that order.
        linearCenter.setGravity(Gravity.CENTER);
        
        // left - specific
        imgLeft = new ImageView(getContext());
        imgLeft.setImageDrawable(icon);
        imgLeft.setLayoutParams(itemParams);
        imgLeft.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        linearCenter.addView(imgLeft);
        
        {
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // Set margins:
            if(text != null && !text.contentEquals(""))
            {
                // The spacing goes on the side of the text that faces the icon, and only when an
                // icon is set.
                if(iconPosition == IconPosition.LEFT && icon != null)
                {
                    layoutParams.setMargins(iconSpace, 0, 0, 0);
                } else if(iconPosition == IconPosition.TOP && icon != null)
                {
                    layoutParams.setMargins(0, iconSpace, 0, 0);
                } else if(iconPosition == IconPosition.RIGHT && icon != null)
                {
                    layoutParams.setMargins(0, 0, iconSpace, 0);
                } else if(iconPosition == IconPosition.BOTTOM && icon != null)
                {
                    layoutParams.setMargins(0, 0, 0, iconSpace);
                }
            }
            
            txtTitle = new SkyTextView(getContext());
            txtTitle.setLayoutParams(layoutParams);
            txtTitle.setAllCaps(textAllCaps);
            // A text color of 0 leaves the SkyTextView's own color in place, whether the button is
            // enabled or not.
            if(textColor != 0)
            {
                if(enabled)
                {
                    txtTitle.setTextColor(textColor);
                } else
                {
                    txtTitle.setTextColor(disabledTextColor);
                }
            }
            txtTitle.setText(text);
            // textSize holds pixels because getDimension returns px. It is converted with pxToSp
            // before it is passed to setTextSize.
            txtTitle.setTextSize(Utils.pxToSp(getContext(), textSize));
            txtTitle.setTextStyle(textStyle);
            linearCenter.addView(txtTitle);
        }
        
        // right - specific
        imgRight = new ImageView(getContext());
        imgRight.setImageDrawable(icon);
        imgRight.setLayoutParams(itemParams);
        imgRight.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        
        linearCenter.addView(imgRight);
        contentLinearLayout.addView(linearCenter);
        
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        // BOTTOM
        ////////////////////////////////////////////////////////////////////////////////////////////////////////////////
        
        linearBottom = new LinearLayout(getContext());
        linearBottom.setOrientation(LinearLayout.HORIZONTAL);
        linearBottom.setLayoutParams(matchWrapParams);
        linearBottom.setGravity(Gravity.CENTER_HORIZONTAL);
        
        imgBottom = new ImageView(getContext());
        imgBottom.setImageDrawable(icon);
        imgBottom.setLayoutParams(itemParams);
        imgBottom.setColorFilter(iconTint, PorterDuff.Mode.SRC_IN);
        linearBottom.addView(imgBottom);
        
        contentLinearLayout.addView(linearBottom);
        contentLayout.addView(contentLinearLayout);
        
        // Use this as the main container
        this.addView(contentCardView);

        // Runs after all four slots have received the icon, and clears every slot except the one
        // for iconPosition.
        onSetupIconLocation();
        
        // Add selectable item background:
        TypedValue outValue = new TypedValue();
        // With resolveRefs set to true, resolveAttribute yields the resource id of the theme's
        // selectableItemBackground. That drawable is drawn as a foreground over the content to
        // give press feedback.
        getContext().getTheme().resolveAttribute(android.R.attr.selectableItemBackground, outValue, true);
        // Clickable so the press state reaches the foreground drawable even before a listener is
        // set.
        setClickable(true);
        setForeground(getContext().getDrawable(outValue.resourceId));
    }
    
    /**
     * Filler view with zero height and weight 1, so in a vertical LinearLayout it takes a share of
     * the leftover height. All fillers share horizontalBlankSpaceParams.
     */
    private View blankSpace()
    {
        View v1 = new View(getContext());
        v1.setLayoutParams(horizontalBlankSpaceParams);
        return v1;
    }
    
    /**
     * @return Returns the OnClickListener of the SkyButton.<br/>
     * 1) Use this to determine if the SkyButton has been assigned an OnClickListener. IF the OnClickListener is NULL, then an OnClickListener has not been assigned.<br/>
     * 2) Use this to <u>perform a click</u> in the event you do not want to allow the user to <u>click</u>, but you want to <u>simulate</u> a click through code.<br/><br/>
     * For example:<br/>
     *      getOnClickListener().onClick(this);
     */
    private View.OnClickListener getOnClickListener()
        {
        // Reads View.mListenerInfo and then its mOnClickListener through reflection. The result is
        // the wrapper installed by setOnClickListener, so a click simulated through it gets the
        // same two-second debounce. Any lookup failure is logged and returns null, the same result
        // as having no listener.
        Field f1;
        Object obj1;
        View.OnClickListener result = null;
        
        try
        {
            Class<?> c1 = Class.forName("android.view.View");
            f1 = c1.getDeclaredField("mListenerInfo");
            if(f1 != null)
            {
                f1.setAccessible(true);
                obj1 = f1.get(this);
            } else
            {
                obj1 = null;
            }
            
            c1 = Class.forName("android.view.View$ListenerInfo");
            f1 = c1.getDeclaredField("mOnClickListener");
            if(f1 != null && obj1 != null)
            {
                result = (View.OnClickListener)f1.get(obj1);
            }
        } catch(NoSuchFieldException e1)
        {
            Log.e("Reflection", "No Such Field.");
        } catch(IllegalAccessException e1)
        {
            Log.e("Reflection", "Illegal Access.");
        } catch(ClassNotFoundException e1)
        {
            Log.e("Reflection", "Class Not Found.");
        }
        
        return result;
    }
    
    /**
     * Shows or hides icons based on current icon position.
     */
    private void onSetupIconLocation()
    {
        // Resets all four slots first so that, after a position change, only the slot for
        // iconPosition holds the drawable. The top and bottom rows stay GONE and take no height
        // unless their slot is chosen. With no icon, every slot stays empty.
        linearTop.setVisibility(GONE);
        imgTop.setImageDrawable(null);
        
        imgLeft.setImageDrawable(null);
        imgRight.setImageDrawable(null);
        
        imgBottom.setImageDrawable(null);
        linearBottom.setVisibility(GONE);
                
        if(iconPosition == IconPosition.TOP && icon != null)
        {
            linearTop.setVisibility(VISIBLE);
            imgTop.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.LEFT && icon != null)
        {
            imgLeft.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.RIGHT && icon != null)
        {
            imgRight.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.BOTTOM && icon != null)
        {
            linearBottom.setVisibility(VISIBLE);
            imgBottom.setImageDrawable(icon);
        }
    }

    //* PROPERTIES
    public void setTextAllCaps(boolean textAllCaps)
    {
        this.textAllCaps = textAllCaps;
        txtTitle.setAllCaps(textAllCaps);
    }
    
    public boolean isTextAllCaps()
    {
        return textAllCaps;
    }
    
    @Override
    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
        super.setEnabled(enabled);
        if(borderColor != 0 && borderColor != buttonColor) // Not transparent, and not equal to button color
        {
            if(enabled) // Enabled, so use specified border color.
            {
                setCardBackgroundColor(borderColor);
            } else // Disabled, so use disabled border color.
            {
                setCardBackgroundColor(disabledBorderColor);
            }
        } else // Transparent border color, or same as button color
        {
            if(enabled) // Enabled, so use button color.
            {
                setCardBackgroundColor(buttonColor);
            } else // Disabled, so use disabled button color.
            {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
        if(enabled)
        {
            contentCardView.setCardBackgroundColor(buttonColor);
        } else
        {
            contentCardView.setCardBackgroundColor(disabledButtonColor);
        }
        if(textColor != 0)
        {
            txtTitle.setTextColor(enabled ? textColor : disabledTextColor);
        }
    }
    
    @Override
    public boolean isEnabled()
    {
        return enabled;
    }
    
    public void setCornerRadius(float cornerRadius)
    {
        this.cornerRadius = cornerRadius;
        // The argument is in dp and is stored as dp, while both cards get pixels. For example, 5
        // dp at density 3.0 gives 15 px. Both cards get the same value so their corners stay
        // aligned.
        setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics()));
        contentCardView.setRadius(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, cornerRadius, getResources().getDisplayMetrics()));
    }
    
    /**
     * Sets the position of the icon relative to the text.
     *
     * @param iconPosition The position of the icon.
     */
    public void setIconPosition(IconPosition iconPosition)
    {
        // Set icon position value:
        this.iconPosition = iconPosition;
        
        // Show icon in appropriate position and hide others:
        onSetupIconLocation();
    }
    
    /**
     * Sets border color.
     *
     * @param borderColor The border color to set in resource ID.
     */
    public void setBorderColor(int borderColor)
    {
        // A value of zero, or one whose color equals the current button color, merges the border
        // into the button color. Any other value is treated as a color resource id and resolved
        // through ContextCompat.getColor.
        if(borderColor != 0)
        {
            borderColor = ContextCompat.getColor(getContext(), borderColor);
        }
        if(borderColor != 0 && borderColor != buttonColor) // Not transparent, and not equal to button color
        {
            this.borderColor = borderColor;
            if(enabled) // Enabled, so use specified border color.
            {
                setCardBackgroundColor(borderColor);
            } else // Disabled, so use disabled border color.
            {
                setCardBackgroundColor(disabledBorderColor);
            }
        } else // Transparent border color, or same as button color
        {
            this.borderColor = buttonColor;
            if(enabled) // Enabled, so use button color.
            {
                setCardBackgroundColor(buttonColor);
            } else // Disabled, so use disabled button color.
            {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
    }
    
    /**
     * Change the width of the border, which is really just the margin around the inner card. Given value needs to be in DIP value.
     *
     * @param borderWidth Set the border width in DIP (Device Independent Pixels)
     */
    public void setBorderWidth(int borderWidth)
    {
        // Set border width:
        this.borderWidth = Utils.toDIP(getContext(), borderWidth);
        
        // Change content card view layout params:
        FrameLayout.LayoutParams contentCardViewParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentCardViewParams.setMargins(this.borderWidth, this.borderWidth, this.borderWidth, this.borderWidth);
        contentCardView.setLayoutParams(contentCardViewParams);
    }
    
    /**
     * Sets the button color of the <b>SkyButton</b>.
     *
     * @param buttonColor Specify a color for the button color to the specified resource number.
     */
    public void setButtonColor(int buttonColor)
    {
        // Here buttonColor is a color resource id. Only the inner card is repainted; the outer
        // card keeps the color it had.
        this.buttonColor = ContextCompat.getColor(getContext(), buttonColor);
        if(enabled)
        {
            contentCardView.setCardBackgroundColor(this.buttonColor);
        } else
        {
            contentCardView.setCardBackgroundColor(disabledButtonColor);
        }
    }
    
    /**
     * Sets the color of the border to use when the <b>SkyButton</b> is not enabled.
     *
     * @param disabledBorderColor The color resource.
     */
    public void setDisabledBorderColor(int disabledBorderColor)
    {
        this.disabledBorderColor = ContextCompat.getColor(getContext(), disabledBorderColor);
        if(borderColor != 0 && borderColor != buttonColor) // Not transparent, and not equal to button color
        {
            if(enabled) // Enabled, so use specified border color.
            {
                setCardBackgroundColor(borderColor);
            } else // Disabled, so use disabled border color.
            {
                setCardBackgroundColor(this.disabledBorderColor);
            }
        } else // Transparent border color, or same as button color
        {
            if(enabled) // Enabled, so use button color.
            {
                setCardBackgroundColor(buttonColor);
            } else // Disabled, so use disabled button color.
            {
                setCardBackgroundColor(disabledButtonColor);
            }
        }
    }
    
    /**
     * Sets the color of the button to use when the <b>SkyButton</b> is not enabled.
     *
     * @param disabledButtonColor The color resource.
     */
    public void setDisabledButtonColor(int disabledButtonColor)
    {
        // Whichever color is current is applied to the inner card only.
        this.disabledButtonColor = ContextCompat.getColor(getContext(), disabledButtonColor);
        if(enabled)
        {
            contentCardView.setCardBackgroundColor(buttonColor);
        } else
        {
            contentCardView.setCardBackgroundColor(this.disabledButtonColor);
        }
    }
    
    /**
     * Sets the color of the text to use when the <b>SkyButton</b> is not enabled.
     */
    public void setDisabledTextColor(int disabledTextColor)
    {
        this.disabledTextColor = disabledTextColor;
        if(textColor != 0)
        {
            if(enabled)
            {
                txtTitle.setTextColor(textColor);
            } else
            {
                txtTitle.setTextColor(disabledTextColor);
            }
        }
    }
    
    public void setIcon(int resourceDrawableID)
    {
        icon = getResources().getDrawable(resourceDrawableID);
        
        // Sets only the slot for the current position and shows its row when it is the top or
        // bottom one. A null drawable changes no view.
        if(iconPosition == IconPosition.TOP && icon != null)
        {
            linearTop.setVisibility(VISIBLE);
            imgTop.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.LEFT && icon != null)
        {
            imgLeft.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.RIGHT && icon != null)
        {
            imgRight.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.BOTTOM && icon != null)
        {
            linearBottom.setVisibility(VISIBLE);
            imgBottom.setImageDrawable(icon);
        }
    }
    
    public void setIcon(Drawable drawable)
    {
        icon = drawable;
        
        // Same rule as the resource overload: only the current slot is set, its top or bottom row
        // is shown, and null changes no view.
        if(iconPosition == IconPosition.TOP && icon != null)
        {
            linearTop.setVisibility(VISIBLE);
            imgTop.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.LEFT && icon != null)
        {
            imgLeft.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.RIGHT && icon != null)
        {
            imgRight.setImageDrawable(icon);
        } else if(iconPosition == IconPosition.BOTTOM && icon != null)
        {
            linearBottom.setVisibility(VISIBLE);
            imgBottom.setImageDrawable(icon);
        }
    }
    
    public Drawable getIcon()
    {
        return icon;
    }
    
    /**
     * Sets the padding around all the internal content of the button.
     *
     * @param paddingInDIP The padding to use in <u>DEVICE INDEPENDENT PIXELS (DIP)</u>
     */
    public void setPadding(int paddingInDIP)
    {
        // The value is converted with Utils.toDIP and kept in that converted form in padding.
        int dipPadding = Utils.toDIP(getContext(), paddingInDIP);
        
        // Set padding:
        padding = dipPadding;
        contentLayout.setPadding(dipPadding, dipPadding, dipPadding, dipPadding);
    }
    
    /**
     * Sets icon to text space. Only works if text is not null or empty.
     *
     * @param intIconSpace The amount of padding to use between the icon and the text.
     */
    public void setIconSpace(int intIconSpace)
    {
        iconSpace = Utils.toDIP(getContext(), intIconSpace);
        // Changes the title's own layout params, the copy its parent made when it was added.
        // Margins change only when there is text and an icon; otherwise the previous
        // margins stay.
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) txtTitle.getLayoutParams();
        if(text != null && !text.contentEquals(""))
        {
            if(iconPosition == IconPosition.LEFT && icon != null)
            {
                layoutParams.setMargins(iconSpace, 0, 0, 0);
            } else if(iconPosition == IconPosition.TOP && icon != null)
            {
                layoutParams.setMargins(0, iconSpace, 0, 0);
            } else if(iconPosition == IconPosition.RIGHT && icon != null)
            {
                layoutParams.setMargins(0, 0, iconSpace, 0);
            } else if(iconPosition == IconPosition.BOTTOM && icon != null)
            {
                layoutParams.setMargins(0, 0, 0, iconSpace);
            }
        }
        txtTitle.setLayoutParams(layoutParams);
    }
    
    public void setIconSize(int iconWidth, int iconHeight)
    {
        // Set height and width:
        this.iconWidth = Utils.toDIP(getContext(), iconWidth);
        this.iconHeight = Utils.toDIP(getContext(), iconHeight);
        
        // Set new layout params:
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(this.iconWidth, this.iconHeight);
        // Only the ImageView for the current position gets the new size. The other three keep
        // their old params, and nothing changes while icon is null.
        if(iconPosition == IconPosition.TOP && icon != null)
        {
            imgTop.setLayoutParams(layoutParams);
        } else if(iconPosition == IconPosition.LEFT && icon != null)
        {
            imgLeft.setLayoutParams(layoutParams);
        } else if(iconPosition == IconPosition.RIGHT && icon != null)
        {
            imgRight.setLayoutParams(layoutParams);
        } else if(iconPosition == IconPosition.BOTTOM && icon != null)
        {
            imgBottom.setLayoutParams(layoutParams);
        }
    }
    
    /**
     * Change the tint of the icon in the current icon position.<br/><br/>
     * <b>WARNING:</b>This method uses color integers. Please use a color integer resource that is structured as:<br/>
     * <i>int</i> iconTintColor = ContextCompat.getColor(getActivity(), R.color.myColor);
     *
     * @param color An integer color value.
     */
    public void setIconTint(int color)
    {
        iconTint = color;
        // iconTint is always stored, but only the slot for the current position is tinted. SRC_IN
        // keeps the icon's shape and replaces its colors with the tint.
        if(iconPosition == IconPosition.TOP && icon != null)
        {
            imgTop.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        } else if(iconPosition == IconPosition.LEFT && icon != null)
        {
            imgLeft.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        } else if(iconPosition == IconPosition.RIGHT && icon != null)
        {
            imgRight.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        } else if(iconPosition == IconPosition.BOTTOM && icon != null)
        {
            imgBottom.setColorFilter(color, android.graphics.PorterDuff.Mode.SRC_IN);
        }
    }
    
    /**
     * Change the tint of the text.<br/><br/>
     * <b>WARNING:</b>This method uses color resource IDs.
     * @param textColor resource ID.
     */
    public void setTextColor(int textColor)
    {
        this.textColor = textColor;
        // 0 keeps the current text color. Other values are color resource ids resolved by
        // ContextCompat.getColor.
        if(this.textColor != 0)
        {
            this.textColor = ContextCompat.getColor(getContext(), textColor);
            if(enabled)
            {
                txtTitle.setTextColor(this.textColor);
            } else
            {
                txtTitle.setTextColor(disabledTextColor);
            }
        }
    }
    
    /**
     * Sets the size of the text being used.
     *
     * @param textSize The size of the text in pixels.
     */
    public void setTextSize(float textSize)
    {
        // Set text size value:
        this.textSize = textSize;
        
        // Set size of text:
        txtTitle.setTextSize(Utils.pxToSp(getContext(), textSize));
    }
    
    public void setTextStyle(int textStyle)
    {
        this.textStyle = textStyle;
        txtTitle.setTextStyle(textStyle);
    }
    
    public void setText(String text)
    {
        this.text = text;
        txtTitle.setText(text);
    }
    
    public void setText(int stringResourceID)
    {
        text = getResources().getString(stringResourceID);
        txtTitle.setText(text);
    }
    
    @Override
    public void setOnClickListener(final OnClickListener l)
    {
        // Every listener is wrapped so that a click within 2000 ms of the last accepted one is
        // dropped. elapsedRealtime is monotonic, so changing the wall clock neither blocks nor
        // releases clicks. lastClickTime starts at 0, so the first click passes once more than two
        // seconds have passed since boot. The field belongs to the button and keeps its value when
        // the listener is replaced.
        if(l == null)
        {
            super.setOnClickListener(null);
            return;
        }
        super.setOnClickListener(new OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Ignore clicks within two seconds of the last accepted one
                if(SystemClock.elapsedRealtime() - lastClickTime < 2000)
                {
                    return;
                }
                
                lastClickTime = SystemClock.elapsedRealtime();
                l.onClick(v);
            }
        });
    }
}
