/*
 * Shows the visit status filter as rows of tappable chips in a bottom sheet and reports the
 * current selection to a listener. The constructor builds the translated labels and then runs the
 * setup hooks in order. onFillLayout packs the chips into rows that fit the container width. Each
 * tap flips both the chip's look and the matching flag in one shared VisitFilterObject, which is
 * passed to the listener after every tap.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.content.res.ColorStateList;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import com.rensatia.core.system.base.BaseActivity;
import com.solbetra.eskamobile.Listener.OnSetFilterListerner;
import com.solbetra.eskamobile.Object.VisitFilterObject;
import com.solbetra.eskamobile.R;

import me.pete.skywardlibrary.palette.SkyTextView;

public class VisitFilterBottomSheet extends BaseBottomSheet {

  private LinearLayout linearStatus;
  private SkyTextView txtFilter;
  private SkyTextView txtStatus;
  /**
   * Index of the next status still to be placed; setChipStatus moves it past each chip it adds.
   */
  private int indexProductType;
  /**
   * Running measured width of the row being built, reset to zero at the start of each row.
   */
  private int widthProductType;
  private String[] statuses;
  private VisitFilterObject visitFilterObject;
  private OnSetFilterListerner<VisitFilterObject> onSetFilterListerner;

  /**
   * Filter indexes match the order of the statuses array, so a chip's array index is also its
   * filter index.
   */
  private final int READY_TO_VISIT = 0;
  private final int ON_VISIT = 1;
  private final int ON_PAUSE = 2;
  private final int ON_COMPLETE = 3;
  private final int ON_BIRTHDAY = 4;

  public VisitFilterBottomSheet(BaseActivity baseActivity, View bottomSheet, View background, int maxHeight, OnSetFilterListerner<VisitFilterObject> onSetFilterListerner) {
    super(baseActivity, bottomSheet, background, maxHeight);
    // Labels must exist before onFillLayout runs, because the chip loop reads their count and
    // text.
    statuses = new String[]{
      getBaseActivity().getTranslation(R.string.ready_to_visit),
      getBaseActivity().getTranslation(R.string.on_visit),
      getBaseActivity().getTranslation(R.string.on_pause),
      getBaseActivity().getTranslation(R.string.on_complete),
      getBaseActivity().getTranslation(R.string.on_birthday),
    };
    this.onSetFilterListerner = onSetFilterListerner;
    onInstance();
    onComponent();
    onComponentController();
    onFillLayout();
  }

  @Override
  public void onInstance() {
    visitFilterObject = new VisitFilterObject();
  }

  @Override
  public void onComponent() {
    linearStatus = findViewById(R.id.linearStatus);
    txtFilter = findViewById(R.id.txtFilter);
    txtStatus = findViewById(R.id.txtStatus);
  }

  @Override
  public void onComponentController() {
    txtFilter.setText(getBaseActivity().getTranslation(R.string.filter));
    txtStatus.setText(getBaseActivity().getTranslation(R.string.status));
  }

  @Override
  public void onFillLayout() {
    linearStatus.removeAllViews();
    // Posting defers the loop until linearStatus has been laid out, so getWidth() gives the real
    // width used to decide when a row is full. Each setChipStatus call adds one row holding at
    // least one chip, so the loop always advances and ends.
    linearStatus.post(() -> {
      while (indexProductType < statuses.length) {
        setChipStatus(indexProductType);
      }
    });
  }

  /**
   * Method to set chip
   *
   * @param indexChart
   */
  private void setChipStatus(int indexChart) {
    final DisplayMetrics metrics = new DisplayMetrics();
    getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
    LinearLayout llShow = new LinearLayout(getContext());
    LinearLayout.LayoutParams temp = new LinearLayout.LayoutParams(
      LinearLayout.LayoutParams.MATCH_PARENT,
      LinearLayout.LayoutParams.WRAP_CONTENT
    );
    llShow.setLayoutParams(temp);
    llShow.setOrientation(LinearLayout.HORIZONTAL);

    widthProductType = 0;
    int i;
    for (i = indexChart; i < statuses.length; i++) {
      View view = getActivity().getLayoutInflater().inflate(R.layout.new_grid_producttype, null);
      final RelativeLayout relativeChip = view.findViewById(R.id.relativeChip);
      final RelativeLayout relativeChipBackground = view.findViewById(R.id.relativeChipBackground);
      final SkyTextView txtTitle = view.findViewById(R.id.txtTitle);
      // Copies the loop index so the click listener keeps this chip's filter index.
      final int viewId = i;
      relativeChip.setOnClickListener(new View.OnClickListener() {
        @Override
        public void onClick(View v) {
          // The title colour doubles as the chip's state. A non-black title switches to the black,
          // grey and white look, and a black one switches to the primary-colour look. The filter
          // flag is flipped in either case.
          if (txtTitle.getTextColors().getDefaultColor() != ContextCompat.getColor(getContext(), R.color.black)) {
            txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.black));
            relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.grey_600)));
            relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.white)));
          } else {
            txtTitle.setTextColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
            relativeChip.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.colorPrimary)));
            relativeChipBackground.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.light_blue_50)));
          }
          setFilter(viewId);
        }
      });
      txtTitle.setText(statuses[i]);
      // Measures against the screen size so the chip's width is known before it is attached.
      view.measure(metrics.widthPixels, metrics.heightPixels);
      // A chip goes in if the row is empty or still fits the inner width (width minus padding).
      // Example: with an inner width of 300 and chips of 120, 110 and 100, the first two total
      // 230. The third would make 330, so the row breaks and indexProductType stays at 2 for the
      // next row.
      if (widthProductType == 0 || !(widthProductType + view.getMeasuredWidth() > (linearStatus.getWidth() - linearStatus.getPaddingLeft() - linearStatus.getPaddingRight()))) {
        indexProductType = i + 1;
        widthProductType += view.getMeasuredWidth();
        llShow.addView(view);
      } else {
        break;
      }
    }
    linearStatus.addView(llShow);
  }

  /**
   * Flips the flag for index 0 to 4; any other index changes nothing, but the listener is still
   * called. The same object is passed each time, so it carries every selection made so far.
   */
  public void setFilter(int index) {
    if (index == READY_TO_VISIT) {
      visitFilterObject.setReadyToVisit(!visitFilterObject.isReadyToVisit());
    } else if (index == ON_VISIT) {
      visitFilterObject.setOnVisit(!visitFilterObject.isOnVisit());
    } else if (index == ON_PAUSE) {
      visitFilterObject.setOnPause(!visitFilterObject.isOnPause());
    } else if (index == ON_COMPLETE) {
      visitFilterObject.setOnComplete(!visitFilterObject.isOnComplete());
    } else if (index == ON_BIRTHDAY) {
      visitFilterObject.setOnBirthday(!visitFilterObject.isOnBirthday());
    }
    this.onSetFilterListerner.onSetFilter(visitFilterObject);
  }
}
