package com.application.zomato.tabbed.home

/**
 * App-wide state of the location settings resolution the home screen asks for: how many times it
 * was attempted, and whether GPS snapping is paused meanwhile. After more than 20 attempts the
 * home screen resets both and stops asking.
 */
object LocationResolutionState {

    @JvmField
    var resolutionAttempts: Int = 0

    @JvmField
    var isSnappingPaused: Boolean = false
}
