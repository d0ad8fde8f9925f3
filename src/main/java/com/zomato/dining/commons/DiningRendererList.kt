package com.zomato.dining.commons

import androidx.lifecycle.LifecycleOwner
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.base.BaseHorizontalListSnapVR

/**
 * The renderers of a dining page's list: the page's own [extraRenderers] and the lib's snippet
 * renderers (their listeners wired to [interaction], else to [viewModel]), then the horizontal rows
 * that hold those snippets: snapping rows reporting to [snapChangeListener], and plain rows.
 * [lifecycleOwner] is the page's view lifecycle, for renderers that follow it.
 */
fun constructBaseVrList(
    viewModel: Any?,
    interaction: Any?,
    extraRenderers: List<ViewRenderer<*, *>>,
    snapChangeListener: BaseHorizontalListSnapVR.SnapChangeListener?,
    lifecycleOwner: LifecycleOwner?
): MutableList<Any> {
    val snippetRenderers = SnippetRendererUtils.getRenderers(interaction ?: viewModel, extraRenderers)
    val renderers = ArrayList<Any>(snippetRenderers)
    renderers.add(BaseHorizontalListSnapVR(snippetRenderers, snapChangeListener))
    renderers.add(HorizontalListVR(snippetRenderers))
    return renderers
}
