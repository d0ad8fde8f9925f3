package com.library.zomato.ordering.menucart.models

/** A cart change of one dish; [updateActionType] 1 is an add; [additionalInfo] is the dish's extra note. */
data class UpdateItemEventModel(val updateActionType: Int, val additionalInfo: String? = null)
