package com.zomato.ui.atomiclib.data.interfaces

/** List data that is told its position in the list. */
interface PositionedData {
    fun setPosition(position: Int)
}
