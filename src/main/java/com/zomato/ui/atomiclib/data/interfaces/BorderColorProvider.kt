package com.zomato.ui.atomiclib.data.interfaces

import com.zomato.ui.atomiclib.data.ColorData

/** Data that gives the border colour of its card. */
interface BorderColorProvider {
    val borderColor: ColorData?
}
