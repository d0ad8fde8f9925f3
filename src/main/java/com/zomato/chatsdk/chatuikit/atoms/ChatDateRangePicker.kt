package com.zomato.chatsdk.chatuikit.atoms

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/** The chat's date-range picker field; a tap reports the picker's id to its [Interaction]. */
class ChatDateRangePicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    var viewData: Data? = null

    class Data(val id: String? = null)

    interface Interaction {
        fun onDateRangePickerClicked(id: String)
    }
}
