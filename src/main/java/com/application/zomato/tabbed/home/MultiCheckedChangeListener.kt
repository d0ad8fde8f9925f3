/*
 * Reacts to a checkbox or toggle change in one of two ways, chosen by kind. Kind 0 handles a gold
 * toggle for the home activity. Any other kind records a filter item's applied state and reports
 * the change to the view holder's interaction.
 */
package com.application.zomato.tabbed.home

import android.widget.CompoundButton
import com.library.zomato.ordering.crystalrevolution.util.CrystalRevolutionHelper
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.viewholders.FilterItemViewHolder
import com.zomato.android.zcommons.search.goldtoggle.ToggleData
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.lib.data.action.DeeplinkActionData
import java.io.Serializable

class MultiCheckedChangeListener(
    val kind: Int,
    val target: Serializable?,
    val extra: Any?
) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val toggleData = target as ToggleData?
                val activity = extra as HomeActivity
                // The deeplink is resolved only when the toggle is switched on while the activity
                // is resumed; a null resumed counts as not resumed.
                if (toggleData?.clickAction?.actionData is DeeplinkActionData && isChecked && activity.resumed == true) {
                    CrystalRevolutionHelper.resolveClickAction(toggleData.clickAction, activity)
                } else if (toggleData?.clickAction?.actionType == "refresh_gold_toggle_sub_tabs") {
                    BasePreferencesManager.putBoolean(
                        "gold_mode_status",
                        isChecked
                    )
                }
            }
            else -> {
                val filterItem = target as FilterObject.FilterItem?
                val filterItemViewHolder = extra as FilterItemViewHolder
                // A null item is ignored, so neither the view nor the interaction hears about the
                // change.
                if (filterItem != null) {
                    filterItem.applied = isChecked
                    // Items without a custom font get the default checked styling.
                    if (filterItem.textData?.font == null) {
                        filterItemViewHolder.updateCheckedState(isChecked)
                    }
                    // Both callbacks run after applied has been updated, with onCheckBoxChanged
                    // first.
                    filterItemViewHolder.interaction?.onCheckBoxChanged(isChecked, filterItem)
                    filterItemViewHolder.interaction?.onItemUpdated(filterItem)
                }
            }
        }
    }
}
