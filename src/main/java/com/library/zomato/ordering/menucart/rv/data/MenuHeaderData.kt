package com.library.zomato.ordering.menucart.rv.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A header row of a menu list: its [title] and a button on its right. */
data class MenuHeaderData(
    val title: String,
    val id: String? = null,
    val rightButton: ButtonData? = null
) : UniversalRvData
