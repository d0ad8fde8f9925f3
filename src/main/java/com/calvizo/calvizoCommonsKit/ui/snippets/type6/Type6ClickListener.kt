/*
 * Routes a tap to one of three targets, chosen by type: 0 is a crystal type 6 top-right item, 1 is
 * a recommended search entry, and any other value is an alert's neutral button. Each branch casts
 * holder, value and data to its own classes, so a listener built with mismatched objects throws on
 * click. Branch 0 and the default branch forward the action and then track the button unless its
 * tracking is disabled. Branch 1 instead runs a search and records its trigger source.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.tracking.SearchTrackingHelper
import com.zomato.android.zcommons.search.data.AutoSuggestData
import com.zomato.android.zcommons.search.renderers.RecommendedSearchViewRenderer
import com.zomato.android.zcommons.search.viewholders.RecommendedSearchViewHolder
import com.zomato.commons.helpers.KeyboardUtils
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.atomiclib.utils.rv.AlertPopupViewHolder
import java.io.Serializable

class Type6ClickListener(
    val type: Int,
    val data: Serializable?,
    val holder: Any?,
    val value: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                // crystal snippet item
                val item = holder as CrystalSnippetType6View
                val actionData = value as ActionItemData
                val snippetData = data as CrystalSnippetDataType6
                snippetData.let { item.interaction?.onCrystalSnippetType6RightItemClicked(actionData, snippetData) }
                // Tracks topRightButton rather than the actionData that was forwarded, so the
                // tracked button and the forwarded action can differ.
                if (snippetData.topRightButton.disableClickTracking() == false) {
                    AtomicLibInit.provider?.trackingProvider?.let { trackingProvider ->
                        TrackingProvider.TrackingHelper.track(
                            trackingProvider,
                            snippetData.topRightButton
                        )
                    }
                }
            }
            1 -> {
                // recommended search item
                val item = holder as RecommendedSearchViewHolder
                val actionData = value as AutoSuggestData.RecommendedSearchDataItem
                val renderData = data as RecommendedSearchViewRenderer.Data
                val interaction = item.interaction
                // With no interaction attached, the tap does nothing.
                if (interaction != null) {
                    // position is read but not used by the fragment
                    renderData.data.position
                    // Throws if the interaction is some other implementation.
                    val autoSuggestionV14Fragment = interaction as AutoSuggestionV14Fragment
                    // Only a String action payload becomes a query; any other type gives null, and
                    // the tap is then ignored.
                    val searchBarText = actionData.actionItem?.actionData as? String
                    if (!searchBarText.isNullOrEmpty()) {
                        // The keyboard is hidden before searching; an empty or null query skips
                        // the search and the tracking call.
                        KeyboardUtils.hideKeyboard(autoSuggestionV14Fragment.activity)
                        autoSuggestionV14Fragment.performSearch(searchBarText, null, null)
                        // An empty or null tracking list, or a null parent, yields null.
                        SearchTrackingHelper.track(
                            autoSuggestionV14Fragment.viewModel?.triggerSource,
                            actionData.parentData?.trackingList?.firstOrNull())
                    }
                }
            }
            else -> {
                // alert neutral button
                val item = holder as AlertPopupViewHolder
                val alertData = value as AlertData
                val buttonData = data as ButtonData
                // The neutral action is forwarded whether or not tracking is disabled.
                item.communicator.onActionClicked(alertData.neutralAction)
                if (buttonData.disableClickTracking() == false) {
                    // Reads the provider through atomicInitProvider, while the other branches use
                    // provider.
                    AtomicLibInit.atomicInitProvider?.trackingProvider?.let { trackingProvider ->
                        TrackingProvider.TrackingHelper.track(
                            trackingProvider,
                            buttonData
                        )
                    }
                }
            }
        }
    }
}
