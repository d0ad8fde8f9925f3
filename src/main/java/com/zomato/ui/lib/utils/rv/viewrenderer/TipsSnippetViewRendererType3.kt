/*
 * Renders tips snippet rows with TipsSnippetType3 views. Full binds are left to
 * UniversalViewRenderer, while rebindView handles partial updates one payload at a time.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.tips.type3.TipsSnippetType3

/** Draws [TipsSnippetDataType3] rows; an [UpdatePayload] asking to start editing opens the amount field. */
class TipsSnippetViewRendererType3 :
    UniversalViewRenderer<TipsSnippetDataType3>(TipsSnippetDataType3::class.java) {

    data class UpdatePayload(val startEditing: Boolean)

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        val view = TipsSnippetType3(parent.context)
        return UniversalRvViewHolder(view, view)
    }

    override fun rebindView(item: TipsSnippetDataType3, holder: RecyclerView.ViewHolder?, payloads: MutableList<Any?>) {
        val view = holder?.itemView as? TipsSnippetType3 ?: return
        // Payloads are handled in order. An UpdatePayload with startEditing true calls
        // startEditing, and one with false does nothing. Any other payload redraws the whole row
        // with setData, once per such payload. An empty list, or a holder that is not a
        // TipsSnippetType3, changes nothing.
        payloads.forEach {
            if (it is UpdatePayload) {
                if (it.startEditing) view.startEditing()
            } else {
                view.setData(item)
            }
        }
    }
}
