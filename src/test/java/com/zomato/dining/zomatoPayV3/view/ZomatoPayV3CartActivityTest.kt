package com.zomato.dining.zomatoPayV3.view

import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.application.zomato.routers.DeepLinkRouter
import com.zomato.stubs.StubServer
import com.zomato.ui.atomiclib.atom.ZButton
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZomatoPayV3CartActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() {
        server.stop()
        System.clearProperty(StubServer.BASE_URL_PROPERTY)
    }

    private fun waitFor(condition: () -> Boolean) {
        val deadline = System.currentTimeMillis() + 5000
        while (!condition() && System.currentTimeMillis() < deadline) {
            Thread.sleep(20)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertTrue(condition())
    }

    private fun findButton(view: View): ZButton? = when (view) {
        is ZButton -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findButton(view.getChildAt(it)) }
        else -> null
    }

    @Test
    fun theZpayLinkOpensTheBillOfTheRestaurantAndItsPaymentStaysUnpaid() {
        val app = RuntimeEnvironment.getApplication()
        val router = Robolectric.buildActivity(
            DeepLinkRouter::class.java,
            Intent(app, DeepLinkRouter::class.java).putExtra("uri", "zomato://zpay?res_id=18302").putExtra("isSourceInApp", true)
        ).setup().get()
        val opened = shadowOf(router).nextStartedActivity
        assertEquals(ZomatoPayV3CartActivity::class.java.name, opened.component!!.className)

        val activity = Robolectric.buildActivity(ZomatoPayV3CartActivity::class.java, opened).setup().get()
        val fragment = activity.supportFragmentManager.findFragmentByTag(ZomatoPayV3CartActivity.FRAGMENT_TAG) as ZomatoPayV3CartFragment
        waitFor { fragment.binding.headerSubtitle.text.isNotEmpty() }
        assertTrue(server.requests().single().contains("gw/dining/zpay/cart"))
        assertEquals("The Bombay Canteen, Lower Parel", fragment.binding.headerSubtitle.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.cartButton.visibility)
        assertEquals(View.VISIBLE, fragment.binding.ribbonContainer.visibility)
        assertEquals("Pay here, no need to wait for the bill", fragment.binding.ribbonTitle.text.toString())
        assertEquals("Paying at The Bombay Canteen", fragment.binding.ribbonHeader.text.toString())

        findButton(fragment.binding.cartButton)!!.performClick()
        assertEquals(View.VISIBLE, fragment.binding.paymentFailedView.visibility)
        assertEquals("Payment failed", fragment.binding.paymentFailedTitle.text.toString())

        fragment.binding.retryButton.performClick()
        assertEquals(View.VISIBLE, fragment.binding.paymentFailedView.visibility)
        assertEquals(View.VISIBLE, fragment.binding.retryContainer.visibility)

        fragment.resetPaymentProviderAndState()
        assertEquals(View.GONE, fragment.binding.paymentFailedView.visibility)
    }
}
