package com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.constants

/** Whether a state belongs to a page's first load ([DEFAULT], shown by the overlay) or to a next page ([PAGINATED], shown by the list's footer). */
enum class ApiRequestType {
    DEFAULT,
    PAGINATED,
}
