package com.library.zomato.ordering.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.lib.data.action.HeaderData
import java.io.Serializable

/** The out-of-stock sheet's answer: its header and the dishes offered in place of the unavailable ones. */
class CartSimilarItemsResponse(
    @SerializedName("header") @Expose val header: HeaderData? = null,
    @SerializedName("items") @Expose val items: List<CartSimilarItem>? = null
) : Serializable

/** One offered dish: its details and whether it is picked. */
class CartSimilarItem(
    @SerializedName("item_details") @Expose val itemDetails: CartOosItemDetails? = null,
    @SerializedName("is_selected") @Expose val isSelected: Boolean? = null
) : Serializable

/** A cart dish as the out-of-stock sheet knows it (catalogue id, name, image, quantity in the cart, tag image). */
class CartOosItemDetails(
    @SerializedName("catalogue_id") @Expose val catelogueId: String? = null,
    @SerializedName("name") @Expose val name: String? = null,
    @SerializedName("image") @Expose val image: ImageData? = null,
    @SerializedName("quantity") @Expose val quantity: Int? = null,
    @SerializedName("tag_image") @Expose val tagImage: ImageData? = null,
    @SerializedName("subtitle1") @Expose val subtitle1: TextData? = null
) : BaseTrackingData()
