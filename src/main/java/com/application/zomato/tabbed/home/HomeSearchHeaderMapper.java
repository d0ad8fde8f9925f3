/*
 * Maps LiveData values by a mode fixed at construction. Mode 0 takes the search snippet header
 * from a Resource's HomeData, mode 1 the location header of a search header, mode 2 passes an
 * ActionItemData through, and any other mode takes the bottom section of a successful trivia lobby
 * response. Modes 0, 1 and the default return null when the inner data is null.
 */
package com.application.zomato.tabbed.home;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HomeData;
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment;
import com.zomato.android.zcommons.tabbed.data.SearchHeaderData;
import com.zomato.android.zcommons.tabbed.data.SearchSnippetHeaderData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.lobby.TriviaLobbyResponseModel;
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel;
import com.zomato.ui.atomiclib.data.action.ActionItemData;

public final class HomeSearchHeaderMapper implements Function {
  public final int mode;

  public HomeSearchHeaderMapper(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object obj) {
    HomeData homeData;
    Object result = null;
    SearchSnippetHeaderData searchHeaderData;
    switch (this.mode) {
      case 0:
        homeData = (HomeData) ((Resource) obj).data;
        if (homeData != null) {
          result = homeData.getSearchSnippetHeaderData();
        }
        return result;
      case 1:
        searchHeaderData = (SearchHeaderData) obj;
        ZomatoLiveHomeListFragment.Companion companion = ZomatoLiveHomeListFragment.Companion;
        if (searchHeaderData != null) {
          result = searchHeaderData.getLocationHeaderData();
        }
        return result;
      case 2:
        // Identity mapping apart from the cast; a value of another type throws ClassCastException.
        return (ActionItemData) obj;
      default:
        Resource resource = (Resource) obj;
        int triviaLobbyViewModelDefaultInt = TriviaLobbyViewModel.DEFAULT_INT;
        // Any status other than SUCCESS gives null, even when the Resource carries data.
        if (resource.status == Resource.Status.SUCCESS) {
          TriviaLobbyResponseModel responseModel = (TriviaLobbyResponseModel) resource.data;
          if (responseModel != null) {
            result = responseModel.getBottomSectionData();
          }
        }
        return result;
    }
  }
}
