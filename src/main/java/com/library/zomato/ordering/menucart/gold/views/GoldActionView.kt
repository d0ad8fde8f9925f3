package com.library.zomato.ordering.menucart.gold.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The gold action strip of the menu; a tap runs its action [clickDelay] ms later. */
class GoldActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var clickDelay: Long = 0L

    /** The page the strip's action goes to, with the strip's gold action [source]. */
    var communicator: GoldActionCommunicator? = null
    var source: Int = 0
}
