/*
 * Builds a white, elevated app bar entirely in code: a 50dp row with a centred title and optional
 * subtitle, overlaid by a row holding the left and right icons, and below it an optional search
 * row. The attribute constructor reads XML values into fields first; onInstanceView then creates
 * the views, and initialize copies the fields into them and wires the icon clicks, so that order
 * must hold. Focusing the search field collapses the title row and slides out a cancel label whose
 * end width comes from a hidden copy of that label; tapping cancel reverses both. Each icon passes
 * taps on to its listener at most once every two seconds.
 */
package me.pete.skywardlibrary.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import me.pete.skywardlibrary.R;
import me.pete.skywardlibrary.Utils;
import me.pete.skywardlibrary.animation.SkyViewAnimation;

public class SkyAppBar extends RelativeLayout {

    private SkyTextView txtTitle, txtSubTitle, txtCancelSearch, txtCancelSearchHolo;
    private SkyEditText edSearch;
    private ImageView imgBack, imgOption, imgAdditional;
    private LinearLayout linearSearch, linearBar;
    private boolean mSearch = false;
    private View.OnClickListener onLeftIconClick, onRightIconClick, onAdditionalIconClick;
    /**
     * These initializers run after the superclass constructor returns, so getContext() is already
     * available. In the attribute constructor, getDrawable returns null for an icon attribute that
     * is not set, so these defaults only survive with the code-only constructor.
     */
    private Drawable mLeftIcon = getContext().getResources().getDrawable(R.drawable.ic_baseline_arrow_back_ios_24), mRightIcon = getContext().getResources().getDrawable(R.drawable.ic_more_ios_100), mAdditionalIcon = getContext().getResources().getDrawable(R.drawable.ic_more_ios_100);
    /**
     * Tints start from Utils.getColorPrimaryFromThemeIfAvailable and are replaced only by colours
     * given as attributes; the title defaults to black.
     */
    private int mLeftIconTint = Utils.getColorPrimaryFromThemeIfAvailable(getContext()), mRightIconTint = Utils.getColorPrimaryFromThemeIfAvailable(getContext()), mAdditionalIconTint = Utils.getColorPrimaryFromThemeIfAvailable(getContext()), mTitleColor = Color.BLACK;
    private String mSearchHint = "Search", mSearchCancelText = "Cancel", mTitle = "SkyAppBar", mSubTitle = "";
    /**
     * Times of the last accepted tap per icon on the SystemClock.elapsedRealtime clock, used by
     * the two-second throttle in initialize.
     */
    private long lastLeftClickTime = 0, lastRightClickTime = 0, lastAdditionalClickTime = 0;

    public SkyAppBar(Context context) {
        super(context);
        onInstanceView();
        initialize();
    }

