package com.zomato.reviewsFeed.feed.ui.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration

/** The spacing of a feed row is the one its item carries; items without one get none. */
class FeedSpacingConfigProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? =
        (adapter.getItem(position) as? SpacingConfigurationHolder)?.spacingConfiguration
}
