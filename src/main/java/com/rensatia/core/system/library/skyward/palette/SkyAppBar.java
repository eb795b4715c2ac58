/*
 * Builds a white app bar entirely in code. It has a 50dp toolbar row with a centered title, an
 * optional subtitle and three tinted icons, and an optional search row below it. Each constructor
 * first fills the fields, from XML attributes or from their defaults. Then onInstanceView creates
 * the view tree and keeps the views in fields, and initialize pushes the field values into those
 * views and wires the icon clicks. Focusing the search field slides the toolbar away and slides in
 * a cancel label; tapping the label reverses both and hides the keyboard. Icon taps reach
 * listeners supplied later through the setters, and repeats within two seconds are ignored.
 */
package com.rensatia.core.system.library.skyward.palette;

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

import com.rensatia.core.R;

import me.pete.skywardlibrary.Utils;
import me.pete.skywardlibrary.animation.SkyViewAnimation;
import me.pete.skywardlibrary.palette.SkyEditText;
import me.pete.skywardlibrary.palette.SkyTextView;

public class SkyAppBar extends RelativeLayout {
    /**
     * Default drawables. Field initializers run after the RelativeLayout constructor returns, so
     * getContext() already works here. The XML constructor overwrites all three with whatever the
     * attributes give, including null.
     */
    private Drawable mLeftIcon = getContext().getResources().getDrawable(R.drawable.ic_baseline_arrow_back_ios_24),
            mRightIcon = getContext().getResources().getDrawable(R.drawable.ic_more_ios_100),
            mAdditionalIcon = getContext().getResources().getDrawable(R.drawable.ic_more_ios_100);
    /**
     * Each tint starts as the value from Utils.getColorPrimaryFromThemeIfAvailable. That value is
     * passed as the fallback to TypedArray.getColor, so it survives when the attribute is not set.
     */
    private int mLeftIconTint = Utils.getColorPrimaryFromThemeIfAvailable(getContext()),
            mRightIconTint = Utils.getColorPrimaryFromThemeIfAvailable(getContext()),
            mAdditionalIconTint = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
    private boolean mSearch = false;

    private int mTitleColor = Color.BLACK;

    /**
     * Text defaults. Each one is replaced only by a matching attribute that is non-null and not
     * blank after trimming.
     */
    private String mSearchHint = "Search", mSearchCancelText = "Cancel", mTitle = "SkyAppBar", mSubTitle = "";

    private View.OnClickListener onRightIconClick, onLeftIconClick, onAdditionalIconClick;

    private SkyEditText edSearch;

    private SkyTextView txtCancelSearch, txtCancelSearchHolo, txtTitle, txtSubTitle;

    private ImageView imgOption, imgBack, imgAdditional;

    private LinearLayout linearBar, linearSearch;

    /**
     * Per icon, the SystemClock.elapsedRealtime() value in milliseconds of the last click that
     * reached its listener. It stays 0 until the first accepted click.
     */
    private long lastLeftClickTime = 0;
    private long lastRightClickTime = 0;
    private long lastAdditionalClickTime = 0;

    /**
     * Copies attribute values into the fields. It must run before onInstanceView, which reads
     * mSubTitle, and before initialize, which reads the rest.
     */
    private void initAttributesArray(TypedArray a) {
        mSearch = a.getBoolean(R.styleable.Skyward_sky_search, false);

        // TypedArray.getDrawable returns null when the attribute is absent, so an unset icon
        // attribute replaces the default drawable with null. initialize then hides that icon view.
        mLeftIcon = a.getDrawable(R.styleable.Skyward_sky_leftIcon);
        mRightIcon = a.getDrawable(R.styleable.Skyward_sky_rightIcon);
        mAdditionalIcon = a.getDrawable(R.styleable.Skyward_sky_additionalIcon);

        mLeftIconTint = a.getColor(R.styleable.Skyward_sky_leftIconTint, mLeftIconTint);
        mRightIconTint = a.getColor(R.styleable.Skyward_sky_rightIconTint, mRightIconTint);
        mAdditionalIconTint = a.getColor(R.styleable.Skyward_sky_additionalIconTint, mAdditionalIconTint);

        mTitleColor = a.getColor(R.styleable.Skyward_sky_titleColor, mTitleColor);

        String searchHint = a.getString(R.styleable.Skyward_sky_searchHint);
        // Example: sky_searchHint set to "   " trims to "", so mSearchHint stays "Search".
        if (searchHint != null && !searchHint.trim().equals("")) {
            mSearchHint = searchHint;
        }

        String searchCancelText = a.getString(R.styleable.Skyward_sky_searchCancelText);
        if (searchCancelText != null && !searchCancelText.trim().equals("")) {
            mSearchCancelText = searchCancelText;
        }

        String title = a.getString(R.styleable.Skyward_sky_title);
        if (title != null && !title.trim().equals("")) {
            mTitle = title;
        }

        String subTitle = a.getString(R.styleable.Skyward_sky_subtitle);
        if (subTitle != null && !subTitle.trim().equals("")) {
            mSubTitle = subTitle;
        }
    }

