/*
 * Binds ZRadioButton3Data through BaseRadioButtonSnippet and forwards each selection to the
 * interaction set on it. It also exposes the bound radioData as data.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type3

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonSnippet
import com.zomato.ui.atomiclib.data.radiobutton.type3.ZRadioButton3Data

/** The type-3 radio row; a pick is told to [interaction]. */
class RadioButtonType3Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : BaseRadioButtonSnippet<ZRadioButton3Data>(context, attrs) {

    interface Interaction {
        fun onRadioButtonSnippet3ButtonClicked(data: ZRadioButton3Data?)
    }

    /** The data shown, for tracking. */
    val data: ZRadioButton3Data?
        get() = radioData

    /**
     * With no interaction set, the pick is not reported; the data is passed on as given, even when
     * it is null.
     */
    override fun onSelected(data: ZRadioButton3Data?) {
        interaction?.onRadioButtonSnippet3ButtonClicked(data)
    }
}
