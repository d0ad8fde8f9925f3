/*
 * Forwards the snippet and left-image taps that CrystalSnippetBaseView reports to the optional
 * listener; with no listener set, both taps are dropped.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type1

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetBaseView
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1

/** The v2 form of crystal snippet type 1; its taps go to the [listener]. */
class CrystalSnippetV2Type1 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    val listener: Interaction? = null
) : CrystalSnippetBaseView(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCrystalSnippetV2Type1Clicked(data: CrystalSnippetDataType1?)

        /**
         * Takes non-null data, unlike the snippet tap, so the view must filter null before calling
         * it.
         */
        fun onLeftImageClicked(data: CrystalSnippetDataType1)
    }

    override fun onSnippetClicked(data: CrystalSnippetDataType1) {
        listener?.onCrystalSnippetV2Type1Clicked(data)
    }

    override fun onLeftImageClicked(data: CrystalSnippetDataType1?) {
        // A left-image tap with null data is dropped here instead of reaching the listener.
        data?.let { listener?.onLeftImageClicked(it) }
    }
}
