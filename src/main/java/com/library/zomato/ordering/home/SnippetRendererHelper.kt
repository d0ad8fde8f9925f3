package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.utils.SnippetRendererUtils

/** The renderers of an ordering page: the page's own [extraRenderers] first, then the lib's snippets. */
object SnippetRendererHelper {

    @JvmStatic
    fun getRenderers(
        interaction: BaseSnippetInteractionProvider?,
        extraRenderers: List<ViewRenderer<*, *>>
    ): ArrayList<Any> = SnippetRendererUtils.getRenderers(interaction, extraRenderers)
}
