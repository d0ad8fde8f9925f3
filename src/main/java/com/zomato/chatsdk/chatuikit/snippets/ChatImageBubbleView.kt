/*
 * Shows one image filling a bubble. bindImage stores the data, then loads the image or clears the
 * view, depending on the data's network state and its shouldDownload flag.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.zomato.chatsdk.chatuikit.data.ImageBubbleDataInterface
import com.zomato.chatsdk.chatuikit.data.ImageNetworkState
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * A chat bubble holding one image. The image is loaded once it is on the device or it is marked
 * to be fetched ([ImageBubbleDataInterface.shouldDownload]); taps go to [interaction].
 */
class ChatImageBubbleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onImageClicked(data: ImageBubbleDataInterface, imageView: ImageView? = null, messageId: String? = null)
        fun onImageDownloadRequested(data: ImageBubbleDataInterface)
        fun onImageUploadRequested(data: ImageBubbleDataInterface)
    }

    var interaction: Interaction? = null

    var data: ImageBubbleDataInterface? = null
        private set

    /**
     * Created and added at construction at full size, cropped to fill the bubble.
     */
    val imageContainer = ImageView(context).also {
        it.scaleType = ImageView.ScaleType.CENTER_CROP
        addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun bindImage(data: ImageBubbleDataInterface) {
        this.data = data
        // Loads when a fetch is marked or the state is DOWNLOADED, TO_BE_UPLOADED or UPLOADED. For
        // example, shouldDownload false with another state does not load.
        val load = data.shouldDownload || data.imageNetworkState == ImageNetworkState.DOWNLOADED ||
            data.imageNetworkState == ImageNetworkState.TO_BE_UPLOADED ||
            data.imageNetworkState == ImageNetworkState.UPLOADED
        // Clearing matters for reused views: without it a bubble not yet loaded would keep the
        // previous message's image.
        if (load) AtomicViewUtils.loadImage(imageContainer, data.image) else imageContainer.setImageDrawable(null)
    }
}
