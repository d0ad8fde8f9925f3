package com.library.zomato.ordering.menucart.models

/** A cart change of one dish; [updateActionType] 1 is an add. */
data class UpdateItemEventModel(val updateActionType: Int)
