/*
 * Posts a UniversalListUpdate for each AdapterConsumer to the recycler container's queue. Without
 * a container, no update happens.
 */
package com.library.zomato.ordering.searchv14

import com.zomato.ui.lib.data.interfaces.AdapterConsumer

internal class SearchV14FragmentObserveUniversalListProvider3(private val fragment: SearchV14Fragment) : (AdapterConsumer) -> Unit {
    override fun invoke(it: AdapterConsumer) {
        fragment.recyclerContainer?.post(UniversalListUpdate(it, fragment))
    }
}
