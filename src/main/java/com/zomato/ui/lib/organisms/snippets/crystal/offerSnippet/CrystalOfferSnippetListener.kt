package com.zomato.ui.lib.organisms.snippets.crystal.offerSnippet

/** Told when an offer snippet of the order tracking page is opened or closed. */
interface CrystalOfferSnippetListener {
    fun onExpandCollapseTriggered(data: CrystalOfferSnippetData?)

    fun onCrystalOfferSnippetToggleStates(data: CrystalOfferSnippetData?)
}
