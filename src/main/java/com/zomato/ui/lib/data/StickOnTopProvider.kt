package com.zomato.ui.lib.data

/** Snippet data that can ask to stay stuck at the top of the list while the list scrolls. */
interface StickOnTopProvider {
    val shouldStickOnTop: Boolean?
}
