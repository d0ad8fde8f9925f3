package com.zomato.android.zcommons.dateRangePicker

import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DateRangePickerFragmentTest {

    private class Recorder : DateRangePickerListener {
        val calls = mutableListOf<String>()
        override fun onCloseClicked() { calls += "close" }
        override fun onDateRangeSelected(startDate: Long?, endDate: Long?) { calls += "range $startDate-$endDate" }
        override fun onReset() { calls += "reset" }
        override fun onDatesSelected(startDate: Long?, endDate: Long?) { calls += "dates $startDate-$endDate" }
    }

    @Test
    fun aDayBeforeTheStartRestartsTheRangeAndApplyHandsItToTheListener() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recorder = Recorder()
        val picker = DateRangePickerFragment.newInstance(recorder)
        picker.show(activity.supportFragmentManager, "picker")
        ShadowLooper.idleMainLooper()

        picker.viewModel.onDateSelected(500)
        picker.viewModel.onDateSelected(300)
        picker.viewModel.onDateSelected(900)
        picker.dialog!!.findViewById<android.view.View>(R.id.apply_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("range 300-900"), recorder.calls)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("picker"))
    }

    @Test
    fun resetTellsTheListenerTheRangeIsClearedAndCloses() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val recorder = Recorder()
        val picker = DateRangePickerFragment.newInstance(recorder)
        picker.show(activity.supportFragmentManager, "picker")
        ShadowLooper.idleMainLooper()

        picker.dialog!!.findViewById<android.view.View>(R.id.reset_button).performClick()
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("reset", "dates null-null"), recorder.calls)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("picker"))
    }
}
