package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** A menu model told that a linked dish was added, so it can show the dishes linked to it. */
interface LinkedDishAddedListener {
    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)
}
