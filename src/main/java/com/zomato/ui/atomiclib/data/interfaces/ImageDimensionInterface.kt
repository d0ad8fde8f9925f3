package com.zomato.ui.atomiclib.data.interfaces

/** The size in px an image should be requested at, worked out by the place that shows it. */
interface ImageDimensionInterface {
    fun getWidth(): Int

    fun getHeight(): Int
}
