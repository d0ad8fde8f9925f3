package com.zomato.loginkit.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** A login answer: status "success" with the user's access token and id, or a message. */
class LoginDetails : Serializable {
    @SerializedName("status") @Expose var status: String? = null
    @SerializedName("message") @Expose var message: String? = null
    @SerializedName("display_message") @Expose var displayMessage: String? = null
    @SerializedName("access_token") @Expose var token: String? = null
    @SerializedName("user_id") @Expose var userId: Int = 0
    @SerializedName("show_notification_permission_screen") @Expose var shouldShowNotificationPermissionScreen: Boolean = false
}
