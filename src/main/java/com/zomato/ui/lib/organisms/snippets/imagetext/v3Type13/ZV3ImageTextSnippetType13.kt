package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type13

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v3 type 13 (see [V3ImageTextSnippetDataType13]); a tap on its [button] hands
 * the button's click action to [interaction] (through [MultiTypeClickListener] type 5), a tap on
 * the snippet its own (through [ClickDispatcher] type 10).
 */
class ZV3ImageTextSnippetType13 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType13>(context, attrs, defStyleAttr) {

    /** What a screen does when the button is tapped. */
    interface Interaction {
        fun onZV3ImageTextSnippetType13ButtonClick(clickAction: ActionItemData?)
        fun onZV3ImageTextSnippetType13Click(clickAction: ActionItemData?)
    }

    /** The snippet's button, hidden when the data has none. */
    val button: ZButton? = ZButton(context)

    init {
        addView(button)
        button?.setOnClickListener(MultiTypeClickListener(this, 5))
        setOnClickListener(ClickDispatcher(this, 10))
    }

    override fun setData(data: V3ImageTextSnippetDataType13?) {
        super.setData(data)
        button?.setButtonData(data?.buttonData)
        button?.visibility = if (data?.buttonData == null) View.GONE else View.VISIBLE
    }
}
