package com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type2

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The sticky bottom container of a [MultiLineTextSnippetType2], holding its [button]. */
class MultilineTextType2StickyContainer @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var button: ButtonData? = null
}
