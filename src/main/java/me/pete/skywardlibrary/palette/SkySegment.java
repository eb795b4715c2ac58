/*
 * Builds a tab strip with a sliding, tinted indicator above a stack of content pages, and shows
 * one page at a time. Callers register page and title pairs with addSegment, then call
 * generateSegment, which builds one title per pair and adds every page to a shared RelativeLayout
 * with all but the selected one hidden. onMeasure sets the indicator's width to the selected
 * title's width. A one-time layout listener sets its first position, and a tap on a tab animates
 * it and cross-fades the pages. The selected, txtSelected and isInit fields are shared across
 * these paths.
 */
package me.pete.skywardlibrary.palette;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.ImageViewCompat;

import java.util.ArrayList;

import me.pete.skywardlibrary.R;
import me.pete.skywardlibrary.Utils;
import me.pete.skywardlibrary.animation.SkyViewAnimation;

public class SkySegment extends LinearLayout {
    private RelativeLayout relativeContent;
    private SkyTextView txtSelected;
    private ImageView imgSelected;
    private LinearLayout linearTab;

    private float mTitlSize = 16;
    private int mBackgroundColor = Color.WHITE;
    /**
     * Field initializers run after the super constructor returns, so getContext() is already set
     * here, and this theme colour is the fallback initAttributesArray sees.
     */
    private int mIndicatorColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
    private ArrayList<View> views;
    private ArrayList<String> titles;
    private ArrayList<SkyTextView> txtTitles;

    /**
     * Indexes both titles and relativeContent's children; they stay aligned because addSegment
     * always appends one page and one title together.
     */
    private int selected;
    private boolean isInit = true;

    public SkySegment(Context context) {
        super(context);
        // Without attributes the 16 default is converted here, so mTitlSize holds the Utils.spToPx
        // result in both constructors.
        mTitlSize = Utils.spToPx(getContext(), mTitlSize);
        onInstanceView();
    }

