/*
 * Stacks an image, a title and a subtitle in a vertical LinearLayout. setData keeps the data and
 * pushes each part to its view through AtomicViewUtils. Taps go to a SnippetClickHandler built
 * with this view and the tag 4. The companion handleClick forwards the stored data to interaction,
 * so handleClick reports whatever the last setData bound.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type33

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2_type2.SnippetClickHandler

/** Image text snippet v3 type 33 (see [ZV3ImageTextSnippetDataType33]): its image, title and subtitle; a tap goes to the [interaction]. */
class ZV3ImageTextSnippetType33 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<ZV3ImageTextSnippetDataType33> {

    interface Interaction {
        fun onZV3ImageTextSnippetType33Clicked(data: ZV3ImageTextSnippetDataType33?)
    }

    /**
     * When this is null, handleClick does nothing.
     */
    var interaction: Interaction? = null

    /**
     * Only setData changes this. It is null before the first bind.
     */
    var data: ZV3ImageTextSnippetDataType33? = null
        private set

    /**
     * The order of the addView calls in init puts these top to bottom as image, title, subtitle.
     */
    private val image = ZRoundedImageView(context)
    private val title = ZTextView(context)
    private val subtitle = ZTextView(context)

    init {
        orientation = VERTICAL
        addView(image)
        addView(title)
        addView(subtitle)
        setOnClickListener(SnippetClickHandler(this, 4))
    }

    /**
     * Stores the data first so handleClick sees it. A null data passes null to each setter.
     */
    override fun setData(data: ZV3ImageTextSnippetDataType33?) {
        this.data = data
        AtomicViewUtils.setImageData(image, data?.imageData)
        AtomicViewUtils.setTextData(title, data?.titleData)
        AtomicViewUtils.setTextData(subtitle, data?.subtitleData)
    }

    companion object {
        @JvmStatic
        fun handleClick(snippet: ZV3ImageTextSnippetType33) = snippet.interaction?.onZV3ImageTextSnippetType33Clicked(snippet.data)
    }
}
