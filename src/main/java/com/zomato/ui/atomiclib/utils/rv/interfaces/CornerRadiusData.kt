package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Row data with settable top and bottom corner radii, in pixels.
 */
interface CornerRadiusData {
    var topRadius: Float?
    var bottomRadius: Float?
}
