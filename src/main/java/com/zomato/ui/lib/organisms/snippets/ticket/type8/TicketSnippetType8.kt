package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The type 8 ticket snippet; a tap hands its bound [data] to the listener. */
class TicketSnippetType8 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {

    var data: TicketSnippetDataType8? = null

    interface Listener {
        fun onTicketSnippetType8Clicked(data: TicketSnippetDataType8?)
    }
}
