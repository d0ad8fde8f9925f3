/*
 * Wraps the menu fragment's layout: the inflate overloads build it and defer to bind, which
 * requires the overlay and the app bar and throws naming the first one that is absent. The view
 * pager is looked up later, in the constructor, outside that check.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.AppBarLayout;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.android.overlay.NitroOverlay;

/**
 * Holds the views of the fragment_menu layout. It binds overlay, required.
 */
public final class FragmentMenuBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NitroOverlay overlay;

  @NonNull
  public final AppBarLayout appbar;

  @NonNull
  public final ViewPager viewPager;

  private FragmentMenuBinding(@NonNull FrameLayout rootView, @NonNull NitroOverlay overlay,
      @NonNull AppBarLayout appbar) {
    this.rootView = rootView;
    this.overlay = overlay;
    this.appbar = appbar;
    // Found by a plain lookup, so bind's missing-view check does not cover it.
    this.viewPager = rootView.findViewById(R.id.view_pager);
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_menu, parent, false);
    // Needs a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMenuBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this block with id still holding that view's id, which
    // skips the return; e.g. overlay found but appbar absent leaves id at R.id.appbar, so the
    // message names the appbar.
    missingId: {
      id = R.id.overlay;
      NitroOverlay overlay = ViewBindings.findChildViewById(rootView, id);
      if (overlay == null) {
        break missingId;
      }

      id = R.id.appbar;
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      return new FragmentMenuBinding((FrameLayout) rootView, overlay, appbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
