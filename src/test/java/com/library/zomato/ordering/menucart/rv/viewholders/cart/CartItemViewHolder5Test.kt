/*
 * Tests CartItemViewHolder5 bound to the real cart_order_item layout. One test checks how a
 * buy-X-get-Y line shows its paid total against the full total, how many items come free, and
 * where its views sit after layout. The other checks that the stepper adds up to the item's
 * maxQuantity and then reports the limit. The interaction records the relevant callbacks by name
 * in calls. canItemBeAdded and isCartMaxCountReached are fixed to allow adding, so only the item's
 * own limit can stop the stepper.
 */
package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.app.Activity
import android.text.Spanned
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.library.zomato.ordering.data.BxgyOffer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CartItemViewHolder5Test {

    private val calls = mutableListOf<String>()

    private val interaction = object : CartItemViewHolder5.CartItemInteraction {
        override fun onItemQuantityAdded(orderItem: OrderItem, position: Int) { calls += "added ${orderItem.item_name}" }
        override fun onStepperCountChanged(count: Int) {}
        override fun onItemQuantityReduced(orderItem: OrderItem, position: Int) { calls += "reduced ${orderItem.item_name}" }
        override fun onCustomizeAdd(orderItem: OrderItem, position: Int) { calls += "customise" }
        override fun onMaxQuantityAdded(title: String, message: String) { calls += "max: $message" }
        override fun onImageClick(orderItem: OrderItem, position: Int) {}
        override fun updateSelectedOrderItems(orderItem: OrderItem, position: Int) {}
        override fun onClickEditCustomizations(orderItem: OrderItem, position: Int, shouldScrollToSuperAddon: Boolean) {}
        override fun onImageInstructionClicked(data: ImageData?) {}
        override fun setThumbsupAnimationComplete() {}
        override fun onClickChangeFreeDishButton(data: ActionItemData?) {}
        override fun onSuperAddonItemViewed(orderItem: OrderItem, position: Int) {}
        override fun onIncrementFail(orderItem: OrderItem?, source: String) { calls += "fail $source" }
        override fun addButtonTapped(orderItem: OrderItem, customizable: Boolean) {}
        override fun canItemBeAdded(orderItem: OrderItem): Boolean = true
        override fun isCartMaxCountReached(): Boolean = false
    }

    private val view: View = LayoutInflater.from(Robolectric.buildActivity(Activity::class.java).setup().get())
        .inflate(R.layout.cart_order_item, null)
    private val holder = CartItemViewHolder5(view, interaction)

    /**
     * Builds a cart line for Paneer Tikka at 150 each, with total_cost set to 150 times quantity.
     * For example, quantity 3 gives a total of 450.
     */
    private fun line(quantity: Int, maxQuantity: Int, offer: BxgyOffer? = null) = CartOrderItemData(
        OrderItem().apply {
            item_name = "Paneer Tikka"
            this.quantity = quantity
            this.maxQuantity = maxQuantity
            unit_cost = 150.0
            total_cost = 150.0 * quantity
            offerData = offer
        },
        currency = "₹"
    )

    @Test
    fun aBuyXGetYLineShowsItsPaidTotalAgainstTheFullTotalAndHowManyComeFree() {
        // Three items with one free means two are paid: 2 × 150 = 300 shows first, and the full 3
        // × 150 = 450 follows, struck out.
        holder.bind(line(3, 0, BxgyOffer().apply { itemsFree = 1; displayTitle = TextData("Buy 2 get 1") }))

        val total = view.findViewById<TextView>(R.id.total_price).text as Spanned
        assertEquals("₹300 ₹450", total.toString())
        val strike = total.getSpans(0, total.length, StrikethroughSpan::class.java).single()
        assertEquals("₹450", total.subSequence(total.getSpanStart(strike), total.getSpanEnd(strike)).toString())
        assertEquals("1 item free", view.findViewById<TextView>(R.id.offer_description).text.toString())
        // The dish price shows the unit cost of 150, not the line total.
        assertEquals("₹150", view.findViewById<TextView>(R.id.dish_final_price).text.toString())

        // The row is laid out at a fixed width of 1080 and its natural height, so the positions
        // checked below are real.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED))
        view.layout(0, 0, 1080, view.measuredHeight)
        val name = view.findViewById<View>(R.id.dish_name)
        val stepper = view.findViewById<View>(R.id.dish_stepper)
        assertTrue("the name ends before the stepper", name.right <= stepper.left)
        assertTrue("the total is under the stepper", view.findViewById<View>(R.id.total_price).top >= stepper.bottom)
        assertTrue("the offer text is under the name", view.findViewById<View>(R.id.offer_description).top >= name.bottom)

        // With one item and one free nothing is paid, so the total reads FREE followed by the 150
        // full price.
        holder.bind(line(1, 0, BxgyOffer().apply { itemsFree = 1 }))
        assertEquals("FREE ₹150", view.findViewById<TextView>(R.id.total_price).text.toString())
    }

    @Test
    fun theStepperAddsUntilTheItemsLimitThenSaysTheLimit() {
        // At 1 of a maximum of 2, one increment is allowed: it reports the add and the stepper
        // shows 2.
        holder.bind(line(1, 2))
        val stepper = view.findViewById<ZStepper>(R.id.dish_stepper)

        stepper.stepperV2.incrementView.performClick()
        assertEquals(listOf("added Paneer Tikka"), calls)
        assertEquals(2, stepper.count)

        calls.clear()
        // At 2 of 2, an increment reports a failure with source "item" and then the limit message
        // that names the maximum of 2.
        holder.bind(line(2, 2))
        stepper.stepperV2.incrementView.performClick()
        assertEquals(listOf("fail item", "max: You can add only 2 of this item"), calls)

        calls.clear()
        // A decrement at the limit still goes through and reports the reduction.
        stepper.stepperV2.decrementView.performClick()
        assertEquals(listOf("reduced Paneer Tikka"), calls)
    }
}
