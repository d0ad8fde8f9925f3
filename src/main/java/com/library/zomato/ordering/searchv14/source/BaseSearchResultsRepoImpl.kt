package com.library.zomato.ordering.searchv14.source

import com.library.zomato.ordering.utils.ZUtilKT

/** What the search repositories share: reading the params a server post body carries. */
open class BaseSearchResultsRepoImpl {

    companion object {
        /** The top-level values of the json object [postBody], as request params (none when it is no json object). */
        @JvmStatic
        fun getPostBodyParams(postBody: String?): Map<String, Any?> = ZUtilKT.parsePostBody(postBody)
    }
}

/**
 * Copies [source]'s entries into this map, overwriting keys it holds; entries with an empty key are
 * skipped, null values are copied. Nothing happens without a [source].
 */
fun HashMap<String, Any?>.copyNonEmptyKeys(source: Map<String, Any?>?) {
    source?.forEach { (key, value) ->
        if (key.isNotEmpty()) put(key, value)
    }
}
