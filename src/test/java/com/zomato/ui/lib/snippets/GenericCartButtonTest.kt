/*
 * Checks GenericCartButton's click routing and its left-side visibility. With enabled data, a tap
 * on the inner ZButton first reports amount and item count to the checkout click listener and then
 * tells the cart listener; with disabled data, only the disabled callback fires. A separate test
 * checks that shouldHideLeftView hides the left view even when it has title and subtitle text.
 */
package com.zomato.ui.lib.snippets

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GenericCartButtonTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    /**
     * Depth-first search of the view tree that returns the first ZButton met, or null if there is
     * none.
     */
    private fun ViewGroup.findButton(): ZButton? {
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child is ZButton) return child
            if (child is ViewGroup) child.findButton()?.let { return it }
        }
        return null
    }

    @Test
    fun checkoutReportsTheCartUnlessDisabled() {
        val events = mutableListOf<String>()
        val button = GenericCartButton(activity)
        button.setCartButtonListener(object : GenericCartButton.GenericCartButtonListener {
            override fun onCheckoutClicked() { events += "checkout" }
            override fun onDisabledStateClicked() { events += "disabled" }
        })
        button.setOnCheckoutClick(object : GenericCartButton.CheckoutClickListener {
            override fun onCheckoutButtonClick(view: View, amount: Double?, items: Int) { events += "pay $amount x$items" }
        })

        button.setCartButtonData(GenericCartButton.GenericCartButtonData(amount = 250.0, itemsCount = 3))
        button.findButton()!!.performClick()
        // The order matters: the checkout click listener hears "pay" before the cart listener
        // hears "checkout".
        assertEquals(listOf("pay 250.0 x3", "checkout"), events)

        events.clear()
        // With isDisabled set, neither the pay event nor the checkout event is recorded, only
        // "disabled".
        button.setCartButtonData(GenericCartButton.GenericCartButtonData(amount = 250.0, isDisabled = true))
        button.findButton()!!.performClick()
        assertEquals(listOf("disabled"), events)
    }

    @Test
    fun paymentSideHidesWhenAskedEvenWithText() {
        val button = GenericCartButton(activity)
        val data = GenericCartButton.GenericCartButtonData(titleData = TextData("PAY USING"), subtitleData = TextData("Wallet"))
        button.setCartButtonData(data)
        // The left view is the first child of the button's first child, found by position.
        val left = ((button.getChildAt(0) as ViewGroup).getChildAt(0))
        assertEquals(View.VISIBLE, left.visibility)
        // The same data object is changed and bound again, and the same left view is expected to
        // hide.
        data.shouldHideLeftView = true
        button.setCartButtonData(data)
        assertEquals(View.GONE, left.visibility)
    }
}
