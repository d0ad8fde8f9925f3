package com.zomato.gamification.trivia.quiz

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A trivia quiz: the answers given so far by question id (marked right or wrong once the server
 * has checked them), and how much of the quiz video is cached ([canPlay] once all of it is).
 */
class TriviaQuizViewModel : ViewModel() {

    companion object {
        const val STATIC_FLAG = 0
    }

    class Answer(var isCorrect: Boolean? = null)

    val answerMap = HashMap<String, Answer>()

    /** Percent of the quiz video cached. */
    var progressPercent = 0f

    val canPlay = MutableLiveData<Boolean>()
}
