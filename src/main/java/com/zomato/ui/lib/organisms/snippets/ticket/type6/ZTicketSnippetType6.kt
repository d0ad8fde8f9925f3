/*
 * Extends the image-title-subtitle view with a bottom button created in code. Construction appends
 * the button to the base layout. Each setData binds the base's image, title and subtitle first,
 * then shows and fills the button only when the data has one.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type6

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Ticket snippet type 6 (see [ZTicketSnippetDataType6]): image, title, subtitle and the bottom button. */
class ZTicketSnippetType6 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<ZTicketSnippetDataType6>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTicketSnippetType6Clicked(data: ZTicketSnippetDataType6?)
        fun onTicketSnippetType6BottomButtonClicked(data: ZTicketSnippetDataType6?)
    }

    val bottomButton = ZButton(context)

    init {
        // addView appends, so the button goes after the views the base class's own init added
        // earlier.
        addView(bottomButton)
    }

    override fun setData(data: ZTicketSnippetDataType6?) {
        super.setData(data)
        // Without a bottom button the view is only hidden. setButtonData is skipped, so a recycled
        // row keeps its old button content out of sight.
        bottomButton.visibility = if (data?.bottomButton == null) View.GONE else View.VISIBLE
        data?.bottomButton?.let { bottomButton.setButtonData(it) }
    }
}
