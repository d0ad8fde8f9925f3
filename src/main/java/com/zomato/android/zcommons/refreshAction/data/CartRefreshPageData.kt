package com.zomato.android.zcommons.refreshAction.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** Asks the cart page to reload with these params. */
class CartRefreshPageData(
    @SerializedName("additional_postback_params") @Expose var additionalPostbackParams: String? = null,
    @SerializedName("post_params") @Expose var postParams: String? = null,
    @SerializedName("source") @Expose var source: String? = null
) : Serializable
