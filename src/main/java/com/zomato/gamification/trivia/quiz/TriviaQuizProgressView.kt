/*
 * A FrameLayout that only stores the progress data passed to setData; setData does not redraw, so
 * the data shows only where other code reads progressData.
 */
package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.zomato.gamification.trivia.models.TriviaQuizProgressData

/** The trivia quiz's progress bar, shown from its [progressData]. */
class TriviaQuizProgressView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var progressData: TriviaQuizProgressData? = null

    fun setData(data: TriviaQuizProgressData?) {
        progressData = data
    }
}
