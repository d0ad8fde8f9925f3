package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type5

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Multiline text snippet type 5: lines of text with a button; taps on the button go to [interaction]. */
class MultiLineTextSnippetType5 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onMultilineType4ButtonClicked(buttonData: ButtonData?)
    }
}
