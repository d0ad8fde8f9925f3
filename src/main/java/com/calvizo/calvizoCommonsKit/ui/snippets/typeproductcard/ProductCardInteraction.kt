package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import com.calvizo.calvizoCommonsKit.models.product.Product

/** What a product card tells its page: a tap on the card and a tap on notify-me. */
interface ProductCardInteraction {
    fun onTypeBaseProductCardItemClicked(product: Product?)

    fun onTypeBaseProductCardNotifyMeClicked(product: Product?)

    fun onTypeBaseProductCardVariantClicked(product: Product?)
}
