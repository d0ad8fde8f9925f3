package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import android.util.AttributeSet

/** Crystal snippet type 1; its taps go to the [listener]. */
class CrystalSnippetType1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Interaction? = null
) : CrystalSnippetBaseView(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1?)

        fun onLeftImageClicked(data: CrystalSnippetDataType1?)
    }

    /** The [listener], as some screens call it. */
    val interaction: Interaction?
        get() = listener

    override fun onSnippetClicked(data: CrystalSnippetDataType1) {
        listener?.onCrystalSnippet1Clicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1?) {
        listener?.onLeftImageClicked(data)
    }
}
