package com.calvizo.calvizoCommonsKit.models.product

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A quick-delivery product as the cart holds it: prices in rupees, [qty] units in the cart. */
data class Product(
    @Expose @SerializedName("product_id") val id: Int?,
    @Expose @SerializedName("templates") val templates: List<String>?,
    @Expose @SerializedName("image_url") val imageUrl: String?,
    @Expose @SerializedName("mrp") val mrp: Int,
    @Expose @SerializedName("price") val price: Double,
    @Expose @SerializedName("unit") val unit: String?,
    @Expose @SerializedName("quantity") val qty: Int,
    @Expose @SerializedName("name") val name: String? = null
) : Serializable
