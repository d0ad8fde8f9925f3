package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The cooking-instruction row of an item's customisation list: the instruction typed for [itemId]. */
data class ItemCookingInstructionData(
    val itemId: String?,
    val title: TextData?,
    var instruction: String?
) : UniversalRvData, Serializable
