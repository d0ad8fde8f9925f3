package com.library.zomato.ordering.menucart.rv.data

/** A dish of category [categoryId] was added to ([isAdded]) or removed from the cart; [count] is the category's new count. */
data class DynamicCartCategoryData(
    val categoryId: String?,
    val isAdded: Boolean,
    val count: Int
)
