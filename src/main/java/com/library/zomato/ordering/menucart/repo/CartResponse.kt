package com.library.zomato.ordering.menucart.repo

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.gold.data.GoldStateData
import com.library.zomato.ordering.menucart.rv.data.cart.CartBillItemData

/**
 * The cart of a restaurant: its dishes ([items]), bill ([billItems]) and what its checkout button shows
 * ([checkoutButton]), the gold card it offers ([goldState]), its savings ([savingsData]), the section the page scrolls
 * to ([scrollToSectionId]), or the [message] of a failed call.
 */
class CartResponse(
    @SerializedName("status") @Expose val status: String? = null,
    @SerializedName("message") @Expose val message: String? = null,
    @SerializedName("currency") @Expose val currency: String? = null,
    @SerializedName("items") @Expose val items: List<OrderItem>? = null,
    @SerializedName("bill_items") @Expose val billItems: List<CartBillItemData>? = null,
    @SerializedName("checkout_button") @Expose val checkoutButton: NewCartButton.CartButtonCheckoutData? = null,
    @SerializedName("gold_state") @Expose val goldState: GoldStateData? = null,
    @SerializedName("savings_data") @Expose val savingsData: CartSavingsData? = null,
    @SerializedName("scroll_to_section_id") @Expose val scrollToSectionId: String? = null
)
