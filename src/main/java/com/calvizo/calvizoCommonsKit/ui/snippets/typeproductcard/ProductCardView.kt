package com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * A product card: the product's name; for a product out of stock a notify-me toggle
 * ([onNotifyMeClick]). Taps go to [interaction].
 */
class ProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var interaction: ProductCardInteraction? = null

    /** The [interaction], as some pages call it. */
    val interactionListener: ProductCardInteraction?
        get() = interaction

    var productData: Product? = null
        private set

    val data: Product?
        get() = productData

    var isNotifyMeSet = false
        private set

    private val nameView = ZTextView(context)

    init {
        addView(nameView)
    }

    fun setData(product: Product?) {
        productData = product
        nameView.text = product?.name
    }

    fun onNotifyMeClick() {
        isNotifyMeSet = !isNotifyMeSet
        isSelected = isNotifyMeSet
    }
}
