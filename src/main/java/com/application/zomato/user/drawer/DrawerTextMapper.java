/*
 * Maps an input object to a derived value for data binding, with the integer type from the
 * constructor choosing the branch. Type 0 gives a visibility code that depends on whether the tab
 * header has an image. Every other type builds a ZTextData from a loaded TV-show resource. On
 * success that text is the bottom-sheet header's first subtitle in a grey color; on any other
 * status it is built without text or color. The argument is cast to the branch's expected class,
 * so the type and input must match.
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

public final class DrawerTextMapper implements Function {
    // Selects which of the shared mappings this instance performs.
    public final int type;

    public DrawerTextMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        switch (this.type) {
            case 0: {
                HeaderData headerData = ((TabData2) obj).getHeaderData();
                // 8 = View.GONE, 0 = View.VISIBLE
                return (headerData != null ? headerData.getImage() : null) == null ? 8 : 0;
            }
            default: {
                Resource resource = (Resource) obj;
                ZTextData textData;
                // The subtitle is reached through page data, then bottom sheet, then its header,
                // and a null at any level leaves it null. A null subtitle is still passed on, so a
                // successful load with no subtitle yields text data without text.
                if (resource.status == Resource.Status.SUCCESS) {
                    ZTextData.Companion companion = ZTextData.Companion;
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    TextData subtitle = null;
                    if (tvShowDetailPageData != null) {
                        TvShowDetailBottomSheetData bottomSheetData = tvShowDetailPageData.getBottomSheetData();
                        if (bottomSheetData != null) {
                            TvShowDetailBottomSheetHeaderData header = bottomSheetData.getHeader();
                            if (header != null) {
                                subtitle = header.getSubtitle1();
                            }
                        }
                    }
                    // Differs from the failure branch in its first argument, the subtitle text and
                    // the sushi_grey_700 color resource; the other slots are the same except for
                    // the final value.
                    textData = ZTextData.Companion.createWithDefaults(companion, 23, subtitle, null, null, null, null, null, 0, R.color.sushi_grey_700, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108604);
                } else {
                    textData = ZTextData.Companion.createWithDefaults(ZTextData.Companion, 13, null, null, null, null, null, null, 0, 0, null, 0, 0, null, null, 0, 0, 0, 0, 0, null, null, null, null, null, 67108862);
                }
                return textData;
            }
        }
    }
}
