package com.zomato.ui.lib.organisms.snippets.inforail.type7

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType3.SnippetClickListener

/** Info rail type 7 (see [InfoRailType7Data]): its image, title and subtitle; its host tells the [listener] of taps on the button. */
class InfoRailType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ImageTitleSubtitleView<InfoRailType7Data>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onInfoType7ButtonClicked(button: ButtonData?)
    }

    var listener: Listener? = null

    init {
        setOnClickListener(SnippetClickListener(this, 10))
    }
}
