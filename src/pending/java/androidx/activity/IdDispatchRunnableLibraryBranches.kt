// Branches of androidx/activity/IdDispatchRunnable.kt (task types 1, 2, 3) moved out of the build: they drive R8-renamed internals of emoji2 (FontRequestEmojiCompatConfig.a_2), Room (androidx.room.t) and ExoPlayer (scheduler.a_2.c_2), which the served libraries do not expose.
package androidx.activity

import androidx.emoji2.text.FontRequestEmojiCompatConfig
import androidx.room.t
import com.google.android.exoplayer2.scheduler.a_2

class IdDispatchRunnableLibraryBranches(val receiver: Any, val selector: Int) : Runnable {
    override fun run(): Unit {
        when (this.selector) {
            1 -> {
                val loader = this.receiver as FontRequestEmojiCompatConfig.a_2
                loader.c()
                return
            }
            2 -> {
                this.receiver as t
                // This branch never returns normally; after the cast it always throws
                // NullPointerException.
                throw NullPointerException()
            }
            3 -> {
                val watcher = (this.receiver as a_2.c_2).`this$0`
                // Runs only when g is set and at least one of the low two bits of f is on.
                if (watcher.g != null && (watcher.f and 3) != 0) {
                    watcher.a()
                }
                return
            }
        }
    }
}
