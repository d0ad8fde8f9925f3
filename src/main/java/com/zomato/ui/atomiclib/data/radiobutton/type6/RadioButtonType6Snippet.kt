/*
 * Binds the shared radio row to ZRadioButton6Data and passes each new pick to an optional
 * listener.
 */
package com.zomato.ui.atomiclib.data.radiobutton.type6

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.radiobutton.BaseRadioButtonSnippet

/** The type-6 radio row; a pick is told to [listener]. */
class RadioButtonType6Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    var listener: Interaction? = null
) : BaseRadioButtonSnippet<ZRadioButton6Data>(context, attrs) {

    interface Interaction {
        fun onRadioButtonSnippet6SelectedChanged(data: ZRadioButton6Data?)
    }

    /**
     * Runs only when an unselected row is tapped, after its data is already marked selected; with
     * no listener the row still turns selected.
     */
    override fun onSelected(data: ZRadioButton6Data?) {
        listener?.onRadioButtonSnippet6SelectedChanged(data)
    }
}
