package com.zomato.ui.atomiclib.utils.rv.helper

/** Row data that says whether its row keeps the page-side margins. */
interface MarginConfigHolder {
    var shouldShowMargin: Boolean?
}
