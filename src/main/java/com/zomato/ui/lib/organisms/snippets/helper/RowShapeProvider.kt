package com.zomato.ui.lib.organisms.snippets.helper

/**
 * The per-row shape every decoration provider of a list gives: corner radii and elevation of the
 * row at a position; null leaves the decoration's default.
 */
interface RowShapeProvider {
    fun getTopRadius(position: Int): Float?
    fun getBottomRadius(position: Int): Float?
    fun getElevation(position: Int): Float?
}
