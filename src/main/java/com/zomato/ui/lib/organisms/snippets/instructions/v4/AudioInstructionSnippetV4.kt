package com.zomato.ui.lib.organisms.snippets.instructions.v4

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.snippets.dialog.Dialog2
import com.zomato.ui.lib.organisms.snippets.imagetext.type11.ImageTextClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.AudioInstructionView

/**
 * An audio instruction: its recorder ([audioInstructionView]) and a delete icon, which drops a
 * running recording at once and asks before deleting a finished one. Its recorder's play/pause
 * icon plays and pauses the finished recording ([onPlayPauseClicked]).
 */
class AudioInstructionSnippetV4 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    val audioInstructionView: AudioInstructionView? = AudioInstructionView(context)

    val deleteIcon = ZIconFontTextView(context)

    init {
        addView(audioInstructionView)
        addView(deleteIcon)
        deleteIcon.setOnClickListener(SnippetClickHandler(this, 6))
        audioInstructionView?.playPauseButton?.setOnClickListener(ImageTextClickListener(this, 12))
    }

    /** Plays or pauses the finished recording, and its icon then shows the new state. */
    fun onPlayPauseClicked() {
        audioInstructionView?.togglePlayback()
        audioInstructionView?.updatePlayPauseState()
    }

    fun deleteRecording() {
        audioInstructionView?.discardRecording()
    }
}

/** The delete confirmation's buttons: yes deletes the recording of [snippet]; both close the dialog. */
class AudioDeleteConfirmListener(private val snippet: AudioInstructionSnippetV4) : Dialog2.DialogClickListener {
    override fun onPositiveButtonClicked(dialog: Dialog2?) {
        snippet.deleteRecording()
        dialog?.dismiss()
    }

    override fun onNegativeButtonClicked(dialog: Dialog2?) {
        dialog?.dismiss()
    }
}
