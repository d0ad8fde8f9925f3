package com.application.zomato.search.v2.model

/** Keys of the bundle a restaurant search opens with. */
object SearchIntentBundle {
    /** The search's filters ([com.library.zomato.ordering.data.FilterData]). */
    const val INTENT_BUNDLE = "search_intent_bundle"
}
