package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Multiline text snippet type 2 (see [MultilineTextSnippetDataType2]); taps on it and on its sticky bottom button go to [listener]. */
class MultiLineTextSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onMultilineType2SnippetClick(data: MultilineTextSnippetDataType2?)
        fun onMultilineType2BottomContainerButtonClick(button: ButtonData?)
    }

    var currentData: MultilineTextSnippetDataType2? = null
}
