/*
 * Wraps the promo state container, a frame holding an error block and a loader. The inflate
 * overloads build the layout and defer to bind, which requires both children and throws naming the
 * first one it cannot find.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;

/**
 * Holds the views of the layout_promo_state_container layout. It binds error_layout and
 * state_loader, both required.
 */
public final class LayoutPromoStateContainerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout errorLayout;

  @NonNull
  public final ProgressBar stateLoader;

  private LayoutPromoStateContainerBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout errorLayout, @NonNull ProgressBar stateLoader) {
    this.rootView = rootView;
    this.errorLayout = errorLayout;
    this.stateLoader = stateLoader;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPromoStateContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPromoStateContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_promo_state_container, parent, false);
    // Needs a non-null parent when attachToParent is true; inflating with attachToRoot false lets
    // the parent's layout params apply before the root is added here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPromoStateContainerBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in order, error layout first; a miss breaks out with id set to that view's id,
    // so with both views absent the message names only error_layout.
    missingId: {
      id = R.id.error_layout;
      LinearLayout errorLayout = ViewBindings.findChildViewById(rootView, id);
      if (errorLayout == null) {
        break missingId;
      }

      id = R.id.state_loader;
      ProgressBar stateLoader = ViewBindings.findChildViewById(rootView, id);
      if (stateLoader == null) {
        break missingId;
      }

      return new LayoutPromoStateContainerBinding((FrameLayout) rootView, errorLayout, stateLoader);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
