/*
 * Inflates the media snippet layout and wires a MediaSnippetType1VideoVM to its billboard video
 * view, using network video data. It checks how the view model drives the player: playVideo and
 * pauseVideo set playWhenReady, the thumbnail hides only once the playable reports that it is
 * playing, and reset releases the playable.
 */
package com.zomato.ui.lib.organisms.snippets.media

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import com.application.zomato.R
import com.zomato.ui.lib.data.video.NetworkVideoData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MediaSnippetType1VideoViewTest {

    @Test
    fun theHeaderVideoPlaysFromItsNetworkDataAndTheThumbnailGoesOnceItPlays() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val view = LayoutInflater.from(activity).inflate(R.layout.layout_media_snippet_type1, null)
            .findViewById<MediaSnippetType1VideoView>(R.id.billboard_video)
        val data = MediaSnippetType1VideoData().apply {
            // With shouldKeepScreenOn false, the assertion below expects keepScreenOn to stay off.
            shouldKeepScreenOn = false
            from = NetworkVideoData(url = "http://127.0.0.1/header.mp4")
        }
        // The view model is built and given its item before the view is wired to it and given the
        // same data, so vm.playable and its player exist by the time they are read below.
        val vm = MediaSnippetType1VideoVM(view, data, null)
        vm.item = data
        view.setupVideoVMInteraction(vm)
        view.data = data

        val player = vm.playable!!.playerHolder.player!!
        assertFalse(view.keepScreenOn)
        vm.playVideo()
        assertTrue(player.playWhenReady)
        // Asking to play does not hide the thumbnail by itself.
        assertEquals(View.VISIBLE, view.thumbnail.visibility)
        // The playing callback is called by hand, and only after it arrives does the thumbnail go.
        vm.playable!!.onIsPlayingChanged(true)
        assertEquals(View.GONE, view.thumbnail.visibility)
        vm.pauseVideo()
        assertFalse(player.playWhenReady)

        view.reset()
        assertEquals("reset releases the player", null, vm.playable)
    }
}
