/*
 * Checks that a tap on TypeSmallProductCardView passes its product once to the
 * ProductCardInteraction set as containerInteractionListener. The notify-me and variant callbacks
 * are left empty because only the item click is under test.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.app.Activity
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardInteraction
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class TypeSmallProductCardViewTest {

    @Test
    fun aTapOnTheCardHandsItsProductToTheRail() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val card = TypeSmallProductCardView(activity)
        val clicked = mutableListOf<Product?>()
        card.containerInteractionListener = object : ProductCardInteraction {
            override fun onTypeBaseProductCardItemClicked(product: Product?) { clicked += product }
            override fun onTypeBaseProductCardNotifyMeClicked(product: Product?) {}
            override fun onTypeBaseProductCardVariantClicked(product: Product?) {}
        }
        // Only what setData receives matters here; the assertion compares the recorded product
        // with this one by equality.
        val product = Product(41, null, null, 60, 55.0, "500 g", 0, "Basmati rice")
        card.setData(product)

        card.performClick()

        assertEquals(listOf(product), clicked)
    }
}
