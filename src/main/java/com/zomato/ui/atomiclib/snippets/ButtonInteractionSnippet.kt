/*
 * Builds a vertical layout holding one full-width button whose look and tap listener come from the
 * button data passed to setButtonData.
 */
package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/**
 * A snippet made of one button whose taps hand its click action to the interaction.
 */
open class ButtonInteractionSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null,
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun handleButtonClickInteraction(actionItemData: ActionItemData)
    }

    val button = ZButton(context)

    init {
        orientation = VERTICAL
        addView(button, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    open fun setButtonData(data: ButtonData?) {
        ZButton.bindButtonData(button, data)
        // A listener is built only when the data has a click action; otherwise null is set, so a
        // button rebound without an action keeps no listener from earlier data.
        button.setOnClickListener(data?.clickAction?.let { ThankYouClickListener(11, this, it) })
    }
}
