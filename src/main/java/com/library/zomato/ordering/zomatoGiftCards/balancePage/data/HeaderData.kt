package com.library.zomato.ordering.zomatoGiftCards.balancePage.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/** The header of a gift card page: its title and the buttons beside it (the first one is shown). */
data class HeaderData(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("buttons") @Expose val buttonList: List<ButtonData>? = null
) : Serializable
