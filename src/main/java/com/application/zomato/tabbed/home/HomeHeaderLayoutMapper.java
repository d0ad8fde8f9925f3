/*
 * Maps LiveData values, with the branch picked by a mode fixed at construction. Mode 0 unwraps a
 * Resource to its TabData2, mode 1 turns a TabData2 into header spacing, mode 2 builds a white
 * title text from a video player's parent snippet, and any other mode extracts the data of a
 * successful trivia result Resource. Each branch casts its input, so the mode must match the value
 * type of the source it maps.
 */
package com.application.zomato.tabbed.home;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.models.TriviaResultModel;
import com.zomato.gamification.trivia.results.TriviaResultsConstants;
import com.zomato.ui.atomiclib.data.button.ButtonAlignment;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.config.LayoutConfigData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20;

public final class HomeHeaderLayoutMapper implements Function {
  public final int mode;

  public HomeHeaderLayoutMapper(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object obj) {
    HeaderData headerData;
    ButtonData bottomButton;
    TextData textData = null;
    boolean isCentered = false;
    switch (this.mode) {
      case 0:
        // Returns whatever data the Resource holds, including null, regardless of its status.
        return (TabData2) ((Resource) obj).data;
      case 1:
        TabData2 it = (TabData2) obj;
        Object alignment;
        // A null TabData2 throws NullPointerException here; a missing header or bottom button only
        // leaves alignment null.
        headerData = it.getHeaderData();
        if (headerData != null) {
          bottomButton = headerData.getBottomButton();
          if (bottomButton != null) {
            alignment = bottomButton.getButtonAlignment();
          } else {
            alignment = null;
          }
        } else {
          alignment = null;
        }
        // Only a bottom button aligned CENTER selects the first config; a null or any other
        // alignment falls through to the second.
        if (alignment == ButtonAlignment.CENTER) {
          isCentered = true;
        }
        // The two configs differ only in their first two spacing dimens: extra and micro when
        // centered, macro and zerodp otherwise.
        return isCentered ? new LayoutConfigData(R.dimen.sushi_spacing_extra, R.dimen.sushi_spacing_micro, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, 0, 0, 1008, null) : new LayoutConfigData(R.dimen.sushi_spacing_macro, R.dimen.zerodp, R.dimen.sushi_spacing_femto, R.dimen.sushi_spacing_page_side, 0, 0, 0, 0, 0, 0, 1008, null);
      case 2:
        FullScreenVideoPlayer1Data it2 = (FullScreenVideoPlayer1Data) obj;
        int fullScreenVideoPlayer1PageVMDefaultValue = FullScreenVideoPlayer1PageVM.DEFAULT_VALUE;
        ZTextData.Companion companion2 = ZTextData.Companion;
        // Null player data or a null parent leaves the title null, yet a ZTextData is still built
        // and returned.
        if (it2 != null) {
          ImageTextSnippetDataType20 parentData = it2.getParentData();
          if (parentData != null) {
            textData = parentData.getTitle();
          }
        }
        return ZTextData.Companion.create(companion2, 17, textData, null, null, null, null, null, 0, R.color.sushi_white, null, 0, 0, null, null, 0, 0, 8, 0, 0, null, null, null, null, null, 67043068);
      default:
        Object result = null;
        Resource resource = (Resource) obj;
        int triviaResultsConstantsDefaultValue = TriviaResultsConstants.DEFAULT_VALUE;
        // A non-SUCCESS status, or data that is not a TriviaResultModel, yields null.
        if (resource.status == Resource.Status.SUCCESS) {
          TriviaResultModel resultModel;
          Object data = resource.data;
          if (data instanceof TriviaResultModel) {
            resultModel = (TriviaResultModel) data;
          } else {
            resultModel = null;
          }
          if (resultModel != null) {
            result = resultModel.getData();
          }
        }
        return result;
    }
  }
}
