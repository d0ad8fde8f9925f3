package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/**
 * The renderers of a snippet page: the page's own renderers, then the lib's (wired to
 * [getViewRenderers]'s interaction where it is one).
 */
object ViewRendererProvider {

    /**
     * [extraRenderers] and [moreRenderers] (the page's, in this order) before the lib's renderers.
     * The remaining arguments are the page's paging and layout settings, which the lib's renderers
     * don't read.
     */
    @JvmStatic
    fun getViewRenderers(
        interaction: Any?,
        extraRenderers: List<ViewRenderer<*, *>>,
        moreRenderers: List<ViewRenderer<*, *>>,
        pageName: String?,
        pageType: String?,
        isPaginated: Boolean,
        isStaggered: Boolean,
        spanConfig: Any?
    ): ArrayList<ViewRenderer<*, *>> {
        val renderers = ArrayList<ViewRenderer<*, *>>()
        SnippetRendererUtils.getRenderers(interaction, extraRenderers + moreRenderers)
            .forEach { (it as? ViewRenderer<*, *>)?.let(renderers::add) }
        return renderers
    }
}
