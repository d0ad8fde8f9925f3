/*
 * Handles events from the address-sharing info snippet in the location list. It counts impressions
 * and dismissals in preferences and reports both to the adapter's listener. On a dismiss action it
 * removes the holder's row from the adapter and rounds the bottom corners of the row above it.
 * Body clicks and cross-button clicks do nothing.
 */
package com.zomato.library.locations.search.recyclerview

import com.application.zomato.R
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.recyclerview.data.ImageTextItemData
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.utils.rv.RecyclerViewHolder
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetDataType33
import com.zomato.ui.lib.organisms.snippets.imagetext.type33.ImageTextSnippetType33Interaction

class AddressSharingInfoListener(
    private val adapter: LocationAdapter,
    private val holder: RecyclerViewHolder<ImageTextItemData, AddressSnippetBinder>,
) : ImageTextSnippetType33Interaction {
    override fun onImageTextSnippetType33Clicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33CrossButtonClicked(data: ImageTextSnippetDataType33) {}

    override fun onImageTextSnippetType33Impression(data: ImageTextSnippetDataType33) {
        // Reads the impression counter with a default of 0 and stores it plus one, so the first
        // impression ever records 1.
        BasePreferencesManager.putInt(
            BasePreferencesManager.getInt(
                "address_sharing_info_impression_count",
                0
            ) + 1,
            "address_sharing_info_impression_count"
        )
        adapter.listener?.onSharingInfoImpressed()
    }

    override fun onImageTextSnippetType33TopRightButtonClicked(data: ImageTextSnippetDataType33) {
        // Only a top-right icon whose click action type is "dismiss" has any effect. A null icon,
        // null action or any other type is ignored.
        if (data.topRightIcon?.clickAction?.actionType == "dismiss") {
            // A negative position means the holder has no current adapter position. Removal and
            // restyling are then skipped, but the listener call and the dismiss counter below
            // still run.
            holder.absoluteAdapterPosition.takeIf { it >= 0 }?.let { targetPosition ->
                adapter.items.removeAt(targetPosition)
                // Notifies only after removing the item, so the adapter's indices match its
                // backing list.
                adapter.notifyRemoved(targetPosition)
                // The item above the removed snippet gets its bottom corners rounded
                if (targetPosition - 1 >= 0) {
                    // After removal, targetPosition - 1 is still the row that sat directly above
                    // the snippet. For example, removing index 3 restyles index 2. Only
                    // LocationItemData rows get the new radius.
                    adapter.items?.get(targetPosition - 1)?.let { item ->
                        if (item is LocationItemData) {
                            item.setBottomRadius(ResourceUtils.getDimension(R.dimen.sushi_spacing_base))
                            adapter.notifyChanged(targetPosition - 1)
                        }
                    }
                }
            }
            // The dismissal is reported and counted even when no row could be removed.
            adapter.listener?.onSharingInfoDismissed()
            BasePreferencesManager.putInt(
                BasePreferencesManager.getInt(
                    "address_sharing_info_user_dismiss_count",
                    0
                ) + 1,
                "address_sharing_info_user_dismiss_count"
            )
        }
    }
}
