package com.library.zomato.ordering.menucart.rv.data

/** A dish was added to ([isAdded]) or removed from the favourites category [catId], which now holds [count] dishes. */
data class FavoriteCategoryData(
    val count: Int,
    val catId: String?,
    val isAdded: Boolean
)
