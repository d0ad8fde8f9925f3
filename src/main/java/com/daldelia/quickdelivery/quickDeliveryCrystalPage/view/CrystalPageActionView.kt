package com.daldelia.quickdelivery.quickDeliveryCrystalPage.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The action button of the quick-delivery tracking page; a tap goes to [listener]. */
class CrystalPageActionView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onActionClicked()
    }

    var listener: Listener? = null
}
