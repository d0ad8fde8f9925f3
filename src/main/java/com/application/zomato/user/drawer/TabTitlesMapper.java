/*
 * Maps a value by the construction-time type: tab data to whether its header's bottom button is
 * centred, a Long passed through unchanged, or a TV show page Resource to the list of its
 * bottom-sheet tab titles. Inputs are cast first, so a wrong class throws ClassCastException.
 */
package com.application.zomato.user.drawer;

import androidx.arch.core.util.Function;

import com.application.zomato.tabbed.data.HeaderData;
import com.application.zomato.tabbed.data.TabData2;
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailBottomSheetData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailPageData;
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailsBottomSheetTab;
import com.zomato.commons.network.Resource;
import com.zomato.ui.atomiclib.data.button.ButtonAlignment;
import com.zomato.ui.atomiclib.data.button.ButtonData;
import com.zomato.ui.atomiclib.data.text.TextData;

import java.util.ArrayList;
import java.util.List;

public final class TabTitlesMapper implements Function {
    // Selects which of the shared bodies this instance runs.
    public final int type;

    public TabTitlesMapper(int type) {
        this.type = type;
    }

    @Override // androidx.arch.core.util.Function
    public final Object apply(Object obj) {
        ButtonData bottomButton;
        switch (this.type) {
            case 0:
                ButtonAlignment buttonAlignment = null;
                HeaderData headerData = ((TabData2) obj).getHeaderData();
                // Missing header data, a missing bottom button or a null alignment all compare
                // unequal to CENTER, so the result is false, never null.
                if (!(headerData == null || (bottomButton = headerData.getBottomButton()) == null)) {
                    buttonAlignment = bottomButton.getButtonAlignment();
                }
                return Boolean.valueOf(buttonAlignment == ButtonAlignment.CENTER);
            case 1:
                Long l = (Long) obj;
                // The constant read does not affect the result; type 1 returns its input
                // unchanged.
                int cartFragmentViewModelDefaultValue = CartFragmentViewModel.DEFAULT_VALUE;
                return l;
            default:
                Resource resource = (Resource) obj;
                List<String> list = null;
                // Only SUCCESS builds a list; any other status, null data, a missing bottom sheet
                // or null tabs return null, not an empty list.
                if (resource.status == Resource.Status.SUCCESS) {
                    TvShowDetailPageData tvShowDetailPageData = (TvShowDetailPageData) resource.data;
                    TvShowDetailBottomSheetData bottomSheetData;
                    List<TvShowDetailsBottomSheetTab> tabs = (tvShowDetailPageData == null || (bottomSheetData = tvShowDetailPageData.getBottomSheetData()) == null) ? null : bottomSheetData.getTabs();
                    if (tabs != null) {
                        // Presizes the list with the tab count, since tabs is a Collection; the 10
                        // is only the fallback for non-collection iterables.
                        list = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(tabs, 10));
                        for (TvShowDetailsBottomSheetTab tvShowDetailsBottomSheetTab : tabs) {
                            TextData title = tvShowDetailsBottomSheetTab.getTitle();
                            String titleText;
                            // Tabs with no title or no title text give "" so the result keeps one
                            // entry per tab in order; tabs titled "Cast", untitled, "Reviews" give
                            // ["Cast", "", "Reviews"].
                            if (title == null || (titleText = title.getText()) == null) {
                                titleText = "";
                            }
                            list.add(titleText);
                        }
                    }
                }
                return list;
        }
    }
}
