package com.zomato.ui.android.baseClasses

import android.graphics.Color

/**
 * How a screen wants the status bar: whether its stand-in view under the bar hides, the kind of
 * icons ([colorType]) and the bar's [statusBarColor].
 */
data class StatusBarConfig(
    val hideStatusBarDummy: Boolean,
    val colorType: StatusBarColorType,
    val statusBarColor: Int
) {
    /** LIGHT: a light bar with dark icons; DARK: a dark bar with light icons. */
    enum class StatusBarColorType {
        LIGHT,
        DARK
    }

    companion object {
        /** A white bar with dark icons over the stand-in view. */
        @JvmField
        val DEFAULT_CONFIG = StatusBarConfig(false, StatusBarColorType.LIGHT, Color.WHITE)
    }
}
