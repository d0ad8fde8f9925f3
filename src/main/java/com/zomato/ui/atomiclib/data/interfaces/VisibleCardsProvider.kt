package com.zomato.ui.atomiclib.data.interfaces

/** Data of a horizontal list item that says how many cards show at once on screen. */
interface VisibleCardsProvider {
    val visibleCards: Float?
}
