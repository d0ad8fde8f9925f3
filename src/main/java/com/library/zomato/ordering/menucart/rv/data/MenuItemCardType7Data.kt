package com.library.zomato.ordering.menucart.rv.data

/** A dish shown as a card in a rail; a dish without a picture shows [imageCardPlaceHolderUrl]. */
class MenuItemCardType7Data(
    id: String = "",
    name: String? = null,
    var imageCardPlaceHolderUrl: String? = null
) : MenuItemData(id, name)
