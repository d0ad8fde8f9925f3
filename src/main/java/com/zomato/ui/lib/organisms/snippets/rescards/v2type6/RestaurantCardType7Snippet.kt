package com.zomato.ui.lib.organisms.snippets.rescards.v2type6

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** Restaurant card v2 type 7 ([V2RestaurantCardDataType7]); taps on its bottom items go to [listener]. */
class RestaurantCardType7Snippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    var listener: Listener? = null
) : LinearLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onResV2Type7BottomItemClicked(clickAction: ActionItemData?)
    }
}
