package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.view.View
import com.library.zomato.ordering.data.OnTimeOrFree
import com.library.zomato.ordering.menucart.rv.data.cart.CartOnTimeOrFreeData
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CartItemViewHolder3Test {

    @Test
    fun aTapOnTheRowHandsItsItemToTheInteraction() {
        val clicked = ArrayList<CartOnTimeOrFreeData?>()
        val holder = CartItemViewHolder3(View(RuntimeEnvironment.getApplication()), object : CartItemViewHolder3.Interaction {
            override fun onItemClicked(item: CartOnTimeOrFreeData?) { clicked += item }
            override fun onRightButtonClicked(bottomSectionData: OnTimeOrFree.BottomContainer?) = Unit
        })
        val data = CartOnTimeOrFreeData(itemName = "On time or free")
        holder.bind(data, null)

        holder.itemView.performClick()
        assertEquals(listOf<CartOnTimeOrFreeData?>(data), clicked)
    }
}
