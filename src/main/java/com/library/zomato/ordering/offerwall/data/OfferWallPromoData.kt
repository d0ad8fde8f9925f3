package com.library.zomato.ordering.offerwall.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * An offer of the offer wall: the code shown on top ([TopContainer.displayCode], copied on tap) with its
 * "know more" button, and the button at its bottom right.
 */
data class OfferWallPromoData(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("top_container") @Expose val topContainer: TopContainer? = null,
    @SerializedName("bottom_container") @Expose val bottomContainer: BottomContainer? = null
) : Serializable {

    data class TopContainer(
        @SerializedName("display_code") @Expose val displayCode: ButtonData? = null,
        @SerializedName("know_more_button") @Expose val knowMoreButton: ButtonData? = null
    ) : Serializable

    data class BottomContainer(
        @SerializedName("right_button") @Expose val rightButton: ButtonData? = null
    ) : Serializable
}
