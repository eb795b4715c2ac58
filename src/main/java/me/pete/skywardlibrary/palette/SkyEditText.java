/*
 * Builds a compound text-input widget in code. It stacks an optional bold title, a bordered row
 * and a bottom row: the bordered row holds a prefix icon, left hint text, the EditText and right
 * hint text, and the bottom row holds an optional description and a "typed/max" character counter.
 * XML attributes are copied into fields first, and initialize then builds the child views from
 * those fields, so the fields must be set before initialize runs. After construction the inner
 * EditText holds the state, most public setters forward to it, and the counter reads the limit
 * back from its LengthFilter on each text change.
 */
package me.pete.skywardlibrary.palette;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.PorterDuff;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.view.autofill.AutofillId;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import me.pete.skywardlibrary.R;

public class SkyEditText extends RelativeLayout {

    //region LAYOUT
    private Drawable prefixIcon;
    /**
     * Only the one-argument constructor keeps this grey default; the attribute constructor always
     * overwrites it, and uses black when the attribute is absent.
     */
    private int prefixIconTint = getResources().getColor(R.color.grey_700);
    private String hintLeft;
    private String hintRight;
    private String description;

    private String title;
    private String text;
    /**
     * Held in pixels as returned by getDimension; the 15f fallback is never applied, because the
     * constructor only calls setTextSize when the attribute is present.
     */
    private float textSize;
    private int backgroundColor;
    private int inputType = InputType.TYPE_CLASS_TEXT;
    private String hint;
    private int hintColor;
    /**
     * Is -1 when the attribute is absent; any value of zero or below leaves the EditText without a
     * length filter.
     */
    private int maxLength;

    private boolean showLength;
    //endregion

    //region COMPONENTS
    private SkyTextView txtLength;
    private ImageView imgPrefix;
    private ImageView imgClear;
    private EditText editText;
    //endregion

    private TextWatcher textWatcher;

    /**
     * Copies every styled attribute into the fields and must run before initialize, which reads
     * these fields to build the child views.
     */
    private void initAttributesArray(TypedArray typedArray){// Load attributes
        prefixIcon = typedArray.getDrawable(R.styleable.Skyward_sky_prefixIcon);
        backgroundColor = typedArray.getColor(R.styleable.Skyward_sky_backgroundColor, Color.WHITE);
        prefixIconTint = typedArray.getColor(R.styleable.Skyward_sky_prefixIconTint, Color.BLACK);
        hint = typedArray.getString(R.styleable.Skyward_sky_hint);
        hintLeft = typedArray.getString(R.styleable.Skyward_sky_hintLeft);
        hintRight = typedArray.getString(R.styleable.Skyward_sky_hintRight);
        inputType = typedArray.getInt(R.styleable.Skyward_sky_inputType, InputType.TYPE_CLASS_TEXT);
        maxLength = typedArray.getInt(R.styleable.Skyward_sky_maxLength, -1);
        description = typedArray.getString(R.styleable.Skyward_sky_desc);
        hintColor = typedArray.getColor(R.styleable.Skyward_sky_hintColor, getContext().getResources().getColor(R.color.grey_600));
        textSize = typedArray.getDimension(R.styleable.Skyward_sky_textSize, 15f);

        title = typedArray.getString(R.styleable.Skyward_sky_title);
        text = typedArray.getString(R.styleable.Skyward_sky_text);

        showLength = typedArray.getBoolean(R.styleable.Skyward_sky_showLength, false);
    }

    /**
     * Without attributes the fields keep their initializers or Java defaults, so the title, hints
     * and description are null and their views are hidden.
     */
    public SkyEditText(Context context) {
        super(context);
        initialize();
    }

