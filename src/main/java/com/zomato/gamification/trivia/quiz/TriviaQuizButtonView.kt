package com.zomato.gamification.trivia.quiz

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.application.zomato.loginConsent.ClickDispatchListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** A button of the trivia quiz (an answer or the quiz's next step); a tap goes to [interaction] with its [buttonData]. */
class TriviaQuizButtonView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = com.application.zomato.R.attr.materialButtonStyle
) : ZButton(context, attrs, defStyleAttr) {

    fun interface Interaction {
        fun onButtonClicked(view: View?, buttonData: ButtonData?)
    }

    var interaction: Interaction? = null

    val buttonData: ButtonData?
        get() = currentData

    init {
        setOnClickListener(ClickDispatchListener(this, 19))
    }
}
