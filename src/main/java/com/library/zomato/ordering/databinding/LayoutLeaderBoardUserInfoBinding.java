package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding for layout_leader_board_user_info: the user's own row of the leaderboard. */
public final class LayoutLeaderBoardUserInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LayoutLeaderBoardBottomContainerBinding llBottomContainer;

  private LayoutLeaderBoardUserInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.llBottomContainer = LayoutLeaderBoardBottomContainerBinding.bind(rootView.findViewById(R.id.ll_bottom_container));
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLeaderBoardUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_leader_board_user_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLeaderBoardUserInfoBinding bind(@NonNull View rootView) {
    return new LayoutLeaderBoardUserInfoBinding((LinearLayout) rootView);
  }
}
