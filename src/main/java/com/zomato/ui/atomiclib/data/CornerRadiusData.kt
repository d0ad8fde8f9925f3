package com.zomato.ui.atomiclib.data

/** Snippet data whose top and bottom corners can be rounded (radius in px; null means square). */
interface CornerRadiusData {
    var topRadius: Float?
    var bottomRadius: Float?
}
