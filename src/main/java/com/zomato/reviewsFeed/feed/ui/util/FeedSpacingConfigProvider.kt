package com.zomato.reviewsFeed.feed.ui.util

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.models.ReviewHeaderData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfigurationHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingItemDecoration
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippet

/**
 * The spacing of a feed row is the one its item carries; the header and the posts without one keep the page's sides,
 * with a gap under each (their views have no padding of their own); other rows (the footer) get none.
 */
class FeedSpacingConfigProvider(private val adapter: UniversalAdapter) : SpacingItemDecoration.SpacingConfigurationProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration? {
        val item = adapter.getItem(position)
        (item as? SpacingConfigurationHolder)?.spacingConfiguration?.let { return it }
        if (item !is ReviewHeaderData && item !is ListingSnippet) return null
        val side = parent.resources.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        return object : SpacingConfiguration {
            override fun getLeftSpacing(): Int = side
            override fun getRightSpacing(): Int = side
            override fun getTopSpacing(): Int = 0
            override fun getBottomSpacing(): Int = side
        }
    }
}
