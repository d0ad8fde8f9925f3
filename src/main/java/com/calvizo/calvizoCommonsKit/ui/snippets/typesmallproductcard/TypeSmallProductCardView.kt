/*
 * Card view that holds one text view for a product's name. The constructor adds that view and
 * installs an ActionClickListener built with this card. setData then stores the product where a
 * click handler can read it through productData.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typesmallproductcard

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.application.zomato.language.sideProfile.genericForm.ActionClickListener
import com.calvizo.calvizoCommonsKit.models.product.Product
import com.calvizo.calvizoCommonsKit.ui.snippets.typeproductcard.ProductCardInteraction
import com.zomato.ui.atomiclib.atom.ZTextView

/** A small product card inside a product rail; a tap goes to the rail's [containerInteractionListener]. */
class TypeSmallProductCardView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {
    var containerInteractionListener: ProductCardInteraction? = null

    var productData: Product? = null
        private set

    private val nameView = ZTextView(context)

    init {
        addView(nameView)
        setOnClickListener(ActionClickListener(this, 4))
    }

    /**
     * Keeps the product even when it is null. A null product also leaves the name text empty.
     */
    fun setData(product: Product?) {
        productData = product
        nameView.text = product?.name
    }
}
