/*
 * Builds a vertical column, centred horizontally, with a square image above a centred title. It
 * binds both from the snippet data and, on each tap, hands the bound data to the interaction given
 * at construction. The interaction cannot be replaced after construction, so a host must pass it
 * when it creates the view; without one, taps do nothing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type7

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Image text snippet v2 type 7: an icon image over a title; a tap goes to the [interaction]. */
class ImageTextV2Type7View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZV2ImageTextSnippetDataType7> {

    interface Interaction {
        fun onImageTextType7V2Click(data: ZV2ImageTextSnippetDataType7?)
    }

    var data: ZV2ImageTextSnippetDataType7? = null
        private set

    private val imageView = ZRoundedImageView(context)
    private val titleView = ZTextView(context).apply {
        setTextViewType(TITLE_TYPE)
        gravity = Gravity.CENTER
    }

    init {
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL
        // The image is a square whose side is the size_24 dimension converted to pixels.
        val size = resources.getDimensionPixelSize(R.dimen.size_24)
        addView(imageView, LayoutParams(size, size))
        addView(titleView)
        // The listener reads data at tap time, so a tap reports the most recently bound data, or
        // null before any setData call.
        setOnClickListener { interaction?.onImageTextType7V2Click(data) }
    }

    override fun setData(data: ZV2ImageTextSnippetDataType7?) {
        this.data = data
        AtomicViewUtils.setImageData(imageView, data?.imageData)
        AtomicViewUtils.setTextData(titleView, data?.titleData)
    }

    private companion object {
        const val TITLE_TYPE = 21
    }
}
