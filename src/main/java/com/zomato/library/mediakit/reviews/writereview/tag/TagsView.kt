package com.zomato.library.mediakit.reviews.writereview.tag

/**
 * The write-review page's tag list. No file shows the list itself; they name only its
 * [RefreshListener], which is asked to load the tags again.
 */
class TagsView {

    /** Asked to load the tags again. */
    interface RefreshListener {
        fun onRefresh()
    }
}
