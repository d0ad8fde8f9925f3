package com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.ui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.library.zomato.ordering.zomatoGiftCards.purchaseFlow.data.GiftCardRequestData
import com.zomato.ui.atomiclib.data.action.FragmentLauncher
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GiftCardCustomisationFragmentTest {

    class LauncherHost : Fragment(), FragmentLauncher {
        override fun launchFragment(fragment: Fragment, tag: String) = Unit
    }

    @Test
    fun theHostingFragmentIsItsLauncherAndTheInitModelIsItsRequest() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = LauncherHost()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, host).commitNow()
        val request = GiftCardRequestData(cardId = "c7", amount = 500f, message = "Happy birthday")
        val fragment = GiftCardCustomisationFragment.newInstance(request)

        host.childFragmentManager.beginTransaction().add(fragment, "customise").commitNow()

        assertSame(host, fragment.fragmentLauncher)
        assertEquals(request, fragment.viewModel?.getRequestData())
    }
}
