package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type6

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.lib.organisms.snippets.imagetext.tag.ZTagLayout

/** Tag layout type 6: a tag whose tap goes to the [listener]; [translateAnimation] slides it in. */
class ZTagLayout6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ZTagLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZTagLayout6Clicked(tagData: TagData?)
    }

    /** Slides the tag in from its start edge. */
    fun translateAnimation() {
        tagContainer.translationX = -tagContainer.width.toFloat()
        tagContainer.animate().translationX(0f).setDuration(ANIMATION_DURATION).start()
    }

    companion object {
        private const val ANIMATION_DURATION = 300L
    }
}
