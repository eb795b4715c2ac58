/*
 * Builds a labelled text field: a vertical stack holding an optional title, a row with a prefix
 * icon, an optional left label, the EditText and an optional right label over a shaped background,
 * and a bottom row with a description and a "typed/max" length counter. The attribute constructor
 * reads the Skyward attributes into fields first, then initialize builds the views from those
 * fields, then it applies hint color, text size and background only if those attributes were
 * given. The maximum length is stored only as a LengthFilter on the EditText, and getMaxLength
 * reads it back from there. Most public methods forward to the inner EditText.
 */
package com.rensatia.core.system.library.skyward.palette;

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
import android.view.View;
import android.view.animation.Animation;
import android.view.autofill.AutofillId;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.FloatRange;
import androidx.annotation.Nullable;

import com.rensatia.core.R;

public class SkyEditText extends RelativeLayout {

  private String title;
  private String text;
  private float textSize;
  private String hint;
  private int hintColor;
  private String description;
  private int maxLength;
  private int inputType;
  private String hintLeft;
  private String hintRight;
  private Drawable prefixIcon;
  private int backgroundColor;
  /**
   * Only the single-argument constructor keeps this grey tint, because the attribute constructor
   * overwrites it with the attribute value or Color.BLACK.
   */
  private int prefixIconTint = getResources().getColor(R.color.grey_700);


  private EditText editText;
  private ImageView imgClear;
  private ImageView imgPrefix;
  private TextWatcher textWatcher;
  private SkyTextView txtLength;
  private boolean showLength;

  {
    // Gives a plain text input type to instances built without attributes, where
    // initAttributesArray never runs.
    inputType = InputType.TYPE_CLASS_TEXT;
  }

  public SkyEditText(Context context) {
    super(context);
    initialize();
  }

