package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

/** What a page shows over its list: a loader, an error, an empty state, or nothing ([NONE], the list itself). */
enum class LoadingErrorState {
    LOADING,
    ERROR,
    EMPTY,
    NONE,
}
