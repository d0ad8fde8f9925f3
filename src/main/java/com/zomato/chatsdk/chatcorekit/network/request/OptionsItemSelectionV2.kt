/*
 * Gson bodies for submitting stepper selections: each option carries its id, its type and a
 * content object that holds the chosen quantity.
 */
package com.zomato.chatsdk.chatcorekit.network.request

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One option submitted from the item selection (stepper) message. */
data class OptionsItemSelectionV2(
    @Expose @SerializedName("id") val id: Long,
    @Expose @SerializedName("type") val type: String,
    @Expose @SerializedName("content") val content: ZiaStepperRequestActionContent
) : Serializable

/**
 * Holds the quantity so that it serializes as a nested content object.
 */
data class ZiaStepperRequestActionContent(
    @Expose @SerializedName("quantity") val quantity: Int
) : Serializable