  public SkyEditText(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.Skyward, 0, 0);
    initAttributesArray(typedArray);
    initialize();
    // The hasValue checks leave the EditText's own defaults in place unless the attribute was
    // actually set.
    if (typedArray.hasValue(R.styleable.Skyward_sky_hintColor)) editText.setHintTextColor(hintColor);
    // getDimension returns pixels, so the size is applied in COMPLEX_UNIT_PX.
    if (typedArray.hasValue(R.styleable.Skyward_sky_textSize))
      editText.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    if (typedArray.hasValue(R.styleable.Skyward_sky_backgroundColor)) setBackgroundColor(backgroundColor);
    // The TypedArray is recycled only after the last hasValue check above has read it.
    typedArray.recycle();
  }

  private void initAttributesArray(TypedArray typedArray) {
    prefixIcon = typedArray.getDrawable(R.styleable.Skyward_sky_prefixIcon);
    backgroundColor = typedArray
        .getColor(R.styleable.Skyward_sky_backgroundColor, Color.WHITE);
    prefixIconTint = typedArray
        .getColor(R.styleable.Skyward_sky_prefixIconTint, Color.BLACK);
    hint = typedArray.getString(R.styleable.Skyward_sky_hint);
    hintLeft = typedArray.getString(R.styleable.Skyward_sky_hintLeft);
    hintRight = typedArray.getString(R.styleable.Skyward_sky_hintRight);
    inputType = typedArray
        .getInt(R.styleable.Skyward_sky_inputType, InputType.TYPE_CLASS_TEXT);
    // -1 means no limit; initialize installs a length filter only for values above 0.
    maxLength = typedArray.getInt(R.styleable.Skyward_sky_maxLength, -1);
    description = typedArray.getString(R.styleable.Skyward_sky_desc);
    hintColor = typedArray.getColor(R.styleable.Skyward_sky_hintColor, getContext().getResources().getColor(R.color.grey_600));
    // The fallback of 15 never reaches the EditText, because the constructor applies textSize only
    // when the attribute exists.
    textSize = typedArray.getDimension(R.styleable.Skyward_sky_textSize, 15);
    title = typedArray.getString(R.styleable.Skyward_sky_title);
    text = typedArray.getString(R.styleable.Skyward_sky_text);
    showLength = typedArray.getBoolean(R.styleable.Skyward_sky_showLength, false);
  }

  /**
   * Builds the view tree from the current field values, so the fields must be set before this
   * call.
   */
  public void initialize() {
    LinearLayout linearLayout = new LinearLayout(getContext());
    LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    linearLayout.setLayoutParams(params);
    linearLayout.setOrientation(LinearLayout.VERTICAL);

    SkyTextView txtTitle = new SkyTextView(getContext());
    LayoutParams txtParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    txtParams.setMarginStart((int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
    txtTitle.setLayoutParams(txtParams);
    txtTitle.setText(title);
    txtTitle.setTextStyle(1);
    txtTitle.setTextColor(getResources().getColor(R.color.grey_800));
    if (title == null || title.contentEquals("")) txtTitle.setVisibility(GONE);
    linearLayout.addView(txtTitle);


    LinearLayout layout = new LinearLayout(getContext());
    layout.setOrientation(LinearLayout.HORIZONTAL);
    Drawable drawable = getResources().getDrawable(R.drawable.shape_backedit);
    layout.setBackground(drawable);
    layout.setGravity(Gravity.CENTER_VERTICAL);
    // The prefix ImageView is added even without an icon, so setPrefixIcon can fill it later.
    imgPrefix = new ImageView(getContext());

    if (prefixIcon != null) {
      imgPrefix.setImageDrawable(prefixIcon);
      imgPrefix.setColorFilter(prefixIconTint, PorterDuff.Mode.SRC_IN);
    }

    layout.addView(imgPrefix);

    SkyTextView txtLeft = new SkyTextView(getContext());
    txtLeft.setText(hintLeft);
    txtLeft.setTextSize(16);
    txtLeft.setTextColor(getResources().getColor(R.color.grey_500));
    if (hintLeft == null || hintLeft.contentEquals("")) txtLeft.setVisibility(GONE);
    layout.addView(txtLeft);

    editText = new EditText(getContext());
    // Weight 1 lets the EditText take whatever width the side labels leave.
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);

    editText.setLayoutParams(layoutParams);
    editText.setText(text);
    editText.setHint(hint);
    // Removes the EditText's own background so the row's shape drawable shows through.
    editText.setBackground(null);

    editText.setTypeface(Typeface
        .createFromAsset(getContext().getAssets(), "fonts/SFUIDisplay-Light.ttf"));

    // The filter has to be installed before the counter is built, because getMaxLength reads the
    // limit from the filters.
    if (maxLength > 0) setMaxLength(maxLength);
    editText.setInputType(inputType);
    editText.addTextChangedListener(getSkyTextWatcher());
    layout.addView(editText);

    SkyTextView txtRight = new SkyTextView(getContext());
    txtRight.setText(hintRight);
    txtRight.setTextSize(16);
    txtRight.setTextColor(getResources().getColor(R.color.grey_500));
    if (hintRight == null || hintRight.contentEquals("")) txtRight.setVisibility(GONE);
    layout.addView(txtRight);

    linearLayout.addView(layout);

    LinearLayout lnBelow = new LinearLayout(getContext());
    LayoutParams paramsBelow = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
    lnBelow.setLayoutParams(paramsBelow);
    lnBelow.setOrientation(LinearLayout.HORIZONTAL);

    SkyTextView txtDesc = new SkyTextView(getContext());
    LinearLayout.LayoutParams layoutDesc = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, 1);
    layoutDesc.setMarginStart((int) TypedValue
        .applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, getResources().getDisplayMetrics()));
    txtDesc.setLayoutParams(layoutDesc);
    txtDesc.setText(description);
    txtDesc.setTextSize(13);
    txtDesc.setTextColor(getResources().getColor(R.color.grey_600));
    boolean showDesc = description != null && !description.contentEquals("");
    // INVISIBLE rather than GONE keeps the description's weighted space, so the counter stays at
    // the end of the row.
    if (!showDesc) txtDesc.setVisibility(INVISIBLE);
    lnBelow.addView(txtDesc);

    txtLength = new SkyTextView(getContext());
    // For example, with initial text "abc" and a maxLength of 20, the counter reads "3/20".
    if (getMaxLength() > 0)
      txtLength.setText(editText.getText().toString().length() + "/" + getMaxLength());
    txtLength.setTextSize(13);
    txtLength.setTextColor(getResources().getColor(R.color.grey_600));
    // The counter shows only when the showLength attribute is true and the EditText has a length
    // filter.
    boolean showLen = getMaxLength() >= 0 && showLength;
    if (!showLen) txtLength.setVisibility(GONE);
    lnBelow.addView(txtLength);

    // When neither the description nor the counter shows, the whole bottom row collapses.
    if (!showDesc && !showLen) lnBelow.setVisibility(View.GONE);

    linearLayout.addView(lnBelow);
    addView(linearLayout);
  }

  /**
   * Replaces every existing filter on the EditText with a single LengthFilter. The counter text is
   * refreshed only on the next text change.
   */
  public void setMaxLength(int maxLength) {
    InputFilter[] filterArray = new InputFilter[1];
    filterArray[0] = new InputFilter.LengthFilter(maxLength);
    editText.setFilters(filterArray);
  }

  /**
   * Each call returns a new watcher. It rewrites the counter from the EditText's current length on
   * every change.
   */
  private TextWatcher getSkyTextWatcher() {
    return new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // For example, typing a fifth character with a limit of 10 sets the counter to "5/10".
        txtLength.setText(editText.getText().toString().length() + "/" + getMaxLength());
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    };
  }

  /**
   * Returns the max of the first LengthFilter found, or -1 when the EditText has none.
   */
  public int getMaxLength() {
    for (InputFilter filter : editText
        .getFilters())
      if (filter instanceof InputFilter.LengthFilter) return ((InputFilter.LengthFilter) filter).getMax();
    return -1;
  }

  @Override
  public void setOnFocusChangeListener(OnFocusChangeListener onFocusChangeListener) {
    // A null listener is ignored, so any listener set earlier stays on the EditText.
    if (onFocusChangeListener != null)
      editText.setOnFocusChangeListener(onFocusChangeListener);
  }

  public void setPrefixIcon(int icon) {
    imgPrefix.setImageResource(icon);
  }

  /**
   * Registers a wrapper that calls the caller's watcher before a counter-updating watcher for each
   * callback. The wrapper is kept in textWatcher, and the EditText holds the wrapper rather than
   * watcher itself.
   */
  public void addTextChangedListener(final TextWatcher watcher) {
    editText.removeTextChangedListener(getSkyTextWatcher());
    editText.removeTextChangedListener(watcher);
    final TextWatcher skyTextWatcher = getSkyTextWatcher();

    textWatcher = new TextWatcher() {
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

  public void removeTextChangedListener(TextWatcher textWatcher) {
    editText.removeTextChangedListener(textWatcher);
  }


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
    // editText is null until initialize runs, so any call made before then is dropped.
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
  public void setAlpha(@FloatRange(from = 0.0D, to = 1.0D) float alpha) {
    if (editText != null) editText.setAlpha(alpha);
  }

  @Override
  public void setAnimation(Animation animation) {
    editText.setAnimation(animation);
  }

  @Override
  public void setAnimationMatrix(Matrix matrix) {
    editText.setAnimationMatrix(matrix);
  }

  @Override
  public void setAutofillHints(String... autofillHints) {
    editText.setAutofillHints(autofillHints);
  }

  @Override
  public void setAutofillId(@Nullable AutofillId parentId) {
    editText.setAutofillId(parentId);
  }

  public void setAutoLinkMask(int mask) {
    editText.setAutoLinkMask(mask);
  }

  public void setAutoSizeTextTypeUniformWithConfiguration(int autoSizeMinTextSize, int autoSizeMaxTextSize, int autoSizeStepGranularity, int unit) {
    editText
        .setAutoSizeTextTypeUniformWithConfiguration(autoSizeMinTextSize, autoSizeMaxTextSize,
            autoSizeStepGranularity, unit);
  }

  public void setAutoSizeTextTypeUniformWithPresetSizes(int[] presetSizes, int unit) {
    editText.setAutoSizeTextTypeUniformWithPresetSizes(presetSizes, unit);
  }

  public void setAutoSizeTextTypeWithDefaults(int autoSizeTextType) {
    editText.setAutoSizeTextTypeWithDefaults(autoSizeTextType);
  }

  public void setEllipsize(TextUtils.TruncateAt where) {
    editText.setEllipsize(where);
  }

  /**
   * Enabling or disabling changes only whether the inner EditText can be clicked, focused and
   * long-clicked. The enabled state of this layout itself is left untouched.
   */
  @Override
  public void setEnabled(boolean enabled) {
    if (enabled) {
      editText.setClickable(true);
      editText.setFocusable(true);
      editText.setFocusableInTouchMode(true);
      editText.setLongClickable(true);
    } else {
      editText.setClickable(false);
      editText.setFocusable(false);
      editText.setFocusableInTouchMode(false);
      editText.setLongClickable(false);
    }
  }

  public void setHintTextColor(int color) {
    editText.setHintTextColor(color);
  }

  public void setHint(int hint) {
    editText.setHint(hint);
  }
  public void setHint(CharSequence hint) {
    editText.setHint(hint);
  }

  public void setInputType(int type) {
    editText.setInputType(type);
  }

  public void setMovementMethod(MovementMethod movement) {
    editText.setMovementMethod(movement);
  }

  public void setSelection(int index) {
    editText.setSelection(index);
  }

  public void setSelection(int start, int stop) {
    editText.setSelection(start, stop);
  }

  public void setSingleLine(boolean singleLine) {
    editText.setSingleLine(singleLine);
  }

  public Editable getText() {
    return editText.getText();
  }

  public void setText(String text) {
    editText.setText(text);
  }

  /**
   * Uses the EditText's default unit for this overload, unlike the pixel size that the constructor
   * applies.
   */
  public void setTextSize(int size) {
    editText.setTextSize(size);
  }

  public void setTypeface(Typeface typeface) {
    editText.setTypeface(typeface);
  }

  public void setTypeface(Typeface typeface, int style) {
    editText.setTypeface(typeface, style);
  }

  /**
   * Gives direct access to the inner EditText for anything the forwarding methods do not cover.
   */
  public EditText getEditText() {
    return editText;
  }

}
