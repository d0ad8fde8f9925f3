package com.zomato.ui.lib.utils.rv.viewrenderer

import com.zomato.ui.atomiclib.data.TagData

/** Partial updates of a snippet row, given to notifyItemChanged. */
sealed class SnippetPayload {
    /** The snippet's tag is now [tagData]. */
    data class TagDataChanged(val tagData: TagData?) : SnippetPayload()
}
