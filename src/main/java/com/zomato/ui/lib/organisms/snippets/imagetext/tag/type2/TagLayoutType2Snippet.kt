package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Tag layout type 2: one tag (its text); a tap on it hands the tag to [listener] (through
 * [ClickDispatcher] type 4).
 */
class TagLayoutType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : FrameLayout(context, attrs, defStyleAttr), DataBindable<TagData> {

    /** What a screen does when the tag is tapped. */
    interface Listener {
        fun onTagLayoutType2Clicked(tagData: TagData?)
    }

    /** The bound tag, null before the first [setData]. */
    var tagData: TagData? = null
        private set

    private val tagText = ZTextView(context)

    init {
        addView(tagText)
        setOnClickListener(ClickDispatcher(this, 4))
    }

    override fun setData(data: TagData?) {
        tagData = data
        AtomicViewUtils.setTextData(tagText, data?.tagText)
    }
}
