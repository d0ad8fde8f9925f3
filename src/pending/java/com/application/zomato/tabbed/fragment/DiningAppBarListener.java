package com.application.zomato.tabbed.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class DiningAppBarListener implements AppBarLayout.e_2 {
  @Override
  public final void a(AppBarLayout appBarLayout, int i) {
    DiningTabsFragment.Companion companion = DiningTabsFragment.Companion;
  }
}
