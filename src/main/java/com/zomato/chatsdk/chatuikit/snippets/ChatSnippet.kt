package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.chatsdk.chatuikit.data.LocalMediaItemData
import java.io.Serializable

/** A chat card carrying media; a tap on the media goes to [interaction] with the card's media list. */
class ChatSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {
    var interaction: Interaction? = null

    var attachmentData: AttachmentData? = null

    class AttachmentData(val mediaList: List<LocalMediaItemData>?) : Serializable

    interface Interaction {
        fun onMediaClicked(mediaList: List<LocalMediaItemData>?)
    }
}
