package com.application.zomato.newRestaurant.view

import android.app.Activity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/**
 * Spacing of the menu page's header snippets: the spacing a row's data carries, or none when the
 * data gives none.
 */
class SpacingConfigProvider(private val activity: Activity) : SpacingHelper.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = (parent.adapter as? UniversalAdapter)?.items?.getOrNull(position)
        return (item as? SpacingConfigurationHolder)?.spacingConfiguration
    }
}
