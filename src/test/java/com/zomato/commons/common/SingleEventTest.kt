package com.zomato.commons.common

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SingleEventTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun anEventIsHandledOnceEvenByALaterObserver() {
        val liveData = MutableLiveData<SingleEvent<String?>>()
        val seen = mutableListOf<String?>()
        liveData.value = SingleEvent(null)
        liveData.observe(activity, ObserverWrapper { seen.add(it) })
        liveData.observe(activity, EventObserver<String?> { seen.add("second:$it") })

        assertEquals(listOf<String?>(null), seen)
    }

    @Test
    fun singleLiveEventIsNotReplayedToANewObserver() {
        val liveEvent = SingleLiveEvent<Int>()
        val seen = mutableListOf<Int>()
        liveEvent.observe(activity) { seen.add(it) }
        liveEvent.value = 1
        liveEvent.observe(activity) { seen.add(100 + it) }
        liveEvent.value = 2

        assertEquals(listOf(1, 2), seen)
    }
}
