/*
 * Maps LiveData values by a mode fixed at construction. Mode 0 wraps a Resource's data in a
 * SingleEvent, mode 1 extracts the bottom button from a TabData2's header, and any other mode
 * builds a white description text from a video player's parent snippet. Inputs are cast, so the
 * mode must match the source's value type.
 */
package com.application.zomato.tabbed.home;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Data;
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1PageVM;
import com.zomato.commons.common.SingleEvent;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextSnippetDataType20;

public final class HomeHeaderTextMapper implements Function {
  public final int mode;

  public HomeHeaderTextMapper(int mode) {
    this.mode = mode;
  }

  @Override
  public final Object apply(Object obj) {
    TabData2 it;
    TextData textData = null;
    switch (this.mode) {
      case 0:
        // The SingleEvent wraps the data even when it is null or the status is not SUCCESS.
        return new SingleEvent(((Resource) obj).data);
      case 1:
        it = (TabData2) obj;
        // A null TabData2 throws here, while a missing header simply yields a null button.
        HeaderData headerData = it.getHeaderData();
        Object bottomButton;
        if (headerData != null) {
          bottomButton = headerData.getBottomButton();
        } else {
          bottomButton = null;
        }
        return bottomButton;
      default:
        FullScreenVideoPlayer1Data it2 = (FullScreenVideoPlayer1Data) obj;
        int fullScreenVideoPlayer1PageVMDefaultValue = FullScreenVideoPlayer1PageVM.DEFAULT_VALUE;
        ZTextData.Companion companion3 = ZTextData.Companion;
        // Null player data or parent gives a ZTextData with null text; this branch reads the
        // description where HomeHeaderLayoutMapper's mode 2 reads the title.
        if (it2 != null) {
          ImageTextSnippetDataType20 parentData = it2.getParentData();
          if (parentData != null) {
            textData = parentData.getDescription();
          }
        }
        return ZTextData.Companion.create(companion3, 13, textData, null, null, null, null, null, 0, R.color.sushi_white, null, 0, 0, null, null, 0, 0, 8, 0, 0, null, null, null, null, null, 67043068);
    }
  }
}
