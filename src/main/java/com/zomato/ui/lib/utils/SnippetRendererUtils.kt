package com.zomato.ui.lib.utils

import com.zomato.ui.lib.organisms.snippets.imagetext.v2type44.ZV2ImageTextSnippetType44VR
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.ViewRenderer
import com.zomato.ui.lib.data.ztextview.ZTextViewItemVR
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1ViewRenderer
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextType20View
import com.zomato.ui.lib.organisms.snippets.imagetext.type20.ImageTextViewRendererType20
import com.zomato.ui.lib.utils.rv.viewrenderer.EmptySnippetVR
import com.zomato.ui.lib.utils.rv.viewrenderer.TextTagItemViewRenderer
import com.zomato.ui.lib.utils.rv.viewrenderer.TipsSnippetViewRendererType3
import com.zomato.ui.lib.utils.rv.viewrenderer.ZSnippetHeaderType4V2ViewRenderer

/**
 * The renderers of the lib's snippets, for the adapters of snippet pages.
 */
object SnippetRendererUtils {

    /**
     * The page's own [extraRenderers] followed by the lib's renderers, those that take a listener
     * wired to [interaction] when it is one. The adapter gives an item to the first renderer of its
     * class, so a page's renderer wins over the lib's.
     */
    @JvmStatic
    fun getRenderers(interaction: Any?, extraRenderers: List<ViewRenderer<*, *>>): ArrayList<Any> {
        val renderers = ArrayList<Any>(extraRenderers)
        renderers.add(EmptySnippetVR())
        renderers.add(TextTagItemViewRenderer(interaction as? TextTagItemViewRenderer.TextTagActionListener))
        renderers.add(TipsSnippetViewRendererType3())
        renderers.add(ZTextViewItemVR())
        renderers.add(ZV2ImageTextSnippetType44VR())
        renderers.add(ImageTextViewRendererType20(interaction as? ImageTextType20View.Listener))
        renderers.add(ZSnippetHeaderType4V2ViewRenderer(interaction as? SnippetHeaderType4View.Listener))
        (interaction as? CrystalVideoSnippetType1.CrystalVideoSnippetType1Interaction)?.let {
            renderers.add(CrystalVideoSnippetType1ViewRenderer(it))
        }
        return renderers
    }

    /** The renderers of a horizontal row: [extraRenderers] (the one caller asks for none of the lib's). */
    @JvmStatic
    fun getHorizontalRenderers(interaction: Any?, extraRenderers: List<ViewRenderer<*, *>>, withLibRenderers: Boolean): ArrayList<Any> =
        ArrayList<Any>(extraRenderers)
}
