package com.zomato.chatsdk.chatuikit.molecules

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable

/** A message part made of a text and, optionally, one media file (image, video, document). */
class ChatMoleculeView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /** A media file of the message: [path] is where it is (url or local file), [key] its storage key. */
    data class MediaData(val mediaType: String?, val path: String?, val key: String?, val preview: ImageData?) : Serializable

    interface Interaction {
        fun onMediaClicked(mediaType: String?, path: String?, localPath: String?, view: View, key: String?)
        fun onMoleculeClicked(mediaData: MediaData?)
    }

    var interaction: Interaction? = null

    var mediaData: MediaData? = null
        private set

    val textView = TextView(context)
    val imageView = ImageView(context)

    init {
        orientation = VERTICAL
        addView(textView)
        addView(imageView)
    }

    fun setData(text: TextData?, media: MediaData?) {
        mediaData = media
        AtomicViewUtils.setTextData(textView, text)
        AtomicViewUtils.setImageData(imageView, media?.preview)
        imageView.visibility = if (media == null) View.GONE else View.VISIBLE
    }

    fun handleClick() {
        interaction?.onMoleculeClicked(mediaData)
    }
}
