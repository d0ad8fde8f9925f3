package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A trivia quiz's answer or action button; a tap hands its [buttonData] to [interaction]. */
class TriviaQuizButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    interface Interaction {
        fun onButtonClicked(view: View?, buttonData: ButtonData?)
    }

    var interaction: Interaction? = null
    var buttonData: ButtonData? = null
}
