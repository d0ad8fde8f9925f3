/*
 * A callback that receives feed meta with a tag and exposes a column count.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse

interface FeedMetaCallback {
    val columnCount: Int

    fun onMetaUpdated(meta: FeedResponse.Meta?, tag: String?)
}
