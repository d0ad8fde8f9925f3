/*
 * Free-dish fields added to BaseOfferData's, filled by Gson from the @SerializedName keys. With
 * its no-argument constructor, Gson runs the initialisers, so missing counts read 0 and missing
 * objects null.
 */
package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** A free dish unlocked by the cart value; [currentStep] is the unlocked step. */
class FreebieOffer : BaseOfferData() {
    @SerializedName("added_free_item_quantity")
    @Expose
    var addedFreeItemQuantity: Int = 0

    @SerializedName("paid_item_quantity")
    @Expose
    var paidItemQuantity: Int = 0

    @SerializedName("change_button")
    @Expose
    var offerChangeButton: ButtonData? = null

    @SerializedName("current_step")
    @Expose
    var currentStep: Step? = null

    @SerializedName("item_cart_descriptions")
    @Expose
    var itemCartDescriptions: List<CartItemDescriptionData>? = null

    /**
     * quantityLimit is nullable: a step without the key gives null, not 0.
     */
    data class Step(
        @SerializedName("quantity_limit") @Expose val quantityLimit: Int? = null
    ) : Serializable
}
