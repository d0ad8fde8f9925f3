/*
 * Gives the spacing decoration each cart row's own SpacingConfiguration, found in the fragment's
 * adapter by position; the view and parent arguments are not used.
 */
package com.zomato.dining.zomatoPayV3.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

class ZomatoPayV3SpacingProvider(val fragment: ZomatoPayV3CartFragment) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(
        position: Int,
        view: View,
        parent: RecyclerView,
    ): SpacingConfiguration? {
        // Rows that do not implement SpacingConfigurationHolder get null.
        return (fragment.adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
