package com.zomato.ui.lib.organisms.snippets.ticket.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import java.io.Serializable

/** Ticket snippet type 5: a ticket with a button in its bottom container; taps go to the screen's [Listener]. */
class ZTicketSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTicketSnippetType5BottomContainerButtonClicked(clickAction: ActionItemData?)
    }

    var snippetData: ZTicketSnippetDataType5? = null
}

/** The data of ticket snippet type 5: its bottom container. */
data class ZTicketSnippetDataType5(
    @Expose @SerializedName("bottom_container") val bottomContainerData: BottomContainerData? = null
) : BaseSnippetData() {

    /** The bottom container of the ticket: its button. */
    data class BottomContainerData(
        @Expose @SerializedName("button") val buttonData: ButtonData? = null
    ) : Serializable
}
