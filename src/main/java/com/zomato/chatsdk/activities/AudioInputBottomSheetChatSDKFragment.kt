/*
 * The fragment builds its views in code and creates an AudioInputVM that writes into the app's
 * cache directory. It reads its init data, conversation id and reply data from its arguments, by
 * the keys in the companion object, each time they are accessed. Recording starts only in the
 * permission callback, which also switches the bottom button's label. The view model's
 * recordingDuration drives the time text, and audioData is put together from the view model's file
 * path and duration on each access. Taps are handed to dispatching listeners, each given this
 * fragment and a number.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.activities.DispatchingClickListener as ActivitiesClickListener
import com.application.zomato.language.sideProfile.genericForm.ActionClickListener
import com.application.zomato.language.sideProfile.genericForm.DispatchingClickListener as FormClickListener
import com.application.zomato.qrScanner.view.DispatchingClickListener as QrScannerClickListener
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.chatuikit.snippets.MessageInputSnippet
import com.zomato.chatsdk.viewmodels.AudioInputVM
import java.io.Serializable
import java.util.Locale

/**
 * The chat window's voice message sheet: the bottom button records (asking for the microphone
 * first) and stops; the time recorded shows as it runs. Submit hands the recording, its duration
 * and the message it answers to [interaction] and closes the sheet; cancel and close are told to
 * [interaction].
 */
class AudioInputBottomSheetChatSDKFragment : BottomSheetDialogFragment() {

    /** The message the recording answers. */
    data class InitData(val parentMessageId: String? = null) : Serializable

    /**
     * The recording's file path and its duration in media metadata, together with the parent
     * message it answers.
     */
    data class AudioBottomSheetFragmentSubmitData(
        val parentMessageId: String?,
        val filePath: String,
        val mediaMetaData: MediaMetaData,
    ) : Serializable

    interface Interaction {
        fun onAudioSubmitted(data: AudioBottomSheetFragmentSubmitData?, conversationId: String?, replyData: MessageInputSnippet.ReplyData?, quickReplyPillId: Int?)
        fun onAudioInputCancel()
        fun onDismissClicked()
    }

    var interaction: Interaction? = null
    /**
     * The property can only be set inside the fragment, and that happens in onCreate; before then
     * it is null.
     */
    var viewModel: AudioInputVM? = null
        private set

    /**
     * These views are created in onCreateView and stay null until then.
     */
    var tvAudioTimeDuration: TextView? = null
    var progressBar: ProgressBar? = null
    var playPauseButton: TextView? = null
    var stopButton: View? = null
    var animationView: View? = null
    var bottomButtonView: Button? = null

    /**
     * Each read goes back to the arguments; a missing key or a value of the wrong type gives null.
     */
    val initData: InitData?
        get() = arguments?.getSerializable(ARG_INIT_DATA) as? InitData
    val conversationId: String?
        get() = arguments?.getString(ARG_CONVERSATION_ID)
    val replyData: MessageInputSnippet.ReplyData?
        get() = arguments?.getSerializable(ARG_REPLY_DATA) as? MessageInputSnippet.ReplyData

    /** The finished recording, null before one is made. */
    val audioData: AudioBottomSheetFragmentSubmitData?
        get() = viewModel?.audioFilePath?.value?.let {
            // The duration comes from the same view model and can be null if no duration has been
            // posted yet.
            AudioBottomSheetFragmentSubmitData(initData?.parentMessageId, it, MediaMetaData(duration = viewModel?.recordingDuration?.value))
        }

    /**
     * The launcher is registered as a field so that the registration happens before the fragment
     * is created, as the activity result API requires. A denied permission changes nothing, and
     * the button keeps its record label.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) {
            viewModel?.startRecording()
            updateRecordingState(true)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The context is read here and the directory is captured for the factory.
        // ViewModelProvider reuses an existing AudioInputVM for this fragment, so the factory runs
        // only when none exists yet.
        val outputDir = requireContext().cacheDir
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = AudioInputVM(outputDir) as T
        })[AudioInputVM::class.java]
    }

    /**
     * The order of the addView calls is the order on screen, top to bottom: close, time, progress,
     * play/pause, stop, animation, bottom button, cancel, then submit.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        tvAudioTimeDuration = TextView(context)
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal)
        // The play/pause, stop and animation views start hidden, and nothing here shows them
        // again.
        playPauseButton = TextView(context).apply { visibility = View.GONE }
        stopButton = View(context).apply { visibility = View.GONE }
        animationView = View(context).apply { visibility = View.GONE }
        bottomButtonView = Button(context).apply { setOnClickListener(ActivitiesClickListener(this@AudioInputBottomSheetChatSDKFragment, 20)) }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(Button(context).apply {
                text = context.getString(R.string.chat_audio_close)
                setOnClickListener(QrScannerClickListener(this@AudioInputBottomSheetChatSDKFragment, 18))
            })
            addView(tvAudioTimeDuration)
            addView(progressBar)
            addView(playPauseButton)
            addView(stopButton)
            addView(animationView)
            addView(bottomButtonView)
            addView(Button(context).apply {
                text = context.getString(android.R.string.cancel)
                setOnClickListener(ActionClickListener(this@AudioInputBottomSheetChatSDKFragment, 21))
            })
            addView(Button(context).apply {
                // The submit button gets the platform id button1, so it can be looked up by that
                // id.
                id = android.R.id.button1
                text = context.getString(android.R.string.ok)
                setOnClickListener(FormClickListener(this@AudioInputBottomSheetChatSDKFragment, 22))
            })
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observer is tied to the view's lifecycle, so it stops when the view is destroyed.
        // For example, 75 seconds shows as "01:15"; Locale.US keeps the digits in ASCII.
        viewModel?.recordingDuration?.observe(viewLifecycleOwner) { seconds ->
            tvAudioTimeDuration?.text = String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60)
        }
        // The button starts with the record label, whatever the view model's state is.
        updateRecordingState(false)
    }

    fun updateRecordingState(isRecording: Boolean) {
        // Only the label changes here; starting and stopping the recording happen elsewhere.
        bottomButtonView?.text = getString(if (isRecording) R.string.chat_audio_stop else R.string.chat_audio_record)
    }

    fun requestAudioPermission() {
        // The answer comes back through permissionLauncher's callback, which starts recording only
        // when the permission is granted.
        permissionLauncher.launch(Manifest.permission.RECORD_AUDIO)
    }

    companion object {
        const val ARG_INIT_DATA = "init_data"
        const val ARG_CONVERSATION_ID = "conversation_id"
        const val ARG_REPLY_DATA = "reply_data"
    }
}
