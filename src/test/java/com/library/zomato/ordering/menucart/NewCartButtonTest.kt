/*
 * Checks that NewCartButton switches between its loader and its title according to the
 * CartButtonData it receives. Setting loader to true shows the loader. Data with checkout text
 * hides the loader and shows that text. The same button is reused, so the second call must undo
 * what the first one showed.
 */
package com.library.zomato.ordering.menucart

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewCartButtonTest {

    @Test
    fun showsTheLoaderWhileTheCartIsCalculatedThenThePlaceOrderText() {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val button = NewCartButton(activity)

        button.setCartButtonData(NewCartButton.CartButtonData(loader = true))
        assertEquals(View.VISIBLE, button.binding.loader.visibility)

        // Data without loader set must hide a loader that was showing before.
        button.setCartButtonData(NewCartButton.CartButtonData(cartButtonCheckoutData = NewCartButton.CartButtonCheckoutData("Place order")))
        assertEquals(View.GONE, button.binding.loader.visibility)
        assertEquals("Place order", button.binding.title.text.toString())
    }
}
