/*
 * Handles taps for three kinds of component, chosen by type: 0 is a crystal type 6 icon, 1 is a
 * search bar filter icon, and any other value is a type 37 right button. The holder, data and
 * value fields must hold the classes each branch casts them to, so a wrong object, or null where a
 * non-null cast is made, makes onClick throw. Branch 0 and the default branch forward the click to
 * the holder's interaction and then send a tracking event. Branch 1 tracks the icon tap before it
 * tells the fragment's view model.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.view.View
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.uikit.UiKitTracker
import com.zomato.android.zcommons.filters.data.FilterActionData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.init.providers.TrackingProvider
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.type37.ImageTextType37ViewHolder
import java.io.Serializable

class Type6ActionClickListener(
    val type: Int,
    val data: Serializable?,
    val holder: Any?,
    val value: Any?,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            0 -> {
                val crystalViewHolder = holder as CrystalSnippetType6View
                val iconData = value as IconData
                val snippetData = data as CrystalSnippetDataType6
                snippetData.let { crystalViewHolder.interaction?.onCrystalSnippetType6RightItemClicked(iconData.clickAction, snippetData) }
                // Tracking runs only when disableClickTracking() returns exactly false and a
                // tracking provider is configured.
                if (iconData.disableClickTracking() == false) {
                    AtomicLibInit.provider?.trackingProvider?.let { trackingProvider ->
                        TrackingProvider.TrackingHelper.track(
                            trackingProvider,
                            iconData
                        )
                    }
                }
            }
            1 -> {
                val item = holder as SearchBarData
                val snippet = value as SearchV14Fragment
                // May be null, and then both arguments passed to onFilterPillClicked are null.
                val data = data as FilterActionData?
                UiKitTracker.trackIcon(
                    item.trailingIconData,
                    "tap",
                    null,
                    null,
                    null
                )
                snippet.getViewModel().onFilterPillClicked(
                    data?.filterButtonState?.modalKey,
                    data?.filterButtonState
                )
            }
            else -> {
                val item = holder as ImageTextType37ViewHolder
                val actionData = value as ActionItemData
                val snippetData = data as ImageTextSnippetDataType37
                snippetData.let { item.interaction?.onSnippetType37RightButtonClicked(actionData, snippetData) }
                // Tracks the snippet's rightButton, not the actionData passed in as value.
                if (snippetData.rightButton.disableClickTracking() == false) {
                    AtomicLibInit.provider?.trackingProvider?.let { trackingProvider ->
                        TrackingProvider.TrackingHelper.track(
                            trackingProvider,
                            snippetData.rightButton
                        )
                    }
                }
            }
        }
    }
}
