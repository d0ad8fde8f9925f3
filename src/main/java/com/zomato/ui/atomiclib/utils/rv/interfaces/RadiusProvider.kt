package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Row data that gives the radii of its top and bottom corners, in pixels. */
interface RadiusProvider {
    fun getTopRadius(): Float?
    fun getBottomRadius(): Float?
}