    /**
     * No attributes are read here, so every field keeps its default: the title "SkyAppBar", no
     * subtitle, and a hidden search row because mSearch is false.
     */
    public SkyAppBar(Context context) {
        super(context);
        onInstanceView();
        initialize();
    }

    public SkyAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The attributes are read and recycled before any view exists. onInstanceView and
        // initialize run afterwards, in that order, because initialize dereferences the views that
        // onInstanceView creates.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0);
        initAttributesArray(a);
        a.recycle();
        onInstanceView();
        initialize();
    }

    public void onInstanceView(){

        // Vertical stack holding the toolbar row and then the search row. It is the only child of
        // this layout apart from the invisible measuring label added at the end.
        LinearLayout rootLayout = new LinearLayout(getContext());
        LayoutParams rootParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        rootParams.setMargins(0, 0, 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics()));
        rootLayout.setLayoutParams(rootParams);
        // setElevation takes pixels, so this 20 does not scale with screen density, unlike the dp
        // sizes converted through applyDimension.
        rootLayout.setElevation(20);
        rootLayout.setGravity(Gravity.CENTER_VERTICAL);
        rootLayout.setBackgroundColor(getContext().getResources().getColor(R.color.white));
        rootLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout relativeLayoutToolbar = new RelativeLayout(getContext());
        LayoutParams relativeToolbarParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        relativeLayoutToolbar.setLayoutParams(relativeToolbarParams);
        relativeLayoutToolbar.setBackgroundColor(getContext().getResources().getColor(R.color.white));

        // Bottom layer of the toolbar, holding the centered title and the subtitle. linearBar is
        // added later to the same RelativeLayout and sits over it.
        LinearLayout linearTitle = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        linearTitle.setLayoutParams(linearTitleParams);
        linearTitle.setOrientation(LinearLayout.VERTICAL);
        linearTitle.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout linearTopTitle = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearTopTitleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        linearTopTitle.setLayoutParams(linearTopTitleParams);
        linearTopTitle.setGravity(Gravity.CENTER);

        imgAdditional = new ImageView(getContext());
        LinearLayout.LayoutParams additionalParams = new LinearLayout.LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        // The 24dp icon plus its 15dp right margin occupies 39dp left of the title. The title's
        // 39dp right padding mirrors that, so the text stays centered whether the icon is shown or
        // invisible.
        additionalParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
        imgAdditional.setLayoutParams(additionalParams);
        linearTopTitle.addView(imgAdditional);

        txtTitle = new SkyTextView(getContext());
        // The 39dp matches the width of the back and option icon views, so long titles ellipsize
        // before they run under them.
        txtTitle.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), 0);
        txtTitle.setSingleLine();
        txtTitle.setEllipsize(TextUtils.TruncateAt.END);
        txtTitle.setTextSize(17);
        txtTitle.setTextStyle(Typeface.BOLD);
        linearTopTitle.addView(txtTitle);

        linearTitle.addView(linearTopTitle);

        txtSubTitle = new SkyTextView(getContext());
        LayoutParams subTitleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The -5dp top margin pulls the subtitle up against the title so both fit in the 50dp row.
        subTitleParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, -5, getResources().getDisplayMetrics()), 0, 0);
        txtSubTitle.setLayoutParams(subTitleParams);
        txtSubTitle.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), 0);
        txtSubTitle.setSingleLine();
        txtSubTitle.setTextAlignment(View.TEXT_ALIGNMENT_CENTER);
        txtSubTitle.setEllipsize(TextUtils.TruncateAt.END);
        txtSubTitle.setTextSize(12);
        txtSubTitle.setText(mSubTitle);
        txtSubTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.grey_700));
        linearTitle.addView(txtSubTitle);
        // An empty subtitle takes no space, which lets the title center vertically on its own.
        // setSubTitle can show the view again later.
        if(mSubTitle.contentEquals("")){
            txtSubTitle.setVisibility(GONE);
        }

        relativeLayoutToolbar.addView(linearTitle);

        // Icon row with the same 50dp height as the title layer. Being added after linearTitle, it
        // is drawn over it and sees touches first.
        linearBar = new LinearLayout(getContext());
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()));
        linearBar.setLayoutParams(linearParams);
        linearBar.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0);
        linearBar.setGravity(Gravity.CENTER_VERTICAL);
        linearBar.setOrientation(LinearLayout.HORIZONTAL);
        // Being focusable in touch mode and earlier in the tree than the search field, the bar can
        // take focus when the search field gives it up.
        linearBar.setFocusable(true);
        linearBar.setFocusableInTouchMode(true);

        imgBack = new ImageView(getContext());
        imgBack.setAdjustViewBounds(false);
        // The icon views are 39dp wide: the 15dp padding plus the roughly 24dp icon. The padding
        // sits on the outer edge, 15dp on the left here and on the right for imgOption.
        LayoutParams imgBackParams = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        imgBack.setLayoutParams(imgBackParams);
        imgBack.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0);
        linearBar.addView(imgBack);

        // An empty weight-1 spacer that absorbs the spare width and pushes imgOption to the right
        // edge.
        SkyTextView skyTextViewMiddle = new SkyTextView(getContext());
        LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
        skyTextViewMiddle.setLayoutParams(middleParams);
        linearBar.addView(skyTextViewMiddle);

        imgOption = new ImageView(getContext());
        LayoutParams imgOptionParams = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 39, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 24, getResources().getDisplayMetrics()));
        imgOption.setLayoutParams(imgOptionParams);
        imgOption.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()), 0);
        linearBar.addView(imgOption);

        relativeLayoutToolbar.addView(linearBar);
        rootLayout.addView(relativeLayoutToolbar);

        linearSearch = new LinearLayout(getContext());
        LayoutParams linearSearchParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linearSearchParams.setMargins((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0);
        linearSearch.setLayoutParams(linearSearchParams);
        linearSearch.setOrientation(LinearLayout.HORIZONTAL);
        linearSearch.setGravity(Gravity.CENTER_VERTICAL);

        edSearch = new SkyEditText(getContext());
        LinearLayout.LayoutParams edParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        edParams.setMargins(0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), 0, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        edSearch.setLayoutParams(edParams);
        edSearch.setHintTextColor(getContext().getResources().getColor(R.color.grey_700));
        edSearch.setTextSize(15);
        edSearch.setSingleLine();
        edSearch.setPrefixIcon(R.drawable.ic_baseline_search_24);
        // Only the gain of focus is handled here. Returning to the toolbar happens through the
        // cancel label's click.
        edSearch.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    Animation animation = new SkyViewAnimation(relativeLayoutToolbar, SkyViewAnimation.AnimationType.SLIDE_UP_GONE);
                    animation.setDuration(700);
                    relativeLayoutToolbar.startAnimation(animation);

                    // The target width is txtCancelSearchHolo's measured width. This works only
                    // after a layout pass, which has normally happened by the time the user can
                    // focus the field.
                    Animation visible = new SkyViewAnimation(txtCancelSearch,txtCancelSearchHolo.getMeasuredWidth(), SkyViewAnimation.AnimationType.SLIDE_HORIZONTAL_VISIBLE);
                    visible.setDuration(500);
                    txtCancelSearch.startAnimation(visible);
                }
            }
        });

        edSearch.setBackgroundColor(getContext().getResources().getColor(R.color.grey_3));

        linearSearch.addView(edSearch);

        txtCancelSearch = new SkyTextView(getContext());
        // The cancel label starts at 0 width, so it is hidden until the focus animation widens it.
        LayoutParams txtCancelParams = new LayoutParams((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 0, getResources().getDisplayMetrics()), LayoutParams.WRAP_CONTENT);
        txtCancelSearch.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 0, 0);
        txtCancelSearch.setLayoutParams(txtCancelParams);
        txtCancelSearch.setClickable(true);
        txtCancelSearch.setSingleLine();
        txtCancelSearch.setTextSize(16);
        txtCancelSearch.setTextColor(getContext().getResources().getColor(R.color.colorPrimary));
        txtCancelSearch.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the toolbar to 50dp, the same height given to relativeLayoutToolbar in
                // its layout params.
                Animation animation = new SkyViewAnimation(relativeLayoutToolbar, (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics()), SkyViewAnimation.AnimationType.SLIDE_UP_VISIBLE);
                animation.setDuration(500);
                relativeLayoutToolbar.startAnimation(animation);

                Animation gone = new SkyViewAnimation(txtCancelSearch, SkyViewAnimation.AnimationType.SLIDE_HORIZONTAL_GONE);
                gone.setDuration(500);
                txtCancelSearch.startAnimation(gone);

                // Focus is cleared before the keyboard is hidden. The window token comes from this
                // view, which shares a window with edSearch.
                edSearch.clearFocus();
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(getWindowToken(), 0);
            }
        });
        linearSearch.addView(txtCancelSearch);

        rootLayout.addView(linearSearch);

        addView(rootLayout);

        // Invisible copy of the cancel text, measured to get the width the cancel button slides out to
        txtCancelSearchHolo = new SkyTextView(getContext());
        LayoutParams txtCancelHoloParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        txtCancelSearchHolo.setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()), 0, 0, 0);
        txtCancelSearchHolo.setLayoutParams(txtCancelHoloParams);
        txtCancelSearchHolo.setSingleLine();
        txtCancelSearchHolo.setTextSize(16);
        // INVISIBLE rather than GONE, so it still goes through measure and getMeasuredWidth
        // reflects the cancel text. A GONE child would not be measured.
        txtCancelSearchHolo.setVisibility(INVISIBLE);
        // Added directly to this RelativeLayout, outside rootLayout, so its size never affects the
        // search row.
        addView(txtCancelSearchHolo);
    }

    /**
     * Applies field values to the views. The XML and plain constructors share this path, so every
     * view gets its text, tint and click handler here.
     */
    private void initialize() {
        txtTitle.setText(mTitle);
        txtTitle.setTextColor(mTitleColor);

        // A missing left icon becomes INVISIBLE and keeps its 39dp slot. A missing right icon
        // below becomes GONE instead.
        if (mLeftIcon != null)
            imgBack.setImageDrawable(mLeftIcon);
        else
            imgBack.setVisibility(INVISIBLE);

        // SRC_IN repaints every opaque pixel of the icon in the tint color while keeping the
        // icon's alpha shape.
        imgBack.setColorFilter(mLeftIconTint, PorterDuff.Mode.SRC_IN);
        imgBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onLeftIconClick != null) {
                    // Ignores taps within 2000ms of the last accepted one. Example: an accepted
                    // tap at 10000ms followed by one at 11500ms is dropped (1500 < 2000), while
                    // one at 12100ms passes and resets the stamp. A dropped tap does not move the
                    // stamp.
                    if (SystemClock.elapsedRealtime() - lastLeftClickTime < 2000) {
                        return;
                    }
                    lastLeftClickTime = SystemClock.elapsedRealtime();
                    onLeftIconClick.onClick(v);
                }
            }
        });

        if (mRightIcon != null)
            imgOption.setImageDrawable(mRightIcon);
        else
            imgOption.setVisibility(GONE);
        // The tint is applied even when the icon is null, so a drawable set later through
        // setRightIcon appears in the tint color.
        imgOption.setColorFilter(mRightIconTint, PorterDuff.Mode.SRC_IN);
        imgOption.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onRightIconClick != null) {
                    // Same two-second guard as the left icon, but with its own timestamp, so taps
                    // on different icons do not block each other.
                    if (SystemClock.elapsedRealtime() - lastRightClickTime < 2000) {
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
            imgAdditional.setVisibility(INVISIBLE);
        imgAdditional.setColorFilter(mAdditionalIconTint, PorterDuff.Mode.SRC_IN);
        imgAdditional.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onAdditionalIconClick != null) {
                    // Same two-second guard, with a separate timestamp for the additional icon.
                    if (SystemClock.elapsedRealtime() - lastAdditionalClickTime < 2000) {
                        return;
                    }
                    lastAdditionalClickTime = SystemClock.elapsedRealtime();
                    onAdditionalIconClick.onClick(v);
                }
            }
        });

        // The search row is shown only when sky_search is true, and nothing later changes this
        // visibility.
        if (mSearch)
            linearSearch.setVisibility(VISIBLE);
        else
            linearSearch.setVisibility(GONE);

        edSearch.setHint(mSearchHint);
        txtCancelSearch.setText(mSearchCancelText);
        // The hidden measuring copy gets the same text, so the width the cancel label slides out
        // to matches the label it animates.
        txtCancelSearchHolo.setText(mSearchCancelText);
    }

    public String getSearchText() {
        // Reads the field's current content at call time. No copy is kept.
        return edSearch.getText().toString();
    }

    public void setSearchHintText(String string) {
        edSearch.setHint(string);
    }

    public void setSearchCancelText(String string) {
        txtCancelSearch.setText(string);
        // Both labels are updated together. If only txtCancelSearch changed, the slide-in
        // animation would use the old text's width.
        txtCancelSearchHolo.setText(string);
    }

    public void setRightIcon(Drawable drawable) {
        // Visibility is left unchanged. If the right icon was null at construction its view is
        // GONE, so also call setVisibliltyRightIcon(true); the tint from initialize still applies.
        imgOption.setImageDrawable(drawable);
    }

    public void setLeftIcon(Drawable drawable) {
        // Visibility is left unchanged. A view hidden because no left icon was set stays INVISIBLE
        // until setVisibliltyLeftIcon(true).
        imgBack.setImageDrawable(drawable);
    }

    /**
     * Hiding uses INVISIBLE, so the 39dp slot stays reserved.
     */
    public void setVisibliltyLeftIcon(boolean isVisible) {
        if (isVisible)
            imgBack.setVisibility(VISIBLE);
        else
            imgBack.setVisibility(INVISIBLE);
    }

    /**
     * Hiding uses INVISIBLE here even though initialize uses GONE for a missing right icon.
     * Passing true shows the view in either case.
     */
    public void setVisibliltyRightIcon(boolean isVisible) {
        if (isVisible)
            imgOption.setVisibility(VISIBLE);
        else
            imgOption.setVisibility(INVISIBLE);
    }

    /**
     * Hiding keeps the 24dp icon and its margin, so the title does not shift.
     */
    public void setVisibliltyAdditionalIcon(boolean isVisible) {
        if (isVisible)
            imgAdditional.setVisibility(VISIBLE);
        else
            imgAdditional.setVisibility(INVISIBLE);
    }

    public void setSearchTextWatcher(TextWatcher searchTextWatcher) {
        // Each call adds another watcher and earlier ones stay attached, so calling twice with
        // different watchers notifies both.
        edSearch.addTextChangedListener(searchTextWatcher);
    }

    public void setTitle(String title) {
        // Only the view changes. mTitle keeps its constructor value.
        txtTitle.setText(title);
    }

    public void setSubTitle(String title) {
        // title must not be null, because contentEquals is called on it. An empty string hides the
        // view but leaves its previous text in place, and a later non-empty call shows it again
        // with the new text.
        if(!title.contentEquals("")) {
            if (txtSubTitle.getVisibility() == GONE)
                txtSubTitle.setVisibility(VISIBLE);
            txtSubTitle.setText(title);
        }else{
            txtSubTitle.setVisibility(GONE);
        }
    }

    public void setOnAdditionalIconClick(View.OnClickListener onAdditionalIconClick) {
        // Listeners are read when a tap arrives, so they may be set or replaced at any time. A
        // null listener makes taps do nothing and leaves the timestamp untouched.
        this.onAdditionalIconClick = onAdditionalIconClick;
    }

    public void setOnLeftIconClick(View.OnClickListener onLeftIconClick) {
        this.onLeftIconClick = onLeftIconClick;
    }

    public void setOnRightIconClick(View.OnClickListener onRightIconClick) {
        this.onRightIconClick = onRightIconClick;
    }
}
