package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Multiline text snippet type 12 (see [ZMultilineTextSnippetDataType12]): its title with its lines
 * under it; a tap hands the bound data to [listener] (through [ClickDispatcher] type 16).
 */
class MultiLineTextSnippetType12 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZMultilineTextSnippetDataType12> {

    /** What a screen does when the snippet is tapped. */
    interface Listener {
        fun onMultiLineTextSnippetType12Clicked(data: ZMultilineTextSnippetDataType12?)
    }

    /** The bound data, null before the first [setData]. */
    var data: ZMultilineTextSnippetDataType12? = null
        private set

    private val title = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(title)
        setOnClickListener(ClickDispatcher(this, 16))
    }

    override fun setData(data: ZMultilineTextSnippetDataType12?) {
        this.data = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        while (childCount > 1) removeViewAt(1)
        data?.subtitles?.forEach { line ->
            addView(ZTextView(context).also { AtomicViewUtils.setTextData(it, line) })
        }
    }
}
