package com.zomato.ui.lib.organisms.snippets.imagetext.v2type68

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Image text snippet v2 type 68 (see [V2ImageTextSnippetDataType68]): its image, title and subtitle; its host tells the [listener] of taps on the bottom right icon. */
class V2ImageTextSnippetType68 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V2ImageTextSnippetDataType68>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onV2Type68BottomRightIconClicked(icon: IconData?)

        /** The snippet itself was tapped, with its data. */
        fun v2ImageTextSnippetType68Clicked(data: V2ImageTextSnippetDataType68?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 4))
    }
}
