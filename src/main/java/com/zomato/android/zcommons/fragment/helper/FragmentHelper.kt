package com.zomato.android.zcommons.fragment.helper

/** A page inside a tab that can go back to its top level (scrolled up, nothing open). */
interface FragmentHelper {
    /** Goes to the top level; true when it had to move. */
    fun goToTopLevel(): Boolean
}
