/*
 * Binds the four child views of the cart_personal_details layout, a button, an icon-font view and
 * two text views, to final fields on a ConstraintLayout root. Both inflate overloads end in bind,
 * which finds right_button, right_icon, subtitle and title in that order. It stops at the first
 * absent id with a NullPointerException naming it, and otherwise passes the views to the private
 * constructor.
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
import com.zomato.ui.atomiclib.atom.ZButton;
import com.zomato.ui.atomiclib.atom.ZIconFontTextView;
import com.zomato.ui.atomiclib.atom.ZTextView;

public final class CartPersonalDetailsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ZButton rightButton;

  @NonNull
  public final ZIconFontTextView rightIcon;

  @NonNull
  public final ZTextView subtitle;

  @NonNull
  public final ZTextView title;

  /**
   * Reached only from bind, so every argument has already been checked for null.
   */
  private CartPersonalDetailsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ZButton rightButton, @NonNull ZIconFontTextView rightIcon,
      @NonNull ZTextView subtitle, @NonNull ZTextView title) {
    this.rootView = rootView;
    this.rightButton = rightButton;
    this.rightIcon = rightIcon;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, LayoutInflater cannot build layout params from the root's layout_
    // attributes, so callers attach their own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CartPersonalDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false yields parent-typed layout params while leaving the
    // add to the code below; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.cart_personal_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartPersonalDetailsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // Example: if right_icon is absent, right_button is found, id becomes R.id.right_icon, the
    // break skips the return, and the message names right_icon.
    missingId: {
      id = R.id.right_button;
      ZButton rightButton = ViewBindings.findChildViewById(rootView, id);
      if (rightButton == null) {
        break missingId;
      }

      id = R.id.right_icon;
      ZIconFontTextView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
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

      return new CartPersonalDetailsBinding((ConstraintLayout) rootView, rightButton, rightIcon,
          subtitle, title);
    }
    // getResourceName turns the failed id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
