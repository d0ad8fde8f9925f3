package com.library.zomato.ordering.healthy.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.lib.organisms.snippets.rescards.v2type12.ZV2ResCardData12
import java.io.Serializable

/** What a healthy meal page hands to its dish's customisation sheet: the restaurant's card. */
class NextPageDataHealthy(
    @SerializedName("res_card_data") @Expose val resCardData: ZV2ResCardData12? = null
) : Serializable
