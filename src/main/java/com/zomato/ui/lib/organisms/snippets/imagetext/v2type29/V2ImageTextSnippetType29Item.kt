package com.zomato.ui.lib.organisms.snippets.imagetext.v2type29

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** One item of the v2 type-29 image-text snippet; taps go to [interaction]. */
class V2ImageTextSnippetType29Item @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onV2Type29ItemClicked(data: V2ImageTextSnippetDataType29?)
    }
}
