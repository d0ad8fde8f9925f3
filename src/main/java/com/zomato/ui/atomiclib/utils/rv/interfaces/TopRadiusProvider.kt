package com.zomato.ui.atomiclib.utils.rv.interfaces

/** Row data that gives the radius of its top corners, in pixels. */
interface TopRadiusProvider {
    val topRadius: Float?
}
