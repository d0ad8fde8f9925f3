/*
 * Maps a value to title text by the construction-time type: tab data to its header title, or any
 * other type's TV show page Resource to a ZTextData built from the bottom-sheet header's
 * subtitle2. Inputs are cast first, so a wrong class throws ClassCastException.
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
import com.zomato.ui.atomiclib.data.text.TextData;
import com.zomato.ui.atomiclib.data.text.ZTextData;

public final class TitleMapper implements Function {
    // Selects which of the shared mapping bodies this instance runs.
    public final int type;

    public TitleMapper(int type) {
        this.type = type;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0:
                // A tab without header data gives null.
                HeaderData headerData = ((TabData2) obj).getHeaderData();
                if (headerData != null) {
                    return headerData.getTitle();
                }
                return null;
            default:
                Resource resource = (Resource) obj;
                // On SUCCESS the chain page data, bottom sheet, header, subtitle2 is walked; any
                // null link leaves textData null but still builds a ZTextData with 23 and the grey
                // 500 color.
                if (resource.status == Resource.Status.SUCCESS) {
                    ZTextData.ZTextDataBuilder zTextDataBuilder = ZTextData.Companion;
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    TextData textData = null;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData.getBottomSheetData();
                        if (bottomSheetData != null) {
                            TvShowDetailBottomSheetHeaderData header = bottomSheetData.getHeader();
                            if (header != null) {
                                textData = header.getSubtitle2();
                            }
                        }
                    }
                    // The last argument differs from the non-success call (67108604 against
                    // 67108862) and must stay in step with which preceding arguments are set.
                    return ZTextData.ZTextDataBuilder.create(zTextDataBuilder, 23, textData, null, null, null, null, null, 0, R.color.sushi_grey_500, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604);
                }
                // Any status other than SUCCESS gives a ZTextData with 22 and no text, so this
                // branch never returns null.
                return ZTextData.ZTextDataBuilder.create(ZTextData.Companion, 22, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108862);
        }
    }
}
