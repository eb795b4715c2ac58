/*
 * Wraps a view that has a material BottomSheetBehavior into an open and close controller used by
 * the filter sheets. The constructor binds the behavior, leaves the sheet hidden with zero peek
 * height, and installs a callback that treats collapsed or hidden as closed. show and hide toggle
 * an optional background view and call optional listeners alongside the state change. Subclasses
 * declare four setup hooks that they call themselves, and they reach child views, the context and
 * the activity through the protected helpers.
 */
package com.solbetra.eskamobile.BottomSheet;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.rensatia.core.system.base.BaseActivity;
import com.google.android.material.bottomsheet.BottomSheetBehavior;

public abstract class BaseBottomSheet {
  private View view, viewBackground;
  private BaseActivity baseActivity;
  private BottomSheetBehavior bottomSheetBehavior;
  private OnHideListener onHideListener;
  private OnShowListener onShowListener;

  public BaseBottomSheet(BaseActivity baseActivity, View view, View viewBackground, int state) {
    this.view = view;
    this.viewBackground = viewBackground;
    this.baseActivity = baseActivity;

    // BottomSheetBehavior.from throws if the view is not a CoordinatorLayout child with a bottom
    // sheet behavior.
    bottomSheetBehavior = BottomSheetBehavior.from(view);
    // The caller's state is applied first, but zero peek height and STATE_HIDDEN follow, so the
    // sheet always starts closed.
    bottomSheetBehavior.setState(state);
    bottomSheetBehavior.setPeekHeight(0);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setBottomSheetCallback(new BottomSheetBehavior.BottomSheetCallback() {
      // Because show and hide already call the listeners directly, this callback can call them a
      // second time when the state actually changes.
      @Override
      public void onStateChanged(View bottomSheet, int newState) {
        // Collapsed and hidden are treated as closed: the background is hidden and the hide listener runs.
        if (newState == BottomSheetBehavior.STATE_COLLAPSED
            || newState == BottomSheetBehavior.STATE_HIDDEN) {
          if (viewBackground != null) {
            viewBackground.setVisibility(View.GONE);
          }
          if (onHideListener != null) {
            onHideListener.onHide();
          }
        } else if (newState == BottomSheetBehavior.STATE_EXPANDED) {
          if (onShowListener != null) {
            onShowListener.onShow();
          }
        }
      }

      @Override
      public void onSlide(View bottomSheet, float slideOffset) {

      }
    });
  }

  /**
   * The base constructor never calls these hooks; each subclass calls them from its own
   * constructor after super returns.
   */
  public abstract void onInstance();

  public abstract void onComponent();

  public abstract void onComponentController();

  public abstract void onFillLayout();

  /**
   * Looks only inside the sheet view, and the result is cast to whatever type the caller assigns
   * it to, so a wrong type fails at that assignment.
   */
  protected <T extends View> T findViewById(int viewId) {
    return view.findViewById(viewId);
  }

  protected Activity getActivity() {
    return baseActivity.getActivity();
  }

  protected Context getContext() {
    return baseActivity.getContext();
  }

  /**
   * The background is shown and onShow runs before the expand animation starts.
   */
  public void show() {
    if (viewBackground != null) {
      viewBackground.setVisibility(View.VISIBLE);
    }

    if (onShowListener != null) {
      onShowListener.onShow();
    }

    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_EXPANDED);
  }

  /**
   * Only the fully expanded state counts, so the result is false while the sheet is dragging or
   * settling.
   */
  public boolean isShow() {
    return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
  }

  public void hide() {
    if (viewBackground != null) {
      viewBackground.setVisibility(View.GONE);
    }

    if (onHideListener != null) {
      onHideListener.onHide();
    }

    // Hideable is restored first so that STATE_HIDDEN is accepted even after setHideable(false).
    bottomSheetBehavior.setHideable(true);
    bottomSheetBehavior.setState(BottomSheetBehavior.STATE_HIDDEN);
  }

  public void setPeekHeight(int peekHeight) {
    bottomSheetBehavior.setPeekHeight(peekHeight);
  }

  public void setHideable(boolean hideable) {
    bottomSheetBehavior.setHideable(hideable);
  }

  protected BaseActivity getBaseActivity() {
    return baseActivity;
  }

  protected void setOnHideListener(OnHideListener onHideListener) {
    this.onHideListener = onHideListener;
  }

  protected void setOnShowListener(OnShowListener onShowListener) {
    this.onShowListener = onShowListener;
  }

  public interface OnHideListener {
    public void onHide();
  }

  public interface OnShowListener {
    public void onShow();
  }
}
