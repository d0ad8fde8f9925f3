package com.zomato.ui.lib.organisms.snippets.orderhistory.type2

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Order history snippet type 2 (see [OrderHistoryType2Data]): a past order's image, title and subtitle; its host tells the [listener] of taps. */
class OrderHistoryType2Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<OrderHistoryType2Data>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onOrderHistoryType2SnippetClicked(data: OrderHistoryType2Data?)
    }

    var listener: Listener? = null

    /** Hears a tap on a button of the snippet: the snippet's order and the button's action. */
    interface Interaction {
        fun onOrderHistoryType2ButtonClicked(data: OrderHistoryType2Data?, clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /** The order the snippet shows. */
    val snippetData: OrderHistoryType2Data?
        get() = data

    init {
        setOnClickListener(SnippetClickListener(this, 12))
    }
}
