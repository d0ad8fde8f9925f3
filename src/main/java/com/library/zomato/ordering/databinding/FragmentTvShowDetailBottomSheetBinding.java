/*
 * Binds the TV show detail bottom sheet layout, whose LinearLayout root holds a close button and
 * two included layouts, each wrapped in its own binding. bind finds each include by id and hands
 * it to that layout's bind before moving on. It throws a NullPointerException naming the first id
 * it cannot find.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;

public final class FragmentTvShowDetailBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutTvShowDetailBottomSheetHeaderBinding bottomSheetHeaderLayout;

  @NonNull
  public final LayoutTvShowDetailBottomSheetTabsBinding bottomSheetTabsLayout;

  @NonNull
  public final ZIconFontTextView crossButton;

  private FragmentTvShowDetailBottomSheetBinding(@NonNull LinearLayout rootView,
      @NonNull LayoutTvShowDetailBottomSheetHeaderBinding bottomSheetHeaderLayout,
      @NonNull LayoutTvShowDetailBottomSheetTabsBinding bottomSheetTabsLayout,
      @NonNull ZIconFontTextView crossButton) {
    this.rootView = rootView;
    this.bottomSheetHeaderLayout = bottomSheetHeaderLayout;
    this.bottomSheetTabsLayout = bottomSheetTabsLayout;
    this.crossButton = crossButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTvShowDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTvShowDetailBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflated unattached. A true attachToParent then adds the root through addView, which
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_tv_show_detail_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTvShowDetailBottomSheetBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottom_sheet_header_layout;
      // Includes are found as plain Views and then bound by their own binding classes, so checks
      // on the header's children happen inside LayoutTvShowDetailBottomSheetHeaderBinding.bind.
      View bottomSheetHeaderLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetHeaderLayout == null) {
        break missingId;
      }
      LayoutTvShowDetailBottomSheetHeaderBinding binding_bottomSheetHeaderLayout = LayoutTvShowDetailBottomSheetHeaderBinding.bind(bottomSheetHeaderLayout);

      id = R.id.bottom_sheet_tabs_layout;
      View bottomSheetTabsLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheetTabsLayout == null) {
        break missingId;
      }
      // The tabs include is bound only after the header include and its binding have been set up.
      LayoutTvShowDetailBottomSheetTabsBinding binding_bottomSheetTabsLayout = LayoutTvShowDetailBottomSheetTabsBinding.bind(bottomSheetTabsLayout);

      id = R.id.crossButton;
      ZIconFontTextView crossButton = (ZIconFontTextView) ViewBindings.findChildViewById(rootView, id);
      if (crossButton == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after all three lookups have succeeded. A root
      // of another class fails with ClassCastException.
      return new FragmentTvShowDetailBottomSheetBinding((LinearLayout) rootView,
          binding_bottomSheetHeaderLayout, binding_bottomSheetTabsLayout, crossButton);
    }
    // id still holds the lookup that broke out, so the message names the exact missing view, for
    // example the tabs include when only the header was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
