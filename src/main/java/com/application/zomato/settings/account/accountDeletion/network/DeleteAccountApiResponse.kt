/*
 * Gson reads the delete account reply into this class: a status and a message string, each null
 * when absent.
 */
package com.application.zomato.settings.account.accountDeletion.network

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

class DeleteAccountApiResponse(
    @Expose @SerializedName("status") val status: String? = null,
    @Expose @SerializedName("message") val message: String? = null,
) : Serializable
