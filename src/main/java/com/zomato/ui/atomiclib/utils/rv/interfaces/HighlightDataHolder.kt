package com.zomato.ui.atomiclib.utils.rv.interfaces

import com.zomato.ui.atomiclib.snippets.HighlightData

/** Row data whose highlight can be set from its snippet config. */
interface HighlightDataHolder {
    var highlightData: HighlightData?
}
