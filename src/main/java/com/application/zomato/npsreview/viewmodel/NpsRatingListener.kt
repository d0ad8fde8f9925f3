/*
 * Declares the callback that hands a tapped rating value and its question id onward.
 */
package com.application.zomato.npsreview.viewmodel

interface NpsRatingListener {
    fun onRatingSelected(rating: Int, questionId: Int)
}
