/*
 * Maps a value to subtitle text by the construction-time type: tab data to its header subtitle, a
 * TV show page Resource to a ZTextData, or a trivia Resource to its live-people data. Inputs are
 * cast first, so a wrong class throws ClassCastException.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.R;
import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.trivia.lobby.TriviaLobbyViewModel;
import com.zomato.gamification.trivia.models.TriviaLivePeopleData;
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

public final class SubtitleMapper implements Function {
    // Selects which of the shared mapping bodies this instance runs.
    public final int type;

    public SubtitleMapper(int type) {
        this.type = type;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        Object result = null;
        switch (this.type) {
            case 0:
                // A tab without header data gives null.
                HeaderData headerData = ((TabData2) obj).getHeaderData();
                if (headerData != null) {
                    return headerData.getSubtitle();
                }
                return null;
            case 1:
                Resource resource = (Resource) obj;
                // On SUCCESS the chain page data, bottom sheet, header, subtitle3 is walked, and
                // any null link leaves textData null but still builds a ZTextData with 23 and the
                // grey 700 color. Any other status builds one with 24 and no text, so the observer
                // always receives a ZTextData, never null.
                if (resource.status == Resource.Status.SUCCESS) {
                    ZTextData.ZTextDataBuilder zTextDataBuilder = ZTextData.Companion;
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    TextData textData = null;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData.getBottomSheetData();
                        if (bottomSheetData != null) {
                            TvShowDetailBottomSheetHeaderData header = bottomSheetData.getHeader();
                            if (header != null) {
                                textData = header.getSubtitle3();
                            }
                        }
                    }
                    // The last argument differs from the non-success call (67108604 against
                    // 67108862) and must stay in step with which preceding arguments are set.
                    return ZTextData.ZTextDataBuilder.create(zTextDataBuilder, 23, textData, null, null, null, null, null, 0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604);
                }
                return ZTextData.ZTextDataBuilder.create(ZTextData.Companion, 24, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108862);
            default:
                Resource resource2 = (Resource) obj;
                int triviaLobbyViewModelDefaultInt = TriviaLobbyViewModel.DEFAULT_INT;
                // Only SUCCESS returns the data, which must be a TriviaLivePeopleData or the cast
                // throws; other statuses return null.
                if (resource2.status == Resource.Status.SUCCESS) {
                    return (TriviaLivePeopleData) resource2.data;
                }
                return result;
        }
    }
}
