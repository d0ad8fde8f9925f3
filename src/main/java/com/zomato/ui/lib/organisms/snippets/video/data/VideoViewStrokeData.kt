package com.zomato.ui.lib.organisms.snippets.video.data

/** Video data that draws a border ([showStroke]) around its player, optionally with rounded corners. */
interface VideoViewStrokeData {
    val showStroke: Boolean
    val makeCornersRounded: Boolean
}
