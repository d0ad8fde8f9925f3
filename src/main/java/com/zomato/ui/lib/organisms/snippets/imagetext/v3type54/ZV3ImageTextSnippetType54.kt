package com.zomato.ui.lib.organisms.snippets.imagetext.v3type54

import android.content.Context
import android.util.AttributeSet
import com.zomato.restaurantkit.newRestaurant.view.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/**
 * Image text snippet v3 type 54: its image, title and subtitle; a tap hands the data's click action
 * to [interaction] (through [MultiTypeClickListener] type 7); a tap on its [button] hands the
 * button's action, or the data's when the button has none (through [ClickDispatcher] type 13).
 */
class ZV3ImageTextSnippetType54 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType54>(context, attrs, defStyleAttr) {

    /** What a screen does when the snippet is tapped. */
    interface Interaction {
        fun onV3ImageTextSnippetType54ButtonClicked(clickAction: ActionItemData?)
    }

    /** The bound data, null before the first [setData]. */
    val currentData: V3ImageTextSnippetDataType54?
        get() = data

    /** The snippet's button, bound to the data's button. */
    val button = ZButton(context)

    init {
        addView(button)
        button.setOnClickListener(ClickDispatcher(this, 13))
        setOnClickListener(MultiTypeClickListener(this, 7))
    }

    override fun setData(data: V3ImageTextSnippetDataType54?) {
        super.setData(data)
        ZButton.bindButtonData(button, data?.buttonData)
    }

    companion object {
        /** Binds [data] to [view] (posted by the page once the view is laid out). */
        @JvmStatic
        fun applyData(view: ZV3ImageTextSnippetType54, data: V3ImageTextSnippetDataType54) = view.setData(data)
    }
}
