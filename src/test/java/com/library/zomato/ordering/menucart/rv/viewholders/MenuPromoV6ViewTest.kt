/*
 * Checks that MenuPromoV6View shows a promo's tag text and subtitle, and passes the promo to
 * onPromoClicked when tapped.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.app.Activity
import com.library.zomato.ordering.data.MenuPromoV6Data
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class MenuPromoV6ViewTest {

    @Test
    fun showsTheTagAndHandsTheTappedPromoOn() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val clicked = mutableListOf<MenuPromoV6Data>()
        val view = MenuPromoV6View(activity, communicator = object : MenuPromoV6View.PromoCallback {
            override fun onPromoViewed(promoData: MenuPromoV6Data) {}
            override fun onPromoClicked(promoData: MenuPromoV6Data) { clicked += promoData }
        })
        // This tap comes before any data is set, and clicked ends up holding only the promo, so a
        // tap with no promo bound sends nothing.
        view.performClick()
        // The tag's text becomes the view's title and the tag's subtitle becomes its subtitle.
        val promo = MenuPromoV6Data(TagData(tagText = TextData("60% OFF"), subtitle = TextData("up to 120")))
        view.setData(promo)
        view.performClick()

        assertEquals("60% OFF", view.title?.text.toString())
        assertEquals("up to 120", view.subtitle?.text.toString())
        assertEquals(listOf(promo), clicked)
    }
}
