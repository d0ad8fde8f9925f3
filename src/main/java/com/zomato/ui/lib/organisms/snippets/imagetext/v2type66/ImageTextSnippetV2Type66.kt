/*
 * Builds, in code, a vertical column of a full-width rounded image, a title and a subtitle. Each
 * setData fills them from V2ImageTextSnippetType66Data through AtomicViewUtils.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type66

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.red.screens.cancelmembership.MultiClickListener
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** Image text snippet v2 type 66 (see [V2ImageTextSnippetType66Data]): its image, title and subtitle; taps do nothing. */
class ImageTextSnippetV2Type66 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        addView(title)
        addView(subtitle)
    }

    fun setData(data: V2ImageTextSnippetType66Data?) {
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
        // A listener is made only when titleData exists, and it wraps that text and this view.
        // Otherwise the title gets a null listener, which removes any listener left from an
        // earlier bind.
        title.setOnClickListener(data?.titleData?.let { MultiClickListener(11, this, it) })
    }
}
