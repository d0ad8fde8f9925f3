package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.base.data.CancelOrderTimerData
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The snippet counting down the time left to cancel an order (see [CancelOrderTimerData]); its taps go to [interaction]. */
class CancelOrderTimerSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var interaction: Interaction? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onCancelOrderTimerButtonClicked(data: CancelOrderTimerData?)
        fun onCancelOrderTimerSnippetClicked(clickAction: ActionItemData)
    }
}
