package com.zomato.android.zcommons.baseClasses

/**
 * Why a page fetch was made: the first load, a pull to refresh, a next page, a filter change...
 */
enum class RequestType {
    NORMAL,
    INITIAL,
    FIRST_FETCH,
    LOAD_MORE,
    LOAD_MORE_FILTER,
    FILTERS,
    PULL_TO_REFRESH,
    TAB_REFRESH,
    TYPE_REFRESH
}
