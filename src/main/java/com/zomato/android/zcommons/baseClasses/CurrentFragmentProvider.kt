package com.zomato.android.zcommons.baseClasses

/** A screen with tabs that can say which tab's fragment is showing. */
interface CurrentFragmentProvider {
    fun getCurrentTabFragment(): TabFragment?
}
