/*
 * Wraps a cart product, and its id and quantity are read from that product on each access.
 */
package com.daldelia.quickdelivery.service.database.cart

import com.calvizo.calvizoCommonsKit.models.product.Product
import java.io.Serializable

/** One line of the quick-delivery cart. */
data class CartActionItem(val product: Product) : Serializable {
    val productId: Int? get() = product.id
    val quantity: Int get() = product.qty
}