    public SkyAppBar(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        // Attributes must be read before onInstanceView, because it already uses mSubTitle, and
        // before initialize, which applies every other field.
        TypedArray attrsArray = context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0);
        initAttributesArray(attrsArray);
        attrsArray.recycle();
        onInstanceView();
        initialize();
    }

    private void initAttributesArray(TypedArray attrsArray)
    {
        mSearch = attrsArray.getBoolean(R.styleable.Skyward_sky_search, false);
        mLeftIcon = attrsArray.getDrawable(R.styleable.Skyward_sky_leftIcon);
        mRightIcon = attrsArray.getDrawable(R.styleable.Skyward_sky_rightIcon);
        mAdditionalIcon = attrsArray.getDrawable(R.styleable.Skyward_sky_additionalIcon);
        mLeftIconTint = attrsArray.getColor(R.styleable.Skyward_sky_leftIconTint, mLeftIconTint);
        mRightIconTint = attrsArray.getColor(R.styleable.Skyward_sky_rightIconTint, mRightIconTint);
        mAdditionalIconTint = attrsArray.getColor(R.styleable.Skyward_sky_additionalIconTint, mAdditionalIconTint);
        mTitleColor = attrsArray.getColor(R.styleable.Skyward_sky_titleColor, mTitleColor);
        String mSkySearchHint = attrsArray.getString(R.styleable.Skyward_sky_searchHint);
        // A missing or whitespace-only string keeps the default, so a blank attribute cannot clear
        // the hint, cancel text, title or subtitle.
        if(mSkySearchHint != null)
            if(!mSkySearchHint.trim().equals(""))
                mSearchHint = mSkySearchHint;
        String mSkySearchCancelText = attrsArray.getString(R.styleable.Skyward_sky_searchCancelText);
        if(mSkySearchCancelText != null)
            if(!mSkySearchCancelText.trim().equals(""))
                mSearchCancelText = mSkySearchCancelText;
        String mSkyTitle = attrsArray.getString(R.styleable.Skyward_sky_title);
        if(mSkyTitle != null)
            if(!mSkyTitle.trim().equals(""))
                mTitle = mSkyTitle;
        String mSkySubTitle = attrsArray.getString(R.styleable.Skyward_sky_subtitle);
        if(mSkySubTitle != null)
            if(!mSkySubTitle.trim().equals(""))
                mSubTitle = mSkySubTitle;
    }

    public void onInstanceView()
    {
        LinearLayout mainBar = new LinearLayout(getContext());
        LayoutParams mainParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // Sizes throughout are given in dp and turned into pixels with the display metrics: 2dp
        // becomes 4 px at density 2.
        mainParam.setMargins(0, 0, 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        mainBar.setLayoutParams(mainParam);
        mainBar.setElevation(20);
        mainBar.setGravity(Gravity.CENTER_VERTICAL);
        mainBar.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        mainBar.setOrientation(LinearLayout.VERTICAL);
        // This 50dp title row is the view the search animations collapse and restore; the cancel
        // handler brings it back to the same 50dp.
        RelativeLayout relativeBar = new RelativeLayout(getContext());
        relativeBar.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())));
        relativeBar.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        LinearLayout verticalLinear = new LinearLayout(getContext());
        verticalLinear.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics())));
        verticalLinear.setOrientation(LinearLayout.VERTICAL);
        verticalLinear.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout headerLinear = new LinearLayout(getContext());
        headerLinear.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        headerLinear.setGravity(Gravity.CENTER);
        imgAdditional = new ImageView(getContext());
        LinearLayout.LayoutParams optionLayoutParams = new LinearLayout.LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        optionLayoutParams.setMargins((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()),0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()),0);
        imgAdditional.setLayoutParams(optionLayoutParams);
        headerLinear.addView(imgAdditional);
        txtTitle = new SkyTextView(getContext());
        // The right padding matches the 24dp additional icon plus its 15dp right margin (24 + 15 =
        // 39), so the title text stays centred on the bar.
        txtTitle.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), 0);
        txtTitle.setSingleLine(true);
        txtTitle.setEllipsize(TextUtils.TruncateAt.END);
        txtTitle.setTextSize(17);
        txtTitle.setTextStyle(Typeface.BOLD);
        headerLinear.addView(txtTitle);
        verticalLinear.addView(headerLinear);
        txtSubTitle = new SkyTextView(getContext());
        LayoutParams subTextParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the subtitle 5dp up towards the title. Its 39dp side
        // padding matches the 39dp-wide icons at both ends of the overlaid row.
        subTextParam.setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5, getResources().getDisplayMetrics()), 0, 0);
        txtSubTitle.setLayoutParams(subTextParam);
        txtSubTitle.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), 0);
        txtSubTitle.setSingleLine(true);
        txtSubTitle.setTextAlignment(TEXT_ALIGNMENT_CENTER);
        txtSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        txtSubTitle.setTextSize(12);
        // The subtitle is set here rather than in initialize; an empty value removes it from
        // layout so the title centres vertically on its own.
        txtSubTitle.setText(mSubTitle);
        txtSubTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_700));
        verticalLinear.addView(txtSubTitle);
        if(mSubTitle.contentEquals(""))
            txtSubTitle.setVisibility(View.GONE);
        relativeBar.addView(verticalLinear);
        // Added to the same RelativeLayout after the title column, so this 50dp icon row is drawn
        // over the title, and its icons sit at its two ends.
        linearBar = new LinearLayout(getContext());
        LayoutParams linearParam = new LayoutParams(LayoutParams.MATCH_PARENT, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        linearBar.setLayoutParams(linearParam);
        linearBar.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0);
        linearBar.setGravity(Gravity.CENTER_VERTICAL);
        linearBar.setOrientation(LinearLayout.HORIZONTAL);
        linearBar.setFocusable(true);
        linearBar.setFocusableInTouchMode(true);
        imgBack = new ImageView(getContext());
        imgBack.setAdjustViewBounds(false);
        // 39dp wide with 15dp left padding leaves 24dp for the icon itself; the right icon mirrors
        // this with its padding on the right.
        LayoutParams imageParam = new LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        imgBack.setLayoutParams(imageParam);
        imgBack.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0);
        linearBar.addView(imgBack);
        SkyTextView txtHeader = new SkyTextView(getContext());
        // An empty view with weight 1 that takes up the spare width and pushes the option icon to
        // the right edge.
        txtHeader.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1));
        linearBar.addView(txtHeader);
        imgOption = new ImageView(getContext());
        imageParam = new LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        imgOption.setLayoutParams(imageParam);
        imgOption.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
        linearBar.addView(imgOption);
        relativeBar.addView(linearBar);
        mainBar.addView(relativeBar);
        linearSearch = new LinearLayout(getContext());
        LayoutParams searchRowParam = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        searchRowParam.setMargins((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()),0);
        linearSearch.setLayoutParams(searchRowParam);
        linearSearch.setOrientation(LinearLayout.HORIZONTAL);
        linearSearch.setGravity(Gravity.CENTER_VERTICAL);
        edSearch = new SkyEditText(getContext());
        LinearLayout.LayoutParams edParam = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        edParam.setMargins(0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        edSearch.setLayoutParams(edParam);
        edSearch.setHintTextColor(getContext().getResources().getColor(R.color.grey_700));
        edSearch.setTextSize(15);
        edSearch.setSingleLine(true);
        edSearch.setPrefixIcon(R.drawable.ic_baseline_search_24);
        edSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only gaining focus starts animations, so the clearFocus call in the cancel
                // handler does not start them again.
                if(hasFocus)
                {
                    // The title row shrinks to zero height over 700 ms while the cancel label
                    // grows over 500 ms.
                    Animation animation = new SkyViewAnimation(relativeBar, SkyViewAnimation.AnimationType.SLIDE_UP_GONE);
                    animation.setDuration((long)700);
                    relativeBar.startAnimation(animation);
                    // The label's end width is the measured width of its hidden copy, which wraps
                    // the same text; if that copy measures 60 px, the label is 30 px wide halfway
                    // through.
                    animation = new SkyViewAnimation(txtCancelSearch, txtCancelSearchHolo.getMeasuredWidth(), SkyViewAnimation.AnimationType.SLIDE_HORIZONTAL_VISIBLE);
                    animation.setDuration((long)500);
                    txtCancelSearch.startAnimation(animation);

                }
            }
        });
        edSearch.setBackgroundColor(getContext().getResources().getColor(R.color.grey_3));
        linearSearch.addView(edSearch);
        txtCancelSearch = new SkyTextView(getContext());
        // The cancel label starts at zero width, so it takes no space until the focus animation
        // widens it.
        LayoutParams txtCancelSearchPaarm = new LayoutParams((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), LayoutParams.WRAP_CONTENT);
        txtCancelSearch.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 0, 0);
        txtCancelSearch.setLayoutParams(txtCancelSearchPaarm);
        txtCancelSearch.setClickable(true);
        txtCancelSearch.setSingleLine(true);
        txtCancelSearch.setTextSize(16);
        txtCancelSearch.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        txtCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reverses the focus animation: the title row grows back to 50dp and the cancel
                // label shrinks to zero width, each over 500 ms. Focus is then cleared and the
                // soft keyboard is hidden through the bar's window token.
                Animation animation = new SkyViewAnimation(relativeBar, (int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()), SkyViewAnimation.AnimationType.SLIDE_UP_VISIBLE);
                animation.setDuration((long)500);
                relativeBar.startAnimation(animation);
                animation = new SkyViewAnimation(txtCancelSearch, SkyViewAnimation.AnimationType.SLIDE_HORIZONTAL_GONE);
                animation.setDuration((long)500);
                txtCancelSearch.startAnimation(animation);
                edSearch.clearFocus();
                InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(SkyAppBar.this.getWindowToken(), 0);
            }
        });
        linearSearch.addView(txtCancelSearch);
        mainBar.addView(linearSearch);
        // The bar is added before the hidden label copy, which sits directly in this
        // RelativeLayout and takes no part in the visible column.
        addView(mainBar);
        // Invisible copy of the cancel text, used to measure the width the cancel button slides out to
        txtCancelSearchHolo = new SkyTextView(getContext());
        LayoutParams txtCancelSearchHoloPaarm = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtCancelSearchHolo.setPadding((int)TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 0, 0);
        txtCancelSearchHolo.setLayoutParams(txtCancelSearchHoloPaarm);
        txtCancelSearchHolo.setSingleLine(true);
        txtCancelSearchHolo.setTextSize(16);
        // INVISIBLE rather than GONE keeps the copy in measure passes, so getMeasuredWidth gives
        // the text's natural width for the slide-out.
        txtCancelSearchHolo.setVisibility(View.INVISIBLE);
        addView(txtCancelSearchHolo);
    }

    /**
     * Copies the stored settings into the views built by onInstanceView, so it must run after it.
     * A missing left or additional icon becomes INVISIBLE and keeps its space so the title stays
     * centred, while a missing right icon becomes GONE.
     */
    private void initialize()
    {
        txtTitle.setText(mTitle);
        txtTitle.setTextColor(mTitleColor);
        if(mLeftIcon != null)
            imgBack.setImageDrawable(mLeftIcon);
        else
            imgBack.setVisibility(View.INVISIBLE);
        // SRC_IN tints each icon with a solid colour while keeping the drawable's shape.
        imgBack.setColorFilter(mLeftIconTint, PorterDuff.Mode.SRC_IN);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps are dropped while no listener is set, and such taps do not reset the timer.
                // With a listener, a tap at 10,000 ms is passed on, one at 11,500 ms is ignored
                // because 1,500 < 2000, and one at 12,000 ms is passed on again.
                if(onLeftIconClick != null)
                {
                    if (SystemClock.elapsedRealtime() - lastLeftClickTime < 2000){
                        return;
                    }
                    lastLeftClickTime = SystemClock.elapsedRealtime();
                    onLeftIconClick.onClick(v);
                }
            }
        });
        if(mRightIcon != null)
            imgOption.setImageDrawable(mRightIcon);
        else
            imgOption.setVisibility(View.GONE);
        imgOption.setColorFilter(mRightIconTint, PorterDuff.Mode.SRC_IN);
        imgOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onRightIconClick != null)
                {
                    if (SystemClock.elapsedRealtime() - lastRightClickTime < 2000){
                        return;
                    }
                    lastRightClickTime = SystemClock.elapsedRealtime();
                    onRightIconClick.onClick(v);
                }
            }
        });
        if(mAdditionalIcon != null)
            imgAdditional.setImageDrawable(mAdditionalIcon);
        else
            imgAdditional.setVisibility(View.INVISIBLE);
        imgAdditional.setColorFilter(mAdditionalIconTint, PorterDuff.Mode.SRC_IN);
        imgAdditional.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(onAdditionalIconClick != null)
                {
                    if (SystemClock.elapsedRealtime() - lastAdditionalClickTime < 2000){
                        return;
                    }
                    lastAdditionalClickTime = SystemClock.elapsedRealtime();
                    onAdditionalIconClick.onClick(v);
                }
            }
        });
        // The search row's visibility is decided only here, from the sky_search attribute, which
        // defaults to false.
        if(mSearch)
            linearSearch.setVisibility(View.VISIBLE);
        else
            linearSearch.setVisibility(View.GONE);
        edSearch.setHint(mSearchHint);
        txtCancelSearch.setText(mSearchCancelText);
        // The hidden copy gets the same text so that its measured width matches the cancel label
        // the focus animation slides out.
        txtCancelSearchHolo.setText(mSearchCancelText);
    }

    public String getSearchText()
    {
        return edSearch.getText().toString();
    }

    public void setSearchHintText(String hintText)
    {
        edSearch.setHint(hintText);
    }

    public void setSearchCancelText(String text)
    {
        // Both labels are updated so the hidden copy keeps measuring the width of the current
        // cancel text.
        txtCancelSearch.setText(text);
        txtCancelSearchHolo.setText(text);
    }

    /**
     * Hiding uses INVISIBLE, so the icon keeps its space and the title does not move.
     */
    public void setVisibliltyLeftIcon(boolean visibility)
    {
        if(visibility)
            imgBack.setVisibility(View.VISIBLE);
        else
            imgBack.setVisibility(View.INVISIBLE);
    }

    public void setVisibliltyRightIcon(boolean visibility)
    {
        if(visibility)
            imgOption.setVisibility(View.VISIBLE);
        else
            imgOption.setVisibility(View.INVISIBLE);
    }

    public void setVisibliltyAdditionalIcon(boolean visibility)
    {
        if(visibility)
            imgAdditional.setVisibility(View.VISIBLE);
        else
            imgAdditional.setVisibility(View.INVISIBLE);
    }

    public void setSearchTextWatcher(TextWatcher searchTextWatcher)
    {
        // Each call adds another watcher rather than replacing the last, so calling it twice with
        // different watchers notifies both.
        edSearch.addTextChangedListener(searchTextWatcher);
    }

    public void setTitle(String title)
    {
        txtTitle.setText(title);
    }

    public void setSubTitle(String subtitle)
    {
        // An empty string removes the subtitle from layout and a non-empty one shows it again; a
        // null argument throws a NullPointerException from contentEquals.
        if(!subtitle.contentEquals(""))
        {
            if(txtSubTitle.getVisibility() == View.GONE)
                txtSubTitle.setVisibility(View.VISIBLE);
            txtSubTitle.setText(subtitle);
        }
        else
            txtSubTitle.setVisibility(View.GONE);
    }

    /**
     * The click handlers read these listener fields at tap time, so they can be set or replaced at
     * any point after construction.
     */
    public void setOnAdditionalIconClick(OnClickListener onAdditionalIconClick) {
        this.onAdditionalIconClick = onAdditionalIconClick;
    }

    public void setOnLeftIconClick(OnClickListener onLeftIconClick) {
        this.onLeftIconClick = onLeftIconClick;
    }

    public void setOnRightIconClick(OnClickListener onRightIconClick) {
        this.onRightIconClick = onRightIconClick;
    }
}
