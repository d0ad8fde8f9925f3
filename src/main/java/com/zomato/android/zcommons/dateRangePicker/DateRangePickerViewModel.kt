package com.zomato.android.zcommons.dateRangePicker

import androidx.lifecycle.ViewModel
import java.lang.ref.WeakReference

/** Told what the user did in a date range picker; dates are epoch milliseconds of the days picked. */
interface DateRangePickerListener {
    fun onCloseClicked()
    fun onDateRangeSelected(startDate: Long?, endDate: Long?)
    fun onReset()
    fun onDatesSelected(startDate: Long?, endDate: Long?)
}

/**
 * The range being picked: the first day tapped starts it, a later day ends it; a day before the
 * start, or any day once the range is complete, starts a new range. [listenerRef] is weak, so the
 * picker does not keep its opener alive.
 */
class DateRangePickerViewModel : ViewModel() {

    var listenerRef: WeakReference<DateRangePickerListener?> = WeakReference(null)
    var startDate: Long? = null
        private set
    var endDate: Long? = null
        private set

    fun onDateSelected(date: Long) {
        val start = startDate
        if (start == null || endDate != null || date < start) {
            startDate = date
            endDate = null
        } else {
            endDate = date
        }
    }
}
