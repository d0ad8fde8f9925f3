package com.library.zomato.ordering.newpromos.view

import android.app.Activity
import android.content.Intent
import android.view.View
import com.library.zomato.ordering.menucart.models.PromoActivityIntentModel
import com.library.zomato.ordering.newpromos.repo.model.PromoAutoPaymentRequestModel
import com.library.zomato.ordering.newpromos.view.adapter.PromoAdapter
import com.zomato.cartkit.genericOfferWall.commonPromoHelpers.data.CommonSelectedPromoModel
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

    /** The loader goes once the served offers are in, and they are the page's rows. */
    @Test
    fun theOffersLoad() {
        val page = open()
        val loader = page.stateContainer.binding.stateLoader
        AppTestKit.runUntil(5000) { loader.visibility == View.GONE }
        assertEquals(View.GONE, loader.visibility)
        assertEquals(1, server.requests().count { it.startsWith("GET v2/promos?") })
        val rows = (page.recyclerView.adapter as PromoAdapter).getItems()
        assertEquals(listOf("WELCOME50", "DOSA20"), rows.map { it.voucher.voucherCode })
        // No blank line under the code box (the field's own lines under its input row).
        val box = page.promoInputView
        assertEquals(emptyList<View>(), AppTestKit.blankTexts(box).filter { it.parent === box })
    }

    /** A typed code is applied by the field's button and goes back to the cart as the page's result. */
    @Test
    fun aTypedCodeIsAppliedAndHandedBack() {
        val page = open()
        AppTestKit.runUntil(5000) { page.stateContainer.binding.stateLoader.visibility == View.GONE }
        page.promoInputView.setText("DOSA20")
        page.promoInputView.viewHolder.rightAction.performClick()
        AppTestKit.runUntil(5000) { page.isFinishing }
        assertEquals(1, server.requests().count { it.startsWith("POST v2/promos/apply") })
        val result = shadowOf(page).resultIntent
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        assertEquals("DOSA20", (result.getSerializableExtra("selected_promo_init_model") as CommonSelectedPromoModel).promoCode)
    }

    /** A method picked on the payment page a promo opened comes back to the page, which loads its offers again. */
    @Test
    fun aPaymentMethodPickedForAPromoReloadsTheOffers() {
        val page = open()
        AppTestKit.runUntil(5000) { page.stateContainer.binding.stateLoader.visibility == View.GONE }
        page.paymentHelper.triggerAutoPaymentMethodSelectionFlow(page, PromoAutoPaymentRequestModel("upi"))
        shadowOf(page).receiveResult(shadowOf(page).nextStartedActivity, Activity.RESULT_OK, Intent())
        AppTestKit.runUntil(5000) { server.requests().count { it.startsWith("GET v2/promos?") } == 2 }
        assertEquals(2, server.requests().count { it.startsWith("GET v2/promos?") })
    }
}
