/*
 * Creates full-width ZV2ResCardType12 cards, each built with the renderer's interaction. Binding
 * is left to UniversalViewRenderer, since no bindView is overridden here.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardType12

/** Draws restaurant cards v2 type 12 ([ZV2ResCardData12]); their taps go to [interaction]. */
class ZV2ResCardViewRendererType12(private val interaction: ZV2ResCardType12.Interaction?) :
    UniversalViewRenderer<ZV2ResCardData12>(ZV2ResCardData12::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val card = ZV2ResCardType12(parent.context, interaction = interaction)
        // The card is the RecyclerView's direct child, so it gets RecyclerView params: full width
        // and wrap-content height.
        card.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return UniversalRvViewHolder(card, card)
    }
}
