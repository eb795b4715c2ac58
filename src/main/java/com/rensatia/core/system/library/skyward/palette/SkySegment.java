/*
 * A vertical tab widget with a row of titles, a capsule indicator under the selected title, and a
 * content area that holds one view per tab and shows only the selected one. Callers register pages
 * with addSegment and then call generateSegment, which rebuilds the tab row and the content area
 * from the two lists. onInstanceView must have run first, as both constructors do, because it
 * creates those lists and containers. Tapping a tab resizes and slides the indicator under that
 * title, cross-fades the old and new content views, and then updates selected and txtSelected.
 * onMeasure keeps the indicator as wide as the selected title, and a one-shot layout listener sets
 * its horizontal position after each rebuild.
 */
package com.rensatia.core.system.library.skyward.palette;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.Color;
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

import com.rensatia.core.R;
import com.rensatia.core.system.library.skyward.Utils;
import com.rensatia.core.system.library.skyward.animation.SkyViewAnimation;

import java.util.ArrayList;

public class SkySegment extends LinearLayout {
    private LinearLayout linearTab;
    /**
     * Indicator image whose width follows the selected title's measured width and whose x position
     * is set to that title's offset in the tab row.
     */
    private ImageView imgSelected;
    private RelativeLayout relativeContent;
    /**
     * views and titles are parallel lists filled by addSegment, so index i in each is tab i;
     * generateSegment adds the views to relativeContent in the same order, so child i of
     * relativeContent is also page i.
     */
    private ArrayList<View> views;
    private ArrayList<String> titles;
    private ArrayList<SkyTextView> txtTitles;
    private SkyTextView txtSelected;
    /**
     * Set to true by the constructors and by every generateSegment, and cleared by the first
     * layout pass of the selected title, so the indicator is positioned once per rebuild.
     */
    private boolean isInit;
    /**
     * Index of the visible page, reset to 0 by onInstanceView and used by generateSegment to
     * decide which page starts visible.
     */
    private int selected;
    private float mTitleSize = 16;
    private int mBackgroundColor = Color.WHITE;
    private int mIndicatorColor;

    public SkySegment(Context context) {
        super(context);
        // Converts the 16 sp default to pixels, so mTitleSize is in pixels in both constructors.
        mTitleSize = Utils.spToPx(getContext(), mTitleSize);

        mIndicatorColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
        isInit = true;
        onInstanceView();
    }

