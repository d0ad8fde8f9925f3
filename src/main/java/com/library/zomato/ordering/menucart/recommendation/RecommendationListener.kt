/*
 * Callbacks a recommendation scroll uses to announce preparation and its target position.
 */
package com.library.zomato.ordering.menucart.recommendation

interface RecommendationListener {
    fun onScrollToPosition(position : Int)
    fun onScrollPrepare()
}
