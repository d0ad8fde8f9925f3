package com.zomato.android.zcommons.otpBottomSheet

import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class OtpViewModelTest {

    @Test
    fun theResendCountdownTicksDownThenAllowsAResend() {
        val viewModel = OtpViewModel()
        val seen = mutableListOf<Long>()
        viewModel.timerLD.observeForever { seen += it }

        viewModel.startTimer(3)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))

        assertEquals(3L, seen.first())
        assertEquals(-1L, seen.last())
        assertEquals(seen.sortedDescending(), seen)
    }
}
