/*
 * Lays out an info rail row inside the given LinearLayout: a ListingSnippetView stacked above a
 * ZButton. bind stores the data and fills the listing part from it. It then sets up the button
 * from bottomButton with SnippetClickDispatcher kind 16. The holder passes itself to that
 * dispatcher, so the public snippetData and listener can be reached from it.
 */
package com.zomato.ui.lib.organisms.snippets.inforail.type9

import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.reviewsFeed.feedback.snippets.viewholder.SnippetClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetData
import com.zomato.ui.lib.utils.rv.viewrenderer.base.ListingSnippetView

/** Info rail type 9: its image, title and subtitle over a bottom button, whose tap goes to the [listener]. */
class InfoRailType9Holder(val container: LinearLayout, var listener: Listener?) : RecyclerView.ViewHolder(container) {

    interface Listener {
        fun onInfoRailType9ButtonClick(buttonData: ButtonData?)
    }

    /**
     * Only bind sets this; it stays null until the first bind.
     */
    var snippetData: InfoRailType9Data? = null
        private set

    private val content = ListingSnippetView(container.context)
    private val bottomButton = ZButton(container.context)

    init {
        // Vertical orientation puts the content above the button. Both views are added once here,
        // so a rebind only refreshes them.
        container.orientation = LinearLayout.VERTICAL
        container.addView(content)
        container.addView(bottomButton)
    }

    fun bind(data: InfoRailType9Data?) {
        snippetData = data
        content.setData(data)
        AtomicViewUtils.setupButton(bottomButton, data?.bottomButton, SnippetClickDispatcher(this, 16))
    }
}

/**
 * Listing snippet data plus the button read from "bottom_button"; it is null when the key is
 * absent.
 */
class InfoRailType9Data : ListingSnippetData() {
    @Expose @SerializedName("bottom_button") val bottomButton: ButtonData? = null
}
