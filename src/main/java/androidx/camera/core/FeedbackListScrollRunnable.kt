package androidx.camera.core

import com.zomato.reviewsFeed.feedback.FeedbackFragment

/** Runs a posted action on [target] with [argument], chosen by [taskType]. 10: the feedback list scrolls to the row at position [argument] (none when null). */
class FeedbackListScrollRunnable(@JvmField val taskType: Int, @JvmField val target: Any, @JvmField val argument: Any?) : Runnable {

    override fun run() {
        when (taskType) {
            10 -> {
                val fragment = target as FeedbackFragment
                val position = argument as Int? ?: return
                fragment.recyclerView.smoothScrollToPosition(position)
            }
        }
    }
}
