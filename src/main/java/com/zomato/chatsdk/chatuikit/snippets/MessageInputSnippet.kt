package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/**
 * The chat window's input: a text box with a reply strip above it (the message being answered) and
 * a right icon that sends the text, or records audio while the box is empty and audio is on.
 * While the input is inactive an overlay covers it and taps only tell [interaction].
 */
class MessageInputSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /** The message a reply answers. */
    data class ReplyData(val messageId: String?, val text: TextData?) : Serializable

    enum class RightIconTypes { SEND_ICON, AUDIO_ICON }

    interface Interaction {
        fun onSendClicked(text: String, replyData: ReplyData?, iconType: RightIconTypes)
        fun onAttachmentIconClicked(iconType: String?, text: String, metadata: String?)
        fun onDisabledInputClicked()
        fun onActionButtonClicked()
    }

    var interaction: Interaction? = null

    val editText: EditText? = EditText(context)
    val replyContainer = TextView(context).apply { visibility = View.GONE }
    val overlayView: View? = View(context).apply { visibility = View.GONE }

    var replyData: ReplyData? = null
        private set
    /** Sent along with an attachment, as the server gave it for this conversation. */
    var messageMetadata: String? = null
    var isInputActive: Boolean = true
        set(value) {
            field = value
            overlayView?.visibility = if (value) View.GONE else View.VISIBLE
        }
    var restrictEmptyMessage: Boolean = true
    var isAudioInputEnabled: Boolean = false
    /** Set while a send waits to go out, so a second tap does not send twice. */
    var hasPendingSend: Boolean = false

    init {
        addView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(replyContainer)
            addView(editText)
        })
        addView(overlayView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun isInputEmpty(): Boolean = editText?.text.isNullOrBlank()

    /** Shows the message being answered above the input, or hides the strip for null. */
    fun setReplyContainer(data: ReplyData?) {
        replyData = data
        AtomicViewUtils.setTextData(replyContainer, data?.text)
        replyContainer.visibility = if (data == null) View.GONE else View.VISIBLE
    }

    var sendButtonEnabled: Boolean = true
        private set

    fun setSendButtonEnabled(enabled: Boolean) {
        sendButtonEnabled = enabled
    }

    fun clearInput() {
        editText?.text?.clear()
    }
}
