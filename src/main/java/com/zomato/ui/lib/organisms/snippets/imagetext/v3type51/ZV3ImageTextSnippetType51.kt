package com.zomato.ui.lib.organisms.snippets.imagetext.v3type51

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleButtonView

/**
 * Image text snippet v3 type 51: its image, title and subtitle over a bottom button; a tap on the button hands the
 * button's action (else the snippet's own) to the [interaction].
 */
class ZV3ImageTextSnippetType51 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleButtonView<ZV3ImageTextSnippetDataType51>(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV3Type51ButtonClicked(clickAction: ActionItemData?)
    }

    var interaction: Interaction? = null

    override fun buttonData(data: ZV3ImageTextSnippetDataType51?): ButtonData? = data?.bottomButton

    override fun buttonClickListener(): View.OnClickListener = ClickDispatcher(this, 11)
}
