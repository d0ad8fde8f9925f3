package com.zomato.ui.atomiclib.data.radiobutton.type4

import android.content.Context
import android.util.AttributeSet
import com.application.zomato.loginConsent.ClickDispatchListener
import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonSnippet

/** The type-4 radio row; a pick is told to [interaction]. */
class RadioButtonType4Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : BaseRadioButtonSnippet<ZRadioButton4Data>(context, attrs) {

    /** A tap on the row clicks its radio button. */
    init {
        setOnClickListener(ClickDispatchListener(this, 26))
    }

    interface Interaction {
        fun onRadioButtonSnippet4ButtonClicked(data: ZRadioButton4Data?)
    }

    /** The data shown, for tracking. */
    val buttonData: ZRadioButton4Data?
        get() = radioData

    override fun onSelected(data: ZRadioButton4Data?) {
        interaction?.onRadioButtonSnippet4ButtonClicked(data)
    }
}
