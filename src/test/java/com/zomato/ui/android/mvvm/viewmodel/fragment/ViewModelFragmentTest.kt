/*
 * Checks that a ViewModelFragment builds its view model through createViewModel when added, and
 * calls that model's onDestroy once when its activity is destroyed.
 */
package com.zomato.ui.android.mvvm.viewmodel.fragment

import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.utils.viewmodel.ViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ViewModelFragmentTest {

    class CountingViewModel : ViewModel() {
        /**
         * Counts onDestroy calls, so a repeated call would show as more than 1.
         */
        var destroyed = 0
        override fun onDestroy() {
            destroyed++
        }
    }

    class SampleFragment : ViewModelFragment<CountingViewModel>() {
        override fun createViewModel(): ViewModel = CountingViewModel()
    }

    @Test
    fun theViewModelIsMadeOnCreateAndToldOfTheDestroy() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fragment = SampleFragment()
        // commitNow adds the fragment at once, so its view model exists by the next line.
        controller.get().supportFragmentManager.beginTransaction().add(fragment, "sample").commitNow()
        val viewModel = fragment.viewModel

        controller.destroy()

        assertTrue(viewModel is CountingViewModel)
        assertEquals(1, viewModel.destroyed)
    }
}
