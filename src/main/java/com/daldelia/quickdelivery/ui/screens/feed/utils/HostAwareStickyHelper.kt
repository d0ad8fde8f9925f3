/*
 * Decides which feed items become sticky headers, based on the host app, and returns freshly built
 * data for each one instead of the list item itself. getStickyItems walks the list once and maps
 * each chosen adapter index to its sticky data. A search bar yields an entry only under CALVIZO,
 * and a promise-time snippet only under ZOMATO; every other item, or other host, is dropped. The
 * promise-time top offset comes from a constructor lambda, so the caller supplies it at build
 * time.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.zomato.android.zcommons.sticky.StickyHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.searchBar.QdSearchBarData
import com.calvizo.calvizoCommonsKit.ui.snippets.typepromisetime.ImageTextSnippetDataTypePromiseTime
import com.calvizo.calvizoCommonsKit.utils.hostapp.HostAppUtils
import com.calvizo.calvizoCommonsKit.utils.hostapp.constants.HostAppType
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class HostAwareStickyHelper(val promiseTimeTopOffset: () -> Int) : StickyHelper() {

    /**
     * mapIndexedNotNull drops null results, so keys stay the original list positions and may have
     * gaps. For example, [banner, search bar, promise time] gives {1: new search bar} under
     * CALVIZO and {2: rebuilt promise time} under ZOMATO.
     */
    override fun getStickyItems(itemList: ArrayList<UniversalRvData>): Map<Int, UniversalRvData?> =
        itemList.mapIndexedNotNull { index, item ->
            when (item) {
                is QdSearchBarData -> {
                    // Under the Calvizo host the search bar sticks as a new bar with its own
                    // spacing and a search deeplink; the original item's fields are not carried
                    // over.
                    when (HostAppUtils.getHostAppType()) {
                        HostAppType.CALVIZO ->
                            index to
                                QdSearchBarData(
                                    layoutConfigData =
                                        LayoutConfigData(
                                            resOuterVerticalSpacing = R.dimen.sushi_spacing_micro,
                                            resOuterHorizontalSpacing = R.dimen.sushi_spacing_base,
                                            resInnerHorizontalSpacing = R.dimen.sushi_spacing_base
                                        ),
                                    actionItemData =
                                        ActionItemData(
                                            actionData =
                                                CalvizoDeeplinkActionData(
                                                    "quickshop://search-products"
                                                )
                                        )
                                )
                        else -> null
                    }
                }
                is ImageTextSnippetDataTypePromiseTime -> {
                    // Only the title and background colour carry over from the list item; the
                    // shadow header is turned off and the spacing is fixed here.
                    when (HostAppUtils.getHostAppType()) {
                        HostAppType.ZOMATO ->
                            index to
                                ImageTextSnippetDataTypePromiseTime(
                                    titleData = item.titleData,
                                    backgroundColor = item.backgroundColor,
                                    showShadowHeader = false,
                                    topOffset = promiseTimeTopOffset.invoke(),
                                    layoutConfigData =
                                        LayoutConfigData(
                                            resOuterVerticalSpacing = R.dimen.sushi_spacing_macro,
                                            resOuterHorizontalSpacing = R.dimen.sushi_spacing_extra,
                                            resInnerVerticalSpacing = R.dimen.sushi_spacing_macro,
                                            resInnerHorizontalSpacing =
                                                R.dimen.sushi_spacing_extra
                                        )
                                )
                        else -> null
                    }
                }
                else -> null
            }
        }.toMap(LinkedHashMap())
}
