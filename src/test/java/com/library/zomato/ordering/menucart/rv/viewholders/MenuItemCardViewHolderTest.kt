/*
 * Tests MenuItemCardViewHolder on a hand-built root that holds only the title, price and stepper
 * views under the ids the holder reads. The tests check that binding a dish fills its name, its
 * price and the price it replaces, and sets its stepper count. They also check that stepper and
 * card taps reach the StepperInteraction with the bound dish. increased and clicked record what
 * those callbacks receive.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.menucart.viewmodels.MenuItemVM
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.ui.atomiclib.molecules.ZStepper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MenuItemCardViewHolderTest {

    private val context = RuntimeEnvironment.getApplication()
    private val root = LinearLayout(context)
    private val increased = mutableListOf<MenuItemData?>()
    private val clicked = mutableListOf<MenuItemData?>()

    /**
     * Gives the view its id and adds it to root, so the holder can find it there by that id.
     */
    private fun <T : View> add(view: T, id: Int): T = view.also { it.id = id; root.addView(it) }

    private val title = add(StaticTextView(context), R.id.title)
    private val finalPrice = add(StaticTextView(context), R.id.final_price)
    private val originalPrice = add(StaticTextView(context), R.id.original_price)
    private val stepper = add(ZStepper(context), R.id.dish_stepper)

    /**
     * Only onStepperIncreased and onItemClicked record anything; every other callback does
     * nothing.
     */
    private val holder = MenuItemCardViewHolder(root, MenuItemVM(), object : MenuItemCardViewHolder.StepperInteraction {
        override fun onStepperIncreased(item: MenuItemData?) {
            increased += item
        }
        override fun onStepperDecreased(item: MenuItemData?) = Unit
        override fun onStepperIncrementFail(item: MenuItemData?) = Unit
        override fun onItemClicked(item: MenuItemData?) {
            clicked += item
        }
        override fun onMenuItemDescClicked(item: MenuItemData) = Unit
        override fun onARButtonClicked(item: MenuItemData?) = Unit
        override fun onMenuItemClicked(item: MenuItemData, position: Int) = Unit
        override fun onMenuItemDescriptionExpanded(item: MenuItemData) = Unit
    })

    @Test
    fun theCardShowsTheDishWithThePriceItReplacesAndItsStepperNamesTheDish() {
        // A price of 120 against an originalPrice of 150 is a discount, so both prices should
        // show.
        val dish = MenuItemData(id = "7", name = "Masala Dosa", price = 120.0, currency = "₹").apply {
            originalPrice = 150.0
            count = 2
        }
        holder.bind(dish)

        assertEquals("Masala Dosa", title.text.toString())
        // The prices are checked with contains, because the text also carries the currency
        // formatting.
        assertTrue(finalPrice.text.contains("120"))
        assertTrue(originalPrice.text.contains("150"))
        assertEquals(2, stepper.count)
        // A tap on the stepper's increment view passes the bound dish to onStepperIncreased.
        stepper.stepperV2.incrementView.performClick()
        assertEquals(listOf(dish), increased)
    }

    @Test
    fun aDishWithoutADiscountShowsNoOriginalPrice() {
        // When originalPrice equals price there is no discount, so the original price view is
        // hidden.
        holder.bind(MenuItemData(id = "8", name = "Idli", price = 90.0, currency = "₹").apply { originalPrice = 90.0 })

        assertEquals(View.GONE, originalPrice.visibility)
    }

    @Test
    fun aTapOnTheCardIsAnItemClickOfItsDish() {
        val dish = MenuItemData(id = "9", name = "Vada", price = 60.0, currency = "₹")
        holder.bind(dish)
        // A tap anywhere on the card root counts as an item click on the bound dish.
        root.performClick()
        assertEquals(listOf(dish), clicked)
    }
}
