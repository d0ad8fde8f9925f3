package com.zomato.ui.lib.organisms.snippets.rescards.v2type3

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.utils.rv.data.ExpandStateData

/** A restaurant card (v2 type 3) in a carousel; it shows itself pressed on a tap. */
class ZV2ResCardCarouselType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ResCardCarouselView {

    private var expanded = false

    fun setExpanded(expanded: Boolean) {
        this.expanded = expanded
    }

    override fun updateData(data: ExpandStateData) = setExpanded(data.isExpanded)
}
