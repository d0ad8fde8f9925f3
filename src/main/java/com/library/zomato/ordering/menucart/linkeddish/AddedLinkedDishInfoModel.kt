package com.library.zomato.ordering.menucart.linkeddish

/**
 * A linked dish shown in the menu because [actualItemId] of category [categoryId] was added to the
 * cart; [addedLinkedDishId] is the dish that was added.
 */
data class AddedLinkedDishInfoModel(
    val addedLinkedDishId: String?,
    val actualItemId: String?,
    val categoryId: String?
)
