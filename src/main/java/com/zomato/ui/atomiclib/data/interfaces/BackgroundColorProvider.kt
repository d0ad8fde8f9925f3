package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that gives the background colour of its row. */
interface BackgroundColorProvider {
    val bgColor: ColorData?
}
