package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartPromoStrip

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/**
 * The promo strip of the cart: the promo header's title and button. The page's [listener] hears a
 * tap that opens the promos and one that removes the applied promo.
 */
class CartPromoStripSnippet @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var listener: Listener? = null

    private val titleView = ZTextView(context)
    private val button = ZButton(context)

    init {
        orientation = HORIZONTAL
        addView(titleView, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(button, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
    }

    fun setData(data: CartPromoStripData?) {
        AtomicViewUtils.setTextData(titleView, data?.promoHeaderData?.title)
        button.setButtonData(data?.promoHeaderData?.button)
    }

    interface Listener {
        fun onCartPromoStripClicked(data: CartPromoStripData)

        fun onPromoRemoveClicked(data: CartPromoStripData)
    }
}
