package com.library.zomato.ordering.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the layout_menu_expandable_header layout, the sub menu's sticky category header; it
 * binds no child view.
 */
public final class LayoutMenuExpandableHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutMenuExpandableHeaderBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuExpandableHeaderBinding bind(@NonNull View rootView) {
    return new LayoutMenuExpandableHeaderBinding((LinearLayout) rootView);
  }
}
