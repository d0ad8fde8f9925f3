package com.zomato.ui.lib.data.tooltipsnippet

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Tooltip snippet type 1 (see [TooltipSnippetData]); a tap on it goes to [listener]. */
class TooltipSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: TooltipListener? = null
) : ImageTitleSubtitleView<TooltipSnippetData>(context, attrs, defStyleAttr) {

    interface TooltipListener {
        fun onTooltipSnippetType1Clicked(data: TooltipSnippetData?)
    }

    /** The bound data, under the name the click sites use. */
    val tooltipData: TooltipSnippetData? get() = data
}
