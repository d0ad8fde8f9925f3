package com.zomato.chatsdk.activities

import android.Manifest
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class AudioInputBottomSheetChatSDKFragmentTest {

    @Test
    fun aRecordingIsTimedAndSubmittedWithTheMessageItAnswers() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        shadowOf(activity.application).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val submitted = mutableListOf<Pair<AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?, String?>>()
        val told = mutableListOf<String>()
        val sheet = AudioInputBottomSheetChatSDKFragment().apply {
            arguments = bundleOf(
                AudioInputBottomSheetChatSDKFragment.ARG_CONVERSATION_ID to "conv-1",
                AudioInputBottomSheetChatSDKFragment.ARG_INIT_DATA to AudioInputBottomSheetChatSDKFragment.InitData("msg-7")
            )
            interaction = object : AudioInputBottomSheetChatSDKFragment.Interaction {
                override fun onAudioSubmitted(
                    data: AudioInputBottomSheetChatSDKFragment.AudioBottomSheetFragmentSubmitData?,
                    conversationId: String?,
                    replyData: MessageInputSnippet.ReplyData?,
                    quickReplyPillId: Int?
                ) {
                    submitted += data to conversationId
                }
                override fun onAudioInputCancel() { told += "cancel" }
                override fun onDismissClicked() { told += "close" }
            }
        }
        sheet.show(activity.supportFragmentManager, "audio")
        shadowOf(Looper.getMainLooper()).idle()

        // Close and cancel are only told to the interaction, which closes the sheet itself.
        val root = sheet.requireView() as ViewGroup
        root.getChildAt(0).performClick()
        root.getChildAt(root.childCount - 2).performClick()
        assertEquals(listOf("close", "cancel"), told)
        assertTrue(sheet.isAdded)

        sheet.bottomButtonView!!.performClick()
        assertTrue(sheet.viewModel!!.recorder!!.isRecording)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500))
        assertEquals("00:03", sheet.tvAudioTimeDuration!!.text.toString())
        sheet.bottomButtonView!!.performClick()
        assertFalse(sheet.viewModel!!.recorder!!.isRecording)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals("00:03", sheet.tvAudioTimeDuration!!.text.toString())

        sheet.requireView().findViewById<View>(android.R.id.button1).performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val (data, conversationId) = submitted.single()
        assertEquals("conv-1", conversationId)
        assertEquals("msg-7", data!!.parentMessageId)
        assertEquals(3, data.mediaMetaData.duration)
        assertTrue(data.filePath.endsWith(".m4a"))
        assertFalse(sheet.isAdded)
    }
}
