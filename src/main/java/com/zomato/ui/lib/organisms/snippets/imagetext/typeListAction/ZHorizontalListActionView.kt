package com.zomato.ui.lib.organisms.snippets.imagetext.typeListAction

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/**
 * A horizontal list with an action; a tap (through [MultiTypeClickListener] type 0) shows or drops
 * the ripple as [currentData] asks and hands [actionData] to [interaction] 200 ms later.
 */
class ZHorizontalListActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Interaction {
        fun onHorizontalListActionClicked(actionData: ActionItemData?)
    }

    var interaction: Interaction? = null

    var actionData: ActionItemData? = null

    /** The bound list data; decides whether a tap shows a ripple. */
    var currentData: ZHorizontalListActionData? = null

    init {
        setOnClickListener(MultiTypeClickListener(this, 0))
    }
}
