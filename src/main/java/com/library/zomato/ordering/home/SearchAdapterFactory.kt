package com.library.zomato.ordering.home

import com.application.zomato.loginConsent.ZTextRenderer
import com.zomato.ui.lib.organisms.snippets.promo.cards.VoucherCardVR
import com.zomato.ui.lib.utils.SnippetRendererUtils

/**
 * The renderers of the snippet lists of search-like pages (search, promos, consent), wired to
 * [interaction] for the snippets' clicks.
 */
object SearchAdapterFactory {

    @JvmStatic
    fun createRenderers(interaction: Any?): ArrayList<Any> =
        SnippetRendererUtils.getRenderers(interaction, listOf(ZTextRenderer(), VoucherCardVR(interaction as? VoucherCardVR.Interaction)))
}
