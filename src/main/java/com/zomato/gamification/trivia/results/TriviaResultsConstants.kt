package com.zomato.gamification.trivia.results

/** Constants of the trivia results page. */
object TriviaResultsConstants {
    const val DEFAULT_VALUE = 0
}
