/*
 * Checks that AudioItemVH stops playback when its row leaves the window, and plays again once the
 * row is re-added and tapped. ShadowMediaPlayer is given media info for the url so the player can
 * prepare it. The row's clicks go through a ViewClickListener that wraps the holder.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.app.Activity
import android.os.Looper
import android.widget.FrameLayout
import com.application.zomato.newRestaurant.view.ViewClickListener
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioItemVHTest {

    @Test
    fun aVoiceMessageLeftWhilePlayingStopsAndPlaysAgainOnTheNextTap() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val url = "https://chat.example/voice/1.aac"
        // MediaInfo(5000, 0): 5000 ms long and prepared with no delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), ShadowMediaPlayer.MediaInfo(5000, 0))
        val row = FrameLayout(activity)
        val holder = AudioItemVH(row, null)
        holder.data = AudioItemVH.AudioItemData("m1", AudioItemVH.AudioData(url, 5000))
        holder.audioPlayerViewModel = AudioItemVH.AudioPlayerViewModel(holder.audioData!!)
        val list = FrameLayout(activity).also { activity.setContentView(it) }
        list.addView(row)
        row.setOnClickListener(ViewClickListener(holder, 23))

        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.audioPlayerViewModel!!.isPlaying)

        // Removing the row detaches it from the window, and playback must already be stopped
        // without any looper idle.
        list.removeView(row)
        assertFalse(holder.audioPlayerViewModel!!.isPlaying)

        list.addView(row)
        row.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(holder.audioPlayerViewModel!!.isPlaying)
    }
}
