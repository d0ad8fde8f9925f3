package androidx.camera.core

import com.zomato.reviewsFeed.feedback.FeedbackFragment

/** Runs a posted action on [b] with [c], chosen by [a]. 10: the feedback list scrolls to the row at position [c] (none when null). */
class b0(@JvmField val a: Int, @JvmField val b: Any, @JvmField val c: Any?) : Runnable {

    override fun run() {
        when (a) {
            10 -> {
                val fragment = b as FeedbackFragment
                val position = c as Int? ?: return
                fragment.recyclerView.smoothScrollToPosition(position)
            }
        }
    }
}
