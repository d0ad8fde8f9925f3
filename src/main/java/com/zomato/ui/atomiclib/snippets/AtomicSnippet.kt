package com.zomato.ui.atomiclib.snippets

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData

/**
 * A title above a button; taps on the button hand its click action to the interaction.
 */
open class AtomicSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    interaction: Interaction? = null,
) : ButtonInteractionSnippet(context, attrs, defStyleAttr, interaction) {

    val titleView = ZTextView(context)

    init {
        addView(titleView, 0)
    }

    fun setTitle(title: TextData?) = titleView.setData(title)
}
