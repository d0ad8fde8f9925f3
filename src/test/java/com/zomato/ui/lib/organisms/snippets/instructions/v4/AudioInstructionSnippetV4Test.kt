/*
 * Checks the play/pause control of the recorder inside an AudioInstructionSnippetV4. The control
 * stays hidden until a recording has been started and stopped. It then shows "Play", and later
 * clicks switch the recorder between playing ("Pause") and paused ("Play").
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class AudioInstructionSnippetV4Test {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun thePlayPauseIconPlaysAndPausesTheFinishedRecording() {
        val snippet = AudioInstructionSnippetV4(activity)
        val recorder = snippet.audioInstructionView!!
        val playPause = recorder.playPauseButton
        assertEquals(View.GONE, playPause.visibility)

        recorder.recordButton.performClick()
        // The control stays GONE while recording is still running, not only before the first
        // recording.
        assertEquals(View.GONE, playPause.visibility)
        recorder.recordButton.performClick()
        // Registers the finished file's path with ShadowMediaPlayer, with a 5000 ms duration and
        // no preparation delay, so the shadow player can handle this source when playback starts.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(recorder.recordedFile!!.path), ShadowMediaPlayer.MediaInfo(5000, 0))
        assertEquals(View.VISIBLE, playPause.visibility)
        assertEquals("Play", playPause.text.toString())

        playPause.performClick()
        assertTrue(recorder.isPlaying())
        assertEquals("Pause", playPause.text.toString())

        playPause.performClick()
        assertFalse(recorder.isPlaying())
        assertEquals("Play", playPause.text.toString())
    }
}
