package com.zomato.ui.atomiclib.utils.rv.interfaces

/** A row view that reports the height it needs, which may differ from its measured height. */
interface SnippetHeightProvider {
    fun getSnippetHeight(): Int
}
