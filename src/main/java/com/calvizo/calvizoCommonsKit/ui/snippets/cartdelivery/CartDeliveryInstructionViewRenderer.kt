/*
 * Builds recycler view holders for CartDeliveryInstructionData rows. Each holder wraps a new
 * CartDeliveryInstructionView given the renderer's single interaction, so clicks from every row
 * reach the same callback object.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

public class CartDeliveryInstructionViewRenderer(val interaction: CartDeliveryInstructionInteraction) : UniversalViewRenderer<CartDeliveryInstructionData>(CartDeliveryInstructionData::class.java) {
    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val context = parent.context
        val snippetView = CartDeliveryInstructionView(context, null, 0, interaction)
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the row fills the parent's width and
        // sizes its height to its content.
        snippetView.layoutParams = ViewGroup.LayoutParams(-1, -2)
        return UniversalRvViewHolder(snippetView, snippetView)
    }
}
