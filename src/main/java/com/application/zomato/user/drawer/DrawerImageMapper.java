/*
 * Maps an input object to a derived value for data binding, with the integer type chosen at
 * construction deciding which mapping runs. Type 0 turns tab header data into a visibility code.
 * Type 1 passes an Integer through unchanged. Type 2 builds a ZImageData from a loaded resource.
 * Any other type reads bottom text from a team-selection model. apply casts its argument to the
 * class the selected branch expects, so each type must be paired with its matching input or a
 * ClassCastException follows.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailHeaderData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.zomato.commons.network.Resource;
import com.zomato.gamification.handcricket.teamselection.HCTeamSelectionInitModel;
import com.zomato.ui.atomiclib.data.image.ImageData;
import com.zomato.ui.atomiclib.data.image.ZImageData;

public final class DrawerImageMapper implements Function {
    // Selects which of the shared mappings this instance performs.
    public final int type;

    public DrawerImageMapper(int type) {
        this.type = type;
    }

    @Override
    public final Object apply(Object obj) {
        // Any type other than 0, 1 or 2 falls to the default branch, which reads the bottom text
        // of an HCTeamSelectionInitModel.
        switch (this.type) {
            case 0:
                // 8 = View.GONE, 0 = View.VISIBLE
                return Integer.valueOf(((TabData2) obj).getHeaderData() == null ? 8 : 0);
            case 1:
                return (Integer) obj;
            case 2:
                Resource resource = (Resource) obj;
                ZImageData imageData;
                // Only a SUCCESS resource supplies a header image; every other status builds the
                // ZImageData with a null image and the same remaining arguments.
                if (resource.status == Resource.Status.SUCCESS) {
                    ZImageData.Companion companion = ZImageData.Companion;
                    TvShowDetailPageData pageData = (TvShowDetailPageData) resource.data;
                    TvShowDetailHeaderData headerData;
                    ImageData headerImageData;
                    // Either the page data or its header data may be null; in both cases the image
                    // stays null rather than throwing.
                    if (pageData != null && (headerData = pageData.getHeaderData()) != null) {
                        headerImageData = headerData.getHeaderImageData();
                    } else {
                        headerImageData = null;
                    }
                    imageData = ZImageData.Companion.createWithDefaults(companion, headerImageData, 0, 0, 0, null, null, 510);
                } else {
                    imageData = ZImageData.Companion.createWithDefaults(ZImageData.Companion, null, 0, 0, 0, null, null, 510);
                }
                return imageData;
            default:
                return ((HCTeamSelectionInitModel) obj).getBottomText();
        }
    }
}
