package com.zomato.ui.lib.organisms.snippets.ticket.type2

import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Ticket snippet type 2: its image, title and subtitle over a bottom button; a tap on the button goes to the [interaction]. */
class ZTicketSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZTicketSnippetDataType2>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZTicketSnippetType2BottomButtonClicked(data: ZTicketSnippetDataType2?)
    }

    var interaction: Interaction? = null

    val currentData get() = data

    override fun buttonData(data: ZTicketSnippetDataType2?) = data?.bottomButton

    override fun buttonClickListener() = SnippetClickListener(this, 17)
}

class ZTicketSnippetDataType2 : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
}
