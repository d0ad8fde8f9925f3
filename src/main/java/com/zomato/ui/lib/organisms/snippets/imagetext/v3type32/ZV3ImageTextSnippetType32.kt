package com.zomato.ui.lib.organisms.snippets.imagetext.v3type32

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet v3 type 32 (see [V3ImageTextSnippetDataType32]): its image, title and subtitle; its host tells the [listener] of a tap, as a click when the data has a click action, else as a stepper increase. */
class ZV3ImageTextSnippetType32 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType32>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV3ImageTextSnippetType32Click(clickAction: ActionItemData?, data: V3ImageTextSnippetDataType32?)
        fun onV3ImageTextSnippetType32StepperIncrease(data: V3ImageTextSnippetDataType32?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 7))
    }
}
