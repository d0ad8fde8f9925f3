package com.library.zomato.ordering.orderForSomeOne.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import java.io.Serializable

/** The order-for-someone page: its [header], the saved contacts in [results] and the [bottomButton] that goes on with the chosen one. */
data class AllContactDetails(
    @SerializedName("header")
    @Expose
    val header: OrderForSomeOneHeaderData? = null,
    @SerializedName("results")
    @Expose
    val results: List<ContactSection>? = null,
    @SerializedName("bottom_button")
    @Expose
    val bottomButton: ButtonData? = null
) : Serializable

/** One section of the saved contacts: its [items]. */
data class ContactSection(
    @SerializedName("items")
    @Expose
    val items: List<ContactSectionItem>? = null
) : Serializable
