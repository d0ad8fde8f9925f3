package com.zomato.ui.atomiclib.data.interfaces

/** Data of a card sized against the screen: its height in px and how many fit on one screen. */
interface ScreenSizedData {
    fun getHeight(): Int

    fun getNoOfItemsPerScreen(): Number?
}
