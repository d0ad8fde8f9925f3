package com.library.zomato.ordering.menucart.rv.viewholders.cart

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat
import com.application.zomato.loginConsent.ClickActionListener

object CartToggleConstants {
    /** A toggle with this identifier tells its listener but leaves its look to the listener. */
    const val SKIP_UPDATE_ID = "skip_update"
}

/** A toggle of the cart (e.g. cutlery, eco-friendly packaging); each flip is told to [listener]. */
class CartToggleView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwitchCompat(context, attrs) {

    interface CartToggleListener {
        fun onToggled(identifier: String?)
    }

    var identifier: String? = null
    var isToggled: Boolean = false
    var listener: CartToggleListener? = null

    init {
        setOnClickListener(ClickActionListener(this, 13))
    }

    /** Shows the current [isToggled] state. */
    fun updateView() {
        isChecked = isToggled
    }
}
