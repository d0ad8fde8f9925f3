package com.zomato.android.zcommons.genericlisting.view

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingHelper

/** Spaces each row of the page by the spacing its data carries, when it carries one. */
class GenericListingSpacingConfig(private val fragment: GenericListingFragment) : SpacingHelper.SpacingProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (fragment.adapter?.currentItems?.getOrNull(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
