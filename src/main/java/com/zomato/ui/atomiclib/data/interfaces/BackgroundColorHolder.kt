package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that holds the background colour of its row. */
interface BackgroundColorHolder {
    val bgColor: ColorData?
}
