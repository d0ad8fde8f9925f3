package com.zomato.android.zcommons.referralScratchCard.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * A scratch card opened on its own page: the reward under the cover ([title], [subtitle]), whether
 * it was already scratched, and what shows below the card once it is ([bottomContainer]).
 */
class DetailedScratchCardData(
    @Expose @SerializedName("id") val id: String? = null,
    @Expose @SerializedName("title") val title: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitle: TextData? = null,
    @Expose @SerializedName("is_scratched") val isScratched: Boolean = false,
    @Expose @SerializedName("bottom_container") val bottomContainer: BottomContainerData? = null
) : Serializable {

    /** The text and button shown below a scratched card. */
    class BottomContainerData(
        @Expose @SerializedName("title") val title: TextData? = null,
        @Expose @SerializedName("button") val button: ButtonData? = null
    ) : Serializable
}
