package com.library.zomato.ordering.watch.tvShowDetailPage

/** What the show page and its tab pager ask of the page's view model: the page's repository and its play button. */
interface TvShowDetailPageViewModel {
    val repository: TvShowDetailRepository
    fun playFirstVideo()
}
