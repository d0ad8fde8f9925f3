package com.zomato.ui.lib.utils

/**
 * Status bar style of a screen: LIGHT draws dark icons on a light bar, DARK light icons on a dark
 * bar.
 */
enum class CurrentStatusBar {
    LIGHT,
    DARK
}
