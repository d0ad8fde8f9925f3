package com.zomato.ui.lib.organisms.snippets.imagetext.v3type41

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Image text snippet v3 type 41 (see [V3ImageTextSnippetDataType41]): its image, title and subtitle; its host tells the [interaction] of taps on its pills ([CustomTagData]). */
class ZV3ImageTextSnippetType41 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<V3ImageTextSnippetDataType41>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun handleV341PillsClickAction(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null
}
