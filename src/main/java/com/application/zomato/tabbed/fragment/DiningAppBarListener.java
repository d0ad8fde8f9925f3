/*
 * AppBarLayout offset listener whose callback reads DiningTabsFragment's companion and ignores
 * both the layout and the offset.
 */
package com.application.zomato.tabbed.fragment;

import com.google.android.material.appbar.AppBarLayout;

public final class DiningAppBarListener implements AppBarLayout.OnOffsetChangedListener {
  @Override
  public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
    DiningTabsFragment.Companion companion = DiningTabsFragment.Companion;
  }
}
