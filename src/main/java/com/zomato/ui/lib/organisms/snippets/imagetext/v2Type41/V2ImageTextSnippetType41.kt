package com.zomato.ui.lib.organisms.snippets.imagetext.v2Type41

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v2 type 41 (see [V2ImageTextSnippetDataType41]): its image, title and subtitle; its host hears button taps through a [Listener]. */
class V2ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType41>(context, attrs, defStyleAttr) {

    val snippetData get() = data

    interface Listener {
        fun onZV2ImageTextSnippetType41ButtonClicked(button: ButtonData?)
    }
}