    public SkyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(
                attrs, R.styleable.Skyward, 0, 0
        );
        // Attributes load before initialize so the new views see them; the three overrides below
        // come after it because they need editText to exist.
        initAttributesArray(a);
        initialize();
        // The hasValue guards keep the EditText's own hint color and text size, and this layout's
        // background, unless the XML sets them.
        if (a.hasValue(R.styleable.Skyward_sky_hintColor)) editText.setHintTextColor(hintColor);
        if (a.hasValue(R.styleable.Skyward_sky_textSize))
            editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        if (a.hasValue(R.styleable.Skyward_sky_backgroundColor)) setBackgroundColor(backgroundColor);
        // Recycled only after the last hasValue check, since the array can't be read once
        // recycled.
        a.recycle();
    }


    /**
     * Builds the whole child hierarchy; calling it again would add a second copy of every view to
     * this layout.
     */
    public void initialize(){
        LinearLayout llLayout = new LinearLayout(getContext());
        LayoutParams layoutParams = new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        );
        llLayout.setLayoutParams(layoutParams);
        llLayout.setOrientation(LinearLayout.VERTICAL);
        SkyTextView txtTitle = new SkyTextView(getContext());
        LayoutParams titleLayoutParams = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT
        );
        // Converts 10 dp to pixels for the current screen density, e.g. 20 px at density 2.0.
        int titleMarginStart = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                10,
                getResources().getDisplayMetrics()
        );
        titleLayoutParams.setMarginStart(titleMarginStart);
        txtTitle.setLayoutParams(titleLayoutParams);
        txtTitle.setText(title);
        txtTitle.setTextStyle(Typeface.BOLD);
        txtTitle.setTextColor(getResources().getColor(R.color.grey_800));
        // A null or empty title removes the view from layout rather than leaving blank space.
        if(title == null || title.contentEquals("")) txtTitle.setVisibility(GONE);
        llLayout.addView(txtTitle);

        LinearLayout hintLayout = new LinearLayout(getContext());
        hintLayout.setOrientation(LinearLayout.HORIZONTAL);
        hintLayout.setBackground(getResources().getDrawable(R.drawable.shape_backedit));
        hintLayout.setGravity(Gravity.CENTER_VERTICAL);//Make layout item centered vertical
        imgPrefix = new ImageView(getContext());
        if(prefixIcon!=null){
            imgPrefix.setImageDrawable(prefixIcon);
            // SRC_IN keeps the icon's shape but paints every visible pixel with the tint.
            imgPrefix.setColorFilter(prefixIconTint, PorterDuff.Mode.SRC_IN);//set prefix icon color
        }
        // The ImageView is added even without an icon, so setPrefixIcon can fill it later.
        hintLayout.addView(imgPrefix);
        SkyTextView skyTextViewHint = new SkyTextView(getContext());
        skyTextViewHint.setText(this.hintLeft);
        skyTextViewHint.setTextSize(16f);
        skyTextViewHint.setTextColor(getResources().getColor(R.color.grey_500));
        if(hintLeft == null || hintLeft.contentEquals("")) skyTextViewHint.setVisibility(GONE);
        hintLayout.addView(skyTextViewHint);
        editText = new EditText(getContext());
        // Weight 1 lets the EditText take all horizontal space left after the icon and the two
        // side texts.
        LinearLayout.LayoutParams editTextLayoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1f
        );
        editText.setLayoutParams(editTextLayoutParams);
        editText.setText(this.text);
        editText.setHint(this.hint);
        editText.setBackground(null);
        editText.setTypeface(Typeface.createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"));
        // Only a positive limit installs a filter; otherwise getMaxLength later finds none and
        // returns -1.
        if(this.maxLength > 0) setMaxLength(this.maxLength);
        editText.setInputType(inputType);
        // Keeps the counter in step with typing; this watcher instance is not kept in any field.
        editText.addTextChangedListener(getSkyTextWatcher());
        hintLayout.addView(editText);
        SkyTextView skyTextViewHintRight = new SkyTextView(getContext());
        skyTextViewHintRight.setText(this.hintRight);
        skyTextViewHintRight.setTextSize(16f);
        skyTextViewHintRight.setTextColor(getResources().getColor(R.color.grey_500));
        if(hintRight == null || hintRight.contentEquals("")) skyTextViewHintRight.setVisibility(GONE);
        hintLayout.addView(skyTextViewHintRight);
        llLayout.addView(hintLayout);

        LinearLayout bottomLayout = new LinearLayout(getContext());
        bottomLayout.setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        ));
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        SkyTextView txtDescription = new SkyTextView(getContext());
        LinearLayout.LayoutParams linearLayoutParamsDesc = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                1);
        int descMarginStart = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                15,
                getResources().getDisplayMetrics()
        );
        linearLayoutParamsDesc.setMarginStart(descMarginStart);
        txtDescription.setLayoutParams(linearLayoutParamsDesc);
        txtDescription.setText(this.description);
        txtDescription.setTextSize(13f);
        txtDescription.setTextColor(getResources().getColor(R.color.grey_600));

        boolean descShown = true;

        // INVISIBLE rather than GONE keeps the weighted description's space, so a shown counter
        // stays pushed to the end of the row.
        if(this.description == null || this.description.contentEquals("")) {
            txtDescription.setVisibility(INVISIBLE);
            descShown = false;
        }
        bottomLayout.addView(txtDescription);
        txtLength = new SkyTextView(getContext());
        if(getMaxLength() > 0) {
            // With a limit of 20 and preset text "hello" this reads "5/20".
            txtLength.setText(editText.getText().toString().length() + "/" + getMaxLength());
        }
        txtLength.setTextSize(13f);
        txtLength.setTextColor(getResources().getColor(R.color.grey_600));

        boolean lengthShown = true;
        // The counter shows only when a length filter exists and showLength is true; a limit set
        // later through setMaxLength does not make it visible.
        if(getMaxLength() < 0 || !showLength) {
            txtLength.setVisibility(GONE);
            lengthShown = false;
        }
        bottomLayout.addView(txtLength);

        // Hide the bottom row only when neither description nor length is shown
        if(!descShown && !lengthShown) bottomLayout.setVisibility(GONE);

        llLayout.addView(bottomLayout);
        addView(llLayout);
    }

    /**
     * Replaces all existing input filters with a single LengthFilter, so other filters on editText
     * are dropped; the counter label isn't refreshed until the text next changes.
     */
    public void setMaxLength(int maxLength) {
        InputFilter[] filterArray = new InputFilter[1];
        filterArray[0] = new InputFilter.LengthFilter(maxLength);
        editText.setFilters(filterArray);
    }

    /**
     * Builds a fresh anonymous watcher on each call; only onTextChanged does any work.
     */
    private TextWatcher getSkyTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the limit from the filter each time: with a limit of 20, typing a sixth
                // character makes the label "6/20", and with no filter it becomes "6/-1" while the
                // counter stays hidden.
                txtLength.setText(editText.getText().toString().length() + "/" + getMaxLength());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
    }

    /**
     * Scans editText's filters and returns the max of the first LengthFilter found, so the result
     * reflects both setMaxLength and the maxLength attribute.
     */
    public int getMaxLength() {
        InputFilter[] filters = editText.getFilters();
        for (InputFilter filter : filters) {
            if (filter instanceof InputFilter.LengthFilter) {
                return ((InputFilter.LengthFilter) filter).getMax();
            }
        }
        return -1;  // no maxLength set
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // A null listener is ignored, so the EditText keeps any listener set earlier; focus events
        // come from the inner EditText, not from this layout.
        if (l!=null)
            editText.setOnFocusChangeListener(l);
    }

    public void setPrefixIcon(int drawable) {
        imgPrefix.setImageResource(drawable);
    }

    /**
     * Wraps the caller's watcher and a new counter watcher into one combined watcher; each
     * callback runs the caller's method first and then the counter update.
     */
    public void addTextChangedListener(final android.text.TextWatcher watcher) {
        editText.removeTextChangedListener(getSkyTextWatcher());
        editText.removeTextChangedListener(watcher);
        final android.text.TextWatcher skyTextWatcher = getSkyTextWatcher();
        // Each call overwrites this field, so only the latest combined watcher is held here.
        textWatcher = new android.text.TextWatcher(){
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                watcher.beforeTextChanged(s, start, count, after);
                skyTextWatcher.beforeTextChanged(s, start, count, after);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                watcher.onTextChanged(s, start, before, count);
                skyTextWatcher.onTextChanged(s, start, before, count);
            }

            @Override
            public void afterTextChanged(Editable s) {
                watcher.afterTextChanged(s);
                skyTextWatcher.afterTextChanged(s);
            }
        };
        editText.addTextChangedListener(textWatcher);
    }

    public InputFilter[] getFilters() {
        return editText.getFilters();
    }

    /**
     * Removes only the exact object passed; a watcher given to addTextChangedListener was wrapped,
     * so passing it here leaves the wrapper attached.
     */
    public void removeTextChangedListener(TextWatcher textWatcher) {
        editText.removeTextChangedListener(textWatcher);
    }

    /**
     * These overrides apply accessibility settings to the inner EditText instead of this layout.
     */
    @Override
    public void setAccessibilityDelegate(AccessibilityDelegate delegate) {
        editText.setAccessibilityDelegate(delegate);
    }

    @Override
    public void setAccessibilityHeading(boolean isHeading) {
        editText.setAccessibilityHeading(isHeading);
    }

    @Override
    public void setAccessibilityLiveRegion(int mode) {
        // The null check lets the call return harmlessly if it arrives before initialize has
        // created editText.
        if (editText != null) editText.setAccessibilityLiveRegion(mode);
    }

    @Override
    public void setAccessibilityPaneTitle(CharSequence accessibilityPaneTitle) {
        editText.setAccessibilityPaneTitle(accessibilityPaneTitle);
    }

    @Override
    public void setAccessibilityTraversalAfter(int afterId) {
        if (editText != null) editText.setAccessibilityTraversalAfter(afterId);
    }

    @Override
    public void setAccessibilityTraversalBefore(int beforeId) {
        if (editText != null) editText.setAccessibilityTraversalBefore(beforeId);
    }

    @Override
    public void setActivated(boolean activated) {
        editText.setActivated(activated);
    }

    public void setAllCaps(boolean allCaps) {
        editText.setAllCaps(allCaps);
    }

    @Override
    public void setAlpha(float alpha) {
        // Only the inner EditText fades; the title, hints and description keep full opacity.
        if (editText != null) editText.setAlpha(alpha);
    }

    @Override
    public void setAnimation(Animation animation) {
        editText.setAnimation(animation);
    }

    @Override
    public void setAnimationMatrix(Matrix animationMatrix) {
        editText.setAnimationMatrix(animationMatrix);
    }

    @Override
    public void setAutofillHints(String... autofillHints) {
        editText.setAutofillHints(autofillHints);
    }

    @Override
    public void setAutofillId(AutofillId autofillId) {
        editText.setAutofillId(autofillId);
    }

    public void setAutoLinkMask(int mask) {
        editText.setAutoLinkMask(mask);
    }

    public void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
        editText.setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize, autoSizeStepGranularity, unit);
    }

    public void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit) {
        editText.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
    }

    public void setAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
        editText.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
    }

    public void setEllipsize(TextUtils.TruncateAt ellipsize) {
        editText.setEllipsize(ellipsize);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Toggles click, focus and long-press on the inner EditText to allow or block user input;
        // the superclass setEnabled is not called.
        if(enabled){
            //set IfEnabled opt
            editText.setClickable(true);
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.setLongClickable(true);
        } else {
            //set if disabled opt
            editText.setClickable(false);
            editText.setFocusable(false);
            editText.setFocusableInTouchMode(false);
            editText.setLongClickable(false);
        }
    }

    public void setHintTextColor(int hintTextColor) {
        editText.setHintTextColor(hintTextColor);
    }

    public void setHint(int hint) {
        editText.setHint(hint);
    }

    public void setHint(CharSequence hint) {
        editText.setHint(hint);
    }

    public void setInputType(int inputType) {
        editText.setInputType(inputType);
    }

    public void setMovementMethod(MovementMethod movement) {
        editText.setMovementMethod(movement);
    }

    public void setSelection(int start) {
        editText.setSelection(start);
    }

    public void setSelection(int start, int stop) {
        editText.setSelection(start, stop);
    }

    public void setSingleLine(boolean singleLine) {
        editText.setSingleLine(singleLine);
    }

    public void setSingleLine() {
        editText.setSingleLine();
    }

    /**
     * Returns the live Editable, so edits made to it appear in the field and fire the watchers.
     */
    public Editable getText() {
        return editText.getText();
    }


    public void setText(String text) {
        editText.setText(text);
    }

    /**
     * EditText.setTextSize treats this int as scaled pixels, unlike the px size used for the XML
     * attribute.
     */
    public void setTextSize(int textSize) {
        editText.setTextSize(textSize);
    }

    public void setTypeface(Typeface tf) {
        editText.setTypeface(tf);
    }

    public void setTypeface(Typeface tf, int style) {
        editText.setTypeface(tf, style);
    }

    /**
     * Gives direct access to the inner EditText for anything the forwarding methods don't cover.
     */
    public EditText getEditText() {
        return editText;
    }

}
