package com.library.zomato.ordering.newpromos.view

import android.content.Intent
import android.os.Looper
import android.view.View
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.zomato.stubs.AppTestKit
import com.zomato.stubs.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PromoActivityTest {

    private val server = StubServer.startForApp()

    @After
    fun stop() = AppTestKit.stop(server)

    private fun open(): PromoActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), PromoActivity::class.java)
            .putExtra(PromoActivity.PROMO_MODEL, PromoActivityIntentModel(18001, 200.0))
        return Robolectric.buildActivity(PromoActivity::class.java, intent).setup().get()
    }

    /** The offers' loading flag shows and hides the page's loader (ObserverDispatcher4 kind 14). */
    @Test
    fun theLoaderShowsWhileTheOffersLoad() {
        val page = open()
        page.viewModel!!.showLoaderLD.value = true
        assertEquals(View.VISIBLE, page.stateContainer.binding.stateLoader.visibility)
        page.viewModel!!.showLoaderLD.value = false
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, page.stateContainer.binding.stateLoader.visibility)
    }

    /** A rejected code's message shows under the code field (MultiTypeObserver2 kind 20). */
    @Test
    fun aRejectedCodesMessageShowsUnderTheCodeField() {
        val page = open()
        page.viewModel!!.showPromoErrorMessageLD.value = "This code has expired"
        val message = page.promoInputView.viewHolder.messageText
        assertEquals(View.VISIBLE, message.visibility)
        assertEquals("This code has expired", message.text.toString())
    }
}
