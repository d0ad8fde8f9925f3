package com.zomato.ui.atomiclib.utils.video

/** Data of a pager page that knows whether its page is the one on screen (to play or pause media). */
interface PageVisibilityAware {
    var isPageVisible: Boolean
}
