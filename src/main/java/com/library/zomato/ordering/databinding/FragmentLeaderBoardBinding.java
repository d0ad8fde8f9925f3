package com.library.zomato.ordering.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.application.zomato.R;

/** Binding for fragment_leader_board: the leaderboard's rows and the user's own row over their bottom. */
public final class FragmentLeaderBoardBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayoutLeaderBoardUserInfoBinding llUserInfo;

  private FragmentLeaderBoardBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    this.recyclerView = rootView.findViewById(R.id.recycler_view);
    this.llUserInfo = LayoutLeaderBoardUserInfoBinding.bind(rootView.findViewById(R.id.ll_user_info));
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLeaderBoardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_leader_board, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLeaderBoardBinding bind(@NonNull View rootView) {
    return new FragmentLeaderBoardBinding((FrameLayout) rootView);
  }
}
