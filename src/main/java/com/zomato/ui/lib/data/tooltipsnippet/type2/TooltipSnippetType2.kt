/*
 * Shows tooltip snippet type 2 and reports each tap, with its bound data, to an optional listener.
 */
package com.zomato.ui.lib.data.tooltipsnippet.type2

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.lib.organisms.snippets.imagetext.ImageTitleSubtitleView

/** Tooltip snippet type 2 (see [TooltipSnippetType2Data]); a tap on it goes to [listener]. */
class TooltipSnippetType2 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : ImageTitleSubtitleView<TooltipSnippetType2Data>(context, attrs, defStyleAttr) {

    interface Listener {
        fun onTooltipSnippetType2Clicked(data: TooltipSnippetType2Data?)
    }

    init {
        // Reads listener at tap time, so one set after construction still hears taps; with none
        // set, a tap does nothing.
        setOnClickListener { listener?.onTooltipSnippetType2Clicked(data) }
    }
}
