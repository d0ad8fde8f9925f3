package com.library.zomato.ordering.menucart.repo

import com.zomato.ui.atomiclib.data.button.ButtonData

/** The customisation sheet's add button: its [message] (the label with the price) and the server's [buttonData] icons, if any. */
data class AddButtonMessageData(
    val message: String?,
    val buttonData: ButtonData? = null
)
