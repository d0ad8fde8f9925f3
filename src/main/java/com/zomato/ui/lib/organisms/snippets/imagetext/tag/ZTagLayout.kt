/*
 * Wraps one ZTag, sized to its content, in a frame and remembers the last TagData given to
 * bindTag. Binding null hides the whole frame with GONE, so it takes no space, and any non-null
 * data shows it again.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.TagData

/** A tag snippet's frame: one tag ([tagContainer]) showing [tagData]. */
open class ZTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    val tagContainer = ZTag(context)

    /**
     * Set only through bindTag, so it always matches what tagContainer was last given.
     */
    var tagData: TagData? = null
        private set

    init {
        addView(tagContainer, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun bindTag(data: TagData?) {
        tagData = data
        tagContainer.setTagData(data)
        visibility = if (data == null) GONE else VISIBLE
    }
}
