/*
 * Sets the app bar elevation to scrollThreshold for true, and to zero for false or null.
 */
package com.library.zomato.ordering.searchv14

internal class SearchV14FragmentObserveColorLD3(private val fragment: SearchV14Fragment) : (Boolean?) -> Unit {
    override fun invoke(it: Boolean?) {
        if (it == true) {
            fragment.appBarLayout?.elevation = fragment.scrollThreshold
        } else {
            fragment.appBarLayout?.elevation = 0f
        }
    }
}
