/*
 * Builds a vertical stack of a listing view over a button once, at construction. On each bind it
 * stores the data, fills the listing view and sets up the button from the data's bottom container.
 * The button's clicks are wired to a SnippetClickDispatcher that is given this holder, and the
 * holder exposes the last bound data through snippetData.
 */
package com.zomato.ui.lib.organisms.snippets.savings.type1

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetView
import java.io.Serializable

/** Saving snippet type 1: its image, title and subtitle over a bottom container's button, whose tap goes to the [listener]. */
class SavingSnippetType1Holder(val container: LinearLayout, var listener: Listener?) : RecyclerView.ViewHolder(container) {

    interface Listener {
        fun onSavingsSnippetBottomContainerClicked(clickAction: ActionItemData?, data: SavingSnippetType1Data?)
    }

    /**
     * Holds the last bound data, or null. It can be read from outside, but only bind writes it.
     */
    var snippetData: SavingSnippetType1Data? = null
        private set

    private val content = ListingSnippetView(container.context)
    private val bottomButton = ZButton(container.context)

    init {
        container.orientation = LinearLayout.VERTICAL
        container.addView(content)
        container.addView(bottomButton)
    }

    fun bind(data: SavingSnippetType1Data?) {
        // Stored before the views are filled, so the held data matches what the views show, even
        // when data is null.
        snippetData = data
        content.setData(data)
        // A missing bottom container or a missing button passes null button data to setupButton.
        // The dispatcher, of type 19, is given this holder, not the data.
        AtomicViewUtils.setupButton(bottomButton, data?.bottomContainer?.button, SnippetClickDispatcher(this, 19))
    }
}

/**
 * Listing data plus an optional bottom container, which stays null when the response has no
 * bottom_container.
 */
class SavingSnippetType1Data : ListingSnippetData() {
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainer? = null

    class BottomContainer(
        @Expose @SerializedName("button") val button: ButtonData? = null
    ) : Serializable
}
