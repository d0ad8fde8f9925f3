package com.zomato.ui.lib.data.dates

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.reviewsFeed.feed.snippets.viewholder.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * Date picker type 1: a row of the buttons of its [DatePickerData]'s dates; a tap on the second date's button is
 * tracked as a click of that button.
 */
class DatePickerType1View @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var data: DatePickerData? = null
        private set

    fun setData(data: DatePickerData?) {
        this.data = data
        removeAllViews()
        data?.dateInfoData?.forEachIndexed { index, dateInfo ->
            val button = ZButton(context)
            addView(button)
            AtomicViewUtils.setupButton(button, dateInfo.dateButton, if (index == 1) ClickDispatcher(this, 4) else null)
        }
    }
}
