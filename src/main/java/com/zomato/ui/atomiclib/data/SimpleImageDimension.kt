/*
 * Hands back a fixed width and height, set at construction, through ImageDimensionInterface;
 * instances are Serializable.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.interfaces.ImageDimensionInterface
import java.io.Serializable

/** A fixed image size in px. */
class SimpleImageDimension(private val width: Int, private val height: Int) : ImageDimensionInterface, Serializable {
    override fun getWidth(): Int = width

    override fun getHeight(): Int = height
}
