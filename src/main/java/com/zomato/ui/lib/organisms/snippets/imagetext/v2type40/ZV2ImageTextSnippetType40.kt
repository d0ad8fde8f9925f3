package com.zomato.ui.lib.organisms.snippets.imagetext.v2type40

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet v2 type 40 (see [V2ImageTextSnippetDataType40]): its image, title and subtitle; its host tells the [listener] of taps on the second bottom button. */
class ZV2ImageTextSnippetType40 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType40>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onZV2ImageTextSnippetType40ButtonClicked(clickAction: ActionItemData?, button: ButtonData?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 3))
    }
}
