package com.zomato.android.locationkit.utils

/**
 * Where a picked location goes: INTERNAL results are applied as the app location by the search
 * screen itself, EXTERNAL ones are handed back to the screen that opened the search.
 */
enum class ResultType {
    INTERNAL,
    EXTERNAL,
}
