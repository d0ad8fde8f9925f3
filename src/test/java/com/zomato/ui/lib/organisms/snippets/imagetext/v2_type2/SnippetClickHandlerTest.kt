/*
 * Runs an AudioInstructionSnippetV4 inside a Robolectric activity to check two paths of its delete
 * icon. Deleting while a recording is still running removes the file at once and shows no dialog.
 * Deleting a finished recording first shows a confirmation dialog, and the file is removed only
 * when that dialog's positive button is pressed.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2

import android.app.Activity
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.lib.organisms.snippets.instructions.v4.AudioInstructionSnippetV4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SnippetClickHandlerTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun deletingARunningRecordingAsksNothingAFinishedOneIsDeletedOnYes() {
        val snippet = AudioInstructionSnippetV4(activity)
        val recorder = snippet.audioInstructionView!!

        recorder.recordButton.performClick()
        val running = recorder.recordedFile!!
        snippet.deleteIcon.performClick()
        // getLatestDialog returns the most recently shown dialog, so null here means this test has
        // shown no dialog so far.
        assertNull(ShadowDialog.getLatestDialog())
        assertFalse(running.exists())

        // One click on the record button starts a new recording and the next click stops it, so
        // the file taken next counts as finished.
        recorder.recordButton.performClick()
        recorder.recordButton.performClick()
        val finished = recorder.recordedFile!!
        snippet.deleteIcon.performClick()
        val dialog = ShadowDialog.getLatestDialog() as Dialog2
        assertEquals("Delete this recording?", dialog.titleView.text.toString())
        // While the confirmation is open, the finished file must still be on disk.
        assertTrue(finished.exists())
        dialog.positiveButton.performClick()
        assertFalse(finished.exists())
        assertFalse(dialog.isShowing)
    }
}
