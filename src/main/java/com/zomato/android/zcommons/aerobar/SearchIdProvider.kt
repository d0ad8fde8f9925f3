package com.zomato.android.zcommons.aerobar

/** Gives the id of the search the user is on, sent along with aero bar taps. */
interface SearchIdProvider {
    fun getSearchId(): String?
}
