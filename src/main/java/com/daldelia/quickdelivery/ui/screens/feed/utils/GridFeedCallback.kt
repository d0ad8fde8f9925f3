/*
 * A callback that hands a grid position, feed meta, tag and GridLayoutManager to its implementer.
 */
package com.daldelia.quickdelivery.ui.screens.feed.utils

import androidx.recyclerview.widget.GridLayoutManager
import com.daldelia.quickdelivery.ui.screens.feed.models.FeedResponse

interface GridFeedCallback {
    fun onGridMetaAction(position: Int, meta: FeedResponse.Meta?, tag: String?, layoutManager: GridLayoutManager?)
}
