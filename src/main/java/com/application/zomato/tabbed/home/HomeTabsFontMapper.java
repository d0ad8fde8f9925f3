/*
 * Maps LiveData values by a mode fixed at construction. Mode 0 packs a Resource's selected and
 * unselected tab title fonts into TabsFontSizeData, mode 1 takes the active index of a successful
 * playlist Resource, and any other mode turns a LoadState into whether it is FAILED or NO_CONTENT.
 * Inputs are cast, so the mode must match the source type.
 */
package com.application.zomato.tabbed.home;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HomeData;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData;
import com.zomato.commons.network.LoadState;
import com.zomato.commons.network.Resource;
import com.zomato.library.locations.address.v2.viewmodels.ConfirmLocationViewModel;
import com.zomato.ui.atomiclib.data.text.TextSizeData;

public final class HomeTabsFontMapper implements Function {
  public final int mode;

  public HomeTabsFontMapper(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object obj) {
    HomeData homeData;
    TextSizeData textSizeData = null;
    switch (this.mode) {
      case 0:
        Resource resource = (Resource) obj;
        homeData = (HomeData) resource.data;
        // A TabsFontSizeData is always returned; when the HomeData is null both fonts inside it
        // are null.
        TextSizeData selectedTitleFont = homeData != null ? homeData.getSelectedTitleFont() : null;
        homeData = (HomeData) resource.data;
        TextSizeData unselectedTitleFont = homeData != null ? homeData.getUnselectedTitleFont() : null;
        return new TabsFontSizeData(selectedTitleFont, unselectedTitleFont);
      case 1:
        Resource resource2 = (Resource) obj;
        // Any non-SUCCESS status returns null, as does a success whose playlist data is null.
        if (resource2.status == Resource.Status.SUCCESS) {
          Object activeIndex;
          PlaylistData playlistData = (PlaylistData) resource2.data;
          if (playlistData != null) {
            activeIndex = playlistData.getActiveIndex();
          } else {
            activeIndex = null;
          }
          return activeIndex;
        }
        return null;
      default:
        boolean isFailedOrNoContent;
        // Example: FAILED or NO_CONTENT gives true; any other state, including a null value,
        // passes both checks and gives false.
        if (((LoadState) obj) != LoadState.FAILED) {
          if (obj != LoadState.NO_CONTENT) {
            isFailedOrNoContent = false;
            int confirmLocationViewModelDefaultValue = ConfirmLocationViewModel.DEFAULT_VALUE;
            return isFailedOrNoContent;
          }
        }
        isFailedOrNoContent = true;
        int confirmLocationViewModelDefaultValue = ConfirmLocationViewModel.DEFAULT_VALUE;
        return isFailedOrNoContent;
    }
  }
}
