package com.library.zomato.ordering.fullScreenVideoType1.domain

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** What the full-screen video page's view model asks the page to do. */
sealed class VideoPageAction {
    /** The video ended: the timer bar runs. */
    object end : VideoPageAction()

    /** The video paused: the rows are drawn again. */
    object pause : VideoPageAction()

    /** Rows [items] are added below the video. */
    class share(val items: List<UniversalRvData>) : VideoPageAction()

    /** The page goes back to its top and its rows after the video are redrawn. */
    class clearAll(val items: List<UniversalRvData>) : VideoPageAction()

    /** [phoneNumber] is called. */
    class call(val phoneNumber: String?) : VideoPageAction()
}