    public SkySegment(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0);
        initAttributesArray(a);
        onInstanceView();
    }

    private void initAttributesArray(TypedArray a) {
        // getDimension returns pixels, so the fallback goes through the same conversion to keep
        // one unit in mTitlSize.
        mTitlSize = a.getDimension(R.styleable.Skyward_sky_titleSize, Utils.spToPx(getContext(), mTitlSize));
        mBackgroundColor = a.getColor(R.styleable.Skyward_sky_backgroundColor, mBackgroundColor);
        mIndicatorColor = a.getColor(R.styleable.Skyward_sky_indicatorColor, mIndicatorColor);
        a.recycle();
    }

    /**
     * Recreates the lists and children, so calling it again drops every segment added so far;
     * addSegment depends on the lists created here.
     */
    public void onInstanceView() {
        views = new ArrayList<>();
        titles = new ArrayList<>();
        txtTitles = new ArrayList<>();
        selected = 0;
        removeAllViews();

        final float scale = getResources().getDisplayMetrics().density;

        setBackgroundColor(mBackgroundColor);
        setOrientation(VERTICAL);

        LinearLayout linear1 = new LinearLayout(getContext());
        LayoutParams lp =
            new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        linear1.setLayoutParams(lp);
        linear1.setOrientation(VERTICAL);

        linearTab = new LinearLayout(getContext());
        linearTab.setLayoutParams(lp);
        linearTab.setOrientation(HORIZONTAL);
        linear1.addView(linearTab);

        // 5dp as pixels, for example 10px at density 2.
        float heightImage = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics());
        // The WRAP_CONTENT width is only a starting value; onMeasure overwrites it with the
        // selected title's width.
        lp = new LayoutParams(LayoutParams.WRAP_CONTENT, (int) heightImage, 1);
        imgSelected = new ImageView(getContext());
        imgSelected.setLayoutParams(lp);
        imgSelected.setImageDrawable(getResources().getDrawable(R.drawable.shape_capsule));
        ImageViewCompat.setImageTintList(imgSelected, ColorStateList.valueOf(mIndicatorColor));
        linear1.addView(imgSelected);

        View view = new View(getContext());
        // Empty spacer 7dp tall under the indicator; the + 0.5f rounds instead of truncating, so
        // at density 1.5 it gives (int)(10.5 + 0.5) = 11px.
        view.setLayoutParams(new RelativeLayout.LayoutParams(0, (int) ((7 * scale) + 0.5f)));
        linear1.addView(view);
        addView(linear1);

        relativeContent = new RelativeLayout(getContext());
        lp =
            new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        relativeContent.setLayoutParams(lp);
        addView(relativeContent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (txtSelected != null) {
            // Runs after each measure pass, so the indicator width follows the selected title even
            // after a tap changes txtSelected; requestLayout is needed because the width changes
            // after measuring.
            imgSelected.getLayoutParams().width = txtSelected.getMeasuredWidth();
            imgSelected.requestLayout();
        }
    }

    public void addSegment(View view, String title) {
        views.add(view);
        titles.add(title);
    }

    /**
     * Must follow the addSegment calls; it clears the tabs and pages and resets isInit so the
     * indicator gets placed again.
     */
    public void generateSegment() {
        linearTab.removeAllViews();
        txtSelected = null;
        isInit = true;
        relativeContent.removeAllViews();
        for (int i = 0; i < views.size(); i++) {
            // Unselected pages start at alpha 0 and GONE so a later tap can fade them in from
            // zero; the RelativeLayout stacks every page in the same spot.
            if (i == selected) {
                views.get(i).setAlpha(1);
                views.get(i).setVisibility(VISIBLE);
            } else {
                views.get(i).setAlpha(0);
                views.get(i).setVisibility(GONE);
            }
            relativeContent.addView(views.get(i));
        }

        // Shared by every tab container; weight 1 splits linearTab's width equally among the
        // titles.
        LayoutParams lp = new LayoutParams(LayoutParams.MATCH_PARENT,
            LayoutParams.MATCH_PARENT, 1);
        for (int i = 0; i < titles.size(); i++) {
            RelativeLayout linear2 = new RelativeLayout(getContext());
            linear2.setLayoutParams(lp);

            final float scale = getResources().getDisplayMetrics().density;
            // 15dp above and 4dp below the title, rounded the same way as the spacer.
            linear2.setPadding(0, (int) ((15 * scale) + 0.5f), 0,
                (int) ((4 * scale) + 0.5f));

            SkyTextView txtTitle = new SkyTextView(getContext());
            RelativeLayout.LayoutParams lp1 =
                new RelativeLayout.LayoutParams(
                    new LayoutParams(LayoutParams.WRAP_CONTENT,
                        LayoutParams.WRAP_CONTENT));
            // -1 is RelativeLayout.TRUE, which centres the title inside its equal-width tab.
            lp1.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            txtTitle.setLayoutParams(lp1);

            txtTitle.setText(titles.get(i));
            txtTitle.setTextStyle(Typeface.BOLD);
            txtTitle.setTextSize(Utils.pxToSp(getContext(), mTitlSize));
            linear2.addView(txtTitle);
            linearTab.addView(linear2);

            // Only the selected title gets this listener. isInit limits it to one placement of the
            // indicator, on the first layout pass after each rebuild.
            if (i == selected) {
                txtSelected = txtTitle;
                txtTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The code never removes these listeners, so the identity check stops a
                        // title from an earlier rebuild from moving the indicator. The title's X
                        // is relative to its tab, so adding the tab's X gives its position across
                        // the strip.
                        if (isInit && txtTitle == txtSelected) {
                            isInit = false;
                            imgSelected.setX(linear2.getX() + txtTitle.getX());
                        }
                    }
                });
            }
            txtTitles.add(txtTitle);

            final int finalI = i;
            linear2.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The width animates to this title's width over 500ms while the position
                    // slides over 400ms, both starting on the same tap.
                    Animation a = new SkyViewAnimation(imgSelected, txtTitle.getMeasuredWidth(),
                        SkyViewAnimation.AnimationType.RESIZE_WIDTH);
                    a.setDuration(500);
                    imgSelected.startAnimation(a);
                    imgSelected.animate().translationX(linear2.getX() + txtTitle.getX())
                        .setDuration(400).setInterpolator(new DecelerateInterpolator());

                    // Captured before selected changes, so the end listener hides the page that
                    // was showing when the tab was tapped.
                    final int selectItem = selected;
                    relativeContent.getChildAt(selectItem).animate().alpha(0).setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationEnd(Animator animation) {
                                super.onAnimationEnd(animation);
                                relativeContent.getChildAt(selectItem).setVisibility(GONE);
                            }
                        });
                    // setListener replaces any listener left on this page's animator by an earlier
                    // fade-out, so the old end listener cannot hide the page after it fades in.
                    relativeContent.getChildAt(finalI).animate().alpha(1).setDuration(500)
                        .setListener(new AnimatorListenerAdapter() {
                            @Override
                            public void onAnimationStart(Animator animation) {
                                super.onAnimationStart(animation);
                                // A GONE page would not draw during the fade, so it is made
                                // visible as soon as the fade starts.
                                relativeContent.getChildAt(finalI).setVisibility(VISIBLE);
                            }
                        });
                    // Updating txtSelected lets the next onMeasure size the indicator to the new
                    // title; selected marks which page the next tap fades out.
                    txtSelected = txtTitle;
                    selected = finalI;
                }
            });
        }
    }
}
