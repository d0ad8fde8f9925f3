/*
 * Binds ZRadioButton5Data through BaseRadioButtonSnippet and forwards each selection to the
 * interaction, which can be set after construction.
 */
package com.zomato.ui.atomiclib.snippets.radiobutton.type5

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonSnippet
import com.zomato.ui.atomiclib.data.radiobutton.type5.ZRadioButton5Data

/** The type-5 radio row; a pick is told to [interaction]. */
class ZRadioButton5Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var interaction: Interaction? = null
) : BaseRadioButtonSnippet<ZRadioButton5Data>(context, attrs) {

    interface Interaction {
        fun onRadioButtonSnippet5ButtonClicked(data: ZRadioButton5Data?)
    }

    /**
     * A null interaction drops the pick silently; the data argument is passed on as given, null
     * included.
     */
    override fun onSelected(data: ZRadioButton5Data?) {
        interaction?.onRadioButtonSnippet5ButtonClicked(data)
    }
}
