package com.library.zomato.ordering.searchv14

/** The deep links search last handed out, by page ("delivery"...); null until search sets them. */
object SearchDeeplinksCache {
    @JvmStatic
    var deeplinks: Map<String, String>? = null
}
