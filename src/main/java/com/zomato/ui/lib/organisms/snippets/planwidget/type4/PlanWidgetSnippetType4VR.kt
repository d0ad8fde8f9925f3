/*
 * Builds a PlanWidgetType4Snippet for each row of PlanWidgetSnippetDataType4 and wraps it in a
 * UniversalRvViewHolder.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalRvViewHolder
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.UniversalViewRenderer

/**
 * Draws [PlanWidgetSnippetDataType4] rows as [PlanWidgetType4Snippet]s whose taps go to [listener]
 * when it is a [PlanWidgetType4Snippet.PlanWidgetType4Listener].
 */
class PlanWidgetSnippetType4VR(private val listener: Any?) :
    UniversalViewRenderer<PlanWidgetSnippetDataType4>(PlanWidgetSnippetDataType4::class.java) {

    override fun createViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        // listener has no declared type; a value that is not a PlanWidgetType4Listener becomes
        // null, so the snippet gets no listener.
        val view = PlanWidgetType4Snippet(parent.context, listener = listener as? PlanWidgetType4Snippet.PlanWidgetType4Listener)
        // Full width and content height, given as RecyclerView.LayoutParams because the parent is
        // the list.
        view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return UniversalRvViewHolder(view, view)
    }
}
