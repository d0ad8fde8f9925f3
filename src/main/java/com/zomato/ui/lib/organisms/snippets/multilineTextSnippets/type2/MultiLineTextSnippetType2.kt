package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction.MultiTypeClickListener

/** Multiline text snippet type 2 (see [MultilineTextSnippetDataType2]); taps on it (through [MultiTypeClickListener] type 9) and on its sticky bottom button go to [listener]. */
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

    /** [listener] under the name the snippet dispatchers read it by. */
    val interaction: Listener?
        get() = listener

    init {
        setOnClickListener(MultiTypeClickListener(this, 9))
    }
}
