package com.zomato.ui.lib.organisms.snippets.promo.cards.promoview3

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type40.MultiTypeClickListener
import java.io.Serializable

/** The know-more part of a promo card's top container: whether it is open. */
class PromoSnippetType3AccordianData : BaseTrackingData() {
    @Expose @SerializedName("is_expanded")
    var isExpanded: Boolean? = null
}

/** The top of a promo card: its title and its know-more part. */
class PromoSnippetType3TopContainer : Serializable {
    @Expose @SerializedName("title")
    val title: TextData? = null

    @Expose @SerializedName("accordian_data")
    val accordianData: PromoSnippetType3AccordianData? = null
}

/** A promo card of type 3; [rebinded] marks data bound again after a change. */
class PromoSnippetType3Data : BaseSnippetData() {
    @Expose @SerializedName("top_container")
    val topContainer: PromoSnippetType3TopContainer? = null

    @Transient
    var rebinded: Boolean = false
}

/**
 * Holds a promo card of type 3: the top container's title; a tap opens or closes its know-more
 * part and tells [actions] (through [MultiTypeClickListener] type 2).
 */
class PromoSnippetType3Holder(itemView: ZTextView, val actions: Actions?) : RecyclerView.ViewHolder(itemView) {

    /** What a screen does when a card's know-more part is tapped. */
    interface Actions {
        fun onKnowMoreClicked(data: PromoSnippetType3Data?, payload: Any?)
    }

    var data: PromoSnippetType3Data? = null
        private set

    init {
        itemView.setOnClickListener(MultiTypeClickListener(this, 2))
    }

    fun bind(data: PromoSnippetType3Data?) {
        this.data = data
        AtomicViewUtils.setTextData(itemView as ZTextView, data?.topContainer?.title)
    }
}
