package com.zomato.android.zcommons.baseinterface

/** A page that gives its header's left action: the icon (an icon font code) and what a tap does. */
interface HeaderActionProvider {
    /** Runs the left action; true when the page handled it. */
    fun getLeftActionClickListener(): () -> Boolean

    fun getLeftActionIconFont(): String
}
