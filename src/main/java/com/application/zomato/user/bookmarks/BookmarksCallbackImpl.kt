package com.application.zomato.user.bookmarks

/** Shows the outcome of the bookmark loads on [viewModel]. */
class BookmarksCallbackImpl(val viewModel: BookmarksViewModel) {

    /** A load failed: the error view replaces the list. */
    fun onLoadFailed() {
        viewModel.showProgressBar = false
        if (viewModel.isActive) viewModel.adapter.removeLoader()
        viewModel.setEmptyViewType(BookmarksViewModel.EMPTY_VIEW_ERROR)
        viewModel.setEmptyViewVisible(true)
        viewModel.searchManager.listener?.onFailure()
    }
}
