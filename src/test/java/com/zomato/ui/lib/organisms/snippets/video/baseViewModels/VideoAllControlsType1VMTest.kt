/*
 * Exercises VideoAllControlsType1VM on its own, with no interaction passed in. The tests check
 * that the mute button turns sound on and reports the player position, that the full-screen button
 * appears only for an expandable portrait video once playing has started, and that a second tap on
 * the controls shows them again. VideoPreferences is shared state, so tearDown puts it back to
 * muted after each test.
 */
package com.zomato.ui.lib.organisms.snippets.video.baseViewModels

import android.view.View
import com.google.android.exoplayer2.ExoPlayer
import com.zomato.ui.lib.organisms.snippets.video.data.BaseVideoData
import com.zomato.ui.lib.organisms.snippets.video.data.VideoConfig
import com.zomato.ui.lib.organisms.snippets.video.utils.ExoPlayerWrapper
import com.zomato.ui.lib.organisms.snippets.video.utils.VideoPreferences
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class VideoAllControlsType1VMTest {

    private val vm = VideoAllControlsType1VM(null)

    @After
    fun tearDown() {
        vm.onRecycled()
        VideoPreferences.setMuted(true)
    }

    @Test
    fun muteButtonTurnsTheSoundOnAndReportsThePosition() {
        // The test sets muted first, because the volume check below depends on the shared
        // preference and not on test order.
        VideoPreferences.setMuted(true)
        val player = ExoPlayer.Builder(RuntimeEnvironment.getApplication()).build()
        var reported: Long? = null
        vm.setItem(BaseVideoData(url = "http://127.0.0.1/video.mp4"))
        vm.setPositionListener { _, position -> reported = position }
        // Attaching the wrapper is what applies the muted preference, so the player reads volume 0
        // right after.
        vm.exoPlayerWrapper = ExoPlayerWrapper(player)
        assertEquals("videos start muted", 0f, player.volume)

        vm.onMuteClicked()

        assertEquals(1f, player.volume)
        // The position listener fires with 0 because this player has never played.
        assertEquals(0L, reported)
    }

    @Test
    fun fullScreenButtonShowsForAnExpandablePortraitVideoOnceItsThumbnailIsGone() {
        vm.setItem(BaseVideoData(snippetVideoConfig = VideoConfig(expandable = 1, orientation = 1)))
        // Until a playing state arrives, the thumbnail is taken to be covering the video and the
        // button stays GONE.
        assertEquals("the thumbnail still covers the video", View.GONE, vm.getFullScreenButtonVisibility())

        vm.onPlayingStateChanged(true)
        assertEquals(View.VISIBLE, vm.getFullScreenButtonVisibility())

        // A new item with orientation 2 switches the button back to GONE, even though it is still
        // expandable and playing has already been reported.
        vm.setItem(BaseVideoData(snippetVideoConfig = VideoConfig(expandable = 1, orientation = 2)))
        assertEquals("landscape videos get no button", View.GONE, vm.getFullScreenButtonVisibility())
    }

    @Test
    fun aSecondTapOnTheControlsShowsThemAgainForAVideoWithoutAutoHide() {
        vm.setItem(BaseVideoData(url = "http://127.0.0.1/video.mp4"))

        // Both taps run on an item with only a url.
        vm.onControlsClicked()
        assertFalse("the first tap hides the controls", vm.areControlsShown())

        vm.onControlsClicked()
        assertTrue(vm.areControlsShown())
    }
}
