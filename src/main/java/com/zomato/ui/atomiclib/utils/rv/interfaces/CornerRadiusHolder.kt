package com.zomato.ui.atomiclib.utils.rv.interfaces

/**
 * Row data whose top and bottom corner radii (in pixels) can be set from outside, e.g. from the
 * snippet config of a server response.
 */
interface CornerRadiusHolder {
    var topRadius: Float?
    var bottomRadius: Float?
}
