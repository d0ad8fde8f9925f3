/*
 * Renders CrystalVideoSnippetDataType1 items in a recycler view, and builds each row as a
 * CrystalVideoSnippetType1 wired to the given interaction. After the base rebind runs, lifecycle,
 * sound and full-visibility payloads are forwarded to the item view if it implements the matching
 * listener or is the video snippet.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisiblePayload
import com.zomato.ui.atomiclib.utils.rv.data.CompletelyVisibleScrollListenerView
import com.zomato.ui.atomiclib.utils.rv.data.LifecycleStateListenerView
import com.zomato.ui.atomiclib.utils.rv.data.SoundChangedPayload
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1.CrystalVideoSnippetType1Interaction

class CrystalVideoSnippetType1ViewRenderer(
    val interaction: CrystalVideoSnippetType1Interaction,
    widthPerItemPerScreen: Int = 1
) : UniversalViewRenderer<CrystalVideoSnippetDataType1>(
    CrystalVideoSnippetDataType1::class.java,
    widthPerItemPerScreen
) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // Each holder wraps a new snippet whose width comes from the items-per-screen dimension
        // and the renderer's viewWidth.
        return object : UniversalRvViewHolder(CrystalVideoSnippetType1(parent.context, interaction = interaction).apply {
            AtomicViewUtils.setItemWidth(this, R.dimen.items_per_screen_crystal_video_type_1, viewWidth)
        }) {}
    }

    override fun rebindView(data: CrystalVideoSnippetDataType1, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
        // A null holder is passed through to the base rebind, and every payload branch then does
        // nothing.
        val viewHolder = holder as UniversalRvViewHolder?
        super.rebindView(data, viewHolder, payloads)
        // Payloads are applied in list order, and unknown payload types are skipped. Because of
        // the as? casts, a view that lacks the matching listener is left unchanged.
        payloads.forEach {
            when (it) {
                is Lifecycle.State -> {
                    (viewHolder?.itemView as? LifecycleStateListenerView)?.onLifecycleEvent(it)
                }
                is SoundChangedPayload -> {
                    (viewHolder?.itemView as? CrystalVideoSnippetType1)?.setSoundState(it.isSoundEnabled)
                }
                is CompletelyVisiblePayload -> {
                    (viewHolder?.itemView as? CompletelyVisibleScrollListenerView)?.onScrollVisibilityListener(it)
                }
            }
        }
    }

}
