package com.library.zomato.ordering.db

import java.io.Serializable

/** A cart kept for later: its serialised cart and the line its aerobar shows under the title. */
data class SavedCartEntity(
    val cartData: String? = null,
    val aerobarSubtitle: String? = null
) : Serializable
