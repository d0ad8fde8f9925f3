package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.library.zomato.ordering.data.ZMenuItem

/** A dish shown over the camera in the smart (AR) menu; a tap on it goes to [listener] with its [item]. */
class SmartMenuView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    interface Listener {
        fun onItemClicked(item: ZMenuItem?)
    }

    var listener: Listener? = null
    var item: ZMenuItem? = null
}
