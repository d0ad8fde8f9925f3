/*
 * Shows a counter snippet's title above a submit button. setData stores the data, fills the title
 * and sets up the button with a click lambda that reports to the interaction.
 */
package com.zomato.ui.lib.organisms.snippets.counter

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** Counter snippet type 1 (see [CounterSnippetDataType1]): its title and submit button; a tap on the button goes to the [interaction]. */
class CounterSnippetViewType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr), DataBindable<CounterSnippetDataType1> {

    interface Interaction {
        fun onCounterSnippetType1ButtonClicked(buttonData: ButtonData?)
    }

    /**
     * Private setter; setData is the only writer.
     */
    var counterData: CounterSnippetDataType1? = null
        private set

    private val title = ZTextView(context)
    private val submitButton = ZButton(context)

    init {
        orientation = VERTICAL
        addView(title)
        addView(submitButton)
    }

    override fun setData(data: CounterSnippetDataType1?) {
        counterData = data
        AtomicViewUtils.setTextData(title, data?.titleData)
        // The lambda reads counterData and interaction when tapped, not at bind time, so a tap
        // reports the latest data to the current interaction. With no interaction, the tap is
        // dropped.
        AtomicViewUtils.setupButton(submitButton, data?.btnSubmitData) { interaction?.onCounterSnippetType1ButtonClicked(counterData?.btnSubmitData) }
    }
}
