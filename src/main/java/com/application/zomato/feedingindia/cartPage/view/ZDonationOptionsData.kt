package com.application.zomato.feedingindia.cartPage.view

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** One donation option of the cart; picking one ([isSelected]) clears the others, told apart by [postKey]. */
class ZDonationOptionsData(
    @Expose @SerializedName("post_key") val postKey: String? = null,
    @Expose @SerializedName("is_selected") var isSelected: Boolean? = null
) : UniversalRvData, Serializable
