package com.zomato.android.zcommons.dateRangePicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CalendarView
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.loginConsent.ClickDispatchListener
import com.application.zomato.subscription.view.ViewClickDispatcher
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.lang.ref.WeakReference
import java.util.Calendar

/**
 * A sheet to pick a range of days on a calendar. Close tells the listener and closes; reset tells
 * it the range is cleared (onReset, then no dates) and closes; apply hands it the range and closes.
 */
class DateRangePickerFragment : BottomSheetDialogFragment() {

    lateinit var viewModel: DateRangePickerViewModel
    private var listener: DateRangePickerListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DateRangePickerViewModel::class.java]
        listener?.let { viewModel.listenerRef = WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_date_range_picker, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<CalendarView>(R.id.calendar_view).setOnDateChangeListener { _, year, month, day ->
            viewModel.onDateSelected(Calendar.getInstance().apply { clear(); set(year, month, day) }.timeInMillis)
        }
        view.findViewById<View>(R.id.close_button).setOnClickListener {
            viewModel.listenerRef.get()?.onCloseClicked()
            dismiss()
        }
        view.findViewById<View>(R.id.reset_button).setOnClickListener(ViewClickDispatcher(this, 15))
        view.findViewById<View>(R.id.apply_button).setOnClickListener(ClickDispatchListener(this, 15))
    }

    companion object {
        /** A picker that tells [listener] what was picked. */
        @JvmStatic
        fun newInstance(listener: DateRangePickerListener) = DateRangePickerFragment().apply {
            this.listener = listener
        }
    }
}
