package com.zomato.ui.atomiclib.utils.rv.data

/**
 * The space, in pixels, a spacing decoration leaves around one row.
 */
interface SpacingConfiguration {
    fun getLeftSpacing(): Int
    fun getRightSpacing(): Int
    fun getTopSpacing(): Int
    fun getBottomSpacing(): Int
}
