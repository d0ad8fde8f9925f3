/*
 * Extends the shared image-title-subtitle-button view with a second button. The base view takes
 * the first button from buttonData and buttonClickListener. This class creates bottomButton2
 * itself and binds it after the base binding. The data class mirrors both buttons as bottom_button
 * and bottom_container.button2.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type2

import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import java.io.Serializable
import android.content.Context
import android.util.AttributeSet
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.checkbox.type4.SnippetClickListener
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData

/** Ticket snippet type 2: its image, title and subtitle over a bottom button and its bottom container's second button; taps on them go to the [interaction]. */
class ZTicketSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZTicketSnippetDataType2>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onZTicketSnippetType2BottomButtonClicked(data: ZTicketSnippetDataType2?)

        /**
         * Receives only the action, not the snippet data as the first button's callback does.
         */
        fun onZTicketSnippetType2BottomButton2Clicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    /**
     * currentData and snippetData return the same bound data under two names.
     */
    val currentData get() = data

    val snippetData get() = data

    private val bottomButton2 = ZButton(context)

    /**
     * The superclass initialises first, so bottomButton2 is added after the views the base
     * constructor creates.
     */
    init {
        addView(bottomButton2)
    }

    override fun setData(data: ZTicketSnippetDataType2?) {
        // The base parts and the first button are bound before the second button.
        super.setData(data)
        // A missing bottom_container or button2 passes null to setupButton. The second button gets
        // a SnippetClickDispatcher rather than the listener from buttonClickListener.
        AtomicViewUtils.setupButton(bottomButton2, data?.bottomContainer?.button2Data, SnippetClickDispatcher(this, 21))
    }

    override fun buttonData(data: ZTicketSnippetDataType2?) = data?.bottomButton

    override fun buttonClickListener() = SnippetClickListener(this, 17)
}

class ZTicketSnippetDataType2 : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null

    /** A second button under the snippet. */
    class BottomContainer(
        @Expose @SerializedName("button2") val button2Data: ButtonData? = null
    ) : Serializable
}
