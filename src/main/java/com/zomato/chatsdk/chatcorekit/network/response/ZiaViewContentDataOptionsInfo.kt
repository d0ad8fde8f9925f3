/*
 * Describes a view state string paired with its options list, parsed from JSON and Serializable
 * for the same reasons as its sibling response types.
 */
package com.zomato.chatsdk.chatcorekit.network.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class ZiaViewContentDataOptionsInfo(
    @Expose @SerializedName("view") val view: String?,
    @Expose @SerializedName("options") val options: List<ZiaViewContentDataOptions>?
) : Serializable {
    companion object {
        /**
         * Constant to compare against view; String == comparison is case-sensitive.
         */
        const val VIEW_VALUE_VISIBLE = "visible"
    }
}
