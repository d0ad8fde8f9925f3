/*
 * Defines an image-title-subtitle view bound to TicketSnippetDataType3. Its bound data can be read
 * through currentData, and taps go to a shared click listener that is given this view.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type3

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Ticket snippet type 3: its image, title and subtitle; a tap goes to the [interaction]. */
class TicketSnippetType3 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<TicketSnippetDataType3>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onTicketSnippetType3Click(data: TicketSnippetDataType3?)
    }

    var interaction: Interaction? = null

    /**
     * Reads the base class's data on every access, so it always reflects the latest rebind.
     */
    val currentData get() = data

    init {
        // The listener is set once at construction and serves every later rebind.
        setOnClickListener(CrystalVideoSnippetClickListener(this, 11))
    }
}

class TicketSnippetDataType3 : ListingSnippetData()
