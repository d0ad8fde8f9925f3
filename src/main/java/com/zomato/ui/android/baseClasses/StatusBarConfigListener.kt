package com.zomato.ui.android.baseClasses

/** A screen that applies the [StatusBarConfig] its parts ask for. */
interface StatusBarConfigListener {
    fun applyStatusBarConfig(statusBarConfig: StatusBarConfig)

    fun setStatusBarConfig(statusBarConfig: StatusBarConfig) = applyStatusBarConfig(statusBarConfig)
}

/** The name some screens give [StatusBarConfigListener]. */
typealias StatusBarConfigHandler = StatusBarConfigListener
