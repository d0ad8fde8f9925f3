/*
 * Gson models of the donation cart and of the answer to a donation. Every field is nullable with a
 * null default, so a missing JSON key leaves a null that callers must handle.
 */
package com.application.zomato.feedingindia.cartPage.data.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The donation cart: what the donation does, the amounts offered, and the citizenship confirmation. */
data class FeedingIndiaCartResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("donation_options") val donationOptions: List<DonationOption>? = null,
    @Expose @SerializedName("citizenship_checkbox") val citizenShipCheckbox: CitizenShipCheckbox? = null,
    @Expose @SerializedName("citizenship_error") val citizenShipError: String? = null
) : Serializable

/**
 * One amount the donor can pick, with its labels. is_selected comes from the server and is a val
 * here, unlike the mutable CitizenShipCheckbox, so a changed selection needs copy(). As a data
 * class it compares by value, so two options with equal fields are equal.
 */
data class DonationOption(
    @Expose @SerializedName("amount") val amount: Double? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_selected") val isSelected: Boolean? = null
) : Serializable

/** The answer to a donation: its order, or why it was refused. */
data class FeedingIndiaDonateResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
    @Expose @SerializedName("order_id") val orderId: String? = null
) : Serializable
