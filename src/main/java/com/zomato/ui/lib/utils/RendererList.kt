package com.zomato.ui.lib.utils

import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer

/** The renderers of a snippet page: same as [SnippetRendererUtils.getRenderers]. */
fun buildRendererList(interaction: Any?, extraRenderers: List<ViewRenderer<*, *>>): ArrayList<Any> =
    SnippetRendererUtils.getRenderers(interaction, extraRenderers)
