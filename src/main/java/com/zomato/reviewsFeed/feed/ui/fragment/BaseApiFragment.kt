package com.zomato.reviewsFeed.feed.ui.fragment

import androidx.fragment.app.Fragment
import com.zomato.commons.network.Resource

/** A feed page that loads from the API; each answer of its call comes to [handleResource]. */
abstract class BaseApiFragment : Fragment() {

    abstract fun handleResource(resource: Resource<*>)
}
