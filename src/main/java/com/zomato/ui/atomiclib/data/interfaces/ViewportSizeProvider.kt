package com.zomato.ui.atomiclib.data.interfaces

/** Gives the size in px of the area content is laid out in. */
interface ViewportSizeProvider {
    fun getViewportWidth(): Int

    fun getViewportHeight(): Int

    /** Whether images laid out in the area keep their URL's crop parameters off. */
    fun dropCropParams(): Boolean = false
}