    public SkySegment(Context context, AttributeSet attrs){
        super(context, attrs);
        mIndicatorColor = Utils.getColorPrimaryFromThemeIfAvailable(getContext());
        // Attributes are read before onInstanceView because it applies mBackgroundColor and
        // mIndicatorColor while building the children.
        initAttributesArray(context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0));
        isInit = true;
        onInstanceView();
    }

    /**
     * Each attribute falls back to the field's current value, and the title size falls back to 16
     * sp converted to pixels; the array is recycled at the end and must not be used afterwards.
     */
    private void initAttributesArray(TypedArray arr){
        mTitleSize = arr.getDimension(R.styleable.Skyward_sky_titleSize, Utils.spToPx(getContext(), mTitleSize));
        mBackgroundColor = arr.getColor(R.styleable.Skyward_sky_backgroundColor, mBackgroundColor);
        mIndicatorColor = arr.getColor(R.styleable.Skyward_sky_indicatorColor, mIndicatorColor);
        arr.recycle();
    }

    /**
     * Clears the lists, the selection and all children, so calling it again drops every segment
     * added so far; it then builds the header (tab row, indicator, spacer) and the empty content
     * container.
     */
    public void onInstanceView(){
        views = new ArrayList<>();
        titles = new ArrayList<>();
        txtTitles = new ArrayList<>();
        selected = 0;
        removeAllViews();

        // Pixel sizes are dp times density plus 0.5, truncated; for example, 7 dp at density 1.5
        // gives 10.5 + 0.5 = 11 px.
        final float scale = getResources().getDisplayMetrics().density;

        setBackgroundColor(mBackgroundColor);
        setOrientation(VERTICAL);

        LinearLayout linearIndicator = new LinearLayout(getContext());
        LinearLayout.LayoutParams linearIndicatorParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        linearIndicator.setLayoutParams(linearIndicatorParams);
        linearIndicator.setOrientation(VERTICAL);

        linearTab = new LinearLayout(getContext());
        linearTab.setLayoutParams(linearIndicatorParams);
        linearTab.setOrientation(HORIZONTAL);
        linearIndicator.addView(linearTab);

        // The indicator is 5 dp tall; its WRAP_CONTENT width is replaced by onMeasure once a title
        // is selected.
        LinearLayout.LayoutParams imgParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                (int) (TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 5, getResources().getDisplayMetrics()))
                , 1);
        imgSelected = new ImageView(getContext());
        imgSelected.setLayoutParams(imgParams);
        imgSelected.setImageDrawable(getResources().getDrawable(R.drawable.shape_capsule));

        ImageViewCompat.setImageTintList(imgSelected, ColorStateList.valueOf(mIndicatorColor)
        );
        linearIndicator.addView(imgSelected);
        // A zero-width spacer that adds a 7 dp gap below the indicator.
        View viewIndicator = new View(getContext());
        RelativeLayout.LayoutParams viewIndicatorParams = new RelativeLayout.LayoutParams(
                0, (int) (7*scale + 0.5f) );
        viewIndicator.setLayoutParams(viewIndicatorParams);
        linearIndicator.addView(viewIndicator);


        addView(linearIndicator);

        relativeContent = new RelativeLayout(getContext());
        LinearLayout.LayoutParams relativeContentParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        relativeContent.setLayoutParams(relativeContentParams);

        addView(relativeContent);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (txtSelected != null) {
            imgSelected.getLayoutParams().width = txtSelected.getMeasuredWidth();
            imgSelected.requestLayout();
        }
    }

    /**
     * Only appends to the lists; nothing appears until generateSegment is called.
     */
    public void addSegment(View view, String title){
        views.add(view);
        titles.add(title);
    }

    /**
     * Clearing txtSelected and setting isInit lets the new selected title's listener place the
     * indicator again. Removing relativeContent's children first lets the same page views be added
     * again without already having a parent.
     */
    public void generateSegment(){
        linearTab.removeAllViews();
        txtSelected = null;
        isInit = true;
        relativeContent.removeAllViews();
        // Hidden pages start at alpha 0 and GONE, so the click handler's fade-in starts from
        // transparent.
        for (int i = 0; i < views.size(); i++){
            if (i == selected){
                views.get(i).setAlpha(1);
                views.get(i).setVisibility(VISIBLE);
            } else {
                views.get(i).setAlpha(0);
                views.get(i).setVisibility(GONE);
            }
            relativeContent.addView(views.get(i));
        }
        // A single params object with weight 1 is shared by every tab, so the tabs split the row
        // width equally.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT, 1);

        for (int i = 0; i < titles.size(); i++){
            RelativeLayout relativeTitle = new RelativeLayout(getContext());
            relativeTitle.setLayoutParams(params);
            final float scale = getResources().getDisplayMetrics().density;
            // Gives each tab 15 dp of space above the title and 4 dp below it.
            relativeTitle.setPadding(0,(int)(15 * scale + 0.5f),0, (int)(4 * scale + 0.5f));

            RelativeLayout.LayoutParams txtTitleParams = new RelativeLayout.LayoutParams(
                    new LinearLayout.LayoutParams(
                    LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT));
            // The value -1 is RelativeLayout.TRUE, which turns the centering rule on.
            txtTitleParams.addRule(RelativeLayout.CENTER_HORIZONTAL,-1);
            SkyTextView txtTitle = new SkyTextView(getContext());
            txtTitle.setLayoutParams(txtTitleParams);
            txtTitle.setText(titles.get(i));
            txtTitle.setTextStyle(1);
            // mTitleSize is kept in pixels and goes through Utils.pxToSp before it is passed to
            // setTextSize.
            txtTitle.setTextSize(Utils.pxToSp(getContext(), mTitleSize));

            relativeTitle.addView(txtTitle);

            linearTab.addView(relativeTitle);
            // Only the selected title becomes txtSelected and gets the layout listener.
            if (i == selected){
                txtSelected = txtTitle;
                txtTitle.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // The listener fires on every layout pass; isInit limits the placement to
                        // the first one after each rebuild.
                        if (isInit && txtTitle == txtSelected) {
                            isInit = false;
                            // The indicator x is the tab's x in the row plus the title's x inside
                            // the tab; for example, with three tabs in a 900 px row, the second
                            // tab is at 300, and a 120 px title centred in it is at 90, which
                            // gives 390.
                            imgSelected.setX(relativeTitle.getX() + txtTitle.getX());
                        }
                    }
                });
            }
            txtTitles.add(txtTitle);
            // Captures the loop index as a final copy for the click listener.
            final int finalI = i;
            relativeTitle.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The width change runs for 500 ms, while the slide below runs for 400 ms with
                    // deceleration.
                    Animation skyViewAnimation = new SkyViewAnimation(
                            imgSelected, txtTitle.getMeasuredWidth(),
                            SkyViewAnimation.AnimationType.RESIZE_WIDTH);
                    skyViewAnimation.setDuration(500);
                    imgSelected.startAnimation(skyViewAnimation);

                    imgSelected.animate()
                            .translationX(relativeTitle.getX() + txtTitle.getX())
                            .setDuration(400)
                            .setInterpolator(new DecelerateInterpolator());

                    // The old index is captured before selected is updated, so the end listener
                    // hides the page that was showing when the tap happened.
                    final int selectItem = selected;
                    relativeContent.getChildAt(selectItem).animate()
                            .alpha(0)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationEnd(Animator animation) {
                                    super.onAnimationEnd(animation);
                                    // Making the faded page GONE stops it from taking space in the
                                    // content area.
                                    relativeContent.getChildAt(selectItem).setVisibility(GONE);
                                }
                            });

                    relativeContent.getChildAt(finalI).animate()
                            .alpha(1)
                            .setDuration(500)
                            .setListener(new AnimatorListenerAdapter() {
                                @Override
                                public void onAnimationStart(Animator animation) {
                                    super.onAnimationStart(animation);
                                    // The new page is made VISIBLE as its fade-in starts,
                                    // otherwise the alpha change would not be seen.
                                    relativeContent.getChildAt(finalI).setVisibility(VISIBLE);
                                }
                            });

                    // Updating txtSelected makes the next onMeasure size the indicator to this
                    // title.
                    txtSelected = txtTitle;
                    selected = finalI;
                }
            });
        }
    }
}
