/*
 * Checks that the video Container chooses which of its rows plays and keeps each row's playback
 * position across a pause. Each fake Row implements ToroPlayer: it reports its time through
 * currentPlaybackInfo and takes a time back in initialize. Only rows after the first want to play.
 * After the first layout the container should play row 1 alone. Turning autoplay off pauses every
 * row, and turning it on again resumes row 1 from its saved time.
 */
package com.zomato.ui.atomiclib.utils.video.toro.widget

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.video.toro.ToroPlayer
import com.zomato.ui.atomiclib.utils.video.toro.ZTCacheManager
import com.zomato.ui.atomiclib.utils.video.toro.media.PlaybackInfo
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContainerTest {

    /** A video row at [position]; it plays from where it was and advances 1 s each time it plays. */
    private class Row(view: View, private val wants: Boolean) : RecyclerView.ViewHolder(view), ToroPlayer {
        var playing = false
        var time = 0L
        override val playerView: View get() = itemView
        /**
         * The container reads this to know where the row stopped; the 2000 ms expected below
         * depends on it being handed back through initialize.
         */
        override val currentPlaybackInfo get() = PlaybackInfo(time)
        /**
         * Players are ordered by their adapter position.
         */
        override val playerOrder get() = bindingAdapterPosition
        override fun initialize(container: Container, playbackInfo: PlaybackInfo) { time = playbackInfo.time }
        /**
         * Each play adds 1000 ms, so the final time shows how many plays followed the last
         * restore.
         */
        override fun play() { playing = true; time += 1000 }
        override fun pause() { playing = false }
        override fun isPlaying() = playing
        override fun release() {}
        override fun wantsToPlay() = wants
    }

    @Test
    fun playsTheFirstRowThatWantsToAndResumesItFromWhereItPaused() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val rows = mutableListOf<Row>()
        val container = Container(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            setCacheManager(ZTCacheManager.DEFAULT)
            adapter = object : RecyclerView.Adapter<Row>() {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
                    Row(View(parent.context).apply { layoutParams = ViewGroup.LayoutParams(100, 100) }, rows.size != 0).also { rows += it }
                override fun onBindViewHolder(holder: Row, position: Int) {}
                override fun getItemCount() = 3
            }
        }
        activity.setContentView(container)
        shadowOf(Looper.getMainLooper()).idle()

        // Row 0 declines, so row 1 is chosen, and row 2 stays paused even though it wants to play.
        assertEquals(listOf(false, true, false), rows.map { it.playing })

        // The setter has to take effect at once, since no looper idle runs between it and the
        // assert.
        container.autoPlayEnabled = false
        assertEquals(listOf(false, false, false), rows.map { it.playing })
        container.autoPlayEnabled = true
        // Trace: the first play sets time to 1000, the pause keeps it, initialize restores 1000,
        // and the second play adds 1000 to reach 2000.
        assertEquals("resumed from the saved 1 s, then played on", 2000L, rows[1].time)
    }
}
