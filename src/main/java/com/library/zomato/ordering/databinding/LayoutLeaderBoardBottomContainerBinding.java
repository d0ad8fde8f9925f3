package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding for layout_leader_board_bottom_container: the bottom part of the user's own row. */
public final class LayoutLeaderBoardBottomContainerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout flUserBottomContainer;

  private LayoutLeaderBoardBottomContainerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.flUserBottomContainer = rootView.findViewById(R.id.fl_user_bottom_container);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderBoardBottomContainerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_leader_board_bottom_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderBoardBottomContainerBinding bind(@NonNull View rootView) {
    return new LayoutLeaderBoardBottomContainerBinding((LinearLayout) rootView);
  }
}
