package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.HighlightData

/** Row data that gives the highlight its row draws. */
interface HighlightDataProvider {
    fun getHighlightData(): HighlightData?
}
