/*
 * Binds the three child views of the cart_order_items layout, one icon-font view and two text
 * views, to final fields on a ConstraintLayout root. The inflate overloads build the layout and
 * hand its root to bind, which looks up iconfont, subtitle and title in that order and builds the
 * binding only when all three exist.
 */
package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.application.zomato.R;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CartOrderItemsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZIconFontTextView iconfont;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * Private, so only bind creates instances, after all three lookups have returned non-null views.
   */
  private CartOrderItemsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZIconFontTextView iconfont, @NonNull ZTextView subtitle, @NonNull ZTextView title) {
    this.rootView = rootView;
    this.iconfont = iconfont;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartOrderItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartOrderItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the root afterwards; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.cart_order_items, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartOrderItemsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Each break skips the return and leaves id set to the failed lookup, which the code after the
    // block reports.
    missingId: {
      id = R.id.iconfont;
      ZIconFontTextView iconfont = ViewBindings.findChildViewById(rootView, id);
      if (iconfont == null) {
        break missingId;
      }

      id = R.id.subtitle;
      ZTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      ZTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout fails with
      // ClassCastException only after all lookups pass.
      return new CartOrderItemsBinding((ConstraintLayout) rootView, iconfont, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
