package com.application.zomato.gold.newgold.cart.views

import android.content.Context
import android.util.AttributeSet
import com.zomato.ui.atomiclib.atom.ZButton

/** The gold cart's checkout button: it can't be tapped while the cart is empty. */
class GoldCartButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZButton(context, attrs) {

    fun updateState(isEmpty: Boolean) {
        isEnabled = !isEmpty
    }
}
