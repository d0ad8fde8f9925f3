package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.commons.network.Resource

/**
 * A feed page that loads from the API; each answer of its call comes to [handleResource]. A pull to
 * refresh sets [isRefreshing] and calls [loadData] again.
 */
abstract class BaseApiFragment : Fragment() {

    /** Set while a pull-to-refresh load runs. */
    var isRefreshing: Boolean = false

    /** Starts the page's call; its answer comes to [handleResource]. */
    abstract fun loadData()

    abstract fun handleResource(resource: Resource<*>)
}
