package com.zomato.ui.lib.organisms.snippets.imagetext.v2type69

/** The item [id] in a row now has [qty] in the cart. */
data class ItemQuantityPayload(val id: String?, val qty: Int)

/** The item [id] in a row can now be added at most [maxQuantity] times. */
data class ItemMaxQuantityPayload(val id: String?, val maxQuantity: Int)

/** Names the holders give the payloads above. */
typealias QuantityChangedPayload = ItemQuantityPayload
typealias MaxQuantityChangedPayload = ItemMaxQuantityPayload
